/*
 * Execute, cancel, report an HttpCall failure, and read getTimeout for a call.
 */
package unnamed;

import java.io.IOException;

public interface RequestCall {
    void execute();

    void cancel();

    void reportFailure(HttpCall httpCall, IOException cause);

    ConnectionRoute getTimeout();
}
