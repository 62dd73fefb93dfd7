/*
 * Two operations, prepare and getFile, both keyed by a DigestSignature.
 */
package unnamed;

import java.io.File;

public interface FileSource {
    void prepare(DigestSignature digestSignature, FileTaskRepository repository);
    File getFile(DigestSignature digestSignature);
}
