// Replaces the maker's amkotlinutil library (not served); written from its callers: number, string, date and Context helpers.
package dk.adaptmobile.amkotlinutil.extensions

import android.content.Context
import android.content.res.Resources
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

val Any.TAG: String
    get() = this::class.java.simpleName

fun danishLocale(): Locale = Locale("da", "DK")

fun Number.dpToPixels(context: Context?): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), (context?.resources ?: Resources.getSystem()).displayMetrics)

fun Number.dp(context: Context?): Float = dpToPixels(context)

@JvmName("dpOf")
fun dp(value: Number, context: Context?): Float = value.dpToPixels(context)

fun Int.getString(context: Context?): String? = context?.getString(this)

fun Context?.getColorCompat(id: Int): Int = if (this == null) 0 else ContextCompat.getColor(this, id)

fun Context.getDimension(id: Int): Float = resources.getDimension(id)

fun Context.inflate(layout: Int, parent: ViewGroup?, attachToRoot: Boolean = false): View =
    LayoutInflater.from(this).inflate(layout, parent, attachToRoot)

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, danishLocale()).format(this)

fun Double.format(pattern: String, decimalSeparator: Char = ',', thousandSeparator: Char = '.'): String {
    val symbols = DecimalFormatSymbols(danishLocale()).apply {
        this.decimalSeparator = decimalSeparator
        groupingSeparator = thousandSeparator
    }
    return DecimalFormat(pattern, symbols).format(this)
}

fun String?.isEmail(): Boolean = this != null && Patterns.EMAIL_ADDRESS.matcher(this).matches()

// A stable numeric id for a string (used as list item ids).
fun String.convertToLongId(): Long = UUID.nameUUIDFromBytes(toByteArray()).mostSignificantBits

fun Double?.orZero(): Double = this ?: 0.0

fun Double.roundHalfUp(): Double = BigDecimal(this).setScale(0, RoundingMode.HALF_UP).toDouble()

fun Long.toDate(): Date = Date(this)

fun Date.toHours(): Long = TimeUnit.MILLISECONDS.toHours(time)

fun Any.registerEventBus() {
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
}

fun Any.unRegisterEventBus() {
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
}
