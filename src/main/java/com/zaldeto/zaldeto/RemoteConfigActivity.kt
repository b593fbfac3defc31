/*
 * Checks Firebase Remote Config every time a subclass activity becomes visible and asks the
 * subclass to show the matching screen. onStart applies the fetch interval and defaults, fetches
 * and activates, then reads the keys below; subclasses decide how the two screens are shown. When
 * maintenance is on, the version check is skipped.
 */
package com.zaldeto.zaldeto

import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zaldeto.zaldeto.screens.maintenancescreen.MaintenanceScreenView

// Reads Remote Config when the activity starts: a required version above this one shows the forced-update dialog,
// maintenance on shows the maintenance screen
abstract class RemoteConfigActivity : AppCompatActivity() {

    /**
     * Remote Config parameter keys; with the defaults set in onStart, a key absent from the server
     * reads as an empty string, 0 or false.
     */
    companion object {
        const val MINIMUM_VERSION_CODE = "minimum_version_code"
        const val MINIMUM_VERSION_TITLE = "minimum_version_title"
        const val MINIMUM_VERSION_MESSAGE = "minimum_version_message"
        const val MINIMUM_VERSION_BUTTON_TEXT = "minimum_version_button_text"
        const val MINIMUM_VERSION_IMAGE_URL = "minimum_version_image_url"
        const val MAINTENANCE_ENABLED = "maintenance_enabled"
        const val MAINTENANCE_TITLE = "maintenance_title"
        const val MAINTENANCE_URL = "maintenance_url"
        const val MAINTENANCE_LOGO_URL = "maintenance_logo_url"
    }

    abstract fun showMinimumVersionDialog(title: String, message: String, buttonText: String, imageUrl: String)

    abstract fun showMaintenanceDialog(maintenanceScreenDetails: MaintenanceScreenView.MaintenanceScreenDetails)

    override fun onStart() {
        super.onStart()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(BuildConfig.REMOTE_CONFIG_CACHE_EXPIRATION_SECONDS)
                .build()
        )
        remoteConfig.setDefaultsAsync(
            mapOf(
                MINIMUM_VERSION_CODE to 0L,
                MINIMUM_VERSION_TITLE to "",
                MINIMUM_VERSION_MESSAGE to "",
                MINIMUM_VERSION_BUTTON_TEXT to "",
                MINIMUM_VERSION_IMAGE_URL to "",
                MAINTENANCE_ENABLED to false,
                MAINTENANCE_TITLE to "",
                MAINTENANCE_URL to "",
                MAINTENANCE_LOGO_URL to ""
            )
        )
        // Passing the activity ties the listener to it, so it is removed once the activity stops.
        // It runs after a failed fetch too, reading whatever values are active.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            if (remoteConfig.getBoolean(MAINTENANCE_ENABLED)) {
                showMaintenanceDialog(
                    MaintenanceScreenView.MaintenanceScreenDetails(
                        remoteConfig.getString(MAINTENANCE_TITLE),
                        remoteConfig.getString(MAINTENANCE_URL),
                        remoteConfig.getString(MAINTENANCE_LOGO_URL)
                    )
                )
            } else if (remoteConfig.getLong(MINIMUM_VERSION_CODE) > BuildConfig.VERSION_CODE) {
                showMinimumVersionDialog(
                    remoteConfig.getString(MINIMUM_VERSION_TITLE),
                    remoteConfig.getString(MINIMUM_VERSION_MESSAGE),
                    remoteConfig.getString(MINIMUM_VERSION_BUTTON_TEXT),
                    remoteConfig.getString(MINIMUM_VERSION_IMAGE_URL)
                )
            }
        }
    }
}
