/*
 * Callback that receives one LocalFile through accept.
 */
package unnamed;

import com.velveza.aidata.plus.offline.data.LocalFile;

public interface LocalFileCallback {
    void accept(LocalFile file);
}
