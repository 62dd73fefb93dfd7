/*
 * Helpers for two jobs: building multipart form-data parts, and telling an animated PNG from a
 * plain one. createFormDataPart builds the Content-Disposition header and wraps it with the body.
 * isAnimatedPng checks the PNG signature, then calls readChunk repeatedly until an animation
 * control chunk appears or the input runs out.
 */
package unnamed;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

public abstract class MultipartAndPngUtils {
    
    public static FormDataPart createInfoPart(String info) {
        // read but not used
        int marker = RequestPayload.MARKER;
        return createFormDataPart("info", null, RequestPayloadFactory.create(info, null));
    }

    /**
     * The header value is "form-data; name=" plus the quoted name, followed by "; filename=" plus
     * the quoted filename when one is given.
     */
    public static FormDataPart createFormDataPart(String name, String filename, RequestPayload body) {
        Intrinsics.checkNotNullParameter(name, "name");
        StringBuilder sb = new StringBuilder();
        sb.append("form-data; name=");
        Headers2 headers2 = MultipartConstants.FORM;
        MultipartQuoter.appendQuoted(sb, name);
        if (filename != null) {
            sb.append("; filename=");
            MultipartQuoter.appendQuoted(sb, filename);
        }
        String value = sb.toString();
        
        HeaderListBuilder builder = new HeaderListBuilder(0);
        builder.addUnsafe("Content-Disposition", value);
        HeaderList headers = builder.build();
        
        // The part rejects Content-Type and Content-Length among its own headers. Since only
        // Content-Disposition is added here, neither check fires.
        if (headers.get("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type");
        }
        if (headers.get("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length");
        }
        return new FormDataPart(headers, body);
    }

    public static boolean isAnimatedPng(Reader reader) {
        ChunkReader chunkReader = reader instanceof ChunkReader ? (ChunkReader) reader : new ChunkReader(reader);
        try {
            // The 8-byte PNG signature is checked in two halves of four bytes. A mismatch throws
            // PngFormatException, which is caught below and yields false with no stack trace.
            if (!chunkReader.matches("\u0089PNG") || !chunkReader.matches("\r\n\u001a\n")) {
                throw new PngFormatException();
            }
            while (chunkReader.available() > 0) {
                if (readChunk(chunkReader) instanceof AnimationControlChunk) {
                    return true;
                }
            }
        } catch (IOException e) {
            // Other I/O errors print a stack trace and also return false, so false means either no
            // animation chunk or an unreadable stream.
            if (!(e instanceof PngFormatException)) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads one chunk laid out as length, type, data and CRC, picks the chunk class from the type
     * code and returns it with the reader placed after the CRC. payloadSize receives the chunk's
     * start position and headerSize its data length.
     */
    public static FourCcBox readChunk(ChunkReader reader) throws IOException {
        int chunkStart = reader.position();
        int length = reader.readInt();
        int type = reader.readType();
        FourCcBox result;
        if (type == AnimationControlChunk.TYPE) {
            result = new AnimationControlChunk();
        } else if (type == ApngFrameControlChunk.chunkType) {
            result = new ApngFrameControlChunk();
        } else if (type == FrameDataChunk.TYPE) {
            result = new FrameDataChunk();
        } else if (type == PngChunkTypes.idatChunkType) {
            result = new PngChunkTypes();
        } else if (type == HeaderChunk.TYPE) {
            result = new HeaderChunk();
        } else if (type == TransparencyChunk.TYPE) {
            TransparencyChunk transparencyChunk = new TransparencyChunk();
            result = transparencyChunk;
            transparencyChunk.data = new byte[5];
        } else {
            result = new FourCcBox();
        }
        result.payloadSize = chunkStart;
        result.headerSize = length;
        // Consumption is measured from available() before and after readFrom. Example: length 13
        // with 10 bytes read skips 3 more, so the reader lands on the CRC. Reading past the length
        // throws.
        int remainingBefore = reader.available();
        result.readFrom(reader);
        int consumed = remainingBefore - reader.available();
        if (consumed > result.headerSize) {
            throw new IOException("Out of chunk area");
        }
        if (consumed < result.headerSize) {
            reader.skip(result.headerSize - consumed);
        }
        // trailing CRC
        reader.readInt();
        return result;
    }
}
