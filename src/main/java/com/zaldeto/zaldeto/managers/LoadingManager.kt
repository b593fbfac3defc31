/*
 * Shows a full-screen, non-cancelable loading dialog over an activity and later fades it out and
 * dismisses it. The singleton's single dialog reference acts as the guard: showLoading does
 * nothing while a dialog exists. hideLoading clears that reference only when the fade-out ends, so
 * a show call made during the fade is still ignored.
 */
package com.zaldeto.zaldeto.managers

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.util.fadeIn
import com.zaldeto.zaldeto.util.fadeOut

import dk.adaptmobile.amkotlinutil.extensions.getString

object LoadingManager {

    /**
     * Set by showLoading and cleared only in the fade-out end action of hideLoading; shared by all
     * callers.
     */
    private var loadingDialog: Dialog? = null

    fun showLoading(activity: Activity, loadingType: LoadingType) {
        if (loadingDialog != null) {
            return
        }
        track(TrackingScreen.SkeletonLoaderScreen)
        // The type only picks the layout; the dialog setup below is the same for SKELETON, SIMPLE
        // and FAST.
        val layout = when (loadingType) {
            LoadingType.SKELETON -> R.layout.view_loading_skeleton
            LoadingType.SIMPLE -> R.layout.view_loading_simple
            LoadingType.FAST -> R.layout.view_loading_simple_fast
        }

        loadingDialog = Dialog(activity, R.style.LoadingTheme)
        loadingDialog?.run {
            setOwnerActivity(activity)
            setContentView(layout)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            show()
            val loadingView = findViewById<View>(R.id.loadingView)
            loadingView.fadeIn(500)

            val progressTextView = findViewById<TextView>(R.id.loadingTitle)
            // The safe call means a layout without loadingTitle simply gets no text.
            progressTextView?.text = R.string.loader_text.getString(activity)
        }
    }

    fun hideLoading() {
        loadingDialog ?: return
        loadingDialog?.run {
            val loadingView = findViewById<View>(R.id.loadingView)
            loadingView ?: return

            // Dismissal waits for the 500 ms fade. The reference is cleared even when dismiss is
            // skipped because the owner activity is missing or finishing.
            loadingView.fadeOut(500)?.setInterpolator(DecelerateInterpolator())?.withEndAction {
                loadingDialog = null
                val activity = ownerActivity
                activity ?: return@withEndAction
                if (!activity.isFinishing) {
                    dismiss()
                }
            }
        }
    }
}
