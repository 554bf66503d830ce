/*
 * Builds Typefaces with the platform Font and FontFamily builders, from three sources: a parsed
 * list of resource font entries, font files opened through a ContentResolver, or a single resource
 * font. The two multi-font paths gather every font that loads into one FontFamily and skip any
 * that throw IOException. They then call findClosestFont to choose the style nearest the requested
 * bold and italic bits, and build the Typeface with that style. Any other exception, or finding no
 * usable font, yields null rather than propagating.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class TypefaceApi29 extends TypefaceFactoryBase {
    /**
     * Lower means closer: each full 100 of weight difference adds 1, and a slant mismatch adds 2.
     * Example: a request for 700 italic against a 400 upright font gives 300/100 + 2 = 5. Integer
     * division drops remainders, so 450 against 400 scores 0.
     */
    public static int styleDistance(FontStyle f1, FontStyle f2) {
        return Math.abs(f1.getWeight() - f2.getWeight()) / 100 +
                (f1.getSlant() == f2.getSlant() ? 0 : 2);
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontResourceParser.FontFamilyFilesEntry fontInfo,
                                       Resources resources, int i) {
        FontFamily fontFamily = null;
        try {
            FontResourceParser.FontFileEntry[] entries = fontInfo.getEntries();
            FontFamily.Builder builder = null;
            // The first font will be added with the FontFamily.Builder constructor to specify the
            // initial font properties, such as weight.
            for (FontResourceParser.FontFileEntry entry : entries) {
                try {
                    Font font = new Font.Builder(resources, entry.getResourceId())
                            .setWeight(entry.getWeight())
                            .setSlant(entry.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.getTtcIndex())
                            .setFontVariationSettings(entry.getVariationSettings())
                            .build();
                    // Entries whose build threw are skipped, so the seed is the first entry that
                    // loaded, not necessarily entries[0].
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) { /* ignore */ }
            }

            // Reached when entries is empty or every entry threw IOException, because a
            // FontFamily.Builder cannot exist without a first font.
            if (builder == null) {
                return null;
            }
            fontFamily = builder.build();
            // The int argument is read as Typeface style bits, which findClosestFont maps to a
            // weight and a slant.
            FontStyle bestFontStyle = findClosestFont(fontFamily, i).getStyle();

            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(bestFontStyle).build();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public Typeface createFromFontFamilyFiles(Context context, CancellationSignal cancellationSignal,
                                              FontProviderContract.ProviderFont[] families, int i) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // The first font will be added with the FontFamily.Builder constructor to specify the
            // initial font properties, such as weight.
            FontFamily.Builder builder = null;
            for (FontProviderContract.ProviderFont family: families) {
                try {
                    try (ParcelFileDescriptor pfd =
                                 resolver.openFileDescriptor(family.getUri(), "r", cancellationSignal)) {
                        // A null descriptor skips that entry. try-with-resources closes each
                        // opened descriptor once its Font is built or the build throws.
                        if (pfd == null) {
                            continue;
                        }
                        Font font = new Font.Builder(pfd)
                                .setWeight(family.getWeight())
                                .setSlant(family.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                        : FontStyle.FONT_SLANT_UPRIGHT)
                                .setTtcIndex(family.getTtcIndex())
                                .build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    }
                } catch (IOException e) {
                    // Ignore.
                }
            }

            if (builder == null) {
                return null;  // No font found.
            }
            FontFamily fontFamily = builder.build();
            FontStyle bestFontStyle = findClosestFont(fontFamily, i).getStyle();

            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(bestFontStyle).build();
        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Only the resource id i is used; str and i2 are not read. The family holds that one font, and
     * the Typeface takes that font's own style.
     */
    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int i, String str, int i2) {
        try {
            Font font = new Font.Builder(resources, i).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * A linear scan keeps the first font with the strictly lowest styleDistance, so ties go to the
     * earlier font. Example: BOLD|ITALIC requests weight 700 italic, and a family of 400 upright
     * and 700 italic scores 5 then 0, picking the second. Font 0 is the starting default, so a
     * one-font family returns that font.
     */
    public final Font findClosestFont(FontFamily fontFamily, int i) {
        FontStyle request = new FontStyle((i & Typeface.BOLD) != 0
                ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (i & Typeface.ITALIC) != 0
                        ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        int targetScore = Integer.MAX_VALUE;
        Font targetFont = fontFamily.getFont(0);
        for (int j = 0; j < fontFamily.getSize(); ++j) {
            Font candidate = fontFamily.getFont(j);
            FontStyle fontStyle = candidate.getStyle();
            int score = styleDistance(request, fontStyle);
            if (score < targetScore) {
                targetScore = score;
                targetFont = candidate;
            }
        }
        return targetFont;
    }

    /**
     * Always throws; on this class, style matching is done by findClosestFont.
     */
    @Override
    public FontProviderContract.ProviderFont matchFontFromFamilies(FontProviderContract.ProviderFont[] families,
                                                                   int weight) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
