/*
 * Lazily produces a value for a LocalUploadActivity, with the work chosen by the mode given at
 * construction. Mode 0 inflates the upload layout, looks up each required child view in a fixed
 * order and wraps the found views in an ActivityLocalUploadBinding. Any other mode clears the
 * activity's pendingAction and returns the unit value. Because mode and activity never change, an
 * instance takes the same branch every time it is invoked.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import kotlin.jvm.functions.Function0;

public final class ActivityBinder implements Function0 {
   public final int mode;
   public final LocalUploadActivity activity;

   public ActivityBinder(LocalUploadActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      LocalUploadActivity activity = this.activity;
      switch (mode) {
         case 0:
            {
               int requestCode = LocalUploadActivity.DEFAULT_REQUEST_CODE;
               View inflate = activity.getLayoutInflater().inflate(R.layout.activity_local_upload,
                       null, false);
               // missingId is moved forward just before each lookup, so when a lookup returns null
               // it names the view that failed; for example, if the bread crumbs view is absent,
               // missingId is still bread_crumbs when the chain falls through.
               int missingId = R.id.bottom_confirm_layout;
               View bottomConfirm = BindingViews.findChildViewById(inflate, R.id.bottom_confirm_layout);
               if (bottomConfirm != null) {
                  BottomConfirmLayoutBinding bottomConfirmBinding = BottomConfirmLayoutBinding.bind(bottomConfirm);
                  missingId = R.id.bread_crumbs;
                  BreadCrumbsView breadCrumbs = (BreadCrumbsView) BindingViews.findChildViewById(inflate, R.id.bread_crumbs);
                  if (breadCrumbs != null) {
                     missingId = R.id.fragment_container;
                     // The fragment container and snackbar layout are only checked for presence
                     // and are not passed to the binding.
                     if ((FragmentContainerView) BindingViews.findChildViewById(inflate, R.id.fragment_container) != null) {
                        missingId = R.id.snackBar_layout;
                        if ((CoordinatorLayout) BindingViews.findChildViewById(inflate, R.id.snackBar_layout) != null) {
                           missingId = R.id.toolbar_layout;
                           View toolbarLayout = BindingViews.findChildViewById(inflate, R.id.toolbar_layout);
                           if (toolbarLayout != null) {
                              Toolbar toolbar = (Toolbar) toolbarLayout;
                              SimpleBinding toolbarBinding = new SimpleBinding(11, toolbar);
                              return new ActivityLocalUploadBinding((ConstraintLayout) inflate, bottomConfirmBinding, breadCrumbs, toolbarBinding);
                           }
                        }
                     }
                  }
               }
               // Reached only when a lookup fails, and the message carries the resource name of
               // the missing id.
               String resourceName = inflate.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         default:
            activity.pendingAction = null;
            return UnitValue.INSTANCE;
      }
   }
}
