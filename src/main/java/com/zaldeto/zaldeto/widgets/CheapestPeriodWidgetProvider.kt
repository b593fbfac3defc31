/*
 * Keeps a home-screen widget showing cheapest-period price data and refreshes it hourly through a
 * chain of alarms. The base class turns standard widget broadcasts into onUpdate, onEnabled and
 * onDisabled calls, and onReceive routes the hourly action, the cancel action and boot completion.
 * A refresh records the update time in PrefsManager and runs
 * HandleCheapestPeriodWidgetUpdateUseCase. Depending on the result, it fills the views, shows the
 * empty layout or cancels the alarm. The home-screen flag, set in onEnabled and cleared in
 * onDisabled, decides whether hourly and boot broadcasts keep the chain going.
 */
package com.zaldeto.zaldeto.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.zaldeto.zaldeto.R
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
import dk.adaptmobile.amkotlinutil.extensions.getString

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.Calendar

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class CheapestPeriodWidgetProvider : AppWidgetProvider(), KoinComponent {
    /**
     * Injected lazily through Koin, so each is resolved on first use, not when the provider is
     * constructed.
     */
    private val prefsManager: PrefsManager by inject()
    private val trackingManager: TrackingManager by inject()
    private val profileActions: ProfileActions by inject()
    /**
     * The layout built for every RemoteViews update, and the view in it that carries the open-app
     * click.
     */
    private val viewLayout = R.layout.widget_cheapest_period
    private val rootView = R.id.cheapestPeriodWidgetRootView

    companion object {
        /**
         * onReceive matches intents against these custom actions, and the alarm helpers are given
         * the hourly one. REQUEST_CODE is the request code for the click intent.
         */
        const val HOURLY_CHEAPEST_PERIOD_UPDATE_ACTION = "WidgetCheapestPeriodHourlyUpdate"
        const val CHEAPESTPERIOD_CANCEL_WIDGET = "WidgetCheapestPeriodCancelAlarmManager"
        const val REQUEST_CODE = 3
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Goes ahead when at least one of the refresh and access tokens is non-null and non-empty.
        // With both missing, the widget shows the empty layout and no alarm is scheduled.
        if ((prefsManager.refreshToken.isNullOrEmpty() && prefsManager.accessToken.isNullOrEmpty()).not()
        ) {
            updateCheapestPeriodWidget(context)
            scheduleNextAlarmManager(context)
        } else {
            showEmptyView(context)
            return
        }
    }

    /**
     * Called when the first instance of this widget is added; the flag it sets lets handleUpdate
     * and boot handling keep rescheduling.
     */
    override fun onEnabled(context: Context) {
        prefsManager.isCheapestPeriodWidgetOnHomeScreen = true
        trackingManager.setWidgetUserProperty()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class handles the standard widget broadcasts; the when below handles the other
        // actions, and any other action is ignored.
        super.onReceive(context, intent)

        when (intent.action) {
            HOURLY_CHEAPEST_PERIOD_UPDATE_ACTION -> {
                handleUpdate(context)
            }
            CHEAPESTPERIOD_CANCEL_WIDGET -> {
                cancelWidget(context)
            }
            // Occurs when the device has booted.
            Intent.ACTION_BOOT_COMPLETED -> {
                handleUpdateIfOnScreen(context)
            }
        }
    }

    private fun setWidget(
        context: Context,
        cheapestPeriodWidgetHeader: String?,
        cheapestPeriodWidgetFirstValue: String?,
        cheapestPeriodWidgetSecondValue: String?,
        cheapestPeriodWidgetUnit: String?,
        cheapestPeriodWidgetArrow: String?,
        cheapestPeriodWidgetAveragePriceText: String?,
        cheapestPeriodWidgetAveragePriceValue: String?,
        meteringPointId: String?
    ) {

        val appWidgetManager = AppWidgetManager.getInstance(context)

        val remoteViews = RemoteViews(
            context.packageName,
            viewLayout
        )

        // Header Value
        remoteViews.setTextViewText(R.id.cheapestPeriodWidgetHeader, cheapestPeriodWidgetHeader)
        // Unit
        remoteViews.setTextViewText(R.id.cheapestPeriodWidgetUnit, cheapestPeriodWidgetUnit)
        // First Value
        remoteViews.setTextViewText(R.id.cheapestPeriodWidgetFirstValue, cheapestPeriodWidgetFirstValue)
        // Second Value
        remoteViews.setTextViewText(R.id.cheapestPeriodWidgetSecondValue, cheapestPeriodWidgetSecondValue)
        // Arrow
        remoteViews.setTextViewText(R.id.cheapestPeriodWidgetArrow, cheapestPeriodWidgetArrow)
        // Average Price Text
        remoteViews.setTextViewText(R.id.cheapestPeriodWidgetAveragePriceText, cheapestPeriodWidgetAveragePriceText)
        // Average Price Value
        remoteViews.setTextViewText(R.id.cheapestPeriodWidgetAveragePriceValue, cheapestPeriodWidgetAveragePriceValue)

        // OnClick Open App
        with(WidgetManager) { context.onWidgetClick(
            DeepLinkType.PriceFromWidget(meteringPointId),
            IntentType.CheapestPeriod,
            remoteViews,
            rootView,
            REQUEST_CODE
        ) }

        // One RemoteViews is pushed to every instance of this provider, so all placed widgets show
        // the same content.
        val thisWidget = ComponentName(context, CheapestPeriodWidgetProvider::class.java)
        val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        appWidgetManager.updateAppWidget(allWidgetIds, remoteViews)
    }

    private fun handleWidgetUpdate(context: Context, cheapestPeriodWidgetViewData: CheapestPeriodWidgetViewData) {
        // Null first and second values become empty strings; the other fields pass through
        // unchanged.
        setWidget(
            context,
            cheapestPeriodWidgetViewData.header,
            cheapestPeriodWidgetViewData.firstValue ?: "",
            cheapestPeriodWidgetViewData.secondValue ?: "",
            cheapestPeriodWidgetViewData.unit,
            cheapestPeriodWidgetViewData.arrow,
            cheapestPeriodWidgetViewData.priceText,
            cheapestPeriodWidgetViewData.average,
            cheapestPeriodWidgetViewData.meteringPointId
        )
    }

    private fun updateCheapestPeriodWidget(context: Context) {
        // Recorded before the request, so an Error or UnAuthorized result still counts as an
        // update for the time check in handleUpdate.
        prefsManager.widgetCheapestPeriodLastUpdated = System.currentTimeMillis()

        // Success fills the views and Error falls back to the empty layout. UnAuthorized also
        // cancels the hourly alarm, so no further refreshes run.
        HandleCheapestPeriodWidgetUpdateUseCase(prefsManager, profileActions).invoke()
            .doOnAndroidMain()
            .subscribeBy(
                onSuccess = {
                    when (it) {
                        is HandleCheapestPeriodWidgetUpdateUseCase.UseCaseResult.Success -> {
                            handleWidgetUpdate(context, it.cheapestPeriodWidgetViewData)
                        }
                        is HandleCheapestPeriodWidgetUpdateUseCase.UseCaseResult.Error -> {
                            showEmptyView(context)
                        }
                        is HandleCheapestPeriodWidgetUpdateUseCase.UseCaseResult.UnAuthorized -> {
                            cancelWidget(context)
                        }
                    }
                }
            )
    }

    private fun scheduleNextAlarmManager(context: Context) {
        // handleUpdate answers the hourly action and schedules again, which keeps the hourly chain
        // going.
        context.setNextAlarmManager(
            Intent(context, CheapestPeriodWidgetProvider::class.java),
            HOURLY_CHEAPEST_PERIOD_UPDATE_ACTION
        )
    }

    private fun showEmptyView(context: Context) {
        // Fills every text view from the empty-view string resources and gives the click deep link
        // an empty metering point id.
        setWidget(
            context,
            R.string.emptyViewCheapestPeriodWidgetHeader.getString(context) ?: "",
            R.string.emptyViewCheapestPeriodWidgetFirstValue.getString(context) ?: "",
            R.string.emptyViewCheapestPeriodWidgetSecondValue.getString(context) ?: "",
            R.string.emptyViewCheapestPeriodWidgetUnit.getString(context) ?: "",
            R.string.emptyViewCheapestPeriodWidgetArrow.getString(context) ?: "",
            R.string.emptyViewCheapestPeriodWidgetAveragePriceText.getString(context) ?: "",
            R.string.emptyViewCheapestPeriodWidgetAveragePriceValue.getString(context) ?: "",
            ""
        )
    }

    private fun cancelWidget(context: Context) {
        context.cancelAlarmManager(
            HOURLY_CHEAPEST_PERIOD_UPDATE_ACTION,
            Intent(context, CheapestPeriodWidgetProvider::class.java)
        )
        // With the alarm cancelled, the widget stays on the empty layout until onUpdate refreshes
        // it.
        showEmptyView(context)
    }

    private fun handleUpdate(context: Context) {
        logUpdateTime()

        // A refresh runs only when the stored update time passes isBeyondNextHourFirstMinutes.
        // Otherwise the alarm is only rescheduled while the widget is flagged as on the home
        // screen, and cancelled once it is not, which ends the chain.
        if (prefsManager.widgetCheapestPeriodLastUpdated.isBeyondNextHourFirstMinutes()) {
            scheduleNextAlarmManager(context)
            updateCheapestPeriodWidget(context)
        } else {
            when (prefsManager.isCheapestPeriodWidgetOnHomeScreen) {
                true -> {
                    scheduleNextAlarmManager(context)
                }
                false -> {
                    context.cancelAlarmManager(
                        HOURLY_CHEAPEST_PERIOD_UPDATE_ACTION,
                        Intent(context, CheapestPeriodWidgetProvider::class.java)
                    )
                }
            }
        }
    }

    private fun handleUpdateIfOnScreen(context: Context) {
        // Alarms do not survive a reboot, so the chain is restarted here, but only when a widget
        // was on the home screen.
        when (prefsManager.isCheapestPeriodWidgetOnHomeScreen) {
            true -> {
                scheduleNextAlarmManager(context)
                updateCheapestPeriodWidget(context)
                logUpdateTime()
            }
            false -> {}
        }
    }

    private fun logUpdateTime() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // Minutes are not zero-padded, so 9:05 is logged as "9: 5".
        Timber.d("WIDGET LOG: CHEAPEST PERIOD UPDATE: $hour: $minute")
    }

    override fun onDisabled(context: Context) {
        // Called when the last instance is removed. Cancelling the alarm and clearing the flag
        // stop later hourly or boot broadcasts from rescheduling.
        super.onDisabled(context)
        context.cancelAlarmManager(
            HOURLY_CHEAPEST_PERIOD_UPDATE_ACTION,
            Intent(context, CheapestPeriodWidgetProvider::class.java)
        )
        prefsManager.isCheapestPeriodWidgetOnHomeScreen = false
        trackingManager.setWidgetUserProperty()
        Timber.d("WIDGET LOG: CHEAPESTPERIOD WIDGET ALARMMANAGER CANCELED")
    }
}
