/*
 * Callback deciding, from a model, a file and Glide Options, whether to accept it.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import java.io.File;

public interface FileAcceptor {
  boolean accept(Object model, File file, Options options);
}
