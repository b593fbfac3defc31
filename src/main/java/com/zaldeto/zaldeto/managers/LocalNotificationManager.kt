/*
 * Schedules and cancels reminder notifications with AlarmManager. Each reminder is stored in the
 * database first, and its generated row ID doubles as the PendingIntent request code. When the
 * alarm fires, a broadcast reaches LocalNotificationReceiver with a bundle holding a parcelled
 * LocalNotification. Cancelling rebuilds a matching PendingIntent from that same ID and deletes
 * the row. CHANNEL_ID is also the channel FirebaseNotificationService posts to.
 */
package com.zaldeto.zaldeto.managers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.database.entities.LocalNotificationItem

import kotlinx.parcelize.Parcelize

import java.util.Date

class LocalNotificationManager(
    val context: Context,
    private val database: AppDatabase
) {

    /**
     * A template intent. Scheduling copies it before adding extras, and cancelling uses it as is,
     * which still matches because intent matching ignores extras.
     */
    val intent = Intent(context, LocalNotificationReceiver::class.java)

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Keeps the reminder in the database and sets an alarm that makes LocalNotificationReceiver show it at startDate
    suspend fun scheduleLocalNotification(startDate: Date, title: String, body: String) {
        // The Long row ID is narrowed with toInt to serve as the request code.
        val requestCode = database.localNotification().insert(LocalNotificationItem(title = title, date = startDate)).toInt()
        val bundle = Bundle().apply { putParcelable(NOTIFICATION_PARCELABLE_KEY, LocalNotification(title, body, requestCode)) }
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, Intent(intent).putExtra(BUNDLE_KEY, bundle),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // set is inexact on current Android, so delivery may be delayed, for example in Doze.
        alarmManager.set(AlarmManager.RTC_WAKEUP, startDate.time, pendingIntent)
    }

    suspend fun cancelLocalNotification(id: Int) {
        // FLAG_NO_CREATE yields null when no matching alarm exists, and the row is deleted either
        // way.
        PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
            ?.let { alarmManager.cancel(it) }
        database.localNotification().delete(id)
    }

    companion object {
        const val GMT_TIME_ZONE = "GMT"
        const val NOTIFICATION_PARCELABLE_KEY = "notification"
        const val CHANNEL_ID = "Andel"
        const val BUNDLE_KEY = "bundle"
    }

    /**
     * Parcelize generates the Parcelable code, so the object can travel inside the broadcast
     * bundle.
     */
    @Parcelize
    data class LocalNotification(
        val title: String,
        val body: String,
        val requestCode: Int
    ) : Parcelable
}
