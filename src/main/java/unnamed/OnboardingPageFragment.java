/*
 * Shows one onboarding page from three resource ids stored in its arguments by
 * OnboardingPages.create, and passes the button's tap on to goNext.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An informational onboarding page made by OnboardingPages: picture, title and text from its
 * arguments; its button moves on.
 */
public final class OnboardingPageFragment extends BaseFragment {
    /**
     * Argument keys; each maps to an int resource id.
     */
    public static final String TITLE = "title";
    public static final String SUBTITLE = "subtitle";
    public static final String IMAGE = "image";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OnboardingPageBinding binding = OnboardingPageBinding.inflate(inflater, container, false);
        // requireArguments throws when no arguments were set, so pages must be built through
        // OnboardingPages.create.
        Bundle arguments = requireArguments();
        binding.titleText.setText(arguments.getInt(TITLE));
        binding.subtitleText.setText(arguments.getInt(SUBTITLE));
        binding.image.setImageResource(arguments.getInt(IMAGE));
        binding.nextButton.setOnClickListener(view -> goNext());
        return binding.getRoot();
    }
}
