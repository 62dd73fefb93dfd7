/*
 * Glide image target that loads a bitmap at its original size and hands it to an Android Handler
 * as a timed message. Glide calls getSize and receives the original-size sentinel. When the load
 * finishes, onResourceReady keeps the bitmap and posts this target as the message object, so the
 * handler can read resource from it. The request Glide attaches through setRequest is returned by
 * getRequest, and all callbacks except onLoadCleared do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

public final class HandlerImageTarget implements Target {
    public final Handler handler;
    public final int width;
    public final int height;
    /**
     * Set by onResourceReady and cleared by onLoadCleared; the handler reads it from the target
     * carried in the message.
     */
    public Bitmap resource;
    public final int messageWhat;
    public final long uptimeMillis;
    public Request request;

    public HandlerImageTarget(Handler handler, int messageWhat, long uptimeMillis) {
        super();
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which Glide counts as valid, so both
        // dimensions stay at the original-size sentinel.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + -2147483648 + " and height: " + -2147483648);
        } else {
            this.width = Integer.MIN_VALUE;
            this.height = Integer.MIN_VALUE;
            this.handler = handler;
            this.messageWhat = messageWhat;
            this.uptimeMillis = uptimeMillis;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.resource = (Bitmap) resource;
        // Uses message code 1 with this target as obj; delivery is scheduled for uptimeMillis on
        // the SystemClock.uptimeMillis clock.
        Message handlerMessage = handler.obtainMessage(1, this);
        this.handler.sendMessageAtTime(handlerMessage, this.uptimeMillis);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.resource = null;
    }
}
