package unnamed;

/**
 * A review without an image, shown by the paywall's small review pager (ReviewsView).
 */
public final class Review implements ReviewItem {
    /**
     * The fields are string resource ids, not text.
     */
    public final int title;
    public final int userName;
    public final int text;

    public Review(int title, int userName, int text) {
        this.title = title;
        this.userName = userName;
        this.text = text;
    }

    @Override
    public int getImage() {
        // 0 means no image, so ReviewsAdapter hides the image view for these reviews.
        return 0;
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public int getUserName() {
        return userName;
    }

    @Override
    public int getText() {
        return text;
    }
}
