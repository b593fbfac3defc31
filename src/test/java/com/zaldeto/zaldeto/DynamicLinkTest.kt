/*
 * Opens MainActivity with a VIEW intent whose link carries a type parameter, and checks the screen
 * it lands on: the price page or the payment tab after logIn, and login when nobody has logged in.
 */
package com.zaldeto.zaldeto

import android.content.Intent
import android.net.Uri
import com.zaldeto.zaldeto.screens.login.LoginView
import com.zaldeto.zaldeto.screens.payment.overview.PaymentOverviewView
import com.zaldeto.zaldeto.screens.price.PriceView
import org.junit.Test

// A dynamic link opens a tab or a page
class DynamicLinkTest : AppTest() {

    /**
     * Only the type query parameter differs between tests, and get() returns the started activity
     * for the waits.
     */
    private fun open(type: String): MainActivity =
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://zaldeto.page.link/?type=$type"))).get()

    @Test
    fun pricesLinkOpensThePricePage() {
        logIn(returning = true)
        waitForScreen<PriceView>(open("prices"))
    }

    @Test
    fun talliesLinkOpensThePaymentTab() {
        logIn(returning = true)
        val activity = open("tallies")
        waitUntil { onTab(activity) is PaymentOverviewView }
    }

    @Test
    fun aLinkWhenNobodyIsLoggedInLandsOnLogin() {
        waitForScreen<LoginView>(open("prices"))
    }
}
