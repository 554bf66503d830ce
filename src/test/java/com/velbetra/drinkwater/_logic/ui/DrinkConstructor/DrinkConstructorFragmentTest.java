/*
 * Checks that DrinkConstructorFragment returns a view and sets colorList from onCreateView, even
 * when the executor passed to setup starts its task late: each task runs on a fresh thread after a
 * 300 ms sleep.
 */
package com.velbetra.drinkwater._logic.ui.DrinkConstructor;

import static org.junit.Assert.assertNotNull;

import com.velbetra.drinkwater.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executor;

import unnamed.AppGraph;

@RunWith(RobolectricTestRunner.class)
public class DrinkConstructorFragmentTest {

    @Test
    public void theViewIsHandedOverEvenWhenItsBuildStartsLate() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        // An executor still busy with other work: the build starts after onCreateView is called.
        Executor busy = task -> new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // Thrown on the spawned thread, so it ends that thread without running the task
                // and does not fail the JUnit test itself.
                throw new AssertionError(e);
            }
            task.run();
        }).start();
        DrinkConstructorFragment constructor = new DrinkConstructorFragment();
        constructor.setup(busy, app.activity);
        assertNotNull(constructor.onCreateView(app.activity.getLayoutInflater(), null, null));
        // Checked right after onCreateView, while the delayed task has most likely not run, so
        // colorList must be set on the calling thread.
        assertNotNull(constructor.colorList);
    }
}
