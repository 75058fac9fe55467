package app.compat2

import app.compat.base.ThrowableCompatBase

open class ThrowableCompat : ThrowableCompatBase() {
    // Throwable.addSuppressed is only used directly from API 19 on, or when the SDK level is unknown.
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // sdkInt is a val read twice here, so the !! cannot fail once the null check has passed.
        if (BuildVersion.sdkInt == null || BuildVersion.sdkInt!! >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    class BuildVersion {
        companion object {
            val INSTANCE = BuildVersion()

            val sdkInt: Int?

            // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
            init {
                var sdkIntTmp: Int? = try {
                    // The as? cast yields null if SDK_INT is not an Int, and catching Throwable
                    // covers a missing class.
                    Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
                } catch (e: Throwable) {
                    null
                }
                // Levels below 1 count as unknown, which addSuppressed treats like API 19 or
                // later.
                if (sdkIntTmp == null || sdkIntTmp < 1) {
                    sdkIntTmp = null
                }
                sdkInt = sdkIntTmp
            }
        }
    }
}
