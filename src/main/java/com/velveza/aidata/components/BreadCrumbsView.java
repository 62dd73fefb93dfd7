/*
 * Shows a navigation path as a horizontal row of tappable crumbs built on RecyclerView. The outer
 * view owns a list of Node objects through PathNodeAdapter: setPathRoot starts the list with one
 * node, addDirectory appends a node linked to the previous last one, and removeAfterTargetNode or
 * removeLastNode trim from the end, each change refreshing the whole list. The last node is the
 * current location, reported by getCurrentPath and drawn with its own background, while the first
 * gets a root icon. DivideItemDecoration pads every crumb and, when given a drawable, paints it in
 * the space reserved at each crumb's right edge. Taps go from each TextView to its holder, then
 * its node, then the registered PathClickListener.
 */
package com.velveza.aidata.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

import java.util.ArrayList;

public class BreadCrumbsView extends RecyclerView {
    private PathClickListener mPathClickListener;
    private PathNodeAdapter mPathNodeAdapter;
    private DivideItemDecoration mDivideItemDecoration;
    /**
     * Passed to TextView.setTextSize, which reads it as sp; like the colour below it is read only
     * when a crumb's TextView is created in onCreateViewHolder, so setters affect views created
     * afterwards.
     */
    private float mPathTextSize = 14;
    private int mPathTextColor = Color.WHITE;

    /**
     * One crumb: the text shown, the directory it stands for and the path returned by
     * getCurrentPath when it is the last crumb.
     */
    public static class Node {
        private String mDisplayName;
        private String mDirectory;
        private String mPath;
        /**
         * Set by addDirectory to whatever node was last when this one was appended; the root built
         * by setPathRoot has null here.
         */
        private Node mLastNode;

        public String getDisplayName() {
            return mDisplayName;
        }

        public void setDisplayName(String showName) {
            mDisplayName = showName;
        }

        public String getDirectory() {
            return mDirectory;
        }

        public void setDirectory(String directory) {
            mDirectory = directory;
        }

        public String getPath() {
            return mPath;
        }

        public void setPath(String path) {
            mPath = path;
        }

        public Node getLastNode() {
            return mLastNode;
        }

        public void setLastNode(Node lastNode) {
            mLastNode = lastNode;
        }
    }

    public interface PathClickListener {
        void onClick(Node node);
    }

    public BreadCrumbsView(Context context) {
        super(context);
        initial();
    }

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial();
    }

    public BreadCrumbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial();
    }

    /**
     * Every constructor runs this, so the adapter and decoration always exist before any public
     * method uses them.
     */
    private void initial() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);
        mPathNodeAdapter = new PathNodeAdapter();
        setAdapter(mPathNodeAdapter);
        mDivideItemDecoration = new DivideItemDecoration();
        addItemDecoration(mDivideItemDecoration);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it right away.
     */
    public void setPathTextColor(int resourceId) {
        mPathTextColor = getResources().getColor(resourceId);
    }

    public void setPathTextSize(int sp) {
        mPathTextSize = sp;
    }

    public void setPathClickListener(PathClickListener pathClickListener) {
        mPathClickListener = pathClickListener;
    }

    public void setDivideDrawable(Drawable divideDrawable) {
        mDivideItemDecoration.setDivideDrawable(divideDrawable);
    }

    /**
     * Overwrites the default offsets set in the DivideItemDecoration constructor; the drawable's
     * width is added to the end offset later, on top of the value given here.
     */
    public void setDivideOffset(int startOffset, int topOffset, int endOffset, int bottomOffset) {
        mDivideItemDecoration.setDivideStartOffset(startOffset);
        mDivideItemDecoration.setDivideTopOffset(topOffset);
        mDivideItemDecoration.setDivideEndOffset(endOffset);
        mDivideItemDecoration.setDivideBottomOffset(bottomOffset);
    }

    /**
     * The adapter keeps this list object itself, so later addDirectory or remove calls change the
     * caller's list too.
     */
    public void setPathList(ArrayList<Node> nodeList) {
        if (mPathNodeAdapter == null) {
            return;
        }
        mPathNodeAdapter.setNodeList(nodeList);
    }

    /**
     * Replaces any existing list with a single node whose display name, directory and path are all
     * the given string.
     */
    public void setPathRoot(String directory) {
        if (directory == null || directory.length() == 0) {
            return;
        }
        Node node = new Node();
        node.setDisplayName(directory);
        node.setDirectory(directory);
        node.setPath(directory);
        node.setLastNode(null);
        ArrayList<Node> nodeList = new ArrayList<>();
        nodeList.add(node);
        mPathNodeAdapter.setNodeList(nodeList);
    }

    /**
     * Uses the directory name as the display name as well.
     */
    public void addDirectory(String directory, String path) {
        if (directory == null || directory.length() == 0) {
            return;
        }
        if (path == null || path.length() == 0) {
            return;
        }
        addDirectory(directory, directory, path);
    }

    public void addDirectory(String displayName, String directory, String path) {
        if (displayName == null || displayName.length() == 0) {
            return;
        }
        if (directory == null || directory.length() == 0) {
            return;
        }
        if (path == null || path.length() == 0) {
            return;
        }
        // Captured before the new node is added, so it is the previous current crumb, or null when
        // the list is empty.
        Node lastNode = mPathNodeAdapter.getCurrentNode();
        Node node = new Node();
        node.setDisplayName(displayName);
        node.setDirectory(directory);
        node.setPath(path);
        node.setLastNode(lastNode);
        mPathNodeAdapter.addNode(node);
        // After a successful add the count is at least one, so this scrolls the new crumb into
        // view.
        int position = mPathNodeAdapter.getItemCount() - 1;
        if (position >= 0) {
            scrollToPosition(position);
        }
    }

    /**
     * Keeps the given node and drops everything after it; false when the node is absent or is
     * already last.
     */
    public boolean removeAfterTargetNode(Node node) {
        if (node == null) {
            return false;
        }
        return mPathNodeAdapter.removeTargetNode(node);
    }

    /**
     * The root crumb is never removed by this; a list of one node returns false.
     */
    public boolean removeLastNode() {
        return mPathNodeAdapter.removeLastNode();
    }

    /**
     * Null when no list has been set or the list is empty.
     */
    public String getCurrentPath() {
        Node node = mPathNodeAdapter.getCurrentNode();
        if (node == null) {
            return null;
        }
        return node.getPath();
    }

    private class PathNodeAdapter extends RecyclerView.Adapter<PathNodeHolder> {
        // Input data
        private ArrayList<Node> mNodeList;

        // Listeners
        private final OnClickListener mClickListener;

        public PathNodeAdapter() {
            mClickListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder is stored on the TextView as a tag in onBindViewHolder, which is
                    // how a tap finds its position.
                    PathNodeHolder pathNodeHolder = (PathNodeHolder) view.getTag(R.id.holder);
                    if (pathNodeHolder == null) {
                        return;
                    }
                    // The adapter position can be -1 while the list is being changed, so the range
                    // check below drops such taps.
                    int position = pathNodeHolder.getAdapterPosition();
                    if (position < 0 || position >= mNodeList.size()) {
                        return;
                    }
                    Node node = mNodeList.get(position);
                    if (node == null) {
                        return;
                    }
                    if (mPathClickListener != null) {
                        mPathClickListener.onClick(node);
                    }
                }
            };
        }

        public void setNodeList(ArrayList<Node> nodeList) {
            mNodeList = nodeList;
            notifyDataSetChanged();
        }

        public void addNode(Node node) {
            if (node == null) {
                return;
            }
            if (mNodeList == null) {
                mNodeList = new ArrayList<>();
            }
            mNodeList.add(node);
            notifyDataSetChanged();
        }

        /**
         * indexOf relies on Node's equals, which Node does not override, so only the same instance
         * matches. Example: for [A, B, C, D] and target B the index is 1, the cut starts at 2, and
         * C and D are cleared, leaving [A, B].
         */
        public boolean removeTargetNode(Node node) {
            if (mNodeList == null || mNodeList.size() <= 0) {
                return false;
            }
            if (node == null) {
                return false;
            }
            int targetNodeIndex = mNodeList.indexOf(node);
            if (targetNodeIndex < 0) {
                return false;
            }
            targetNodeIndex += 1;
            if (targetNodeIndex >= mNodeList.size()) {
                return false;
            }
            // Clearing the subList view removes the range from mNodeList itself in one call.
            mNodeList.subList(targetNodeIndex, mNodeList.size()).clear();
            notifyDataSetChanged();
            return true;
        }

        public boolean removeLastNode() {
            // A size of one is refused so the root crumb stays in place.
            if (mNodeList == null || mNodeList.size() <= 1) {
                return false;
            }
            int targetNodeIndex = mNodeList.size() - 1;
            mNodeList.remove(targetNodeIndex);
            notifyDataSetChanged();
            return true;
        }

        public Node getCurrentNode() {
            if (mNodeList == null || mNodeList.size() <= 0) {
                return null;
            }
            // The last element is the current location; addDirectory always appends, so this is
            // the most recently added node.
            return mNodeList.get(mNodeList.size() - 1);
        }

        @NonNull
        @Override
        public PathNodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each crumb gets a fixed f24dp height while its width wraps the text.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.f24dp));
            int pathPadding = (int) getResources().getDimension(R.dimen.f8dp);
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(layoutParams);
            textView.setPadding(pathPadding, 0, pathPadding, 0);
            textView.setTextColor(mPathTextColor);
            // Uses the values current at creation time; recycled views keep them.
            textView.setTextSize(mPathTextSize);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            textView.setMaxLines(1);
            textView.setClickable(true);
            // Replaced by setBackground on every bind, so this only shows until the first bind.
            textView.setBackgroundResource(R.drawable.selector_layout);
            return new PathNodeHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull PathNodeHolder holder, int position) {
            Node node = mNodeList.get(position);
            if (node == null) {
                return;
            }
            holder.onBind(node);
            // A root whose display name is exactly this text gets the SD card icon instead of the
            // phone icon.
            boolean isSDCard = "SD Card".equals(node.getDisplayName());
            // The root never gets the current-directory background, even when it is the only
            // crumb; other crumbs get it only when they are last.
            if (position == 0) {
                holder.setBackground(false);
                holder.setTextIcon(true, isSDCard);
            } else {
                holder.setBackground(position == mNodeList.size() - 1);
                holder.setTextIcon(false, isSDCard);
            }
            // Re-set on every bind because recycled TextViews may belong to a new holder position.
            holder.mPathText.setTag(R.id.holder, holder);
            holder.mPathText.setOnClickListener(mClickListener);
        }

        @Override
        public int getItemCount() {
            return mNodeList == null ? 0 : mNodeList.size();
        }
    }

    private static class PathNodeHolder extends ViewHolder {
        private final Context mContext;
        private final TextView mPathText;

        public PathNodeHolder(TextView itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mPathText = itemView;
        }

        public void onBind(Node node) {
            if (node == null) {
                return;
            }
            // Without a directory the text is not set at all.
            if (node.mDirectory == null || node.mDirectory.length() == 0) {
                return;
            }
            String showName = node.getDisplayName();
            mPathText.setText(showName);
        }

        public void setBackground(boolean currentDirectory) {
            mPathText.setBackgroundResource(currentDirectory ? R.drawable.bg_bread_crumbs_current_directory : R.drawable.bg_bread_crumbs_directory);
        }

        /**
         * Must clear drawables in the non-root case too, since a recycled view may still carry a
         * root icon.
         */
        public void setTextIcon(boolean isRootNode, boolean isSDCard) {
            if (isRootNode) {
                // ----- Select Root Icon -----
                int drawableId;
                if (isSDCard) {
                    drawableId = com.velveza.aidata.phone.R.drawable.ic_bread_crumbs_sd_card;
                } else {
                    drawableId = com.velveza.aidata.phone.R.drawable.ic_bread_crumbs_phone;
                }
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), drawableId, null);
                int iconSize = (int) (mContext.getResources().getDimension(R.dimen.f24dp));
                // setCompoundDrawables uses the drawable's own bounds, so they are set here to an
                // f24dp square before attaching.
                drawable.setBounds(0, 0, iconSize, iconSize);
                mPathText.setCompoundDrawables(drawable, null, null, null);
            } else {
                // ----- Clear Drawables -----
                mPathText.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Spaces every crumb and draws an optional divider between neighbouring visible crumbs.
     */
    private class DivideItemDecoration extends ItemDecoration {
        private Drawable mDivideDrawable;
        private final Rect mBounds;
        private int mDivideStartOffset;
        private int mDivideEndOffset;
        private int mDivideTopOffset;
        private int mDivideBottomOffset;

        public DivideItemDecoration() {
            mBounds = new Rect();
            // All four offsets start at f8dp until setDivideOffset replaces them.
            mDivideStartOffset = (int) (getResources().getDimension(R.dimen.f8dp));
            mDivideEndOffset = (int) (getResources().getDimension(R.dimen.f8dp));
            mDivideTopOffset = (int) (getResources().getDimension(R.dimen.f8dp));
            mDivideBottomOffset = (int) (getResources().getDimension(R.dimen.f8dp));
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull State state) {
            final int childCount = parent.getChildCount();
            if (childCount <= 0) {
                return;
            }
            if (mDivideDrawable != null) {
                drawDivider(canvas, parent, childCount);
            }
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int startOffset = mDivideStartOffset;
            int topOffset = mDivideTopOffset;
            int endOffset = mDivideEndOffset;
            int bottomOffset = mDivideBottomOffset;
            if (mDivideDrawable != null) {
                // Widens each item's right inset by the divider's width so drawDivider has a strip
                // to paint into.
                endOffset += mDivideDrawable.getIntrinsicWidth();
            }
            outRect.set(startOffset, topOffset, endOffset, bottomOffset);
        }

        private void drawDivider(Canvas canvas, RecyclerView parent, int childCount) {
            if (childCount == 0) {
                return;
            }
            int top;
            int bottom;
            // With clipping on, the divider spans only the padded height and drawing is clipped to
            // the padded area; otherwise it fills the full height.
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingStart(), top, parent.getWidth() - parent.getPaddingEnd(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            // Stops one short of the last visible child so nothing follows the final crumb.
            for (int i = 0; i < childCount - 1; i += 1) {
                final View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                // Adds the child's current X translation so the divider moves with an animating
                // item.
                final int right = mBounds.right + Math.round(child.getTranslationX());
                // The divider fills the strip reserved by getItemOffsets. Example: decorated right
                // edge 200, translation 0 and a 12px-wide drawable give bounds from 188 to 200.
                final int left = right - mDivideDrawable.getIntrinsicWidth();
                mDivideDrawable.setBounds(left, top, right, bottom);
                mDivideDrawable.draw(canvas);
            }
        }

        /* ------- Setter ------- */
        public void setDivideDrawable(Drawable divideDrawable) {
            // A null drawable turns off both drawing and the extra end offset.
            mDivideDrawable = divideDrawable;
        }

        public void setDivideStartOffset(int startOffset) {
            mDivideStartOffset = startOffset;
        }

        public void setDivideEndOffset(int endOffset) {
            mDivideEndOffset = endOffset;
        }

        public void setDivideTopOffset(int topOffset) {
            mDivideTopOffset = topOffset;
        }

        public void setDivideBottomOffset(int bottomOffset) {
            mDivideBottomOffset = bottomOffset;
        }
    }
}
