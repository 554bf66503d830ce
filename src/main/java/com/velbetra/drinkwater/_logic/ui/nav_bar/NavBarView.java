package com.velbetra.drinkwater._logic.ui.nav_bar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.R;

import unnamed.NavBarBinding;
import unnamed.NavBarListener;
import unnamed.NavBarTab;
import androidx.core.content.ContextCompat;

/**
 * Bottom nav bar whose center button toggles between Main and Showcase, while the other buttons
 * each select a single tab.
 */
public class NavBarView extends LinearLayout {
    public NavBarBinding binding;
    public NavBarTab tab;
    public NavBarListener listener;
    public boolean mainSelected;
    public boolean showcaseSelected;

    public float translationDistance;
    public float inactiveAlpha = 0.4f;
    public float activeScale = 0.7f;

    public int colorSelectedItem, colorUnselectedItem;
    public int colorSelectedBackground, colorUnselectedBackground;
    public ValueAnimator backgroundAnimator;
    public ValueAnimator iconAnimator;

    public NavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NavBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mainSelected = true;
        showcaseSelected = false;
        tab = NavBarTab.Main;
        colorSelectedItem = 0;
        colorUnselectedItem = 0;
        colorSelectedBackground = 0;
        colorUnselectedBackground = 0;
        translationDistance = 0;

        init(context, attrs);
    }


    public final void init(Context context, AttributeSet attrs) {
        colorSelectedItem =   ContextCompat.getColor(getContext(), R.color.nav_bar_center_item_selected);
        colorUnselectedItem = ContextCompat.getColor(getContext(), R.color.nav_bar_center_item_unselected);

        colorSelectedBackground =   ContextCompat.getColor(getContext(), R.color.nav_bar_center_bg_selected);
        colorUnselectedBackground = ContextCompat.getColor(getContext(), R.color.nav_bar_center_bg_unselected);

        // This is 16dp in pixels, so a density of 3.0 gives 48px; the Main and Showcase icons move
        // this far apart in opposite directions.
        translationDistance = context.getResources().getDisplayMetrics().density * 16;

        binding.tabSelector.setOnClickListener(this::onFirstTabClick);
        binding.mascotTab.setOnClickListener(this::onMascotClick);
        binding.statsTab.setOnClickListener(this::onStatisticsClick);
        binding.settingsTab.setOnClickListener(this::onSettingsClick);
        binding.notificationsTab.setOnClickListener(this::onNotificationsClick);

        // Passing true forces every icon, translation and color animation to run once, even though
        // tab already equals the stored Main selection.
        updateTabs(true);
    }

    private void onFirstTabClick(View view) {
        if (mainSelected) {
            //main or showcase are selected, so by clicking same button it should set reverse of current variable as value
            setTab(showcaseSelected ? NavBarTab.Main : NavBarTab.Showcase);
        } else {
            //main or showcase are not selected, so clicking it returns to the last selected of them
            setTab(showcaseSelected ? NavBarTab.Showcase : NavBarTab.Main);
        }

        //we don't set mainSelected and showcaseSelected values here, it will be done in updateTabs(boolean)
    }

    private void onMascotClick(View view) {
        setTab(NavBarTab.Mascot);
    }
    private void onStatisticsClick(View view) {
        setTab(NavBarTab.Statistics);
    }
    private void onSettingsClick(View view) {
        setTab(NavBarTab.Settings);
    }
    private void onNotificationsClick(View view) {
        setTab(NavBarTab.Notifications);
    }

    /**
     * Recomputes all button states from tab. mainSelected and showcaseSelected hold the previous
     * state, so each block compares against them before overwriting them.
     */
    public final void updateTabs(boolean initial) {

        //other tabs
        this.binding.mascotTab.setActive(this.tab == NavBarTab.Mascot);
        this.binding.statsTab.setActive(this.tab == NavBarTab.Statistics);
        this.binding.settingsTab.setActive(this.tab == NavBarTab.Settings);
        this.binding.notificationsTab.setActive(this.tab == NavBarTab.Notifications);

        //center button tabs (main and showcase)
        boolean main = this.tab == NavBarTab.Main || this.tab == NavBarTab.Showcase;
        // Leaving another tab does not touch showcaseSelected, so it still records which center
        // tab was last used.
        if (main || initial) {
            boolean showcase = this.tab == NavBarTab.Showcase;

            //when showcase value has been changed or we are only setting up the nav bar's initial state we are updating its opacity and scale
            //the icon of the unselected one of main/showcase is dimmed and scaled down
            if (showcase != showcaseSelected || initial) {
                binding.drinksIcon.animate().alpha(showcase ? inactiveAlpha : 1f);
                binding.drinksIcon.animate().scaleX(showcase ? activeScale : 1f);
                binding.drinksIcon.animate().scaleY(showcase ? activeScale : 1f);

                binding.showcaseIcon.animate().alpha(!showcase ? inactiveAlpha : 1f);
                binding.showcaseIcon.animate().scaleX(!showcase ? activeScale : 1f);
                binding.showcaseIcon.animate().scaleY(!showcase ? activeScale : 1f);
            }

            // This is set after the comparison above and before the block below, which reads
            // showcaseSelected as the current center choice.
            showcaseSelected = showcase;
        }

        // The background and icon colors only animate when focus moves onto or off the center
        // button, not when switching between Main and Showcase.
        if (main != mainSelected || initial) {
            mainSelected = main;

            //showcase is the last selected of the two: spread the icons apart when the center tab is active, otherwise hide the main icon
            if (showcaseSelected) {
                binding.drinksIcon.animate().translationX(main ? -translationDistance : 0);
                binding.drinksIcon.animate().alpha(main ? inactiveAlpha : 0f);

                binding.showcaseIcon.animate().alpha(main ? 1f : inactiveAlpha);
                binding.showcaseIcon.animate().translationX(main ? translationDistance : 0);
            }

            //main is the last selected of the two: spread the icons apart when the center tab is active, otherwise hide the showcase icon
            if (!showcaseSelected) {
                binding.showcaseIcon.animate().translationX(main ? translationDistance : 0);
                binding.showcaseIcon.animate().alpha(main ? inactiveAlpha : 0f);

                binding.drinksIcon.animate().alpha(!main ? inactiveAlpha : 1f);
                binding.drinksIcon.animate().translationX(main ? -translationDistance : 0);
            }

            // Cancelling first keeps an older animator from writing colors after the new one
            // starts.
            if (this.backgroundAnimator != null) {
                this.backgroundAnimator.cancel();
            }

            if (this.iconAnimator != null) {
                this.iconAnimator.cancel();
            }

            //changing background color animation between selected and unselected colors
            backgroundAnimator = main ?
                    ValueAnimator.ofArgb(colorUnselectedBackground, colorSelectedBackground) :
                    ValueAnimator.ofArgb(colorSelectedBackground, colorUnselectedBackground);

            iconAnimator = main ?
                    ValueAnimator.ofArgb(colorUnselectedItem, colorSelectedItem) :
                    ValueAnimator.ofArgb(colorSelectedItem, colorUnselectedItem);

            backgroundAnimator.setDuration(200);
            iconAnimator.setDuration(200);

            backgroundAnimator.addUpdateListener(this::applyBackgroundColor);

            iconAnimator.addUpdateListener(this::applyIconColor);

            // A thread without a Looper cannot run ValueAnimator, so the start is posted to the
            // view's message queue.
            if (Looper.myLooper() == null) {
                binding.mascotTab.post(this::startAnimators);
            } else {
                backgroundAnimator.start();
                iconAnimator.start();
            }
        }
    }


    private void startAnimators() {
        backgroundAnimator.start();
        iconAnimator.start();
    }

    private void applyBackgroundColor(ValueAnimator animator) {
        binding.tabSelector.setBackgroundColor((int) animator.getAnimatedValue());
    }

    private void applyIconColor(ValueAnimator animator) {
        binding.drinksIcon.setColorFilter( ((int) animator.getAnimatedValue()), PorterDuff.Mode.SRC_IN);
        binding.showcaseIcon.setColorFilter( ((int) animator.getAnimatedValue()), PorterDuff.Mode.SRC_IN);
    }


    public final void refreshTabs() {
        updateTabs(false);
    }

    /**
     * Selecting the current tab again does nothing and does not notify the listener.
     */
    public void setTab(NavBarTab navBarTab) {
        if (this.tab == navBarTab) return;
        this.tab = navBarTab;
        refreshTabs();
        if (listener != null) {
            listener.onEvent(navBarTab);
        }
    }

    public void setListener(NavBarListener navBarListener) {
        this.listener = navBarListener;
    }
}
