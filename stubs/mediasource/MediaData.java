// Stand-in for an ExoPlayer media type (renamed), named by a listener interface.
package mediasource;

public class MediaData {
}
