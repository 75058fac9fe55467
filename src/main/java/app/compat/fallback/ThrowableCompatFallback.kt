/*
 * Subclass of ThrowableCompat that nests its own BuildVersion holder, whose companion object reads
 * the Android SDK level once, when the companion is first initialized, and keeps it in sdkInt.
 */
package app.compat.fallback

import app.compat2.ThrowableCompat

open class ThrowableCompatFallback : ThrowableCompat() {
    class BuildVersion {
        companion object {
            val INSTANCE = BuildVersion()

            val sdkInt: Int?

            // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
            init {
                var sdkIntTmp: Int? = try {
                    Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
                } catch (e: Throwable) {
                    null
                }
                // A reading of zero or below is treated like a failed read, so sdkInt is only ever
                // null or a positive level.
                if (sdkIntTmp == null || sdkIntTmp < 1) {
                    sdkIntTmp = null
                }
                sdkInt = sdkIntTmp
            }
        }
    }
}
