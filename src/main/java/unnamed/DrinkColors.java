/*
 * Holds a fixed table of color integers, built once when the class is first loaded by parsing hex
 * strings with Color.parseColor. Callers index into the shared array directly, and nothing here
 * picks or cycles colors.
 */
package unnamed;

import android.graphics.Color;

public class DrinkColors {
    /**
     * The array has 35 entries, indices 0 through 34, grouped as the inline labels show, and each
     * six-digit string parses to an opaque ARGB int. The reference is final but the elements are
     * writable, so a write from any caller changes what every other reader sees. Parsing runs in
     * the static initializer, so a malformed string would make class loading fail.
     */
    public static  final  int[] palette = {
                Color.parseColor("#FFDEAB"),
            Color.parseColor("#A97C50"),
            Color.parseColor("#8B5E3C"),
            Color.parseColor("#9E8872"),
            Color.parseColor("#D1B39D"),

            /* organic orange colors */
            Color.parseColor("#D48E4A"),
            Color.parseColor("#C45906"),
            Color.parseColor("#D64A1E"),
            Color.parseColor("#693106"),
            Color.parseColor("#A82413"),

                /* red colors */
            Color.parseColor("#E83131"),
            Color.parseColor("#FF4545"),
            Color.parseColor("#FF651A"),
            Color.parseColor("#FF8A00"),

            /* orange colors */
            Color.parseColor("#FF8F58"),
            Color.parseColor("#FFAB91"),

            /* yellow colors */
            Color.parseColor("#DBAB00"),
            Color.parseColor("#FFC400"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#C6FF00"),

        /* green colors */
        Color.parseColor("#64DD17"),
            Color.parseColor("#B6E36D"),
            Color.parseColor("#CFEB7F"),
            Color.parseColor("#A7BF54"),
            Color.parseColor("#437325"),

            /* organic green colors */
            Color.parseColor("#616E2F"),
            Color.parseColor("#4A965B"),

            /* blue colors */
            Color.parseColor("#64B5F6"),
            Color.parseColor("#3949AB"),

            /* purple colors */
            Color.parseColor("#D9B6DF"),
            Color.parseColor("#FF8C98"),
            Color.parseColor("#F48FB1"),
            Color.parseColor("#AB47BC"),

            /* pink colors */
            Color.parseColor("#F50057"),
            Color.parseColor("#AD1457")
    };

}
