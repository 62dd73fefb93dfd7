/*
 * Serializes objects in protobuf wire format onto the current output stream. Each field's number
 * comes from the ErrorType entry in its descriptor's properties, read as an ArityChecker's arity.
 * Every tag is that number shifted left by three, with the wire type in the low bits. encodeObject
 * dispatches on the value's runtime type to length-delimited, fixed-width or varint writers, or to
 * registered encoders that call back into this instance. Nested messages are written by running
 * their encoder twice: once against a byte counter to get the length prefix, then once for real.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements FieldValueAdder {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    /**
     * Descriptors with field numbers 1 and 2, used for the key and value of each map entry.
     */
    public static final FieldDescriptor MAP_KEY_DESCRIPTOR;
    public static final FieldDescriptor MAP_VALUE_DESCRIPTOR;
    public static final MapEncoder MAP_ENCODER;
    /**
     * Reused for every value-encoder call; its field and flags are overwritten before each call.
     */
    public final EncodingContext context;
    public final BiConsumer fallbackEncoder;
    /**
     * Message encoders looked up by the value's exact class, so a subclass needs its own entry;
     * valueEncoders is looked up the same way.
     */
    public final HashMap objectEncoders;
    /**
     * Replaced by a counting stream during the measuring pass of encodeNested.
     */
    public OutputStream out;
    public final HashMap valueEncoders;

    static {
        HashMap hashMap = InjectionUtils.mapOf(ErrorType.class, new ArityChecker(1));
        MAP_KEY_DESCRIPTOR = new FieldDescriptor("key", InjectionUtils.unmodifiableCopy(hashMap));

        HashMap hashMap2 = InjectionUtils.mapOf(ErrorType.class, new ArityChecker(2));
        MAP_VALUE_DESCRIPTOR = new FieldDescriptor("value", InjectionUtils.unmodifiableCopy(hashMap2));

        MAP_ENCODER = new MapEncoder(3);
    }

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2,
            BiConsumer biConsumer) {
        EncodingContext encodingContext = new EncodingContext(this, 1);
        this.context = encodingContext;
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = biConsumer;
    }

    /**
     * Throws EncodingException when the descriptor has no ErrorType entry.
     */
    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        ErrorType errorType = (ErrorType) (Annotation) fieldDescriptor.properties.get(ErrorType.class);
        if (errorType != null) {
            return ((ArityChecker) errorType).arity;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final FieldValueAdder add(FieldDescriptor fieldDescriptor, Object obj)
            throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    /**
     * Null always writes nothing. With skipDefaults set, zero numbers and empty strings, byte
     * arrays and nested messages are also dropped. An empty collection or map writes nothing
     * either way.
     */
    public final void encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefaults) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (!skipDefaults || charSequence.length() != 0) {
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF8_CHARSET);
                writeVarint32(bytes.length);
                this.out.write(bytes);
                return;
            }
            return;
        } else if (obj instanceof Collection) {
            // Elements are written as a repeated field under the same number with skipDefaults
            // off, so zero or empty elements still appear.
            for (Object obj2 : (Collection) obj) {
                encodeObject(fieldDescriptor, obj2, false);
            }
            return;
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Each entry becomes a nested message written by MAP_ENCODER, and it is kept even
                // when it encodes to zero bytes.
                encodeNested(MAP_ENCODER, fieldDescriptor, entry, false);
            }
            return;
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (!skipDefaults || doubleValue != 0.0d) {
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
                // Wire type 1 with eight little-endian bytes; Float below uses wire type 5 with
                // four bytes.
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                return;
            }
            return;
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!skipDefaults || floatValue != 0.0f) {
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            return;
        } else if (obj instanceof Number) {
            // Other Number types are widened to long and written as a varint under wire type 0.
            // For example, field 3 holding 300 gives the bytes 0x18, 0xAC, 0x02.
            long longValue = ((Number) obj).longValue();
            if (!skipDefaults || longValue != 0) {
                ErrorType errorType = (ErrorType) (Annotation) fieldDescriptor.properties.get(ErrorType.class);
                if (errorType == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                writeVarint32(((ArityChecker) errorType).arity << 3);
                writeVarint64(longValue);
                return;
            }
            return;
        } else if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefaults);
            return;
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (!skipDefaults || bArr.length != 0) {
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
                writeVarint32(bArr.length);
                this.out.write(bArr);
                return;
            }
            return;
        } else {
            // Lookup order is: registered message encoder, value encoder, ProtoEnum number, Enum
            // ordinal, and finally the fallback encoder as a nested message.
            BiConsumer biConsumer = (BiConsumer) this.objectEncoders.get(obj.getClass());
            if (biConsumer != null) {
                encodeNested(biConsumer, fieldDescriptor, obj, skipDefaults);
                return;
            }
            Encoder encoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
            if (encoder != null) {
                EncodingContext encodingContext = this.context;
                // The shared context is set to this field and flag before it is handed to the
                // encoder.
                encodingContext.pending = false;
                encodingContext.field = fieldDescriptor;
                encodingContext.skipDefaults = skipDefaults;
                encoder.encode(obj, encodingContext);
                return;
            } else if (obj instanceof ProtoEnum) {
                // Enums pass skipDefaults as true, so a number or ordinal of 0 is omitted even
                // inside a collection.
                encodeInt(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
                return;
            } else if (obj instanceof Enum) {
                encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                return;
            } else {
                encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefaults);
                return;
            }
        }
    }

    /**
     * A negative int is written by writeVarint32 as its unsigned 32-bit pattern, five bytes long.
     * For example, -1 becomes 0xFF 0xFF 0xFF 0xFF 0x0F.
     */
    public final void encodeInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (!z || i != 0) {
            ErrorType errorType = (ErrorType) (Annotation) fieldDescriptor.properties.get(ErrorType.class);
            if (errorType == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ArityChecker) errorType).arity << 3);
            writeVarint32(i);
        }
    }

    @Override
    public final FieldValueAdder encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        if (j != 0) {
            ErrorType errorType = (ErrorType) (Annotation) fieldDescriptor.properties.get(ErrorType.class);
            if (errorType == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ArityChecker) errorType).arity << 3);
            writeVarint64(j);
        }
        return this;
    }

    /**
     * The encoder runs twice and must write the same bytes both times, or the length prefix will
     * not match the body. out is restored even if the first pass throws. When z is true, a message
     * that measures zero bytes is dropped entirely.
     */
    public final void encodeNested(BiConsumer biConsumer, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        // First pass only counts the encoded length, second pass writes the message after its length prefix
        CountingOutputStream countingOutputStream = new CountingOutputStream(1);
        countingOutputStream.count = 0L;
        long j;
        try {
            OutputStream outputStream = this.out;
            this.out = countingOutputStream;
            try {
                biConsumer.accept(obj, this);
            } finally {
                this.out = outputStream;
            }
            j = countingOutputStream.count;
        } catch (Throwable th2) {
            try {
                countingOutputStream.close();
            } catch (Throwable th3) {
                th2.addSuppressed(th3);
            }
            throw th2;
        }
        countingOutputStream.close();
        if (z && j == 0) {
            return;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        // The measured length is a long, so the 64-bit varint writer is used to write it.
        writeVarint64(j);
        biConsumer.accept(obj, this);
    }

    /**
     * Emits seven bits per byte, lowest bits first, and sets the high bit on every byte except the
     * last. For example, 300 gives 0xAC then 0x02.
     */
    public final void writeVarint32(int i) throws IOException {
        while (true) {
            long j = i;
            if ((j & (-128)) != 0) {
                this.out.write((i & 127) | 128);
                i >>>= 7;
            } else {
                this.out.write(i & 127);
                return;
            }
        }
    }

    /**
     * Uses the same scheme for 64 bits. A negative value takes ten bytes, because the unsigned
     * shift must clear every high bit before the loop stops.
     */
    public final void writeVarint64(long j) throws IOException {
        while (true) {
            int i = ((int) j) & 127;
            if ((j & (-128)) != 0) {
                this.out.write(i | 128);
                j >>>= 7;
            } else {
                this.out.write(i);
                return;
            }
        }
    }
}
