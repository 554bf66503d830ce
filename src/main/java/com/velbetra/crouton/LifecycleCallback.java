/*
 * Declares two no-argument void callbacks, one for being displayed and one for being removed.
 */
package com.velbetra.crouton;

public interface LifecycleCallback {

    public void onDisplayed();

    public void onRemoved();
}
