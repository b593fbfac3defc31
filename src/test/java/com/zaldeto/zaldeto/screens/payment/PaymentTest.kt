/*
 * Exercises the payment tab on a tall screen: the overview, an invoice PDF, paying an unpaid bill
 * through the ePay web page, and switching among the four methods. Two helpers set the start
 * point: openPaymentTab waits for the overview's invoices, and openMethods goes on to the method
 * list. Rows are found among visible views only, so hidden copies are skipped and single can
 * demand one match. Results are read from the fake backend's kept requests, the started intents
 * and the overview's method title.
 */
package com.zaldeto.zaldeto.screens.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.payment.epay.PaymentEpayView
import com.zaldeto.zaldeto.screens.payment.ficard.PaymentFiView
import com.zaldeto.zaldeto.screens.payment.method.PaymentMethodView
import com.zaldeto.zaldeto.screens.payment.paymentservice.native_.PaymentServiceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// The payment overview, an invoice PDF, paying a bill and changing the payment method
// (on a tall screen, where the overview's and the method page's lists show whole without scrolling)
@Config(qualifiers = "h2000dp")
class PaymentTest : AppTest() {

    // Logged in, on the payment tab with its overview loaded
    private fun openPaymentTab(): MainActivity {
        logIn(returning = true)
        val activity = launch().get()
        waitForScreen<BottomNavigationView>(activity)
        waitForText(activity, "Hej Karen")
        activity.findViewById<View>(R.id.payment).performClick()
        waitForText(activity, "1234,50 kr.")
        return activity
    }

    // From the overview's change button to the list of methods
    private fun openMethods(): MainActivity {
        val activity = openPaymentTab()
        // single works because invisible views are skipped; a second visible change button would
        // fail the test.
        views(activity.window.decorView, R.id.changePaymentMethodButton).single().performClick()
        waitForScreen<PaymentMethodView>(activity)
        waitForText(activity, "Indbetalingskort")
        return activity
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree, e.g. a GONE container hides
     * every button inside it.
     */
    private fun views(view: View, id: Int): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    // The row with id [id] that shows [text]
    private fun row(activity: MainActivity, id: Int, text: String) =
        views(activity.window.decorView, id).single { row -> texts(row).contains(text) }

    // The invoice row showing [amount]
    private fun invoice(activity: MainActivity, amount: String) =
        views(activity.window.decorView, R.id.amount).single { (it as TextView).text == amount }.parent as View

    // Taps the button of the payment method titled [title] (subscribe, or change when it is the current one)
    private fun choose(activity: MainActivity, title: String) {
        // The row is picked by its title, and exactly one of subscribe or change must be visible
        // in it, or single fails.
        val item = row(activity, R.id.itemContainer, title)
        (views(item, R.id.subscribeButton) + views(item, R.id.change)).single().performClick()
    }

    /**
     * The form fields are compound inputs, so the EditText is looked up inside the outer field.
     */
    private fun type(view: View, field: Int, text: String) =
        view.findViewById<View>(field).findViewById<EditText>(R.id.orstedInputEditText).setText(text)

    // ePay's window sends the web view to its accept URL
    private fun reachUrl(activity: MainActivity, url: String) {
        val webView = top(activity)!!.view!!.findViewById<WebView>(R.id.paymentWebView)
        // A minimal request carrying only the URL, described as a main-frame GET without a gesture
        // or redirect.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the screen's web client directly; true means it took over the URL instead of
        // letting the page load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
    }

    /**
     * Lists every visible method title on the overview, so a check can wait until the new one
     * appears.
     */
    private fun methodOnOverview(activity: MainActivity) =
        views(activity.window.decorView, R.id.changePaymentMethodTitle).map { (it as TextView).text.toString() }

    /**
     * The kept payment-method body has one key, the metering point id; single fails if it has
     * more.
     */
    private fun meteringPointId() = backend.kept("paymentMethod")?.keySet()?.single()

    @Test
    fun overviewShowsMethodInfoBoxAndInvoices() {
        val activity = openPaymentTab()
        val shown = texts(activity)
        // Each expected text need only be contained in some shown text; on failure the message
        // lists all shown ones.
        listOf("Betalingsoversigt", "Betalingsservice", "Skift betalingsmetode", "Betal nemt", "Ubetalte regninger", "Betalte regninger", "987,25 kr.")
            .forEach { text -> assertTrue("$text in $shown", shown.any { it.contains(text) }) }
    }

    @Test
    fun invoicePdfIsWrittenAndOpened() {
        val activity = openPaymentTab()
        views(invoice(activity, "1234,50 kr."), R.id.secondaryButton).single().performClick()
        var opened: Intent? = null
        // nextStartedActivity hands out each started intent once, so the lambda keeps the first
        // non-null one.
        waitUntil { opened = shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened!!.type)
        // The file is shared through a content URI from the app's provider authority.
        assertEquals("com.zaldeto.zaldeto.provider", opened!!.data!!.authority)
        // The PDF must be written to the external files directory under the invoice number and
        // start with the %PDF header.
        assertTrue(File(activity.getExternalFilesDir(null), "faktura-1001.pdf").readText().startsWith("%PDF"))
    }

    @Test
    fun methodListShowsEveryMethod() {
        val activity = openMethods()
        listOf("Betalingskort", "Betalingsservice", "Indbetalingskort", "MobilePay").forEach { row(activity, R.id.itemContainer, it) }
    }

    @Test
    fun cardAddedThroughEpayShowsReceiptAndBecomesTheMethod() {
        val activity = openMethods()
        choose(activity, "Betalingskort")
        waitForScreen<PaymentEpayView>(activity)
        reachUrl(activity, "https://app-return.example/?orderid=77&subscriptionid=88&cardno=444444XXXXXX4444")
        waitForText(activity, "Kortet er tilføjet")
        // The masked card number from the accept URL is passed to the backend unchanged.
        assertEquals("444444XXXXXX4444", backend.kept("api/paymentMethods/addEpay")!!["cardNumber"].asString)
        // Epay is stored under the metering point the method was set for.
        assertEquals("Epay", backend.kept("paymentMethod")!![meteringPointId()].asString)
        waitUntil { "Betalingskort" in methodOnOverview(activity) }
    }

    @Test
    fun unpaidBillIsPaidByCardAndPaidOneIsNot() {
        val activity = openPaymentTab()
        invoice(activity, "987,25 kr.").performClick()
        // Idling the main looper lets the click handling finish; the tabs still on top mean the
        // paid bill opened nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(top(activity) is BottomNavigationView)

        invoice(activity, "1234,50 kr.").performClick()
        waitForScreen<PaymentEpayView>(activity)
        val url = shadowOf(top(activity)!!.view!!.findViewById<WebView>(R.id.paymentWebView)).lastLoadedUrl
        // The amount is sent in hundredths: 1234,50 kr. appears as amount=123450, with the invoice
        // number as orderId.
        assertTrue(url, url.contains("amount=123450") && url.contains("orderId=1001"))
        reachUrl(activity, "https://app-return.example/?orderid=1001&cardno=444444XXXXXX4444&txnid=9")
        waitForScreen<BottomNavigationView>(activity)
    }

    // Fills Betalingsservice's form with [registrationNumber] and the rest valid, and sends it
    private fun signUpForBetalingsservice(registrationNumber: String): MainActivity {
        val activity = openMethods()
        choose(activity, "Betalingsservice")
        val form = waitForScreen<PaymentServiceView>(activity).view!!
        type(form, R.id.registrationNumber, registrationNumber)
        type(form, R.id.accountNumber, "0012345678")
        type(form, R.id.socialSecurityNumber, "0101901234")
        form.findViewById<View>(R.id.subscribe).performClick()
        return activity
    }

    @Test
    fun betalingsserviceFormSignsUp() {
        val activity = signUpForBetalingsservice("1234")
        waitForText(activity, "Du er tilmeldt Betalingsservice")
        val sent = backend.kept("api/paymentMethods/addBS")!!
        // The names differ between form and request: the social security field is sent as
        // cprNumber.
        assertEquals(listOf("1234", "0012345678", "0101901234"), listOf("registrationNumber", "accountNumber", "cprNumber").map { sent[it].asString })
    }

    @Test
    fun betalingsserviceFormRejectsAShortRegistrationNumber() {
        val activity = signUpForBetalingsservice("12")
        // A two-digit number is refused by the form, so no sign-up request reaches the backend.
        waitForText(activity, "Reg.nr. skal have 4 cifre")
        assertNull(backend.kept("api/paymentMethods/addBS"))
    }

    @Test
    fun fiCardBecomesTheMethod() {
        val activity = openMethods()
        choose(activity, "Indbetalingskort")
        waitForScreen<PaymentFiView>(activity)
        waitForText(activity, "Skift til indbetalingskort")
        top(activity)!!.view!!.findViewById<View>(R.id.subscribe).performClick()
        waitForScreen<PaymentMethodView>(activity)
        // The FI card is saved as FIK under the metering point.
        assertEquals("FIK", backend.kept("paymentMethod")!![meteringPointId()].asString)
        waitUntil { "Indbetalingskort" in methodOnOverview(activity) }
    }

    @Test
    fun mobilePayIsAddedAndItsReturnLinkShowsTheReceipt() {
        val activity = openMethods()
        choose(activity, "MobilePay")
        var opened: Intent? = null
        waitUntil {
            // The app-wide shadow is checked first, then the activity's, since either may start
            // the external app.
            opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            opened != null
        }
        assertEquals("mobilepay://merchant_payments?agreement=stand-in", opened!!.dataString)
        // The return link the app sent is the one later delivered back to it.
        assertEquals("zaldeto://mobilepay", backend.kept("api/paymentMethods/addMP")!!["returnUri"].asString)
        // MobilePay sends the user back through the return link
        launched.single().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zaldeto://mobilepay")))
        waitForText(activity, "MobilePay er tilmeldt")
    }
}
