// Stand-in for a third-party library that the merged code names under this package (app.media.MediaUtil): a plain class with only the members this project's code calls.
package app.media;

public class MediaUtil {
  public static int sdkInt;
}
