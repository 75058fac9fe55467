/*
 * Compares two values in one of six ways chosen by key, and each way casts both arguments to one
 * type. The types are field indexes, CrashlyticsReport.c_2 values, field filters, div state paths,
 * instrument data, and lists of track info. Key 5 and every key above 4 or below 0 use the list
 * branch. Results follow Comparator sign rules, and an argument of the wrong type throws
 * ClassCastException.
 */
package app.dispatch4

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.google.common.collect.`a0$a`
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.firestore.model.FieldIndex
import com.yandex.div.core.state.DivStatePath
import media.tracks.TrackInfo
import java.util.Collections
import java.util.Comparator
import kotlin.math.min

class FieldComparator(@JvmField val key: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        return when (key) {
            0 -> {
                val left = first as FieldIndex
                val right = second as FieldIndex

                // Orders first by the long from e().b() and only on a tie by b(). Long.compare
                // gives the sign without subtracting.
                val cmp = java.lang.Long.compare(left.e().b(), right.e().b())
                if (cmp == 0) {
                    left.b().compareTo(right.b())
                } else {
                    cmp
                }
            }

            1 -> {
                val left = first as CrashlyticsReport.c_2
                val right = second as CrashlyticsReport.c_2

                left.a().compareTo(right.a())
            }

            2 -> {
                val left = first as FieldFilter
                val right = second as FieldFilter

                left.c.compareTo(right.c)
            }

            3 -> {
                val left = first as DivStatePath
                val right = second as DivStatePath

                // Paths with different a values are ordered by a. When a is equal, the lists in b
                // are compared pair by pair, first by first and then by second, and the first
                // difference decides. If one list is a prefix of the other, the shorter one sorts
                // first. For example, [(x,1)] against [(x,1),(y,2)] gives 1 - 2 = -1.
                val leftDivId = left.a
                val rightDivId = right.a
                if (leftDivId == rightDivId) {
                    val leftList = left.b
                    val leftSize = leftList.size
                    val rightList = right.b
                    val rightSize = rightList.size
                    for (i in 0 until min(leftSize, rightSize)) {
                        val l = leftList[i]
                        val r = rightList[i]
                        val sn = l.first.compareTo(r.first)
                        val sc = if (sn != 0) sn else l.second.compareTo(r.second)
                        if (sc != 0) {
                            return sc
                        }
                    }
                    leftList.size - rightList.size
                } else {
                    (leftDivId - rightDivId).toInt()
                }
            }

            4 -> {
                val left = first as InstrumentData
                val right = second as InstrumentData

                ANRHandler.a(left, right)
            }

            else -> {
                // The outcome of comparePreferences on each list's maximum under k(6) is passed to
                // `a0$a`.h. The chain then receives the two list sizes and each list's maximum
                // under SwitchComparator(6), and g() yields the int. Collections.max throws
                // NoSuchElementException for an empty list.
                val left = first as List<Any?>
                val right = second as List<Any?>

                `a0$a`.h(
                    TrackInfo.comparePreferences(
                        Collections.max(left, com.google.firebase.firestore.model.k(6)) as TrackInfo,
                        Collections.max(right, com.google.firebase.firestore.model.k(6)) as TrackInfo
                    )
                )
                    .a(left.size, right.size)
                    .d(
                        Collections.max(left, SwitchComparator(6)) as TrackInfo,
                        Collections.max(right, SwitchComparator(6)) as TrackInfo,
                        SwitchComparator(6)
                    )
                    .g()
            }
        }
    }
}
