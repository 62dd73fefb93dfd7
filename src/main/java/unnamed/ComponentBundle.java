/*
 * Gathers five services and stores from a ViewModelLazy into final fields, casting each as it
 * copies. If a field holds the wrong type, the cast throws ClassCastException during construction
 * and no bundle is returned.
 */
package unnamed;

public final class ComponentBundle {
    public final FileService fileService;
    public final MediaService mediaService;
    public final ComponentStore primaryStore;
    public final ComponentStore secondaryStore;
    public final SettingsStore settingsStore;

    public ComponentBundle(ViewModelLazy init) {
        this.fileService = (FileService) init.fileService;
        this.mediaService = (MediaService) init.mediaService;
        this.primaryStore = (ComponentStore) init.primaryStore;
        this.secondaryStore = (ComponentStore) init.secondaryStore;
        this.settingsStore = (SettingsStore) init.settingsStore;
    }
}
