package com.zaldeto.zaldeto.managers

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.zaldeto.zaldeto.database.AppDatabase

import kotlinx.parcelize.Parcelize

import java.util.Date

class LocalNotificationManager(
    val context: Context,
    private val database: AppDatabase
) {

    val intent = Intent(context, LocalNotificationReceiver::class.java)

    suspend fun scheduleLocalNotification(startDate: Date, title: String, body: String) {}

    suspend fun cancelLocalNotification(id: Int) {}

    companion object {
        const val GMT_TIME_ZONE = "GMT"
        const val NOTIFICATION_PARCELABLE_KEY = "notification"
        const val CHANNEL_ID = "Andel"
        const val BUNDLE_KEY = "bundle"
    }

    @Parcelize
    data class LocalNotification(
        val title: String,
        val body: String,
        val requestCode: Int
    ) : Parcelable
}
