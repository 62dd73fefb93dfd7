/*
 * Builds static lists of image file extensions. A short lowercase list holds the common formats,
 * and an uppercase list holds raw and newer formats. ALL_IMAGE_EXTENSIONS holds the common ones
 * followed by the rest.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import java.util.ArrayList;
import java.util.List;

public abstract class ImageFormats {
    public static final List RAW_IMAGE_EXTENSIONS;
    public static final ArrayList ALL_IMAGE_EXTENSIONS;

    static {
        List common = ArraysKt.asList(new String[]{".jpg", ".png", ".jpeg", ".jpe"});
        RAW_IMAGE_EXTENSIONS = ArraysKt.asList(new String[]{".HEIC", ".WEBP", ".BMP", ".TIF", ".TIFF", ".ARI", ".CRW", ".CR2", ".BAY", ".ERF", ".RAF", ".3FR", ".PPM", ".FFF", ".DCR", ".KDC", ".DSC", ".DRF", ".K25", ".MOS", ".DNG", ".RAW", ".RWL", ".MEF", ".NEF", ".NRW", ".MRW", ".ORF", ".RW2", ".PEF", ".PTX", ".IIQ", ".EIP", ".CAP", ".X3F", ".SRW", ".ARW", ".SR2", ".SRF", ".HEIF", "HIF", ".AVIF", ".AVIFS", ".AVIS"});
        // Both lists are copied into a new ArrayList with the common entries first: 4 common plus
        // 44 others, 48 entries in all.
        ArrayList allExtensions = new ArrayList<>();
        allExtensions.addAll(common);
        allExtensions.addAll(RAW_IMAGE_EXTENSIONS);
        ALL_IMAGE_EXTENSIONS = allExtensions;
    }
}
