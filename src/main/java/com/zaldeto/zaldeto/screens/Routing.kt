/*
 * Describes each navigation request the app can make as one value of a sealed hierarchy, so
 * handling code can switch on a single object. Most leaf classes build their Conductor Controller
 * in the superclass constructor call, so creating the Routing value already creates the screen
 * with its arguments. The remaining fields (animation, whether the previous view is removed on
 * push, root or replace behaviour, parent) are flags carried alongside for whoever handles the
 * route. Back, Target, External, ExternalStringUrl and TabNavigation carry only data and leave
 * controller null, so the handler must resolve those itself. Onboarding, Payment, Profile and
 * Login are plain classes that only group related variants under one name.
 */
package com.zaldeto.zaldeto.screens

import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.model.Co2MainPageResponse
import com.zaldeto.zaldeto.model.ConfirmationPage
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.model.HelperTexts
import com.zaldeto.zaldeto.model.PaymentMethodSubscriptionPage
import com.zaldeto.zaldeto.model.network.MarketingDialog
import com.zaldeto.zaldeto.model.network.WebTargetType
import com.zaldeto.zaldeto.model.network.contract.DetailsLabel
import com.zaldeto.zaldeto.model.network.form.FormReceipt
import com.zaldeto.zaldeto.model.network.personalinformation.FormAction
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.andelwebview.AndelWebView
import com.zaldeto.zaldeto.screens.biometricdialog.BiometricDialogView
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.bottomnavigation.TabNavigationType
import com.zaldeto.zaldeto.screens.changepassword.ChangePasswordView
import com.zaldeto.zaldeto.screens.consent.ConsentView
import com.zaldeto.zaldeto.screens.consentdetails.ConsentDetailsView
import com.zaldeto.zaldeto.screens.consumption.ConsumptionView
import com.zaldeto.zaldeto.screens.contentpage.ContentView
import com.zaldeto.zaldeto.screens.contentpage.ContentViewModel
import com.zaldeto.zaldeto.screens.contractdetails.ContractDetailsView
import com.zaldeto.zaldeto.screens.contractoverview.ContractDetailsData
import com.zaldeto.zaldeto.screens.contractoverview.ContractOverviewView
import com.zaldeto.zaldeto.screens.dialog.ForcedUpdateDialogView
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.screens.dropdownpicker.DropdownPickerView
import com.zaldeto.zaldeto.screens.explanationbottomsheet.ExplanationView
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordType
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordView
import com.zaldeto.zaldeto.screens.forgotpassword_code.ForgotPasswordCodeView
import com.zaldeto.zaldeto.screens.forgotpassword_setpassword.ForgotPasswordSetPasswordView
import com.zaldeto.zaldeto.screens.formpage.FormPageView
import com.zaldeto.zaldeto.screens.formresult.FormResultView
import com.zaldeto.zaldeto.screens.information.InformationView
import com.zaldeto.zaldeto.screens.introdialog.IntroDialogView
import com.zaldeto.zaldeto.screens.localpushsettings.LocalPushSettingsView
import com.zaldeto.zaldeto.screens.login.LoginView
import com.zaldeto.zaldeto.screens.loginmethodpage.LoginMethodPageView
import com.zaldeto.zaldeto.screens.maintenancescreen.MaintenanceScreenView
import com.zaldeto.zaldeto.screens.marketing.MarketingView
import com.zaldeto.zaldeto.screens.onboarding.OnboardingContainerView
import com.zaldeto.zaldeto.screens.payment.epay.PaymentEpayView
import com.zaldeto.zaldeto.screens.payment.ficard.PaymentFiView
import com.zaldeto.zaldeto.screens.payment.method.PaymentMethodView
import com.zaldeto.zaldeto.screens.payment.mobilepay.MobilePayView
import com.zaldeto.zaldeto.screens.payment.paymentservice.native_.PaymentServiceView
import com.zaldeto.zaldeto.screens.payment.paymentservice.webview.PaymentServiceWebViewView
import com.zaldeto.zaldeto.screens.paymentreceiptdialog.PaymentReceiptDialogView
import com.zaldeto.zaldeto.screens.price.PriceView
import com.zaldeto.zaldeto.screens.profile.ProfileView
import com.zaldeto.zaldeto.screens.profileinformationflow.accommodation.AccommodationView
import com.zaldeto.zaldeto.screens.profileinformationflow.accommodationsize.AccommodationSizeView
import com.zaldeto.zaldeto.screens.profileinformationflow.evcar.EvCarView
import com.zaldeto.zaldeto.screens.profileinformationflow.household.HouseHoldSizeView
import com.zaldeto.zaldeto.screens.profileinformationflow.powerheatingmethod.PowerHeatingMethodView
import com.zaldeto.zaldeto.screens.profileinformationflow.preferredaddress.PreferredAddressView
import com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation.PrimaryMotivationView
import com.zaldeto.zaldeto.screens.profileinformationflow.text.TextView
import com.zaldeto.zaldeto.screens.profilesettings.ProfileSettingsView
import com.zaldeto.zaldeto.screens.pushdialog.PushDialogView
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsView
import com.zaldeto.zaldeto.screens.saveco2appliances.SaveCO2AppliancesView
import com.zaldeto.zaldeto.screens.saveco2choosetime.EnergyPeriod
import com.zaldeto.zaldeto.screens.saveco2choosetime.SaveCO2ChooseTimeView
import com.zaldeto.zaldeto.screens.saveco2edit.SaveCO2EditView
import com.zaldeto.zaldeto.screens.saveco2result.SaveCO2ResultView
import com.bluelinelabs.conductor.Controller

import dk.adaptmobile.amkotlinutil.extensions.AnimationType

/**
 * Base of every route. Any argument a subclass omits takes these defaults: no controller, Slide
 * animation, previous view removed on push, not retained, not root, not replacing, no tag,
 * keyboard hidden and parent false. Because the class is sealed, a when expression over Routing
 * can be exhaustive, and adding a subclass makes such expressions fail to compile until the new
 * case is handled.
 */
sealed class Routing(
    val controller: Controller? = null,
    open val animationType: AnimationType = AnimationType.Slide,
    val removesFromViewOnPush: Boolean = true,
    val retain: Boolean = false,
    open val asRoot: Boolean = false,
    open val replace: Boolean = false,
    open val tag: String? = null,
    val hideKeyboard: Boolean = true,
    val parent: Boolean = false
) {
    /**
     * Carries no controller. amount defaults to 1 and data is an optional payload of any type, so
     * a receiver has to cast it. As a data class, two Back values with equal amount and data
     * compare equal.
     */
    data class Back(val amount: Int = 1, val data: Any? = null) : Routing()

    /**
     * Names a destination by RoutingTarget instead of a built controller, leaving the mapping to
     * the handler. animation is null unless the caller picks one and is separate from the
     * inherited animationType, which stays Slide here.
     */
    data class Target(
        val target: RoutingTarget,
        val data: Any? = null,
        val animation: AnimationType? = null
    ) : Routing()

    /**
     * External link given as an Int with an optional WebTargetType. No controller is built, so
     * opening it is left to the handler.
     */
    data class External(val link: Int, val webTargetType: WebTargetType? = null) : Routing()

    /**
     * Same as External but with a String link, so callers can pass either form.
     */
    data class ExternalStringUrl(val link: String, val webTargetType: WebTargetType? = null) : Routing()

    /**
     * Always a root route with Fade. BottomNavigationView receives the deep link at construction,
     * and the default DeepLinkType.Empty() is created fresh for each call that omits it.
     */
    class BottomNavigation(val deeplinkType: DeepLinkType = DeepLinkType.Empty()) : Routing(
        controller = BottomNavigationView(deeplinkType),
        asRoot = true,
        animationType = AnimationType.Fade,
    )

    /**
     * Only carries which tab to select; no controller is built and every other flag keeps its
     * default.
     */
    class TabNavigation(val item: TabNavigationType) : Routing()

    /**
     * Only a namespace: Onboarding itself is not a Routing, only its nested classes are. Several
     * steps reuse views from the Profile group but pass true for the view's boolean flag where the
     * Profile variants pass false.
     */
    class Onboarding {

        /**
         * replace is always true and the animation always Fade. Only asRoot is up to the caller:
         * Start() gives asRoot false, Start(asRoot = true) gives asRoot true with replace still
         * true.
         */
        class Start(asRoot: Boolean = false) : Routing(
            controller = OnboardingContainerView(),
            asRoot = asRoot,
            replace = true,
            animationType = AnimationType.Fade,
        )

        /**
         * The one onboarding step whose animation the caller can choose; viewAnimationType is
         * forwarded to animationType and is Slide when omitted.
         */
        class Text(
            val targetId: Int,
            val viewAnimationType: AnimationType = AnimationType.Slide,
        ) : Routing(
            controller = TextView(targetId),
            removesFromViewOnPush = false,
            animationType = viewAnimationType,
        )

        /**
         * Like most onboarding steps, keeps the previous view on push and slides in.
         */
        class Address(val targetId: Int) : Routing(
            controller = PreferredAddressView(true, targetId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )

        class PrimaryMotivation(val targetId: Int) : Routing(
            controller = PrimaryMotivationView(true, targetId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )

        class HouseHoldSize(val targetId: Int) : Routing(
            controller = HouseHoldSizeView(true, targetId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )

        /**
         * targetId is private here, unlike Address or Text, so callers cannot read it back from
         * the route.
         */
        class AccommodationSize(private val targetId: Int) : Routing(
            controller = AccommodationSizeView(targetId = targetId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )

        /**
         * Omits removesFromViewOnPush, so it takes the base default true, unlike the onboarding
         * steps that set it false.
         */
        class PowerHeatingMethod(private val targetId: Int) : Routing(
            controller = PowerHeatingMethodView(targetId = targetId),
            animationType = AnimationType.Slide,
        )

        /**
         * Also leaves removesFromViewOnPush at the base default true.
         */
        class EvCar(private val targetId: Int) : Routing(
            controller = EvCarView(targetId = targetId),
            animationType = AnimationType.Slide,
        )

        /**
         * AccommodationView takes the boolean as its second argument, so true comes after targetId
         * here.
         */
        class Accommodation(val targetId: Int) : Routing(
            controller = AccommodationView(targetId, true),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )
    }

    /**
     * parent defaults to true; fades in and keeps the previous view.
     */
    class PushDialog(parent: Boolean = true) : Routing(
        controller = PushDialogView(),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
        parent = parent,
    )

    /**
     * Sets only controller and animation, so the previous view is removed on push and parent stays
     * false.
     */
    class Consumption : Routing(
        controller = ConsumptionView(),
        animationType = AnimationType.Slide,
    )

    /**
     * meteringPointId is nullable but has no default, so every caller must pass it explicitly,
     * even when it is null.
     */
    class Price(parent: Boolean = true, meteringPointId: String?) : Routing(
        controller = PriceView(meteringPointId = meteringPointId),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
        parent = parent,
    )

    class IntroDialog(parent: Boolean = true) : Routing(
        controller = IntroDialogView(),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
        parent = parent,
    )

    /**
     * Unlike PushDialog and IntroDialog, parent is fixed to true and cannot be passed in.
     */
    class BiometricDialog : Routing(
        controller = BiometricDialogView(),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
        parent = true,
    )

    /**
     * The only variant where the caller sets removesFromViewOnPush; it defaults to false like most
     * overlay routes. isMobilePayReceiptDialog goes straight to the view.
     */
    class PaymentReceipt(
        confirmationPage: ConfirmationPage,
        isMobilePayReceiptDialog: Boolean = false,
        removesFromViewOnPush: Boolean = false
    ) : Routing(
        controller = PaymentReceiptDialogView(confirmationPage, isMobilePayReceiptDialog),
        removesFromViewOnPush = removesFromViewOnPush,
        animationType = AnimationType.Fade,
    )

    /**
     * parent has no default here, so each caller must decide it.
     */
    class Content(contentPageId: String, contentType: ContentViewModel.ContentPageType, parent: Boolean) : Routing(
        controller = ContentView(contentPageId, contentType),
        removesFromViewOnPush = false,
        animationType = AnimationType.Slide,
        parent = parent,
    )

    /**
     * Namespace for payment routes; every nested route slides in and keeps the previous view on
     * push.
     */
    class Payment {

        // Service, ServiceWebView, MobilePay and Fi fix parent to false; Change and Epay let the
        // caller choose, defaulting to true.
        class Service(
            paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage,
            deliveryExternalId: String
        ) : Routing(
            controller = PaymentServiceView(paymentMethodSubscriptionPage, deliveryExternalId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
            parent = false,
        )

        // url and backButtonText are handed unchanged to the web view controller.
        class ServiceWebView(url: String, backButtonText: String) : Routing(
            controller = PaymentServiceWebViewView(url, backButtonText),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
            parent = false,
        )

        class MobilePay(
            backButtonText: String,
            helperTexts: HelperTexts,
        ) : Routing(
            controller = MobilePayView(backButtonText, helperTexts),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
            parent = false,
        )

        class Change(
            deliveryExternalId: String,
            parent: Boolean = true,
        ) : Routing(
            controller = PaymentMethodView(deliveryExternalId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
            parent = parent,
        )

        class Fi(
            paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage,
            deliveryExternalId: String
        ) : Routing(
            controller = PaymentFiView(paymentMethodSubscriptionPage, deliveryExternalId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
            parent = false,
        )

        // Both ids are optional and default to null, so a route built from epayType alone hands
        // PaymentEpayView two nulls.
        class Epay(
            epayType: PaymentEpayView.EpayType,
            deliveryExternalId: String? = null,
            paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage? = null,
            parent: Boolean = true,
        ) : Routing(
            controller = PaymentEpayView(epayType, deliveryExternalId, paymentMethodSubscriptionPage),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
            parent = parent,
        )
    }

    /**
     * Arguments are reordered for ConsentView: target and consentViewOpenedFrom first, then
     * targetId. Both targetId and target may be null.
     */
    class Consent(targetId: Int?, target: RoutingTarget?, consentViewOpenedFrom: ConsentViewOpenedFrom, parent: Boolean = true) : Routing(
        controller = ConsentView(target, consentViewOpenedFrom, targetId),
        removesFromViewOnPush = false,
        animationType = AnimationType.Slide,
        parent = parent,
    )

    /**
     * Uses AnimationType.None; Explanation is the only other route here without animation.
     */
    class ConsentDetails(target: RoutingTarget?, consentViewOpenedFrom: ConsentViewOpenedFrom) : Routing(
        controller = ConsentDetailsView(target, consentViewOpenedFrom),
        removesFromViewOnPush = false,
        animationType = AnimationType.None,
    )

    /**
     * DropDownPickerType is passed through unchanged; fades in, parent true by default.
     */
    class DropdownPicker(type: DropDownPickerType, parent: Boolean = true) : Routing(
        controller = DropdownPickerView(type),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
        parent = parent,
    )

    /**
     * Data class whose equality covers only the four strings, since controller is not a
     * constructor property: two Dialogs with the same texts compare equal even though each built
     * its own ForcedUpdateDialogView.
     */
    data class Dialog(
        val headline: String,
        val description: String,
        val buttonText: String,
        val imageUrl: String,
    ) : Routing(
        controller = ForcedUpdateDialogView(headline, description, buttonText, imageUrl),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
    )

    /**
     * Namespace for profile routes; each nested route keeps the previous view on push, and several
     * repeat asRoot = false, which equals the base default.
     */
    class Profile {

        /**
         * Same view as Onboarding.HouseHoldSize, but with false as the first argument.
         */
        class HouseHold(val targetId: Int) : Routing(
            controller = HouseHoldSizeView(false, targetId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )

        class PreferredAddress(val targetId: Int) : Routing(
            controller = PreferredAddressView(false, targetId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )

        /**
         * false goes second for AccommodationView, mirroring Onboarding.Accommodation.
         */
        class Accommodation(val targetId: Int) : Routing(
            controller = AccommodationView(targetId, false),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )

        class PrimaryMotivation(val targetId: Int) : Routing(
            controller = PrimaryMotivationView(false, targetId),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
        )

        /**
         * parent defaults to true here, while Contracts defaults it to false.
         */
        class ProfileScreen(parent: Boolean = true) : Routing(
            controller = ProfileView(),
            removesFromViewOnPush = false,
            asRoot = false,
            animationType = AnimationType.Slide,
            parent = parent,
        )

        class Settings : Routing(
            controller = ProfileSettingsView(),
            removesFromViewOnPush = false,
            asRoot = false,
            animationType = AnimationType.Slide,
        )

        class Information : Routing(
            controller = InformationView(),
            removesFromViewOnPush = false,
            asRoot = false,
            animationType = AnimationType.Slide,
        )

        class ChangePassword : Routing(
            controller = ChangePasswordView(),
            removesFromViewOnPush = false,
            asRoot = false,
            animationType = AnimationType.Slide,
        )

        class Contracts(parent: Boolean = false) : Routing(
            controller = ContractOverviewView(),
            removesFromViewOnPush = false,
            asRoot = false,
            animationType = AnimationType.Slide,
            parent = parent,
        )

        class PushSettings : Routing(
            controller = PushSettingsView(),
            removesFromViewOnPush = false,
            asRoot = false,
            animationType = AnimationType.Slide,
        )

        class LocalPushSettings : Routing(
            controller = LocalPushSettingsView(),
            removesFromViewOnPush = false,
            asRoot = false,
            animationType = AnimationType.Slide,
        )
    }

    /**
     * Data class on url alone, so two routes to the same url compare equal. It keeps the base
     * default of removing the previous view on push.
     */
    data class AndelBrowser(val url: String) : Routing(
        controller = AndelWebView(url),
        animationType = AnimationType.Slide,
    )

    /**
     * The whole FormAction is passed to the view; fades in over the kept previous view.
     */
    class FormPage(form: FormAction) : Routing(
        controller = FormPageView(form),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
    )

    /**
     * formReceipt and formId are stored as private properties on the route and also passed to
     * FormResultView.
     */
    class FormResult(
        private val formReceipt: FormReceipt,
        private val formId: Int,
    ) : Routing(
        controller = FormResultView(formReceipt, formId),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
    )

    /**
     * SaveCO2 is itself a route to the appliances screen and also nests the later steps. Nested
     * classes in Kotlin are not inner, so ChooseTime, Edit and Result are built without a SaveCO2
     * instance.
     */
    class SaveCO2() : Routing(
        controller = SaveCO2AppliancesView(),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
        parent = false,
    ) {
        /**
         * The only SaveCO2 step with parent true.
         */
        class ChooseTime(usageType: CO2UsageType) : Routing(
            controller = SaveCO2ChooseTimeView(usageType),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
            parent = true,
        )

        /**
         * Carries an already loaded Co2MainPageResponse into the edit view; fades in with parent
         * false.
         */
        class Edit(usageType: CO2UsageType, co2MainPageResponse: Co2MainPageResponse) : Routing(
            controller = SaveCO2EditView(usageType, co2MainPageResponse),
            removesFromViewOnPush = false,
            animationType = AnimationType.Fade,
            parent = false,
        )

        /**
         * Forwards both periods by name. Both are EnergyPeriod, so swapping selectedPeriod and
         * currentPeriod at the call site compiles without error.
         */
        class Result(
            usageType: CO2UsageType,
            selectedPeriod: EnergyPeriod,
            currentPeriod: EnergyPeriod,
        ) : Routing(
            controller = SaveCO2ResultView(
                usageType = usageType,
                selectedPeriod = selectedPeriod,
                currentPeriod = currentPeriod,
            ),
            removesFromViewOnPush = false,
            animationType = AnimationType.Slide,
            parent = false,
        )
    }

    /**
     * MarketingDialog is passed through unchanged; parent true by default.
     */
    class Marketing(marketingDialog: MarketingDialog, parent: Boolean = true) : Routing(
        controller = MarketingView(marketingDialog),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
        parent = parent,
    )

    /**
     * Both arguments go straight to ContractDetailsView; fades in over the kept previous view.
     */
    class ContractDetails(contractDetailsData: ContractDetailsData, detailsLabel: DetailsLabel) : Routing(
        controller = ContractDetailsView(contractDetailsData, detailsLabel),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
    )

    /**
     * title and body are public vals, so they stay readable from the route; no animation.
     */
    class Explanation(val title: String, val body: String) : Routing(
        controller = ExplanationView(title, body),
        removesFromViewOnPush = false,
        animationType = AnimationType.None,
    )

    /**
     * Data class over maintenanceScreenDetails alone; parent is fixed to true and the animation is
     * Fade.
     */
    data class Maintenance(
        val maintenanceScreenDetails: MaintenanceScreenView.MaintenanceScreenDetails
    ) : Routing(
        controller = MaintenanceScreenView(maintenanceScreenDetails),
        removesFromViewOnPush = false,
        animationType = AnimationType.Fade,
        parent = true,
    )

    /**
     * Namespace for login routes. All fade in, and apart from LoginScreen they keep the base
     * defaults for the other flags, including removing the previous view on push.
     */
    class Login {
        class ForgotPassword(type: ForgotPasswordType) : Routing(
            controller = ForgotPasswordView(type),
            animationType = AnimationType.Fade,
        )

        /**
         * The forgot-password steps pass type, then type and email, then type, email and code, so
         * each later step needs the values gathered by the earlier ones.
         */
        class ForgotPasswordCode(type: ForgotPasswordType, email: String) : Routing(
            controller = ForgotPasswordCodeView(type, email),
            animationType = AnimationType.Fade,
        )

        class ForgotPasswordSetPassword(type: ForgotPasswordType, email: String, code: String) : Routing(
            controller = ForgotPasswordSetPasswordView(type, email, code),
            animationType = AnimationType.Fade,
        )

        class LoginMethod : Routing(
            controller = LoginMethodPageView(),
            animationType = AnimationType.Fade,
        )

        /**
         * Defaults to a root route with parent true, and noAgreements goes to LoginView. Callers
         * can turn off asRoot or parent per use.
         */
        class LoginScreen(noAgreements: Boolean = false, parent: Boolean = true, asRoot: Boolean = true) : Routing(
            controller = LoginView(noAgreements),
            asRoot = asRoot,
            animationType = AnimationType.Fade,
            parent = parent,
        )
    }
}
