/*
 * Checks what the app posts to api/device-information. After login and launch it sends the push
 * token, device id and platform. With nobody logged in it sends nothing carrying the logged-out
 * token. A rotated token is reported through the notification service's onNewToken. sent() reads
 * the body the backend kept for that path, or null if there is none.
 */
package com.zaldeto.zaldeto.managers

import com.google.firebase.messaging.FirebaseMessaging
import com.zaldeto.zaldeto.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric

// The device and its push token are registered with the backend
class DeviceInformationTest : AppTest() {

    private fun sent() = backend.kept("api/device-information")

    @After
    fun resetToken() {
        // pushToken is set on the class and read by every test, so it is reset after each one.
        FirebaseMessaging.pushToken = "stand-in-push-token"
    }

    @Test
    fun startRegistersTheDeviceAndItsPushToken() {
        FirebaseMessaging.pushToken = "token-at-start"
        logIn()
        launch()
        waitUntil { sent()?.get("pushToken")?.asString == "token-at-start" }
        assertEquals("0123456789abcdef", sent()!!["deviceId"].asString)
        assertEquals("Android", sent()!!["platform"].asString)
    }

    @Test
    fun nothingIsSentWhenNobodyIsLoggedIn() {
        FirebaseMessaging.pushToken = "token-logged-out"
        val activity = launch().get()
        waitForText(activity, "Log ind")
        Thread.sleep(500)
        waitUntil { true }
        assertNotEquals("token-logged-out", sent()?.get("pushToken")?.asString)
    }

    @Test
    fun aNewPushTokenIsReported() {
        logIn()
        FirebaseMessaging.pushToken = "rotated-token"
        // onNewToken is called directly, with the same token that pushToken now returns.
        Robolectric.setupService(FirebaseNotificationService::class.java).onNewToken("rotated-token")
        waitUntil { sent()?.get("pushToken")?.asString == "rotated-token" }
    }
}
