package com.zaldeto.zaldeto.managers

import com.zaldeto.zaldeto.model.network.form.DateRules
import com.zaldeto.zaldeto.util.isSameDate
import com.zaldeto.zaldeto.util.toCalendar
import java.util.Calendar
import java.util.Date

class ValidatorManager {
    enum class DateRange {
        MINIMUM,
        MAXIMUM
    }

    companion object {
        fun getMinimumCalendarDate(
            pastDatesCount: Int?,
            dateFieldPastDatesRule: DateRules,
            publicHolidays: List<Date>
        ): Calendar? {
            return getCalendarRange(pastDatesCount, dateFieldPastDatesRule, publicHolidays, DateRange.MINIMUM)
        }

        fun getMaximumCalendarDate(
            futureDatesCount: Int?,
            dateFieldFutureDatesRule: DateRules,
            publicHolidays: List<Date>
        ): Calendar? {
            return getCalendarRange(futureDatesCount, dateFieldFutureDatesRule, publicHolidays, DateRange.MAXIMUM)
        }

        private fun getCalendarRange(
            count: Int?,
            dateRule: DateRules,
            publicHolidays: List<Date>,
            dateRange: DateRange
        ): Calendar? {
            if (count == null) return null

            return when (dateRule) {
                DateRules.ONLYWEEKDAYS -> {
                    getOnlyWeekDaysRange(count, publicHolidays, dateRange)
                }
                DateRules.ALL, DateRules.UNKNOWN -> {
                    getAllDaysRange(count, dateRange)
                }
            }
        }

        private fun getOnlyWeekDaysRange(datesCount: Int, publicHolidays: List<Date>, dateRange: DateRange): Calendar {
            val cursor = Calendar.getInstance()
            var counted = 0
            when (dateRange) {
                DateRange.MAXIMUM -> {
                    while (datesCount > counted) {
                        cursor.add(Calendar.DAY_OF_MONTH, 1)
                        if (cursor[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && cursor[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                            var shouldCountDate = true
                            for (date in publicHolidays) {
                                val holidayCalendar = toCalendar(date)
                                if (isSameDate(holidayCalendar, cursor)) {
                                    shouldCountDate = false
                                    break
                                }
                            }
                            if (shouldCountDate) counted++
                        }
                    }
                }
                DateRange.MINIMUM -> {
                    while (datesCount >= counted) {
                        cursor.add(Calendar.DAY_OF_MONTH, -1)
                        if (cursor[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && cursor[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                            var shouldCountDate = true
                            for (date in publicHolidays) {
                                val holidayCalendar = toCalendar(date)
                                if (isSameDate(holidayCalendar, cursor)) {
                                    shouldCountDate = false
                                    break
                                }
                            }
                            if (shouldCountDate) counted++
                        }
                    }
                }
            }
            return cursor
        }

        private fun getAllDaysRange(datesCount: Int, dateRange: DateRange): Calendar {
            val daysToAdd = when (dateRange) {
                    DateRange.MINIMUM -> -datesCount
                    DateRange.MAXIMUM -> datesCount
                }
            val cursor = Calendar.getInstance()
            cursor.add(Calendar.DAY_OF_MONTH, daysToAdd)
            return cursor
        }

        fun validateInputText(regex: String?, minValue: Int?, maxValue: Int?, inputText: String): Boolean {
            if (regex != null) {
                val stringPattern = regex.drop(1).dropLast(1)
                val match = stringPattern.toRegex().matches(inputText)
                if (!match) return false
            }

            if (minValue == null || (inputText.length >= minValue && (maxValue == null || inputText.length <= maxValue))) {
                return true
            }

            return false
        }
    }
}
