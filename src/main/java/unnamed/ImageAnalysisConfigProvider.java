/*
 * Fills a mutable option set once per constructor with a target class and a unique target name,
 * and can turn it into an AnalysisConfig on request. The int constructor picks image analysis for
 * 1 and CameraControllerState for any other value. The target-class check runs before the inserts,
 * so an existing conflicting class throws instead of being overwritten.
 */
package unnamed;

import java.util.UUID;

public final class ImageAnalysisConfigProvider implements ConfigBuilder {
    public final OptionsBuilder config;

    /**
     * Example: new ImageAnalysisConfigProvider(1) targets ImageAnalysisUseCase and sets the
     * capture type. new ImageAnalysisConfigProvider(0) targets CameraControllerState and sets no
     * capture type.
     */
    public ImageAnalysisConfigProvider(int i) {
        switch (i) {
            case 1:
                config = OptionsBuilder.create();
                applyImageAnalysisTarget(config);
                return;
            default:
                OptionsBuilder options = OptionsBuilder.create();
                this.config = options;
                CameraOption targetOption = TargetOptions.TARGET_CLASS;
                Class targetClass = (Class) options.retrieveOption(targetOption, null);
                if (targetClass != null && !targetClass.equals(CameraControllerState.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                }
                options.insertOption(targetOption, CameraControllerState.class);
                CameraOption idOption = TargetOptions.TARGET_NAME;
                // A name that is already present is kept. Otherwise the name is the canonical
                // class name, a hyphen and a random UUID, so two providers get different names.
                if (options.retrieveOption(idOption, null) == null) {
                    options.insertOption(idOption, CameraControllerState.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
        }
    }

    /**
     * Adopts the caller's options and writes into them, so the caller sees the added target,
     * capture type and name.
     */
    public ImageAnalysisConfigProvider(OptionsBuilder options) {
        this.config = options;
        applyImageAnalysisTarget(options);
    }

    /**
     * Rejects an existing target class other than ImageAnalysisUseCase. It then sets the capture
     * type and the target class, and adds a target name only if none exists.
     */
    private void applyImageAnalysisTarget(OptionsBuilder options) {
        CameraOption targetOption = TargetOptions.TARGET_CLASS;
        Class targetClass = (Class) options.retrieveOption(targetOption, null);
        if (targetClass != null && !targetClass.equals(ImageAnalysisUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        MeteringMode mode = MeteringMode.IMAGE_ANALYSIS;
        options.insertOption(ConfigProvider.CAPTURE_TYPE, mode);
        options.insertOption(targetOption, ImageAnalysisUseCase.class);
        CameraOption idOption = TargetOptions.TARGET_NAME;
        if (options.retrieveOption(idOption, null) == null) {
            options.insertOption(idOption, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    @Override
    public MutableOptions getConfig() {
        return this.config;
    }

    @Override
    public ConfigProvider createAnalysisImpl() {
        return new AnalysisConfig(ConfigSnapshot.from(this.config));
    }
}
