/*
 * Adapts one-argument lambdas. The kind chosen at construction selects the branch of invoke, the
 * target supplies the captured object, and the argument p1 is cast to whatever that branch
 * expects. Branches cover completing a short-link task, tiling a bitmap over a draw area,
 * installing an HTTP client plugin, reacting to engine job completion and collecting strings. Any
 * unmatched kind calls the target as a no-argument function.
 */
package app.callbacks

import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.drawing.ImageDrawing
import app.dynamiclinks.Response as Response2
import app.dynamiclinks.ShortDynamicLink as ShortLink
import app.dynamiclinks.ShortUrlResponse
import app.handlers.AttributesInitializer
import com.google.android.gms.tasks.TaskCompletionSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.`c_2$a`
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.q_2
import io.ktor.client.plugins.r_2
import java.util.ArrayList
import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.Job as H0_2
import kotlinx.coroutines.CompletableJob as I0_2
import kotlinx.coroutines.CompletableJob as s0
import kotlinx.coroutines.cancel

/**
 * Адаптеры для lambda wrapping.
 */
class LambdaAdapter2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
 override fun invoke(p1: Any?): Any? = when (kind) {
 // ответ с shortUrl → результат TaskCompletionSource
 0 -> {
 val response = p1 as Response2<*>
 val tcs = target as TaskCompletionSource<Any?>
 // Success requires both code 0 and non-null data. Anything else fails the task, with the response
 // message wrapped as the cause.
 if (response.code == 0 && response.data != null) {
 val shortUrl = (response.data as ShortUrlResponse).shortUrl
 // A null or blank shortUrl fails the task instead of producing a link; for example, a string of
 // spaces is rejected.
 if (shortUrl != null && !shortUrl.isBlank()) {
 val uri = Uri.parse(shortUrl)
 tcs.setResult(ShortLink(uri))
 } else {
 tcs.setException(Exception("response shortUrl is empty"))
 }
 } else {
 tcs.setException(Exception(Throwable(response.message)))
 }
 // The task is returned only after it has been completed, so callers always receive a finished
 // Task.
 tcs.task
 }
 // заполнение области рисования плиткой из bitmap
 1 -> {
 val drawScope = p1 as DrawScope
 val bitmap = target as ImageBitmap
 val w = bitmap.width.toFloat()
 val h = bitmap.height.toFloat()
 val width = Size.d(drawScope.l())
 val height = Size.b(drawScope.l())
 var x = 0f
 // The loops advance by the bitmap's width along x and its height along y. For example, a 100 by
 // 40 area with a 30 by 30 bitmap draws at x 0, 30, 60, 90 and y 0, 30, and the last row and
 // column are clipped at the edge.
 while (x < width) {
 var y = 0f
 while (y < height) {
 ImageDrawing.drawImageAt(drawScope, bitmap, Offset(x, y), null, 60)
 y += h
 }
 x += w
 }
 Unit
 }
 2 -> {
 `c_2$a`.a(
 target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2,
 p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
 )
 }
 3 -> {
 FirebaseAnalyticsHostApi.Companion
 .c(target as BasicMessageChannel.Reply<Any?>, p1 as Result<Any?>)
 }
 // установка плагина: prepare, install и запись в атрибуты клиента
 4 -> {
 val client = p1 as HttpClient
 val attributes = client.j.g(r_2.a, AttributesInitializer(12))
 val plugins = client.l.b
 val plugin = target as q_2<Any, Any>
 // The plugin must already have a config registered under its key; a missing entry throws through
 // the non-null assertion.
 val config = plugins[plugin.key]!!
 val value = plugin.a(config as Function1<Any, Unit>)
 // The value built from the config is installed on the client first and stored under the plugin
 // key only afterwards, so a failed install leaves no attribute entry.
 plugin.b(value, client)
 attributes.a(plugin.key, value)
 Unit
 }
 5 -> {
 val config = p1 as io.ktor.client.plugins.d_2.a_2
 (target as com.abedalkareem.games_services.r_2).invoke(config)
 Unit
 }
 // завершение engine Job отменяет или завершает запрос
 6 -> {
 val cause = p1 as Throwable?
 val logger = HttpRequestLifecycleKt.a
 val job: s0 = target as I0_2
 // A non-null cause cancels the request job with that cause, and normal completion completes it,
 // so the request job ends either way.
 if (cause != null) {
 logger.trace("Cancelling request because engine Job failed with error: $cause")
 job.cancel("Engine failed", cause)
 } else {
 logger.trace("Cancelling request because engine Job completed")
 job.complete()
 }
 Unit
 }
 7 -> {
 val th = p1 as Throwable?
 (target as H0_2).cancel(null)
 Unit
 }
 8 -> {
 if (p1 as Throwable? != null) {
 ((target as io.ktor.http.cio.j.b_2).a.O() as io.ktor.http.cio.f).e()
 }
 Unit
 }
 9 -> {
 val s = p1 as String
 (target as ArrayList<String>).add(s)
 Unit
 }
 else -> (target as Function0<Any?>).invoke()
 }
}
