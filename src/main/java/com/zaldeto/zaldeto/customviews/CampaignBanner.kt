/*
 * Wraps an inflated banner layout in this ConstraintLayout and exposes properties whose setters
 * push text, icon, colors and a button style straight into the bound child views. A separate
 * method attaches a click handler to the action button. Each setter writes to the view first and
 * then stores the value, so reading a property returns the last value assigned rather than what
 * the view currently shows.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.paris.extensions.style
import com.zaldeto.zaldeto.databinding.ViewCampaignBannerBinding
import dk.adaptmobile.amkotlinutil.extensions.setbackgroundColorResource
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class CampaignBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCampaignBannerBinding =
        ViewCampaignBannerBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Property initializers don't run the setter, so the empty default never reaches the view, and
     * the headline keeps its layout text until title is assigned.
     */
    var title: String = ""
        set(value) {
            binding.campaignBannerHeadline.text = value
            field = value
        }

    var description: String = ""
        set(value) {
            binding.campaignBannerDescription.text = value
            field = value
        }

    /**
     * An empty string hides the action button, and any non-empty text shows it again.
     */
    var action: String = ""
        set(value) {
            binding.campaignBannerAction.text = value
            binding.campaignBannerAction.visibleIf(value.isNotEmpty())
            field = value
        }

    var iconType: Int = 0
        set(value) {
            binding.campaignSavingTipIcon.setImageResource(value)
            field = value
        }

    @StyleRes
    var buttonStyle: Int = 0
        set(value) {
            binding.campaignBannerAction.style(value)
            field = value
        }

    @ColorRes
    var bannerBackground: Int = 0
        set(value) {
            binding.root.setbackgroundColorResource(value)
            field = value
        }

    /**
     * Takes a color resource id, resolved separately for each target. It tints the icon and colors
     * the headline and description, but leaves the action button's colors to buttonStyle.
     */
    var textColor: Int = 0
        set(value) {
            binding.campaignSavingTipIcon.setColorFilter(
                ContextCompat.getColor(context, value)
            )
            binding.campaignBannerHeadline.setTextColor(
                ContextCompat.getColor(context, value)
            )
            binding.campaignBannerDescription.setTextColor(
                ContextCompat.getColor(
                    context,
                    value
                )
            )
            field = value
        }

    /**
     * Each call replaces the button's earlier listener, and the lambda receives the clicked button
     * view.
     */
    fun setActionClicklistener(listener: (View) -> Unit) =
        binding.campaignBannerAction.setOnClickListener {
            listener(it)
        }
}
