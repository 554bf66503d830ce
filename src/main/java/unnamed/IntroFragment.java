package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The first page of onboarding: a welcome and the button that starts it.
 */
public final class IntroFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false here, because the fragment manager adds the returned view to container itself.
        IntroBinding binding = IntroBinding.inflate(inflater, container, false);
        binding.startButton.setOnClickListener(view -> goNext());
        return binding.getRoot();
    }
}
