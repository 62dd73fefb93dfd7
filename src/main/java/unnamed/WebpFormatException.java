/*
 * IOException with the fixed message "WebP Format error" and no cause.
 */
package unnamed;

import java.io.IOException;

public final class WebpFormatException extends IOException {
    public WebpFormatException() {
        super("WebP Format error");
    }
}
