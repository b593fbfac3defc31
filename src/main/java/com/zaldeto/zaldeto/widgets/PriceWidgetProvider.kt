/*
 * Keeps a home-screen widget showing the current electricity price up to date, using system widget
 * broadcasts plus an alarm whose intent comes back into onReceive with HOURLY_PRICE_UPDATE_ACTION.
 * Each refresh stamps the time in PrefsManager and runs HandlePriceWidgetUpdateUseCase. Its result
 * either draws view data, shows a placeholder, or cancels the alarm. The isPriceWidgetOnHomeScreen
 * flag, set in onEnabled and cleared in onDisabled, decides whether alarm and boot broadcasts keep
 * the chain going.
 */
package com.zaldeto.zaldeto.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingManager
import com.zaldeto.zaldeto.managers.WidgetManager
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.model.IntentType
import com.zaldeto.zaldeto.store.profile.ProfileActions
import com.zaldeto.zaldeto.util.cancelAlarmManager
import com.zaldeto.zaldeto.util.isBeyondNextHourFirstMinutes
import com.zaldeto.zaldeto.util.setNextAlarmManager
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PriceWidgetProvider : AppWidgetProvider(), KoinComponent {

    private val prefsManager: PrefsManager by inject()
    private val trackingManager: TrackingManager by inject()
    private val permissionManager: PermissionManager by inject()
    private val profileActions: ProfileActions by inject()
    private val viewLayout = R.layout.widget_price
    private val rootView = R.id.priceWidgetRootView

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // With neither token stored there is nothing to fetch, so the placeholder is drawn and no
        // alarm is scheduled. Updates resume only on a later onUpdate or boot broadcast.
        if (prefsManager.refreshToken.isNullOrEmpty() && prefsManager.accessToken.isNullOrEmpty()) {
            showEmptyView(context)
            return
        }
        updatePriceWidget(context)
        scheduleNextAlarmManager(context)
    }

    /**
     * onEnabled runs when the first instance is placed; the flag lets the alarm and boot paths
     * know a widget exists.
     */
    override fun onEnabled(context: Context) {
        prefsManager.isPriceWidgetOnHomeScreen = true
        trackingManager.setWidgetUserProperty()
    }

    private fun scheduleNextAlarmManager(context: Context) =
        setNextAlarmManager(context, Intent(context, PriceWidgetProvider::class.java), HOURLY_PRICE_UPDATE_ACTION)

    override fun onReceive(context: Context, intent: Intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled and onDisabled;
        // the custom actions and boot are matched afterwards, and other actions do nothing more.
        super.onReceive(context, intent)
        when (intent.action) {
            HOURLY_PRICE_UPDATE_ACTION -> handleUpdate(context)
            PRICE_CANCEL_WIDGET_ACTION -> cancelWidget(context)
            Intent.ACTION_BOOT_COMPLETED -> handleUpdateIfOnScreen(context)
        }
    }

    /**
     * On an alarm tick, a fetch happens only when isBeyondNextHourFirstMinutes accepts the
     * last-update stamp, without checking the home-screen flag. Otherwise the alarm is dropped if
     * the widget is gone, or just rescheduled.
     */
    private fun handleUpdate(context: Context) {
        logUpdateTime()
        if (isBeyondNextHourFirstMinutes(prefsManager.widgetPriceLastUpdated)) {
            scheduleNextAlarmManager(context)
            updatePriceWidget(context)
            return
        }
        if (!prefsManager.isPriceWidgetOnHomeScreen) {
            cancelAlarmManager(context, HOURLY_PRICE_UPDATE_ACTION, Intent(context, PriceWidgetProvider::class.java))
            return
        }
        scheduleNextAlarmManager(context)
    }

    /**
     * Alarms do not survive a reboot, so the chain is restarted only for a widget still placed.
     */
    private fun handleUpdateIfOnScreen(context: Context) {
        if (prefsManager.isPriceWidgetOnHomeScreen) {
            scheduleNextAlarmManager(context)
            updatePriceWidget(context)
            logUpdateTime()
        }
    }

    private fun logUpdateTime() {
        val calendar: Calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        if (Timber.treeCount() > 0) Timber.d("WIDGET LOG: PRICE UPDATE: $hour: $minute")
    }

    /**
     * onDisabled runs when the last instance is removed; clearing the flag stops later ticks and
     * boots from rescheduling.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        cancelAlarmManager(context, HOURLY_PRICE_UPDATE_ACTION, Intent(context, PriceWidgetProvider::class.java))
        if (Timber.treeCount() > 0) Timber.d("WIDGET LOG: PRICE ALARM MANAGER CANCELLED")
        prefsManager.isPriceWidgetOnHomeScreen = false
        trackingManager.setWidgetUserProperty()
    }

    companion object {
        const val REQUEST_CODE = 1
        const val HOURLY_PRICE_UPDATE_ACTION = "WidgetPriceHourlyUpdate"
        const val PRICE_CANCEL_WIDGET_ACTION = "WidgetPriceCancelAlarmManager"
    }

    private fun updatePriceWidget(context: Context) {
        // The stamp is written before the async result arrives, so a failed or unauthorized fetch
        // still counts as the last update.
        prefsManager.widgetPriceLastUpdated = System.currentTimeMillis()
        // Success draws the view data, Error shows the placeholder, and UnAuthorized also cancels
        // the alarm.
        HandlePriceWidgetUpdateUseCase(prefsManager, permissionManager, profileActions).invoke().doOnAndroidMain()
            .subscribeBy(onSuccess = {
                when (it) {
                    is HandlePriceWidgetUpdateUseCase.UseCaseResult.Success -> handleWidgetUpdate(context, it.priceWidgetViewData)
                    is HandlePriceWidgetUpdateUseCase.UseCaseResult.Error -> showEmptyView(context)
                    is HandlePriceWidgetUpdateUseCase.UseCaseResult.UnAuthorized -> cancelWidget(context)
                }
            })
    }

    /**
     * Also reached from the cancel broadcast; isPriceWidgetOnHomeScreen stays set.
     */
    private fun cancelWidget(context: Context) {
        cancelAlarmManager(context, HOURLY_PRICE_UPDATE_ACTION, Intent(context, PriceWidgetProvider::class.java))
        showEmptyView(context)
    }

    private fun handleWidgetUpdate(context: Context, priceWidgetViewData: PriceWidgetViewData) {
        setWidget(context, priceWidgetViewData.header, priceWidgetViewData.timeSlot, priceWidgetViewData.value, priceWidgetViewData.unit, priceWidgetViewData.meteringPointId)
    }

    /**
     * The placeholder's empty metering point ID still goes into the tap deep link.
     */
    private fun showEmptyView(context: Context) = setWidget(context, "Prisen for 1 kwh", "", "-", "", "")

    private fun setWidget(context: Context, header: String, timeSlot: String, value: String, unit: String, meteringPointId: String?) {
        val manager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, viewLayout).apply {
            setTextViewText(R.id.priceWidgetHeader, header)
            setTextViewText(R.id.priceWidgetTimeSlot, timeSlot)
            setTextViewText(R.id.priceWidgetValue, value)
            setTextViewText(R.id.priceWidgetUnit, unit)

            // Tapping the root view opens the price deep link for this metering point, which may
            // be empty or null.
            with(WidgetManager) { context.onWidgetClick(DeepLinkType.PriceFromWidget(meteringPointId), IntentType.Price, this@apply, rootView, REQUEST_CODE) }
        }
        // IDs come from the provider's ComponentName, so every placed instance gets identical
        // views.
        manager.updateAppWidget(manager.getAppWidgetIds(ComponentName(context, PriceWidgetProvider::class.java)), views)
    }
}
