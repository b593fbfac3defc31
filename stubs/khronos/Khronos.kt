// Stand-in for khronos (com.github.hotchemi:khronos, not served): Int.days.ago and Date ranges.
package khronos

import java.util.Calendar
import java.util.Date

class Duration(private val unit: Int, private val value: Int) {
    val ago: Date get() = Calendar.getInstance().apply { add(unit, -value) }.time
}

val Int.days: Duration get() = Duration(Calendar.DATE, this)

class DateRange(override val start: Date, override val endInclusive: Date) : ClosedRange<Date>

operator fun Date.rangeTo(other: Date): DateRange = DateRange(this, other)
