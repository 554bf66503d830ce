/*
 * Shows mascots in a ViewPager2 pager and answers the adapter's callbacks about each mascot's
 * status, selection, reward info and sort key, all read from the shared MascotManager singleton.
 * When a non-premium user requests a mascot, a rewarded ad is loaded and shown once loaded. On
 * completion the ad is logged, the mascot's ad progress is advanced and its next ad is scheduled.
 * A locked mascot opens the subscription screen instead. The binding survives view recreation
 * until onDestroyView clears it, and onResume refreshes the pages and the received count.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;
import com.velbetra.drinkwater._logic.App;

import java.util.Arrays;
import java.util.List;

public class MascotFragment extends Fragment implements MascotPagerCallback {

    @Nullable
    public MascotsFragmentBinding binding;
    /**
     * Status, the current selection and the ad schedule all live in this singleton, not in the
     * fragment.
     */
    public final MascotManager viewModel = MascotManager.getInstance();
    public MascotPagerAdapter adapter;
    /**
     * Created in onCreateView only for non-premium users, so it stays null for premium ones.
     */
    public RewardedAdManager rewardedVideo;

    public List<Mascot> mascotOrder = Arrays.asList(
            Mascot.GHOST,
            Mascot.PORING_GREEN,
            Mascot.AVOCADO,
            Mascot.BALLOON);

    /**
     * Pager index to restore, set by selectMascot from the current mascot's place in
     * Mascot.Companion.getAll().
     */
    public int currentPosition = 0;

    /**
     * Runs as the rewarded ad's completion callback. The adapter is null once the view is
     * destroyed, so the item refresh is skipped then; the mascot's ordinal serves as the adapter
     * position.
     */
    private void unlockMascot(Mascot mascot) {
        ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider().logAdAction("completed", "rewarded_video", 0);
        viewModel.incrementAdProgress(mascot);
        viewModel.scheduleNextAd(mascot);

        if (adapter != null) {
            adapter.notifyItemChanged(mascot.ordinal());
        }
    }

    /**
     * Reached only through the load callback, which is registered only when rewardedVideo exists.
     * Nothing happens if the ad is not loaded, and the host must be a MainTabActivity or the cast
     * fails.
     */
    private void showRewardedAd(Runnable function) {
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showRewardedAd(((MainTabActivity)getActivity()), function);
        }
    }

    public final void showSubscription() {
        AchievementRules.UserLevel userLevel = AchievementRules.UserLevel.MASCOT;
        AchievementReward reward = ServiceLocator.INSTANCE.get(AchievementRepository.class).getRules()
                .getReward(AchievementRules.TriggerType.FUNCTIONAL_BLOCKED, userLevel);
        SubscriptionActivity.start(App.getAppContext(), reward, AchievementRules.TriggerType.FUNCTIONAL_BLOCKED, userLevel);
    }

    /**
     * Every Mascot value counts toward the total, and only those with AVAILABLE status count as
     * received. For example, four values with one available fill the string with 1 and 4. Needs a
     * live binding.
     */
    public final void updateReceivedCount() {
        int totalCount = 0;
        int receivedCount = 0;

        for (Mascot mascot : Mascot.values()) {
            totalCount++;
            if (viewModel.getMascotStatus(mascot) == MascotStatus.AVAILABLE) {
                receivedCount++;
            }
        }

        binding.receivedCountText.setText(getString(R.string.onboarding_new_mascots_received, "" + receivedCount,  "" + totalCount));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if (!ServiceLocator.INSTANCE.get(PurchaseRepository.class).getPurchaseState().isPremium()) {
            rewardedVideo = new RewardedAdManager(getActivity());
        }

        // An existing binding is reused: its root is removed from the container before it is
        // returned again.
        if (binding != null) {
            if (container != null) {
                container.removeView(binding.getRoot());
            }
            return binding.getRoot();
        }

        binding = MascotsFragmentBinding.inflate(inflater, container, false);
        adapter = new MascotPagerAdapter(this, binding.viewPager);
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
                        Mascot mascot = Mascot.values()[position];
                        mascotOrder.contains(mascot);

                        if (Mascot.values().length - 1 > position) {
                            Mascot nextMascot = Mascot.values()[position + 1];
                            mascotOrder.contains(nextMascot);
                        }
                    }
                }
        );

        // Sets currentPosition from the stored current mascot, so the pager opens on it without
        // animation.
        selectMascot(viewModel.getCurrentMascot());

        // restore position
        binding.viewPager.setCurrentItem(currentPosition, false);
        binding.pageIndicator.attachTo(binding.viewPager);

        Achievement currentAchievement = AppGraph.INSTANCE.getAchievements().getCurrentDayInfo();
        binding.achievementTitle.setText(currentAchievement.getInfo().getTitle());

        binding.helpButton.setOnClickListener(this::onHelpClicked);
        binding.helpButton.setOnTouchListener(MascotFragment::onTouchFeedback);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets unlockMascot, onMascotUnlocked and onResume see that no view exists.
        this.binding = null;
        this.adapter = null;
    }

    @Override
    public void onMascotLocked(Mascot mascot) {
        showSubscription();
    }

    @Override
    public void onMascotUnlocked(Mascot mascot) {
        // Stores the choice as current and redraws every page, because the previously selected
        // page changes too.
        viewModel.setCurrentMascot(mascot);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMascotRequested(Mascot mascot) {
        // Premium users get nothing here. For others, the ad is loaded, create shows it, and show
        // then runs unlockMascot. If rewardedVideo is null, the request is only logged.
        if (!ServiceLocator.INSTANCE.get(PurchaseRepository.class).getPurchaseState().isPremium()) {
            Runnable show = () -> {
                unlockMascot(mascot);
            };
            Runnable create = () -> {
                showRewardedAd(show);
            };
            if (rewardedVideo != null) {
                rewardedVideo.loadAd(this.getActivity(), true, create);
            }

            ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider().logMascotRewardedVideo(mascot.name());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes all pages and the received count on each resume, but only while a view exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateReceivedCount();
        }
    }

    @Override
    public RewardInfo getMascotInfo(Mascot mascot) {
        return viewModel.getRewardInfo(mascot);
    }

    @Override
    public MascotStatus getMascotStatus(Mascot mascot) {
        return viewModel.getMascotStatus(mascot);
    }

    @Override
    public boolean isMascotSelected(Mascot mascot) {
        return viewModel.getCurrentMascot() == mascot;
    }

    @Override
    public long getMascotSortKey(Mascot mascot) {
        return viewModel.getNextAdTime(mascot);
    }

    /**
     * Leaves currentPosition unchanged when the mascot is not found in the list.
     */
    public void selectMascot(Mascot mascot) {
        for (int i = 0; i < Mascot.Companion.getAll().size(); ++i) {
            if (mascot == Mascot.Companion.getAll().get(i)) {
                currentPosition = i;
                break;
            }
        }
    }

    private void onHelpClicked(View view) {
        NotificationHelper.openAchievementsMap(getActivity(), -1);
    }

    /**
     * Returns false so the touch is not consumed and the click listener still fires.
     */
    public static boolean onTouchFeedback(View view, MotionEvent event) {
        TouchFeedback.apply(view, event);
        return false;
    }
}
