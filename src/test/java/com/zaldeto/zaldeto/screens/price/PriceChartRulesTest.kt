/*
 * Checks two helper rules with fixed numbers: setMinPrice gives the lowest value on the chart
 * axis, and isBetween and convertToDurationString test and word a time span.
 */
package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.util.convertToDurationString
import com.zaldeto.zaldeto.util.isBetween
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

// The number and date rules the price chart and the CO2 planner rest on
class PriceChartRulesTest {

    @Test
    fun negativePricesRoundDownToTheNearestHalfOtherwiseTheAxisStartsAtZero() {
        // A negative minimum drops to the next half below, so -0.3 gives -0.5 and -0.7 gives -1.0,
        // while a positive 0.7 gives 0.
        assertEquals(-0.5f, setMinPrice(-0.3f))
        assertEquals(-1.0f, setMinPrice(-0.7f))
        assertEquals(0f, setMinPrice(0.7f))
    }

    @Test
    fun periodsIncludeTheirEndsAndDurationsReadInHoursAndMinutes() {
        // The end instant counts as inside the span, but one millisecond past it does not.
        assertTrue(Date(2000).isBetween(Date(1000), Date(2000)))
        assertFalse(Date(2001).isBetween(Date(1000), Date(2000)))
        assertEquals("1 t 30 min", convertToDurationString(90))
    }
}
