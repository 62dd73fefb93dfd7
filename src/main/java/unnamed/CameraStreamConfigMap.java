/*
 * Stream configuration that hides the JPEG_R image format only while PixelJpegRSupportedQuirk is
 * present. In that case JPEG_R is dropped from the output formats, has no sizes, and reports a
 * zero minimum frame duration. Without the quirk, and for every other format, each call defers to
 * the superclass.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.util.ArrayList;

public final class CameraStreamConfigMap extends SettingChoiceCallbacks {
    @Override
    public final Integer[] getOutputFormats() {
        Integer[] outputFormats = super.getOutputFormats();

        if (Quirks.get(PixelJpegRSupportedQuirk.class) == null) {
            return outputFormats;
        }

        // A null format array from the superclass stays null rather than becoming an empty array.
        return outputFormats != null ? (Integer[]) filterPixelJpegR(outputFormats).toArray(new Integer[0]) : null;
    }


    @Override
    public final long getMinFrameDuration(int imageFormat, Size size) {
        Intrinsics.checkNotNullParameter(size, "size");

        // The format is tested first, so the quirk lookup happens only for JPEG_R requests.
        if (imageFormat == ImageFormat.JPEG_R && Quirks.get(PixelJpegRSupportedQuirk.class) != null) {
            return 0L;
        }

        return super.getMinFrameDuration(imageFormat, size);
    }


    @Override
    public final Size[] getSizes(int imageFormat) {
        if (imageFormat == ImageFormat.JPEG_R && Quirks.get(PixelJpegRSupportedQuirk.class) != null) {
            return null;
        }

        return super.getSizes(imageFormat);
    }

    /**
     * Keeps every format except JPEG_R, in the original order; for example [JPEG, JPEG_R,
     * YUV_420_888] becomes [JPEG, YUV_420_888].
     */
    private static ArrayList filterPixelJpegR(Integer[] formats) {
        ArrayList outputFormatsList = new ArrayList();
        for (Integer imageFormat : formats) {
            if (imageFormat.intValue() != ImageFormat.JPEG_R) {
                outputFormatsList.add(imageFormat);
            }
        }
        return outputFormatsList;
    }

    public CameraStreamConfigMap(int i, Object obj) {
        super(i, obj);
    }
}
