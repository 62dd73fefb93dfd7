/*
 * Its static initializer builds a map from nine FontMetadataReader ranges to float weights. The
 * class itself exposes only the constant CLASS_INIT, which is 0.
 */
package unnamed;

public abstract class DefaultWeights {
    public static final int CLASS_INIT;

    static {
        CLASS_INIT = 0;
        // Weights: beta, theta and eta 1.0; alpha 0.01; iota, epsilon and zeta 0.5; gamma and
        // delta 0.1.
        MathUtils.buildMap(new ResultPair(FontMetadataReader.rangeBeta, Float.valueOf(1.0f)), new ResultPair(FontMetadataReader.rangeTheta, Float.valueOf(1.0f)), new ResultPair(FontMetadataReader.rangeEta, Float.valueOf(1.0f)), new ResultPair(FontMetadataReader.rangeAlpha, Float.valueOf(0.01f)), new ResultPair(FontMetadataReader.rangeIota, Float.valueOf(0.5f)), new ResultPair(FontMetadataReader.rangeEpsilon, Float.valueOf(0.5f)), new ResultPair(FontMetadataReader.rangeZeta, Float.valueOf(0.5f)), new ResultPair(FontMetadataReader.rangeGamma, Float.valueOf(0.1f)), new ResultPair(FontMetadataReader.rangeDelta, Float.valueOf(0.1f)));
    }
}
