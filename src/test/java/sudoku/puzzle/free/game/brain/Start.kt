package sudoku.puzzle.free.game.brain

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import collect.CollectServer
import com.facebook.applinks.AppLinkData
import linkserver.LinkServer
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator
import java.io.File
import kotlin.system.exitProcess

/**
 * The program's start: launches SudokuApplication and MainActivity under Robolectric, then plays
 * the Dart side and the device. Each line of the calls file is `channel method [JSON arguments]`;
 * the method `#listen` (or `#cancel`) subscribes to (or leaves) an event channel, and the lines
 * `activity #launch`, `activity #intent`, `device #turn`, `device #install`, `device #sleep` and
 * `facebook #deferredLink` play what Android, the device and Facebook do. Each reply is printed,
 * then each call or event that native code sent to Dart and what the device shows. Blank lines
 * and lines starting with # are skipped.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            require(args.size == 1) { "usage: Start CALLS_FILE" }
            System.setProperty("start.calls", File(args[0]).absolutePath)
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore().run(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        fun toJava(value: Any?): Any? = when (value) {
            is JSONObject -> value.keys().asSequence().associateWith { toJava(value.get(it)) }.toMutableMap()
            is JSONArray -> (0 until value.length()).map { toJava(value.get(it)) }.toMutableList()
            JSONObject.NULL -> null
            else -> value
        }

        fun show(value: Any?): String = if (value is String) JSONObject.quote(value) else JSONObject.wrap(value).toString()

        /** The intent of an `activity #launch` / `#intent` line: action (VIEW if none), data URI, extras. */
        fun intentOf(spec: Map<*, *>): Intent = Intent(spec["action"] as String? ?: Intent.ACTION_VIEW).apply {
            (spec["data"] as String?)?.let { data = Uri.parse(it) }
            (spec["extras"] as Map<*, *>?)?.forEach { (key, value) ->
                when (value) {
                    is Number -> putExtra(key as String, value.toLong())
                    is Boolean -> putExtra(key as String, value)
                    else -> putExtra(key as String, value.toString())
                }
            }
        }
    }

    @Test
    fun run() {
        // The analytics collection server stand-in; $COLLECT in a calls line is its URL.
        val collect = CollectServer()
        // The dynamic-link server stand-in; it knows the app id and secret key that the calls set.
        // $LINKS in a calls line is its URL.
        val links = LinkServer(mapOf("sudoku-app" to "sudoku-secret"))
        System.setProperty("guru.dynamiclink.baseUrl", links.url())
        val lines = File(System.getProperty("start.calls")).readLines().map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
        val calls = lines.map { line ->
            val resolved = line.replace("\$COLLECT", collect.url()).replace("\$LINKS", links.url())
            val parts = resolved.split(Regex("\\s+"), limit = 3)
            Triple(resolved, "${parts[0]} ${parts.getOrElse(1) { "" }}", parts.getOrNull(2)?.let { toJava(JSONTokener(it).nextValue()) })
        }
        val launch = calls.firstOrNull()?.takeIf { it.second == "activity #launch" }
        launch?.let { println("> ${it.first}") }
        val app = AppHarness(launch?.let { intentOf(it.third as Map<*, *>) } ?: Intent(Intent.ACTION_MAIN))
        val notifications = app.activity.getSystemService(NotificationManager::class.java)!!
        val shown = mutableSetOf<String>()
        var printed = 0
        fun printSent() {
            app.idle(200)
            val sent = app.dart.sent
            sent.drop(printed).forEach { println("  to Dart: ${it.channel} ${it.method} ${show(it.arguments)}") }
            printed = sent.size
            notifications.notificationChannels.filter { shown.add("channel ${it.id}") }.forEach {
                println("  device: notification channel ${it.id} ${show(it.name.toString())} importance ${it.importance} ${show(it.description)}")
            }
            shadowOf(notifications).activeNotifications.filter { shown.add("notification ${it.id}") }.forEach {
                val extras = it.notification.extras
                val uri = it.notification.contentIntent?.let { tap -> shadowOf(tap).savedIntent.dataString }
                println("  device: notification ${it.id} ${show(extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())} " +
                    "${show(extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())} $uri")
            }
            val vibrator = shadowOf(app.activity.getSystemService(Vibrator::class.java))
            if (vibrator.milliseconds > 0) {
                println("  device: vibrated ${vibrator.milliseconds} ms")
                ShadowVibrator.reset()
            }
        }
        println("started: ${app.activity.application.javaClass.name}, ${app.activity.javaClass.name}")
        printSent()
        calls.drop(if (launch == null) 0 else 1).forEach { (line, command, arguments) ->
            val target = command.substringBefore(' ')
            val spec = arguments as? Map<*, *> ?: emptyMap<Any, Any>()
            println("> $line")
            when (command) {
                "activity #launch" -> println("< only the first call line launches the activity")
                "activity #intent" -> app.controller.newIntent(intentOf(spec))
                "device #turn" -> app.turn((spec["degrees"] as Number).toInt())
                "device #install" -> app.install(spec["package"] as String)
                "device #sleep" -> app.runUntil((spec["ms"] as Number).toLong()) { false }
                "facebook #deferredLink" -> AppLinkData.holdDeferredLink(Uri.parse(spec["uri"] as String))
                "$target #listen" -> app.dart.listen(target, arguments)
                "$target #cancel" -> app.dart.cancel(target, arguments)
                else -> println("< " + describe(app.call(target, command.substringAfter(' '), arguments)))
            }
            printSent()
        }
        val collecting = lines.any { "\$COLLECT" in it }
        if (collecting) app.runUntil { collect.events().isNotEmpty() }
        // Work that is due, such as a one-time worker with no delay, and uploads run while the start waits.
        app.runUntil(2_000) { false }
        printSent()
        if (collecting) {
            println("collection server holds:")
            collect.events().forEach { println("  $it") }
        }
        collect.stop()
        links.stop()
    }

    private fun describe(reply: DartExecutor.Reply) = when (reply.kind) {
        null -> "no reply within the time limit"
        "success" -> "success ${show(reply.value)}"
        "error" -> "error ${reply.code} ${show(reply.message)} ${show(reply.value)}"
        else -> reply.kind
    }
}
