/*
 * Shows a local notification when a broadcast carries a LocalNotification parcelable in its bundle
 * extra. It posts a tap-to-open notification and makes sure the channel exists before posting.
 */
package com.zaldeto.zaldeto.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zaldeto.zaldeto.R

class LocalNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // If the bundle or the parcelable is absent, the broadcast is ignored and nothing is
        // shown.
        val notification = intent.getBundleExtra(LocalNotificationManager.BUNDLE_KEY)
            ?.getParcelable<LocalNotificationManager.LocalNotification>(LocalNotificationManager.NOTIFICATION_PARCELABLE_KEY)
            ?: return

        // The notification's requestCode keeps pending intents of different notifications apart.
        // FLAG_UPDATE_CURRENT refreshes one that already has the same code. The intent opens the
        // app's launch activity.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notification.requestCode,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, LocalNotificationManager.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists with the same values does nothing, so calling
        // this on every broadcast is harmless. The channel ID also serves as its visible name.
        notificationManager.createNotificationChannel(
            NotificationChannel(LocalNotificationManager.CHANNEL_ID, LocalNotificationManager.CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
        )
        // The requestCode is also the notification ID, so a second notification with the same code
        // replaces the first one on screen.
        notificationManager.notify(notification.requestCode, builder.build())
    }
}
