/*
 * Decodes image sources into resources in one of three modes chosen by kind. Kind 0 delegates to
 * another Decoder and wraps a non-null result in a BitmapResource with the stored Resources. Kind
 * 1 takes only android.resource URIs, decodes them to a drawable and converts that to a bitmap
 * through the BitmapCache. Any other kind reads an InputStream through a BitmapDownsampler,
 * buffering it with a ByteArrayPool and borrowing a CatchingInputStream from a shared pool. What
 * first and second hold depends on kind, so constructor arguments must match that kind's casts.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class BitmapSourceDecoder implements Decoder {
    public final int kind;
    public final Object first;
    public final Object second;

    public BitmapSourceDecoder(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as kind 0 with first set to the decoder and second set to the resources.
     */
    public BitmapSourceDecoder(Resources resources, Decoder decoder) {
        super();
        this.kind = 0;
        this.second = resources;
        this.first = decoder;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        switch(this.kind) {
            case 0: {
                return ((Decoder)this.first).handles(source, options);
            }
            case 1: {
                // A source that is not a Uri throws ClassCastException instead of returning false.
                return "android.resource".equals(((Uri)source).getScheme());
            }
            default: {
                InputStream stream = (InputStream)source;
                // Stream kinds accept every source without inspecting it.
                return true;
            }
        }
    }

    @Override
    public final ObjectPool2 decode(Object source, int width, int height, Options options) throws IOException {
        switch(this.kind) {
            case 0: {
                ObjectPool2 decoded = ((Decoder)this.first).decode(source, width, height, options);
                Resources resources = (Resources)this.second;
                if(decoded == null) {
                    return null;
                }

                return new BitmapResource(resources, decoded);
            }
            case 1: {
                ObjectPool2 drawableResource = ((UriDrawableDecoder)this.first).decodeUri(((Uri)source), options);
                BitmapResource converted;
                if(drawableResource == null) {
                    converted = null;
                }
                else {
                    Drawable drawable = (Drawable)((DrawableResource)drawableResource).get();
                    converted = DrawableConverter.toBitmap(((BitmapCache)this.second), drawable, width, height);
                }

                return converted;
            }
            default: {
                InputStream stream = (InputStream)source;
                int wrapped;
                BufferedResourceStream buffered;
                // A stream that is already buffered is used as it is and is not released here,
                // because wrapped stays 0; only a stream wrapped here is released afterwards.
                if(stream instanceof BufferedResourceStream) {
                    buffered = (BufferedResourceStream)stream;
                    wrapped = 0;
                }
                else {
                    buffered = new BufferedResourceStream(stream, ((ByteArrayPool)this.second));
                    wrapped = 1;
                }

                // Reuse a pooled exception-catching stream when one is available.
                ArrayDeque pool = CatchingInputStream.POOL;
                CatchingInputStream pooled;
                // The pool is a static deque shared by all callers, so every poll and offer locks
                // on it.
                synchronized(pool) {
                    pooled = (CatchingInputStream)pool.poll();
                }

                CatchingInputStream catching = pooled == null ? new CatchingInputStream() : pooled;
                catching.source = buffered;
                MarkEnforcingStream markStream = new MarkEnforcingStream(catching);
                DecodeCallbacks callbacks = new DecodeCallbacks(2, buffered, catching);
                BitmapResource result;
                try {
                    BitmapDownsampler downsampler = (BitmapDownsampler)this.first;
                    result = downsampler.decode(new StreamImageReader(markStream, downsampler.imageParsers, downsampler.bufferPool), width, height, options, callbacks);
                }
                catch(Throwable e) {
                    // Clearing error and source before the stream goes back to the pool keeps a
                    // later borrower from seeing this decode's stream or failure; the success path
                    // below does the same reset and release.
                    catching.error = null;
                    catching.source = null;
                    synchronized(pool) {
                        pool.offer(catching);
                    }

                    if(wrapped != 0) {
                        buffered.release();
                    }

                    // The original throwable is rethrown after cleanup, so failures still reach
                    // the caller.
                    throw e;
                }

                catching.error = null;
                catching.source = null;
                synchronized(pool) {
                    pool.offer(catching);
                }

                if(wrapped != 0) {
                    buffered.release();
                }

                return result;
            }
        }
    }
}
