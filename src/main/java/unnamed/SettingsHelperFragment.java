/*
 * Inflates the settings-helper card and wires its two buttons. Both make the main tab fragment
 * show its content again; the open button then switches the nav bar to the Settings tab.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

/**
 * Main-screen card that points to the Settings tab; both buttons close it back to the content.
 */
public final class SettingsHelperFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_settings_helper, container, false);
        view.findViewById(R.id.open_button).setOnClickListener(v -> {
            // The activity is looked up at click time, not when the view is created. The hosting
            // activity must be a MainTabActivity, or the cast throws.
            MainTabActivity activity = (MainTabActivity) requireActivity();
            activity.getMainTabFragment().showContentAsync(activity);
            activity.navBar.setTab(NavBarTab.Settings);
        });
        view.findViewById(R.id.close_button).setOnClickListener(v -> {
            MainTabActivity activity = (MainTabActivity) requireActivity();
            activity.getMainTabFragment().showContentAsync(activity);
        });
        return view;
    }
}
