// Stand-in for androidx Fragment: a merged dispatcher only prints one.
package androidx.fragment.app;

public class Fragment {
}
