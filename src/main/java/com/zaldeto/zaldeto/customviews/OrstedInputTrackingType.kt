/*
 * Names the screens whose password fields can toggle between hidden and shown text. The
 * companion's `track` extension maps each screen to its own `TrackingEvent` and sends it, passing
 * the given `ToggleType` through unchanged.
 */
package com.zaldeto.zaldeto.customviews

import com.zaldeto.zaldeto.managers.ToggleType
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track

sealed class OrstedInputTrackingType {
    data object ChangePassword : OrstedInputTrackingType()
    data object Login : OrstedInputTrackingType()
    data object Signup : OrstedInputTrackingType()

    companion object {
        /**
         * The `when` covers every subclass, so adding a screen fails to compile until its event is
         * chosen here.
         */
        fun OrstedInputTrackingType.track(toggleType: ToggleType) {
            when (this) {
                OrstedInputTrackingType.ChangePassword -> TrackingEvent.ChangePasswordScreenToggleShowPasswordEvent(toggleType).track()
                OrstedInputTrackingType.Login -> TrackingEvent.LoginScreenLoginToggleShowPasswordEvent(toggleType).track()
                OrstedInputTrackingType.Signup -> TrackingEvent.ToggleShowPassword(toggleType).track()
            }
        }
    }
}
