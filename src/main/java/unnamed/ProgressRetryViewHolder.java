/*
 * Binds a row view that must contain a progress bar and a retry image, looking each one up by id
 * in the constructor. If either view is absent, the constructor throws NullPointerException with
 * the resource name of the missing id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

public final class ProgressRetryViewHolder extends RecyclerView.ViewHolder {
   public final ResourceHolder2 binding;

   public ProgressRetryViewHolder(View view) {
      super(view);
      // id tracks which view is being looked up, so the error names the first one missing; it
      // moves to retry only after progress is found.
      int id = R.id.progress;
      ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress);
      if (progressBar != null) {
         id = R.id.retry;
         ImageView retryView = (ImageView)ViewBindings.findChildViewById(view, R.id.retry);
         if (retryView != null) {
            // The cast requires the root view to be a ConstraintLayout; any other view type fails
            // here with ClassCastException.
            ConstraintLayout rootView = (ConstraintLayout)view;
            this.binding = new ResourceHolder2(18, progressBar, retryView);
            return;
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }
}
