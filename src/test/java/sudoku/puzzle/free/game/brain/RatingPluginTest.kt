/*
 * Checks the rating channel. getPlatformVersion answers "Android" plus the release. rateApp
 * succeeds with true once the Play Store package is installed, and otherwise fails with code
 * Rating and message requestReviewFlowFail.
 */
package sudoku.puzzle.free.game.brain

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingPluginTest {
    private val rating = "guru_rating_flutter"

    @Test
    fun ratesTheAppThroughThePlayStoreReviewFlow() {
        val app = AppHarness()
        // Without this package, the review request fails, as the second test shows.
        app.install("com.android.vending")
        assertEquals("Android " + Build.VERSION.RELEASE, app.call(rating, "getPlatformVersion").value)
        val reply = app.call(rating, "rateApp")
        assertEquals("success", reply.kind)
        assertEquals(true, reply.value)
    }

    @Test
    fun answersAnErrorWhenTheReviewRequestFails() {
        val reply = AppHarness().call(rating, "rateApp")
        assertEquals("Rating", reply.code)
        assertEquals("requestReviewFlowFail", reply.message)
    }
}
