// Stand-in for Compose UI's node owner (not served here); only its companion is read.
package androidx.compose.ui.node;

public interface Owner {
    Companion Companion = new Companion();

    final class Companion {
    }
}
