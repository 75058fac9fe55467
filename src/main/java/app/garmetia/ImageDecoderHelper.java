/*
 * Static setters that each apply one fixed option, to an ImageDecoder or to a JobInfo.Builder.
 */
package app.garmetia;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {
  public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
    // Software allocation keeps the decoded pixels in ordinary memory instead of in a hardware
    // buffer.
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void setImportantWhileForeground(JobInfo.Builder builder) {
    builder.setImportantWhileForeground(true);
  }

  public static void doNothing() {}
}
