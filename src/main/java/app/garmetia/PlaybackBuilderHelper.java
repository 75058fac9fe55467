/*
 * Static helpers that create and fill playback and track-change metric builders, and that request
 * a package's checksums from PackageManager.
 */
package app.garmetia;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import com.google.android.gms.internal.ads.zzayc;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class PlaybackBuilderHelper {
  public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
    // The player name is fixed, and the builder is returned for chaining.
    return builder.setPlayerName("AndroidXMedia3");
  }

  public static PlaybackMetrics.Builder createBuilder() {
    return new PlaybackMetrics.Builder();
  }

  public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
    builder.setVideoFramesPlayed(videoFramesPlayed);
  }

  public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    builder.setBitrate(bitrate);
  }

  public static void requestChecksums(
      PackageManager packageManager,
      String pkgName,
      ArrayList certificateList,
      zzayc certificateChecksumCallback
  ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
    // Splits are left out, the required mask 8 and the certificate list are passed to
    // PackageManager as they stand, and the results arrive through the given callback. An unknown
    // package raises NameNotFoundException, and certificates that can't be encoded raise
    // CertificateEncodingException.
    packageManager.requestChecksums(
        pkgName,
        /* includeSplits= */ false,
        /* required= */ 8,
        certificateList,
        certificateChecksumCallback);
  }

}
