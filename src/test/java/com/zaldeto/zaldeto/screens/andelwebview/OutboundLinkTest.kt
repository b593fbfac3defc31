/*
 * Drives two ways a link leaves a screen: a company link tapped in the app, which must load in the
 * in-app web view and then receive a sign-in script, and links handed straight to
 * OutboundLinkManager, which must open outside the app as view intents. The first test starts from
 * the CO2 appliances screen, fires the page-finished callback on Robolectric's shadow web view and
 * reads the last evaluated JavaScript. The second reads back the activities Robolectric recorded
 * as started.
 */
package com.zaldeto.zaldeto.screens.andelwebview

import android.content.Intent
import android.webkit.WebView
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.OutboundLinkManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.model.WebsiteData
import com.zaldeto.zaldeto.model.network.WebTargetType
import com.zaldeto.zaldeto.screens.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The company's own pages open in the in-app web view with the session, others in the browser
class OutboundLinkTest : ScreenTest() {

    @Test
    fun companyLinkOpensTheWebViewSignedIn() {
        val activity = openCo2Appliances()
        tap(activity, "Læs om beregningen")
        waitForShown<AndelWebView>(activity)
        val url = "https://www.energy-provider.example/co2-beregning"
        val webView = activity.findViewById<WebView>(R.id.webview)
        waitUntil { shadowOf(webView).lastLoadedUrl == url }
        // Robolectric loads no real page, so the page-finished callback is called by hand on the
        // web view's own client. The wait for evaluated script below only starts after this call.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        waitUntil { shadowOf(webView).lastEvaluatedJavascript != null }
        val signIn = shadowOf(webView).lastEvaluatedJavascript
        // The whole script is the failure message, so a mismatch shows what was injected. The
        // token is read from the PrefsManager held in Koin, and `!!` makes a missing token fail
        // the test with an exception.
        assertTrue(signIn, signIn.contains(get<PrefsManager>(PrefsManager::class.java).accessToken!!) && signIn.contains("Karen Jensen"))
    }

    @Test
    fun otherLinksAndExternalTargetsOpenTheBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val links = OutboundLinkManager(app)
        links.handleLink(WebsiteData("https://www.wikipedia.org/wiki/Energi"))
        links.handleLink(WebsiteData("https://www.energy-provider.example/kontakt", WebTargetType.EXTERNAL_BROWSER))
        // nextStartedActivity returns and removes one recorded intent per call and returns null
        // when none remain, so generateSequence drains them all. A third intent would lengthen the
        // action list and fail the first assertion.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), started.map { it.action })
        // Compared as a set, so the order the two intents started in does not matter.
        assertEquals(setOf("https://www.wikipedia.org/wiki/Energi", "https://www.energy-provider.example/kontakt"), started.map { it.dataString }.toSet())
    }
}
