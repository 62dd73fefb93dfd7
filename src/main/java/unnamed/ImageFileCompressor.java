/*
 * Re-encodes an image file as a JPEG and writes it to a chosen folder and name.
 * saveCompressedImage prepares the folder and gets the encoded bytes from compressImage. It then
 * copies those bytes into the new file. compressImage only picks the target size from its mask and
 * passes on to loadBitmapStream, which has Glide decode and fit the image and compresses the
 * bitmap in memory. Any Exception is printed and gives null; other Throwables are rethrown
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;

import kotlin.io.CloseableKt;

/**
 * An image file re-encoded as a JPEG through Glide (moved from ImageCodecHelper, a library copy
 * that stays out): the local image page's previews (OfflineFileStore) and the share-folder
 * thumbnails.
 */
public final class ImageFileCompressor {
   /**
    * Returns the written file, or null when preparing, compressing or writing throws an Exception.
    */
   public static File saveCompressedImage(Context context, File file, String targetDirectory, String targetName) {
      try {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(targetDirectory, "targetDirectory");
         Intrinsics.checkNotNullParameter(targetName, "targetName");

         File newFile;
         ByteArrayOutputStream stream;
         try {
            File dir = new File(targetDirectory);
            if (!dir.exists()) {
               dir.mkdirs();
            }

            newFile = new File(dir, targetName);
            // An existing file of that name is removed first, so it stays gone if the compression
            // below fails.
            if (newFile.exists()) {
               newFile.delete();
            }

            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            // Mask 12 has bit 8 set (12 & 8 = 8), so the size 0 given here becomes -1, at quality
            // 100.
            stream = compressImage(context, path, 0, 100, 12);
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }

         try {
            try {
               // On a write failure the output stream and then the byte stream are closed with the
               // error attached before it is rethrown; on success both are closed in that order.
               FileOutputStream outputStream = new FileOutputStream(newFile);
               try {
                  stream.writeTo(outputStream);
                  outputStream.flush();
               } catch (Throwable writeError) {
                  CloseableKt.closeFinally(outputStream, writeError);
                  throw writeError;
               }

               outputStream.close();
            } catch (Throwable copyError) {
               CloseableKt.closeFinally(stream, copyError);
               throw copyError;
            }

            stream.close();
            return newFile;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      } catch (Throwable thrown) {
         // Errors and other throwables that are not Exceptions reach here and are rethrown as they
         // are.
         throw rethrow(thrown);
      }
   }

   /**
    * Blocks the calling thread on future.get() until Glide delivers the bitmap; with the disk
    * cache off, each call decodes the source again.
    */
   public static ByteArrayOutputStream loadBitmapStream(Context context, String source, boolean isPng, int targetSize, int quality) throws InterruptedException, ExecutionException {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(source, "source");
      RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context.getApplicationContext()).asBitmap()
            .load(source).override(targetSize, targetSize).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE);
      FutureTarget<Bitmap> future = request.submit();
      Bitmap bitmap = future.get();
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, outputStream);
      // The bitmap goes back to Glide only after it has been compressed, so it must not be used
      // past this point.
      com.bumptech.glide.Glide.with(context.getApplicationContext()).clear(future);
      return outputStream;
   }

   public static ByteArrayOutputStream compressImage(Context context, String path, int targetSize, int quality, int mask) throws InterruptedException, ExecutionException {
      // bit 8 of the mask marks a missing size, which falls back to -1
      return loadBitmapStream(context, path, false, (mask & 8) != 0 ? -1 : targetSize, quality);
   }

   /**
    * The unchecked cast lets any Throwable leave without being declared; the return type only lets
    * callers write throw rethrow(...).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
