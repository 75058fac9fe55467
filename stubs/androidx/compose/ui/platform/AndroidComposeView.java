// Plain stand-in for Compose UI's view host (not served): the members the app's merged classes
// call, doing nothing.
package androidx.compose.ui.platform;

public class AndroidComposeView {
    public static final Companion Companion = new Companion();

    public void H() {
    }

    public static final class Companion {
    }
}
