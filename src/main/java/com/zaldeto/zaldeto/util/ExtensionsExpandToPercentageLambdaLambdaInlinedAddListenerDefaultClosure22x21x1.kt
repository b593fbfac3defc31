/*
 * Animator listener that bridges an animation to an RxJava Completable. The view is made visible
 * when the animation starts, and the emitter completes when the animation ends. Cancel and repeat
 * events do nothing.
 */
package com.zaldeto.zaldeto.util

import android.animation.Animator
import android.view.View
import dk.adaptmobile.amkotlinutil.extensions.visible
import io.reactivex.rxjava3.core.CompletableEmitter

class ExtensionsExpandToPercentageLambdaLambdaInlinedAddListenerDefaultClosure22x21x1(private val emitter: CompletableEmitter, private val view: View) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        emitter.onComplete()
    }

    override fun onAnimationStart(animation: Animator) {
        view.visible()
    }

    override fun onAnimationCancel(animation: Animator) {
        //Intentionally left blank
    }

    override fun onAnimationRepeat(animation: Animator) {
        //Intentionally left blank
    }
}
