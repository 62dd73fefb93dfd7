/*
 * Re-exports BreadCrumbsView's styleable ids through one class. The array lists the view's
 * attribute ids as the resource build lays them out. Each int constant is a position in that
 * array, in the form Android's obtainStyledAttributes and TypedArray getters expect. Values copy
 * the generated ids when the class loads, so a renamed or removed attribute in the XML breaks the
 * build here first.
 */
package unnamed;

import com.velveza.aidata.plus.R;

/** The styleable attribute ids of BreadCrumbsView (res/values/attrs_breadcrumbs.xml). */
public final class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes; the TypedArray it returns is indexed by the
     * constants below, not by raw attribute ids.
     */
    public static final int[] BreadCrumbsView = R.styleable.BreadCrumbsView;
    /**
     * Background colours for normal and select mode, followed by the selectMode flag that switches
     * between them.
     */
    public static final int BreadCrumbsView_normalBackgroundColor = R.styleable.BreadCrumbsView_normalBackgroundColor;
    public static final int BreadCrumbsView_selectModeBackgroundColor = R.styleable.BreadCrumbsView_selectModeBackgroundColor;
    public static final int BreadCrumbsView_selectMode = R.styleable.BreadCrumbsView_selectMode;
    /**
     * Root name and icon visibility, then the root's offsets and paddings, each group in start,
     * top, end, bottom order.
     */
    public static final int BreadCrumbsView_rootNameVisible = R.styleable.BreadCrumbsView_rootNameVisible;
    public static final int BreadCrumbsView_rootIconVisible = R.styleable.BreadCrumbsView_rootIconVisible;
    public static final int BreadCrumbsView_rootStartOffset = R.styleable.BreadCrumbsView_rootStartOffset;
    public static final int BreadCrumbsView_rootTopOffset = R.styleable.BreadCrumbsView_rootTopOffset;
    public static final int BreadCrumbsView_rootEndOffset = R.styleable.BreadCrumbsView_rootEndOffset;
    public static final int BreadCrumbsView_rootBottomOffset = R.styleable.BreadCrumbsView_rootBottomOffset;
    public static final int BreadCrumbsView_rootStartPadding = R.styleable.BreadCrumbsView_rootStartPadding;
    public static final int BreadCrumbsView_rootTopPadding = R.styleable.BreadCrumbsView_rootTopPadding;
    public static final int BreadCrumbsView_rootEndPadding = R.styleable.BreadCrumbsView_rootEndPadding;
    public static final int BreadCrumbsView_rootBottomPadding = R.styleable.BreadCrumbsView_rootBottomPadding;
    /**
     * Padding inside each node, in the same start, top, end, bottom order.
     */
    public static final int BreadCrumbsView_nodeStartPadding = R.styleable.BreadCrumbsView_nodeStartPadding;
    public static final int BreadCrumbsView_nodeTopPadding = R.styleable.BreadCrumbsView_nodeTopPadding;
    public static final int BreadCrumbsView_nodeEndPadding = R.styleable.BreadCrumbsView_nodeEndPadding;
    public static final int BreadCrumbsView_nodeBottomPadding = R.styleable.BreadCrumbsView_nodeBottomPadding;
    /**
     * Offsets around the divider drawn between nodes, same side order.
     */
    public static final int BreadCrumbsView_dividerStartOffset = R.styleable.BreadCrumbsView_dividerStartOffset;
    public static final int BreadCrumbsView_dividerTopOffset = R.styleable.BreadCrumbsView_dividerTopOffset;
    public static final int BreadCrumbsView_dividerEndOffset = R.styleable.BreadCrumbsView_dividerEndOffset;
    public static final int BreadCrumbsView_dividerBottomOffset = R.styleable.BreadCrumbsView_dividerBottomOffset;
    /**
     * Drawables come in normal and select-mode pairs: root icon, divider, node background, and
     * last-node background.
     */
    public static final int BreadCrumbsView_rootDrawable = R.styleable.BreadCrumbsView_rootDrawable;
    public static final int BreadCrumbsView_rootSelectModeDrawable = R.styleable.BreadCrumbsView_rootSelectModeDrawable;
    public static final int BreadCrumbsView_dividerNormalModeDrawable = R.styleable.BreadCrumbsView_dividerNormalModeDrawable;
    public static final int BreadCrumbsView_dividerSelectModeDrawable = R.styleable.BreadCrumbsView_dividerSelectModeDrawable;
    public static final int BreadCrumbsView_nodeBackgroundDrawable = R.styleable.BreadCrumbsView_nodeBackgroundDrawable;
    public static final int BreadCrumbsView_nodeSelectModeBackgroundDrawable = R.styleable.BreadCrumbsView_nodeSelectModeBackgroundDrawable;
    public static final int BreadCrumbsView_lastNodeBackgroundDrawable = R.styleable.BreadCrumbsView_lastNodeBackgroundDrawable;
    public static final int BreadCrumbsView_lastNodeSelectModeBackgroundDrawable = R.styleable.BreadCrumbsView_lastNodeSelectModeBackgroundDrawable;
    /**
     * Text colours, again one per mode, for the root, the other nodes and the last node.
     */
    public static final int BreadCrumbsView_rootTextColor = R.styleable.BreadCrumbsView_rootTextColor;
    public static final int BreadCrumbsView_rootSelectModeTextColor = R.styleable.BreadCrumbsView_rootSelectModeTextColor;
    public static final int BreadCrumbsView_nodeTextColor = R.styleable.BreadCrumbsView_nodeTextColor;
    public static final int BreadCrumbsView_nodeSelectModeTextColor = R.styleable.BreadCrumbsView_nodeSelectModeTextColor;
    public static final int BreadCrumbsView_lastNodeTextColor = R.styleable.BreadCrumbsView_lastNodeTextColor;
    public static final int BreadCrumbsView_lastNodeSelectModeTextColor = R.styleable.BreadCrumbsView_lastNodeSelectModeTextColor;
    /**
     * Text sizes, paired by mode and split into root, node and last node the same way as the
     * colours.
     */
    public static final int BreadCrumbsView_rootTextSize = R.styleable.BreadCrumbsView_rootTextSize;
    public static final int BreadCrumbsView_rootSelectModeTextSize = R.styleable.BreadCrumbsView_rootSelectModeTextSize;
    public static final int BreadCrumbsView_nodeTextSize = R.styleable.BreadCrumbsView_nodeTextSize;
    public static final int BreadCrumbsView_nodeSelectModeTextSize = R.styleable.BreadCrumbsView_nodeSelectModeTextSize;
    public static final int BreadCrumbsView_lastNodeTextSize = R.styleable.BreadCrumbsView_lastNodeTextSize;
    public static final int BreadCrumbsView_lastNodeSelectModeTextSize = R.styleable.BreadCrumbsView_lastNodeSelectModeTextSize;

    /**
     * Holds constants only; the private constructor blocks instances.
     */
    private StyleableIds() {
    }
}
