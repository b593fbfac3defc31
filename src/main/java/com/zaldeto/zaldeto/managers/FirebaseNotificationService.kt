/*
 * Handles Firebase Cloud Messaging callbacks. A new token triggers a fresh upload of device
 * information. A message with a notification payload is shown as a system notification that opens
 * MainActivity. The message's own extras, plus its title and body, are copied into that launch
 * intent. The channel is created on every message before posting, and every notification uses ID
 * 0, so a newer message replaces the one still shown.
 */
package com.zaldeto.zaldeto.managers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FirebaseNotificationService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val deviceInformationManager: DeviceInformationManager by inject()

    // A new push token is registered with the backend like the one sent at start
    override fun onNewToken(token: String) {
        deviceInformationManager.setDeviceInformation()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val intent = Intent(this, MainActivity::class.java).apply {
            // toIntent carries the message's data, so MainActivity receives the same extras the
            // push had.
            putExtras(remoteMessage.toIntent())
        }

        // Data-only messages have no notification part, so no notification is posted for them.
        remoteMessage.notification?.let {
            val title = it.title
            val body = it.body
            intent.putExtra("body", body)
            intent.putExtra("title", title)

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with those of the latest message.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder = NotificationCompat.Builder(this, LocalNotificationManager.CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                        .bigText(body)
                )
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The channel ID also serves as the name users see in system settings.
            val channel = NotificationChannel(
                LocalNotificationManager.CHANNEL_ID,
                LocalNotificationManager.CHANNEL_ID,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // Creating a channel that already exists leaves it unchanged, so repeating this per
            // message is harmless.
            notificationManager.createNotificationChannel(channel)

            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        }
    }
}
