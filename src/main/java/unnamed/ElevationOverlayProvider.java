/*
 * Tints a surface colour according to its elevation, using theme values read once in the
 * constructor. compositeOverlay applies the tint only when overlays are enabled and the given
 * colour, made opaque, equals the theme surface colour; any other colour is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

public final class ElevationOverlayProvider {
   // Alpha of the accent overlay: 2% of 255
   public static final int OVERLAY_ALPHA_SCALE = (int)Math.round(5.1000000000000005);
   public final boolean enabled;
   public final int overlayColor;
   public final int accentColor;
   public final int surfaceColor;
   public final float density;

   public ElevationOverlayProvider(Context context) {
      // Missing theme colours fall back to 0. With surfaceColor at 0, an input that is opaque
      // after setAlpha cannot match it.
      int enabledAttr = MotionTokens.elevationOverlayEnabled;
      boolean overlayEnabled = ThemeAttributes.resolveBoolean(context.getTheme(), enabledAttr, false);
      Integer color = ColorResolver.getColorOrNull(context, MotionTokens.elevationOverlayColor);
      int surface = 0;
      int overlay;
      if (color != null) {
         overlay = color;
      } else {
         overlay = 0;
      }

      color = ColorResolver.getColorOrNull(context, MotionTokens.elevationOverlayAccentColor);
      int accent;
      if (color != null) {
         accent = color;
      } else {
         accent = 0;
      }

      color = ColorResolver.getColorOrNull(context, MotionTokens.colorSurface);
      if (color != null) {
         surface = color;
      }

      float density = context.getResources().getDisplayMetrics().density;
      this.enabled = overlayEnabled;
      this.overlayColor = overlay;
      this.accentColor = accent;
      this.surfaceColor = surface;
      this.density = density;
   }

   public final int compositeOverlay(float elevation, int colorSurface) {
      int color;
      // setAlpha to 255 makes the comparison ignore the caller's alpha, so a translucent surface
      // colour still matches.
      if (this.enabled && ColorMath.setAlpha(colorSurface, 255) == this.surfaceColor) {
         float density = this.density;
         float overlayAlpha = 0.0F;
         float elevationFactor;
         if (density > 0.0F && elevation > 0.0F) {
            // Overlay strength grows logarithmically with the elevation in dp
            elevationFactor = (float)Math.log1p((double)(elevation / density)) * 4.5F + 2.0F;
            // Example: elevation 8 px at density 2 gives 4 dp, log1p(4) ≈ 1.609, so 1.609 × 4.5 +
            // 2 ≈ 9.24 and the alpha is ≈ 0.092; the cap of 1 is hit only at very large
            // elevations.
            overlayAlpha = Math.min(elevationFactor / (float)100, 1.0F);
         }

         // The caller's alpha is saved and put back at the end, so the blend is done on an opaque
         // colour.
         int alpha = Color.alpha(colorSurface);
         color = ColorMath.setAlpha(colorSurface, 255);
         color = ColorResolver.layer(color, overlayAlpha, this.overlayColor);
         // The faint accent layer is added only when some overlay was applied and an accent colour
         // exists.
         if (overlayAlpha > 0.0F && this.accentColor != 0) {
            color = ColorMath.composite(ColorMath.setAlpha(this.accentColor, OVERLAY_ALPHA_SCALE), color);
         }

         color = ColorMath.setAlpha(color, alpha);
      } else {
         color = colorSurface;
      }

      return color;
   }
}
