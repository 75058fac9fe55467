// Stand-in for Compose's (obfuscated) key helper: a key code as a Key value.
package androidx.compose.ui.input.key;

public class Key_androidKt {
  public static long a(int nativeKeyCode) {
    return ((long) nativeKeyCode) << 32;
  }
}
