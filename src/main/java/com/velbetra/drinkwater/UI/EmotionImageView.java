/*
 * Shows a mascot face picked from one of three eight-image sets, based on today's progress,
 * whether the app is awake, and other settings. A long press opens a dialog for choosing the set.
 * setupInitialSettings must run before updateEmotion, because it fills emotionSets, which
 * updateEmotion indexes. Each set lists its images in one fixed order: sleep, fat, terrible, bad,
 * sport, normal, good, happy. updateEmotion picks a position in that order, and the chosen set
 * decides which artwork is shown.
 */
package com.velbetra.drinkwater.UI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.R;

import unnamed.AppSettings;
import unnamed.DayRecord;
import unnamed.EmotionChooser;
import unnamed.EmotionChooserConfirmListener;

public final class EmotionImageView extends ImageView {

    private EmotionChooser chooser;
    /**
     * This holds one array per selectable set, in the order droplet, orange cat, grey cat. It
     * stays null until setupInitialSettings runs.
     */
    private int[][] emotionSets;

    public EmotionImageView(Context context) {
        super(context);
    }

    public EmotionImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Checks run top to bottom and the first match wins. For example, an awake user who is not
     * drinking, with a mood ratio of 0.6, on a normal day, gets position 5: 0.6 is not below 0.5
     * but is below 0.8. With sad faces disabled, a ratio of 0.05 skips positions 2 and 3 and also
     * lands on position 5, unless the sport check matches first.
     */
    public final void updateEmotion(final DayRecord mDayRecord, boolean isUserDrinking) {
        final float progress = mDayRecord.getGoalFraction(AppSettings.getInstance().getDailyGoal());
        final int drinksToday = mDayRecord.drinks;

        final float dailyGoalFraction = AppSettings.getInstance().getMoodRatio(progress, drinksToday);

        int imageId = 0;
        // The stored set value is used directly as an array index, so the droplet, orange cat and
        // grey cat resource integers must equal their positions 0, 1 and 2 in emotionSets.
        final int emotionSetIndex = AppSettings.getInstance().getEmotionSet(getResources().getInteger(R.integer.droplet_set));
        final int[] emotionSetArray = emotionSets[emotionSetIndex];

        if (AppSettings.getInstance().isAwake()) {
            if (isUserDrinking) {
                imageId = emotionSetArray[1];
            } else if (dailyGoalFraction < 0.1f && !AppSettings.getInstance().isSadEmotionDisabled()) {
                imageId = emotionSetArray[2];
            } else if (dailyGoalFraction < 0.5f && !AppSettings.getInstance().isSadEmotionDisabled()) {
                imageId = emotionSetArray[3];
            } else if (AppSettings.getInstance().isSportDay() && progress < 1.0f) {
                imageId = emotionSetArray[4];
            } else if (dailyGoalFraction < 0.8f) {
                imageId = emotionSetArray[5];
            } else if (dailyGoalFraction < 1.2f) {
                imageId = emotionSetArray[6];
            } else {
                imageId = emotionSetArray[7];
            }
        } else {
            imageId = emotionSetArray[0];
        }

        // The setImageResource call is bracketed by AppSettings.saveResourceState and
        // restoreResourceState, so that state is the same after the image changes as before.
        final int tempId = AppSettings.saveResourceState(getContext());
        setImageResource(imageId);
        AppSettings.restoreResourceState(getContext(), tempId); // put back the value saved before setting the image
    }

    /**
     * Position in this array is the meaning each face has in updateEmotion; the other two sets
     * must keep the same order.
     */
    private int[] getDropletSetArray() {
        return new int[]{
                R.drawable.poring_sleep,
                R.drawable.poring_fat,
                R.drawable.poring_terrible,
                R.drawable.poring_bad,
                R.drawable.poring_sport,
                R.drawable.poring_normal,
                R.drawable.poring_good,
                R.drawable.poring_happy
        };
    }

    private int[] getOrangeCatSetArray() {
        return new int[]{
                R.drawable.red_cat_sleep,
                R.drawable.red_cat_fat,
                R.drawable.red_cat_terrible,
                R.drawable.red_cat_bad,
                R.drawable.red_cat_sport,
                R.drawable.red_cat_normal,
                R.drawable.red_cat_good,
                R.drawable.red_cat_happy
        };
    }

    private int[] getGreyCatSetArray() {
        return new int[]{
                R.drawable.white_cat_sleep,
                R.drawable.white_cat_fat,
                R.drawable.white_cat_terrible,
                R.drawable.white_cat_bad,
                R.drawable.white_cat_sport,
                R.drawable.white_cat_normal,
                R.drawable.white_cat_good,
                R.drawable.white_cat_happy
        };
    }

    /**
     * This must be called before the first updateEmotion. The cast below requires the view's
     * parent to be a RelativeLayout. touch handling goes to the activity, which must therefore
     * implement OnTouchListener.
     */
    public final void setupInitialSettings(final MainActivity activity) {
        emotionSets = new int[][]{
                getDropletSetArray(),
                getOrangeCatSetArray(),
                getGreyCatSetArray()
        };

        // set margin for tablets
        final int screenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            setPadding(0,0,0,
                    0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            // A subject of 0 removes the centering rules, so the bottom and right alignment that
            // follows takes effect. The raw margins are in pixels.
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = 20;
            params.rightMargin = 55;
        }

        setOnTouchListener(activity);
        chooser = new EmotionChooser(activity);

        // Every long press builds a new dialog and writes fresh set ids and image views into the
        // chooser. The confirm listener therefore receives the views of the dialog being shown.
        // Returning true consumes the long press.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                EmotionChooser emotionChooser = EmotionImageView.this.chooser;
                AlertDialog.Builder builder = new AlertDialog.Builder(emotionChooser.activity);
                Resources resources = emotionChooser.activity.getResources();
                emotionChooser.setIds = new int[]{resources.getInteger(R.integer.droplet_set),
                        resources.getInteger(R.integer.orange_cat_set), resources.getInteger(R.integer.grey_cat_set)};
                emotionChooser.dialogView = LayoutInflater.from(emotionChooser.activity).inflate(R.layout.emotion_choose_layout, null);
                emotionChooser.setImageViews = new ImageView[]{
                        (ImageView) emotionChooser.dialogView.findViewById(R.id.left_emotion_set_image_view),
                        (ImageView) emotionChooser.dialogView.findViewById(R.id.middle_emotion_set_image_view),
                        (ImageView) emotionChooser.dialogView.findViewById(R.id.right_emotion_set_image_view)};
                EmotionChooser.loadSetImages(emotionChooser.activity, emotionChooser.setIds, emotionChooser.setImageViews);
                int[] setIds = emotionChooser.setIds;
                ImageView[] setImageViews = emotionChooser.setImageViews;
                MainActivity chooserActivity = emotionChooser.activity;
                String positiveText = resources.getString(R.string.ok_ready);
                String negativeText = resources.getString(R.string.cancel);
                builder.setPositiveButton(positiveText,
                        new EmotionChooserConfirmListener(emotionChooser, setIds, setImageViews, chooserActivity));
                builder.setNegativeButton(negativeText, null);
                builder.setCancelable(true);
                // The saved set, or the droplet set by default, is preselected each time the dialog opens.
                emotionChooser.selectSet(emotionChooser.setImageViews, emotionChooser.setIds,
                        AppSettings.getInstance().getEmotionSet(resources.getInteger(R.integer.droplet_set)));
                View dialogView = emotionChooser.dialogView;
                AlertDialog dialog = builder.create();
                dialog.setView(dialogView);
                dialog.show();
                return true;
            }
        });
    }
}
