package com.velbetra.drinkwater._logic.ui.DrinkConstructor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;

/**
 * A horizontal hydration bar view which lets user select a value between -100 and 100
 */
public class HydrationBar extends ConstraintLayout {

    public interface OnValueChangedListener {
        void onValueChanged(int newValue);
    }

    //Views
    public ImageView background;
    public ImageView thumb;
    public ImageView progress;
    public LayoutParams thumbParams;

    //State
    public int thumbPos = 0;
    public int value = 0;
    public int lastValue = 0;

    //Clicks
    public OnValueChangedListener onChangedListener;

    public HydrationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void setThumbPos(int pos) {
        // Clamps the thumb to the range 0 to the bar width.
        if (pos < 0)
            pos = 0;
        else if (pos > background.getWidth())
            pos = background.getWidth();
        this.thumbPos = pos;
        thumbParams.leftMargin = pos;
        thumb.setLayoutParams(thumbParams);
        // The listener fires only when the mapped value changes, not on every pixel of movement.
        if (lastValue == getValue())
            return;
        lastValue = getValue();
        if (onChangedListener != null)
            onChangedListener.onValueChanged(getValue());
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void init(AttributeSet attrs) {
        //Inflate the view
        LayoutInflater.from(getContext()).inflate(R.layout.hydration_bar, this, true);
        //Setup views
        background = findViewById(R.id.bar_bg);
        progress = findViewById(R.id.bar_progress);
        thumb = findViewById(R.id.thumb);
        thumbParams = (LayoutParams) thumb.getLayoutParams();
        //Setup drag behaviour
        thumb.setOnTouchListener(new OnTouchListener() {
            public int touchOffset;
            public int lastPosition = -1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    touchOffset = Math.round(event.getRawX() - thumb.getX() - (thumb.getWidth() / 2));
                int loc = Math.round((int) event.getRawX() - background.getX());
                loc = touchOffset > 0 ? (loc - touchOffset) : (loc + Math.abs(touchOffset));
                //First touch
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastPosition = loc;
                    return true;
                }
                //Check bounds
                if (loc < 0 && thumbPos == 0)
                    return true;
                if (loc > background.getWidth() && thumbPos == background.getWidth())
                    return true;
                //Check movement
                if (lastPosition == loc)
                    return true;
                //Do movement
                //Adjust thumb location based on touch displacement
                int newPos = (lastPosition > loc) ? (thumbPos - (lastPosition - loc)) : (thumbPos + (loc - lastPosition));
                lastPosition = loc;
                //Update thumb position
                setThumbPos(newPos);
                return true;
            }
        });
        //Wait for layout
        post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    /**
     * Sets the currently selected value
     *
     * @param value: value to be set
     */
    public void setValue(int value) {
        this.value = value;
        //Map the value from [-100, 100] to a position on the bar
        int loc = (int) (getItemSize() * (value + 100));
        if (loc > background.getWidth())
            loc = background.getWidth();
        setThumbPos(loc);
    }

    private float getItemSize() {
        //Calculates the size of a single item on the bar
        int widthPlus = background.getWidth();
        // Before layout the width is 0, so getValue divides by zero; the float result is then
        // capped at 200 below.
        return widthPlus / 200F;
    }

    public int getValue() {
        //transforms the thumb position into actual value
        int value = Math.round(thumbPos / getItemSize());
        // Caps the value at 100 after the shift below; the lower bound of -100 comes from the
        // thumb position never going below 0.
        if (value > 200)
            value = 200;
        value -= 100;
        return value;
    }

    public void setOnChangedListener(OnValueChangedListener listener) {
        onChangedListener = listener;
    }
}
