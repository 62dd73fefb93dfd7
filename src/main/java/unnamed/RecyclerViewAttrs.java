/*
 * Holds a twelve-entry attribute id array plus named indexes into it, one per entry, from 0 to 11.
 */
package unnamed;

public abstract class RecyclerViewAttrs {
    /**
     * Order matters: each index constant below names a fixed position, so RecyclerView_spanCount =
     * 10 reads the eleventh entry. Reordering or inserting entries shifts what every constant
     * points at.
     */
    public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969324, 2130969690, 2130969784, 2130969797};
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
}
