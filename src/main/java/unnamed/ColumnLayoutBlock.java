/*
 * Placement block for a column layout. Given a LayoutPlacer, it puts an optional header at the top
 * padding, an optional footer just above the bottom padding, and up to three items in one row
 * directly below the header, or at the top padding alone when there is no header. Each
 * LayoutPlacer.place call takes the vertical offset before the horizontal one. When
 * $horizontalCentered is true, each element starts at $horizontalPadding; when false, header,
 * footer and the row as a whole are each centered in $containerWidth. Absent items take no space.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ColumnLayoutBlock extends Lambda implements SingleArgFunction {
    public final LayoutItem $header;
    public final LayoutItem $footer;
    public final int $topPadding;
    public final boolean $horizontalCentered;
    public final int $horizontalPadding;
    public final LayoutItem $first;
    public final LayoutItem $second;
    public final LayoutItem $third;
    public final int $containerWidth;
    public final int $containerHeight;
    public final int $bottomPadding;

    public ColumnLayoutBlock(LayoutItem header, LayoutItem footer, int topPadding, boolean horizontalCentered, int horizontalPadding, LayoutItem first, LayoutItem second, LayoutItem third, int containerWidth, int containerHeight, int bottomPadding) {
        super(1);
        $header = header;
        $footer = footer;
        $topPadding = topPadding;
        $horizontalCentered = horizontalCentered;
        $horizontalPadding = horizontalPadding;
        $first = first;
        $second = second;
        $third = third;
        $containerWidth = containerWidth;
        $containerHeight = containerHeight;
        $bottomPadding = bottomPadding;
    }

    @Override
    public final Object invoke(Object o) {
        LayoutPlacer placer = (LayoutPlacer) o;
        int i4 = this.$topPadding;
        int i5 = this.$containerWidth;
        int i6 = this.$horizontalPadding;
        boolean z = this.$horizontalCentered;
        LayoutItem placeable4 = this.$header;
        if (placeable4 != null) {
            // Centered x is round((containerWidth - width) / 2), so width 100 and header width 40
            // give 30; a header wider than the container gets a negative x.
            LayoutPlacer.place(placer, placeable4, i4, z ? i6 : Math.round((1 + 0.0F) * ((i5 - placeable4.width) / 2.0F)));
        }
        LayoutItem placeable5 = this.$footer;
        if (placeable5 != null) {
            // Footer y is containerHeight - bottomPadding - footer height, e.g. 200 - 8 - 24 =
            // 168, so its bottom edge sits on the padding.
            LayoutPlacer.place(placer, placeable5, this.$containerHeight - this.$bottomPadding - placeable5.height, z ? i6 : Math.round((1 + 0.0F) * ((i5 - placeable5.width) / 2.0F)));
        }
        int defaultValue = LayoutDefaults.defaultValue;
        int zero = 0;
        int i9 = i4 + (placeable4 != null ? placeable4.height : 0);
        LayoutItem placeable7 = this.$third;
        LayoutItem placeable2 = this.$second;
        LayoutItem placeable6 = this.$first;
        if (!z) {
            i6 = Math.round((1 + 0.0F)
                    * ((i5 - ((placeable6 != null ? placeable6.width : 0) + (placeable2 != null ? placeable2.width : 0) + (placeable7 != null ? placeable7.width : 0))) / 2.0F));
        }
        // Left to right the row is $second, then $first, then $third, each x adding the width
        // before it. With first 20, second 30 and third 10 wide in a 100-wide container, the start
        // is 20, second sits at 20, first at 50 and third at 70.
        if (placeable2 != null) {
            LayoutPlacer.place(placer, placeable2, i9, i6);
        }
        int i10 = i6 + (placeable2 != null ? placeable2.width : 0);
        if (placeable6 != null) {
            LayoutPlacer.place(placer, placeable6, i9, i10);
        }
        int i11 = i10 + (placeable6 != null ? placeable6.width : zero);
        if (placeable7 != null) {
            LayoutPlacer.place(placer, placeable7, i9, i11);
        }
        return UnitValue.INSTANCE;
    }
}
