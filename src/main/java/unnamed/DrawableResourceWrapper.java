/*
 * Resource wrapper around an AnimatedBitmapDrawable. The constructor's first drawable goes to
 * DrawableResourceBase, while size and recycling go through the separately stored resource.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResourceWrapper extends DrawableResourceBase {
   public final int variant;
   public final AnimatedBitmapDrawable resource;

   public DrawableResourceWrapper(AnimatedBitmapDrawable drawable, AnimatedBitmapDrawable resource, int variant) {
      super(drawable);
      this.variant = variant;
      this.resource = resource;
   }

   @Override
   public final Class getResourceClass() {
      // Every variant value yields Drawable.class.
      return this.variant == 0 ? Drawable.class
              : (this.variant == 1 ? Drawable.class
              : (this.variant == 2 ? Drawable.class
              : Drawable.class));
   }

   @Override
   public final int getSize() {
      // Each branch reads resource.getSize(), so the reported size is the second constructor
      // argument's size whatever the variant.
      return this.variant == 0 ? this.resource.getSize()
              : (this.variant == 1 ? this.resource.getSize()
              : (this.variant == 2 ? this.resource.getSize()
              : this.resource.getSize()));
   }

   @Override
   public final void recycle() {
      // All branches call release() on resource; the drawable passed to the superclass is not
      // touched here.
      if (this.variant == 0) {
         this.resource.release();
      } else if (this.variant == 1) {
         this.resource.release();
      } else if (this.variant == 2) {
         this.resource.release();
      } else {
         this.resource.release();
      }
   }
}
