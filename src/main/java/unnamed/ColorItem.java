/*
 * Draws one colour swatch as a circle sized in dp and hands taps to its ColorListView, which picks
 * the active index. The only state is the selected flag: select and deselect set it and request a
 * redraw, and onDraw reads it to shrink the fill and add the ring.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.velbetra.drinkwater._logic.ui.DrinkConstructor.ColorList.ColorListView;

/**
 * One colour of the drink constructor's ColorListView: a filled circle, ringed while selected.
 * A tap makes it the list's active colour.
 */
public class ColorItem extends View {
    public static final int SIZE_DP = 40;
    public static final int MARGIN_DP = 4;

    public final int color;
    public final int index;
    public final ColorListView listView;
    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean selected = false;

    public ColorItem(Context context, int color, int index, ColorListView listView) {
        super(context);
        this.color = color;
        this.index = index;
        this.listView = listView;
        // Dp sizes become pixels by the screen density, rounded. At density 2 the item is 80 px
        // square with an 8 px margin on each side.
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(SIZE_DP * density);
        int margin = Math.round(MARGIN_DP * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
        fill.setColor(color);
        ring.setColor(Color.DKGRAY);
        ring.setStyle(Paint.Style.STROKE);
        // The ring is 3 dp wide. onDraw insets by this width so the stroke stays inside the view.
        ring.setStrokeWidth(3 * density);
        setOnClickListener(v -> onItemClicked());
    }

    public int getColor() {
        return color;
    }

    public void select() {
        selected = true;
        invalidate();
    }

    public void deselect() {
        selected = false;
        invalidate();
    }

    private void onItemClicked() {
        // While the item is disabled, a tap changes nothing.
        if (isEnabled()) listView.selectIndex(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the shorter side. When the item is selected, the fill shrinks by one
        // and a half stroke widths, leaving a half-stroke gap inside the ring. For a 100 px view
        // with a 6 px stroke, the fill radius is 41 and the ring, centred on 47, covers 44 to 50.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, selected ? radius - ring.getStrokeWidth() * 1.5f : radius, fill);
        if (selected) {
            canvas.drawCircle(cx, cy, radius - ring.getStrokeWidth() / 2f, ring);
        }
    }
}
