package unnamed;

import android.content.Context;
import android.graphics.Color;

/**
 * A class for applying dynamic color theme overlays to surface colors.
 */
public class ColorScrim {

    /**
     * Math.round(0.5 + 4.4) = Math.round(4.9) = 5; the value is used as the tint's alpha out of
     * 255.
     */
    public static final int ELEVATION_SCALE = (int) Math.round(0.5 + 4 * 1.1);

    public final boolean enabled;
    public final int baseColor;
    public final int tintColor;
    public final int surfaceColor;
    public final float density;

    /**
     * Instantiates from a themed context.
     *
     * <p>This constructor looks up the relevant theme attributes to determine if the dynamic theme
     * overlays should be enabled and which colors to use.
     */
    public ColorScrim(Context context) {
        this(
                AttrResolver.resolveBoolean(context, ThemeAttrs.overlayEnabled, false),
                ThemeColors.getColor(context, ThemeAttrs.overlayColor, Color.TRANSPARENT),
                ThemeColors.getColor(context, ThemeAttrs.overlayAccentColor, Color.TRANSPARENT),
                ThemeColors.getColor(context, ThemeAttrs.colorSurface, Color.TRANSPARENT),
                context.getResources().getDisplayMetrics().density);
    }

    /**
     * Instantiates directly from its params.
     *
     * <p>This constructor is useful for manually supplying the values rather than obtaining them
     * from theme attributes.
     *
     * @param enabled Whether to use the dynamic theme overlay.
     * @param baseColor The base color the dynamic theme will use as an overlay.
     * @param tintColor The tint color the dynamic theme will use as an overlay. This will tint
     *     the base overlay. If no tint color is desired, pass {@link Color#TRANSPARENT} here and
     *     only the base overlay will be used.
     * @param surfaceColor The surface color being overlaid by the dynamic theme.
     * @param density The display's density.
     */
    public ColorScrim(
            boolean enabled, int baseColor, int tintColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.baseColor = baseColor;
        this.tintColor = tintColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only colors that match the surface color, ignoring alpha, get the overlay; all others come
     * back unchanged.
     */
    public int overlayIfSurface(int backgroundColor, float elevation) {
        return enabled && isSurfaceColor(backgroundColor)
                ? overlayColor(backgroundColor, elevation)
                : backgroundColor;
    }

    public final boolean isSurfaceColor(int color) {
        // Forcing alpha to 255 makes a translucent surface color still count as the surface.
        return ColorMath.setAlpha(color, 255) == surfaceColor;
    }

    /**
     * Applies a tint overlay to the given {@code initialColor}.
     *
     * @param initialColor the input color that will have the overlay applied.
     * @param elevation the elevation, in pixels, that is used to determine the alpha value for an
     *     overlay color.
     * @return the {@code initialColor} with the overlay applied, keeping the alpha of the initial
     *     color.
     */
    public int overlayColor(int initialColor, float elevation) {
        float alpha = getOverlayAlpha(elevation);
        int alphaMod = Color.alpha(initialColor);
        // The overlay is blended onto the opaque color; the original alpha is put back at the end.
        int colorWithOverlay = ThemeColors.layerWithAlpha(ColorMath.setAlpha(initialColor, 255), baseColor, alpha);
        // The tint is added only when the elevation produces some overlay, so an elevation of 0
        // keeps the plain base color.
        if (alpha > 0 && tintColor != Color.TRANSPARENT) {
            // If there's an alpha and tint color set, also add the tint at the same alpha.
            colorWithOverlay = ThemeColors.layer(colorWithOverlay, ColorMath.setAlpha(tintColor, ELEVATION_SCALE));
        }
        // Apply the initial alpha mod.
        return ColorMath.setAlpha(colorWithOverlay, alphaMod);
    }

    /**
     * Returns the alpha of an overlay that will be applied to the color of a surface.
     *
     * @param elevation the elevation, in pixels, that is used to determine the alpha value for an
     *     overlay color.
     */
    public float getOverlayAlpha(float elevation) {
        // A zero or negative density would break the pixel-to-dp division, so it yields no
        // overlay.
        if (density <= 0) {
            return 0f;
        }
        float dpAsAlpha = elevation / density;
        if (dpAsAlpha <= 0) {
            return 0f;
        }
        // Maps dp to alpha: 1 dp gives (4.5*ln 2 + 2)/100 ≈ 0.051, and 8 dp gives (4.5*ln 9 +
        // 2)/100 ≈ 0.119; the result is capped at 1.
        return Math.min(((4.5f * ((float) Math.log1p(dpAsAlpha)) + 2) / 100f), 1f);
    }
}
