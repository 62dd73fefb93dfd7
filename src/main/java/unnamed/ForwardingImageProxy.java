/*
 * Wraps another ImageProxy and forwards size, format, info, planes and the underlying image to it,
 * adding close listeners on top. Listeners are kept in a set guarded by mLock, and after the
 * delegate is closed each listener receives this wrapper.
 */
package unnamed;

import android.media.Image;

import java.util.HashSet;

public abstract class ForwardingImageProxy implements ImageProxy {
   public final ImageProxy mDelegate;
   public final Object mLock = new Object();
   /**
    * Because this is a HashSet, adding an equal listener twice registers it once; listeners are
    * never removed here and fire on every call to close.
    */
   public final HashSet mOnImageCloseListeners = new HashSet();

   public ForwardingImageProxy(ImageProxy delegate) {
      this.mDelegate = delegate;
   }

   public final void addOnImageCloseListener(ThrowingConsumer7 listener) {
      synchronized (this.mLock) {
         this.mOnImageCloseListeners.add(listener);
      }
   }

   @Override
   public void close() {
      this.mDelegate.close();
      HashSet listeners;
      // Copy under the lock so listeners run without holding it.
      synchronized (this.mLock) {
         listeners = new HashSet(this.mOnImageCloseListeners);
      }

      for (Object listener : listeners) {
         ((ThrowingConsumer7) listener).accept(this);
      }
   }

   @Override
   public final int getFormat() {
      return this.mDelegate.getFormat();
   }

   @Override
   public int getHeight() {
      return this.mDelegate.getHeight();
   }

   @Override
   public ImageInfo getImageInfo() {
      return this.mDelegate.getImageInfo();
   }

   @Override
   public final Image getImage() {
      return this.mDelegate.getImage();
   }

   @Override
   public ImagePlane[] getPlanes() {
      return this.mDelegate.getPlanes();
   }

   @Override
   public int getWidth() {
      return this.mDelegate.getWidth();
   }
}
