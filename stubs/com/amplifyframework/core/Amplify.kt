// Stand-in for Amplify's core (hosted AWS Cognito + Pinpoint; not rebuilt): configuration and the Analytics category.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.analytics.AnalyticsEvent
import com.amplifyframework.analytics.AnalyticsProperties

class AmplifyConfiguration private constructor() {
    companion object {
        @JvmStatic fun fromConfigFile(context: Context, configFileResourceId: Int) = AmplifyConfiguration()
    }
}

object Amplify {
    object Analytics {
        val events = mutableListOf<AnalyticsEvent>()
        var globalProperties: AnalyticsProperties? = null
        var userId: String? = null

        fun recordEvent(name: String) = recordEvent(AnalyticsEvent.builder().name(name).build())
        fun recordEvent(event: AnalyticsEvent) {
            // Events only pile up in this list; Amplify would hand them to its analytics plugin
            // for sending.
            events.add(event)
        }
        fun registerGlobalProperties(properties: AnalyticsProperties) {
            globalProperties = properties
        }
        fun identifyUser(userId: String, profile: Any?) {
            this.userId = userId
        }
    }
}
