/*
 * Checks the help tab for a logged-in user. Tapping the help item brings up HelpView with the
 * electricity help. A state pushed into Store with gas selected then swaps in the gas help.
 */
package com.zaldeto.zaldeto.screens.help

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.ScreenTest
import com.zaldeto.zaldeto.store.Store
import org.junit.Test

// The help tab, its content by fuel type
class HelpTest : ScreenTest() {

    @Test
    fun helpTabShowsTheElectricityHelp() {
        val activity = loggedIn()
        tapView(activity, R.id.help)
        waitForShown<HelpView>(activity)
        see(activity, "Hjælp til din el")
        see(activity, "Meld flytning")
    }

    @Test
    fun helpFollowsTheChosenFuelType() {
        val activity = loggedIn()
        tapView(activity, R.id.help)
        see(activity, "Hjælp til din el")
        // gas chosen in the energy-type picker
        Store.state.onNext(Store.currentState().copy(selectedFuelType = EnergyType.GAS))
        see(activity, "Aflæs din gasmåler")
    }
}
