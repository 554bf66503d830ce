/*
 * A compound view that inflates the sale_ny_ball layout into itself and can swap its image between
 * two discount badge drawables. Each of its four constructors calls initView, so ballImage exists
 * however the view is built.
 */
package com.velbetra.drinkwater._logic.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.R;

public class SaleNYBallView extends LinearLayout {

    private ImageView ballImage;

    public SaleNYBallView(Context context) {
        super(context);
        initView();
    }

    public SaleNYBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SaleNYBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SaleNYBallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the layout's views become children of this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.sale_ny_ball, this, true);
        ballImage = (ImageView) findViewById(R.id.image);
    }

    public void showDiscount33() {
        ballImage.setImageResource(R.drawable.discount_button_33);
    }

    public void showDiscount50() {
        ballImage.setImageResource(R.drawable.discount_button_50);
    }
}
