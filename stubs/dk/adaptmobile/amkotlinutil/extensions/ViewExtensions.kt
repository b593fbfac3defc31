// Replaces the maker's amkotlinutil library (not served); written from its callers: View, TextView, ImageView and WebView helpers.
package dk.adaptmobile.amkotlinutil.extensions

import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.net.URL

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

infix fun View.visibleIf(needTo: Boolean) {
    visibility = if (needTo) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

val View.isLaidOutCompat: Boolean
    get() = isLaidOut

fun View.setSemiTransparentIf(predicate: Boolean) {
    alpha = if (predicate) 0.5f else 1f
}

fun View.fadeIn(duration: Long = 300L) {
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(duration)
}

// Runs f once, after the next layout that gives the view a size.
fun <T : View> T.afterLatestMeasured(f: (T) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f(this@afterLatestMeasured)
            }
        }
    })
}

fun View.setHeight(height: Int) {
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}

fun View.setWidth(width: Int) {
    layoutParams?.let {
        it.width = width
        layoutParams = it
    }
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}

fun View.modifyMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left ?: it.leftMargin, top ?: it.topMargin, right ?: it.rightMargin, bottom ?: it.bottomMargin)
        layoutParams = it
    }
}

fun View.modifyPadding(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null,
) {
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
    if (start != null || end != null) setPaddingRelative(start ?: paddingStart, paddingTop, end ?: paddingEnd, paddingBottom)
}

fun View.setbackgroundColorResource(id: Int) {
    setBackgroundColor(ContextCompat.getColor(context, id))
}

fun View.setBackgroundTintRes(id: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, id)
}

val TextView.textString: String
    get() = text.toString()

fun TextView.setTextColorId(id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

fun TextView.setFont(id: Int) {
    typeface = ResourcesCompat.getFont(context, id)
}

fun EditText.setMaxLength(max: Int) {
    filters = arrayOf(InputFilter.LengthFilter(max))
}

fun EditText.afterTextChanged(f: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = f(s.toString())
    })
}

fun ImageView.setTint(color: Int, mode: PorterDuff.Mode) {
    setColorFilter(ContextCompat.getColor(context, color), mode)
}

// Downloads the image off the main thread and shows it.
fun ImageView.loadImageResource(url: String?) {
    if (url.isNullOrEmpty()) return
    Thread {
        val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        if (bitmap != null) post { setImageBitmap(bitmap) }
    }.start()
}

// Shows html styled by the stylesheet of that name in the app's assets.
fun WebView.loadHTMLWithStylesheet(stylesheetName: String, html: String) {
    val page = "<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"$stylesheetName\"/></head><body>$html</body></html>"
    loadDataWithBaseURL("file:///android_asset/", page, "text/html", "UTF-8", null)
}
