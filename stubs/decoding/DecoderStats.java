// Stand-in for ExoPlayer's DecoderCounters (renamed), named by a listener interface.
package decoding;

public class DecoderStats {
}
