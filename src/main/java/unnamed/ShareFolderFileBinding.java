/*
 * Wraps the root ConstraintLayout and the four views a fullscreen file screen writes to. A binding
 * comes either from an existing view or from inflating one of two layouts without attaching it to
 * the parent. Each factory looks up its required children in a fixed order and returns a binding
 * only when all of them are present; otherwise it throws NullPointerException naming the first
 * missing id. Some children, such as the guideline and the thumbnail card, are only checked for
 * presence and never stored.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.google.android.material.card.MaterialCardView;

/**
 * One binding type serves three layouts. Each stores its action label (open with, install, open)
 * in openWith, and every path fills all five fields.
 */
public final class ShareFolderFileBinding {
    public final ConstraintLayout rootView;
    public final TextView name;
    public final TextView openWith;
    public final TextView size;
    public final ImageView thumbnail;

    /**
     * Arguments are stored in order as root, name, action label, size and thumbnail, so callers
     * must pass the action view third.
     */
    public ShareFolderFileBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
        this.rootView = constraintLayout;
        this.name = textView;
        this.openWith = textView2;
        this.size = textView3;
        this.thumbnail = imageView;
    }

    public static ShareFolderFileBinding bind(View view) {
        // i always holds the id about to be checked, so a failed lookup leaves the exception
        // naming that view; e.g. a missing size view leaves i = R.id.size.
        int i = R.id.explain;
        // explain is required here but not kept in the binding.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.explain)) != null) {
            i = R.id.guideline;
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline)) != null) {
                i = R.id.name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (textView != null) {
                    i = R.id.open_with;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.open_with);
                    if (textView2 != null) {
                        i = R.id.size;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.size);
                        if (textView3 != null) {
                            i = R.id.thumbnail;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                            if (imageView != null) {
                                i = R.id.thumbnail_layout;
                                if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.thumbnail_layout)) != null) {
                                    // The root is cast to ConstraintLayout, so a view of another
                                    // type throws ClassCastException instead of the
                                    // NullPointerException below.
                                    return new ShareFolderFileBinding((ConstraintLayout) view, textView, textView2, textView3, imageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ShareFolderFileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller adds the returned root to the parent; viewGroup
        // only supplies the layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_fullscreen_apk, viewGroup, false);
        int i = R.id.guideline;
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
            // This layout has an install view and no explain view, and install is looked up before
            // name.
            i = R.id.install;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.install);
            if (textView != null) {
                i = R.id.name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                if (textView2 != null) {
                    i = R.id.size;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.size);
                    if (textView3 != null) {
                        i = R.id.thumbnail;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                        if (imageView != null) {
                            i = R.id.thumbnail_layout;
                            if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.thumbnail_layout)) != null) {
                                // Lookup order differs from constructor order: textView2 (the name
                                // view) becomes name and textView (the install view) becomes
                                // openWith.
                                return new ShareFolderFileBinding((ConstraintLayout) inflate, textView2, textView, textView3, imageView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static ShareFolderFileBinding inflateTextFile(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Text-file layout: its "open" view is stored in openWith. LocalTextFileFragment attaches
        // its click listener there and checks for R.id.open in onClick.
        View inflate = layoutInflater.inflate(R.layout.fragment_fullscreen_text_file, viewGroup, false);
        int i = R.id.guideline;
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
            i = R.id.name;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
            if (textView != null) {
                i = R.id.open;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.open);
                if (textView2 != null) {
                    i = R.id.size;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.size);
                    if (textView3 != null) {
                        i = R.id.thumbnail;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                        if (imageView != null) {
                            i = R.id.thumbnail_layout;
                            if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.thumbnail_layout)) != null) {
                                return new ShareFolderFileBinding((ConstraintLayout) inflate, textView, textView2, textView3, imageView);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name returned by Resources.getResourceName for the
        // id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
