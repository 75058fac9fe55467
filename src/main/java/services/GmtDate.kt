/*
 * A serializable calendar record that is written under ktor's GMTDate serial name. It holds nine
 * broken-down fields and a timestamp. Ordering and equality use different rules: compareTo looks
 * only at timestamp, while equals and hashCode check all nine fields. So two dates can compare as
 * 0 and still not be equal when any other field differs. The companion's initializer makes a
 * single call to io.ktor.util.date.a_2.b(0L) when the companion is first initialized.
 */
package services

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Calendar fields of a GMT instant, ordered by timestamp.
@Serializable
@SerialName("io.ktor.util.date.GMTDate")
public class GmtDate(
    public val seconds: Int,

    public val minutes: Int,

    public val hours: Int,

    public val dayOfWeek: WeekDay,

    public val dayOfMonth: Int,

    public val dayOfYear: Int,

    public val month: Month,

    public val year: Int,

    public val timestamp: Long
) : Comparable<GmtDate> {
    public override fun compareTo(
        other: GmtDate
    ): Int {
        // Only timestamp decides the order. For example, timestamps 1000 and 2000 give a negative
        // result, and the calendar fields play no part.
        return (this.timestamp.compareTo(other = other.timestamp))
    }

    public override fun equals(
        other: Any?
    ): Boolean {
        // After the identity and type checks, each field is compared in turn, and the first
        // mismatch returns false.
        if ((this === other)) return true
        if ((other !is GmtDate)) return false
        if ((this.seconds != other.seconds)) return false
        if ((this.minutes != other.minutes)) return false
        if ((this.hours != other.hours)) return false
        if ((this.dayOfWeek != other.dayOfWeek)) return false
        if ((this.dayOfMonth != other.dayOfMonth)) return false
        if ((this.dayOfYear != other.dayOfYear)) return false
        if ((this.month != other.month)) return false
        if ((this.year != other.year)) return false
        if ((this.timestamp != other.timestamp)) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is a 31-multiplier chain over the same nine fields that equals checks, so equal
        // objects hash alike. For example, seconds=1 and minutes=2 give 31*1+2=33 before the hours
        // step. Int overflow wraps silently.
        var result: Int = this.seconds
        result = (31 * result + this.minutes)
        result = (31 * result + this.hours)
        result = (31 * result + this.dayOfWeek.hashCode())
        result = (31 * result + this.dayOfMonth)
        result = (31 * result + this.dayOfYear)
        result = (31 * result + this.month.hashCode())
        result = (31 * result + this.year)
        result = (31 * result + this.timestamp.hashCode())
        return result
    }

    public override fun toString(): String {
        // The output is labelled "GMTDate", matching the serial name, not the Kotlin class name
        // GmtDate.
        return StringBuilder().append("GMTDate").append('(').append("seconds=").append(this.seconds).append(", ").append("minutes=").append(this.minutes).append(", ").append("hours=").append(this.hours).append(", ").append("dayOfWeek=").append(this.dayOfWeek).append(", ").append("dayOfMonth=").append(this.dayOfMonth).append(", ").append("dayOfYear=").append(this.dayOfYear).append(", ").append("month=").append(this.month).append(", ").append("year=").append(this.year).append(", ").append("timestamp=").append(this.timestamp).append(')').toString()
    }

    public companion object {

        init {
            io.ktor.util.date.a_2.b(0L)
        }

    }
}
