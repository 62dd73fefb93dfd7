/*
 * Work request built from a given id, work spec and tag set, which are passed unchanged to
 * WorkRequest.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class UuidWorkSpec extends androidx.work.WorkRequest {
   public UuidWorkSpec(UUID id, WorkSpec workSpec, Set tags) {
      super(id, workSpec, tags);
   }
}
