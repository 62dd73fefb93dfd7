/*
 * Lazily creates and caches one object per instance, using double-checked locking on a volatile
 * field. getDiskCache builds a file-backed disk cache in a subdirectory of the app's cache
 * directory and falls back to FallbackFileSource when that directory cannot be used. get asks the
 * delegate for the value and rejects null. Both methods fill the same instance field, so whichever
 * runs first decides what both return afterwards.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LazyDiskCache implements ObjectWrapper2 {
   public volatile Object instance;
   public final Object delegate;

   public LazyDiskCache(Object delegate) {
      this.delegate = delegate;
   }

   public LazyDiskCache() {
      this.delegate = new CopyOnWriteArraySet<>();
   }

   public FileSource getDiskCache() {
      if (this.instance == null) {
         synchronized (this) {
            if (this.instance == null) {
               File cacheDir = ((AppHolder) ((ObjectWrapper) this.delegate).app).context.getCacheDir();
               File file;
               if (cacheDir == null) {
                  file = null;
               } else {
                  file = new File(cacheDir, "image_manager_disk_cache");
               }

               this.instance = file != null && (file.isDirectory() || file.mkdirs()) ? new FileDiskCache(file) : null;
            }

            if (this.instance == null) {
               this.instance = new FallbackFileSource(11);
            }
         }
      }

      return (FileSource) this.instance;
   }

   @Override
   public Object get() {
      if (this.instance == null) {
         synchronized (this) {
            if (this.instance == null) {
               Object o = ((ObjectWrapper2) this.delegate).get();
               ArgumentChecks.requireNonNullWithMessage(o, "Argument must not be null");
               this.instance = o;
            }
         }
      }

      return this.instance;
   }
}
