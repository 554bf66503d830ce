/*
 * A checkbox that can tint its button from theme colors. Construction reads an explicit button
 * tint and the use-theme-colors flag from attributes. On attach, the flag applies the theme tint
 * unless a tint is already set. The theme tint list is built once and cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ThemedCheckBox extends CompatCheckBox {

  public static final int DEF_STYLE_RES = Styles.checkBox;

  /**
   * A ColorStateList picks the first row whose states all match, and a negative id means that
   * state must be absent. Row i pairs with color i built below.
   */
  public static final int[][] COLOR_STATES = new int[][] {
      { android.R.attr.state_enabled, android.R.attr.state_checked },
      { android.R.attr.state_enabled, -android.R.attr.state_checked },
      { -android.R.attr.state_enabled, android.R.attr.state_checked },
      { -android.R.attr.state_enabled, -android.R.attr.state_checked }
  };

  public ColorStateList themeTintList;
  public boolean useMaterialThemeColors;

  public ThemedCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, ThemeAttrs.checkboxStyle);
  }

  public ThemedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    // The overlay wraps the context before super runs, and attributes are read from getContext(),
    // the wrapped context, so the overlay's values apply.
    super(ThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);

    Context context2 = getContext();

    TypedArray a =
        ThemedAttributes.obtain(
            context2,
            attrs,
            TextInputAttrs.checkBox,
            defStyleAttr,
            DEF_STYLE_RES);

    // A tint is set only when the attribute is present.
    if (a.hasValue(TextInputAttrs.checkBoxButtonTint)) {
      ButtonTints.set(
          this, ContextUtils.getColorStateList(context2, a, TextInputAttrs.checkBoxButtonTint));
    }

    useMaterialThemeColors = a.getBoolean(TextInputAttrs.checkBoxUseThemeColors, false);
    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // An existing tint, such as one set from the buttonTint attribute, takes priority over the
    // theme colors.
    if (useMaterialThemeColors && ButtonTints.get(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      ButtonTints.set(this, getMaterialThemeColorsTintList());
    } else {
      // Turning the flag off clears the tint to null; it does not restore an earlier tint.
      ButtonTints.set(this, null);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use only, so later theme changes do not rebuild the cached list.
    if (themeTintList == null) {
      int colorControlActivated = ThemeColors.resolve(this, ThemeAttrs.colorControlActivated);
      int colorOnSurface = ThemeColors.resolve(this, ThemeAttrs.colorOnSurface);

      int colorSurface = ThemeColors.resolve(this, ThemeAttrs.colorSurface);

      int[] checkboxColorStateList = new int[COLOR_STATES.length];
      // Uses ThemeColors.layer with the surface color, a foreground color and a factor: 1 for
      // enabled and checked, 0.54 for enabled and unchecked, 0.38 for both disabled rows.
      checkboxColorStateList[0] = ThemeColors.layer(colorSurface, colorControlActivated, 1f);
      checkboxColorStateList[1] = ThemeColors.layer(colorSurface, colorOnSurface, 0.54f);
      checkboxColorStateList[2] = ThemeColors.layer(colorSurface, colorOnSurface, 0.38f);
      checkboxColorStateList[3] = ThemeColors.layer(colorSurface, colorOnSurface, 0.38f);
      themeTintList = new ColorStateList(COLOR_STATES, checkboxColorStateList);
    }
    return themeTintList;
  }
}
