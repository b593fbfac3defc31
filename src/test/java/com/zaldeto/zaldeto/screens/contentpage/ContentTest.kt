package com.zaldeto.zaldeto.screens.contentpage

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.ScreenTest
import org.junit.Test

// A content page, opened by id from a help link and by identifier from a privacyPage target
class ContentTest : ScreenTest() {

    @Test
    fun helpLinkOpensTheContentPage() {
        val activity = loggedIn()
        tapView(activity, R.id.help)
        tap(activity, "Om Zaldeto")
        // Both routes end on the same page text, so help id and privacy identifier must resolve to
        // one page.
        waitForShown<ContentView>(activity)
        see(activity, "Zaldeto leverer grøn strøm")
        see(activity, "Kontakt os")
    }

    @Test
    fun privacyTargetOpensTheContentPageByIdentifier() {
        val activity = loggedIn()
        // The privacy link sits on the CO2 page, so that tab is opened first.
        tapView(activity, R.id.saveCO2)
        tap(activity, "Læs om privatliv")
        waitForShown<ContentView>(activity)
        see(activity, "Zaldeto leverer grøn strøm")
    }
}
