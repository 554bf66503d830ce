/*
 * Store card for one mascot: bind sets artwork and colors per mascot, then shows the controls for
 * the listener's MascotStatus. Clicks report back through MascotPagerCallback. For the ADS status,
 * the listener's sort key serves as an expiry time, and a CountDownTimer counts down to it,
 * updating the timer text; when it finishes, updateAlpha re-enables the ads button. The timer runs
 * only while the view is attached to a window. The buy, select and claim handlers do nothing until
 * bind has set a listener.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.velbetra.drinkwater.R;
import androidx.core.content.ContextCompat;

public class MascotStoreItemView extends FrameLayout {
    public Mascot item;
    public MascotPagerCallback listener;
    public MascotStoreItemBinding binding;

    /**
     * Cached answer of the listener's selection check, updated by refreshSelection. It starts as
     * true before any bind.
     */
    public boolean selected;

    /**
     * Epoch milliseconds at which the ad claim becomes available. 0 means no countdown is pending.
     */
    public long expiryTime;
    /**
     * The running countdown, or null. cancelTimer nulls it, and startTimer calls cancelTimer
     * first, so two timers never run at once.
     */
    public CountDownTimer timer;

    /**
     * Text colors loaded in bindListeners: colorInverse is used on the themed mascot backgrounds,
     * colorNormal on the default one.
     */
    public int colorNormal;
    public int colorInverse;

    public MascotStoreItemView(Context context) {
        super(context);

        binding = MascotStoreItemBinding.inflate(LayoutInflater.from(getContext()), this, true);

        selected = true;

        colorNormal = 0;
        colorInverse = 0;
        expiryTime = 0;

        bindListeners();
    }

    /**
     * Default buy-button handler, which passes the item to onMascotLocked. For the REVIEW status,
     * bind replaces it with onReviewClicked.
     */
    private void onItemClicked(View v) {
        if (listener == null) {
            return;
        }

        listener.onMascotLocked(item);
    }

    private void onSelectClicked(View v) {
        if (listener == null) {
            return;
        }

        // An already selected mascot is not reported again.
        boolean selected = listener.isMascotSelected(item);
        if (selected) {
            return;
        }

        listener.onMascotUnlocked(item);
    }

    private void onClaimClicked(View v) {
        if (listener == null) {
            return;
        }

        // The claim goes through only once the stored time has passed. While the countdown runs,
        // taps do nothing, though the button stays visible at reduced alpha.
        long expiry = listener.getMascotSortKey(item);
        long diff = expiry - System.currentTimeMillis();
        if (diff <= 0) {
            listener.onMascotRequested(item);
        }
    }

    private boolean onTouchDown(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the click listener still fires.
        TouchFeedback.apply(binding.adsButton, event);
        return false;
    }

    private void onReviewClicked(View v) {
        // The dialog runs openStore as its callback.
        ExitDialog dialog = new ExitDialog(
                binding.getRoot().getContext(),
                MascotStoreItemView::openStore
        );
        dialog.show();
    }

    public static void openStore() {
        // The rate dialog's callback counts the app as rated and makes Mascot.STAR the current
        // mascot.
        MascotManager.getInstance().adStore.setAppRated();
        MascotManager.getInstance().setCurrentMascot(Mascot.STAR);
    }

    private void updateBuyProgress(MascotPagerCallback listener, Mascot item) {
        RewardInfo info = listener.getMascotInfo(item);
        // Fills the ads progress bar from the listener's RewardInfo, with required as the maximum
        // and progress as the current value.
        binding.adsProgress.setMax(info.required);
        binding.adsProgress.setProgress(info.progress);
    }

    private void updateAdProgress(MascotPagerCallback listener, Mascot item) {
        RewardInfo info = listener.getMascotInfo(item);
        // Same as updateBuyProgress, but for the achievement progress bar.
        binding.achievementProgress.setMax(info.required);
        binding.achievementProgress.setProgress(info.progress);
    }

    private void openNotificationSettings(View v) {
        int achievementId = -1;
        NotificationHelper.openAchievementsMap(getContext(), achievementId);
    }

    /**
     * Formats the remaining milliseconds as zero-padded hours, minutes and seconds. For example,
     * 3,725,000 ms is 3725 s, which gives 1 h, 2 min, 5 s and the text 01:02:05. Hours above 99
     * print all their digits.
     */
    private void setTimeout(long remaining) {
        long time = remaining / 1000;
        int seconds = (int) (time % 60);
        // Taking time % 3600 first drops the whole hours, keeping minutes in 0 to 59.
        int minutes = (int) (time % 3600 / 60);
        int hours = (int) (time / 3600);
        StringBuilder buf = new StringBuilder();

        if (hours < 10) {
            buf.append(0);
        }
        buf.append(hours).append(":");
        if (minutes < 10) {
            buf.append(0);
        }
        buf.append(minutes).append(":");
        if (seconds < 10) {
            buf.append(0);
        }

        buf.append(seconds);

        binding.timerText.setText(buf);
    }

    public void refreshSelection() {
        if (listener == null) {
            return;
        }

        selected = listener.isMascotSelected(item);

        binding.selectButton.setActive(selected);
        // Both the button's active state and its label follow the listener's answer.
        binding.selectButton.setText(selected ? R.string.onboarding_new_selected : R.string.onboarding_new_mascots_button_1);
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void startTimer() {
        cancelTimer();

        // A zero expiry means nothing is pending, so no timer is started.
        if (expiryTime == 0) {
            return;
        }

        long diff = expiryTime - System.currentTimeMillis();
        // A time already past starts no timer. A difference of exactly 0 starts a zero-length
        // timer, whose onFinish runs at once.
        if (diff < 0) {
            return;
        }

        // The text is set immediately so it is correct before the first tick.
        setTimeout(diff);

        timer = new CountDownTimer(diff, 1000) {
            @Override
            public void onFinish() {
                // Clearing expiryTime before updateAlpha makes updateAlpha treat the button as
                // enabled and hide the timer text.
                expiryTime = 0;
                updateAlpha();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                setTimeout(millisUntilFinished);
            }
        };
        timer.start();
    }

    public final void bindListeners() {
        binding.buyButton.setOnClickListener(this::onItemClicked);
        binding.selectButton.setOnClickListener(this::onSelectClicked);
        binding.adsButton.setOnClickListener(this::onClaimClicked);
        // The touch listener only adds visual feedback; the tap itself is still handled by the
        // click listener.
        binding.adsButton.setOnTouchListener(this::onTouchDown);

        colorNormal = ContextCompat.getColor(getContext(), R.color.mascot_store_text);
        colorInverse = ContextCompat.getColor(getContext(), R.color.mascot_store_text_inverse);
    }

    public final void updateAlpha() {
        // Enabled means no time is stored or the stored time has passed. For example, an
        // expiryTime 30 s ahead gives the button alpha 0.75, the icon and text 0.4, and shows the
        // timer.
        boolean enabled = (expiryTime == 0) || (expiryTime - System.currentTimeMillis()) <= 0;
        float alpha = enabled ? 1 : 0.75f;
        float textAlpha = enabled ? 1 : 0.4f;
        binding.adsButton.setAlpha(alpha);
        binding.adsIcon.setAlpha(textAlpha);
        binding.adsText.setAlpha(textAlpha);
        binding.timerText.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restarts the countdown from the stored time, since detaching cancelled the previous
        // timer.
        startTimer();
        updateAlpha();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling stops the timer from ticking and updating views while the view is off screen.
        cancelTimer();
    }

    public void bind(Mascot item, MascotPagerCallback listener) {
        this.item = item;
        this.listener = listener;

        // Reset so that a reused view does not keep the previous mascot's countdown.
        expiryTime = 0;
        MascotStatus availability = listener.getMascotStatus(item);
        // Every optional control is hidden first. The status switch below then shows only what
        // that status needs.
        binding.infoText.setVisibility(View.INVISIBLE);
        binding.adsProgress.setVisibility(View.INVISIBLE);
        binding.achievementProgress.setVisibility(View.INVISIBLE);
        binding.selectButton.setVisibility(View.INVISIBLE);
        binding.adsButton.setVisibility(View.INVISIBLE);
        binding.timerText.setVisibility(View.INVISIBLE);
        binding.adsText.setVisibility(View.INVISIBLE);
        binding.adsIcon.setVisibility(View.INVISIBLE);
        binding.badgeImage.setVisibility(View.INVISIBLE);
        binding.buyButton.setVisibility(View.INVISIBLE);
        binding.secondaryText.setVisibility(View.INVISIBLE);

        // The four themed mascots get their own background, badge, buy-button style and inverse
        // text color. Any other mascot uses the default look.
        switch (item) {
            case GHOST:
                binding.background.setImageResource(2131234308);
                binding.badgeImage.setImageResource(2131234241);
                binding.buyButton.setBackgroundResource(R.drawable.mascot_store_item_button_buy_haloween);

                binding.nameText.setTextColor(colorInverse);
                binding.infoText.setTextColor(colorInverse);
                binding.secondaryText.setTextColor(colorInverse);
                binding.timerText.setTextColor(colorInverse);
                break;
            case ICE_CUBE:
                binding.background.setImageResource(2131234309);
                binding.badgeImage.setImageResource(2131234242);
                binding.buyButton.setBackgroundResource(R.drawable.mascot_store_item_button_buy);

                binding.nameText.setTextColor(colorInverse);
                binding.infoText.setTextColor(colorInverse);
                binding.secondaryText.setTextColor(colorInverse);
                binding.timerText.setTextColor(colorInverse);
                break;
            case PORING_GREEN:
                binding.background.setImageResource(2131234310);
                binding.badgeImage.setImageResource(2131234243);
                binding.buyButton.setBackgroundResource(R.drawable.mascot_store_item_button_buy_st_patrick);

                binding.nameText.setTextColor(colorInverse);
                binding.infoText.setTextColor(colorInverse);
                binding.secondaryText.setTextColor(colorInverse);
                binding.timerText.setTextColor(colorInverse);
                break;
            case BALLOON:
                binding.background.setImageResource(2131234307);
                binding.badgeImage.setImageResource(2131234242);
                binding.buyButton.setBackgroundResource(R.drawable.mascot_store_item_button_buy);

                binding.nameText.setTextColor(colorInverse);
                binding.infoText.setTextColor(colorInverse);
                binding.secondaryText.setTextColor(colorInverse);
                binding.timerText.setTextColor(colorInverse);
                break;
            default:
                binding.background.setImageResource(R.drawable.mascot_store_item_bg);
                binding.badgeImage.setImageResource(2131234240);
                binding.buyButton.setBackgroundResource(R.drawable.mascot_store_item_button_buy);

                binding.nameText.setTextColor(colorNormal);
                binding.infoText.setTextColor(colorNormal);
                binding.secondaryText.setTextColor(colorNormal);
                binding.timerText.setTextColor(colorNormal);
                break;
        }

        binding.nameText.setText(item.getNameRes());
        binding.mascotImage.setImageResource(item.getImageRes());

        switch (availability) {
            case AVAILABLE:
                binding.selectButton.setVisibility(View.VISIBLE);
                break;
            case ADS:
                binding.adsButton.setVisibility(View.VISIBLE);
                binding.adsText.setVisibility(View.VISIBLE);
                binding.adsIcon.setVisibility(View.VISIBLE);
                binding.adsProgress.setVisibility(View.VISIBLE);
                binding.badgeImage.setVisibility(View.VISIBLE);
                // Posted, so the bar is filled on a later pass of the UI message queue, using the
                // info read at that time.
                binding.adsProgress.post(() -> updateBuyProgress(listener, item));

                // The sort key becomes the expiry time that onClaimClicked and updateAlpha compare
                // against the current time.
                expiryTime = listener.getMascotSortKey(item);
                startTimer();
                updateAlpha();
                break;
            case ACHIEVEMENT: {
                RewardInfo data = listener.getMascotInfo(item);
                binding.badgeImage.setVisibility(View.VISIBLE);
                binding.infoText.setVisibility(View.VISIBLE);
                binding.achievementProgress.setVisibility(View.VISIBLE);
                binding.achievementProgress.post(() -> updateAdProgress(listener, item));
                binding.achievementProgress.setOnClickListener(this::openNotificationSettings);
                // The required count is passed to the format string as text.
                binding.infoText.setText(getContext().getString(R.string.onboarding_new_mascots_info_1, data.required + ""));
                break;
            }
            case REVIEW:
                binding.badgeImage.setVisibility(View.VISIBLE);
                binding.buyButton.setVisibility(View.VISIBLE);
                binding.infoText.setVisibility(View.VISIBLE);
                binding.infoText.setText(R.string.give_feedback_and_get_new_mascot);
                binding.buyButton.setText(R.string.rate_us);
                // Replaces the onItemClicked handler set in bindListeners, so the button opens the
                // rate dialog.
                binding.buyButton.setOnClickListener(this::onReviewClicked);
                break;
            case BUY:
                binding.badgeImage.setVisibility(View.VISIBLE);
                binding.buyButton.setVisibility(View.VISIBLE);
                binding.infoText.setVisibility(View.VISIBLE);
                binding.infoText.setText(R.string.onboarding_new_mascots_info_2);
                binding.buyButton.setText(R.string.sync_subscribe);
                break;
        }

        // Runs for every status, though the select button is visible only for AVAILABLE.
        refreshSelection();
    }

}
