/*
 * Shows a countdown ring in one of two modes, inside an inflated layout: icon mode shows an image
 * over the progressBarFill ring, and sale mode shows a background, the progressBar ring, a
 * discount label and the remaining time. Each show call stores the time window, sets the active
 * ring's max to its length in seconds and draws the current state once. updateProgress recomputes
 * from the clock each time it is called; nothing here calls it again, so the display moves only
 * when a caller does.
 */
package com.velbetra.drinkwater.Components.UI.CircleSaleTimer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.R;

import unnamed.TimeFormatter;

public class CircleSaleTimer extends FrameLayout {

    public int durationSeconds;
    public long startMillis;
    public long endMillis;
    public boolean iconMode = false;

    public ImageView bgView;
    public ImageView iconView;
    public CircleProgressBar progressBar;
    public CircleProgressBar progressBarFill;
    public TextView saleText;
    public TextView timeText;

    public CircleSaleTimer(Context context) {
        super(context);
        initViews(null);
    }

    public CircleSaleTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public CircleSaleTimer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    public CircleSaleTimer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    public final void initViews(AttributeSet attrs) {
        // Attaching to this FrameLayout makes the layout's views its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.circle_sale_timer, this, true);

        bgView = (ImageView) findViewById(R.id.bg);
        iconView = (ImageView) findViewById(R.id.icon);
        progressBar = (CircleProgressBar) findViewById(R.id.progress_bar);
        progressBarFill = (CircleProgressBar) findViewById(R.id.progress_bar_fill);
        saleText = (TextView) findViewById(R.id.text_sale);
        timeText = (TextView) findViewById(R.id.text_time);
    }

    public void showIcon(int resId, long startMillis, long endMillis) {

        bgView.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);

        progressBar.setVisibility(GONE);
        progressBarFill.setVisibility(VISIBLE);

        saleText.setVisibility(GONE);
        timeText.setVisibility(GONE);

        iconView.setImageResource(resId);

        iconMode = true;

        this.startMillis = startMillis;
        this.endMillis = endMillis;
        // The length is truncated to whole seconds: start 1,000 ms and end 91,500 ms give 90.
        durationSeconds = (int) ((endMillis - startMillis) / 1000);
        progressBarFill.setMax(durationSeconds);
        updateProgress();
    }

    public void showSale(int salePercent, long startMillis, long endMillis) {

        bgView.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);

        progressBar.setVisibility(VISIBLE);
        progressBarFill.setVisibility(GONE);

        saleText.setVisibility(VISIBLE);
        timeText.setVisibility(VISIBLE);

        iconMode = false;

        this.startMillis = startMillis;
        this.endMillis = endMillis;
        durationSeconds = (int) ((endMillis - startMillis) / 1000);
        progressBar.setMax(durationSeconds);
        // A salePercent of 30 shows as "-30%".
        saleText.setText(-salePercent + "%");
        updateProgress();
    }

    public void updateProgress() {
        // Nothing is drawn before a show call has set startMillis, or for a window shorter than
        // one second.
        if (startMillis == 0 || durationSeconds == 0)
            return;

        // Remaining seconds, clamped to the ring's range: with the end 90 s away and a 3600 s
        // window the ring shows 90 of 3600; after the end it stays at 0, and before the start it
        // reads full.
        int progress = (int) ((endMillis - System.currentTimeMillis()) / 1000);

        if (progress < 0)
            progress = 0;
        else if (progress > durationSeconds)
            progress = durationSeconds;

        if (iconMode) {
            progressBarFill.setProgress(progress);
        } else {
            progressBar.setProgress(progress);
            timeText.setText(TimeFormatter.format(progress));
        }
    }
}
