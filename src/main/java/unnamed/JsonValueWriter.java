/*
 * Streams objects as JSON through android.util.JsonWriter and also serves as the target that
 * encoders write back into. encodeValue picks a form from the runtime type: null, numbers, byte
 * arrays as Base64 text, other arrays and collections as JSON arrays, and String-keyed maps as
 * objects. After those come per-class object encoders, then value encoders, then enum names, and
 * finally the fallback encoder. Object encoders and the fallback run between beginObject and
 * endObject and call add with field descriptors, which sends each value through addField and its
 * null handling.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldValueAdder, ValueAdder {
    /**
     * Keyed by exact runtime class, because encodeValue looks up value.getClass(); a subclass does
     * not match its parent class's entry.
     */
    public final Map objectEncoders;
    /**
     * Handles any object that no earlier rule in encodeValue claims, and its output is wrapped in
     * a JSON object.
     */
    public final BiConsumer fallbackEncoder;
    /**
     * Also keyed by exact runtime class, and consulted only when no object encoder is registered
     * for that class.
     */
    public final Map valueEncoders;
    public final JsonWriter jsonWriter;
    /**
     * When true, addField skips a null value entirely and writes neither the name nor the value.
     */
    public final boolean ignoreNullValues;

    // Whether this context is active; every write checks it first.
    public final boolean active;

    public JsonValueWriter(Writer out, Map objectEncoders, Map valueEncoders, BiConsumer fallbackEncoder, boolean ignoreNullValues) {
        active = true;
        jsonWriter = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final FieldValueAdder add(FieldDescriptor descriptor, Object value) throws IOException {
        // Delegates to addField, so null handling follows ignoreNullValues.
        addField(value, descriptor.name);
        return this;
    }

    @Override
    public final ValueAdder add(String value) throws IOException {
        checkContext();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueAdder add(boolean value) throws IOException {
        checkContext();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final FieldValueAdder add(FieldDescriptor descriptor, long value) throws IOException {
        // A primitive long cannot be null, so the name and value are written directly rather than
        // through addField.
        String name = descriptor.name;
        checkContext();
        jsonWriter.name(name);
        checkContext();
        jsonWriter.value(value);
        return this;
    }

    /** Writes a single value as JSON, using the registered encoders for objects. */
    public final JsonValueWriter encodeValue(Object value) throws IOException {
        JsonWriter jw = jsonWriter;
        if (value == null) {
            jw.nullValue();
            return this;
        } else if (value instanceof Number) {
            jw.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            // handle byte arrays as base64 encoded strings
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkContext();
                jw.value(Base64.encodeToString(bytes, 2));
                return this;
            } else {
                jw.beginArray();
                if (value instanceof int[]) {
                    int[] ints = (int[]) value;
                    for (int i = 0; i < ints.length; ++i) {
                        // Each int is widened to long for JsonWriter.
                        jw.value((long) ints[i]);
                    }
                } else if (value instanceof long[]) {
                    long[] longs = (long[]) value;
                    for (int i = 0; i < longs.length; ++i) {
                        long element = longs[i];
                        checkContext();
                        jw.value(element);
                    }
                } else if (value instanceof double[]) {
                    double[] doubles = (double[]) value;
                    for (int i = 0; i < doubles.length; ++i) {
                        jw.value(doubles[i]);
                    }
                } else if (value instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) value;
                    for (int i = 0; i < booleans.length; ++i) {
                        jw.value(booleans[i]);
                    }
                } else if (value instanceof Number[]) {
                    Number[] numbers = (Number[]) value;
                    for (int i = 0; i < numbers.length; ++i) {
                        // Each element goes back through encodeValue, so a null element is written
                        // as JSON null.
                        encodeValue(numbers[i]);
                    }
                } else {
                    // Remaining arrays are cast to Object[], and each element is encoded
                    // recursively.
                    Object[] objects = (Object[]) value;
                    for (int i = 0; i < objects.length; ++i) {
                        encodeValue(objects[i]);
                    }
                }
                jw.endArray();
                return this;
            }
        } else if (value instanceof Collection) {
            Collection collection = (Collection) value;
            jw.beginArray();
            for (Object element : collection) {
                encodeValue(element);
            }
            jw.endArray();
            return this;
        } else if (value instanceof Map) {
            Map map = (Map) value;
            jw.beginObject();
            // Each value goes through addField, so with ignoreNullValues set, a null map value
            // drops its key as well. A key that is not a String fails the cast and is reported as
            // an EncodingException naming the key and its class.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    addField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jw.endObject();
            return this;
        } else {
            // The lookup order is object encoders, then value encoders, then Enum, then the
            // fallback, so a class registered in both maps uses its object encoder.
            BiConsumer objectEncoder = (BiConsumer) this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                jw.beginObject();
                // The encoder writes its fields back into this writer, between the braces opened
                // and closed here.
                objectEncoder.encode(value, this);
                jw.endObject();
                return this;
            } else {
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    // A value encoder gets no surrounding object, so whatever it writes appears as
                    // a bare value.
                    valueEncoder.encode(value, this);
                    return this;
                } else if (value instanceof Enum) {
                    // An enum without a registered encoder is written as its constant name.
                    String name = ((Enum) value).name();
                    checkContext();
                    jw.value(name);
                    return this;
                } else {
                    jw.beginObject();
                    fallbackEncoder.encode(value, this);
                    jw.endObject();
                    return this;
                }
            }
        }
    }

    /**
     * Writes one named field. For example, with ignoreNullValues false, addField(null, "a") emits
     * "a":null, but with it true nothing at all is written.
     */
    public final JsonValueWriter addField(Object value, String name) throws IOException {
        if (ignoreNullValues) {
            if (value == null) {
                return this;
            } else {
                checkContext();
                jsonWriter.name(name);
                encodeValue(value);
                return this;
            }
        } else {
            checkContext();
            jsonWriter.name(name);
            if (value == null) {
                jsonWriter.nullValue();
                return this;
            } else {
                encodeValue(value);
                return this;
            }
        }
    }

    public final void checkContext() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
