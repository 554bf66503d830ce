/*
 * Adapts font retrieval results to one Callback. A retrieved typeface is forwarded as is, while a
 * failure forwards the fallback typeface given to the constructor instead. Once cancel has been
 * called, neither path reaches the callback, so a caller can abandon a pending request.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FontRequestCallback extends FontCallback {
    @NonNull
    public final Typeface fallbackTypeface;
    @NonNull
    public final Callback callback;
    /**
     * Set only by cancel and never cleared, so cancellation is permanent for this object.
     */
    public boolean cancelled;

    public FontRequestCallback(@NonNull final Callback callback, @Nullable final Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callbackIfActive(fallbackTypeface);
    }

    @Override
    public void onFontRetrieved(@NonNull final Typeface tf, boolean alreadyCalled) {
        callbackIfActive(tf);
    }

    public final void callbackIfActive(@Nullable final Typeface tf) {
        if (!cancelled) {
            callback.onFontLoaded(tf);
        }
    }

    /** Will make this object to be ignored and callback will not be called. */
    public void cancel() {
        cancelled = true;
    }

    /** Callback for font loading request. */
    public interface Callback {

        void onFontLoaded(@Nullable Typeface typeface);
    }
}
