// Stand-in for media3's SimpleBasePlayer: a merged dispatcher implements its PositionSupplier.
package androidx.media3.common;

public class SimpleBasePlayer {
  public interface PositionSupplier {
  }
}
