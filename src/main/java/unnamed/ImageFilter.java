/*
 * Filter contract: build, list steps, report enabled, derive states from colors, mask or strength.
 */
package unnamed;

public interface ImageFilter {
  TransformationState build();

  TransformationState[] getSteps();

  boolean isEnabled();

  TransformationState withColors(int[] colors);

  TransformationState withMask(Mask mask);

  TransformationState withStrength(float amount);
}
