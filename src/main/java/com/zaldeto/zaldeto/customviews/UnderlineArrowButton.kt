/*
 * Row-style button with a title, a list of text lines built at runtime and an arrow icon whose
 * visibility callers toggle. setTexts replaces all lines on each call and styles every line the
 * same way. binding is public, so callers can reach the inner views directly.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomUnderlineArrowButtonBinding
import dk.adaptmobile.amkotlinutil.extensions.dp
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.setFont
import dk.adaptmobile.amkotlinutil.extensions.setTextColorId
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class UnderlineArrowButton : LinearLayout {
    val binding: ViewCustomUnderlineArrowButtonBinding

    var title: String? = null
        set(value) {
            field = value
            binding.underlineArrowButtonTitle.text = value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Inflated with attachToParent true, so the layout's views are added to this LinearLayout
        // right away.
        binding =
            ViewCustomUnderlineArrowButtonBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )
        init(context, attrs, defStyleAttr)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {

    }

    fun setTexts(vararg data: String) {
        // Old lines are removed first, so repeated calls replace rather than append; with no
        // arguments the list ends up empty.
        binding.underlineArrowButtonTexts.removeAllViews()
        data.forEachIndexed { index, text ->
            val textView = TextView(context).apply {
                this.text = text
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setTextColorId(R.color.cod_grey)
                letterSpacing = 0.04f
                setFont(R.font.andel_regular)
                // Every line after the first gets a 5 dp top padding as spacing; the first sits
                // flush.
                if (index != 0) setPadding(0, dp(5, context).toInt(), 0, 0)
            }
            binding.underlineArrowButtonTexts.addView(textView)
        }
    }

    fun isArrowIconShows(isShow: Boolean = true) {
        binding.underlineArrowButtonArrow.visibleIf(isShow)
    }

    fun setTitleGone() {
        binding.underlineArrowButtonTitle.gone()
    }
}
