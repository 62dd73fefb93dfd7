/*
 * Runnable that performs one operation on an ImageDecodeTask, chosen by action. Action 0 is one
 * render tick: it reschedules itself on the task's handler, then copies the decoded pixel buffer
 * into each ready drawable's bitmap and posts an invalidation. Action 1 stops rendering when no
 * callbacks remain, 2 starts rendering, 3 releases resources, and any other action rewinds to the
 * first frame and unpauses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashSet;

public final class RenderTask implements Runnable {
   public final int action;
   public final ImageDecodeTask owner;

   public RenderTask(ImageDecodeTask owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int currentAction = action;
      ImageDecodeTask task = owner;
      switch (currentAction) {
         case 0: {
            Handler handler = task.handler;
            // Once cancelled, a tick neither renders nor reschedules, which ends the loop.
            if (!task.cancelled.get()) {
               if (task.isActive()) {
                  // The time spent in getFrameDelay is subtracted from the next delay and clamped
                  // at zero. For a delay of 100 ms, a 30 ms call reposts after 70 ms, and a 120 ms
                  // call reposts after 0 ms.
                  long start = System.currentTimeMillis();
                  long frameDelay = task.getFrameDelay();
                  long difference = System.currentTimeMillis() - start;
                  // Removes a pending updateRunnable so it does not run alongside the newly posted
                  // tick.
                  handler.removeCallbacks(task.updateRunnable);
                  handler.postDelayed(this, Math.max(0L, frameDelay - difference));
                  for (FrameCallback callback : (HashSet<FrameCallback>) task.callbacks) {
                     ByteBuffer buffer = task.buffer;
                     if (buffer != null) {
                        AnimatedBitmapDrawable drawable = (AnimatedBitmapDrawable) callback;
                        ImageDecodeTask source = drawable.owner;
                        if (!source.isReady()) {
                           continue;
                        }
                        Bitmap bitmap = drawable.bitmap;
                        if (bitmap == null || bitmap.isRecycled()) {
                           // The bitmap is the bounds divided by the sample size. A 400x300 bound
                           // at sample size 2 gives 200x150 ARGB_8888, which is 120000 bytes.
                           drawable.bitmap = Bitmap.createBitmap(source.getBounds().width() / source.getSampleSize(),
                                 source.getBounds().height() / source.getSampleSize(), Bitmap.Config.ARGB_8888);
                        }
                        ((Buffer) buffer).rewind();
                        // copyPixelsFromBuffer throws when the buffer holds fewer bytes than the
                        // bitmap, so that drawable is skipped instead.
                        if (buffer.remaining() < drawable.bitmap.getByteCount()) {
                           Log.e("i", "onRender:Buffer not large enough for pixels");
                           continue;
                        }
                        drawable.bitmap.copyPixelsFromBuffer(buffer);
                        drawable.host.post(drawable.invalidateRunnable);
                     }
                  }
               } else {
                  // A task that is no longer active stops rendering instead of rescheduling.
                  task.stopRendering();
               }
            }
            return;
         }
         case 1:
            if (task.callbacks.size() == 0) {
               task.stopRendering();
            }
            return;
         case 2:
            task.startRendering();
            return;
         case 3:
            task.releaseResources();
            return;
         default:
            // Resets the frame position and unpauses; rendering is not started here.
            task.frameIndex = 0;
            task.currentIndex = -1;
            task.paused = false;
            return;
      }
   }
}
