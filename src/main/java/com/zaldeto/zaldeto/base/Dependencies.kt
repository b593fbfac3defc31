/*
 * Process-wide PublishSubjects for tracking screens, tracking events and browser routing.
 * Subscribers see only items sent after they subscribe.
 */
package com.zaldeto.zaldeto.base

import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.screens.Routing
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shared subjects available everywhere inside the App.
 */
object Dependencies {
    /**
     * These are var, so assigning a new subject leaves existing subscribers attached to the old
     * one.
     */
    var screens = PublishSubject.create<TrackingScreen>()
    var events = PublishSubject.create<TrackingEvent>()
    var andelBrowser = PublishSubject.create<Routing.AndelBrowser>()
}
