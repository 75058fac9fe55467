// Stand-in for ExoPlayer's MimeTypes (renamed): top-level type checks, track types (1 audio,
// 2 video, 3 text, -1 unknown) and the MIME types of common codec strings.
package util;

public class MimeTypes {
  public static boolean isAudio(String mimeType) {
    return mimeType != null && mimeType.startsWith("audio/");
  }

  public static boolean isVideo(String mimeType) {
    return mimeType != null && mimeType.startsWith("video/");
  }

  public static int getTrackType(String mimeType) {
    if (isAudio(mimeType)) return 1;
    if (isVideo(mimeType)) return 2;
    if (mimeType != null && mimeType.startsWith("text/")) return 3;
    return -1;
  }

  public static String getMediaMimeType(String codec) {
    String c = codec.trim().toLowerCase();
    if (c.startsWith("avc1") || c.startsWith("avc3")) return "video/avc";
    if (c.startsWith("hev1") || c.startsWith("hvc1")) return "video/hevc";
    if (c.startsWith("vp9") || c.startsWith("vp09")) return "video/x-vnd.on2.vp9";
    if (c.startsWith("av01")) return "video/av01";
    if (c.startsWith("mp4a")) return "audio/mp4a-latm";
    if (c.startsWith("ac-3")) return "audio/ac3";
    if (c.startsWith("ec-3")) return "audio/eac3";
    if (c.startsWith("opus")) return "audio/opus";
    return null;
  }
}
