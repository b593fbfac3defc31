package com.zaldeto.zaldeto.screens.formpage

import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonObject
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.FormComponentDatePicker
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponentAddressPicker
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponentInputText
import com.zaldeto.zaldeto.screens.ScreenTest
import com.zaldeto.zaldeto.screens.formresult.FormResultView
import com.zaldeto.zaldeto.store.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone

// A dynamic form from the help page: address search, POST form, the receipt; required fields left empty
class FormPageTest : ScreenTest() {

    private fun openForm(): MainActivity {
        val activity = loggedIn()
        tapView(activity, R.id.help)
        tap(activity, "Meld flytning")
        waitForShown<FormPageView>(activity)
        see(activity, "Send")
        return activity
    }

    private inline fun <reified T> editText(activity: MainActivity) =
        views(activity.window.decorView).first { it is T }.findViewById<EditText>(R.id.editText)

    // Types the name, searches the address and picks it, as a user does
    private fun fill(activity: MainActivity) {
        editText<FormComponentInputText>(activity).setText("Karen Jensen")
        val address = editText<FormComponentAddressPicker>(activity)
        assertTrue(address.requestFocus())
        address.setText("Vestergade 10")
        tap(activity, "Vestergade 10, 5000 Odense C")
    }

    // The filled form is sent and its receipt shows. Returns the sent components by id
    private fun fillAndSend(activity: MainActivity): Map<Int, JsonObject> {
        fill(activity)
        tap(activity, "Send")
        waitForShown<FormResultView>(activity)
        see(activity, "Tak for din flyttemeddelelse")
        val sent = backend.kept("api/form")!!.getAsJsonArray("components").map { it.asJsonObject }.associateBy { it["id"].asInt }
        assertEquals("Karen Jensen", sent.getValue(1)["textValue"].asString)
        assertEquals("0a3f50a0-0003-32b8-e044-0003ba298018", sent.getValue(2)["dawaAddressId"].asString)
        return sent
    }

    @Test
    fun filledFormIsSentAndShowsItsReceipt() {
        fillAndSend(openForm())
    }

    // Opened again, a sent form shows its already-submitted page, with that page's back label
    @Test
    fun aSentFormOpenedAgainShowsItsAlreadySubmittedPage() {
        val activity = openForm()
        fillAndSend(activity)
        // back from the receipt leaves the form too
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { onTop(router(activity)).none { it is FormResultView || it is FormPageView } }
        tap(activity, "Meld flytning")
        see(activity, "Vi har din flyttemeddelelse")
        assertTrue(find(waitForShown<FormResultView>(activity).view!!, "Luk") != null)
    }

    @Test
    fun emptyRequiredFieldsShowTheFormsErrorsAndSendNothing() {
        val activity = openForm()
        val sentBefore = backend.kept("api/form")?.toString()
        tap(activity, "Send")
        see(activity, "Skriv dit navn")
        see(activity, "Vælg din nye adresse")
        assertEquals(sentBefore, backend.kept("api/form")?.toString())
        // the fields showing their errors can still be focused and filled
        fillAndSend(activity)
    }

    // With no delivery chosen, Send sends nothing and stays enabled
    @Test
    fun sendWithNoDeliveryChosenSendsNothingAndStaysEnabled() {
        val activity = openForm()
        Store.state.onNext(Store.currentState().copy(selectedDelivery = null))
        fill(activity)
        tap(activity, "Send")
        letTheViewModelTakeTheInput()
        assertNull(backend.kept("api/form"))
        assertTrue(shownView(activity, "Send").isEnabled)
    }

    // The picker gives the day as UTC midnight; west of UTC that instant is still the day before
    @Test
    fun aPickedMoveDateIsSentAsThatDayWestOfUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val activity = openForm()
            views(activity.window.decorView).first { it is FormComponentDatePicker }.findViewById<TextView>(R.id.textValue).performClick()
            waitUntil { activity.supportFragmentManager.findFragmentByTag("date_picker")?.isResumed == true }
            @Suppress("UNCHECKED_CAST")
            val picker = activity.supportFragmentManager.findFragmentByTag("date_picker") as MaterialDatePicker<Long>
            val (grid, day) = views(picker.requireDialog().window!!.decorView).filterIsInstance<GridView>()
                .flatMap { grid -> (0 until grid.childCount).map { grid to grid.getChildAt(it) } }
                .first { (_, day) -> day is TextView && day.isEnabled && day.text.toString().toIntOrNull() != null }
            grid.performItemClick(day, grid.getPositionForView(day), 0)
            val picked = Instant.ofEpochMilli(picker.selection!!).atZone(ZoneOffset.UTC).toLocalDate().toString()
            find(picker.requireDialog().window!!.decorView, "OK")!!.performClick()
            assertEquals(picked, fillAndSend(activity).getValue(3)["dateValue"].asString)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
