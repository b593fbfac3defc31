// Replaces the maker's amkotlinutil library (not served); written from its callers: animator listener DSL and stack trace helper.
package dk.adaptmobile.amkotlinutil.util

import android.animation.Animator

class KotlinAnimationListener : Animator.AnimatorListener {
    private var end: ((Animator) -> Unit)? = null

    fun onAnimationEnd(f: (Animator) -> Unit) {
        end = f
    }

    override fun onAnimationEnd(animation: Animator) {
        end?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}

// Adds the frames of the logging call site below the throwable's own frames.
fun Throwable.getEnhancedStackTrace(): Throwable = apply {
    stackTrace = stackTrace + Throwable().stackTrace.drop(1)
}
