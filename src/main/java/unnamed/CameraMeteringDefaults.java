/*
 * One shared array holding a single metering rectangle whose position, size and weight are all
 * zero.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

public abstract class CameraMeteringDefaults {
  public static final MeteringRectangle[] defaultMeteringRegions = {new MeteringRectangle(0, 0, 0, 0, 0)};
}
