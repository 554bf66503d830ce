package com.velbetra.drinkwater.Components.UI;

import com.velbetra.drinkwater.R;

import unnamed.Calculator;
import unnamed.DrinkProgress;

/**
 * The mood the reminder's icon shows for today's progress: asleep outside the drinking period,
 * else from terrible to happy as the day's share of the goal grows.
 */
public final class EmotionImageView {
    /**
     * The sleep icon wins outside the awake period, whatever the progress.
     */
    public static int getEmotionIcon(Calculator calculator, DrinkProgress progress) {
        if (!calculator.isAwake()) {
            return R.drawable.ic_notif_emotion_sleep;
        }
        float fraction = progress.getProgressFraction(progress.getAmount());
        // The bounds rise in order, so each branch starts where the one before ends: a fraction of
        // 0.6 shows normal, and 1.2 or more shows happy.
        if (fraction < 0.1f) {
            return R.drawable.ic_notif_emotion_terrible;
        } else if (fraction < 0.5f) {
            return R.drawable.ic_notif_emotion_bad;
        } else if (fraction < 0.8f) {
            return R.drawable.ic_notif_emotion_normal;
        } else if (fraction < 1.2f) {
            return R.drawable.ic_notif_emotion_good;
        }
        return R.drawable.ic_notif_emotion_happy;
    }
}
