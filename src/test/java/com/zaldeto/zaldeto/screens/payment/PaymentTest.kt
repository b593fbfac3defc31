package com.zaldeto.zaldeto.screens.payment

import android.view.View
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test

// Jobs 28 to 35: the payment overview, an invoice PDF and the payment methods
class PaymentTest : AppTest() {

    // Logged in, on the payment tab with its overview loaded
    private fun openPaymentTab(): MainActivity {
        logIn()
        val activity = launch().get()
        waitForScreen<BottomNavigationView>(activity)
        waitUntil { activity.findViewById<View>(R.id.payment) != null }
        activity.findViewById<View>(R.id.payment).performClick()
        waitForText(activity, "Betalingsoversigt")
        return activity
    }

    @Test
    fun overviewShowsMethodInfoBoxAndInvoices() {
        val activity = openPaymentTab()
        waitForText(activity, "1234,50 kr.")
        val shown = texts(activity)
        listOf("Betalingsservice", "Skift betalingsmetode", "Betal nemt", "Ubetalte regninger", "Betalte regninger", "987,25 kr.")
            .forEach { text -> assertTrue("$text in $shown", shown.any { it.contains(text) }) }
    }
}
