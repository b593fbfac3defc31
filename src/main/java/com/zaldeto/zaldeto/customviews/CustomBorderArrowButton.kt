/*
 * A bordered button view with a title and a vertical stack of small caption lines under it.
 * Setting text updates the title, and setTexts rebuilds the caption stack from its arguments.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomBorderArrowButtonBinding
import dk.adaptmobile.amkotlinutil.extensions.dp
import dk.adaptmobile.amkotlinutil.extensions.setFont
import dk.adaptmobile.amkotlinutil.extensions.setTextColorId
import dk.adaptmobile.amkotlinutil.extensions.textString

class CustomBorderArrowButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding = ViewCustomBorderArrowButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The setter stores the value and writes the title only when it differs from what is shown.
     * This avoids redundant text updates.
     */
    var text: String? = ""
        set(value) {
            field = value
            if (value != binding.borderArrowTitle.textString) {
                binding.borderArrowTitle.text = value
            }
        }

    /**
     * Each call clears the container first, so captions are replaced rather than appended. With no
     * arguments, the container is left empty.
     */
    fun setTexts(vararg password:String) {
        binding.borderArrowText.removeAllViews()
        password.forEachIndexed { index, text ->
            val tView = TextView(context)
            tView.text = text
            tView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tView.setTextColorId(R.color.cod_grey)
            tView.letterSpacing = 0.2f
            tView.setFont(R.font.andel_regular)
            // Only captions after the first get 5 dp of top padding, spacing the lines apart
            // without a gap above the first.
            if (index != 0) tView.setPadding(0,(5).dp(context).toInt(), 0,0)
            binding.borderArrowText.addView(tView)
        }
    }

    /**
     * Runs after the primary constructor, by which point binding is already inflated. The init it
     * calls currently does nothing.
     */
    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
    }

}
