/*
 * Computes a value from the captured target on each call. kind picks the branch, and each branch
 * casts target to the type it expects, so a mismatched pair fails with ClassCastException only
 * when invoked. Branches 6 and 8 make a call only for its effect and return Unit. Any kind outside
 * 0..9 goes to the final branch, which returns the notification service.
 */
package app.dispatch3

import android.app.Activity
import android.app.NotificationManager
import android.content.Context

import com.moloco.sdk.internal.publisher.D_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F
import com.ogury.ad.internal.d8
import com.ogury.ad.internal.s6_2

import flutter.guru.guru_applovin_flutter.GuruApplovinFlutterPlugin

import guru.core.consent.gdpr.ConsentManager

import header.ContentDisposition
import header.HeaderValueParser

import io.ktor.http.Url

import java.io.File

import killer.sudoku.free.brain.puzzle.MainActivity

/** Supplies one of several values derived from [target], selected by [kind]. */
class ValueProvider(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> d8.d(target as d8)
        1 -> s6_2.a(target as s6_2)
        2 -> Url.d(target as Url)
        3 -> {
            // A null cache directory raises IllegalStateException. The result of mkdirs() is
            // ignored, because it also returns false when the directory already exists.
            val cacheDir: File = (target as Context).cacheDir
                ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }
        4 -> kotlinx.coroutines.flow.f.c((target as com.moloco.sdk.internal.ilrd.provider.c_2).e)
        5 -> F.b.a(target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2)
        6 -> {
            (target as D_2).a()
            Unit
        }
        7 -> {
            // The !! throws NullPointerException if d is null when this branch runs.
            val activity: Activity = (target as GuruApplovinFlutterPlugin).d!!
            ConsentManager(activity)
        }
        8 -> {
            (target as io.ktor.http.cio.j.b_2).a()
            Unit
        }
        9 -> {
            val headers = (target as io.ktor.http.content.g_2).b
            val value = headers.get("Content-Disposition")
            if (value != null) {
                // single() throws unless parse returns exactly one item. A missing header yields
                // null, not an exception.
                val header = HeaderValueParser.parse(value).single()
                ContentDisposition(header.value, header.params)
            } else {
                null
            }
        }
        else -> (target as MainActivity).context.getSystemService("notification") as NotificationManager
    }
}
