package com.zaldeto.zaldeto.model.network.payment

import com.zaldeto.zaldeto.model.types.PaymentMethodType
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

/**
 * Response holding unpaid and paid tallies together with
 * the payment methods.
 */
data class TalliesResponse(
    /**
     * Header.
     */
    val header: String,

    /**
     * Unpaid tallies.
     */
    val unpaid: Tallies,

    /**
     * Paid tallies.
     */
    val paid: Tallies,

    /**
     * Payment methods available for selection
     */
    val paymentMethods: List<FuturePaymentMethod>
) {
    /**
     * A collection of tallies.
     */
    data class Tallies(
        /**
         * Header.
         *
         * Example 1: Regninger der er betalte.
         *
         * Example 2: Regninger der afventer betaling.
         */
        val header: String,

        /**
         * Optional description text.
         */
        val description: String?,

        /**
         * Collection of tallies or reminders.
         */
        val tallies: List<Tally>
    )

    /**
     * Tally or reminder response data.
     */
    data class Tally(
        /**
         * Type of tally/reminder.
         */
        val type: TallyType,

        /**
         * Identifier of tally or reminder.
         */
        val id: String,

        /**
         * Information about period such as timespan.
         */
        val period: TallyInfo?,

        /**
         * Information to compare with other periods.
         */
        val compare: TallyComparison?,

        /**
         * Information about due date.
         */
        val dueDate: TallyInfo?,

        /**
         * Total cost information.
         */
        val total: TallyInfo?,

        /**
         * Possible actions, such as: Retrieve details regarding a tally.
         */
        val actions: TallyAction
    )

    /**
     * Actions available for a tally.
     */
    data class TallyAction (
        /**
         * Optional payment action.
         */
        val pay: TallyButton?,

        /**
         * Retrieve details regarding a tally.
         */
        val details: TallyButton
    )

    /**
     * A button with different labels depending on the state that
     * it represents.
     */
    data class TallyButton(
        /**
         * Button labels.
         */
        val label: TallyButtonLabel,

        /**
         * Optional button value.
         */
        val value: Int?,

        /**
         * Target routing from the [TalliesResponse]
         * to the specific [RoutingTarget] that should be
         * handled by the app.
         */
        val target: RoutingTarget?
    )

    /**
     * Labels for a button where each are shown when
     * the borders are either open or closed.
     */
    data class TallyButtonLabel(
        /**
         * Text shown when item's border is shown.
         */
        val show: String,

        /**
         * Text shown when item's border is hidden.
         */
        val hide: String
    )

    /**
     * Available types of tallies or reminders.
     */
    enum class TallyType {
        /**
         * Represents a tally.
         */
        @SerializedName("tally")
        TALLY,

        /**
         * Represents a reminder.
         */
        @SerializedName("reminder")
        REMINDER,

        /**
         * Default value that will be defined when the
         * value parsed is unknown or invalid.
         */
        @SerializedDefaultValue
        UNKNOWN;
    }

    /**
     * Information about a tally.
     */
    data class TallyInfo(
        /**
         * Name of information.
         *
         * Example: "Forfaldsdato".
         */
        val label: String?,

        /**
         * Value of information.
         */
        val value: String
    )

    /**
     * Information to compare with other periods.
     */
    data class TallyComparison(
        /**
         * Header.
         *
         * Example: Mindre end september 2021
         */
        val header: String,

        /**
         * Description information.
         *
         * Example:
         * Sammenlignet med september 2021,
         * brugte din familie mindre energi i august 2022.
         */
        val description: String,

        /**
         * Type of comparison.
         */
        val type: TallyComparisonType
    )

    /**
     * Types of compare reference.
     */
    enum class TallyComparisonType {
        /**
         * Comparing the bill with other periods and this bill was below
         * the comparison value.
         */
        @SerializedName("below")
        BELOW,

        /**
         * Comparing the bill with other periods and this bill was above
         * the comparison value.
         */
        @SerializedName("above")
        ABOVE,

        /**
         * Comparing the bill with other periods and this bill was
         * the same as the comparison period.
         */
        @SerializedName("same")
        SAME,

        /**
         * Default value that will be defined when the
         * value parsed is unknown or invalid.
         */
        @SerializedDefaultValue
        UNKNOWN
    }

    /**
     * Payment method.
     */
    data class FuturePaymentMethod(
        val text: String,
        val type: PaymentMethodType,
        val deliveryExternalId: String,
        val actions: PaymentMethodAction
    )

    /**
     * Payment method actions.
     */
    data class PaymentMethodAction(
        val change: Button
    )

    /**
     * Action button data.
     */
    data class Button(
        val label: String?,
        val value: String?,
        val target: RoutingTarget?
    )
}
