/*
 * Renders a home-screen widget showing a green-energy value. On update, boot or its own alarm
 * broadcast, it either shows a placeholder or runs HandleGreenEnergyWidgetUpdateUseCase and
 * schedules the next alarm, which is aimed back at this provider. Use case results reach
 * setWidget, which fills the four text fields and the click target and pushes them to every
 * instance of this provider. prefsManager holds the shared state: the on-home-screen flag and the
 * last-updated time decide whether alarms are re-armed or cancelled.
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

class GreenEnergyWidgetProvider : AppWidgetProvider(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, because the system creates this receiver and passes
     * no constructor arguments.
     */
    private val prefsManager: PrefsManager by inject()
    private val trackingManager: TrackingManager by inject()
    private val permissionManager: PermissionManager by inject()

    private val profileActions: ProfileActions by inject()

    private val viewLayout = R.layout.widget_greenenergy
    private val rootView = R.id.greenEnergyWidgetRootView

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The placeholder is shown only when both tokens are null or empty. With refreshToken ""
        // and accessToken "abc", the update path runs.
        if ((prefsManager.refreshToken == null || prefsManager.refreshToken.isNullOrEmpty()) && (prefsManager.accessToken == null || prefsManager.accessToken.isNullOrEmpty())) {
            showEmptyView(context)
        } else {
            updateGreenEnergyWidget(context)
            // The use case result arrives asynchronously, so the next alarm is already scheduled
            // before the widget shows new data.
            scheduleNextAlarmManager(context)
        }
    }

    override fun onEnabled(context: Context) {
        // Runs when the first instance is placed. handleUpdate and boot handling read this flag to
        // decide whether the alarm chain should continue.
        prefsManager.isGreenEnergyWidgetOnHomeScreen = true
        trackingManager.setWidgetUserProperty()
    }

    private fun scheduleNextAlarmManager(context: Context) {
        val intent = Intent(context, GreenEnergyWidgetProvider::class.java)
        setNextAlarmManager(context, intent, HOURLY_GREENENERGY_UPDATE_ACTION)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled and onDisabled.
        // Only the three custom cases below are handled here, and other actions fall through.
        super.onReceive(context, intent)
        when (intent.action) {
            // AlarmManager alarms do not survive a reboot, so the chain is restarted here, but
            // only if a widget is still on the home screen.
            Intent.ACTION_BOOT_COMPLETED -> {
                handleUpdateIfOnScreen(context)
            }

            HOURLY_GREENENERGY_UPDATE_ACTION -> {
                handleUpdate(context)
            }

            GREENENERGY_CANCEL_WIDGET -> {
                cancelWidget(context)
            }
        }
    }

    private fun handleUpdate(context: Context) {
        logUpdateTime()
        // New data is fetched only when isBeyondNextHourFirstMinutes accepts the stored
        // last-update time. Otherwise the two branches below only keep or stop the alarm chain.
        if (isBeyondNextHourFirstMinutes(prefsManager.widgetGreenEnergyLastUpdated)) {
            scheduleNextAlarmManager(context)
            updateGreenEnergyWidget(context)
        } else if (!prefsManager.isGreenEnergyWidgetOnHomeScreen) {
            cancelAlarmManager(
                context = context,
                actionString = HOURLY_GREENENERGY_UPDATE_ACTION,
                intentClass = Intent(context, GreenEnergyWidgetProvider::class.java)
            )
        } else {
            // The data is fresh and the widget is still shown, so the alarm is only re-armed to
            // keep the chain going.
            scheduleNextAlarmManager(context)
        }
    }

    private fun handleUpdateIfOnScreen(context: Context) {
        if (prefsManager.isGreenEnergyWidgetOnHomeScreen) {
            scheduleNextAlarmManager(context)
            updateGreenEnergyWidget(context)
            logUpdateTime()
        }
    }

    private fun logUpdateTime() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // Skips building the log string when no Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.d("WIDGET LOG: GREENENERGY UPDATE: $hour: $minute")
        }
    }

    /**
     * Runs when the last instance is removed. The cancel uses the same action and target class as
     * scheduleNextAlarmManager, so it refers to the alarm that was scheduled.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        cancelAlarmManager(
            context = context,
            actionString = HOURLY_GREENENERGY_UPDATE_ACTION,
            intentClass = Intent(context, GreenEnergyWidgetProvider::class.java)
        )
        prefsManager.isGreenEnergyWidgetOnHomeScreen = false
        trackingManager.setWidgetUserProperty()
        if (Timber.treeCount() > 0) {
            Timber.d("WIDGET LOG: GREENENERGY WIDGET ALARMMANAGER CANCELED")
        }
    }

    //Updates last updated sharedpreference and call the HandleGreenEnergyWidgetUpdateUseCase
    private fun updateGreenEnergyWidget(context: Context) {
        // The time is stored before the use case runs, so an Error or UnAuthorized result still
        // counts as an update for the freshness check in handleUpdate.
        prefsManager.widgetGreenEnergyLastUpdated = System.currentTimeMillis()
        HandleGreenEnergyWidgetUpdateUseCase(
            permissionManager = permissionManager,
            profileActions = profileActions
        ).invoke()
            .doOnAndroidMain()
            .subscribeBy {
                // Success renders the data. Error shows the placeholder but keeps the alarm, so a
                // later run can retry. UnAuthorized also cancels the alarm, through cancelWidget.
                when (it) {
                    is HandleGreenEnergyWidgetUpdateUseCase.UseCaseResult.Success -> handleWidgetUpdate(
                        context,
                        it
                    )

                    is HandleGreenEnergyWidgetUpdateUseCase.UseCaseResult.Error -> {
                        showEmptyView(context)
                    }

                    is HandleGreenEnergyWidgetUpdateUseCase.UseCaseResult.UnAuthorized -> {
                        cancelWidget(context)
                    }
                }
            }
    }

    private fun cancelWidget(context: Context) {
        cancelAlarmManager(
            context = context,
            actionString = HOURLY_GREENENERGY_UPDATE_ACTION,
            intentClass = Intent(context, GreenEnergyWidgetProvider::class.java)
        )
        // After the alarm is cancelled the widget shows the placeholder, so stale numbers do not
        // stay visible.
        showEmptyView(context)
    }

    private fun handleWidgetUpdate(
        context: Context,
        it: HandleGreenEnergyWidgetUpdateUseCase.UseCaseResult.Success
    ) {
        if (Timber.treeCount() > 0) {
            Timber.e("GreenEnergyHeader: ${it.greenEnergyWidgetViewData.header}")
        }
        setWidget(
            context,
            it.greenEnergyWidgetViewData.header,
            it.greenEnergyWidgetViewData.timeSlot,
            it.greenEnergyWidgetViewData.value,
            it.greenEnergyWidgetViewData.unit
        )
    }

    /**
     * These texts match what GreenEnergyWidgetViewData produces when energyDistribution is null.
     */
    private fun showEmptyView(context: Context) {
        setWidget(
            context,
            "Klimavenlig strøm",
            "",
            "-",
            ""
        )
    }

    private fun setWidget(
        context: Context,
        greenEnergyWidgetHeader: String?,
        greenEnergyWidgetTimeSlot: String?,
        greenEnergyWidgetValue: String?,
        greenEnergyWidgetUnit: String?
    ) {
        // The widget is always redrawn from scratch. Null arguments go straight into
        // setTextViewText.
        val widgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, viewLayout).apply {
            setTextViewText(R.id.greenEnergyWidgetHeader, greenEnergyWidgetHeader)
            setTextViewText(R.id.greenEnergyWidgetTimeSlot, greenEnergyWidgetTimeSlot)
            setTextViewText(R.id.greenEnergyWidgetValue, greenEnergyWidgetValue)
            setTextViewText(R.id.greenEnergyWidgetUnit, greenEnergyWidgetUnit)

            // WidgetManager's onWidgetClick extension receives the daily green-energy deep link,
            // the intent type, these views, the root view id and REQUEST_CODE.
            with(WidgetManager) { context.onWidgetClick(
                DeepLinkType.DailyGreenEnergy(),
                IntentType.GreenEnergy,
                this@apply,
                rootView,
                REQUEST_CODE
            ) }
        }

        // Updates every instance of this provider, not only the ids passed to onUpdate.
        widgetManager.updateAppWidget(
            widgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    GreenEnergyWidgetProvider::class.java
                )
            ),
            views
        )
    }

    companion object {
        /**
         * The request code passed to onWidgetClick for this widget's click target.
         */
        const val REQUEST_CODE = 2
        /**
         * The same string has to be used when scheduling, when cancelling and in onReceive,
         * otherwise alarms are not matched or not handled.
         */
        const val HOURLY_GREENENERGY_UPDATE_ACTION = "WidgetGreenEnergyHourlyUpdate"
        const val GREENENERGY_CANCEL_WIDGET = "WidgetGreenEnergyCancelAlarmManager"
    }
}
