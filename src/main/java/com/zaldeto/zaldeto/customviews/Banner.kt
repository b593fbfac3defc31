/*
 * Banner is a horizontal LinearLayout that inflates the white home banner layout into itself and
 * exposes setters that push text, colors, visibility and layout parameters straight onto the
 * inflated child views. A banner type name is resolved through GreenBannerType to a background
 * drawable and a header text color. Construction reads the bannerType, bannerUnit and bannerHeader
 * XML attributes through those same setters. Each layout helper edits one child's existing
 * LayoutParams and assigns them back. setPriceBannerToNoPrice defers its visibility swap until
 * afterLatestMeasured fires.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomHomeWhiteBannerBinding
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.setHeight
import dk.adaptmobile.amkotlinutil.extensions.visible
import io.reactivex.rxjava3.core.Observable

class Banner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this view.
     * Declared before the init block, because initializers run in order and init's setters need
     * the binding.
     */
    private val binding = ViewCustomHomeWhiteBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Maps a type name to a background drawable and a header color; both current objects share the
     * same drawable and differ only in header color.
     */
    sealed class GreenBannerType private constructor(
        @DrawableRes val drawable: Int,
        @ColorRes val headerColor: Int
    ) {
        companion object {
            /**
             * "energyBanner" gives EnergyBanner and "priceBanner" gives PriceBanner; null or any
             * other string throws IllegalStateException through error().
             */
            fun from(bannerType: String?): GreenBannerType {
                return when (bannerType) {
                    "energyBanner" -> EnergyBanner
                    "priceBanner" -> PriceBanner
                    else -> error("No bannerType with this name")
                }
            }
        }

        object EnergyBanner : GreenBannerType(
            R.drawable.shape_rect_alabaster_off_white,
            R.color.apricot
        )

        object PriceBanner : GreenBannerType(
            R.drawable.shape_rect_alabaster_off_white,
            R.color.blue_ribbon
        )
    }

    /**
     * False uses invisible rather than gone, so the unit text keeps its space in the layout.
     */
    var setUnitVisible: Boolean = false
        set(value) {
            field = value
            when {
                value -> binding.homeWhiteBannerUnit.visible()
                !value -> binding.homeWhiteBannerUnit.invisible()
            }
        }

    /**
     * Holds the value that the bannerType getter returns.
     */
    private var whiteBannerType: String? = null

    /**
     * Assigning null or an unrecognized name throws from the setter, because GreenBannerType.from
     * rejects it.
     */
    var bannerType: String? = null
        get() = whiteBannerType
        set(value) {
            field = value
            whiteBannerType = value
            binding.homeWhiteBannerBackground.setBackgroundResource(GreenBannerType.from(value).drawable)
            binding.homeWhiteBannerHeader.setTextColor(resources.getColor(GreenBannerType.from(value).headerColor))
        }

    var buttonText: String? = ""
        set(value) {
            field = value
            binding.homeWhiteBannerButton.text = value
        }

    var timeSlot: String? = ""
        set(value) {
            field = value
            binding.homeWhiteBannerTimeSlot.text = value
        }

    var header: String? = ""
        set(value) {
            field = value
            binding.homeWhiteBannerHeader.text = value
        }

    var noPriceHeader: String? = ""
        set(value) {
            field = value
            binding.homeWhiteBannerNoPriceHeader.text = value
        }

    var unit: String? = ""
        set(value) {
            field = value
            binding.homeWhiteBannerUnit.text = value
        }

    var bannerValue: String? = ""
        set(value) {
            field = value
            binding.homeWhiteBannerValue.text = value
        }

    var noPriceBody: String? = ""
        set(value) {
            field = value
            binding.homeWhiteBannerNoPriceBody.text = value
        }

    /**
     * Emits Unit for each click on the background view; the click listener is set on that view
     * when the Observable is subscribed.
     */
    fun onButtonClick(): Observable<Unit> {
        return binding.homeWhiteBannerBackground.clicks()
    }

    fun setHeight(height: Int) {
        // LayoutParams here resolves to LinearLayout.LayoutParams, since Banner extends
        // LinearLayout; the height is in pixels.
        val layoutParams = binding.homeWhiteBannerBackground.layoutParams as LayoutParams
        layoutParams.height = height
        binding.homeWhiteBannerBackground.layoutParams = layoutParams
    }

    fun setSpacerHeight(height: Int) {
        binding.homeWhiteBannerSpacer.setHeight(height)
    }

    fun setBannerValueTopMargin(topMargin: Int) {
        val layoutParams = binding.homeWhiteBannerValue.layoutParams as MarginLayoutParams
        // The start margin is fixed at 30dp converted to pixels (60px at density 2), end and
        // bottom are reset to 0, and topMargin is taken as pixels.
        layoutParams.setMargins(30.dpToPixels(context).toInt(), topMargin, 0, 0)
        binding.homeWhiteBannerValue.layoutParams = layoutParams
    }

    fun setBannerNoPriceBodyTopMargin(topMargin: Int) {
        val layoutParams = binding.homeWhiteBannerNoPriceBody.layoutParams as MarginLayoutParams
        // All margins other than the top are reset to 0.
        layoutParams.setMargins(0, topMargin, 0, 0)
        binding.homeWhiteBannerNoPriceBody.layoutParams = layoutParams
    }

    fun setBannerButtonTopMargin(topMargin: Int) {
        val layoutParams = binding.homeWhiteBannerButton.layoutParams as MarginLayoutParams
        layoutParams.setMargins(0, topMargin, 0, 0)
        binding.homeWhiteBannerButton.layoutParams = layoutParams
    }

    fun setBannerButtonCentered() {
        // The cast assumes the button sits in a ConstraintLayout. Constraining both start and end
        // to the background centers it horizontally at the default bias.
        val layoutParams = binding.homeWhiteBannerButton.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.startToStart = binding.homeWhiteBannerBackground.id
        layoutParams.endToEnd = binding.homeWhiteBannerBackground.id
        binding.homeWhiteBannerButton.layoutParams = layoutParams
    }

    fun setFullWidthTextBannerConstraints() {
        val layoutParams = binding.homeWhiteBannerButton.layoutParams as ConstraintLayout.LayoutParams
        // Moves the button below the no-price body text.
        layoutParams.topToBottom = binding.homeWhiteBannerNoPriceBody.id
        binding.homeWhiteBannerButton.layoutParams = layoutParams
    }

    fun setTextPriceBannerButtonConstraints() {
        val layoutParams = binding.homeWhiteBannerButton.layoutParams as ConstraintLayout.LayoutParams
        // A negative margin of 12dp pulls the button's baseline 12dp above the spacer's top edge.
        layoutParams.baselineMargin = -12.dpToPixels(context).toInt()
        layoutParams.baselineToTop = binding.homeWhiteBannerSpacer.id
        binding.homeWhiteBannerButton.layoutParams = layoutParams
    }

    // Swaps the price texts for the no-price texts once the banner has been measured
    fun setPriceBannerToNoPrice() {
        // Hides the four price views as gone and shows the two no-price views. It then makes the
        // no-price header, the button and the no-price body each request layout again after their
        // next measure.
        binding.homeWhiteBannerBackground.afterLatestMeasured {
            binding.homeWhiteBannerTimeSlot.gone()
            binding.homeWhiteBannerUnit.gone()
            binding.homeWhiteBannerValue.gone()
            binding.homeWhiteBannerHeader.gone()
            binding.homeWhiteBannerNoPriceBody.visible()
            binding.homeWhiteBannerNoPriceHeader.visible()
            binding.homeWhiteBannerNoPriceHeader.afterLatestMeasured {
                binding.homeWhiteBannerNoPriceHeader.requestLayout()
            }
            binding.homeWhiteBannerButton.afterLatestMeasured {
                binding.homeWhiteBannerButton.requestLayout()
            }
            binding.homeWhiteBannerNoPriceBody.afterLatestMeasured {
                binding.homeWhiteBannerNoPriceBody.requestLayout()
            }
        }
    }

    init {
        // Runs after every property initializer above it, so the binding and the backing fields
        // already exist.
        init(context, attrs, defStyleAttr)
    }

    private fun init(
        context: Context, attrs: AttributeSet?,
        defStyle: Int
    ) {
        orientation = HORIZONTAL
        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.Banner, 0, 0
        )
        try {
            // bannerType is set only when the attribute is present, since null would throw. unit
            // and header are assigned even when absent, which passes null to the TextViews.
            typedArray.getString(R.styleable.Banner_bannerType)?.let { bannerType = it }
            unit = typedArray.getString(R.styleable.Banner_bannerUnit)
            header = typedArray.getString(R.styleable.Banner_bannerHeader)
        } finally {
            // Recycling in finally returns the TypedArray even when the bannerType setter throws
            // on an unknown name.
            typedArray.recycle()
        }

    }

}
