// Stand-in for the hosted Firebase Remote Config service: values come from the defaults, or from setValue (for tests).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }
        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, Any>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        defaults.putAll(values)
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /**
     * Fetches nothing and always reports true, whereas the real call contacts the server; setValue
     * changes take effect at once.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = (values[key] ?: defaults[key])?.toString() ?: ""
    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L
    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    companion object {
        private val instance = FirebaseRemoteConfig()
        private val values = mutableMapOf<String, Any>()
        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
        @JvmStatic fun setValue(key: String, value: Any) {
            values[key] = value
        }
    }
}
