/*
 * Defines a set of named screens, each carrying a fixed or computed name string and an optional
 * label. Most screens are singleton objects with a constant name. The data classes build their
 * name from a constructor argument with a string template, so one type stands for many screen
 * names. The base class is open rather than sealed, so code elsewhere can add subclasses, and a
 * `when` over these types needs an else branch.
 */
package com.zaldeto.zaldeto.managers

/**
 * label defaults to null. In this file only AndelWebview passes one. Both properties are set once
 * in the constructor and are read-only.
 */
open class TrackingScreen(val screenName: String, val label: String? = null) {

    /**
     * Each object is a single instance, so comparing two references to the same screen is an
     * identity match, and its name never changes at runtime.
     */
    object FrontPageScreen : TrackingScreen("privat_app_frontpage")
    object LoginScreen : TrackingScreen("privat_app_login")
    object AgreementsScreen : TrackingScreen("privat_app_profile_agreements")
    object AgreementDetailsScreen : TrackingScreen("privat_app_profile_agreement_detail")

    object EnergyTypeDropDownScreen : TrackingScreen("privat_app_energy_type_selector")
    object ConsumptionPriceDropDownScreen : TrackingScreen("privat_app_kwhdkk_selector")
    object AddressPickerDropDownScreen : TrackingScreen("privat_app_address_selector")
    object SkeletonLoaderScreen : TrackingScreen("privat_app_skeleton_loader")
    /**
     * The id is spliced into the name, so id "42" gives "privat_app_contentpage_42". Data-class
     * equality uses only contentPageId, so two instances with the same id are equal.
     */
    data class ContentPage(val contentPageId: String) : TrackingScreen("privat_app_contentpage_${contentPageId}")
    data class FormPage(val formId: String) : TrackingScreen("privat_app_form_$formId")
    /**
     * A receipt shares its formId with FormPage but gets its own prefix: formId "7" gives
     * "privat_app_form_receipt_7" here and "privat_app_form_7" for FormPage.
     */
    data class FormPageReceipt(val formId: String) : TrackingScreen("privat_app_form_receipt_$formId")
    /**
     * Every URL maps to the same screen name. The URL is kept only in label, so anything that
     * reads screenName alone sees one screen for all URLs.
     */
    data class AndelWebview(val url: String) : TrackingScreen("privat_app_web_view", url)
    object ChoosePaymentTypeScreen : TrackingScreen("privat_app_choose_payment_type")

    ////onboarding
    object OnboardingWelcomeScreen : TrackingScreen("privat_app_onboarding_welcome")
    object OnboardingPrefferedAddressScreen : TrackingScreen("privat_app_onboarding_preferred_address")
    object OnboardingAccomodationType : TrackingScreen("privat_app_onboarding_accommodation_type")
    object OnboardingHouseHoldSizeScreen : TrackingScreen("privat_app_onboarding_household_size")
    object OnboardingPrimaryMotivationScreen : TrackingScreen("privat_app_onboarding_primary_motivation")
    object ConsentFromSettings : TrackingScreen("privat_app_edit_consent")
    /**
     * These consent screens and ConsentFromOnboarding below each have a distinct name. Which
     * object a caller passes decides which name is reported for the consent step.
     */
    object ConsentFromHome : TrackingScreen("privat_app_consent")
    object ConsentDetails : TrackingScreen("privat_app_consent_details")
    object OnboardingLastScreen : TrackingScreen("privat_app_onboarding_receipt")

    object ConsentFromOnboarding : TrackingScreen("privat_app_onboarding_consent")

    object ConsumptionScreen : TrackingScreen("privat_app_consumption")
    object ConsumptionTypePickerScreen : TrackingScreen("privat_app_consumption_type_picker")

    //signup flow
    object Signup : TrackingScreen("privat_app_signup")
    object EnterCustomerNumber : TrackingScreen("privat_app_signup_enter_customer_number")
    object EnterLogin : TrackingScreen("privat_app_signup_enter_login_information")
    object EmailFound : TrackingScreen("privat_app_signup_email_found")
    object EmailNotFound : TrackingScreen("privat_app_signup_email_not_found")

    //forgot password flow
    object ChangePasswordScreen : TrackingScreen("privat_app_change_password")
    object ForgotPasswordScreen : TrackingScreen("privat_app_forgot_password")
    object ForgotPasswordCodeScreen : TrackingScreen("privat_app_enter_code_for_forgot_password")
    object ForgotPasswordSetPasswordScreen : TrackingScreen("privat_app_set_new_password_for_forgot_password")
    /**
     * The title is inserted as is, without trimming or changing case, so title "Spring offer"
     * gives "privat_app_marketing_dialog_Spring offer".
     */
    data class MarketingDialog(val title: String) : TrackingScreen("privat_app_marketing_dialog_$title")

    //main bar sections
    object PayBillScreen : TrackingScreen("privat_app_pay_bill")
    object SeePricesScreen : TrackingScreen("privat_app_prices")
    object SeeBillScreen : TrackingScreen("privat_app_see_bill")

    //see bill screen
    object PaymentScreen : TrackingScreen("privat_app_payment")

    //pay bill screen
    object TallyDetailScreen : TrackingScreen("private_app_tally_detail")
    object PaymentDetails : TrackingScreen("privat_app_payment_details")

    object MenuOverview:TrackingScreen("privat_app_menu_overview")
    object AddCreditCardScreen: TrackingScreen("privat_app_payment_method_credit_card_screen")
    object AddPaymentMethodFiCardScreen: TrackingScreen("privat_app_payment_method_fi_card")
    object AddPaymentService: TrackingScreen("privat_app_payment_method_payment_service")

    object ProfileAccomodationType: TrackingScreen("privat_app_profile_accommodation_type")
    object ProfilePreferredAddressChangeScreen: TrackingScreen("privat_app_profile_preferred_address")
    object ProfilePrimaryMotivation: TrackingScreen("privat_app_profile_primary_motivation")
    object ProfileHouseHoldSizeScreen: TrackingScreen("privat_app_profile_household_size")
    object LoginMethodPageScreen: TrackingScreen("privat_app_login_method_page")
    object MenuPersonalInfoScreen: TrackingScreen("privat_app_menu_personal_info")
    object MenuSettingsScreen: TrackingScreen("privat_app_menu_settings")
    object HelpOverviewScreen: TrackingScreen("privat_app_help_overview")
    object PushDialog: TrackingScreen("privat_app_push_not_accepted")
    object PushSettings: TrackingScreen("privat_app_push_settings")
    object SaveCO2ChooseTime: TrackingScreen("privat_app_save_co2_top_periods")
    /**
     * This name is SaveCO2ChooseTime's name with "_result" appended, so a prefix match on the
     * first also matches this one.
     */
    object SaveCO2Result: TrackingScreen("privat_app_save_co2_top_periods_result")
    object SaveCO2Overview: TrackingScreen("privat_app_save_co2_overview")
    object SaveCO2EnergyDistribution: TrackingScreen("privat_app_energy_distribution")
    object SaveCO2Edit: TrackingScreen("privat_app_save_co2_edit_duration")

}
