// Stand-in for ExoPlayer's FlagSet (renamed): the set event flags, in order.
package eventing;

import android.util.SparseBooleanArray;

public class EventFlags {
  public final SparseBooleanArray bits;

  public EventFlags(SparseBooleanArray bits) {
    this.bits = bits;
  }

  public int flagAt(int index) {
    return bits.keyAt(index);
  }
}
