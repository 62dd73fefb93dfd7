/*
 * Decodes a WebP image, still or animated, for the frame-based renderer in ImageDecodeTask.
 * readBounds must run first: it walks the RIFF chunks, fills in the canvas size, alpha flag,
 * background colour and frame list, and returns the full bounds. renderFrame then composites one
 * frame per call. It restores the previous composite from the shared frameBuffer into a bitmap,
 * clears either the whole canvas or the prior frame's area, draws the new frame and saves the
 * result back, so each frame builds on the ones before it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;

public final class AnimatedWebpDrawable extends ImageDecodeTask {
    public int height;
    public int width;
    public boolean hasAlpha;
    public int backgroundColor;
    public int frameCount;
    public Paint tempPaint;
    public FrameBufferWriter decodeCache;
    /**
     * Transparent SRC fill used to wipe disposed areas; readBounds recolours it to the background
     * colour when the image has no alpha.
     */
    public final Paint clearPaint = new Paint();

    @Override // unnamed.ImageDecodeTask
    public final int getFrameCount() {
        return this.frameCount;
    }

    @Override // unnamed.ImageDecodeTask
    public final Reader createReader(ByteBufferStream byteBufferStream) {
        return new WebpChunkReader(byteBufferStream);
    }

    @Override // unnamed.ImageDecodeTask
    public final OutputWriter getWriter() {
        // Created on first use and reused for every frame draw after that.
        if (this.decodeCache == null) {
            this.decodeCache = new FrameBufferWriter(2);
        }
        return this.decodeCache;
    }

    @Override // unnamed.ImageDecodeTask
    public final Rect readBounds(Reader reader) throws IOException {
        int i = 1;
        WebpChunkReader chunkReader = (WebpChunkReader) reader;
        if (chunkReader.matches("RIFF")) {
            // Skips the four-byte RIFF size field so the next read lands on the WEBP form tag.
            chunkReader.skip(4L);
            if (chunkReader.matches("WEBP")) {
                ArrayList arrayList = new ArrayList();
                // Every remaining chunk is parsed up front, and frames are collected only after
                // the whole list is read.
                while (chunkReader.available() > 0) {
                    arrayList.add(ChunkParser.parse(chunkReader));
                }
                int size = arrayList.size();
                boolean hasAnimation = false;
                boolean hasHeader = false;
                for (int i2 = 0; i2 < size; i2++) {
                    Chunk tagBase = (Chunk) arrayList.get(i2);
                    if (tagBase instanceof ExtendedHeaderChunk) {
                        ExtendedHeaderChunk headerChunk = (ExtendedHeaderChunk) tagBase;
                        this.width = headerChunk.canvasWidth;
                        this.height = headerChunk.canvasHeight;
                        // Bit 0x10 of the extended-header flags marks alpha, so flags 0x12 give
                        // hasAlpha true and 0x02 give false.
                        this.hasAlpha = (headerChunk.flags & 16) == 16;
                        hasHeader = true;
                    } else if (tagBase instanceof AnimationHeaderChunk) {
                        AnimationHeaderChunk animationChunk = (AnimationHeaderChunk) tagBase;
                        this.backgroundColor = animationChunk.chunkStart;
                        this.frameCount = animationChunk.loopCount;
                        hasAnimation = true;
                    } else if (tagBase instanceof FrameChunk) {
                        this.frames.add(new AnimatedFrame(chunkReader, (FrameChunk) tagBase));
                    }
                }
                // Without an animation chunk the whole file is a single still frame.
                if (!hasAnimation) {
                    // With neither an animation chunk nor an extended header, the bitmap decoder
                    // runs in bounds-only mode to learn the size without allocating pixels.
                    if (!hasHeader) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(chunkReader.toInputStream(), null, options);
                        this.width = options.outWidth;
                        this.height = options.outHeight;
                    }
                    SingleFrame singleFrame = new SingleFrame(chunkReader, 0);
                    singleFrame.frameWidth = this.width;
                    singleFrame.frameHeight = this.height;
                    this.frames.add(singleFrame);
                    this.frameCount = i;
                }
                this.tempPaint = new Paint();
                this.tempPaint.setAntiAlias(true);
                // An opaque image clears disposed areas to its background colour instead of to
                // transparency.
                if (!this.hasAlpha) {
                    this.clearPaint.setColor(this.backgroundColor);
                }
                return new Rect(0, 0, this.width, this.height);
            }
            // A missing RIFF or WEBP tag means the stream is not WebP, so no bounds can be read.
            throw new WebpFormatException();
        }
        throw new WebpFormatException();
    }

    @Override // unnamed.ImageDecodeTask
    public final void release() {
    }

    @Override // unnamed.ImageDecodeTask
    public final void renderFrame(DecodedFrame decodedFrame) {
        Bitmap bitmap;
        // Nothing is drawn until readBounds has set a non-empty full rectangle and a bitmap of the
        // sampled size can be obtained; 400 by 300 at sample size 2 needs 200 by 150.
        if (this.fullRect == null || this.fullRect.width() <= 0 || this.fullRect.height() <= 0 || (bitmap = obtainBitmap(this.fullRect.width() / this.sampleSize, this.fullRect.height() / this.sampleSize)) == null) {
            return;
        }
        Canvas canvas = (Canvas) this.canvasCache.get(bitmap);
        if (canvas == null) {
            canvas = new Canvas(bitmap);
            this.canvasCache.put(bitmap, canvas);
        }
        ((Buffer) this.frameBuffer).rewind();
        bitmap.copyPixelsFromBuffer(this.frameBuffer);
        int i = this.frameIndex;
        // The first frame starts from a cleared canvas: transparent for alpha images, otherwise
        // filled with the background colour.
        if (i == 0) {
            if (this.hasAlpha) {
                canvas.drawColor(0, PorterDuff.Mode.SRC);
            } else {
                canvas.drawColor(this.backgroundColor, PorterDuff.Mode.SRC);
            }
        } else {
            DecodedFrame previousFrame = (DecodedFrame) this.frames.get(i - 1);
            if ((previousFrame instanceof AnimatedFrame) && ((AnimatedFrame) previousFrame).disposeToBackground) {
                // Frame offsets are doubled to pixels and then every edge is divided by the sample
                // size. For frameX 10, width 50 and sample size 2, the cleared span runs from 10
                // to 35.
                canvas.drawRect((previousFrame.frameX * 2.0f) / this.sampleSize, (previousFrame.frameY * 2.0f) / this.sampleSize, ((previousFrame.frameX * 2) + previousFrame.frameWidth) / (float) this.sampleSize, ((previousFrame.frameY * 2) + previousFrame.frameHeight) / (float) this.sampleSize, this.clearPaint);
            }
        }
        Bitmap bitmap2 = null;
        // A frame with zero width or height gets no scratch bitmap and is drawn with null.
        if (decodedFrame.frameWidth > 0 && decodedFrame.frameHeight > 0) {
            bitmap2 = obtainBitmap(decodedFrame.frameWidth / this.sampleSize, decodedFrame.frameHeight / this.sampleSize);
        }
        Bitmap draw = decodedFrame.draw(canvas, this.tempPaint, this.sampleSize, bitmap2, getWriter());
        recycleBitmap(draw);
        recycleBitmap(bitmap2);
        ((Buffer) this.frameBuffer).rewind();
        bitmap.copyPixelsToBuffer(this.frameBuffer);
        recycleBitmap(bitmap);
    }

    public AnimatedWebpDrawable(StreamLoader streamLoader) {
        super(streamLoader);
        this.clearPaint.setColor(0);
        this.clearPaint.setStyle(Paint.Style.FILL);
        // SRC mode makes the fill replace pixels instead of blending with them, so the transparent
        // colour really clears.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }
}
