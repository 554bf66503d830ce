package unnamed;

/**
 * What FlexNormView shows: Progress draws the days of a running flex-norm window from the saved
 * start day; Activation previews the window that switching it on or off gives.
 */
public enum FlexNormMode {
    Progress,
    /**
     * FlexNormScreen sets this before its first updateViews call.
     */
    Activation
}
