package com.zaldeto.zaldeto.screens.contractoverview

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.ScreenTest
import com.zaldeto.zaldeto.screens.contractdetails.ContractDetailsView
import org.junit.Test

// Contracts from a contractPage target (the CO2 page's banner), and a contract's details
class ContractTest : ScreenTest() {

    @Test
    fun contractTargetShowsTheAgreementAndItsDetails() {
        val activity = loggedIn()
        // The contract link is on the CO2 page's banner, reached through its tab.
        tapView(activity, R.id.saveCO2)
        tap(activity, "Se dine aftaler")
        waitForShown<ContractOverviewView>(activity)
        see(activity, "Zaldeto Grøn El")
        // the stand-in answers a partial list: its warning shows
        see(activity, "Vi kunne ikke hente alle dine aftaler")
        // findViewById returns the first details button in the tree, so the first listed
        // agreement's details open, whose number is checked below.
        activity.findViewById<View>(R.id.contractOverviewItemDetailsButton).performClick()
        waitForShown<ContractDetailsView>(activity)
        see(activity, "571313100000000001")
    }
}
