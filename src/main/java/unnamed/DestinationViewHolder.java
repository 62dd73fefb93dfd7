/*
 * Binds one RecyclerView row to its views. The constructor looks up twenty-one child views by ID,
 * fails naming the first one missing, and keeps fourteen of them in a TaskItemBinding. loadIcon
 * then fills the binding's icon through Glide, with one drawable resource covering placeholder,
 * error and fallback, and with Glide's disk cache skipped. loadIcon reads the binding, which
 * exists only once the constructor has succeeded.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.android.material.card.MaterialCardView;

public final class DestinationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Assigned only when every lookup succeeds; otherwise the constructor throws, so any holder
     * that was built has a non-null binding.
     */
    public final TaskItemBinding binding;

    public DestinationViewHolder(View view) {
        super(view);
        // id always holds the ID of the view being looked up, because each step sets it just
        // before its lookup. When a lookup returns null, the throw at the end reports that very
        // view; it starts at destination, the first one checked.
        int id = R.id.destination;
        // findChildViewById returns null rather than throwing when no descendant has the ID, which
        // drives the nested null checks below. Lookups run in a fixed order and stop at the first
        // miss; for example, with both message and progress absent, only message is reported.
        TextView destination = ViewBindings.findChildViewById(view, R.id.destination);
        if (destination != null) {
            id = R.id.destination_layout;
            ConstraintLayout destinationLayout = ViewBindings.findChildViewById(view, R.id.destination_layout);
            if (destinationLayout != null) {
                id = R.id.destination_title;
                ImageView destinationTitle = ViewBindings.findChildViewById(view, R.id.destination_title);
                if (destinationTitle != null) {
                    id = R.id.error_message;
                    TextView errorMessage = ViewBindings.findChildViewById(view, R.id.error_message);
                    if (errorMessage != null) {
                        id = R.id.icon;
                        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
                        if (icon != null) {
                            id = R.id.icon_layout;
                            MaterialCardView iconLayout = ViewBindings.findChildViewById(view, R.id.icon_layout);
                            if (iconLayout != null) {
                                id = R.id.message;
                                TextView message = ViewBindings.findChildViewById(view, R.id.message);
                                if (message != null) {
                                    id = R.id.path_arrow;
                                    ImageView pathArrow = ViewBindings.findChildViewById(view, R.id.path_arrow);
                                    if (pathArrow != null) {
                                        id = R.id.path_group;
                                        Group pathGroup = ViewBindings.findChildViewById(view, R.id.path_group);
                                        if (pathGroup != null) {
                                            id = R.id.progress;
                                            ProgressBar progress = ViewBindings.findChildViewById(view, R.id.progress);
                                            if (progress != null) {
                                                id = R.id.progress_group;
                                                Group progressGroup = ViewBindings.findChildViewById(view, R.id.progress_group);
                                                if (progressGroup != null) {
                                                    id = R.id.progress_percent;
                                                    TextView progressPercent = ViewBindings.findChildViewById(view, R.id.progress_percent);
                                                    if (progressPercent != null) {
                                                        id = R.id.rework_button;
                                                        ImageView reworkButton = ViewBindings.findChildViewById(view, R.id.rework_button);
                                                        if (reworkButton != null) {
                                                            id = R.id.source;
                                                            TextView source = ViewBindings.findChildViewById(view, R.id.source);
                                                            if (source != null) {
                                                                id = R.id.source_layout;
                                                                ConstraintLayout sourceLayout = ViewBindings.findChildViewById(view, R.id.source_layout);
                                                                if (sourceLayout != null) {
                                                                    id = R.id.source_title;
                                                                    ImageView sourceTitle = ViewBindings.findChildViewById(view, R.id.source_title);
                                                                    if (sourceTitle != null) {
                                                                        id = R.id.status_button;
                                                                        ImageView statusButton = ViewBindings.findChildViewById(view, R.id.status_button);
                                                                        if (statusButton != null) {
                                                                            id = R.id.status_icon;
                                                                            ImageView statusIcon = ViewBindings.findChildViewById(view, R.id.status_icon);
                                                                            if (statusIcon != null) {
                                                                                id = R.id.status_message;
                                                                                TextView statusMessage = ViewBindings.findChildViewById(view, R.id.status_message);
                                                                                if (statusMessage != null) {
                                                                                    id = R.id.sub_message;
                                                                                    TextView subMessage = ViewBindings.findChildViewById(view, R.id.sub_message);
                                                                                    if (subMessage != null) {
                                                                                        id = R.id.title_layout;
                                                                                        ConstraintLayout titleLayout = ViewBindings.findChildViewById(view, R.id.title_layout);
                                                                                        if (titleLayout != null) {
                                                                                            // The root view itself must be a ConstraintLayout;
                                                                                            // any other root type fails here with
                                                                                            // ClassCastException instead of the missing-view
                                                                                            // error.
                                                                                            ConstraintLayout item = (ConstraintLayout) view;
                                                                                            // Seven views found above (destination_layout,
                                                                                            // destination_title, icon_layout, path_arrow,
                                                                                            // source_layout, source_title, title_layout) only
                                                                                            // have to exist and are not stored. Several
                                                                                            // arguments share a type, so their order has to
                                                                                            // follow TaskItemBinding's constructor parameters.
                                                                                            this.binding = new TaskItemBinding(destination, errorMessage, icon, message, pathGroup, progress, progressGroup, progressPercent, reworkButton, source, statusButton, statusIcon, statusMessage, subMessage);
                                                                                            // Returning here is the only way out of the
                                                                                            // constructor that skips the throw below.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name, for example the entry for error_message when that view is absent
        // from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * resId is shown while the load runs, when it fails and when the model is null, so one
     * drawable covers all three states. centerCrop scales the image to fill the icon view and
     * crops the excess. DiskCacheStrategy.NONE keeps every copy out of Glide's disk cache, so a
     * rebound row reloads from the URL unless Glide's memory cache still holds the image.
     */
    public final void loadIcon(int resId, String iconUrl) {
        // No URL (null or empty, as for a file the box makes no thumbnail of) loads nothing, so
        // the fallback image shows; GlideUrl throws on such a URL.
        Glide.with(this.itemView.getContext())
                .load(iconUrl == null || iconUrl.isEmpty() ? null : new GlideUrl(iconUrl)).placeholder(resId).error(resId).fallback(resId).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.icon);
    }

}
