/*
 * Self-repeating step that moves a displayed capacity to the next multiple of changeValue up or
 * down, writes it with its unit into the TextView and reposts itself on the given handler every
 * 100 ms until its callbacks are removed there. The value, step, TextView and handler must be set
 * before it first runs; an unset event counts as a decrease.
 */
package com.velbetra.drinkwater.UI;

import android.os.Handler;
import android.widget.TextView;

public class ChangingCapacityMessage implements Runnable{

    private TextView currentCapacity;
    private Handler changingCapacityHandler;

    private Integer currentCapacityValue;
    private Integer changeValue;

    private CapacityEvent capacityEvent;
    private String unitName;

    public void setHandlerCapacityHandler(Handler changingCapacityHandler){
        this.changingCapacityHandler = changingCapacityHandler;
    }
    public void setCurrentCapacity(TextView textView){
         this.currentCapacity = textView;
    }
    public void setCapacityEvent(CapacityEvent capacityEvent){
        this.capacityEvent = capacityEvent;
    }
    public void setChangeValue(Integer changeValue){
        this.changeValue = changeValue;
    }
    public void setCurrentCapacityValue(Integer currentCapacityValue){
        this.currentCapacityValue = currentCapacityValue;
    }
    public void setUnitName(String unitName){
        this.unitName = unitName;
    }

    public enum CapacityEvent{
        Decrease,
        Increase
    }

    @Override
    public void run() {

        // E.g. 230 with step 50 leaves 30: increasing gives 250, decreasing 200; from 250 the
        // steps are 300 and 200. A step of 0 throws ArithmeticException.
        int remain = currentCapacityValue % changeValue;
        if (capacityEvent == CapacityEvent.Increase) {
            if (remain == 0) {
                currentCapacityValue += changeValue;
            } else {
                currentCapacityValue += changeValue - remain;
            }
        } else {
            if (remain == 0) {
                currentCapacityValue -= changeValue;
            } else {
                currentCapacityValue -= remain;
            }
            // Decreasing stops at 0; increasing has no upper limit.
            if (currentCapacityValue < 0) {
                currentCapacityValue = 0;
            }
        }
        currentCapacity.setText(String.format("%d %s", currentCapacityValue, unitName));
        changingCapacityHandler.postDelayed(this, 100);

    }
}
