/*
 * Inflates the information screen's layout with no parent and looks up the content container, back
 * arrow and pager by id. It throws as soon as one is absent, so every field of a returned binding
 * is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.R;

/**
 * View binding of the local file information screen (activity_local_file_information): the pager
 * of information pages under a bar with the back arrow.
 */
public final class LocalFileInformationBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clContent;
    public final ImageView ivBack;
    public final ViewPager2 vpInformation;

    private LocalFileInformationBinding(ConstraintLayout rootView, ConstraintLayout clContent, ImageView ivBack, ViewPager2 vpInformation) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.vpInformation = vpInformation;
    }

    public static LocalFileInformationBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_local_file_information, null, false);
        // id always holds the id looked up last, so a failed lookup is the one the message names;
        // lookups stop at the first missing view.
        int id = R.id.cl_content;
        ConstraintLayout clContent = ViewBindings.findChildViewById(root, id);
        if (clContent != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack != null) {
                id = R.id.vp_information;
                ViewPager2 vpInformation = ViewBindings.findChildViewById(root, id);
                if (vpInformation != null) {
                    // The inflated top view itself becomes rootView, so the layout's top element
                    // has to be a ConstraintLayout.
                    return new LocalFileInformationBinding((ConstraintLayout) root, clContent, ivBack, vpInformation);
                }
            }
        }
        // Reached only after a lookup returned null; the message carries that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
