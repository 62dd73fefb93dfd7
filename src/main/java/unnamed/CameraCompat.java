/*
 * Three static helpers. One builds a RoundedRect whose four corners share one radius, stored as
 * two floats' bits packed in a long. isUniform tests whether a RoundedRect has that shape.
 * isBackwardCompatible reads a camera's list of available capabilities from its metadata. In each
 * packed radius, the x radius sits in the high 32 bits and the y radius in the low 32 bits.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;

import androidx.camera.core.InitializationException;

import java.util.Objects;

public abstract class CameraCompat {
    public static final RoundedRect fromFloatsAndPackedColor(float left, float top, float right, float bottom, long cornerRadius) {
        // The radius is unpacked into x and y and packed again the same way. For example,
        // 0x40000000_40800000 gives x 2.0 and y 4.0, and every corner receives that same long.
        float radiusX = Float.intBitsToFloat((int)(cornerRadius >> 32));
        float radiusY = Float.intBitsToFloat((int)(cornerRadius & 4294967295L));
        long packedRadius = (long)Float.floatToRawIntBits(radiusX) << 32
                | 4294967295L & Float.floatToRawIntBits(radiusY);
        return new RoundedRect(left, top, right, bottom, packedRadius, packedRadius, packedRadius, packedRadius);
    }

    public static final boolean isBackwardCompatible(Component cameraDevices, String cameraId) throws InitializationException {
        // When Build.FINGERPRINT equals "robolectric", metadata is never read and the method
        // reports true.
        if (Objects.equals(Build.FINGERPRINT, "robolectric")) {
            // Level 3 matches Log.DEBUG and level 6 matches Log.ERROR, so each message is built
            // only when that level is enabled for the tag.
            if (LogLevelChecker.isLoggable(3, "CXCP")) {
                Log.d("CXCP", "isBackwardCompatible method returns true because robolectric build detected.");
            }

            return true;
        } else {
            boolean compatible = false;

            try {
                // Keeps the catch clause valid although the calls below declare no CameraAccessException
                if (false) {
                    throw (CameraAccessException) null;
                }
                CameraIdCompat.validate(cameraId);
                Defaults metadata = Component.getMetadata(cameraDevices, cameraId);
                CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
                int[] capabilities = (int[])((CameraMetadataWrapper)metadata).get(key);
                if (capabilities != null) {
                    // 0 is CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE. A
                    // camera that reports no capability array counts as not compatible.
                    compatible = ByteFormatter.contains(capabilities, 0);
                }

                return compatible;
            } catch (CameraAccessException e) {
                if (LogLevelChecker.isLoggable(6, "CXCP")) {
                    Log.e("CXCP", "Error while accessing metadata for cameraID: ".concat(cameraId), e);
                }

                throw new InitializationException(e);
            }
        }
    }

    public static final boolean isUniform(RoundedRect rect) {
        long topLeft = rect.topLeftCornerRadius;
        boolean uniform = true;
        boolean matches;
        // Equal high and low halves mean the top-left corner has the same x and y bits. Each other
        // corner's long must then equal it exactly; for example, 0x3F800000_3F800000 (1.0, 1.0) on
        // all four corners is uniform.
        if (topLeft >>> 32 == (topLeft & 4294967295L)) {
            if (topLeft == rect.topRightCornerRadius) {
                matches = true;
            } else {
                matches = false;
            }

            if (matches) {
                if (topLeft == rect.bottomRightCornerRadius) {
                    matches = true;
                } else {
                    matches = false;
                }

                if (matches) {
                    if (topLeft == rect.bottomLeftCornerRadius) {
                        matches = uniform;
                    } else {
                        matches = false;
                    }

                    if (matches) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
