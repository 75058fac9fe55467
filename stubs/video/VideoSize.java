// Stand-in for a third-party library that the merged code names under this package (video.VideoSize): a plain class with only the members this project's code calls.
package video;

public class VideoSize {
  public int width;
}
