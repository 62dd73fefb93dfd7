/*
 * Declares two calls, at v2/wow/status/ and v2/wow/wakeup/, each taking a string map of fields.
 */
package unnamed;

import java.util.HashMap;

public interface WowApi {
    @mu3("v2/wow/status/")
    @uy1
    f70<zm4> getWowStatus(@uo1 HashMap<String, String> fields);

    @mu3("v2/wow/wakeup/")
    @uy1
    f70<zm4> wakeUpWow(@uo1 HashMap<String, String> fields);
}
