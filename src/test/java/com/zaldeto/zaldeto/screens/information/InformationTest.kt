/*
 * Opens personal information from the profile menu. It checks that edited contact fields reach the
 * fake backend when the screen is left with back, and that a bad e-mail is flagged and kept off
 * the profile. Both tests open the screen the same way. Opening waits for the user's name, so the
 * fields hold loaded data before anything is typed.
 */
package com.zaldeto.zaldeto.screens.information

import android.view.View
import android.widget.EditText
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.profile.ProfileView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

// Personal information from the profile menu; a changed phone number or e-mail is saved on back
class InformationTest : AppTest() {

    private fun openInformation(activity: MainActivity): InformationView {
        top(activity)!!.view!!.findViewById<View>(R.id.profileInfoButton).performClick()
        val screen = waitForScreen<InformationView>(activity)
        waitForText(activity, "Karen Jensen")
        return screen
    }

    /**
     * Each field is a compound input: the outer id picks which one, and the EditText inside is
     * found by its shared inner id.
     */
    private fun field(screen: InformationView, id: Int): EditText =
        screen.view!!.findViewById<View>(id).findViewById(R.id.orstedInputEditText)

    @Test
    fun changedPhoneAndEmailAreSavedOnBackAndShownAgain() {
        val activity = openProfileMenu()
        var screen = openInformation(activity)
        field(screen, R.id.personalInfoPhone).setText("87654321")
        field(screen, R.id.personalInfoEmail).setText("karen.jensen@zaldeto.example")
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen<ProfileView>(activity)
        waitUntil { backend.kept("api/profile")?.get("phone")?.asString == "87654321" }
        assertEquals("karen.jensen@zaldeto.example", backend.kept("api/profile")!!.get("email").asString)

        // A fresh screen instance is needed, since back popped the old one.
        screen = openInformation(activity)
        waitUntil { field(screen, R.id.personalInfoPhone).text.toString() == "87654321" }
        assertEquals("karen.jensen@zaldeto.example", field(screen, R.id.personalInfoEmail).text.toString())
    }

    @Test
    fun invalidEmailShowsTheErrorAndIsNotSaved() {
        val activity = openProfileMenu()
        val screen = openInformation(activity)
        val email = field(screen, R.id.personalInfoEmail)
        email.setText("karen@")
        // Focus is given and then taken away so the field's focus-loss check runs and shows the
        // error.
        email.requestFocus()
        email.clearFocus()
        waitForText(activity, "Ugyldig e-mail")
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen<ProfileView>(activity)
        // Also passes when nothing was kept, since null differs from the invalid address.
        assertNotEquals("karen@", backend.kept("api/profile")?.get("email")?.asString)
    }
}
