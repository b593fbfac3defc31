package com.zaldeto.zaldeto.screens.contentpage

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test

// A content page, opened by id from a help link and by identifier from a privacyPage target
class ContentTest : ScreenTest() {

    @Test
    fun helpLinkOpensTheContentPage() {
        val activity = loggedIn()
        tapView(activity, R.id.help)
        tap(activity, "Om Zaldeto")
        waitForShown<ContentView>(activity)
        see(activity, "Zaldeto leverer grøn strøm")
        see(activity, "Kontakt os")
        // the text's links stay links, also where their words are no address, beside the address that becomes one
        val text = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.startsWith("Skriv til") }.text as Spanned
        assertEquals(setOf("https://www.energy-provider.example/kontakt", "mailto:kundeservice@energy-provider.example", "https://www.wikipedia.org/wiki/Energi"),
            text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.toSet())
    }

    @Test
    fun privacyTargetOpensTheContentPageByIdentifier() {
        val activity = loggedIn()
        tapView(activity, R.id.saveCO2)
        tap(activity, "Læs om privatliv")
        waitForShown<ContentView>(activity)
        see(activity, "Zaldeto leverer grøn strøm")
    }
}
