package app.callbacks4;

public final class NotificationHelper {
    /**
     * Called before a notification channel is built; like the noOp helpers in app.platform, there
     * is nothing to do.
     */
    public static void prepareChannel() {
    }

    /**
     * Empty, like prepareChannel.
     */
    public static void ensureChannelSupport() {
    }
}
