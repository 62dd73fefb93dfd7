/*
 * Adapts a ResourceProvider to ImageInfo, passing tags and timestamp straight through and
 * remapping a state code.
 */
package unnamed;

public final class DelegatingTransferState implements ImageInfo {
    public final ResourceProvider delegate;

    public DelegatingTransferState(ResourceProvider resourceProvider) {
        this.delegate = resourceProvider;
    }

    @Override // unnamed.ImageInfo
    public final TagSet getTags() {
        return this.delegate.getTypography();
    }

    @Override // unnamed.ImageInfo
    public final int getState() {
        // Ordinal 1 maps to 2, ordinal 2 to 3 and ordinal 3 to 1; every other ordinal, 0 included,
        // gives 0.
        int ordinal = ErrorFactory.toOrdinal(this.delegate.getDuration());
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return 0;
                }
                return 1;
            }
            return 3;
        }
        return 2;
    }

    @Override // unnamed.ImageInfo
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
