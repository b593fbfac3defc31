/*
 * Two screen tests on the CO2 tab. One opens the tab and its climate-friendly explanation. The
 * other plans a washing-machine run through the choose-time and result pages, then fires the
 * single alarm that scheduling set and reads the notification it posts. The alarm and notification
 * both come from Robolectric shadows of AlarmManager and NotificationManager.
 */
package com.zaldeto.zaldeto.screens.saveco2

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.ScreenTest
import com.zaldeto.zaldeto.screens.explanationbottomsheet.ExplanationView
import com.zaldeto.zaldeto.screens.saveco2choosetime.SaveCO2ChooseTimeView
import com.zaldeto.zaldeto.screens.saveco2result.SaveCO2ResultView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.ZoneOffset

// The CO2 tab with its forecast, and "what is climate friendly"; planning an appliance run
class SaveCo2Test : ScreenTest() {

    @Test
    fun co2TabShowsTheForecastAndExplainsClimateFriendly() {
        val activity = loggedIn()
        tapView(activity, R.id.saveCO2)
        waitForShown<SaveCo2View>(activity)
        see(activity, "Vis pris")
        activity.findViewById<View>(R.id.explanationButton).performClick()
        waitForShown<ExplanationView>(activity)
        see(activity, "Klimavenlig strøm")
    }

    @Test
    fun plannedRunSetsAReminderThatShowsItsNotification() {
        val activity = openCo2Appliances()
        // The best-times action in the Vaskemaskine row must be visible before it is clicked.
        val bestTimes = inRowOf(activity, "Vaskemaskine", R.id.saveCO2ItemEnergyActivityActionButtonWrapper)
        assertEquals(View.VISIBLE, bestTimes.visibility)
        bestTimes.performClick()
        waitForShown<SaveCO2ChooseTimeView>(activity)
        // finishPageLoads is called on every poll until the see-more button exists.
        waitUntil { finishPageLoads(activity); activity.findViewById<View>(R.id.saveCO2ChooseTimePeriodSeeMoreButton) != null }
        activity.findViewById<View>(R.id.saveCO2ChooseTimePeriodSeeMoreButton).performClick()
        waitForShown<SaveCO2ResultView>(activity)
        see(activity, "Godt valg")
        activity.findViewById<View>(R.id.saveCO2ResultScheduleButton).performClick()

        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        waitUntil { alarms.scheduledAlarms.isNotEmpty() }
        // Exactly one alarm must be scheduled, and it must trigger in the future.
        val alarm = alarms.scheduledAlarms.single()
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())
        alarms.fireAlarm(alarm)
        // Idling the main looper lets the fired alarm's work post its notification before the
        // notification manager is read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Vaskemaskine", shown.single().extras.getString("android.title"))
        // the reminder names the grams saved (below nought when the present hour is the greener one) and the clock hour
        // of the planned start (the stand-in's time zone)
        val start = Instant.ofEpochMilli(alarm.triggerAtMs).atZone(ZoneOffset.UTC)
        val text = shown.single().extras.getCharSequence("android.text").toString()
        // The expected hour is the trigger time read in UTC, so an alarm at 14:00 UTC must read
        // "kl. 14:00".
        assertTrue(text, Regex("-?\\d+ g CO2 sparet kl. %02d:00".format(start.hour)).matches(text))
    }
}
