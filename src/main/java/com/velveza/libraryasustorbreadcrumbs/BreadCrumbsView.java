/*
 * A horizontal breadcrumb strip built on RecyclerView: the constructor reads XML attributes and
 * pushes them into a BreadCrumbsAdapter (text, colors, backgrounds, root icon, padding) and a
 * BreadCrumbsStyle item decoration (offsets and divider drawables). The node list lives in
 * adapter.items, which the add, remove, replace and lookup methods read or change directly before
 * asking the adapter to refresh. Styling is split three ways: root (index 0), middle nodes, and
 * the last node (index size-1). Each part has a normal and a select-mode value, and
 * setSelectedMode flips the mode flag on both helper objects at once so they stay in step.
 */
package com.velveza.libraryasustorbreadcrumbs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import unnamed.BreadCrumbItem;
import unnamed.BreadCrumbNode;
import unnamed.BreadCrumbsAdapter;
import unnamed.BreadCrumbsStyle;
import unnamed.NodeClickListener;
import unnamed.StyleableIds;

/**
 * T limits only the item accepted by setRoot; addNode and appendNode take any BreadCrumbItem, and
 * stored nodes are plain BreadCrumbNode objects.
 */
public class BreadCrumbsView<T extends BreadCrumbItem> extends RecyclerView {

    // region View
    public final BreadCrumbsAdapter adapter;
    /**
     * Both helpers get this view when created and are final, so the setters below write straight
     * into them; styler is registered as the item decoration in the constructor, so its offset and
     * divider fields shape the gaps between items.
     */
    public final BreadCrumbsStyle styler;

    // NodeClickListener
    public NodeClickListener nodeClickListener;

    // 正常模式下的BackgroundColor
    public int normalBackgroundColor = 0;

    // 選擇模式下的BackgroundColor
    public int selectModeBackgroundColor = 0;
    // endregion

    // region Custom methods

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        // Works without attributes too: when attrs is null nothing is read and updateProperties is
        // skipped. Both background colors then stay 0 (transparent), and no background color is
        // set here.
        super(context, attrs);

        // region initialize

        // RecyclerView使用線性排列方式
        // 移動方向改為由左至右
        LinearLayoutManager lm = new LinearLayoutManager(this.getContext());
        // Horizontal orientation lays nodes out left to right in one scrollable row; the manager
        // is attached only after the attributes are applied.
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);

        // 確定Adapter和Decorator
        this.adapter = new BreadCrumbsAdapter(this);
        // The adapter and decoration must exist before the attributes are read, because
        // updateProperties writes into both of them.
        this.styler = new BreadCrumbsStyle(this);

        // 從layout檔中設置
        if (attrs != null) {
            // Declared outside the try so the finally block can recycle it; it stays null if
            // obtainStyledAttributes throws, hence the null check before recycle.
            TypedArray typedArray = null;
            try {
                // obtainStyledAttributes resolves values from the XML attributes and the theme; an
                // attribute left unset falls back to the default passed to its getter.
                typedArray = this.getContext().obtainStyledAttributes(attrs, StyleableIds.BreadCrumbsView);

                // region 麵包屑本身的顏色

                // BackgroundColor
                this.normalBackgroundColor = typedArray.getColor(StyleableIds.BreadCrumbsView_normalBackgroundColor, Color.WHITE);
                // White is the fallback for both colors only when an attribute set exists;
                // otherwise the field initializers (0) apply.
                this.selectModeBackgroundColor = typedArray.getColor(StyleableIds.BreadCrumbsView_selectModeBackgroundColor, Color.WHITE);

                // endregion

                // region 麵包屑內容

                // 是否處於選擇模式
                boolean selectMode = typedArray.getBoolean(StyleableIds.BreadCrumbsView_selectMode, false);

                // 根目錄文字是否顯示
                boolean rootNameVisible = typedArray.getBoolean(StyleableIds.BreadCrumbsView_rootNameVisible, false);

                // 根目錄IconDrawable是否顯示
                boolean rootIconVisible = typedArray.getBoolean(StyleableIds.BreadCrumbsView_rootIconVisible, true);

                // endregion

                // region 視圖和文字內距

                // 根目錄上下左右外距
                int rootStartOffset = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootStartOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()));
                // Each dimension default is a dp value turned into pixels with the current display
                // density, e.g. 8dp at density 2.0 gives 16px; when an attribute is set,
                // getDimensionPixelSize returns it already in pixels.
                int rootTopOffset = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootTopOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()));
                int rootEndOffset = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootEndOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()));
                int rootBottomOffset = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootBottomOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()));

                // 根目錄上下左右內距
                int rootStartPadding = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootStartPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()));
                // Padding defaults are 4dp, e.g. 12px at density 3.0; root padding is stored in
                // the adapter's first* fields, separate from middle-node padding.
                int rootTopPadding = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootTopPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()));
                int rootEndPadding = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootEndPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()));
                int rootBottomPadding = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootBottomPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()));

                // 節點(除了根和最後一項)上下左右內距
                int nodeStartPadding = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_nodeStartPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()));
                // Middle-node padding goes to the adapter's middlePadding fields; this view reads
                // no separate padding set for the last node.
                int nodeTopPadding = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_nodeTopPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()));
                int nodeEndPadding = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_nodeEndPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()));
                int nodeBottomPadding = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_nodeBottomPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()));

                // 分隔線上下左右外距
                int dividerStartOffset = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_dividerStartOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()));
                // Divider offsets go to the decoration, not the adapter, so they change the
                // spacing around dividers rather than inside item views.
                int dividerTopOffset = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_dividerTopOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()));
                int dividerEndOffset = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_dividerEndOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()));
                int dividerBottomOffset = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_dividerBottomOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()));
                // endregion

                // region Drawable
                // 根目錄圖示(正常模式)
                Drawable rootDrawable = typedArray.getDrawable(StyleableIds.BreadCrumbsView_rootDrawable);

                // 根目錄圖示(選擇模式)
                Drawable rootSelectModeDrawable = typedArray.getDrawable(StyleableIds.BreadCrumbsView_rootSelectModeDrawable);

                // 分隔線圖示(正常模式)
                Drawable dividerNormalModeDrawable = typedArray.getDrawable(StyleableIds.BreadCrumbsView_dividerNormalModeDrawable);

                // 分隔線圖示(選擇模式)
                Drawable dividerSelectModeDrawable = typedArray.getDrawable(StyleableIds.BreadCrumbsView_dividerSelectModeDrawable);

                // 節點(除了根和最後一項)背景圖示(正常模式)
                Drawable nodeBackgroundDrawable = typedArray.getDrawable(StyleableIds.BreadCrumbsView_nodeBackgroundDrawable);

                // 節點(除了根和最後一項)背景圖示(選擇模式)
                Drawable nodeSelectModeBackgroundDrawable = typedArray.getDrawable(StyleableIds.BreadCrumbsView_nodeSelectModeBackgroundDrawable);

                // 最後一項背景圖示(正常模式)
                Drawable lastNodeBackgroundDrawable = typedArray.getDrawable(StyleableIds.BreadCrumbsView_lastNodeBackgroundDrawable);

                // 最後一項背景圖示(選擇模式)
                Drawable lastNodeSelectModeBackgroundDrawable = typedArray.getDrawable(StyleableIds.BreadCrumbsView_lastNodeSelectModeBackgroundDrawable);
                // endregion

                // region 文字顏色

                // 根目錄文字顏色(正常模式/選擇模式)
                int rootTextColor= typedArray.getColor(StyleableIds.BreadCrumbsView_rootTextColor, Color.BLACK);
                // Text colors default to black in normal mode and white in select mode, for the
                // root, middle nodes and last node alike.
                int rootSelectModeTextColor = typedArray.getColor(StyleableIds.BreadCrumbsView_rootSelectModeTextColor, Color.WHITE);

                // 節點(除了根和最後一項)文字顏色(正常模式/選擇模式)
                int nodeTextColor = typedArray.getColor(StyleableIds.BreadCrumbsView_nodeTextColor, Color.BLACK);
                int nodeSelectModeTextColor = typedArray.getColor(StyleableIds.BreadCrumbsView_nodeSelectModeTextColor, Color.WHITE);

                // 最後一項文字顏色(正常模式/選擇模式)
                int lastNodeTextColor = typedArray.getColor(StyleableIds.BreadCrumbsView_lastNodeTextColor, Color.BLACK);
                int lastNodeSelectModeTextColor = typedArray.getColor(StyleableIds.BreadCrumbsView_lastNodeSelectModeTextColor, Color.WHITE);
                // endregion

                // region 文字大小

                // 根目錄文字大小(正常模式/選擇模式)
                int rootTextSize = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, this.getResources().getDisplayMetrics()));
                // Text sizes are read in pixels and converted with pxToSp before they reach the
                // adapter, e.g. the 14dp default at density 2.0 and scaledDensity 2.0 is 28px,
                // which is stored as 14.
                int rootSelectModeTextSize = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_rootSelectModeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, this.getResources().getDisplayMetrics()));

                // 節點(除了根和最後一項)文字大小(正常模式/選擇模式)
                int nodeTextSize = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_nodeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, this.getResources().getDisplayMetrics()));
                int nodeSelectModeTextSize = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_nodeSelectModeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, this.getResources().getDisplayMetrics()));

                // 最後一項文字大小(正常模式/選擇模式)
                int lastNodeTextSize = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_lastNodeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, this.getResources().getDisplayMetrics()));
                int lastNodeSelectModeTextSize = typedArray.getDimensionPixelSize(StyleableIds.BreadCrumbsView_lastNodeSelectModeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, this.getResources().getDisplayMetrics()));
                // endregion

                // 為麵包屑賦值
                this.updateProperties(
                        selectMode, // 是否處於選擇模式下

                        // region Drawable
                        rootDrawable, // 根目錄圖示(正常模式)
                        nodeBackgroundDrawable, // 節點(除了根和最後一項)背景圖示(正常模式)
                        lastNodeBackgroundDrawable, // 最後一項背景圖示(正常模式)
                        dividerNormalModeDrawable, // 分隔線圖示(正常模式)
                        // endregion

                        // region Drawable
                        rootSelectModeDrawable, // 根目錄圖示(選擇模式)
                        nodeSelectModeBackgroundDrawable, // 節點(除了根和最後一項)背景圖示(選擇模式)
                        lastNodeSelectModeBackgroundDrawable, // 最後一項背景圖示(選擇模式)
                        dividerSelectModeDrawable, // 分隔線圖示(選擇模式)
                        // endregion

                        // region 文字顏色
                        rootTextColor, // 根目錄文字顏色(正常模式)
                        nodeTextColor, // 節點(除了根和最後一項)文字顏色(正常模式)
                        lastNodeTextColor, // 最後一項文字顏色(正常模式)
                        rootSelectModeTextColor, // 根目錄文字顏色(選擇模式)
                        nodeSelectModeTextColor, // 節點(除了根和最後一項)文字顏色(選擇模式)
                        lastNodeSelectModeTextColor, // 最後一項文字顏色(選擇模式)
                        // endregion

                        // region 文字大小
                        this.pxToSp(rootTextSize), // 根目錄文字大小(正常模式)
                        this.pxToSp(nodeTextSize), // 節點(除了根和最後一項)文字大小(正常模式)
                        this.pxToSp(lastNodeTextSize), // 最後一項文字大小(正常模式)
                        this.pxToSp(rootSelectModeTextSize), // 根目錄文字大小(選擇模式)
                        this.pxToSp(nodeSelectModeTextSize), // 節點(除了根和最後一項)文字大小(選擇模式)
                        this.pxToSp(lastNodeSelectModeTextSize), // 最後一項文字大小(選擇模式)
                        // endregion

                        // region Dimension
                        rootStartOffset, rootTopOffset, rootEndOffset, rootBottomOffset, // 根目錄上下左右外距
                        rootStartPadding, rootTopPadding, rootEndPadding, rootBottomPadding, // 根目錄上下左右內距
                        nodeStartPadding, nodeTopPadding, nodeEndPadding, nodeBottomPadding, // 節點(除了根和最後一項)上下左右內距
                        dividerStartOffset, dividerTopOffset, dividerEndOffset, dividerBottomOffset, // 分隔線上下左右外距
                        // endregion

                        // 是否顯示根目錄圖示
                        rootIconVisible,

                        // 是否顯示根目錄文字
                        rootNameVisible);

            } finally {
                // Recycling in finally returns the TypedArray to the framework even if a read or
                // updateProperties throws; the array must not be used afterward.
                if (typedArray != null)
                    typedArray.recycle();
            }
        }

        // The layout manager, adapter and decoration are attached last, after every styling field
        // holds its attribute value.
        this.setLayoutManager(lm);
        this.setAdapter(this.adapter);
        // Registering styler is what lets its offset, divider and selectMode fields affect the
        // drawn list; the setters that change styler later rely on this registration.
        this.addItemDecoration(this.styler);

        // endregion
    }

    // 取得最後一個節點
    public BreadCrumbNode getLastNode() {
        // CollectionsKt.last throws on an empty list, so the null and empty checks come first; the
        // result is null when there are no nodes.
        if (adapter.items != null && !adapter.items.isEmpty()) {
            return (BreadCrumbNode) CollectionsKt.last(adapter.items);
        }
        return null;
    }

    // 取出目前節點數量
    public int getNodeCount() {
        // Delegates to the adapter's getItemCount rather than measuring adapter.items in this
        // class.
        return adapter.getItemCount();
    }

    // 取出節點列表
    public ArrayList<BreadCrumbNode> getNodeList() {
        // Returns the adapter's own list object, so changes made through it alter the shown nodes
        // but are not redrawn until a refresh runs; it is null after setNodeList(null).
        return adapter.items;
    }

    // 添加節點
    public final void addNode(BreadCrumbItem item) {
        // Null items are dropped. The node name comes from item.getDisplayName(), so appendNode
        // also drops an item whose display name is null or empty.
        if (item == null) {
            return;
        }
        this.appendNode(item.getDisplayName(), item);
    }

    // 設定圖示
    public void setDivideDrawableResourceId(int resId){
        Resources res = getResources();
        final Drawable drawable;

        // Resources.getDrawable with a null theme loads the drawable without theme attributes and
        // throws Resources.NotFoundException for an unknown id.
        drawable = res.getDrawable(resId, null);

        // Only the decoration field changes; nothing here requests a redraw, so the new divider
        // appears the next time the list draws its decorations.
        this.styler.divideDrawable = drawable;
    }

    // 設定圖示
    public void setDivideSelectModeDrawableResourceId(int resId){
        Resources res = getResources();
        final Drawable drawable;

        drawable = res.getDrawable(resId, null);

        // Same as setDivideDrawableResourceId but for the select-mode divider field; no refresh is
        // requested.
        this.styler.divideSelectModeDrawable = drawable;
    }

    // 設定最後一項背景(正常模式)
    public void setLastNodeBackgroundResourceId(int resId){
        Resources res = getResources();
        final Drawable drawable;

        drawable = res.getDrawable(resId, null);

        adapter.lastBackgroundNormal = drawable;
        if(adapter.items != null && !adapter.items.isEmpty()){
            // Only the last position is rebound, index size-1; e.g. with 4 nodes this calls
            // refreshItem(3). With a single node that is index 0, the same position the root
            // setters refresh.
            adapter.refreshItem(adapter.items.size() - 1);
        }
    }

    // 設定最後一項背景(選擇模式)
    public void setLastNodeSelectModeBackgroundResourceId(int resId){
        Resources res = getResources();
        final Drawable drawable;

        drawable = res.getDrawable(resId, null);

        adapter.lastBackgroundSelected = drawable;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(adapter.items.size() - 1);
        }
    }

    // 設定最後一項文字顏色(選擇模式)
    public void setLastNodeSelectModeTextColor(@ColorInt int textColor){
        adapter.lastTextColorSelected = textColor;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(adapter.items.size() - 1);
        }
    }

    // 設定最後一項文字大小(選擇模式)
    public void setLastNodeSelectModeTextSize(int textSize){
        // The constructor stores pxToSp results in these size fields, while the size setters store
        // the value unchanged, so pass sizes in that same unit.
        adapter.lastTextSizeSelected = textSize;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(adapter.items.size() - 1);
        }
    }

    // 設定最後一項文字顏色(正常模式)
    public void setLastNodeTextColor(@ColorInt int textColor){
        adapter.lastTextColorNormal = textColor;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(adapter.items.size() - 1);
        }
    }

    // 設定最後一項文字大小(正常模式)
    public void setLastNodeTextSize(int textSize){
        adapter.lastTextSizeNormal = textSize;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(adapter.items.size() - 1);
        }
    }

    // 設定節點(除了根和最後一項)背景(正常模式)
    public void setNodeBackgroundResourceId(int resId){
        Resources res = getResources();
        final Drawable drawable;

        drawable = res.getDrawable(resId, null);

        // Middle nodes can sit at any position between the root and the last, so the whole list is
        // rebound with refreshAll instead of a single item.
        adapter.middleBackgroundNormal = drawable;
        adapter.refreshAll();
    }

    // 設定NodeClickListener
    public void setNodeClickListener(NodeClickListener listener){
        // Only stored; nothing in this class invokes the listener.
        this.nodeClickListener = listener;
    }

    // 更改節點列表
    public void setNodeList(ArrayList<BreadCrumbNode> items) {
        if (adapter == null) {
            return;
        }
        // The adapter keeps the caller's list object itself, so later appendNode and remove calls
        // change that same list. A null list is accepted: getLastNode then returns null and
        // appendNode starts a fresh list.
        adapter.items = items;
        adapter.refreshAll();
    }

    // 設定節點(除了根和最後一項)背景(選擇模式)
    public void setNodeSelectModeBackgroundResourceId(int resId){
        Resources res = getResources();
        final Drawable drawable;

        drawable = res.getDrawable(resId, null);

        adapter.middleBackgroundSelected = drawable;
        adapter.refreshAll();
    }

    // 設定節點(除了根和最後一項)文字顏色(選擇模式)
    public void setNodeSelectModeTextColor(@ColorInt int textColor){
        adapter.middleTextColorSelected = textColor;
        adapter.refreshAll();
    }

    // 設定節點(除了根和最後一項)文字大小(選擇模式)
    public void setNodeSelectModeTextSize(int textSize){
        adapter.middleTextSizeSelected = textSize;
        adapter.refreshAll();
    }

    // 設定節點(除了根和最後一項)文字顏色(正常模式)
    public void setNodeTextColor(@ColorInt int textColor){
        adapter.middleTextColorNormal = textColor;
        adapter.refreshAll();
    }

    // 設定節點(除了根和最後一項)文字大小(正常模式)
    public void setNodeTextSize(int textSize){
        adapter.middleTextSizeNormal = textSize;
        adapter.refreshAll();
    }

    // 設置麵包屑根目錄
    public void setRoot(T item) {
        if (item == null) {
            return;
        }
        // Replaces the whole path with a one-node list; a new ArrayList is built, so a list passed
        // earlier to setNodeList is left untouched.
        BreadCrumbNode e = new BreadCrumbNode();
        e.name = item.getDisplayName();
        e.item = item;
        ArrayList<BreadCrumbNode> items = new ArrayList<>();
        items.add(e);
        adapter.items = items;
        adapter.refreshAll();
    }

    // 設定圖示
    public void setRootDrawableResourceId(int resId){
        Resources res = getResources();
        final Drawable drawable;

        drawable = res.getDrawable(resId, null);

        // Root settings refresh only position 0; the empty check avoids rebinding a position that
        // does not exist.
        adapter.firstIconNormal = drawable;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }
    }

    // 設定根目錄圖示是否顯示
    public void setRootIconVisible(boolean visible){
        adapter.showFirstIcon = visible;
        // 重繪根目錄項目
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }
    }

    // 根目錄文字是否顯示
    public void setRootNameVisible(boolean visible){
        adapter.showFirstItemText = visible;
        // 重繪根目錄項目
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }
    }

    // 設定圖示
    public void setRootSelectModeDrawableResourceId(int resId){
        Resources res = getResources();
        final Drawable drawable;

        drawable = res.getDrawable(resId, null);

        adapter.firstIconSelected = drawable;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }
    }

    // 設定根目錄文字顏色(選擇模式)
    public void setRootSelectModeTextColor(@ColorInt int textColor){
        adapter.firstTextColorSelected = textColor;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }
    }

    // 設定根目錄文字大小(選擇模式)
    public void setRootSelectModeTextSize(int textSize){
        adapter.firstTextSizeSelected = textSize;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }
    }

    // 設定根目錄文字顏色(正常模式)
    public void setRootTextColor(@ColorInt int textColor){
        adapter.firstTextColorNormal = textColor;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }
    }

    // 設定根目錄文字大小(正常模式)
    public void setRootTextSize(int textSize){
        adapter.firstTextSizeNormal = textSize;
        if(adapter.items != null && !adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }
    }

    // 設置是否處於選擇模式下
    public void setSelectedMode(boolean selectedMode) {
        // The decoration and the adapter each keep their own select flag, so both are written
        // together; refreshAll then rebinds every item with the chosen mode's colors, sizes and
        // backgrounds.
        styler.selectMode = selectedMode;
        adapter.selected = selectedMode;
        adapter.refreshAll();

        // 設定BackgroundColor
        this.setBackgroundColor(selectedMode ? this.selectModeBackgroundColor : this.normalBackgroundColor);
    }

    // 新增節點到麵包屑末端
    public final void appendNode(String name, BreadCrumbItem item) {
        // A node needs a non-empty name and a non-null item; otherwise the call returns with no
        // change and no refresh.
        if (name == null || name.isEmpty() || item == null) {
            return;
        }
        if (adapter.items != null && !adapter.items.isEmpty()) {
            BreadCrumbNode lastNode = (BreadCrumbNode) CollectionsKt.last(adapter.items);
        }
        BreadCrumbNode e = new BreadCrumbNode();
        e.name = name;
        e.item = item;
        // Without a list yet (no setRoot, or setNodeList(null)), a new list is started here.
        if (adapter.items == null) {
            adapter.items = new ArrayList<>();
        }
        adapter.items.add(e);

        // refreshAll rebinds every item, so the node that was last before this call is redrawn
        // too, not only the new one.
        adapter.refreshAll();

        // 捲動到最後一項
        final int lastIndex = this.adapter.getItemCount() - 1;
        // Scrolling keeps the newest node in view, e.g. after a third node is appended lastIndex
        // is 2; the check skips scrolling when the adapter reports zero items.
        if(lastIndex >= 0){
            this.scrollToPosition(lastIndex);
        }
    }

    /**
     * Divides pixels by scaledDensity, which includes the user's font scale, and truncates: 28px
     * at scaledDensity 2.0 gives 14, while 15px at 2.0 gives 7 (7.5 cut down).
     */
    public final int pxToSp(int px) {
        float fontScale = this.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale);
    }

    // region 更新麵包屑Adapter和LayoutManager的數據

    private void updateProperties(
            boolean selectMode, // 是否處於選擇模式下
            final Drawable rootDrawable, final Drawable nodeBackgroundDrawable, final Drawable lastNodeBackgroundDrawable, final Drawable dividerDrawable, // 未選擇模式下的圖示
            final Drawable rootSelectModeDrawable, final Drawable nodeSelectModeBackgroundDrawable, final Drawable lastNodeSelectModeBackgroundDrawable, final Drawable dividerSelectModeDrawable, // 選擇模式下的圖示
            @ColorInt final int rootTextColorNormal, @ColorInt final int nodeTextColorNormal, @ColorInt final int lastNodeTextColorNormal, @ColorInt final int rootTextColorSelect, @ColorInt final int nodeTextColorSelect, @ColorInt final int lastNodeTextColorSelect, // 文字顏色(正常模式和選擇模式)
            final int rootTextSizeNormal, final int nodeTextSizeNormal, final int lastNodeTextSizeNormal, final int rootTextSizeSelect, final int nodeTextSizeSelect, final int lastNodeTextSizeSelect, // 文字大小(正常模式和選擇模式)
            final int rootStartOffset, final int rootTopOffset, final int rootEndOffset, final int rootBottomOffset, // 根目錄外距
            final int rootStartPadding, final int rootTopPadding, final int rootEndPadding, final int rootBottomPadding, // 根目錄內距
            final int nodeStartPadding, final int nodeTopPadding, final int nodeEndPadding, final int nodeBottomPadding, // 所有節點內距
            final int dividerStartOffset, final int dividerTopOffset, final int dividerEndOffset, final int dividerBottomOffset, // 分隔線外距
            boolean rootIconVisible,
            boolean rootNameVisible) {

        // 布局變數
        this.styler.rootStartOffset = rootStartOffset;
        // Called only from the constructor. Each field write is followed by the refresh its
        // matching public setter performs: position 0 for root fields, size-1 for last-node
        // fields, and refreshAll for middle and mode fields.
        this.styler.rootTopOffset = rootTopOffset;
        this.styler.rootEndOffset = rootEndOffset;
        this.styler.rootBottomOffset = rootBottomOffset;
        this.styler.dividerStartOffset = dividerStartOffset;
        this.styler.dividerTopOffset = dividerTopOffset;
        this.styler.dividerEndOffset = dividerEndOffset;
        this.styler.dividerBottomOffset = dividerBottomOffset;

        // 是否處於選擇模式下
        this.styler.selectMode = selectMode;
        // 變更麵包屑分隔圖
        this.styler.divideDrawable = dividerDrawable;
        // 變更麵包屑(選中狀態)分隔圖
        this.styler.divideSelectModeDrawable = dividerSelectModeDrawable;
        // 選擇模式
        this.adapter.selected = selectMode;
        // The mode flag is set on the decoration and the adapter before the other adapter fields,
        // as setSelectedMode does.
        this.adapter.refreshAll();

        // 根目錄文字是否顯示
        this.adapter.showFirstItemText = rootNameVisible;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }

        // 變更麵包屑根目錄圖是否顯示
        this.adapter.showFirstIcon = rootIconVisible;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }

        // 變更麵包屑根目錄內距
        this.adapter.firstPaddingLeft = rootStartPadding;
        // Start and end paddings are stored into the Left and Right fields as given, with no swap
        // for right-to-left layouts.
        this.adapter.firstPaddingTop = rootTopPadding;
        this.adapter.firstPaddingRight = rootEndPadding;
        this.adapter.firstPaddingBottom = rootBottomPadding;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            adapter.refreshItem(0);
        }

        // 變更麵包屑節點內距
        this.adapter.middlePaddingLeft = nodeStartPadding;
        this.adapter.middlePaddingTop = nodeTopPadding;
        this.adapter.middlePaddingRight = nodeEndPadding;
        this.adapter.middlePaddingBottom = nodeBottomPadding;
        this.adapter.refreshAll();

        // 變更麵包屑名稱標籤大小
        this.adapter.firstTextSizeNormal = rootTextSizeNormal;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(0);
        }
        // 變更麵包屑名稱標籤大小(選中狀態)
        this.adapter.firstTextSizeSelected = rootTextSizeSelect;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(0);
        }
        // 變更麵包屑名稱標籤大小
        this.adapter.middleTextSizeNormal = nodeTextSizeNormal;
        // Middle sizes can affect many positions, so they use refreshAll, as the public
        // setNodeTextSize does.
        this.adapter.refreshAll();
        // 變更麵包屑名稱標籤大小(選中狀態)
        this.adapter.middleTextSizeSelected = nodeTextSizeSelect;
        this.adapter.refreshAll();
        // 變更麵包屑最後一項名稱標籤大小
        this.adapter.lastTextSizeNormal = lastNodeTextSizeNormal;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            // Last-node refreshes compute items.size() - 1 at each use, so they follow the current
            // list length.
            this.adapter.refreshItem(this.adapter.items.size() - 1);
        }
        // 變更麵包屑最後一項名稱標籤大小(選中狀態)
        this.adapter.lastTextSizeSelected = lastNodeTextSizeSelect;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(this.adapter.items.size() - 1);
        }

        // 根目錄文字顏色(正常模式)
        this.adapter.firstTextColorNormal = rootTextColorNormal;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(0);
        }
        // 根目錄文字顏色(選擇模式)
        this.adapter.firstTextColorSelected = rootTextColorSelect;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(0);
        }
        // 節點(除了根和最後一項)文字顏色(正常模式)
        this.adapter.middleTextColorNormal = nodeTextColorNormal;
        this.adapter.refreshAll();
        // 節點(除了根和最後一項)文字顏色(選擇模式)
        this.adapter.middleTextColorSelected = nodeTextColorSelect;
        this.adapter.refreshAll();

        // 最後一項文字顏色(正常模式)
        this.adapter.lastTextColorNormal = lastNodeTextColorNormal;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(this.adapter.items.size() - 1);
        }
        // 最後一項文字顏色(選擇模式)
        this.adapter.lastTextColorSelected = lastNodeTextColorSelect;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(this.adapter.items.size() - 1);
        }

        // 根目錄圖示(正常模式)
        this.adapter.firstIconNormal = rootDrawable;
        // Drawables are stored without null checks; any of them is null when its XML attribute was
        // absent, because TypedArray.getDrawable returns null in that case.
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(0);
        }

        // 根目錄圖示(選擇模式)
        this.adapter.firstIconSelected = rootSelectModeDrawable;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(0);
        }

        // 節點背景圖示(正常模式)
        this.adapter.middleBackgroundNormal = nodeBackgroundDrawable;
        this.adapter.refreshAll();

        // 節點背景圖示(選擇模式)
        this.adapter.middleBackgroundSelected = nodeSelectModeBackgroundDrawable;
        this.adapter.refreshAll();

        // 最後一項圖示(正常模式)
        this.adapter.lastBackgroundNormal = lastNodeBackgroundDrawable;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(this.adapter.items.size() - 1);
        }

        // 最後一項選擇圖示(選擇模式)
        this.adapter.lastBackgroundSelected = lastNodeSelectModeBackgroundDrawable;
        if(this.adapter.items != null && !this.adapter.items.isEmpty()){
            this.adapter.refreshItem(this.adapter.items.size() - 1);
        }

        // 設定BackgroundColor
        this.setBackgroundColor(selectMode ? this.selectModeBackgroundColor : this.normalBackgroundColor);
    }

    // endregion

    // region Remove Node(s)

    // 移除選定節點之後的所有節點
    public final boolean removeNodesAfter(BreadCrumbNode currentNode) {
        // Returns false and changes nothing when the node is null or the list is null or empty.
        if (currentNode == null || adapter.items == null || adapter.items.isEmpty()) {
            return false;
        }
        // indexOf matches by equals and takes the first match; e.g. with 5 nodes and currentNode
        // at index 1, subList(2, 5) is cleared and 2 nodes remain.
        final int nodePosition = adapter.items.indexOf(currentNode);
        // A node not found (-1) or already last (nodePosition + 1 == size) leaves nothing to
        // remove, so false is returned and no refresh happens.
        if (nodePosition < 0 || nodePosition + 1 >= adapter.items.size()) {
            return false;
        }
        // Clearing a subList view removes that whole range from the backing list in one call.
        adapter.items.subList(nodePosition + 1, adapter.items.size()).clear();

        // refreshAll rebinds every remaining item, including the node that is now last.
        this.adapter.refreshAll();
        return true;
    }

    // 移除最後一個節點
    public final boolean removeLastNode() {
        // This method keeps at least the first node: a list of size 0 or 1 returns false, while
        // size 3 drops index 2 and leaves 2 nodes.
        if (adapter.items == null || adapter.items.size() <= 1) {
            return false;
        }
        final int lastIndex = adapter.items.size() - 1;
        // The int argument selects remove(int), so this removes by index, not by object equality.
        adapter.items.remove(lastIndex);
        this.adapter.refreshAll();
        return true;
    }

    // endregion

    // endregion
}
