/*
 * Makes a tap on a widget's root view open MainActivity, passing the deep-link target and intent
 * type as parcelable extras.
 */
package com.zaldeto.zaldeto.managers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.model.IntentType

class WidgetManager {
    companion object {
        /**
         * Same text as the literal key used for the deep-link extra below.
         */
        const val PAGE = "page"

        /**
         * This only sets the click handler on remoteViews, so the caller must still push the views
         * to the widget.
         */
        fun Context.onWidgetClick(
            deepLinkType: DeepLinkType,
            intentType: IntentType,
            remoteViews: RemoteViews,
            rootView: Int,
            requestCode: Int
        ) {
            val intent = Intent(this, MainActivity::class.java)

            val bundle = Bundle().apply {
                putParcelable("page", deepLinkType)
                putParcelable("WidgetIntentKey", intentType)
            }
            intent.putExtras(bundle)

            // PendingIntent equality ignores extras, so two clicks with the same requestCode would
            // share one PendingIntent and keep the first extras.
            remoteViews.setOnClickPendingIntent(
                rootView,
                PendingIntent.getActivity(
                    this,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }
}
