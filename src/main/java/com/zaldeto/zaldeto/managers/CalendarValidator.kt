/*
 * Decides which days a Material date picker lets the user pick, using a holiday list, optional
 * bounds, separate rules for past and future dates and a flag for today. isValid compares each
 * candidate day with the current time. writeToParcel and Creator store and restore the same six
 * values so the picker can keep the validator across saved state. The write order in writeToParcel
 * must match the read order in createFromParcel exactly.
 */
package com.zaldeto.zaldeto.managers

import android.os.Parcel
import android.os.Parcelable
import com.zaldeto.zaldeto.model.network.form.DateRules
import com.zaldeto.zaldeto.util.isSameDate
import com.zaldeto.zaldeto.util.toCalendar
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.Date

class CalendarValidator(
    private val publicHolidays: List<Date>,
    private val minValue: Calendar?,
    private val maxValue: Calendar?,
    private val dateFieldPastDatesRule: DateRules,
    private val dateFieldFutureDatesRule: DateRules,
    private val isCurrentDayCanBeSelected: Boolean
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        val currentCalendar = Calendar.getInstance()

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

        val isPublicHoliday = publicHolidays.any { it.toCalendar().isSameDate(calendar) }

        // With minValue five days ago, a date three days ago lies in min..now and counts as past;
        // with no minValue, any earlier date does. If minValue is after now, the range is empty
        // and no past date qualifies.
        val isInclusivePastDate = minValue?.let { calendar in it..currentCalendar } ?: (calendar <= currentCalendar)
        val isInclusiveFutureDate = maxValue?.let { calendar in currentCalendar..it } ?: (calendar >= currentCalendar)
        // Public holidays count as non-weekdays. Holiday matching scans the whole list and
        // compares only the date, not the time.
        val isWeekday = !isPublicHoliday && dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY
        // UNKNOWN makes every date on that side invalid.
        val isPastDateValid = when (dateFieldPastDatesRule) {
            DateRules.ALL -> isInclusivePastDate
            DateRules.ONLYWEEKDAYS -> isInclusivePastDate && isWeekday
            DateRules.UNKNOWN -> false
        }

        val isFutureDateValid = when (dateFieldFutureDatesRule) {
            DateRules.ALL -> isInclusiveFutureDate
            DateRules.ONLYWEEKDAYS -> isInclusiveFutureDate && isWeekday
            DateRules.UNKNOWN -> false
        }

        // Today is decided by the flag alone, because comparing it with the current time would
        // split the day into past and future parts.
        return if (calendar.isSameDate(currentCalendar)) {
            isCurrentDayCanBeSelected
        } else {
            isPastDateValid || isFutureDateValid
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Datas
        parcel.writeInt(publicHolidays.size)
        // The count comes first so createFromParcel knows how many Dates to read back.
        publicHolidays.forEach { parcel.writeSerializable(it) }

        // Date ranges
        parcel.writeSerializable(minValue)
        parcel.writeSerializable(maxValue)

        // Date rules
        parcel.writeString(dateFieldPastDatesRule.name)
        parcel.writeString(dateFieldFutureDatesRule.name)

        // Настройки
        parcel.writeInt(if (isCurrentDayCanBeSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<CalendarValidator> {
        override fun createFromParcel(parcel: Parcel): CalendarValidator {
            // Datas
            val publicHolidays = List(parcel.readInt()) {
                parcel.readSerializable() as Date
            }

            // Date ranges
            val minDate = parcel.readSerializable() as Calendar?
            val maxDate = parcel.readSerializable() as Calendar?

            // Date rules
            val dateFieldPastDatesRule = DateRules.valueOf(parcel.readString()!!)
            // valueOf throws if a stored name matches no DateRules constant.
            val dateFieldFutureDatesRule = DateRules.valueOf(parcel.readString()!!)

            // Настройки
            val allowCurrentDay = (parcel.readInt() != 0)

            return CalendarValidator(
                publicHolidays,
                minDate,
                maxDate,
                dateFieldPastDatesRule,
                dateFieldFutureDatesRule,
                allowCurrentDay
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CalendarValidator?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarValidator> = Creator()
    }
}
