/*
 * Inflates sheet_compress_mode without a parent, checks that all four mode rows exist and exposes
 * the root and rows as fields. bind looks the rows up in a fixed order and stops at the first one
 * missing, so the exception names that row. The layout's root must be a LinearLayout, or the cast
 * in bind fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velveza.aidata.plus.R;

/** Binding of sheet_compress_mode: the four mode rows of the compression-mode sheet. */
public final class CompressModeBinding {
    private final LinearLayout rootView;
    public final LinearLayout layoutAdd;
    public final LinearLayout layoutFreshen;
    public final LinearLayout layoutSync;
    public final LinearLayout layoutUpdate;

    private CompressModeBinding(LinearLayout rootView, LinearLayout layoutAdd, LinearLayout layoutFreshen,
            LinearLayout layoutSync, LinearLayout layoutUpdate) {
        this.rootView = rootView;
        this.layoutAdd = layoutAdd;
        this.layoutFreshen = layoutFreshen;
        this.layoutSync = layoutSync;
        this.layoutUpdate = layoutUpdate;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller must place the returned root itself.
     */
    public static CompressModeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.sheet_compress_mode, null, false));
    }

    public static CompressModeBinding bind(View view) {
        // id always holds the id being looked up, so the throw below reports the exact row that
        // was missing; with layout_sync absent, for example, the message names layout_sync.
        int id = R.id.layout_add;
        LinearLayout layoutAdd = view.findViewById(id);
        if (layoutAdd != null) {
            id = R.id.layout_freshen;
            LinearLayout layoutFreshen = view.findViewById(id);
            if (layoutFreshen != null) {
                id = R.id.layout_sync;
                LinearLayout layoutSync = view.findViewById(id);
                if (layoutSync != null) {
                    id = R.id.layout_update;
                    LinearLayout layoutUpdate = view.findViewById(id);
                    if (layoutUpdate != null) {
                        return new CompressModeBinding((LinearLayout) view, layoutAdd, layoutFreshen, layoutSync, layoutUpdate);
                    }
                }
            }
        }
        // Reached only when a row lookup returned null; getResourceName gives the id's full
        // package:type/name form.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
