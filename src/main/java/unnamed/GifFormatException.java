/*
 * Checked IOException that carries the fixed message "Gif Format error" and no cause.
 */
package unnamed;

import java.io.IOException;

public final class GifFormatException extends IOException {
   public GifFormatException() {
      super("Gif Format error");
   }
}
