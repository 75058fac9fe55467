// Stand-in for ExoPlayer's MimeTypes (renamed). Only LabelBuilder's track names call it, which no
// job reaches: plain answers (no type known).
package util;

public class MimeTypes {
  public static boolean isAudio(String mimeType) {
    return false;
  }

  public static boolean isVideo(String mimeType) {
    return false;
  }

  public static int getTrackType(String mimeType) {
    return -1;
  }

  public static String getMediaMimeType(String codec) {
    return null;
  }
}
