/*
 * Binds one home-screen list row with a greeting, a description, an optional action button and a
 * Lottie animation. bind fills the text, then wires the button so a tap records a tracking event
 * and sends an ActionClick built from the ButtonAction fields into the view model's input stream.
 * Last, it picks an animation through getAnimation, which maps the type to a raw resource and a
 * loop flag, and starts it.
 */
package com.zaldeto.zaldeto.screens.home.expo

import android.view.View
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieDrawable
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewItemHomeExpoBinding
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.home.HomeAnimationType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.screens.home.HomeViewModel
import com.zaldeto.zaldeto.util.addArrow
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

/**
 * Each bind redraws the row from these values alone, so the item can be bound again to any reused
 * view.
 */
class ExpoItem(
    private val animation: HomeAnimationType,
    private val greeting: String,
    private val description: String,
    private val button: ButtonAction?,
    private val viewModel: BaseViewModel
) : BindableItem<ViewItemHomeExpoBinding>() {
    override fun initializeViewBinding(view: View): ViewItemHomeExpoBinding {
        return ViewItemHomeExpoBinding.bind(view)
    }

    override fun getLayout(): Int =
        R.layout.view_item_home_expo

    override fun bind(viewHolder: ViewItemHomeExpoBinding, position: Int) {
        viewHolder.expoHeader.text = greeting
        viewHolder.expoDescription.text = description
        // With no button the action view is gone; with a button whose label is null it is hidden
        // too, though the click listener is still attached.
        button?.let {
            viewHolder.expoAction.visibleIf(it.label != null)
            viewHolder.expoAction.text = it.label?.addArrow()
            viewHolder.expoAction.setOnClickListener {
                track(TrackingEvent.FrontPageScreenSeeBillsEvent)
                viewModel.input.onNext(
                    HomeViewModel.Input.ActionClick(
                        button.label,
                        button.target,
                        button.url,
                        button.id,
                        button.formId
                    )
                )
            }
        } ?: viewHolder.expoAction.gone()

        val animation = getAnimation(animation)

        // Reset before the loop check because list views are reused; without it, a view that once
        // looped would keep looping a one-shot animation.
        viewHolder.animationView.repeatCount = 0
        if (animation.shouldLoop)
            viewHolder.animationView.repeatCount = LottieDrawable.INFINITE
        viewHolder.animationView.setAnimation(animation.animation)
        viewHolder.animationView.playAnimation()
    }

    /**
     * Every type but MULTI_GENERIC loops, since shouldLoop defaults to true; for example AVERAGE
     * gives home_bouncer with infinite repeat.
     */
    private fun getAnimation(animation: HomeAnimationType): Animation {
        return when (animation) {
            HomeAnimationType.NEW_CUSTOMER ->
                Animation(
                    R.raw.home_new_customer
                )
            HomeAnimationType.NOT_CUSTOMER_ANYMORE ->
                Animation(
                    R.raw.home_not_customer_anymore
                )
            HomeAnimationType.MULTI_GENERIC ->
                Animation(
                    R.raw.home_multi_generic,
                    false
                )
            HomeAnimationType.AVERAGE ->
                Animation(
                    R.raw.home_bouncer
                )
            HomeAnimationType.USES_MORE_ONE ->
                Animation(
                    R.raw.home_uses_more_one
                )
            HomeAnimationType.USES_MORE_TWO ->
                Animation(
                    R.raw.home_uses_more_two
                )
            HomeAnimationType.LOW_USAGE ->
                Animation(
                    R.raw.home_low_usage
                )
            // Unrecognised types are logged and shown with the generic resource, but unlike
            // MULTI_GENERIC this fallback loops.
            HomeAnimationType.UNKNOWN -> {
                LogManager.log(Throwable("Unknown animation type given!"))
                Animation(
                    R.raw.home_multi_generic
                )
            }
        }
    }

    private class Animation(
        @RawRes val animation: Int,
        val shouldLoop: Boolean = true
    )
}
