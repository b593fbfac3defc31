// Stand-in for Firebase Cloud Messaging's RemoteMessage (hosted service): a data map and an optional notification.
package com.google.firebase.messaging

import android.content.Intent

class RemoteMessage(val data: Map<String, String> = emptyMap(), val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)

    fun toIntent(): Intent = Intent().apply { this@RemoteMessage.data.forEach { (key, value) -> putExtra(key, value) } }
}
