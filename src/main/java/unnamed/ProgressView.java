package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The Main tab's track under the progress bar, which the ads manager reports to; it goes away
 * when the ads manager is destroyed.
 */
public final class ProgressView implements AdsCallbacks {
    public final Activity activity;
    public final View track;

    public ProgressView(Activity activity, View track, boolean visible) {
        this.activity = activity;
        this.track = track;
        // Set on the caller's thread, so construct it on the UI thread.
        track.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyed() {
        // May be called off the UI thread; runOnUiThread keeps the view change on it.
        activity.runOnUiThread(() -> track.setVisibility(View.GONE));
    }
}
