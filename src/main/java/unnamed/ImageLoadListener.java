/*
 * Load listener that updates a ShareFolderFragment when a load ends. On failure (f) it asks the
 * fragment to show its load-failure state; on success (j) it hides the progress bar and the root
 * view of the file binding. The two $arity values act the same and differ only in the resource
 * type the success path casts to: Drawable for 0, m32 otherwise.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements kl4 {
    public final int $arity;
    public final ShareFolderFragment fragment;

    /**
     * arity only picks the resource cast in j; it does not change which views are touched.
     */
    public ImageLoadListener(ShareFolderFragment shareFolderFragment, int arity) {
        this.$arity = arity;
        this.fragment = shareFolderFragment;
    }

    @Override
    public final void f(GlideException exception, wp5 target) {
        switch (this.$arity) {
            case 0:
                // Only the target is passed to the check; the exception is not inspected.
                ni2.f(target, "target");
                this.fragment.showLoadFailure();
                return;
            default:
                ni2.f(target, "target");
                this.fragment.showLoadFailure();
                return;
        }
    }

    @Override
    public final void j(int dataSource, Object resource, Object model) {
        View view;
        switch (this.$arity) {
            case 0:
                Drawable drawable = (Drawable) resource;
                ni2.f(model, "model");
                hd2.w(dataSource, "dataSource");
                ShareFolderListBinding binding = this.fragment.binding;
                // 8 is View.GONE, so on success the progress bar and the file binding's root both
                // stop taking layout space.
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                    // binding is read again instead of reusing the first value; a null at either
                    // read ends in the throw below rather than a normal return.
                    ShareFolderListBinding binding2 = this.fragment.binding;
                    if (binding2 != null) {
                        View root = ((ShareFolderFileBinding) binding2.fileBinding).root;
                        ni2.e(root, "getRoot(...)");
                        view = root;
                        view.setVisibility(8);
                        return;
                    }
                    ni2.l("binding");
                    throw null;
                }
                ni2.l("binding");
                throw null;
            default:
                m32 gif = (m32) resource;
                ni2.f(model, "model");
                hd2.w(dataSource, "dataSource");
                ShareFolderListBinding binding3 = this.fragment.binding;
                if (binding3 != null) {
                    ((ProgressBar) binding3.progressBar).setVisibility(8);
                    ShareFolderListBinding binding4 = this.fragment.binding;
                    if (binding4 != null) {
                        View root2 = ((ShareFolderFileBinding) binding4.fileBinding).root;
                        ni2.e(root2, "getRoot(...)");
                        view = root2;
                        view.setVisibility(8);
                        return;
                    }
                    ni2.l("binding");
                    throw null;
                }
                ni2.l("binding");
                throw null;
        }
    }
}
