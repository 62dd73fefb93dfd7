/*
 * Holds a list row built on a LinearLayout, caching its context and its first child, which must be
 * a TextView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final Context context;
    public final TextView textView;

    public LayoutViewHolder(LinearLayout layout) {
        super(layout);
        this.context = layout.getContext();
        // An empty layout yields a null textView; a first child that is not a TextView throws
        // ClassCastException.
        this.textView = (TextView) layout.getChildAt(0);
    }
}
