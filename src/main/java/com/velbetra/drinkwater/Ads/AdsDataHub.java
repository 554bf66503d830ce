/*
 * Runnable that also accepts integer key and value pairs through setValue.
 */
package com.velbetra.drinkwater.Ads;

public interface AdsDataHub extends Runnable {
    void setValue(int key, int value);
}
