/*
 * Holds the shared tag value that the base class factory creates from the EXIF name.
 */
package unnamed;

public final class ExifTags extends TagBase {
    public static final int EXIF_TAG = TagBase.createTag("EXIF");
}
