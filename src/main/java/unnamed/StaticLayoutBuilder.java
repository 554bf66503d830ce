/*
 * Fluent builder that collects text, paint, width and layout options, then creates an Android
 * StaticLayout. The constructor's defaults cover the whole text, with normal alignment, unlimited
 * lines, no extra spacing and padding included. Each setter changes one field and returns the
 * builder for chaining. build handles single-line ellipsizing and right-to-left alignment itself,
 * then passes the settings to StaticLayout.Builder.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class StaticLayoutBuilder {
    /**
     * Default hyphenation frequency; it is applied only to layouts that allow more than one line.
     */
    public static final int DEFAULT_HYPHENATION;
    public Layout.Alignment alignment;
    public TextUtils.TruncateAt ellipsize;
    /**
     * Exclusive end index into text. It starts at the full length and is clamped in build to the
     * text actually laid out.
     */
    public int end;
    public int hyphenationFrequency;
    public boolean includePad;
    public boolean isRtl;
    public float lineSpacingAdd;
    public float lineSpacingMultiplier;
    public int maxLines;
    public final TextPaint paint;
    /**
     * Start index into text; no shown setter changes it, so it stays 0.
     */
    public int start;
    public CharSequence text;
    public final int width;

    static {
        DEFAULT_HYPHENATION = 1;
    }

    public StaticLayoutBuilder(CharSequence source, TextPaint paint, int width) {
        this.text = source;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        // The source must be non-null, because its length is read to cover the whole text by
        // default.
        this.end = this.text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingAdd = 0.0f;
        this.lineSpacingMultiplier = 1.0f;
        this.hyphenationFrequency = DEFAULT_HYPHENATION;
        this.includePad = true;
        this.ellipsize = null;
    }

    public static StaticLayoutBuilder obtain(CharSequence source, TextPaint paint, int width) {
        return new StaticLayoutBuilder(source, paint, width);
    }

    public StaticLayout build() {
        CharSequence charSequence;
        if (this.text == null) {
            this.text = "";
        }
        // A negative width is treated as 0.
        int availableWidth = Math.max(0, this.width);
        // For a single line, the text is first shortened to fit the width, with the cut placed
        // according to ellipsize.
        if (this.maxLines == 1) {
            charSequence = TextUtils.ellipsize(this.text, this.paint, (float) availableWidth, this.ellipsize);
        } else {
            charSequence = this.text;
        }
        // Clamps end to the text actually laid out. If a 20-character text is ellipsized to 12
        // characters, end becomes 12, so the Builder does not index past the text.
        this.end = Math.min(charSequence.length(), this.end);
        // A single right-to-left line is aligned to the opposite edge. This overwrites the stored
        // alignment, so the change stays for later builds.
        if (this.isRtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, this.start, this.end, this.paint, availableWidth);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (this.ellipsize != null) {
            builder.setEllipsize(this.ellipsize);
        }
        builder.setMaxLines(this.maxLines);
        // Spacing is set only when it differs from the defaults of 0 added and a 1.0 multiplier.
        if (!(this.lineSpacingAdd == 0.0f && this.lineSpacingMultiplier == 1.0f)) {
            builder.setLineSpacing(this.lineSpacingAdd, this.lineSpacingMultiplier);
        }
        // Hyphenation only matters when text can wrap, so it is skipped when the limit is one line
        // or fewer.
        if (this.maxLines > 1) {
            builder.setHyphenationFrequency(this.hyphenationFrequency);
        }
        return builder.build();
    }

    public StaticLayoutBuilder setRtl(boolean mIsRtl) {
        this.isRtl = mIsRtl;
        return this;
    }

    public StaticLayoutBuilder setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public StaticLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public StaticLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    public StaticLayoutBuilder setLineSpacing(float lineSpacingAdd, float lineSpacingMultiplier) {
        this.lineSpacingAdd = lineSpacingAdd;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public StaticLayoutBuilder setHyphenationFrequency(int hyphenationFrequency) {
        this.hyphenationFrequency = hyphenationFrequency;
        return this;
    }

    public StaticLayoutBuilder setIncludePad(boolean mIncludePad) {
        this.includePad = mIncludePad;
        return this;
    }

    public static class LayoutException extends Exception {
    }
}
