/*
 * Inflates the sort sheet without a parent and resolves its twelve rows and check marks by id
 * once, during construction, so every child is ready as a final field. A missing child aborts
 * construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of the sort sheet (sheet_sort_options): a row per sort order, each with its check
 * mark.
 */
public final class SortOptionsBinding {
    public final LinearLayout root;
    public final LinearLayout nameAscLayout;
    public final ImageView nameAscCheck;
    public final LinearLayout nameDescLayout;
    public final ImageView nameDescCheck;
    public final LinearLayout extraSizeAscLayout;
    public final ImageView sizeAscCheck;
    public final LinearLayout extraSizeDescLayout;
    public final ImageView sizeDescCheck;
    public final LinearLayout dateAscLayout;
    public final ImageView dateAscCheck;
    public final LinearLayout dateDescLayout;
    public final ImageView dateDescCheck;

    /**
     * The root is cast to LinearLayout, and the lookups run in field order, so the first missing
     * id is the one reported.
     */
    private SortOptionsBinding(View root) {
        this.root = (LinearLayout) root;
        this.nameAscLayout = find(root, R.id.name_asc_layout);
        this.nameAscCheck = find(root, R.id.name_asc_check);
        this.nameDescLayout = find(root, R.id.name_desc_layout);
        this.nameDescCheck = find(root, R.id.name_desc_check);
        this.extraSizeAscLayout = find(root, R.id.size_asc_layout);
        this.sizeAscCheck = find(root, R.id.size_asc_check);
        this.extraSizeDescLayout = find(root, R.id.size_desc_layout);
        this.sizeDescCheck = find(root, R.id.size_desc_check);
        this.dateAscLayout = find(root, R.id.date_asc_layout);
        this.dateAscCheck = find(root, R.id.date_asc_check);
        this.dateDescLayout = find(root, R.id.date_desc_layout);
        this.dateDescCheck = find(root, R.id.date_desc_check);
    }

    /**
     * Generic over the result type, so each call is inferred as the type of the field it fills. A
     * null lookup throws NullPointerException carrying the id's resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * With a null parent and attachToRoot false, the layout params of the root tag are not applied
     * until the caller attaches the view.
     */
    public static SortOptionsBinding inflate(LayoutInflater inflater) {
        return new SortOptionsBinding(inflater.inflate(R.layout.sheet_sort_options, null, false));
    }
}
