/*
 * Schedules two reminders through LocalNotificationManager, then walks from the profile menu
 * through settings to the reminders entry to see both listed with their time. Cancelling one row
 * is checked in three places: the Room table, the list adapter and the Robolectric alarm shadow.
 * The alarm count taken before the screen opens is the baseline.
 */
package com.zaldeto.zaldeto.screens.localpushsettings

import android.app.AlarmManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.managers.LocalNotificationManager
import com.zaldeto.zaldeto.screens.profile.ProfileView
import com.zaldeto.zaldeto.screens.profilesettings.ProfileSettingsView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The reminders kept in Room, listed from the app settings; cancelling one drops it and its alarm
class LocalPushSettingsTest : AppTest() {

    private fun openReminders(): MainActivity {
        val activity = openProfileMenu()
        waitForScreen<ProfileView>(activity).view!!.findViewById<View>(R.id.profileSettingsButton).performClick()
        waitForScreen<ProfileSettingsView>(activity)
        // Waits for the entry's label; the click then goes to its parent row, not the text itself.
        waitUntil { find(top(activity)!!.view!!, "Påmindelser") != null }
        (find(top(activity)!!.view!!, "Påmindelser")!!.parent as View).performClick()
        waitForScreen<LocalPushSettingsView>(activity)
        return activity
    }

    @Test
    fun remindersAreListedAndCancellingOneDropsItAndItsAlarm() {
        // 3_600_000 ms puts both reminders one hour ahead, so they stay pending while the screen
        // is checked.
        val at = Date(System.currentTimeMillis() + 3_600_000)
        val manager = get<LocalNotificationManager>(LocalNotificationManager::class.java)
        runBlocking {
            manager.scheduleLocalNotification(at, "Start vaskemaskinen", "Strømmen er grønnest nu")
            manager.scheduleLocalNotification(at, "Start opvaskeren", "Strømmen er grønnest nu")
        }
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        // Counted after scheduling, so the final assert expects exactly one alarm fewer.
        val scheduled = alarms.scheduledAlarms.size

        val activity = openReminders()
        waitForText(activity, "Start vaskemaskinen")
        waitForText(activity, "Start opvaskeren")
        // Formatted with the device's default locale, as the list must show it for the text to
        // match.
        waitForText(activity, SimpleDateFormat("HH:mm", Locale.getDefault()).format(at))

        val row = find(top(activity)!!.view!!, "Start vaskemaskinen")!!.parent as View
        row.findViewById<View>(R.id.cancel_button).performClick()
        // The table is read in a blocking call until only the other reminder's title remains.
        waitUntil { runBlocking { get<AppDatabase>(AppDatabase::class.java).localNotification().getAll().map { it.title } } == listOf("Start opvaskeren") }
        // The list's remove animation fades the row out (CustomListAnimator leaves it at alpha 0)
        val list = top(activity)!!.view!!.findViewById<RecyclerView>(R.id.notificationRecyclerView)
        waitUntil { list.adapter!!.itemCount == 1 }
        // Passes once the row is gone from the tree or sits at alpha 0; a null from find counts as
        // gone.
        waitUntil { find(list, "Start vaskemaskinen")?.let { (it.parent as View).alpha == 0f } ?: true }
        assertEquals(scheduled - 1, alarms.scheduledAlarms.size)
    }
}
