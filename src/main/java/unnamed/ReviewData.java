/*
 * An immutable value of four ints and one flag, with field-by-field equality and hashing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReviewData implements ReviewItem {
    public final int image;
    public final int title;
    public final int userName;
    public final int text;
    public final boolean isSpec;

    public ReviewData(int image, int title, int userName, int text, boolean isSpec) {
        this.image = image;
        this.title = title;
        this.userName = userName;
        this.text = text;
        this.isSpec = isSpec;
    }

    /**
     * Each mask bit replaces one argument with its default: 1 image, 2 title, 4 userName, 8 text,
     * 16 isSpec. Example: mask 5 zeroes image and userName and keeps the rest; the marker is never
     * read.
     */
    public ReviewData(int image, int title, int userName, int text, boolean isSpec, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : image, (mask & 2) != 0 ? 0 : title, (mask & 4) != 0 ? 0 : userName, (mask & 8) != 0 ? 0 : text, (mask & 16) != 0 ? false : isSpec);
    }

    public ReviewData() {
        // Mask 31 sets all five bits, so every field takes its default of 0 or false.
        this(0, 0, 0, 0, false, 31, null);
    }

    public final int getImage() {
        return this.image;
    }

    public final int getText() {
        return this.text;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getUserName() {
        return this.userName;
    }

    public final boolean isSpec() {
        return this.isSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewData)) return false;
        ReviewData that = (ReviewData) other;
        return image == that.image &&
            title == that.title &&
            userName == that.userName &&
            text == that.text &&
            isSpec == that.isSpec;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31 and counts the flag as 1 or
        // 0. Example: all zeros with isSpec true gives 1.
        int res = Integer.hashCode(image);
        res = 31 * res + Integer.hashCode(title);
        res = 31 * res + Integer.hashCode(userName);
        res = 31 * res + Integer.hashCode(text);
        res = 31 * res + (isSpec ? 1 : 0);
        return res;
    }

    @Override
    public String toString() {
        return "ReviewLargeData(image=" + image + ", title=" + title + ", userName=" + userName + ", text=" + text + ", isSpec=" + isSpec + ")";
    }
}
