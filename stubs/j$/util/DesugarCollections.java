// Stand-in for the core library desugaring runtime's DesugarCollections.
package j$.util;

import java.util.Collections;
import java.util.Map;

public class DesugarCollections {
  public static <K, V> Map<K, V> synchronizedMap(Map<K, V> map) {
    return Collections.synchronizedMap(map);
  }
}
