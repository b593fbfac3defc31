/*
 * Holds the user-facing texts the app shows, such as labels, button captions, error messages and
 * explanations, as one object built from a JSON response by Gson. Each property is bound to its
 * JSON key by its @SerializedName annotation and carries a Danish default text. The class has no
 * behaviour; callers read the properties directly.
 */
package com.zaldeto.zaldeto.model.network.text

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses before it sets fields by reflection; a key absent from the JSON therefore keeps its
 * default text, e.g. a response with only "label-hide" leaves every other text at its default.
 * connectionTryAgain has no annotation, so Gson matches it by its property name. updatedAt is the
 * only non-text value and stays 0L when "updated_at" is missing. Several error keys share the same
 * default text, so a caller cannot tell from the text alone which key supplied it.
 */
data class StaticTextsResponse(

    @SerializedName("error-login-422")
    val loginError422: String = "Der er sket en fejl. Prøv igen senere.",

    //! Consumption Graph: Hvis brugeren har valgt at få vist forbrug for samme periode for et år siden.
    @SerializedName("consumption-button-compare-with-previous-year")
    val consumptionButtonCompareWithPreviousYear: String = "Sammenlign med samme periode sidste år",

    @SerializedName("payment-paid")
    val paymentPaid: String = "Betalt",

    @SerializedName("label-hide")
    val labelHide: String = "Skjul",

    @SerializedName("label-delivery-address")
    val labelDeliveryAddress: String = "Leveringsadresse",

    @SerializedName("label-eloverblik-dk")
    val labelElectricOverview: String = "Adgangsoplysninger til eloverblik.dk",

    @SerializedName("label-accommodation-type")
    val labelAccommodationType: String = "Boligtype",

    @SerializedName("label-ean")
    val labelEan: String = "Aftagenummer",

    @SerializedName("error-missing-preferred-address")
    val errorMissingPreferredAddress: String = "Hov, du har ikke valgt en adresse.",

    @SerializedName("label-household-size")
    val labelHouseholdSize: String = "Husstand",

    @SerializedName("general-resolution-monthly")
    val generalResolutionMonthly: String = "Måneder",

    @SerializedName("loader-text")
    val loaderText: String = "Øjeblik",

    @SerializedName("label-metering-point-id")
    val labelMeteringPointId: String = "MålepunktsID",

    //Tekst til fejl: Hvis der ikke er forbindelse til netværket.
    @SerializedName("error-connection-failed")
    val connectionFailed: String = "Der er ingen forbindelse lige nu.",

    @SerializedName("consumption-text-delayed-consumption")
    val consumptionTextDelayedConsumption: String = "Forbrug kan være op til 5 dage forsinkede.",

    @SerializedName("general-resolution-hourly")
    val generalResolutionHourly: String = "Timer",

    @SerializedName("general-resolution-daily")
    val generalResolutionDaily: String = "Dage",

    @SerializedName("label-cpr-number")
    val labelCprNumber: String = "Cpr-nummer",

    @SerializedName("consumption-text-missing-consumption")
    val consumptionTextMissingConsumption: String = "Vi har ikke modtaget forbrug for denne periode.",

    @SerializedName("label-registration-number")
    val registrationNumber: String = "Reg.nr.",

    @SerializedName("consumption-text-price-header")
    val consumptionTextPriceHeader: String = "Det ser du på grafen",

    @SerializedName("general-resolution-yearly")
    val generalResolutionYearly: String = "År",

    @SerializedName("payment-cant-view-invoice")
    val paymentCantViewInvoice: String = "Vi kan desværre ikke vise regningen lige nu. Prøv igen senere.",

    /**
     * Tekst til fejl. Denne dukker op hvis mobilnummeret er alt for kort.
     */
    @SerializedName("error-phone-number-short")
    val errorPhoneNumberShort: String = "Telefonnummeret skal være på 8 tal.",

    @SerializedName("consumption-text-show-prices")
    val consumptionTextShowPrices: String = "Her kan du se dit elforbrug i forhold til elprisen.",

    /**
     * Tekst til fejl. Denne dukker op hvis mailen ikke har den korrekte formatering.
     */
    @SerializedName("error-information-email-address-malformed")
    val errorInformationEmailAddressMalformed: String = "Mailadressen skal indeholde et @.",

    @SerializedName("error-login-invalid-http-code-402")
    val errorLoginInvalidHttpCode402: String = "Vi kan ikke genkende din… \"Glemt adgangskode\".",

    @SerializedName("label-about-my-orsted")
    val labelAboutMyOrsted: String = "Om Mit Ørsted",

    @SerializedName("label-phone:number")
    val labelPhoneNumber: String = "Telefonnummer",

    @SerializedName("label-webAccessCode")
    val labelWebAccessCode: String = "Webaccesskode",

    @SerializedName("consumption-button-see-prices")
    val consumptionButtonSeePrices: String = "Se priser",

    @SerializedName("button-profile")
    val buttonProfile: String = "Profil",

    @SerializedName("general-electricity")
    val generalElectricity: String = "El",

    @SerializedName("label-app-settings")
    val labelAppSettings: String = "Indstillinger",

    @SerializedName("error-login")
    val labelErrorLogin: String = "Der er sket en fejl. Prøv igen senere.",

    //! Consumption Graph - Tekst til knap: Viser priser i grafen.
    @SerializedName("consumption-button-show-prices")
    val consumptionButtonShowPrices: String = "Sammenlign forbrug og priser",

    @SerializedName("price-text-price-explanation")
    val priceTextPriceExplanation: String = "På grafen kan du se, hvad strømmen har kostet, og hvad den kommer til at koste i de næste 24 timer med og uden afgifter.",

    @SerializedName("price-text-price-header")
    val priceTextPriceHeader: String = "Det ser du på grafen",

    @SerializedName("error-missing-accommodation-type")
    val errorMissingAccommodationType: String = "Hov, du har ikke valgt en boligtype.",

    @SerializedName("label-password")
    val labelPassword: String = "Adgangskode",

    @SerializedName("button-personal-information")
    val buttonPersonalInformation: String = "Personlige oplysninger",

    @SerializedName("label-email")
    val labelEmail: String = "Mail",

    @SerializedName("consumption-text-duplicate-consumption")
    val consumptionTextDuplicateConsumption: String = "Bemærk, at de to forbrug for samme periode skyldes, at der er skiftet måler i perioden.",

    @SerializedName("error-send-password")
    val errorSendPassword: String = "Der er sket en fejl. Prøv igen senere.",

    @SerializedName("general-gas")
    val generalGas: String = "Gas",

    /**
     * Tekst til fejl. Denne dukker op hvis adgangskoden er for kort.
     */
    @SerializedName("error-password-too-short")
    val errorPasswordTooShort: String = "Din adgangskode skal være på mindst 6 tegn.",

    @SerializedName("label-primary-motivation")
    val labelPrimaryMotivation: String = "Hvad betyder mest for dig?",

    @SerializedName("label-show")
    val labelShow: String = "Vis",

    @SerializedName("label-customerNumber")
    val labelCustomerNumber: String = "Kundenummer",

    @SerializedName("label-end-date")
    val labelEndDate: String = "Slutdato",

    @SerializedName("label-start-date")
    val labelStartDate: String = "Startdato",

    @SerializedName("error-login-invalid-http-code-401")
    val errorLoginInvalidHttpCode401: String = "Vi kan ikke genkende din mail eller adgangskode. Tjek, om du har skrevet rigtigt, og ellers vælg \"Glemt adgangskode\".",

    @SerializedName("general-resolution-weekly")
    val generalResolutionWeekly: String = "Uger",

    @SerializedName("label-account-number")
    val labelAccountNumber: String = "Kontonummer",

    @SerializedName("error-send-password-404")
    val errorSendPassword404: String = "Tjek, om du har skrevet rigtigt. Det kan også være, at vi ikke kender din mail. Har du problemer med at logge ind, så ring til os.",

    @SerializedName("label-login")
    val labelLogin: String = "Mail",

    @SerializedName("label-subscription")
    val labelSubscription: String = "Abonnement",

    @SerializedName("price-button-show-transport")
    val priceButtonShowTransport: String = "Vis mig prisen med transport og afgifter",

    //log-ind - Når man forsøger at logge ind med forkert mail og/eller forkert password.
    @SerializedName("error-login-401")
    val errorLogin401: String = "Vi kan ikke genkende din mail eller adgangskode. Tjek, om du har skrevet rigtigt, og ellers vælg \"Glemt adgangskode\".",

    @SerializedName("error-login-401-E18")
    val errorLogin401E18: String = "Du skal logge ind med mail og adgangskode",

    @SerializedName("error-copi-error")
    val generalError: String = "Der er sket en fejl. Prøv igen senere.",

    @SerializedName("consumption-text-price-explanation")
    val consumptionTextPriceExplanation: String = "Du ser dit elforbrug og niveauet for elprisen time for time på grafen. Det er den samlede elpris inkl. transport og afgifter – uden abonnement. Prisen for transport tager udgangspunkt i Radius Elnets tariffer.",

    @SerializedName("updated_at")
    val updatedAt: Long = 0L,

    @SerializedName("error-touch-id")
    val touchIdError: String = "Der er sket en fejl. Prøv igen senere.",

    @SerializedName("error-login-touch-id")
    val touchIdLoginError: String = "Der er sket en fejl. Prøv igen senere.",

    @SerializedName("error-face-id")
    val faceIdError: String = "Der er sket en fejl. Prøv igen senere.",

    @SerializedName("error-login-face-id")
    val faceIdLoginError: String = "Der er sket en fejl. Prøv igen senere.",

    @SerializedName("login-customer_input_01_error")
    val loginCustomerNumberInputError: String = "Dit kundenummer er mellem 5 og 9 tegn.",

    @SerializedName("login-customer_input_02_error")
    val loginCustomerUnitNumberInputError: String = "Dit aftagenummer er 18 tal.",

    val connectionTryAgain: String = "Prøv igen",

    )
