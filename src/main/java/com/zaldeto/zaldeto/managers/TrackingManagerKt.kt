/*
 * Top-level helpers that map a routing target to an action name and push screens and events into
 * the streams TrackingManager subscribes to.
 */
@file:JvmName("TrackingManagerKt")

package com.zaldeto.zaldeto.managers

import com.zaldeto.zaldeto.base.Dependencies
import com.zaldeto.zaldeto.model.types.RoutingTarget

/**
 * Null and any unlisted target give "banner_button".
 */
fun getTargetAction(routingTarget: RoutingTarget?): String {
    if (routingTarget == null) return "banner_button"
    val action = when (routingTarget) {
        RoutingTarget.PAYMENT_PAGE -> "see_bills"
        RoutingTarget.PRICE_PAGE -> "check_prices"
        RoutingTarget.CONSUMPTION_PAGE -> "see_consumption"
        else -> {
            "banner_button"
        }
    }
    return action
}

fun TrackingScreen.track() {
    Dependencies.screens.onNext(this)
}

fun TrackingEvent.track() {
    Dependencies.events.onNext(this)
}

/**
 * JvmName gives the two track overloads distinct names for Java callers.
 */
@JvmName("trackScreen") fun track(screen: TrackingScreen) = screen.track()

@JvmName("trackEvent") fun track(event: TrackingEvent) = event.track()
