/*
 * Inflates either the fragment_information_directory or the fragment_information_file layout and
 * keeps its root, list and thumbnail views. Both factories run the same chain: they inflate
 * without attaching to the parent, look up the guideline, list and thumbnail in that order, and
 * build the binding only when all three are found. Otherwise they throw, naming the first missing
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

public final class InformationBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView list;
    public final ImageView thumbnail;

    public InformationBinding(ConstraintLayout rootView, RecyclerView recyclerView, ImageView imageView) {
        this.rootView = rootView;
        this.list = recyclerView;
        this.thumbnail = imageView;
    }

    public static InformationBinding inflateDirectory(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_information_directory, viewGroup, false);
        // i always holds the ID being checked, so a missing list reports the list ID rather than
        // the guideline's.
        int i = R.id.guideline;
        // The guideline must be present, but it is not kept in the binding.
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
            if (recyclerView != null) {
                i = R.id.thumbnail;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                if (imageView != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one.
                    return new InformationBinding((ConstraintLayout) inflate, recyclerView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static InformationBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.fragment_information_file, viewGroup, false);
        int i = R.id.guideline;
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
            if (recyclerView != null) {
                i = R.id.thumbnail;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                if (imageView != null) {
                    return new InformationBinding((ConstraintLayout) inflate, recyclerView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
