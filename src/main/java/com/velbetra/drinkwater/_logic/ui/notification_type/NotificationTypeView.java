/*
 * Hosts a two-page pager whose two overlay views cross-fade as the user swipes, and can flip
 * between the pages on a timer. startAutoScroll runs a one-second timer on a background thread
 * that counts remainingTime down and, at zero, posts the page change to the main handler. A touch
 * on the pager resets the countdown and sets userTouched, which makes the timer task return at
 * once while it stays true. setListener passes the listener on to the adapter that init creates.
 */
package com.velbetra.drinkwater._logic.ui.notification_type;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetra.drinkwater._logic.App;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.NotificationTypeAdapter;
import unnamed.NotificationTypeBinding;
import unnamed.NotificationTypeListener;

public class NotificationTypeView extends ConstraintLayout {

    public int remainingTime = 5000;
    public Timer timer;
    public NotificationTypeBinding binding;
    public NotificationTypeAdapter adapter;
    public boolean userTouched = false;

    public NotificationTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void init(Context context, AttributeSet attrs) {
        binding = NotificationTypeBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new NotificationTypeAdapter(binding.pager);
        binding.pager.setAdapter(adapter);

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The two alphas always sum to 1: while swiping from page 0 with offset 0.25, the
                // second view gets 0.25 and the first 0.75; at position 1 the formulas swap.
                float imageAlpha = position == 1 ? (1f - positionOffset) * 1f : positionOffset * 1f;
                float imageAlphaReverse = position == 1 ? positionOffset * 1f : (1f - positionOffset) * 1f;

                binding.secondPageView.setAlpha(imageAlpha);
                binding.firstPageView.setAlpha(imageAlphaReverse);
            }
        });
        // A ViewPager2's first child is its internal RecyclerView, so touches on either page reach
        // this listener; returning false lets the pager still handle the swipe.
        binding.pager.getChildAt(0).setOnTouchListener(this::onUserTouch);
    }

    private boolean onUserTouch(View view, MotionEvent event) {
        userTouched = true;
        this.remainingTime = 5000;
        return false;
    }

    public void setListener(NotificationTypeListener listener) {
        adapter.setListener(listener);
    }

    public void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void startAutoScroll() {
        stopAutoScroll();
        this.timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (userTouched) return;
                // Each tick takes 1000 ms off the 5000 ms budget, and the first tick runs at once
                // because the delay is 0, so the page flips on the fifth tick, about four seconds
                // after start.
                remainingTime -= 1000;
                if (remainingTime > 0) return;
                remainingTime = 5000;
                int nextItem = binding.pager.getCurrentItem() == 1 ? 0 : 1;
                // The timer runs on its own thread, so only the pager change is posted to the main
                // handler, with the target page computed here.
                App.getMainHandler().post(() -> scrollTo(nextItem));
            }

            private void scrollTo(int item) {
                binding.pager.setCurrentItem(item, true);
            }
        },  0, 1000);
    }

}
