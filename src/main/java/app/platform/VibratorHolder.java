/*
 * Keeps the Vibrator that VibrationPlugin passes to its method call handler.
 */
package app.platform;

import android.os.Vibrator;

public final class VibratorHolder {
    public final Vibrator vibrator;

    public VibratorHolder(Vibrator vibrator) {
        this.vibrator = vibrator;
    }
}
