/*
 * Describes one JSON-bound property: its JSON name, the reflected field, an optional getter, two
 * adapters and the serialize and deserialize flags. writeField reads the value through the getter
 * when one is set, otherwise straight from the field, then writes the name and passes the value to
 * the type adapter.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundProperty {
    public final Method getter;
    public final com.google.gson.b typeAdapter;
    public final com.google.gson.b fallbackAdapter;
    public final boolean serialized;
    public final boolean deserialized;
    public final String jsonName;
    public final Field field;
    public final String fieldName;

    public BoundProperty(String str, Field field, Method method, com.google.gson.b bVar, com.google.gson.b bVar2, boolean z, boolean z2) {
        this.getter = method;
        this.typeAdapter = bVar;
        this.fallbackAdapter = bVar2;
        this.serialized = z;
        this.deserialized = z2;
        this.jsonName = str;
        this.field = field;
        this.fieldName = field.getName();
    }

    public final void writeField(JsonOutput jsonWriter, Object obj) throws IllegalAccessException {
        Object invoke;
        Method method = this.getter;
        if (method != null) {
            try {
                // An exception thrown inside the getter is rethrown as JsonIOException carrying
                // that inner cause rather than the reflection wrapper.
                invoke = method.invoke(obj, null);
            } catch (InvocationTargetException e) {
                String simpleName = AccessorDescriber.describe(method, false);
                throw new JsonIOException(StringFormatter.concat("Accessor ", simpleName, " threw exception"), e.getCause());
            }
        } else {
            invoke = this.field.get(obj);
        }
        // a value that is the object itself is skipped
        if (invoke == obj) {
            return;
        }
        // The name is written only after the self-reference check, so a skipped value leaves no
        // name without a value in the output.
        jsonWriter.writeName(this.jsonName);
        this.typeAdapter.c(jsonWriter, invoke);
    }
}
