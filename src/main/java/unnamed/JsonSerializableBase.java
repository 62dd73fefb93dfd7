/*
 * Gives subclasses a toString that is their JSON form, written to a StringWriter by a Gson
 * internal adapter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

// Base class whose string form is its JSON serialization.
public abstract class JsonSerializableBase {
    @Override
    public final String toString() {
        try {
            // This branch never runs; it only makes the IOException catch below legal.
            if (false) {
                throw (IOException) null;
            }
            StringWriter stringWriter = new StringWriter();
            JsonOutputWriter jsonWriter = new JsonOutputWriter(stringWriter);
            jsonWriter.mode = 1;
            com.google.gson.internal.bind.b.z.c(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // toString cannot throw a checked exception, so an IOException is rethrown as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
