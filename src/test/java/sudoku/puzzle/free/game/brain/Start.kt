package sudoku.puzzle.free.game.brain

import collect.CollectServer
import linkserver.LinkServer
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.system.exitProcess

/**
 * The program's start: launches SudokuApplication and MainActivity under Robolectric, then plays
 * the Dart side. Each line of the calls file is `channel method [JSON arguments]`; the method
 * `#listen` (or `#cancel`) subscribes to (or leaves) an event channel. Each reply is printed, then
 * each call or event that native code sent to Dart. Blank lines and lines starting with # are skipped.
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
    }

    @Test
    fun run() {
        // The analytics collection server stand-in; $COLLECT in a calls line is its URL.
        val collect = CollectServer()
        // The dynamic-link server stand-in; it knows the app id and secret key that the calls set.
        System.setProperty("guru.dynamiclink.baseUrl", LinkServer(mapOf("sudoku-app" to "sudoku-secret")).url())
        val app = AppHarness()
        var printed = 0
        fun printSent() {
            app.idle(200)
            val sent = app.dart.sent
            sent.drop(printed).forEach { println("  to Dart: ${it.channel} ${it.method} ${show(it.arguments)}") }
            printed = sent.size
        }
        println("started: ${app.activity.application.javaClass.name}, ${app.activity.javaClass.name}")
        printSent()
        val calls = File(System.getProperty("start.calls")).readLines().map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
        calls.map { it.replace("\$COLLECT", collect.url()) }
            .forEach { line ->
                val parts = line.split(Regex("\\s+"), limit = 3)
                val arguments = parts.getOrNull(2)?.let { toJava(JSONTokener(it).nextValue()) }
                println("> $line")
                when (parts[1]) {
                    "#listen" -> app.dart.listen(parts[0], arguments)
                    "#cancel" -> app.dart.cancel(parts[0], arguments)
                    else -> println("< " + describe(app.call(parts[0], parts[1], arguments)))
                }
                printSent()
            }
        if (calls.any { "\$COLLECT" in it }) {
            app.runUntil { collect.events().isNotEmpty() }
            app.runUntil(2_000) { false }
            println("collection server holds: ${collect.events().map { it["event"].asString }}")
        }
        collect.stop()
    }

    private fun describe(reply: DartExecutor.Reply) = when (reply.kind) {
        null -> "no reply within the time limit"
        "success" -> "success ${show(reply.value)}"
        "error" -> "error ${reply.code} ${show(reply.message)} ${show(reply.value)}"
        else -> reply.kind
    }
}
