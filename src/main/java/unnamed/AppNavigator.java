package unnamed;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velbetra.drinkwater.R;

/**
 * The tab screen's navigator: the main tab, its pager and the Statistics tab take it for the
 * animation that brings their content back.
 */
public final class AppNavigator implements TouchHelper, HistoryListener {
    public final Activity activity;

    public AppNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Animation getAnimation() {
        // Loads a new Animation on each call, so two callers never share one animation's state.
        return AnimationUtils.loadAnimation(activity, R.anim.fade_in);
    }
}
