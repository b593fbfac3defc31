/*
 * Drives the home-profile questionnaire through the real MainActivity, tapping rows and buttons.
 * It then polls the answers kept for the profile information endpoint until the expected field and
 * value appear. Each test logs in first, then moves screen by screen with waitForScreen and
 * waitForText before touching views, because a page's rows and buttons exist only once it has
 * rendered. The view and radio helpers read whichever screen is on top when they are called, so
 * they only work after the wait for that screen.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.CustomRadioButton
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.screens.information.InformationView
import com.zaldeto.zaldeto.screens.onboarding.OnboardingContainerView
import com.zaldeto.zaldeto.screens.profileinformationflow.accommodation.AccommodationView
import com.zaldeto.zaldeto.screens.profileinformationflow.accommodationsize.AccommodationSizeView
import com.zaldeto.zaldeto.screens.profileinformationflow.evcar.EvCarView
import com.zaldeto.zaldeto.screens.profileinformationflow.household.HouseHoldSizeView
import com.zaldeto.zaldeto.screens.profileinformationflow.powerheatingmethod.PowerHeatingMethodView
import com.zaldeto.zaldeto.screens.profileinformationflow.preferredaddress.PreferredAddressView
import com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation.PrimaryMotivationView
import com.zaldeto.zaldeto.store.Actions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

// The home-profile questionnaire; answers go to PATCH v1/profile/information and show when a page opens again
class ProfileInformationFlowTest : AppTest() {

    /**
     * A getter, so each read returns what is kept at that moment; it can be null before the first
     * update, which the ?. chains inside waitUntil allow for.
     */
    private val answers get() = backend.kept("service/app/v1/profile/information")

    /**
     * Both !! make the test fail at once if no screen is on top or the screen has no view yet.
     */
    private fun view(activity: MainActivity) = top(activity)!!.view!!

    // The radio row that shows the text
    private fun radio(activity: MainActivity, text: String): CustomRadioButton<*>? {
        var v = find(view(activity), text)
        // find can return a label inside the row, so parents are walked up to the first
        // CustomRadioButton; reaching the root gives null, and the as? cast then returns null.
        while (v != null && v !is CustomRadioButton<*>) v = v.parent as? View
        return v as? CustomRadioButton<*>
    }

    /**
     * Shared entry: the primary button on the welcome page leads to the accommodation type page,
     * where the other tests start stepping forward.
     */
    private fun openFromOnboarding(activity: MainActivity) {
        waitForScreen<OnboardingContainerView>(activity)
        waitForText(activity, "Velkommen")
        tap(activity, R.id.primaryActionButton)
        waitForScreen<AccommodationView>(activity)
        waitForText(activity, "Hvilken bolig har du?")
    }

    @Test
    fun accommodationTypeChosenInOnboardingIsKeptAndShownWhenOpenedAgain() {
        logIn(onboarded = false)
        val activity = launch().get()
        openFromOnboarding(activity)
        waitForText(activity, "Hus")
        // The stand-in keeps answers for the whole run: choose the type not chosen yet
        val (label, value) = if (radio(activity, "Hus")!!.isChecked()) "Lejlighed" to "apartment" else "Hus" to "house"
        // The click goes to the row's addressItem child, not to the text view that find matched.
        radio(activity, label)!!.findViewById<View>(R.id.addressItem).performClick()
        waitUntil { answers?.get("accommodationType")?.asString == value }

        // Leaving and re-entering through onboarding reopens the page, so the checked row below
        // has to come from the kept answer.
        activity.onBackPressedDispatcher.onBackPressed()
        openFromOnboarding(activity)
        waitUntil { radio(activity, label)?.isChecked() == true }

        // the app opened again: personal information names the answer, as the page chose it
        launched.removeAt(0).pause().stop().destroy()
        val again = openProfileMenu()
        again.findViewById<View>(R.id.profileInfoButton).performClick()
        waitForScreen<InformationView>(again)
        waitUntil { shown = texts(again.findViewById(R.id.personalInfoAccomodationType)); label in shown }
    }

    @Test
    fun accommodationSizeTypedIsKept() {
        logIn(onboarded = false)
        val activity = launch().get()
        openFromOnboarding(activity)
        tap(activity, R.id.primaryActionButton)
        waitForScreen<AccommodationSizeView>(activity)
        waitForText(activity, "Hvor stor er din bolig?")

        // The size field is a composite input, so the text goes into its inner EditText; 137 has
        // to come back as an int once the next page shows.
        view(activity).findViewById<View>(R.id.addAccommodationSizeInput).findViewById<EditText>(R.id.orstedInputEditText).setText("137")
        tap(activity, R.id.primaryActionButton)
        waitForScreen<PrimaryMotivationView>(activity)
        waitUntil { answers?.get("accommodationSize")?.asInt == 137 }
    }

    @Test
    fun householdDeepLinkWithoutPageIdOpensThePageAndKeepsTheCount() {
        logIn(returning = true)
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.PAGE, DeepLinkType.HouseholdSizePage())
        val activity = launch(intent).get()
        waitForScreen<HouseHoldSizeView>(activity)
        waitForText(activity, "Hvor mange bor i husstanden?")
        // The counter starts from whatever count is already kept, so the check is relative: if it
        // shows 2, one tap has to store 3.
        val before = (view(activity).findViewById<TextView>(R.id.counterNumberView)).text.toString().toInt()
        tap(activity, R.id.incrementButton)
        waitUntil { answers?.get("personCount")?.asInt == before + 1 }
    }

    // An answer the server cannot take still ends its update, so what waits on it (the data refreshed after a count) goes on
    @Test
    fun anAnswerTheServerCannotTakeStillEndsItsUpdate() {
        logIn(returning = true)
        stopBackend()
        // With the backend stopped, the update runs on the main dispatcher with no screen open;
        // the test passes once the coroutine completes.
        val update = GlobalScope.async(Dispatchers.Main) { get<Actions>(Actions::class.java).profile.updateHouseHoldSize(3) }
        waitUntil { update.isCompleted }
    }

    @Test
    fun heatingAndEvCarAnswersAreKept() {
        logIn(onboarded = false)
        val activity = launch().get()
        openFromOnboarding(activity)
        // The secondary button skips ahead on each page, so this test writes only the heating and
        // car answers.
        tap(activity, R.id.secondaryActionButton)
        waitForScreen<AccommodationSizeView>(activity)
        waitForText(activity, "Hvor stor er din bolig?")
        tap(activity, R.id.secondaryActionButton)
        waitForScreen<PrimaryMotivationView>(activity)
        waitForText(activity, "Økonomi")
        tap(activity, R.id.secondaryActionButton)
        waitForScreen<PowerHeatingMethodView>(activity)
        waitForText(activity, "Varmepumpe")
        radio(activity, "Varmepumpe")!!.findViewById<View>(R.id.addressItem).performClick()
        tap(activity, R.id.primaryActionButton)
        waitUntil { answers?.get("powerHeatingOption")?.asString == "heatPump" }

        waitForScreen<EvCarView>(activity)
        waitForText(activity, "Har du en elbil?")
        radio(activity, "Ja")!!.findViewById<View>(R.id.addressItem).performClick()
        tap(activity, R.id.primaryActionButton)
        // After yes, the car count page is accepted as shown, and the next page takes the
        // kilometre figure.
        waitForText(activity, "Hvor mange elbiler har du?")
        tap(activity, R.id.primaryActionButton)
        view(activity).findViewById<View>(R.id.numberOfKmInput).findViewById<EditText>(R.id.orstedInputEditText).setText("850")
        tap(activity, R.id.primaryActionButton)
        waitForScreen<PreferredAddressView>(activity)
        // Both car fields are checked together, after the address page appears.
        waitUntil { answers?.get("evCarKmLastMonth")?.asInt == 850 && answers?.get("haveEvCar")?.asBoolean == true }
    }
}
