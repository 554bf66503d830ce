package com.velbetra.drinkwater;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Drives the program as a user does in the job tests: MainTabActivity launched by Robolectric on
 * the manifest's Application, the app's clock and background work run until the screen settles,
 * and clicks on the views that show a given text.
 */
public final class AppDriver {
    public final ActivityController<MainTabActivity> controller;
    public final MainTabActivity activity;

    private AppDriver(ActivityController<MainTabActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    public static AppDriver start() {
        // setup() takes the activity through create, start and resume. The settle that follows
        // lets the start-up work finish before any test looks at the screen.
        AppDriver driver = new AppDriver(Robolectric.buildActivity(MainTabActivity.class).setup());
        driver.settle();
        return driver;
    }

    /**
     * Runs the main looper on the app's clock until the program's background executors are idle
     * and the screen stays the same for two seconds.
     */
    public AppDriver settle() {
        settle(activity);
        return this;
    }

    /** Settles the given screen the same way; the start command uses it for the launcher. */
    public static void settle(Activity activity) {
        String last = null;
        int same = 0;
        // Each round advances the app's clock by 100 ms. The loop gives up after 300 rounds (30 s)
        // and stops early after 20 quiet rounds in a row (2 s).
        for (int i = 0; i < 300 && same < 20; i++) {
            // The non-short-circuit & probes both executors every round, so a busy IO executor
            // does not skip the probe of the background one.
            boolean idle = drained(App.getIoExecutor()) & drained(App.getBackgroundExecutor());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            String now = screen(activity);
            // A busy executor or any change in the screen text starts the count of quiet rounds
            // again.
            same = idle && now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    /** True when a task queued now runs within 50 ms: the single-thread executor had nothing left. */
    private static boolean drained(Executor executor) {
        // If the executor is busy, the probe task stays queued and counts down later, which does
        // no harm.
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(done::countDown);
        try {
            return done.await(50, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the shown view whose text is the given one, then lets the screen settle. */
    public AppDriver click(String text) {
        return click(require(activity, text));
    }

    /**
     * Taps the view as a finger does: scrolled into sight first, refused when no part of it shows
     * on screen (no width or height there), then the clickable view that holds it is clicked.
     */
    public AppDriver click(View view) {
        // The true flag scrolls at once rather than animated, so the visibility check below sees
        // the final position.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.getGlobalVisibleRect(new Rect())) throw new AssertionError("No part of " + view + " shows on screen");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return settle();
    }

    /**
     * Swipes each pager that holds the view with that text, the outer one first, until the page
     * that holds it is the one shown, as a user pages to it.
     */
    public AppDriver swipeTo(String text) {
        View view = require(activity, text);
        List<View> pages = new ArrayList<>();
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            // Inserting at 0 while walking up puts the outermost pager's page first, so outer
            // pagers are turned before inner ones.
            if (child.getParent() instanceof ViewPager) pages.add(0, child);
        }
        for (View page : pages) {
            ViewPager pager = (ViewPager) page.getParent();
            // The page is shown when its left edge equals the pager's scroll. If no item brings it
            // there, the loop ends after the last item without an error.
            for (int item = 0; page.getLeft() != pager.getScrollX() && item < pager.getAdapter().getCount(); item++) {
                // Without smooth scrolling, getScrollX is final by the next check.
                pager.setCurrentItem(item, false);
                settle();
            }
        }
        return this;
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Returns the first visible fragment of that type in the manager's order, or null when none is
     * visible.
     */
    public Fragment shownFragment(Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return fragment;
        }
        return null;
    }

    /**
     * Activity name, visible fragments and visible texts. settle compares these to tell when the
     * screen stops changing, and the error messages print them.
     */
    public static String screen(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) text.append(' ').append(fragment.getClass().getSimpleName());
            }
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return text.append(' ').append(texts).toString();
    }

    /** The shown view with that text on the screen; an error that names what it shows when none does. */
    private static View require(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("No view shows \"" + text + "\" on " + screen(screen));
        return view;
    }

    /** The shown view with that text, one on screen first: a pager keeps its next page laid out beside it. */
    private static View find(View root, String text) {
        View found = find(root, text, true);
        // A pager keeps its neighbour page laid out, so a match inside the visible window is
        // preferred. Any shown match is the fallback.
        return found != null ? found : find(root, text, false);
    }

    private static View find(View view, String text, boolean onScreen) {
        // isShown is false when this view or any ancestor is hidden, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return null;
        // The match is exact: contentEquals compares every character, with no trimming or case
        // folding.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && (!onScreen || view.getGlobalVisibleRect(new Rect()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Texts come depth-first in tree order, and the tests rely on that order, for example a value
     * just before or after its label. Empty texts are left out.
     */
    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Opens the activity the program asked to start last, as Android does: MainTabActivity is
     * paused, the new screen created and shown, then MainTabActivity stopped beneath it.
     */
    public ActivityController<? extends Activity> openStarted() {
        // Robolectric takes the intent off the queue of started activities, so each started
        // activity is opened once.
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("Nothing was started from " + screen(activity));
        // The order is pause, then create the new screen, then stop, as Android runs a screen
        // replacing another.
        controller.pause();
        ActivityController<? extends Activity> started;
        try {
            started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        controller.stop();
        settle();
        return started;
    }

    /** The started screen has finished: it is destroyed and MainTabActivity comes back to the front. */
    public AppDriver returnFrom(ActivityController<? extends Activity> started) {
        // The started screen must already have called finish.
        if (!started.get().isFinishing()) throw new AssertionError("Still open: " + screen(started.get()));
        started.pause().stop().destroy();
        // restart() runs onRestart and onStart before resume() runs onResume.
        controller.restart().resume();
        return settle();
    }

    /** Clicks the shown view with that text on another screen of the program, then settles. */
    public AppDriver clickOn(Activity screen, String text) {
        return click(require(screen, text));
    }

    /** Chooses the button or list item with that text in the dialog shown last, then settles. */
    public AppDriver chooseInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as no dialog.
        View view = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("No dialog shows \"" + text + "\"");
        View item = view;
        while (item.getParent() instanceof View && !(item.getParent() instanceof android.widget.AdapterView)) item = (View) item.getParent();
        if (item.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        return settle();
    }
}
