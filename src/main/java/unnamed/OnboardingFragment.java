/*
 * Hosts the onboarding flow as a ViewPager2 over a fixed array of pages that the user cannot
 * swipe, so the page changes only through onNavigate, onNext and goBack. onCreateView inflates the
 * binding, installs the adapter and logs that onboarding was shown. Every other method that
 * touches the pager reads binding, so it must run after onCreateView. Services come from lazy
 * properties that resolve through ServiceLocator-backed providers on first use. finishOnboarding
 * records completion in the user tracker, analytics, preferences, settings and store, then
 * switches the hosting screen to the main tab when it can.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.velbetra.drinkwater.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFragment extends Fragment implements OnboardingNavigator, Navigable {

    /**
     * Each Lazy runs its provider on the first getValue, so no locator lookup happens until a
     * getter below needs that object.
     */
    public final Lazy<AnalyticsLogger> tracker = LazyKt.lazy(TrackerProvider.INSTANCE);

    public final Lazy<ProgressTracker> userHolder = LazyKt.lazy(UserProvider.INSTANCE);

    public final Lazy<GeneralSettings> settings = LazyKt.lazy(DataSettingsProvider.INSTANCE);

    public final Lazy<PreferenceStore> profile = LazyKt.lazy(ProfileProvider.INSTANCE);

    public final Lazy<AppComponent> analytics = LazyKt.lazy(AppComponentProvider.INSTANCE);
    
    public final Lazy<Service> config = LazyKt.lazy(ServiceProvider.INSTANCE);

    public final Lazy<OnboardingPreferences> preferences = LazyKt.lazy(PreferencesProvider.INSTANCE);

    /**
     * At -1 this never equals a pager index, which starts at 0, so goBack's comparison against it
     * does not match while it keeps this value.
     */
    public int currentPage = -1;

    /**
     * Array order is navigation order, from index 0 to the last entry at index 12; onNext finishes
     * on index 12 and goBack refuses to leave it.
     */
    public final BaseFragment[] pages = new BaseFragment[]{
            new IntroFragment(),
            new QuestionnaireFragment(),
            OnboardingPages.INSTANCE.create(R.string.onboarding_new_screen_2_title, R.string.onboarding_new_screen_2_subtitle, R.drawable.pic_onb_drinks),
            OnboardingPages.INSTANCE.create(R.string.onboarding_new_screen_3_title, R.string.onboarding_new_screen_3_subtitle, R.drawable.pic_onb_doctor),
            OnboardingPages.INSTANCE.create(R.string.onboarding_new_screen_4_title, R.string.onboarding_new_screen_4_subtitle, R.drawable.pic_onb_dual),
            OnboardingPages.INSTANCE.create(R.string.onboarding_new_screen_5_title, R.string.onboarding_new_screen_5_subtitle, R.drawable.pic_onb_sporty),
            new ActivityFragment(),
            new UnitsFragment(),
            new DayTimeFragment(),
            new NotificationFrequencyFragment(),
            new BatteryOptimizationFragment(),
            new ConversionFragment(),
            OnboardingPages.INSTANCE.create(R.string.onboarding_new_screen_wt_free_title, R.string.onboarding_new_screen_wt_free_desc, R.drawable.pic_sub_thank_you)
    };

    /**
     * Assigned in onCreateView; each read below throws an uninitialized-property exception if it
     * is still null.
     */
    public OnboardingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        OnboardingBinding inflate = OnboardingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter(childFragmentManager, lifecycle, pages, this);
        OnboardingBinding onboardingBinding = this.binding;
        if (onboardingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding = null;
        }
        // Swiping is disabled, so the pager moves only through the setCurrentItem calls in
        // onNavigate and goBack.
        onboardingBinding.pager.setUserInputEnabled(false);
        OnboardingBinding onboardingBinding2 = this.binding;
        if (onboardingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding2 = null;
        }
        onboardingBinding2.pager.setAdapter(onboardingPagerAdapter);
        OnboardingBinding onboardingBinding3 = this.binding;
        if (onboardingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding3 = null;
        }
        // Keeps two pages on each side of the visible one created, so neighbouring pages already
        // exist when navigation moves to them.
        onboardingBinding3.pager.setOffscreenPageLimit(2);
        getTracker().logOnboardingShown();
        AnalyticsLogger tracker = getTracker();
        OnboardingBinding onboardingBinding4 = this.binding;
        if (onboardingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding4 = null;
        }
        // A freshly set adapter starts at item 0, so this reports the first page's index to the
        // tracker.
        tracker.doNothing(onboardingBinding4.pager.getCurrentItem());
        AppGraph appGraph = AppGraph.INSTANCE;
        // Stores the current time under the session's key each time the view is created, including
        // recreations.
        appGraph.getStore().putLong(appGraph.getSession().getKey(), System.currentTimeMillis());
        OnboardingBinding onboardingBinding5 = this.binding;
        if (onboardingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding5 = null;
        }
        FrameLayout root = onboardingBinding5.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every page receives every result, whichever page is currently showing.
        for (BaseFragment fragment : this.pages) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final GeneralSettings getSettings() {
        return this.settings.getValue();
    }

    public final AnalyticsLogger getTracker() {
        return this.tracker.getValue();
    }

    public final ProgressTracker getUser() {
        return this.userHolder.getValue();
    }

    public final OnboardingPreferences getPreferences() {
        return this.preferences.getValue();
    }

    /**
     * Called from the lambda that onNavigate posts; for an index outside pages, getOrNull returns
     * null and nothing is notified.
     */
    public static final void notifyPageSelected(OnboardingFragment onboardingFragment, int pageIndex) {
        Intrinsics.checkNotNullParameter(onboardingFragment, "onboardingFragment");
        BaseFragment baseFragment = ArraysKt.getOrNull(onboardingFragment.pages, pageIndex);
        if (baseFragment != null) {
            baseFragment.onPageSelected();
        }
    }

    @Override
    public void onNavigate(Step next) {
        Intrinsics.checkNotNullParameter(next, "next");
        OnboardingBinding onboardingBinding = this.binding;
        if (onboardingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding = null;
        }
        int currentItem = onboardingBinding.pager.getCurrentItem();
        boolean smoothScroll = true;
        // The target starts one past the current page. Finish ends at once. Last jumps without
        // animation to index 12. Next2Step skips one more page; e.g. from page 11 the target
        // becomes 13, past the end, so onboarding finishes instead of moving.
        int targetPage = currentItem + 1;
        if (next == Step.Finish) {
            finishOnboarding();
            return;
        }
        if (next == Step.Last) {
            targetPage = this.pages.length - 1;
            smoothScroll = false;
        }
        if (next == Step.Next2Step) {
            targetPage++;
        }
        // Running past the last index finishes onboarding rather than giving the pager an
        // out-of-range item.
        if (targetPage >= this.pages.length) {
            finishOnboarding();
            return;
        }
        OnboardingBinding onboardingBinding2 = this.binding;
        if (onboardingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding2 = null;
        }
        onboardingBinding2.pager.setCurrentItem(targetPage, smoothScroll);
        OnboardingBinding onboardingBinding3 = this.binding;
        if (onboardingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding3 = null;
        }
        int page = targetPage;
        // Runs later from the pager's message queue, after setCurrentItem has returned; page is an
        // effectively final copy that the lambda can capture.
        onboardingBinding3.pager.post(() -> notifyPageSelected(this, page));
        getTracker().doNothing(targetPage);
    }

    /**
     * Marks onboarding complete in every store, records the time of the last open, and shows the
     * Main tab.
     */
    public final void finishOnboarding() {
        getUser().setLooping(true);
        getTracker().logTutorialComplete();
        getPreferences().finish();
        getSettings().markOnboardingFinished();
        AppGraph.INSTANCE.getStore().setLastOpened(System.currentTimeMillis());
        // Outside a BaseScreenActivity no screen change happens, although completion has already
        // been recorded in every store.
        if (getActivity() instanceof BaseScreenActivity) {
            ((BaseScreenActivity) getActivity()).showMainTab();
        }
    }

    @Override
    public void onNext() {
        OnboardingBinding onboardingBinding = this.binding;
        if (onboardingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding = null;
        }
        // On the last page "next" finishes; on any other page it advances one page.
        if (onboardingBinding.pager.getCurrentItem() == ArraysKt.getLastIndex(this.pages)) {
            finishOnboarding();
        } else {
            // Step.Next matches none of onNavigate's special cases, so it moves exactly one page
            // with animation.
            onNavigate(Step.Next);
        }
    }

    public final void goBack() {
        OnboardingBinding onboardingBinding = this.binding;
        if (onboardingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding = null;
        }
        int currentItem = onboardingBinding.pager.getCurrentItem();
        // Back does nothing on the final page, so the flow cannot be re-entered once it reaches
        // index 12, or when the current item equals currentPage.
        if (currentItem == this.currentPage || currentItem == this.pages.length - 1) {
            return;
        }
        int previousPage = currentItem - 1;
        // On the first page there is no previous page, so back closes the hosting activity
        // instead; with no activity attached it does nothing.
        if (previousPage < 0) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
            return;
        }
        OnboardingBinding onboardingBinding2 = this.binding;
        if (onboardingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingBinding2 = null;
        }
        // Moves back one page with animation; unlike onNavigate, it posts no notifyPageSelected
        // for the page shown.
        onboardingBinding2.pager.setCurrentItem(previousPage, true);
    }
}
