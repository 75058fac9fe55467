/*
 * Offers several unrelated orderings through one Comparator, chosen by kind at construction. Each
 * branch casts both arguments, so an instance may only sort its kind's type.
 */
package app.dispatch4

import app.ranking.Ranking
import com.google.common.collect.a0
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2
import io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData
import java.util.Comparator

class SwitchComparator(val kind: Int) : Comparator<Any> {

    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        // Reverses natural order: compare(5, 3) evaluates 3.compareTo(5) = -1, so larger values
        // sort first.
        0 -> {
            val left = first as Long
            (second as Long).compareTo(left)
        }
        // Smaller second-minus-first comes first: (2, 5) gives 3 and (1, 10) gives 9, so the
        // result is -6.
        1 -> {
            val left = first as Pair<*, *>
            val right = second as Pair<*, *>
            (left.second as Number).toInt() - (left.first as Number).toInt() - ((right.second as Number).toInt() - (right.first as Number).toInt())
        }
        // Shorter arrays come first. Equal lengths compare signed bytes and return the first
        // nonzero difference, so [1, 2] vs [1, 5] gives -3.
        2 -> {
            val left = first as ByteArray
            val right = second as ByteArray
            if (left.size == right.size) {
                var result = 0
                var i = 0
                while (i < left.size) {
                    val diff = left[i] - right[i]
                    if (diff == 0) {
                        i++
                    } else {
                        result = diff
                        break
                    }
                }
                result
            } else {
                left.size - right.size
            }
        }
        3 -> {
            val left = first as MutableDocument
            val right = second as MutableDocument
            FieldIndex.a_2.c(left).compareTo(FieldIndex.a_2.c(right))
        }
        // Both h values must be non-null; j.d of the second header is compared with j.d of the
        // first, reversing the order of those values.
        4 -> {
            val left = first as n_2
            val right = second as n_2
            val leftHeader = left.h!!
            val rightHeader = right.h!!
            val leftDate = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j.d(rightHeader)
            val rightDate = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j.d(leftHeader)
            leftDate.compareTo(rightDate)
        }
        5 -> SlowMotionData.Segment.a(first as SlowMotionData.Segment, second as SlowMotionData.Segment)
        else -> {
            val left = first as Ranking.Candidate
            val right = second as Ranking.Candidate
            // Only the first candidate decides the ordering used for the secondaryValue and
            // repeated primaryValue steps; the first primaryValue step uses its reverseOrder
            // setting instead.
            val ordering = if (left.isSupported && left.isWithinLimits) Ranking.PRIMARY_ORDERING else Ranking.PRIMARY_ORDERING.reverse()
            a0.a.d(left.primaryValue, right.primaryValue, if (left.settings.reverseOrder) Ranking.PRIMARY_ORDERING.reverse() else Ranking.SECONDARY_ORDERING)
                .d(left.secondaryValue, right.secondaryValue, ordering)
                .d(left.primaryValue, right.primaryValue, ordering)
                .g()
        }
    }
}
