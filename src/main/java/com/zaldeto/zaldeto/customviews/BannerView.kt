/*
 * BannerView is a ConstraintLayout that inflates the home banner layout and mirrors its string and
 * Boolean properties onto the child views. The action button, the hour label and the hour icon are
 * shown only for non-empty text. The bulb icon is controlled by a flag.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldeto.zaldeto.databinding.ViewCustomHomeBannerBinding
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var title = ""
        set(value) {
            binding.bannerHeadline.text = value
            field = value
        }

    var description = ""
        set(value) {
            binding.bannerDescription.text = value
            field = value
        }

    /**
     * An empty string hides the action button.
     */
    var action = ""
        set(value) {
            binding.bannerAction.apply {
                text = value
                visibleIf(value.isNotEmpty())
            }
            field = value
        }

    /**
     * One value drives both the hour label and its icon, so both show or hide together.
     */
    var interval = ""
        set(value) {
            binding.bannerHourLabel.apply {
                text = value
                visibleIf(value.isNotEmpty())
            }
            binding.bannerHourIcon.visibleIf(value.isNotEmpty())
            field = value
        }

    /**
     * Property initializers don't call setters, so until this is assigned, the icon keeps the
     * visibility set in the layout.
     */
    var isBulbIconShown: Boolean = true
        set(value) {
            binding.bannerBulbIcon.visibleIf(value)
            field = value
        }

    /**
     * The two-argument inflate attaches the layout's children directly to this view.
     */
    private val binding = ViewCustomHomeBannerBinding.inflate(LayoutInflater.from(context), this)

    fun setActionClicklistener(listener: (View) -> Unit) {
        // Wraps the lambda in a click listener; each call replaces the previous listener.
        binding.bannerAction.setOnClickListener { listener(it) }
    }

    fun bulbIconGone() {
        binding.bannerBulbIcon.gone()
    }
}
