/*
 * Builds a comparison banner with header and body texts, a test section with its own texts and
 * result graphic, and two buttons whose clicks are exposed as Rx streams. The result type decides
 * whether the graphic is a static image or a Lottie animation. setAnimationText fills named text
 * layers inside that animation. Each text setter stores its value after writing it to the view, so
 * the getters report the last assignment. An AccessibilityManager obtained through Koin moves
 * accessibility focus to the header.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.zaldeto.zaldeto.databinding.ViewCompareConsumptionBannerBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.model.CompareConsumptionBannerResultType
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompareConsumptionBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a definition must be registered by the time
     * getHeaderAccessibilityFocus runs.
     */
    private val accessibilityManager: AccessibilityManager by inject()

    /**
     * With RxBinding, subscribing installs the button's click listener, so a later subscription
     * takes over from an earlier one.
     */
    fun testButtonClicks(): Observable<Unit> =
        binding.testButton.clicks()

    fun tipsButtonClicks(): Observable<Unit> =
        binding.tipsButton.clicks()

    private val binding: ViewCompareConsumptionBannerBinding =
        ViewCompareConsumptionBannerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    var header: String = ""
        set(value) {
            binding.header.text = value
            field = value
        }

    var body: String = ""
        set(value) {
            // The body goes through a setText overload that also takes a stylesheet name, unlike
            // the plain header text.
            binding.body.setText(value, "andel_regular_cod_grey_16_px.css")
            field = value
        }

    var testHeader: String = ""
        set(value) {
            binding.testHeader.text = value
            field = value
        }

    var testBody: String = ""
        set(value) {
            binding.testBody.setText(value, "andel_regular_cod_grey_16_px.css")
            field = value
        }

    var testResultAnimation: CompareConsumptionBannerResultType =
        CompareConsumptionBannerResultType.UNKNOWN
        set(value) {
            when (value) {
                // Missing-data results show a static image from the type's resource and start no
                // animation.
                CompareConsumptionBannerResultType.MISSING_DATA_HOUSE,
                CompareConsumptionBannerResultType.MISSING_DATA_APARTMENT -> {
                    binding.testResultAnimation.setImageResource(value.resource)
                }
                else -> {
                    // All other results load the resource as an animation and start it on the main
                    // thread after a 2000 ms delay.
                    binding.testResultAnimation.setAnimation(value.resource)
                    Observable.timer(
                        2000,
                        TimeUnit.MILLISECONDS
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            binding.testResultAnimation.playAnimation()
                        }
                }
            }
            field = value
        }

    var testButtonText: String = ""
        set(value) {
            binding.testButton.text = value
            field = value
        }

    var tipsButtonText: String = ""
        set(value) {
            binding.tipsButton.text = value
            field = value
        }

    fun getHeaderAccessibilityFocus() {
        accessibilityManager.getAccessibilityFocus(binding.header)
    }

    fun setAnimationText(
        animationHeaderYourConsumption: String,
        animationHeaderCompare: String,
        animationTextYourConsumption: String?,
        animationTextCompare: String?
    ) {
        // Each callback supplies the text for the layer whose name in the animation matches the
        // KeyPath.
        binding.testResultAnimation.addValueCallback(
            KeyPath("TITLE1"),
            LottieProperty.TEXT
        ) { animationHeaderYourConsumption }
        binding.testResultAnimation.addValueCallback(
            KeyPath("TITLE2"),
            LottieProperty.TEXT
        ) { animationHeaderCompare }
        // A null subtitle is shown as an empty string.
        binding.testResultAnimation.addValueCallback(
            KeyPath("SUBTITLE1"),
            LottieProperty.TEXT
        ) { animationTextYourConsumption ?: "" }
        binding.testResultAnimation.addValueCallback(
            KeyPath("SUBTITLE2"),
            LottieProperty.TEXT
        ) { animationTextCompare ?: "" }
    }
}
