/*
 * Device details sent in a request; platform is "Android" unless the caller passes another value.
 */
package com.zaldeto.zaldeto.model.network

class DeviceInformationRequest(
    val pushToken: String,
    val deviceId: String,
    val platform: String = "Android",
    val osVersion: String,
    val pushState: String,
)
