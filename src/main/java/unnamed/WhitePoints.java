/*
 * Constant white points given as CIE xy chromaticity pairs, plus the D50 point as an XYZ triple
 * with Y normalized to 1.
 */
package unnamed;

// Abstract class - cannot be instantiated
public abstract class WhitePoints {
	public static final ChromaticityXy C = new ChromaticityXy(0.31006f, 0.31616f);
	public static final ChromaticityXy D50 = new ChromaticityXy(0.34567f, 0.35850f);
	public static final ChromaticityXy D60 = new ChromaticityXy(0.32168f, 0.33767f);
	public static final ChromaticityXy D65 = new ChromaticityXy(0.31271f, 0.32902f);
	public static final float[] D50_XYZ = {0.964212f, 1.0f, 0.825188f};

}
