/*
 * Gathers top-level helpers used across the screens: text and number formatting, date and hour
 * boundary checks, fade and expand animations, list pagination, navigation from button data,
 * widget alarms and network error parsing. Many extension functions have a plain top-level twin
 * under a JVM name, so both call forms work. The fade-in-up helpers share one weak map of target
 * offsets. The hour checks and the widget alarm share startOfHour and NEXT_HOUR_FIRST_MINUTES, so
 * the alarm is set for the instant at which isBeyondNextHourFirstMinutes turns true for a
 * timestamp in the current hour.
 */
package com.zaldeto.zaldeto.util

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewPropertyAnimator
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.suke.widget.SwitchButton
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.managers.LoadingManager
import com.zaldeto.zaldeto.model.WebsiteData
import com.zaldeto.zaldeto.model.network.personalinformation.FormAction
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.Routing
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import retrofit2.HttpException
import retrofit2.Response
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil
import kotlin.math.floor

private const val DEFAULT_FADE_DURATION = 300L
/**
 * Each animation level adds this start delay, so level 3 waits 300 ms.
 */
private const val DELAY_PER_LEVEL = 100L
private const val FADE_IN_UP_OFFSET = 50f
private val NEXT_HOUR_FIRST_MINUTES = TimeUnit.MINUTES.toMillis(1)
// Where each view fades in up to, so a fade started while another still runs ends where that one would
private val fadeInUpTargets = WeakHashMap<View, Float>()

// Text

fun String?.addArrow(): String = if (isNullOrEmpty()) "" else "$this \u2192"

@JvmName("addArrowTo")
fun addArrow(text: String?): String = text.addArrow()

/**
 * Unlike addArrow this takes no null; empty text still gives an empty string.
 */
fun addDownArrow(text: String): String = if (text.isEmpty()) "" else "$text \u2193"

fun String.convertSpacesToUnderscores(): String = replace(" ", "_")

/**
 * The pattern is two backslash characters, replaced left to right, so four backslashes in a row
 * become two.
 */
fun String.removeDuplicateBackslashes(): String = replace("\\\\", "\\")

fun TextView.underline() {
    // OR adds the underline and keeps any paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

// Numbers and dates

fun Int.convertToDurationString(): String {
    // The receiver is minutes: 135 gives "2 t 15 min", 120 gives "2 t", and 0 gives "0 min"
    // because the hours check comes first.
    val hours = this / 60
    val minutes = this % 60
    return when {
        hours == 0 -> "$minutes min"
        minutes == 0 -> "$hours t"
        else -> "$hours t $minutes min"
    }
}

@JvmName("convertToDurationStringOf")
fun convertToDurationString(minutes: Int): String = minutes.convertToDurationString()

/**
 * A negative odd number leaves -1, which still counts as odd.
 */
fun Int.isEven(): Boolean = this % 2 == 0

fun isNullOr0(value: Int?): Boolean = value == null || value == 0

/**
 * Locale.US fixes the dot, so 3.14159.roundTo(2) is "3.14"; a negative decimals value makes an
 * invalid pattern and format throws.
 */
fun Double.roundTo(decimals: Int): String = String.format(Locale.US, "%.${decimals}f", this)

/**
 * BigDecimal(Double) takes the exact binary value, so 1.005, stored just below, rounds to 1.0, not
 * 1.01.
 */
fun Double.toTwoDecimals(): Double = BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()

/**
 * Rounds toward positive infinity: 2.1 gives 3 and -2.5 gives -2.
 */
fun Double.roundUpToInt(): Int = ceil(this).toInt()

/**
 * Whole values drop the decimal, 3.0 gives "3"; others use Double.toString with a comma, 2.5 gives
 * "2,5", and very small values keep exponent form such as "1,0E-4".
 */
fun Double.removeIfDecimal0(): String = if (this % 1.0 == 0.0) toLong().toString() else toString().replace('.', ',')

/**
 * Separators come from the default locale and at most one decimal is kept, e.g. 1234.56 becomes
 * 1,234.6 in an English locale.
 */
fun Double.formatCO2Usage(): String = DecimalFormat("#,##0.#").format(this)

/**
 * Doubling first makes floor work in halves: 2.7 gives floor(5.4) / 2 = 2.5; the up variant turns
 * 2.1 into 2.5.
 */
fun Float.roundDownToNearestHalf(): Float = floor(this * 2) / 2

fun Float.roundUpToNearestHalf(): Float = ceil(this * 2) / 2

/**
 * Hours are shown in the device's default time zone.
 */
fun Date.formatDateToHours(): String = SimpleDateFormat("HH", Locale.getDefault()).format(this)

fun Date.formatDateToHoursAndMinutes(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

/**
 * Both ends count: a date equal to start or end is between.
 */
fun Date.isBetween(start: Date, end: Date): Boolean = !before(start) && !after(end)

@JvmName("isDateBetween")
fun isBetween(date: Date, start: Date, end: Date): Boolean = date.isBetween(start, end)

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }

@JvmName("toCalendarOf")
fun toCalendar(date: Date): Calendar = date.toCalendar()

/**
 * Year and day of year are read in each calendar's own time zone, so calendars in different zones
 * can disagree for one instant.
 */
fun Calendar.isSameDate(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

@JvmName("isSameDateOf")
fun isSameDate(calendar: Calendar, other: Calendar): Boolean = calendar.isSameDate(other)

/**
 * Clears minutes, seconds and milliseconds in the default time zone, so 14:37:12.500 becomes
 * 14:00:00.000 of the same day.
 */
private fun startOfHour(time: Long): Long = Calendar.getInstance().apply {
    timeInMillis = time
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * An update at 10:59 turns this true from 11:00; an update later than now stays false.
 */
fun isNewHourStarted(updatedTime: Date): Boolean = startOfHour(System.currentTimeMillis()) > startOfHour(updatedTime.time)

// True once the first minutes of the hour after this timestamp have passed (the data of that hour is out)
fun Long.isBeyondNextHourFirstMinutes(): Boolean =
    System.currentTimeMillis() >= startOfHour(this) + TimeUnit.HOURS.toMillis(1) + NEXT_HOUR_FIRST_MINUTES

/**
 * Example: a timestamp at 10:20 stays false until 11:01 local time and is true from then on.
 */
@JvmName("isBeyondNextHourFirstMinutesOf")
fun isBeyondNextHourFirstMinutes(timestamp: Long): Boolean = timestamp.isBeyondNextHourFirstMinutes()

// Screen units

fun convertPixelsToDp(px: Int, context: Context): Float = px / context.resources.displayMetrics.density

/**
 * Uses display metrics including the font scale: at density 2 and font scale 1, 16 sp gives 32 px.
 */
fun Float.spToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)

fun Activity.getScreenDimensions(): Size = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }

/**
 * The getter is renamed because the extension function below would otherwise share its JVM
 * signature getContext(ViewBinding).
 */
val ViewBinding.context: Context
    @JvmName("contextOf") get() = root.context

fun ViewBinding.getContext(): Context = root.context

@JvmName("getContextOf")
fun getContext(binding: ViewBinding): Context = binding.root.context

// Animations

fun getDelayForLevel(level: Int): Long = level * DELAY_PER_LEVEL

/**
 * Same value from the receiver: 2.getDelayForLevel() is 200 ms.
 */
@JvmName("delayForLevel")
fun Int.getDelayForLevel(): Long = getDelayForLevel(this)

/**
 * Always restarts from transparent, even when the view is already fully visible; the end action
 * runs only when the animation ends.
 */
fun View.fadeIn(duration: Long = DEFAULT_FADE_DURATION, endAction: () -> Unit = ExtensionsFadeInClosure) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).withEndAction(endAction)
}

fun List<View>.fadeIn() = forEach { it.fadeIn() }

/**
 * Visibility is left as it is, so a faded view still takes its layout space.
 */
fun View.fadeOut(duration: Long): ViewPropertyAnimator = animate().alpha(0f).setDuration(duration)

fun View.fadeInIfInvisible(duration: Long = 500, alpha: Float = 1f, delay: Long = 0): ViewPropertyAnimator {
    // Only a hidden or fully transparent view is reset to 0 first; a visible, partly faded view
    // continues from its current alpha.
    if (visibility != View.VISIBLE || this.alpha == 0f) {
        this.alpha = 0f
        visibility = View.VISIBLE
    }
    // A startDelay set by the caller on the returned animator overrides the delay argument.
    return animate().alpha(alpha).setDuration(duration).setStartDelay(delay)
}

fun View.fadeInUp(duration: Long, toTranslationY: Float? = null, endAlpha: Float = 1f): ViewPropertyAnimator {
    // Order: the explicit target, then the target stored by an earlier call, then the current
    // offset. A view at 0 starts at 50 and rises to 0; a second call while it sits at 25 still
    // aims for 0.
    val target = toTranslationY ?: fadeInUpTargets[this] ?: translationY
    fadeInUpTargets[this] = target
    translationY = target + FADE_IN_UP_OFFSET
    alpha = 0f
    visibility = View.VISIBLE
    return animate().alpha(endAlpha).translationY(target).setDuration(duration)
}

/**
 * A view already shown is animated to its own alpha, which changes nothing but still lets the
 * caller set startDelay.
 */
fun View.fadeInUpIfInvisible(duration: Long): ViewPropertyAnimator =
    if (visibility != View.VISIBLE || alpha == 0f) fadeInUp(duration) else animate().alpha(alpha).setDuration(duration)

// Grows the view's width to percentage of maxWidthDp, completing when the animation ends
fun View.expandToPercentage(startDelay: Long, percentage: Int, duration: Long, maxWidthDp: Float): Completable =
    Completable.create { emitter ->
        val targetWidth = maxWidthDp * resources.displayMetrics.density * percentage / 100f
        // Starts from 0 px whatever the current width: maxWidthDp 200 at density 2 with 50 percent
        // grows to 200 px.
        ValueAnimator.ofFloat(0f, targetWidth).apply {
            this.startDelay = startDelay
            this.duration = duration
            addUpdateListener {
                // Writing layoutParams back each frame makes the view lay out again at the new
                // width.
                layoutParams = layoutParams.apply { width = (it.animatedValue as Float).toInt() }
            }
            addListener(ExtensionsExpandToPercentageLambdaLambdaInlinedAddListenerDefaultClosure22x21x1(emitter, this@expandToPercentage))
            // ValueAnimator needs a Looper thread, so this must be subscribed on the main thread;
            // each subscription starts a new animator.
            start()
        }
    }

// Views

fun View.bottomSheetCallback(onSlide: (View, Float) -> Unit, onStateChanged: (View, Int) -> Unit, hideable: Boolean) {
    // BottomSheetBehavior.from throws unless the view's layout params carry a BottomSheetBehavior;
    // each call adds another callback and keeps earlier ones.
    val behavior = BottomSheetBehavior.from(this)
    behavior.isHideable = hideable
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged(bottomSheet, newState)

        override fun onSlide(bottomSheet: View, slideOffset: Float) = onSlide(bottomSheet, slideOffset)
    })
}

fun SwitchButton.checkedChanges(): Observable<Boolean> = Observable.create { emitter ->
    setOnCheckedChangeListener { _, isChecked -> emitter.onNext(isChecked) }
    // Only changes after subscription are emitted, not the current state; disposing clears the
    // listener.
    emitter.setCancellable { setOnCheckedChangeListener(null) }
}

// The charts keep their lists newest first: asks for the next (later) page when the list is scrolled to its first
// item, and for the previous (older) page at its last item; an empty list, as while the chart changes, asks for none
fun RecyclerView.addConsumptionPagination(
    checkIsLoading: () -> Boolean,
    noMoreResultsPrevious: () -> Boolean,
    noMoreResultsNext: () -> Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With any other layout manager the listener does nothing.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // When all items fit, both ends are visible and the later page is asked for first; the
            // older page is asked for only once no later page remains.
            if (checkIsLoading() || layoutManager.itemCount == 0) return
            if (layoutManager.findFirstVisibleItemPosition() == 0 && !noMoreResultsNext()) {
                onNext()
            } else if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1 && !noMoreResultsPrevious()) {
                onPrevious()
            }
        }
    })
}

@JvmName("addConsumptionPaginationTo")
fun addConsumptionPagination(
    recyclerView: RecyclerView,
    checkIsLoading: () -> Boolean,
    noMoreResultsPrevious: () -> Boolean,
    noMoreResultsNext: () -> Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit
) = recyclerView.addConsumptionPagination(checkIsLoading, noMoreResultsPrevious, noMoreResultsNext, onPrevious, onNext)

fun WebView.loadOrstedHtml(url: String) {
    // JavaScript and DOM storage stay enabled on this WebView for any later load too.
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    loadUrl(url)
}

/**
 * Null, or any controller that is not a BaseView, gives null.
 */
fun Controller?.toBaseView(): BaseView<*, *>? = this as? BaseView<*, *>

fun Router.hideImportantForAccessibilityOnAllExceptLast() {
    // With three controllers, the first two hide their whole subtree from accessibility and only
    // the top one stays automatic; controllers without a view are skipped.
    val transactions = backstack
    transactions.forEachIndexed { index, transaction ->
        transaction.controller.view?.importantForAccessibility =
            if (index == transactions.lastIndex) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}

fun BaseView<*, *>.showLoadingBar(show: Boolean, type: LoadingType) {
    // Showing needs an attached activity and does nothing without one; hiding ignores type.
    if (show) {
        activity?.let { LoadingManager.showLoading(it, type) }
    } else {
        LoadingManager.hideLoading()
    }
}

@JvmName("showLoadingBarOn")
fun showLoadingBar(baseView: BaseView<*, *>, show: Boolean, type: LoadingType) = baseView.showLoadingBar(show, type)

// Navigation (callers name the same parameters differently; all names are accepted)

fun PublishSubject<Routing>.navigateOnButtonClick(
    label: String? = null,
    target: RoutingTarget? = null,
    url: String? = null,
    id: String? = null,
    bannerSource: String? = null,
    formId: Int? = null,
    title: String? = label,
    routingTarget: RoutingTarget? = target
) {
    // Without a target a URL still opens as a website; with neither, nothing is emitted.
    if (routingTarget == null) {
        url?.let { onNext(Routing.Target(RoutingTarget.WEBSITE, WebsiteData(it))) }
        return
    }
    // Content pages keep id as text; every target not listed turns it into an Int, so "12" becomes
    // 12 and a non-number becomes null.
    val data: Any? = when (routingTarget) {
        RoutingTarget.WEBSITE -> WebsiteData(url)
        RoutingTarget.CONTENT_PAGE -> id
        // A missing formId is sent as 0 and a missing title as empty text.
        RoutingTarget.FORM_PAGE -> FormAction(title.orEmpty(), routingTarget, url, id, formId ?: 0)
        RoutingTarget.PRICE_PAGE -> bannerSource
        else -> id?.toIntOrNull()
    }
    onNext(Routing.Target(routingTarget, data))
}

/**
 * contentId goes in as id and meteringPointId as bannerSource; title and routingTarget then
 * default to label and target.
 */
@JvmName("navigateOnButtonClickWith")
fun navigateOnButtonClick(
    routing: PublishSubject<Routing>,
    label: String?,
    target: RoutingTarget?,
    url: String?,
    id: String? = null,
    contentId: String? = id,
    bannerSource: String? = null,
    meteringPointId: String? = bannerSource,
    formId: Int? = null
) = routing.navigateOnButtonClick(label, target, url, contentId, meteringPointId, formId)

// System

fun Context.canHandleIntent(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null

/**
 * Request code 0 with the same action and intent target gives an equal PendingIntent, so a new
 * alarm replaces the old one and cancel finds it; setAction changes the caller's intent itself.
 */
private fun Context.alarmIntent(action: String, intent: Intent): PendingIntent =
    PendingIntent.getBroadcast(this, 0, intent.setAction(action), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

// Wakes the widget again just after the next hour has started
fun Context.setNextAlarmManager(intent: Intent, action: String) {
    // At 14:35 the alarm is set for 15:01; RTC does not wake a sleeping device and set is inexact,
    // so delivery may come later.
    val nextHour = startOfHour(System.currentTimeMillis()) + TimeUnit.HOURS.toMillis(1) + NEXT_HOUR_FIRST_MINUTES
    (getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC, nextHour, alarmIntent(action, intent))
}

@JvmName("setNextAlarmManagerOn")
fun setNextAlarmManager(context: Context, intent: Intent, action: String) = context.setNextAlarmManager(intent, action)

fun Context.cancelAlarmManager(actionString: String, intentClass: Intent) {
    (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarmIntent(actionString, intentClass))
}

@JvmName("cancelAlarmManagerOn")
fun cancelAlarmManager(context: Context, actionString: String, intentClass: Intent) = context.cancelAlarmManager(actionString, intentClass)

fun Context.updateWidget(providerClass: Class<out AppWidgetProvider>) {
    // The update broadcast carries every id of that provider, so each placed widget of it
    // refreshes.
    val ids = AppWidgetManager.getInstance(this).getAppWidgetIds(ComponentName(this, providerClass))
    sendBroadcast(Intent(this, providerClass).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
}

@JvmName("updateWidgetOn")
fun updateWidget(context: Context, providerClass: Class<out AppWidgetProvider>) = context.updateWidget(providerClass)

/**
 * A failure resumes with null instead of throwing, so callers see only a missing token;
 * suspendCoroutine does not react to cancellation.
 */
suspend fun FirebaseMessaging.getPushToken(): String? = suspendCoroutine { continuation ->
    token.addOnSuccessListener(ExtensionsSamComGoogleAndroidGmsTasksOnSuccessListenerClosure0 { continuation.resume(it as String?) })
        .addOnFailureListener { continuation.resume(null) }
}

// Network

fun Throwable.errorCode(): Int? = (this as? HttpException)?.code()

/**
 * errorBody().string() consumes the body, so it can be read only once; a missing body or bad JSON
 * gives a default AWSErrorResponse.
 */
fun Response<*>.toAWSErrorResponse(): AWSErrorResponse =
    runCatching { Gson().fromJson(errorBody()?.string(), AWSErrorResponse::class.java) }.getOrNull() ?: AWSErrorResponse()

/**
 * Only downstream work moves to the main thread; where upstream runs is unchanged.
 */
fun Completable.doOnAndroidMain(): Completable = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.doOnAndroidMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())
