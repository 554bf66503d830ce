/*
 * Opens the drink constructor over the started tab screen and fills it in: it sets the name text,
 * clicks the fourth colour and the second capacity item, drags the hydration thumb left by a
 * quarter of the bar's background width, and presses OK. It then finds the stored custom drink by
 * name among DrinkDatabase's drinks, checks each chosen field, and checks that the Showcase lists
 * it. drag feeds raw MotionEvents to one view because the slider is moved by touch, not by a
 * click.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.DrinkConstructor.DrinkConstructorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGraph;
import unnamed.CapacityType;
import unnamed.Drink;
import unnamed.DrinkDatabase;
import unnamed.DrinkType;
import unnamed.MainFragment;

/**
 * Job 6: an own drink made in the drink constructor (name, colour, vessel, hydration) is stored in
 * the drinks store and shows in the Showcase's list.
 */
@RunWith(RobolectricTestRunner.class)
public class Job06DrinkConstructorTest {
    @Test
    public void anOwnDrinkIsStoredAndListed() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        // Opens the constructor for the UNKNOWN_OR_CONSTRUCTOR id; settle lets the fragment change
        // run so that the fragment can be found.
        app.activity.showDrinkConstructor(DrinkType.UNKNOWN_OR_CONSTRUCTOR.getId());
        app.settle();
        DrinkConstructorFragment constructor = (DrinkConstructorFragment) app.shownFragment(DrinkConstructorFragment.class);
        assertNotNull(constructor);

        ((TextView) app.activity.findViewById(R.id.name)).setText("Lemonade");
        // Index 3 of colorViews is the fourth colour, and the stored colorIndex is expected to be
        // the same 3.
        app.click(constructor.colorList.colorViews.get(3));
        // Index 1 of items is expected to become CapacityType.values()[1] in the stored recipe.
        app.click(constructor.capacityList.items.get(1));
        // A negative dx moves left; with a 400 px background the drag covers -100 px.
        drag(constructor.hydrationBar.thumb, -constructor.hydrationBar.background.getWidth() / 4f);
        app.settle();
        int hydration = constructor.hydrationBar.getValue();
        // The value goes into the message so that a failing run shows where the bar settled.
        assertTrue("hydration " + hydration, hydration < 80);
        // The hydro_value label must be the hidration_degree string formatted with the same value
        // that the bar reports.
        assertEquals(app.activity.getString(R.string.hidration_degree, hydration),
                ((TextView) app.activity.findViewById(R.id.hydro_value)).getText().toString());

        app.click(app.activity.findViewById(R.id.button_ok));
        assertNotNull(app.shownFragment(MainFragment.class));

        Drink.DrinkRecipe lemonade = null;
        // Scans every drink, casting only the custom ones to DrinkRecipe; if several are named
        // Lemonade, the last one met is kept.
        for (Drink drink : DrinkDatabase.getInstance().getDrinks().values()) {
            if (drink.isCustom() && "Lemonade".equals(((Drink.DrinkRecipe) drink).getName())) lemonade = (Drink.DrinkRecipe) drink;
        }
        assertNotNull(lemonade);
        assertEquals(3, lemonade.getColorIndex());
        assertEquals(CapacityType.values()[1], lemonade.getCapacityType());
        assertEquals(hydration, lemonade.getHydro());

        // The tab_selector button opens the Showcase, whose list must now include the new name.
        app.click(app.activity.findViewById(R.id.tab_selector));
        assertTrue(app.texts().contains("Lemonade"));
    }

    /** A finger on the view moved by dx pixels. */
    private static void drag(View view, float dx) {
        // Every event shares this down time, which ties the events into one gesture.
        long time = SystemClock.uptimeMillis();
        // The finger starts at the view's horizontal centre, taken from getX; y stays 0
        // throughout.
        float x = view.getX() + view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 0, 0));
        // Four moves, 10 ms apart, each a further quarter of dx: for dx = -100 they reach x-25,
        // x-50, x-75 and x-100.
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 4, 0, 0));
        }
        // The finger lifts 50 ms after it went down, at the full offset.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x + dx, 0, 0));
    }
}
