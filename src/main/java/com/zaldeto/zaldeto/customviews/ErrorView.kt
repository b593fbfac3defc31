/*
 * Shows the app's current error messages as a swipeable list laid over other content, driven by
 * the error map in the shared Store. While attached to a window the view subscribes to that map
 * and rebuilds the list on every change. Each message becomes an ErrorMessageDialog row whose
 * action runs the message's own action and then dismisses every error. Dismissal, whether from a
 * swipe, an empty map or a row action, tells the store through Actions and slides the list off the
 * top of the screen before clearing it. Subscriptions live in disposeBag, which is disposed on
 * detach and replaced so the next attach can subscribe again.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.databinding.ViewCustomErrorViewBinding
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.store.Actions
import com.zaldeto.zaldeto.store.Store
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * A var so onDetachedFromWindow can swap in a fresh bag, because a disposed
     * CompositeDisposable cannot take new subscriptions.
     */
    private var disposeBag = CompositeDisposable()
    private val adapter = GroupAdapter<GroupieViewHolder<*>>()
    private val actions: Actions by inject()
    private val binding: ViewCustomErrorViewBinding =
        ViewCustomErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        setupErrorContainer()
    }

    private fun setupErrorContainer() {
        binding.errorContainer.adapter = adapter
        binding.errorContainer.itemAnimator = SlideInDownAnimator()
        binding.errorContainer.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val originalY = binding.errorContainer.y
        // Springs the list back to the y captured when setup ran, with a damping ratio below 1 so
        // it overshoots a little before settling.
        val springAnim = SpringAnimation(binding.errorContainer, SpringAnimation.Y, originalY).apply {
            spring = SpringForce(originalY).apply {
                stiffness = 50f
                dampingRatio = 0.75f
            }
        }

        // Errors follow the finger; releasing far enough above the start dismisses them, otherwise they spring back
        var dY = originalY
        binding.errorContainer.setOnTouchListener { view, motionEvent ->
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps the gap between the view's top and the finger, so the view follows the
                    // finger rather than jumping to it; with view.y 0 and rawY 300, dY is -300.
                    dY = view.y - motionEvent.rawY
                    springAnim.cancel()
                }

                MotionEvent.ACTION_MOVE -> {
                    // A zero-length animation, so the view moves at once to where the finger is.
                    binding.errorContainer.animate().y(motionEvent.rawY + dY).setDuration(0).start()
                }

                MotionEvent.ACTION_UP -> {
                    // Only an upward drag of more than 100 px dismisses; continuing the example,
                    // lifting at rawY 150 gives y -150, which is below originalY - 100 when
                    // originalY is 0.
                    if (motionEvent.rawY + dY < originalY - 100) {
                        dismissErrors()
                    } else {
                        springAnim.start()
                    }
                }
            }
            // Every touch is consumed, so the list itself does not take these gestures.
            return@setOnTouchListener true
        }
    }

    fun dismissErrors() {
        // A target one full screen height above the top, so the list leaves the screen whatever
        // its height.
        val position = -Resources.getSystem().displayMetrics.heightPixels
        GlobalScope.async(Dispatchers.Main) {
            actions.dismissErrors()
        }
        // Clearing the rows and hiding the list wait until the 250 ms slide ends, and y is then
        // reset so the next errors appear in place.
        binding.errorContainer.animate().y(position.toFloat()).setDuration(250).withEndAction {
            adapter.clear()
            binding.errorContainer.y = 0.toFloat()
            binding.errorContainer.gone()
        }.start()
    }

    private fun subscribe() {
        data class ErrorState(val errors: Map<String, ErrorMessage>)

        // Maps the store state down to just its errors before delivering each update.
        Store.connect({ ErrorState(it.errors) }, disposeBag).subscribe({ errorState ->
            val errors = errorState.errors
            if (errors.isEmpty()) {
                // An empty map when no rows are shown triggers nothing, so repeated empty updates
                // do not replay the slide-out.
                if (adapter.itemCount != 0) {
                    dismissErrors()
                }
                return@subscribe
            }

            binding.errorContainer.visible()
            // Errors without a message get no row.
            val errorDialogs = errors
                .filter { it.value.message != null }
                .map {
                    ErrorMessageDialog(
                        message = it.value.message ?: "",
                        actionText = it.value.actionText,
                        action = {
                            with(it.value) {
                                action?.invoke()
                                dismissErrors()
                            }
                        },
                        backgroundRes = it.value.backgroundRes,
                        actionBackgroundRes = it.value.actionBackgroundRes,
                        messageTextColor = it.value.messageTextColor,
                        actionTextColor = it.value.actionTextColor
                    )
                }

            // Groupie diffs the new rows against the current ones, so unchanged errors are not
            // rebuilt.
            adapter.updateAsync(errorDialogs)
        }, { throwable ->
            LogManager.log("Error on: subscribe()", throwable)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscription starts only on attach, pairing with the disposal in onDetachedFromWindow.
        subscribe()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeBag.dispose()
        disposeBag = CompositeDisposable()
    }
}
