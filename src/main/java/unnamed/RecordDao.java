/*
 * Declares the operations of a record store. Every method except resolve and close returns a
 * PendingResult, and resolve takes a ResultCallback and returns an Object.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public interface RecordDao {
    PendingResult open();

    Object resolve(ResultCallback callback);

    PendingResult select(RecordSelection selection, Map values);

    void close();

    PendingResult fetch(int index);

    PendingResult submit(List records);

    PendingResult register(LinkedHashSet keys, boolean enabled);

    PendingResult observe(Map values, RecordListener listener, RecordOptions options);

    PendingResult apply(Map values, RecordOptions options);

    PendingResult refresh();
}
