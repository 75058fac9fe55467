package app.guru.guru_platform_data.log

import android.util.Log

/**
 * The platform-data plugin's debug log, under the plugin's tag.
 */
object Logger {
    fun log(message: String) {
        Log.d("PDC", message)
    }
}
