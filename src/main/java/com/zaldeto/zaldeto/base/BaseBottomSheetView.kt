/*
 * Wraps a subclass's bound layout in a shared bottom-sheet container and slides it in and out.
 * onCreateView inflates the container and nests the subclass root inside it. onViewBound then
 * registers the sheet callback and raises the sheet from below its measured height. Closing, by
 * back or by the sheet reaching the hidden state, slides the sheet down by that same height. Only
 * when that animation ends does it run the caller's callback or pop the router.
 */
package com.zaldeto.zaldeto.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zaldeto.zaldeto.databinding.ViewBaseBottomsheetBinding
import com.zaldeto.zaldeto.util.bottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.util.KotlinAnimationListener
import kotlin.math.abs

abstract class BaseBottomSheetView<B: ViewBinding, T: BaseViewModel>(
    private val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> B
): BaseView<B, T>(inflateBinding) {
    private var bottomSheetBinding: ViewBaseBottomsheetBinding? = null
    /**
     * Measured height of the bound view, used as both the start and end translation; it stays zero
     * until measurement, so an earlier close animates by zero.
     */
    private var viewHeight: Float = 0f

    open fun onSlideCallback(view: View, slideOffset: Float) {}
    open fun onNewState(view: View, newState: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        // Runs first so that binding exists before its root is added to the container.
        super.onCreateView(inflater, container, savedViewState)

        bottomSheetBinding = ViewBaseBottomsheetBinding.inflate(LayoutInflater.from(applicationContext))
        bottomSheetBinding?.bottomSheetContainer?.addView(binding.root)

        return bottomSheetBinding!!.root
    }

    override fun onViewBound(view: View, activity: Activity) {
        setBottomSheetCallback()
        animateViewInFromBottom(view)
    }


    protected fun closeBottomSheet(customCallback: (() -> Unit)? = null) {
        animateViewOutFromBottom {
             if (customCallback != null) customCallback() else {
                 // Pops only when there is something on the back stack.
                 if (router.backstackSize > 0) {
                     router.popCurrentController()
                 }
             }
        }
    }

    private fun setBottomSheetCallback() {
        bottomSheetBinding?.bottomSheet?.let { bottomSheet ->
            bottomSheet.bottomSheetCallback({ view, f ->
                bottomSheetBinding?.bottomSheetBackground?.alpha = 1 - abs(f)
                onSlideCallback(view, f)
            }, { view, i ->
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    // Hiding by drag still goes through the close animation and pop.
                    handleBack()
                }
            }, true)
        }
    }

    private fun animateViewOutFromBottom(goBack: () -> Unit) {
        bottomSheetBinding?.bottomSheet?.animate()?.translationY(viewHeight)
            ?.setDuration(400)
            ?.setListener(KotlinAnimationListener().apply {
                onAnimationEnd {
                    goBack()
                }
            })
    }

    private fun animateViewInFromBottom(view: View) {
        view.afterLatestMeasured {
            viewHeight = it.height.toFloat()

            bottomSheetBinding?.bottomSheet?.apply {
                // Places the sheet fully below its rest position before showing it, so animating
                // to 0 slides it up.
                translationY = viewHeight
            }
            bottomSheetBinding?.bottomSheet?.visible()
            bottomSheetBinding?.bottomSheet?.animate()?.translationY(0f)
                ?.setDuration(400)
        }
    }

    override fun handleBack(): Boolean {
        closeBottomSheet(null)
        return true
    }
}
