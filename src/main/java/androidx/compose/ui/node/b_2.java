package androidx.compose.ui.node;

public final class b_2 {
    public static final int a;

    static {
        a = 0;
        Owner.Companion companion = Owner.Companion;
    }
}
