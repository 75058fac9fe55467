// Stand-in for ExoPlayer's VideoSize (renamed), named by a listener interface.
package video;

public class VideoDimensions {
}
