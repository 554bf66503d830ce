/*
 * Shows the app's installed version name in the version row of the Settings tab, both when built
 * and on each later refresh; bindings of any other type are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.viewbinding.ViewBinding;

/**
 * The about section of the Settings tab: the installed version of the app.
 */
public class StaticSettingsSection implements SettingsPresenter {

    public StaticSettingsSection(ScreenTabSettingsBinding binding) {
        refresh(binding);
    }

    @Override
    public void refresh(ViewBinding viewBinding) {
        if (!(viewBinding instanceof ScreenTabSettingsBinding)) {
            return;
        }
        ScreenTabSettingsBinding binding = (ScreenTabSettingsBinding) viewBinding;
        Context context = binding.getRoot().getContext();
        try {
            binding.itemVersion.setDesc(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this package, the row shows empty text rather
            // than keeping an older value.
            binding.itemVersion.setDesc("");
        }
    }
}
