/*
 * Builds a collapsible section from a bound layout: a header row, a text body and a link button.
 * Each property writes its value to the matching view before keeping it, so setting a property
 * updates the screen at once. Tapping the header shows or hides the body and turns the arrow to
 * match.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldeto.zaldeto.databinding.CustomExpandableBinding
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible

class ExpandableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CustomExpandableBinding =
        CustomExpandableBinding.inflate(LayoutInflater.from(context), this, true)
    var header: String = ""
        set(value) {
            binding.expandableHeaderText.text = value
            field = value
        }
    var contentText: Spannable? = null
        set(value) {
            binding.consentText.text = value
            field = value
        }
    var contentLink: String = ""
        set(value) {
            // The link is set with a named CSS style and an empty click handler, so tapping it
            // does nothing here.
            binding.consentExplanationButton.setText(value, "andel_demibold_cod_grey_14_px.css") {

            }
            field = value
        }

    init {
        binding.expandableHeader.setOnClickListener {
            // Visibility alone decides the state, so the body must start as GONE for the first tap
            // to open it.
            if (binding.expandableContent.visibility == View.GONE){
                binding.expandableContent.visible()
                // The arrow turns to 180° when opening and back to 0° when closing, each over 100
                // ms.
                binding.contentExpandableArrow.animate().rotation(180f).setDuration(100)
            } else {
                binding.expandableContent.gone()
                binding.contentExpandableArrow.animate().rotation(0f).setDuration(100)
            }
        }
    }
}
