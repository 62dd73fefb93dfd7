/*
 * Decodes an image source into a decoded resource by one of three paths chosen by kind, with
 * payload holding the helper that path casts it to. Kind 0 runs the platform ImageDecoder on an
 * ImageDecoder.Source and wraps the bitmap with the payload SingletonHub. Kind 1 wraps a
 * BitmapHolder's bitmap through the payload BitmapRecycler. Any other kind reads an InputStream
 * whole and passes the bytes to the payload ByteBufferDecoder. canDecode accepts kinds 0 and 1
 * outright and sniffs stream headers for the rest.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapDecoder implements SourceDecoder {
    /**
     * Picks the path: 0 is a platform source, 1 is a held bitmap, and any other value is a byte
     * stream.
     */
    public final int kind;
    /**
     * Its runtime type must match kind (SingletonHub, BitmapRecycler or ByteBufferDecoder), or
     * decode throws ClassCastException.
     */
    public final Object payload;

    public BitmapDecoder(int i, Object payload) {
        this.kind = i;
        this.payload = payload;
    }

    /**
     * Builds a kind-0 decoder that owns its own SingletonHub.
     */
    public BitmapDecoder() {
        this.kind = 0;
        this.payload = new SingletonHub(8);
    }

    @Override // unnamed.SourceDecoder
    public final boolean canDecode(Object source, Options options) {
        // For kinds 0 and 1 the cast only checks the source type, and a wrong type throws
        // ClassCastException; a matching source is always accepted.
        switch (this.kind) {
            case 0:
                ImageDecoder.Source source2 = (ImageDecoder.Source) source;
                break;
            case 1:
                BitmapHolder holder = (BitmapHolder) source;
                break;
            default:
                InputStream request = (InputStream) source;
                // a format is accepted when its header matches and its option does not switch it off
                return !(Boolean) options.get(AnimatedDecodeOptions.SKIP_HEADER_SNIFFER) && HeaderSniffer.matches(new StreamByteReader(request))
                        || !(Boolean) options.get(AnimatedDecodeOptions.SKIP_ANIMATED_PNG) && MultipartAndPngUtils.isAnimatedPng(new StreamByteReader(request))
                        || !(Boolean) options.get(AnimatedDecodeOptions.SKIP_SIGNATURE_SNIFFER) && SignatureSniffer.matches(new StreamByteReader(request))
                        || !(Boolean) options.get(AnimatedDecodeOptions.SKIP_MAGIC_SNIFFER) && MagicSniffer.matches(new StreamByteReader(request));
        }
        return true;
    }

    @Override // unnamed.SourceDecoder
    public final DecodedResource decode(Object source, int i, int i2, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                return decodeSource((ImageDecoder.Source) source, i, i2, options);
            case 1:
                return PooledBitmap.obtain((BitmapRecycler) this.payload, ((BitmapHolder) source).getBitmap());
            default:
                InputStream stream = (InputStream) source;
                // Copies the stream in 16 KiB chunks until read returns -1, so the total length
                // need not be known in advance.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
                byte[] buffer = null;
                try {
                    byte[] data = new byte[16384];
                    while (true) {
                        int numRead = stream.read(data);
                        if (numRead == -1) {
                            break;
                        }
                        outputStream.write(data, 0, numRead);
                    }
                    outputStream.flush();
                    buffer = outputStream.toByteArray();
                } catch (IOException e) {
                    // a failed read leaves no buffer, so nothing is decoded
                }
                // Callers get null rather than an exception when the read failed.
                if (buffer != null) {
                    return ((ByteBufferDecoder) this.payload).decode(ByteBuffer.wrap(buffer), i, i2, options);
                }
                return null;
        }
    }

    public PooledBitmap decodeSource(ImageDecoder.Source source, int i, int i2, Options options) throws IOException {
        // The listener receives the requested size i by i2 and the options, and the platform calls
        // it once the header is decoded.
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(i, i2, options));
        // Level 2 is Log.VERBOSE, matching the Log.v call; the message sets the decoded size
        // beside the requested one, for example "Decoded [800x600] for [400x300]".
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + decodeBitmap.getWidth() + "x" + decodeBitmap.getHeight() + "] for [" + i + "x" + i2 + "]");
        }
        return new PooledBitmap((SingletonHub) this.payload, decodeBitmap);
    }
}
