/*
 * Holds the packed four-character code for the PNG IDAT chunk type.
 */
package unnamed;

public final class PngChunkTypes extends FourCcBox {
    public static final int idatChunkType = FourCcBox.packFourCc("IDAT");
}
