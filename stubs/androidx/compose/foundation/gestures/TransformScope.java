// Stand-in for Compose's (obfuscated) TransformScope, which a merged dispatcher calls.
package androidx.compose.foundation.gestures;

public interface TransformScope {
  void a();
}
