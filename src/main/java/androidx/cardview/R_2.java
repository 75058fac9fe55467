/*
 * Holds resource id tables for a card view; only the styleable array carries data, and the nested
 * attr, color, dimen and style classes declare nothing.
 */
package androidx.cardview;

public final class R_2 {
    /**
     * Entries in array a are identified by position, so reordering its thirteen values changes
     * what each index yields.
     */
    public static final class styleable {
        // Array of all CardView-related attribute resource IDs
        public static final int[] a = {
                16843071,
                16843072,
                2130968688,
                2130968689,
                2130968690,
                2130968691,
                2130968692,
                2130968693,
                2130968742,
                2130968743,
                2130968744,
                2130968745,
                2130968746
        };
    }

    public static final class attr {}
    public static final class color {}
    public static final class dimen {}
    public static final class style {}
}
