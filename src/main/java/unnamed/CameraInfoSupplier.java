/*
 * Produces one of three camera values on demand, chosen by the kind fixed at construction and read
 * from the owner's camera properties. Kind 0 builds an info object for each physical camera id in
 * the owner's metadata. Kind 1 passes that metadata to DefaultsCompanion.from. Any other kind
 * returns a fresh CameraConfig. Nothing is cached here, so each invoke recomputes its result.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class CameraInfoSupplier implements Function0 {
    public final int kind;
    public final CameraInfoHolder owner;

    public CameraInfoSupplier(CameraInfoHolder holder, int i) {
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CameraPropertiesData properties = this.owner.properties;
                // The id set sits behind a Lazy, so the first read computes it and later reads
                // reuse it.
                Iterable cameraIds = (Iterable) (Set) ((Lazy) ((CameraMetadataImpl) properties.metadata).physicalCameraIds).getValue();
                // A LinkedHashSet keeps the infos in the order the ids were iterated.
                Collection collection = new LinkedHashSet<>();
                for (CameraId cameraId : (Iterable<CameraId>) cameraIds) {
                    String id = cameraId.value;
                    CameraIdWrapper idWrapper = new CameraIdWrapper(id);
                    CameraMetadataImpl metadataImpl = (CameraMetadataImpl) properties.metadata;
                    // Each id is checked again against the set. A miss throws
                    // IllegalStateException naming the id's display string and the metadata.
                    if (!((Set) ((Lazy) metadataImpl.physicalCameraIds).getValue()).contains(new CameraId(id))) {
                        String message = (CameraId.toDisplayString(id) + " is not a valid physical camera on " + metadataImpl).toString();
                        throw new IllegalStateException(message);
                    }
                    Defaults metadata = metadataImpl.metadataSource.getMetadata(id);
                    CameraPropertiesData physicalProperties = new CameraPropertiesData(idWrapper, metadata);
                    collection.add(new PhysicalCameraInfo(physicalProperties));
                }
                return collection;
            }
            case 1: {
                DefaultsCompanion companion = Defaults.defaults;
                Defaults defaults = this.owner.properties.metadata;
                return DefaultsCompanion.from(defaults);
            }
            default: {
                CameraPropertiesData properties = this.owner.properties;
                CameraConfig config = new CameraConfig();
                String str = properties.cameraId.value;
                return config;
            }
        }
    }
}
