/*
 * Builds and shows a bottom-anchored, non-cancelable dialog for one streak level and compares it
 * with the user's current progress. The constructor first resolves the level, its achievement data
 * and the user's progress, and derives isReached. It then binds views from the layout and calls
 * updateContent and updateNextRewardText, which read those fields, before wiring the clicks and
 * showing the dialog. Both clickable views share one listener that always dismisses the dialog;
 * the go-to button also opens the achievements map first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;
import com.velbetra.drinkwater._logic.App;

public class AchievementDialog  {

    public ImageView achievementImage;
    public TextView titleText;
    public View rewardsContainer;

    public TextView descText;
    public boolean isCompletedView;
    public Button actionButton;
    public StreakLevel currentLevel;
    public boolean isReached;

    public StreakLevel level;
    public View giftReward;
    public View saleReward;
    public View assistantReward;
    public ImageView assistantImage;
    public TextView saleText;
    public TextView timeToAchievementsText;
    public View goToAchievementsButton;

    public Achievement achievement;
    public Achievement userProgress;

    /**
     * The field assignments must come before the view setup, because updateContent and
     * updateNextRewardText read level, achievement, userProgress, currentLevel and isReached.
     */
    public AchievementDialog(Context context, int level, boolean isCompletedView) {
        this.isCompletedView = isCompletedView;

        this.level = StreakLevel.Companion.fromInt(level);
        achievement = AppGraph.instance.achievements().buildDayInfo(level);
        userProgress = AppGraph.instance.achievements().getCurrentDayInfo();
        currentLevel = userProgress.getLevel();
        // A level counts as reached only if the user is beyond DAY_0 and their level's declaration
        // position in StreakLevel is at or past the shown one. For example, current ordinal 4
        // against shown ordinal 2 is reached, while DAY_0 is never reached.
        isReached = currentLevel != StreakLevel.DAY_0 && currentLevel.ordinal() >= this.level.ordinal();

        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, back presses and outside taps do not close the dialog; only the
        // two click targets dismiss it, through onDialogClick.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.achievement_dialog);
        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        achievementImage = (ImageView) dialog.findViewById(R.id.achievement_image);
        titleText = (TextView) dialog.findViewById(R.id.title);
        descText = (TextView) dialog.findViewById(R.id.desc);
        rewardsContainer = dialog.findViewById(R.id.rewards);
        assistantReward = dialog.findViewById(R.id.reward_assistant);
        giftReward = dialog.findViewById(R.id.reward_gift);

        saleReward = dialog.findViewById(R.id.reward_sale);
        assistantImage = (ImageView) dialog.findViewById(R.id.reward_assistant_image);
        saleText = (TextView) dialog.findViewById(R.id.reward_sale_text);
        timeToAchievementsText = (TextView) dialog.findViewById(R.id.time_to_achievements);
        goToAchievementsButton = dialog.findViewById(R.id.go_to_achievements);
        actionButton = dialog.findViewById(R.id.button);

        // These calls run after every findViewById above, since both methods write to those views.
        updateContent(context);
        updateNextRewardText(context);
        // When not in completed view, levels 7, 21 and 365 get the get_title label and every other
        // level gets achievments_perfectly.
        boolean isPremiumActionButton = this.level == StreakLevel.DAY_365 || this.level == StreakLevel.DAY_21
                || this.level == StreakLevel.DAY_7;
        View.OnClickListener clickListener = v -> onDialogClick(context, dialog, v);
        // In completed view the go-to button is hidden, which leaves the action button as the only
        // way to close the dialog.
        goToAchievementsButton.setVisibility(this.isCompletedView ? View.GONE : View.VISIBLE);
        goToAchievementsButton.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
        if (!this.isCompletedView) {
            actionButton.setText(isPremiumActionButton
                    ? R.string.get_title
                    : R.string.achievments_perfectly);
        } else {
            actionButton.setText(android.R.string.ok);
        }
        dialog.show();
    }

    /**
     * Any view other than the action button, which here is the go-to button, opens the
     * achievements map with -1 first; every click then dismisses the dialog.
     */
    public static void onDialogClick(Context context, Dialog dialog, View view) {
        if (view.getId() != R.id.button) {
            NotificationHelper.openAchievementsMap(context, -1);
        }
        dialog.dismiss();
    }

    /**
     * Maps DAY_1, DAY_7, DAY_21 and DAY_365 to fixed integer resource values; null and every other
     * level fall back to the transparent color.
     */
    public final int getIconResId(StreakLevel revard) {
        if (revard == null) {
            return android.R.color.transparent;
        }

        switch (revard) {
            case DAY_1:
                return 2131234250;
            case DAY_7:
                return 2131234251;
            case DAY_21:
                return 2131234248;
            case DAY_365:
                return 2131234249;
            default:
                return android.R.color.transparent;
        }
    }

    /**
     * The view argument is ignored. The reward is looked up with a fixed EVENT trigger and
     * EXPERIENCED level, and the subscription screen is started from the application context.
     */
    public static void openSubscription(View v) {
        AchievementRules rules = ServiceLocator.instance.get(AchievementRepository.class).getRules();
        AchievementRules.TriggerType triggerType = AchievementRules.TriggerType.EVENT;
        AchievementRules.UserLevel level = AchievementRules.UserLevel.EXPERIENCED;
        AchievementReward reward = rules.getReward(triggerType, level);
        SubscriptionActivity.start(App.getAppContext(), reward, triggerType, level);

    }

    /**
     * All reward views are reset to GONE first, so each branch below only turns on what applies.
     */
    public final void updateContent(Context context) {
        rewardsContainer.setVisibility(View.GONE);
        giftReward.setVisibility(View.GONE);
        assistantReward.setVisibility(View.GONE);
        saleReward.setVisibility(View.GONE);

        // The sale reward appears only when the ad state is inactive and the achievement has a
        // discount; its text shows only once the level is reached.
        if (!ServiceLocator.instance.get(AppComponent.class).getAdState().isActive() && achievement.hasDiscount()) {
            saleReward.setVisibility(View.VISIBLE);
            saleText.setVisibility(isReached ? View.VISIBLE : View.GONE);
            saleText.setText(R.string.subs_new_discount_achievments);
        }
        // For levels with an assistant, a reached level shows the assistant with its icon and an
        // unreached one shows the gift instead.
        if (achievement.getLevel().hasAssistant()) {
            if (isReached) {
                giftReward.setVisibility(View.GONE);
                assistantReward.setVisibility(View.VISIBLE);
                assistantImage.setImageResource(getIconResId(achievement.getLevel()));
            } else {
                giftReward.setVisibility(View.VISIBLE);
                assistantReward.setVisibility(View.GONE);
            }
        }
        // The container shows when either the sale branch or the assistant branch above applied.
        // Because && binds tighter than ||, this reads as (no active ads and a discount) or an
        // assistant.
        if (
                !ServiceLocator.instance.get(AppComponent.class).getAdState().isActive() && achievement.hasDiscount() ||
                        achievement.getLevel().hasAssistant()
        ) {
            rewardsContainer.setVisibility(View.VISIBLE);
            // Tapping opens the subscription screen only for a discounted achievement whose day
            // count equals the user's current level's and whose progress time is nonzero.
            if (achievement.hasDiscount() && achievement.getLevel().getDays() ==
                    userProgress.getLevel().getDays() && userProgress.getTime() != 0) {
                rewardsContainer.setOnClickListener(AchievementDialog::openSubscription);
            }
        }

        // The title stays hidden until the level is reached, and each image below uses its hidden
        // variant until then.
        titleText.setVisibility(isReached ? View.VISIBLE : View.GONE);
        switch (level) {
            case DAY_1:
                achievementImage.setImageResource(isReached ? R.drawable.pic_1_day :
                        R.drawable.pic_1_day_hidden);
                titleText.setText(R.string.days_in_the_row_1);
                descText.setText(R.string.days_in_the_row_1_subtitle);
                break;
            case DAY_3:
                achievementImage.setImageResource(isReached ? R.drawable.pic_3_day :
                        R.drawable.pic_3_day_hidden);
                titleText.setText(R.string.days_in_the_row_3);
                descText.setText(R.string.days_in_the_row_3_subtitle);
                break;
            case DAY_5:
                achievementImage.setImageResource(isReached ? R.drawable.pic_5_day :
                        R.drawable.pic_5_day_hidden);
                titleText.setText(R.string.days_in_the_row_5);
                descText.setText(R.string.days_in_the_row_5_subtitle);
                break;
            case DAY_7:
                achievementImage.setImageResource(isReached ? R.drawable.pic_7_day :
                        R.drawable.pic_7_day_hidden);
                titleText.setText(R.string.days_in_the_row_7);
                descText.setText(R.string.days_in_the_row_7_subtitle);
                break;
            case DAY_10:
                achievementImage.setImageResource(isReached ? R.drawable.pic_10_day :
                        R.drawable.pic_10_day_hidden);
                titleText.setText(R.string.days_in_the_row_10);
                descText.setText(R.string.days_in_the_row_10_subtitle);
                break;
            case DAY_14:
                achievementImage.setImageResource(isReached ? R.drawable.pic_14_day :
                        R.drawable.pic_14_day_hidden);
                titleText.setText(R.string.days_in_the_row_14);
                descText.setText(R.string.days_in_the_row_14_subtitle);
                break;
            case DAY_21:
                achievementImage.setImageResource(isReached ? R.drawable.pic_21_day :
                        R.drawable.pic_21_day_hidden);
                titleText.setText(R.string.days_in_the_row_21);
                descText.setText(R.string.days_in_the_row_21_subtitle);
                break;
            case DAY_30:
                achievementImage.setImageResource(isReached ? R.drawable.pic_30_day :
                        R.drawable.pic_30_day_hidden);
                titleText.setText(R.string.days_in_the_row_30);
                descText.setText(R.string.days_in_the_row_30_subtitle);
                break;
            case DAY_100:
                achievementImage.setImageResource(isReached ? R.drawable.pic_100_day :
                        R.drawable.pic_100_day_hidden);
                titleText.setText(R.string.days_in_the_row_100);
                descText.setText(R.string.days_in_the_row_100_subtitle);
                break;
            case DAY_365:
                achievementImage.setImageResource(isReached ? R.drawable.pic_365_day :
                        R.drawable.pic_365_day_hidden);
                titleText.setText(R.string.days_in_the_row_365);
                descText.setText(R.string.days_in_the_row_365_subtitle);
                break;
            // Levels without a case, such as DAY_0, leave the image and texts as the layout set
            // them.
            default:
                break;
        }

    }

    /**
     * Users at DAY_365 see you_are_leader on the 365 dialog and no countdown text on any other.
     */
    public final void updateNextRewardText(Context context) {
        if (currentLevel == StreakLevel.DAY_365 ) {
            if (level != StreakLevel.DAY_365) {
                timeToAchievementsText.setVisibility(View.GONE);
            } else {
                timeToAchievementsText.setText(R.string.you_are_leader);
            }
            return;
        }
        // In completed view, reached levels hide the text. Otherwise the text shows the days left
        // to this level; for example, level days 10 and dayCount 7 give 3.
        if (isCompletedView) {
            if(currentLevel.ordinal() >= level.ordinal()){
                timeToAchievementsText.setVisibility(View.GONE);
                return;
            } else {
                int nextRewardInDays = this.level.getDays() - userProgress.getDayCount();
                timeToAchievementsText.setText(context.getString(R.string.next_reward_in_days_2, nextRewardInDays));
                return;
            }
        }
        // Otherwise the text counts down to the level declared right after the shown one. If that
        // next level has 14 days and dayCount is 10, the text gets 4.
        int nextRewardInDays = StreakLevel.values()[level.ordinal() + 1].getDays() - userProgress.getDayCount();
        timeToAchievementsText.setText(context.getString(R.string.next_reward_in_days, nextRewardInDays));
    }

    /**
     * Level 0 shows nothing; for any other level, the new dialog shows itself from its constructor
     * and the instance is not kept.
     */
    public static void show(Context context, int level, boolean isCompletedView) {
        if (level == 0) {
            return;
        }
        new AchievementDialog(context, level, isCompletedView);
    }
}
