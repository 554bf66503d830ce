/*
 * Animates a change of intake value one unit per 15 ms frame, moving either the shown level or the
 * daily goal toward its target alongside it; which one moves is chosen each frame by comparing the
 * previous and current goal. Each frame is stored in the IUIDataHub with setData and updateNow and
 * then posted to the shared handler. After the loop the exact end values are posted, and last the
 * ads task gets the end level and goal and is posted as well.
 */
package com.velbetra.drinkwater.UI;

import android.os.Handler;

import com.velbetra.drinkwater.Ads.AdsDataHub;

import java.util.concurrent.TimeUnit;

public class AnimationProgress implements Runnable {

    public static Handler handler = new Handler();
    private IUIDataHub updateProgress;
    private AdsDataHub showAdsTask;
    private int m_startValue;
    private int m_endValue;

    private int m_startLevel;
    private int m_endLevel;

    private int m_currentGoal;
    private int m_previousDailyGoal;

    /**
     * Pause per unit step: animating from 500 to 750 takes 250 steps, so at least 3.75 s of
     * sleeping.
     */
    private int TIME_OF_SLEEP = 15;

    public AnimationProgress(int startValue, int endValue, int startLevel, int endLevel, int previousDailyGoal, int currentGoal, IUIDataHub updateProgress, AdsDataHub showAdsTask) {
        m_startValue = startValue;
        m_endValue = endValue;
        m_endLevel = endLevel;
        m_previousDailyGoal = previousDailyGoal;
        m_currentGoal = currentGoal;

        // initStartLevel reads the goals and values, so it runs after they are assigned.
        m_startLevel = initStartLevel(startLevel);

        this.updateProgress = updateProgress;
        this.showAdsTask = showAdsTask;
    }

    //Picks the level the animation starts from.
    private int initStartLevel(int startLevel) {
        if (m_currentGoal != m_previousDailyGoal) {
            //the goal is animated instead, so the level stays at its end value
            startLevel = m_endLevel;
        } else {
            if (m_startValue > m_endValue) {
                startLevel = (int) ((m_currentGoal / 100f) * (m_startValue));
            }
        }
        return startLevel;
    }

    /**
     * Remaining level distance over remaining value steps, recomputed every frame from the current
     * m_startValue and m_startLevel; e.g. level 20 to 30 with value 740 to 750 gives 1.0 per step.
     * A zero span becomes 1 so the division stays finite once the value reaches its end.
     */
    private float getLevelWeight() {
        int m_maxValue = m_endValue - m_startValue;
        if (m_maxValue == 0) {
            m_maxValue += 1;
        }
        return (m_endLevel - m_startLevel) / ((float) m_maxValue);
    }

    private float getGoalWeight() {
        int m_maxValue = m_endValue - m_startValue;
        if (m_maxValue == 0) {
            m_maxValue += 1;
        }
        return (m_currentGoal - m_previousDailyGoal) / ((float) m_maxValue);
    }

    private void waiting() {
        try {
            TimeUnit.MILLISECONDS.sleep(TIME_OF_SLEEP);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        if (m_startValue < m_endValue) {
            // The value is incremented before each frame, so the last frame shows m_endValue + 1;
            // the final setData below resets it.
            while (m_startValue <= m_endValue) {
                m_startValue += 1;
                waiting();

                if (m_previousDailyGoal > m_currentGoal) {
                    m_previousDailyGoal += getGoalWeight();
                    updateProgress.setData(m_startValue, m_endLevel, m_previousDailyGoal);
                } else {
                    if (m_startLevel < m_endLevel) {
                        m_startLevel += getLevelWeight();
                        updateProgress.setData(m_startValue, m_startLevel, m_currentGoal);
                    }
                }
                updateProgress.updateNow();
                handler.post(updateProgress);
            }
        } else {
            // Counting down likewise ends one below m_endValue; equal start and end values land
            // here and produce exactly one such frame.
            while (m_startValue >= m_endValue) {
                m_startValue -= 1;
                waiting();

                if (m_previousDailyGoal < m_currentGoal) {
                    m_previousDailyGoal -= getGoalWeight();
                    updateProgress.setData(m_startValue, m_endLevel, m_previousDailyGoal);
                } else {
                    if (m_startLevel > m_endLevel) {
                        m_startLevel -= getLevelWeight();
                        updateProgress.setData(m_startValue, m_startLevel, m_currentGoal);
                    }
                }

                updateProgress.updateNow();
                handler.post(updateProgress);
            }
        }

        //final values, since the stepwise float-to-int casts may not land exactly on them
        updateProgress.setData(m_endValue, m_endLevel, m_currentGoal);
        updateProgress.updateNow();
        handler.post(updateProgress);

        showAdsTask.setValue(m_endLevel, m_currentGoal);
        handler.post(showAdsTask);
    }
}
