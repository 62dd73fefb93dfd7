/*
 * Supplies RecyclerView rows for a breadcrumb trail owned by a BreadCrumbsView. Each row is a
 * centred vertical LinearLayout that wraps one bold, single-line TextView built in code.
 * onBindViewHolder styles that TextView by its role (first, last or middle position) and by the
 * shared selected flag, reading public style fields that callers can change before calling
 * refreshAll or refreshItem. A click finds the row through the TextView's tag, then its current
 * position in items, and passes that node to the view's nodeClickListener. onViewRecycled undoes
 * what binding set.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.velveza.aidata.plus.R;

import java.util.ArrayList;
import java.util.Objects;

public final class BreadCrumbsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final BreadCrumbsView breadCrumbsView;
    /**
     * Raw list of BreadCrumbNode entries in trail order. getItemCount treats null as empty, but
     * onBindViewHolder and onClick read the list without a null check.
     */
    public ArrayList items;

    /**
     * These go to TextView.setTextSize(float), so they are in scaled pixels. The first, middle and
     * last crumbs each have a normal size and a selected size.
     */
    public float firstTextSizeNormal = 14.0f;
    public float firstTextSizeSelected = 14.0f;
    public float middleTextSizeNormal = 14.0f;
    public float middleTextSizeSelected = 14.0f;
    public float lastTextSizeNormal = 14.0f;
    public float lastTextSizeSelected = 14.0f;

    /**
     * Packed ARGB colours, chosen by the crumb's role and by the selected flag.
     */
    public int firstTextColorNormal = Color.BLACK;
    public int firstTextColorSelected = Color.WHITE;
    public int middleTextColorNormal = Color.BLACK;
    public int middleTextColorSelected = Color.WHITE;
    public int lastTextColorNormal = Color.BLACK;
    public int lastTextColorSelected = Color.WHITE;


    /**
     * Pixel values, which the constructor converts from dp. Only the first crumb uses the first
     * paddings; every later crumb, the last one included, uses the middle paddings.
     */
    public int firstPaddingLeft;
    public int firstPaddingTop;
    public int firstPaddingRight;
    public int firstPaddingBottom;

    public int middlePaddingLeft;
    public int middlePaddingTop;
    public int middlePaddingRight;
    public int middlePaddingBottom;

    /**
     * The icon drawn left of the first crumb when showFirstIcon is true. The one that is used must
     * be non-null and have a constant state, because binding copies it through getConstantState.
     */
    public Drawable firstIconNormal;
    public Drawable firstIconSelected;

    /**
     * The first crumb also uses these, setting them directly. Middle crumbs get a fresh copy, so
     * for them the chosen drawable must be non-null with a constant state.
     */
    public Drawable middleBackgroundNormal;
    public Drawable middleBackgroundSelected;

    /**
     * Set directly as the last crumb's background; a null value gives that crumb no background.
     */
    public Drawable lastBackgroundNormal;
    public Drawable lastBackgroundSelected;

    /**
     * By default the first crumb shows only its icon, with empty text.
     */
    public boolean showFirstItemText = false;
    public boolean showFirstIcon = true;

    /**
     * One flag for the whole trail, not for each item: it switches every crumb between its normal
     * and selected style.
     */
    public boolean selected;

    public BreadCrumbsAdapter(BreadCrumbsView breadCrumbsView) {
        selected = false;
        firstIconNormal = null;
        firstIconSelected = null;
        middleBackgroundNormal = null;
        middleBackgroundSelected = null;
        lastBackgroundNormal = null;
        lastBackgroundSelected = null;

        this.breadCrumbsView = breadCrumbsView;
        // Converts 4 dp to pixels with the view's display metrics and truncates; at density 2.0
        // this gives 8 px.
        firstPaddingLeft = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, breadCrumbsView.getResources().getDisplayMetrics());
        firstPaddingTop = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, breadCrumbsView.getResources().getDisplayMetrics());
        firstPaddingRight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, breadCrumbsView.getResources().getDisplayMetrics());
        firstPaddingBottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, breadCrumbsView.getResources().getDisplayMetrics());

        // Middle crumbs get 16 dp horizontally and 4 dp vertically, for example 48 px and 12 px at
        // density 3.0.
        middlePaddingLeft = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, breadCrumbsView.getResources().getDisplayMetrics());
        middlePaddingTop = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, breadCrumbsView.getResources().getDisplayMetrics());
        middlePaddingRight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, breadCrumbsView.getResources().getDisplayMetrics());
        middlePaddingBottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, breadCrumbsView.getResources().getDisplayMetrics());
    }

    /** Rebinds every crumb after a style or list change. */
    public final void refreshAll() {
        notifyDataSetChanged();
    }

    /** Rebinds the crumb at one position. */
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        // With no list set, the trail is empty and this does not throw a NullPointerException.
        if (items == null) {
            return 0;
        }
        else {
            return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates LayoutViewHolder instances.
        LayoutViewHolder viewHolder = (LayoutViewHolder)holder;
        TextView tv = viewHolder.textView;

        BreadCrumbNode item = (BreadCrumbNode) items.get(position);
        // A null entry gets no styling, no tag and no click wiring from this bind.
        if (item == null) return;

        // Position 0 is the root crumb. A list with a single item takes this branch, not the
        // last-crumb style.
        if (position == 0) {
            String text = "";
            if (showFirstItemText) {
                text = item.name;
            }
            tv.setText(text);
            if (selected) {
                tv.setTextColor(firstTextColorSelected);
                tv.setTextSize(firstTextSizeSelected);
                tv.setBackground(middleBackgroundSelected);
            } else {
                tv.setTextColor(firstTextColorNormal);
                tv.setTextSize(firstTextSizeNormal);
                tv.setBackground(middleBackgroundNormal);
            }
            
            if (showFirstIcon) {
                // The selected or normal icon is copied through its constant state, then sized and
                // attached, so the bounds are set on the copy and not on the shared field
                // drawable. A null icon or a null constant state throws here.
                Drawable icon = selected ? firstIconSelected : firstIconNormal;
                Drawable.ConstantState cs = icon.getConstantState();
                Objects.requireNonNull(cs);
                icon = cs.newDrawable();
                if (icon != null) {
                    // setCompoundDrawables draws with the drawable's existing bounds, so the
                    // bounds are set to a 24 dp square as converted by ApiServiceFactory.toPixels.
                    int imageSize = (int)ApiServiceFactory.toPixels(viewHolder.context, TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                    icon.setBounds(0, 0, imageSize, imageSize);
                    tv.setCompoundDrawables(icon, null, null, null);   
                }
            }
            tv.setPadding(firstPaddingLeft, firstPaddingTop, firstPaddingRight, firstPaddingBottom);
        }
        else {
            tv.setText(item.name);
            // The final crumb gets its own colour, size and background, but still takes the middle
            // paddings below. With two items, position 1 lands here.
            if (position == items.size() - 1) {
                if (selected) {
                    tv.setTextColor(lastTextColorSelected);
                    tv.setTextSize(lastTextSizeSelected);
                    tv.setBackground(lastBackgroundSelected);
                } else {
                    tv.setTextColor(lastTextColorNormal);
                    tv.setTextSize(lastTextSizeNormal);
                    tv.setBackground(lastBackgroundNormal);
                }
            }
            else {
                Drawable bg;
                if (selected) {
                    tv.setTextColor(middleTextColorSelected);
                    tv.setTextSize(middleTextSizeSelected);

                    // Each middle crumb gets its own drawable instance made from the shared
                    // constant state, so bounds and state set on one view stay off the field
                    // drawable. The background must be non-null and have a constant state.
                    bg = middleBackgroundSelected;
                    Drawable.ConstantState cs = bg.getConstantState();
                    Objects.requireNonNull(cs);
                    bg = cs.newDrawable();
                    tv.setBackground(bg);
                }
                else {
                    tv.setTextColor(middleTextColorNormal);
                    tv.setTextSize(middleTextSizeNormal);

                    bg = middleBackgroundNormal;
                    Drawable.ConstantState cs = bg.getConstantState();
                    Objects.requireNonNull(cs);
                    bg = cs.newDrawable();
                    tv.setBackground(bg);
                }
            }

            tv.setPadding(middlePaddingLeft, middlePaddingTop, middlePaddingRight, middlePaddingBottom);
        }

        // The tag stores the holder on the TextView, which lets the single shared onClick find the
        // row that was clicked.
        tv.setTag(R.id.holder, viewHolder);
        tv.setOnClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The container fills the row height, and its centre gravity keeps the crumb text
        // vertically centred in the trail.
        ViewGroup.LayoutParams containerParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout containerLayout = new LinearLayout(breadCrumbsView.getContext());

        containerLayout.setLayoutParams(containerParams);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setGravity(Gravity.CENTER);

        ViewGroup.LayoutParams textViewParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = new TextView(breadCrumbsView.getContext());
        // Sets a minimum height of 26 dp, for example 52 px at density 2.0.
        textView.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, breadCrumbsView.getResources().getDisplayMetrics()));
        textView.setLayoutParams(textViewParams);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // Keeps the TextView's current typeface and adds bold.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setMaxLines(1);
        textView.setClickable(true);

        containerLayout.addView(textView);

        // The container is passed to the holder, and bind and recycle then work on that holder's
        // textView.
        return new LayoutViewHolder(containerLayout);
    }

    @Override
    public final void onClick(View v) {
        // This tag is set in onBindViewHolder; a view without it is ignored.
        LayoutViewHolder holder = (LayoutViewHolder)v.getTag(R.id.holder);
        if (holder == null) return;
        
        // The position is read when the click happens, not captured at bind time, so it follows
        // any moves since then. NO_POSITION (-1) and positions beyond a list that has shrunk are
        // rejected.
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= items.size()) return;

        BreadCrumbNode item= (BreadCrumbNode) items.get(position);
        if (item == null) return;
        
        // The listener is read from the view on each click, so it can be set or replaced after
        // binding. If none is set, the click does nothing.
        NodeClickListener listener = breadCrumbsView.nodeClickListener;
        if (listener != null) {
            listener.onNodeSelected(item);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        LayoutViewHolder holder = (LayoutViewHolder)viewHolder;
        // Resets everything bind sets, so a recycled view carries no icon, background, padding or
        // old click target into its next position.
        holder.textView.setCompoundDrawables(null, null, null, null);
        holder.textView.setText("");
        holder.textView.setBackground(null);
        holder.textView.setOnClickListener(null);
        holder.textView.setPadding(0, 0, 0, 0);
    }
}
