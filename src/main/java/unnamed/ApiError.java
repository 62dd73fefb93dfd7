/*
 * Carries an API error code and message that Gson fills from the JSON fields error_code and
 * error_msg; only the code has a getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiError {
    @SerializedName("error_code")
    private final int errorCode;
    @SerializedName("error_msg")
    private final String errorMessage;

    public ApiError(int i, String str) {
        this.errorCode = i;
        this.errorMessage = str;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
