/*
 * Defines two shared typed options, built once when the class loads: a tag bundle option and an
 * Integer camera-state option, each under its own string id.
 */
package unnamed;

import java.util.HashMap;

public abstract class CameraTagKeys {

    public static final TypedOption TAG_BUNDLE;

    public static final TypedOption CAMERA_STATE;

    static {
        HashMap map = TypedOption.REGISTRY;
        TAG_BUNDLE = OptionFactory.create(ClassRefs.of(CameraTagBundle.class), "camerax.tag_bundle");
        CAMERA_STATE = OptionFactory.create(ClassRefs.of(Integer.class), "use_case_camera_state.tag");
    }
}
