/*
 * Shows one energy-activity row in a Groupie list. It fills a view binding from the view data and
 * sends each button tap to the view model's input stream as an Input event. On enabled rows, a
 * touch listener lets the user drag the foreground layout left to reveal the edit and hide buttons
 * behind it. The slide state and drag origin are per-item fields that every bind resets. A
 * one-time nudge animation, remembered through PrefsManager, hints that the row can be dragged.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemSaveCo2EnergyActivityItemBinding
import com.zaldeto.zaldeto.managers.PrefsManager
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.convertToLongId
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.setBackgroundTintRes
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.model.PostDelay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The disableScroll callback gets true once a drag counts as horizontal and false when the gesture
 * ends, so the surrounding list can stop scrolling during a slide.
 */
class SaveCO2AppliancesEnergyActivityItem(
    val viewData: SaveCO2EnergyActivityViewData,
    val viewModel: SaveCO2AppliancesViewModel,
    val disableScroll: (Boolean) -> Unit
) :
    BindableItem<ItemSaveCo2EnergyActivityItemBinding>(), KoinComponent {
    /**
     * The x position of the last ACTION_DOWN. Every later move in the same gesture is measured
     * from here.
     */
    private var slideBeginningXPos: Float = 0f
    /**
     * Decides how a drag distance becomes a translation, and whether taps on the behind buttons
     * are acted on.
     */
    private var slideState: SlideState = SlideState.Collapsed

    /**
     * Injected through Koin. It holds the flag that limits the drag showcase to a single run.
     */
    private val prefsManager: PrefsManager by inject()

    override fun bind(viewHolder: ItemSaveCo2EnergyActivityItemBinding, position: Int) {
        viewHolder.apply {
            saveCO2ItemEnergyActivityIcon.setImageResource(viewData.type.iconRes)
            saveCO2ItemEnergyActivityTitle.setText(viewData.title)
            saveCO2ItemEnergyActivityDot.setBackgroundTintRes(viewData.dotColor)
            saveCO2ItemEnergyActivityDotLabel.setText(viewData.dotLabel)
            saveCO2ItemEnergyActivityTimeLabel.setText(viewData.duration)

            saveCO2ItemEnergyActivityActionButton.setText(viewData.actionButtonText)
            saveCO2ItemEnergyActivityActionButtonWrapper.contentDescription =
                viewData.actionButtonText
            saveCO2ItemEnergyActivityActionButtonIcon.setImageResource(viewData.actionButtonIcon)

            saveCO2ItemEnergyActivityBehindLayoutEditTimeButton.setText(viewData.editButtonText)
            saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper.contentDescription =
                viewData.editButtonText
            saveCO2ItemEnergyActivityBehindLayoutHideButton.setText(viewData.hideButtonText)
            saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper.contentDescription =
                viewData.hideButtonText

            // The row's views can be reused across binds, so the translation and slide state go
            // back to collapsed here; otherwise a row could reappear slid open.
            saveCO2ItemEnergyActivitySlidingLayout.translationX = 0f
            root.alpha = viewData.viewOpacity

            slideBeginningXPos = 0f
            slideState = SlideState.Collapsed

            // showcaseDragEffect sets the preference before it animates, so later binds skip this.
            if (viewData.shouldShowcaseDragEffect && !prefsManager.hasShowcasedSaveCO2DragEffect) {
                showcaseDragEffect(this)
            }

            // Only enabled rows can slide. Disabled rows hide the behind buttons, show the action
            // icon and drop the touch listener.
            if (viewData.enabled) {
                saveCO2ItemEnergyActivityBehindLayoutTime.visible()
                saveCO2ItemEnergyActivityBehindLayoutHide.visible()

                saveCO2ItemEnergyActivityActionButtonWrapper.visible()
                saveCO2ItemEnergyActivityActionButton.visible()
                saveCO2ItemEnergyActivityActionButtonIcon.invisible()

                handleSlideAction(viewHolder)
            } else {
                saveCO2ItemEnergyActivityBehindLayoutTime.gone()
                saveCO2ItemEnergyActivityBehindLayoutHide.gone()

                saveCO2ItemEnergyActivityActionButtonWrapper.visible()
                saveCO2ItemEnergyActivityActionButton.visible()
                saveCO2ItemEnergyActivityActionButtonIcon.visible()

                root.setOnTouchListener(null)
            }

            saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper.setOnClickListener {
                // Taps are ignored unless the row is expanded, so the behind buttons do nothing
                // while the sliding layout covers them.
                if(slideState == SlideState.Expanded) {
                    viewModel.input.onNext(
                        SaveCO2AppliancesViewModel.Input.EnergyActivityHideClicked(
                            viewData.id
                        )
                    )
                }
            }
            // The same action button adds a disabled activity and selects an enabled one.
            saveCO2ItemEnergyActivityActionButtonWrapper.setOnClickListener {
                if (!viewData.enabled) {
                    viewModel.input.onNext(
                        SaveCO2AppliancesViewModel.Input.EnergyActivityAddClicked(
                            viewData.id
                        )
                    )
                } else {
                    viewModel.input.onNext(
                        SaveCO2AppliancesViewModel.Input.EnergyActivitySelectClicked(
                            viewData.id
                        )
                    )
                }
            }
            saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper.setOnClickListener {
                if (slideState == SlideState.Expanded) {
                    viewModel.input.onNext(
                        SaveCO2AppliancesViewModel.Input.EnergyActivityEditClicked(
                            viewData.id
                        )
                    )
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    private fun handleSlideAction(viewHolder: ItemSaveCo2EnergyActivityItemBinding) {
        viewHolder.apply {
            // Every value below is recomputed from the current event, so the final UP or CANCEL
            // event decides where the row snaps.
            root.setOnTouchListener { view, motionMotion ->
                val buttonLayoutWidth = saveCO2ItemEnergyActivityBehindLayout.width.toFloat()
                // Releasing past half the button width expands the row: with width 200, any
                // release beyond 100 px expands.
                val slideClickThresHold = buttonLayoutWidth / 2

                // Collapsed case: drag distance is start minus current x, capped at the width
                // (width 200, down at 300, move to 220 gives 80, move to 50 gives 200). Expanded
                // case: width minus the rightward drag, floored at 0 (down at 100, move to 160
                // gives 140).
                val newXPos: Float = when (slideState) {
                    SlideState.Collapsed -> Math.min(
                        slideBeginningXPos - motionMotion.x,
                        buttonLayoutWidth
                    )
                    SlideState.Expanded -> Math.max(
                        buttonLayoutWidth - (motionMotion.x - slideBeginningXPos),
                        0f
                    )
                }

                // True when the finger sits on the side of the start point that would push the row
                // past its current resting position.
                val isDecreasing = when (slideState) {
                    SlideState.Collapsed -> motionMotion.x >= slideBeginningXPos
                    SlideState.Expanded -> motionMotion.x <= slideBeginningXPos
                }

                // A collapsed row must be dragged more than 50 px left before list scrolling is
                // turned off. An expanded row only needs to move off its full width.
                val isValidSlideDirection = when (slideState) {
                    SlideState.Collapsed -> newXPos > 50f
                    SlideState.Expanded -> newXPos < buttonLayoutWidth
                }

                when (motionMotion.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // The edit button is shown again here because collapsing sets it to gone.
                        slideBeginningXPos = motionMotion.x
                        saveCO2ItemEnergyActivityBehindLayoutEditTimeButton.visible()
                        saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper.visible()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isDecreasing) {
                            // These moves are consumed without changing the translation, so the
                            // layout keeps its last position.
                            return@setOnTouchListener true
                        }

                        if (isValidSlideDirection) {
                            disableScroll(true)
                        }

                        // A negative translation moves the foreground left and uncovers the
                        // buttons behind it.
                        saveCO2ItemEnergyActivitySlidingLayout.translationX = -newXPos
                    }

                    // The row snaps to fully open or closed with a 100 ms animation. The
                    // accessibility setting lets screen readers reach the behind buttons only
                    // while the row is expanded.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (newXPos > slideClickThresHold) {
                            slideState = SlideState.Expanded
                            saveCO2ItemEnergyActivitySlidingLayout.animate().translationX(-buttonLayoutWidth)
                                .setDuration(100)
                            saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                            saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                        } else {
                            slideState = SlideState.Collapsed
                            saveCO2ItemEnergyActivitySlidingLayout.animate().translationX(0f)
                                .setDuration(100)
                            saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                            saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                            saveCO2ItemEnergyActivityBehindLayoutEditTimeButton.gone()
                            saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper.gone()
                        }
                        // List scrolling comes back after every release or cancel, whichever way
                        // the row snaps.
                        disableScroll(false)
                    }
                    else -> {
                        // Any other action, such as a second pointer, also turns list scrolling
                        // back on.
                        disableScroll(false)
                    }
                }
                // The listener reports every event as handled, including ignored moves.
                return@setOnTouchListener true
            }
        }
    }

    private fun showcaseDragEffect(viewHolder: ItemSaveCo2EnergyActivityItemBinding) {
        // The flag is stored before the animation is scheduled, so a rebind during the delay does
        // not start a second showcase.
        prefsManager.hasShowcasedSaveCO2DragEffect = true

        // Waits for measurement so the behind layout has a non-zero width for the offset.
        viewHolder.root.afterLatestMeasured {
            val handler = Handler()

            fun getOffset(): Float {
                // Reveals 80% of the buttons: a width of 200 gives a 160 px slide.
                return viewHolder.saveCO2ItemEnergyActivityBehindLayout.width * 0.8f
            }

            // Slides out over 1000 ms, slowing down, then returns to 0 over 1000 ms, speeding up.
            val runnable = Runnable {
                viewHolder.apply {
                    saveCO2ItemEnergyActivitySlidingLayout.animate().translationX(-getOffset())
                        .setDuration(1000)
                        .setInterpolator(DecelerateInterpolator())
                        .withEndAction {
                            saveCO2ItemEnergyActivitySlidingLayout.animate().translationX(0f)
                                .setInterpolator(
                                    AccelerateInterpolator()
                                ).setDuration(1000)
                        }
                }
            }

            // Starts 500 ms after measurement.
            handler.postDelayed(runnable, 500)

            PostDelay(handler, runnable)
        }
    }

    override fun getId(): Long {
        // Groupie uses this id to match items across list updates.
        return viewData.id.convertToLongId()
    }

    override fun getLayout(): Int = R.layout.item_save_co2_energy_activity_item

    override fun initializeViewBinding(view: View): ItemSaveCo2EnergyActivityItemBinding =
        ItemSaveCo2EnergyActivityItemBinding.bind(view)

    /**
     * A row is either collapsed, with the buttons covered, or expanded, with the full button width
     * shown.
     */
    sealed class SlideState {
        object Collapsed : SlideState()
        object Expanded : SlideState()
    }
}
