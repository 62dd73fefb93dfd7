/*
 * Holds one ResourceEntry, fixed when constructed.
 */
package unnamed;

public final class ResourceHolder {
    public final ResourceEntry resource;

    public ResourceHolder(ResourceEntry resource) {
        this.resource = resource;
    }
}
