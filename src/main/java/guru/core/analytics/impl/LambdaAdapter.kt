/*
 * Wraps one function so it can serve as several callback types: accept, apply, test and reply all
 * hand their argument to fn. The id fixed at construction picks the result cast in apply and the
 * helper that reply forwards to.
 */
package guru.core.analytics.impl

import androidx.work.ListenableWorker
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import io.flutter.plugins.webviewflutter.PigeonApiWebViewPoint
import j6.x_2
import l6.o_2
import l6.p

/** Wraps a function as several callback types; [id] selects the variant. */
class LambdaAdapter(private val fn: (Any?) -> Any?, private val id: Int) : o_2, p, l6.g_2, BasicMessageChannel.Reply<Any?> {


	override fun accept(value: Any?) {
		fn(value)
	}

	override fun apply(value: Any): Any {
		// Id 0 casts the result to ListenableWorker.Result; every other id casts it to x_2, and a
		// result of another type throws ClassCastException.
		return when (id) {
			0 -> fn(value) as ListenableWorker.Result
			else -> fn(value) as x_2
		}
	}
	override fun test(value: Any): Boolean {
		return fn(value) as Boolean
	}
	override fun reply(message: Any?) {
		// Ids 5 and 6 have their own helpers; any other id, 0 included, goes to
		// PigeonApiWebViewPoint.a, with fn passed along each time.
		when (id) {
			5 -> PigeonApiWebChromeClient.j(message, fn)
			6 -> PigeonApiWebViewClient.k(message, fn)
			else -> PigeonApiWebViewPoint.a(message, fn)
		}
	}
}
