/*
 * Tracks the activity that was most recently created, started or resumed. It does this by
 * registering lifecycle callbacks on the application when it is constructed. Pause, stop and
 * save-state events leave the reference alone.
 */
package com.zaldeto.zaldeto.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zaldeto.zaldeto.MainActivity

class ActivityProvider(application: Application) {

    /**
     * Null until the first lifecycle callback fires, and again after a MainActivity is destroyed.
     */
    var activeActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityResumed(activity: Activity) {
                activeActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                //noop
            }

            override fun onActivityStarted(activity: Activity) {
                activeActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only a destroyed MainActivity clears the reference; when any other activity is
                // destroyed, the current value is kept as it is.
                activeActivity = if (activity is MainActivity) null else activeActivity
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                //noop
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activeActivity = activity
            }

        })
    }
}
