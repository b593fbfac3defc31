/*
 * Defines the analytics events the app records, each as a subclass of one base class that fixes
 * its category, action and label when it is constructed, so a caller only picks an event and
 * supplies its parameters. Events without data are singleton objects, while events that carry data
 * are data classes whose strings are built from constructor arguments, such as booleans turned
 * into "on"/"off" or a type's title, trackingName or trackingId. Many categories reuse
 * TrackingScreen screen names, and the rest are literals that start with "privat_app_". The
 * consent events also fill the optional key/value map, and a few events fill the value field.
 */
package com.zaldeto.zaldeto.managers

import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.consent.ConsentViewModel
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType

/**
 * Base event whose five fields are all set once, at construction. value defaults to an empty
 * string and map to an empty map, so most events carry only category, action and label. Subclasses
 * pass these arguments by position in that order unless they name them.
 */
open class TrackingEvent(
    val category: String,
    val action: String,
    val label: String,
    val value: String = "",
    val map: Map<String, String> = emptyMap()
) {
    /**
     * The primary and secondary marketing-dialog events share a category and an empty label, and
     * differ only in action.
     */
    object MarketingPrimaryButton : TrackingEvent(
        category = "privat_app_marketing_dialog",
        action = "primary",
        label = ""
    )

    object MarketingSecondaryButton : TrackingEvent(
        category = "privat_app_marketing_dialog",
        action = "secondary",
        label = ""
    )

    /**
     * The action is built from pushType and the label from checked. For example, checked = true
     * with pushType "price" gives action "toggle_marketing_dialog_setting_price" and label "on".
     */
    data class MarketingToggle(
        val checked: Boolean, val pushType: String
    ) : TrackingEvent(
        category = "privat_app_marketing_dialog",
        action = "toggle_marketing_dialog_setting_${pushType}",
        label = "${if (checked) "on" else "off"}",
    )

    /**
     * Same scheme as MarketingToggle, with a different category and action prefix. For example,
     * checked = false with pushType "x" gives action "toggle_push_setting_x" and label "off".
     */
    data class PushSettingsToggle(
        val checked: Boolean, val pushType: String
    ) : TrackingEvent(
        category = "privat_app_push_settings",
        action = "toggle_push_setting_${pushType}",
        label = "${if (checked) "on" else "off"}",
    )

    /**
     * Positional arguments here are category, action and label. The secondary variant below
     * differs only in action.
     */
    object PushDialogPrimary : TrackingEvent(
        "privat_app_push_not_accepted",
        "primary",
        ""
    )

    object PushDialogSecondary : TrackingEvent(
        "privat_app_push_not_accepted",
        "secondary",
        ""
    )

    /**
     * Here the action names a parameter, "push_type", and the label holds its value, unlike most
     * events whose action names a user step.
     */
    object PushPrice : TrackingEvent(
        "privat_app_push",
        "push_type",
        "cheapest_price"
    )

    // Consent
    data class SavedConsentDetails(val source: ConsentViewOpenedFrom, val functional: Boolean, val statistical: Boolean, val marketing: Boolean) :
        TrackingEvent(
            "privat_app_consent",
            "${source.title}_saved_consent_details",
            "${functional.toString() + "_" + statistical + "_" + marketing}",
            "",
            mapOf("source" to source.title, "functional" to functional.toString(), "statistical" to statistical.toString(), "marketing" to marketing.toString())
        )

    /**
     * The action is source.title followed by "_see_consent_details", so the same event type
     * produces a different action string for each source. The title is repeated in the map under
     * "source". Label and value are empty.
     */
    data class ConsentDetailsSeenFrom(val source: ConsentViewOpenedFrom) : TrackingEvent(
        "privat_app_consent",
        "${source.title}_see_consent_details",
        "",
        "",
        mapOf("source" to source.title)
    )

    /**
     * The consent level appears twice, once as the label and once in the map under "level", both
     * taken from consentType.trackingId. The details variant above instead joins its three
     * booleans with underscores, so true, false, true gives the label "true_false_true".
     */
    data class SavedConsent(val source: ConsentViewOpenedFrom, val consentType: ConsentViewModel.ConsentType) :
        TrackingEvent(
            "privat_app_consent",
            "${source.title}_saved_consent",
            "${consentType.trackingId}",
            "",
            mapOf("source" to source.title, "level" to consentType.trackingId)
        )

    /**
     * The category comes from the screen name, and the caller's index string is passed through
     * unchanged as the label.
     */
    data class AddressPickerDropDownScreenDidSelectNewAddressEvent(val index: String) : TrackingEvent(
        TrackingScreen.AddressPickerDropDownScreen.screenName,
        "did_select_type",
        index
    )

    //FrontPageScreen
    object FrontPageScreenMenuEvent : TrackingEvent(
        TrackingScreen.FrontPageScreen.screenName,
        "menu",
        ""
    )

    /**
     * Every front-page object uses the same screen-name category and an empty label, so only the
     * action tells them apart.
     */
    object FrontPageScreenSeeConsumtionEvent : TrackingEvent(
        TrackingScreen.FrontPageScreen.screenName,
        "see_consumption",
        ""
    )

    object FrontPageScreenSeeBillsEvent : TrackingEvent(
        TrackingScreen.FrontPageScreen.screenName,
        "see_bills",
        ""
    )

    object FrontPageScreenEditAddressEvent : TrackingEvent(
        TrackingScreen.FrontPageScreen.screenName,
        "edit_address",
        ""
    )

    /**
     * The action is whatever getTargetAction returns for target at construction time. Because
     * target defaults to null, the event can be built with no argument, and the result for null is
     * then decided by getTargetAction.
     */
    data class FrontPageScreenCampaignClicked(val target: RoutingTarget? = null) : TrackingEvent(
        TrackingScreen.FrontPageScreen.screenName,
        getTargetAction(target),
        ""
    )

    object FrontPageScreenCheckPricesEvent : TrackingEvent(
        TrackingScreen.FrontPageScreen.screenName,
        "check_prices",
        ""
    )

    object FrontPageScreenCheckPricesCurrentHour : TrackingEvent(
        TrackingScreen.FrontPageScreen.screenName,
        "check_prices_current_hour",
        ""
    )

    /**
     * Recorded under the front-page category, even though the action refers to the energy
     * distribution forecast.
     */
    object FrontPageScreenSeeForecast : TrackingEvent(
        TrackingScreen.FrontPageScreen.screenName,
        "see_energy_distribution_forecast",
        ""
    )

    //Save CO2
    object SaveCO2GoToTerms : TrackingEvent(
        "privat_app_save_co2_overview",
        "go_to_terms",
        ""
    )

    /**
     * Uses the "top_periods_result" category, unlike the overview events around it.
     */
    object SaveCO2ResultGoBack : TrackingEvent(
        "privat_app_save_co2_top_periods_result",
        "go_back",
        ""
    )

    object SaveCO2EditAddress : TrackingEvent(
        "privat_app_save_co2_overview",
        "edit_address",
        ""
    )

    /**
     * The elvis operator turns a null nested type into an empty label, so the event is still built
     * when usageType.type.type is null.
     */
    data class SaveCO2OpenEdit(val usageType: CO2UsageType) : TrackingEvent(
        "privat_app_save_co2_overview",
        "go_to_edit_duration",
        usageType.type.type ?: ""
    )

    /**
     * The template interpolates usageType.type itself rather than its nested type, so the label is
     * "on_" or "off_" followed by that value's string form.
     */
    data class SaveCO2TToggleActiveStatus(val on: Boolean, val usageType: CO2UsageType) : TrackingEvent(
        "privat_app_save_co2_overview",
        "toggle_active_status",
        if (on) "on_${usageType.type}" else "off_${usageType.type}"
    )

    /**
     * The label is the nested usageType.type.type, passed without a fallback.
     */
    data class SaveCO2TGoToPeriods(val usageType: CO2UsageType) : TrackingEvent(
        "privat_app_save_co2_overview",
        "go_to_best_periods",
        usageType.type.type
    )

    /**
     * The named argument puts co2Saved into value unchanged, while the label still identifies the
     * usage type.
     */
    data class SaveCO2TPeriodsDidSelect(val usageType: CO2UsageType, val co2Saved: String) : TrackingEvent(
        "privat_app_save_co2_top_periods",
        "did_select_period",
        usageType.type.type,
        value = co2Saved
    )

    data class SaveCO2TPeriodsGoToOverview(val usageType: CO2UsageType) : TrackingEvent(
        "privat_app_save_co2_top_periods",
        "go_to_overview",
        usageType.type.type
    )

    /**
     * The Int duration becomes the value string, so a newDuration of 45 is sent as "45".
     */
    data class SaveCO2EditDurationDidEdit(val usageType: CO2UsageType, val newDuration: Int) : TrackingEvent(
        "privat_app_save_co2_edit_duration",
        "did_edit_duration",
        usageType.type.type,
        value = newDuration.toString()
    )

    /**
     * Carries the usage type as label but no value, since no duration was chosen.
     */
    data class SaveCO2EditDurationDidCancel(val usageType: CO2UsageType) : TrackingEvent(
        "privat_app_save_co2_edit_duration",
        "did_cancel",
        usageType.type.type
    )

    // Consumption
    data class SwitchUnitType(val unitType: ConsumptionPriceType) : TrackingEvent(
        "privat_app_consumption",
        "switch_unit_type",
        unitType.trackingName
    )

    // Prices
    data class HourlyDailySwitch(val aggregationType: PricePageResponse.AggregationType) : TrackingEvent(
        "privat_app_prices",
        "switch_resolution",
        aggregationType.trackingName
    )

    // Energy distribution
    object EnergyDistributionGoToPrices : TrackingEvent(
        "privat_app_energy_distribution",
        "go_to_prices",
        ""
    )

    /**
     * The boolean maps to the words "expanded" and "collapsed" instead of "on"/"off".
     */
    data class EnergyDistributionToggleExpanded(val expanded: Boolean) : TrackingEvent(
        "privat_app_energy_distribution",
        "toggle_expanded_view",
        if (expanded) "expanded" else "collapsed"
    )

    // Widget
    data class WidgetOpen(val widgetType: WidgetType) : TrackingEvent(
        "privat_app_widget",
        "open",
        "${widgetType.title}_systemMiddle"
    )

    /**
     * The action comes from widgetMoveType.title. The label joins "systemMiddle" directly to
     * widgetAddRemoveType.title with no separator.
     */
    data class WidgetAddRemove(val widgetAddRemoveType: WidgetAddRemoveType, val widgetMoveType: WidgetMoveType) : TrackingEvent(
        "privat_app_widget",
        widgetMoveType.title,
        "systemMiddle${widgetAddRemoveType.title}"
    )

    // Onboarding
    object OnboardingWelcomeScreenOkEvent : TrackingEvent(
        TrackingScreen.OnboardingWelcomeScreen.screenName,
        "ok_action",
        ""
    )

    /**
     * The onboarding screens all use "ok_action" or "skip_action", so the screen-name category
     * tells them apart. The ok events carry the user's choice as the label, and the skip events
     * leave it empty.
     */
    data class OnboardingPrimaryMotivationOkEvent(val priority: String) : TrackingEvent(
        TrackingScreen.OnboardingPrimaryMotivationScreen.screenName,
        "ok_action",
        priority
    )

    object OnboardingPrimaryMotivationSkipEvent : TrackingEvent(
        TrackingScreen.OnboardingPrimaryMotivationScreen.screenName,
        "skip_action",
        ""
    )

    /**
     * The chosen household type string becomes the label unchanged.
     */
    data class OnboardingAccomodationTypeOkEvent(val houseHoldType: String) : TrackingEvent(
        TrackingScreen.OnboardingAccomodationType.screenName,
        "ok_action",
        houseHoldType
    )

    object OnboardingAccomodationTypeSkipEvent : TrackingEvent(
        TrackingScreen.OnboardingAccomodationType.screenName,
        "skip_action",
        ""
    )

    /**
     * The person count arrives already as a string and is sent as the label.
     */
    data class OnboardingHouseHoldSizeOkEvent(val numberOfPerson: String) : TrackingEvent(
        TrackingScreen.OnboardingHouseHoldSizeScreen.screenName,
        "ok_action",
        numberOfPerson
    )

    object OnboardingHouseHoldSizeSkipEvent : TrackingEvent(
        TrackingScreen.OnboardingHouseHoldSizeScreen.screenName,
        "skip_action",
        ""
    )

    /**
     * The selected address index is sent as the label, as with the address picker event.
     */
    data class OnboardingPrefferedAddressOkEvent(val index: String) : TrackingEvent(
        TrackingScreen.OnboardingPrefferedAddressScreen.screenName,
        "ok_action",
        index
    )

    object OnboardingPrefferedAddressSkipEvent : TrackingEvent(
        TrackingScreen.OnboardingPrefferedAddressScreen.screenName,
        "skip_action",
        ""
    )

    /**
     * Ends the onboarding events. Its action and screen-name category are fixed, and its label is
     * empty.
     */
    object OnboardingLastScreenGoToFrontPageEvent : TrackingEvent(
        TrackingScreen.OnboardingLastScreen.screenName,
        "go_to_frontpage",
        ""
    )

    // Menu
    object MenuLogoutEvent : TrackingEvent(
        "privat_app_menu",
        "logout",
        ""
    )

    // Menu item - Personal information
    object MenuPersonalInfoScreenMailUpdatedEvent : TrackingEvent(
        "privat_app_menu_personal_information",
        "mail_updated",
        ""
    )

    /**
     * Shares its category with the mail event and differs only in action.
     */
    object MenuPersonalInfoScreenPhoneNumberUpdatedEvent : TrackingEvent(
        "privat_app_menu_personal_information",
        "phonenumber_updated",
        ""
    )

    /**
     * The four updated-profile events below share one category. Each passes its name argument
     * through as the label, and only the action tells them apart.
     */
    data class MenuPersonalInfoScreenUpdatePrefferedAddress(val name: String) : TrackingEvent(
        "privat_app_menu_personal_information",
        "updated_preferred_address",
        name
    )

    data class MenuPersonalInfoScreenUpdatedPrototypeEvent(val name: String) : TrackingEvent(
        "privat_app_menu_personal_information",
        "updated_propertyType",
        name
    )

    data class MenuPersonalInfoScreenUpdatedNumberOfPersonInHouseHoldEvent(val name: String) : TrackingEvent(
        "privat_app_menu_personal_information",
        "updated_number_of_persons_in_household",
        name
    )

    data class MenuPersonalInfoScreenUpdatedClimateOrEconomyEvent(val name: String) : TrackingEvent(
        "privat_app_menu_personal_information",
        "updated_climate_or_economy",
        name
    )

    // Menu item - Settings
    data class MenuSettingsScreenToggleTouchIdEvent(val toggleType: ToggleType) : TrackingEvent(
        "privat_app_menu_settings",
        "toggle_touchId",
        toggleType.title
    )

    /**
     * Shares the "privat_app_tally_detail" category with ToggleTallyDetailAdvancedView.
     */
    object ShowTallyDetailToolTip : TrackingEvent(
        "privat_app_tally_detail",
        "show_tally_detail_tooltip",
        ""
    )

    // Payment
    object PaymentScreenSeeBillEvent : TrackingEvent(
        TrackingScreen.PaymentScreen.screenName,
        "see_tally_detail",
        ""
    )

    /**
     * The payment screen events use the screen-name category with an empty label, except pay_bill.
     */
    object PaymentScreenUpdatePaymentMethodEvent : TrackingEvent(
        TrackingScreen.PaymentScreen.screenName,
        "update_payment_method",
        ""
    )

    object PaymentScreenEditAddressEvent : TrackingEvent(
        TrackingScreen.PaymentScreen.screenName,
        "edit_address",
        ""
    )

    /**
     * The label is payBillOpenedFrom.title, so one action is recorded separately for each place
     * the payment was started from.
     */
    data class PaymentScreenPayBillEvent(val payBillOpenedFrom: PayBillOpenedFrom) : TrackingEvent(
        TrackingScreen.PaymentScreen.screenName,
        "pay_bill",
        payBillOpenedFrom.title
    )

    /**
     * Shares its category with the changed-payment event below. The two differ only in action, and
     * both carry the payment type as the label.
     */
    data class EditPaymentUpdatePaymentMethodScreenEvent(val paymentType: String) : TrackingEvent(
        "privat_app_edit_paymentType",
        "update_payment_method",
        paymentType
    )

    data class EditPaymentChangedPaymentMethodScreenEvent(val paymentType: String) : TrackingEvent(
        "privat_app_edit_paymentType",
        "changed_payment_method",
        paymentType
    )

    /**
     * Uses the pay-bill screen's category, separate from the payment overview screen.
     */
    object PayBillScreenDidPayBillEvent : TrackingEvent(
        TrackingScreen.PayBillScreen.screenName,
        "did_pay_bill",
        ""
    )

    // Consumption screen
    data class ConsumptionScreenEditAddressEvent(val sortResolution: String) : TrackingEvent(
        TrackingScreen.ConsumptionScreen.screenName,
        "edit_address",
        sortResolution
    )

    data class ConsumptionScreenEditConsumptionPriceEvent(val sortResolution: String) : TrackingEvent(
        TrackingScreen.ConsumptionScreen.screenName,
        "edit_address",
        sortResolution
    )

    /**
     * The consumption screen events below pass the current resolution string through as the label,
     * so each action is broken down by resolution.
     */
    data class ConsumptionScreenEditConsumptionTypeEvent(val resolution: String) : TrackingEvent(
        TrackingScreen.ConsumptionScreen.screenName,
        "edit_consumption_type",
        resolution
    )

    data class ConsumptionScreenCheckPricesEvent(val resolution: String) : TrackingEvent(
        TrackingScreen.ConsumptionScreen.screenName,
        "check_prices",
        resolution
    )

    data class ConsumptionScreenDidSelectResolutionEvent(val resolution: String) : TrackingEvent(
        TrackingScreen.ConsumptionScreen.screenName,
        "did_select_resolution",
        resolution
    )

    data class ConsumptionScreenToggleShowPriceGraphEvent(val resolution: String) : TrackingEvent(
        TrackingScreen.ConsumptionScreen.screenName,
        "toggle_show_price_graph",
        resolution
    )

    data class ConsumptionScreenToggleCompareWithLastYearEvent(val resolution: String) : TrackingEvent(
        TrackingScreen.ConsumptionScreen.screenName,
        "toggle_compare_with_last_year",
        resolution
    )

    // Login
    data class LoginScreenLoginFailed(val code: String, val message: String? = null) : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "failed_login_$code",
        message ?: ""
    )

    /**
     * The label is loginType.title, one value for each login method.
     */
    data class LoginScreenLoginEvent(val loginType: LoginType) : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "login",
        loginType.title
    )

    object LoginScreenSignupClicked : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "create_user",
        ""
    )

    /**
     * Records the action "forgot_password".
     */
    object LoginScreenOneTimeClicked : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "forgot_password",
        ""
    )

    /**
     * The label is the title of the ToggleType passed in.
     */
    data class LoginScreenLoginToggleShowPasswordEvent(val showPassword: ToggleType) : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "toggle_show_password",
        showPassword.title
    )

    object LoginScreenForgotPasswordSetPasswordSendNew : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "did_send_change_password_code",
        ""
    )

    /**
     * The error code is appended to the action and the optional message becomes the label. For
     * example, code "400" with a null message gives action "failed_set_new_password_code_400" and
     * an empty label.
     */
    data class LoginScreenForgotPasswordSetPasswordError(val code: String, val message: String? = null) : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "failed_set_new_password_code_$code",
        message ?: ""
    )

    object DidCreateNewAccount : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "did_create_new_account",
        ""
    )

    object DidCreateNewPassword : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "did_create_new_password",
        ""
    )

    /**
     * Only the code is recorded, as an action suffix. The label stays empty because there is no
     * message parameter.
     */
    data class LoginScreenForgotPasswordError(val code: String) : TrackingEvent(
        TrackingScreen.LoginScreen.screenName,
        "failed_get_new_password_code_$code",
        ""
    )

    /**
     * The selected type string becomes the label under the type picker screen's category.
     */
    data class ConsumptionTypePickerScreenDidSelectTypeEvent(val type: String) : TrackingEvent(
        TrackingScreen.ConsumptionTypePickerScreen.screenName,
        "did_select_type",
        type
    )

    // Change password
    data class ChangePasswordScreenToggleShowPasswordEvent(val toggleType: ToggleType) : TrackingEvent(
        TrackingScreen.ChangePasswordScreen.screenName,
        "toggle_show_password",
        toggleType.title
    )

    // Agreements
    object AgreementsScreenEditAddressEvent : TrackingEvent(
        "privat_app_agreement",
        "edit_address",
        ""
    )

    /**
     * Shares the "privat_app_agreement" category with the edit-address event above.
     */
    object AgreementsScreenSeeDetailsEvent : TrackingEvent(
        "privat_app_agreement",
        "see_details",
        ""
    )

    /**
     * The label is toggleType.title, under the same tally-detail category as the tooltip event.
     */
    data class ToggleTallyDetailAdvancedView(val toggleType: ToggleType) : TrackingEvent(
        "privat_app_tally_detail",
        "toggle_tally_detail_advanced_view",
        toggleType.title
    )

    //Generic
    data class ToggleShowPassword(val toggleType: ToggleType) : TrackingEvent(
        "privat_app_login",
        "toggle_show_password",
        toggleType.title
    )
}
