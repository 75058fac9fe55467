/*
 * Static wrappers for audio routing, locale, progress, job, accessibility, socket and future
 * calls. None keeps state, and each simply forwards its arguments to one platform or library call.
 */
package app.compat;

import android.app.job.JobInfo;
import android.media.AudioRouting;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ProgressBar;

import java.io.IOException;
import java.nio.channels.SocketChannel;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class ViewShims {
    /**
     * Unchecked cast; throws ClassCastException if the callback is not a routing listener.
     */
    public static AudioRouting.OnRoutingChangedListener castToRoutingListener(Object callback) {
        return (AudioRouting.OnRoutingChangedListener) callback;
    }

    /**
     * Takes the first locale in the list, which is the most preferred one.
     */
    public static Locale getFirstLocale(LocaleList list) {
        return list.get(0);
    }

    public static void setProgressAnimated(int progress, ProgressBar bar) {
        // The true flag animates the bar to the new value instead of jumping to it.
        bar.setProgress(progress, true);
    }

    public static void addContentUriTrigger(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void setNotImportantForAccessibility(AccessibilityNodeInfo node) {
        node.setImportantForAccessibility(false);
    }

    public static void shutdownSocketInput(SocketChannel channel) throws IOException {
        // After shutdown, reads on the channel return end-of-stream, while writes remain open.
        channel.shutdownInput();
    }

    public static void completeWithError(CompletableFuture future, HttpException e) {
        // The raw future is failed with the HTTP error, so dependent stages see it as the
        // exception.
        future.completeExceptionally(e);
    }
}
