/*
 * One selectable item in a row of drink capacity choices. The constructor inflates the item layout
 * and loads three downscaled images supplied by the capacity type. Tapping the item reports its
 * position and type to the owning list view, while select and deselect only toggle the highlight
 * background. The bitmaps stay with this view until recycleBitmaps releases them, and recycled
 * bitmaps can no longer be drawn.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.DrinkConstructor.DrinkCapacityListView;

public class DrinkCapacityView extends ConstraintLayout {

	public final DrinkCapacityListView listView;
	public final int position;
	public final CapacityType resourceProvider;
	public Bitmap bitmap1;
	public Bitmap bitmap2;
	public Bitmap bitmap3;
	public ImageView image1View;
	public ImageView backgroundView;
	public ImageView image3View;
	public ImageView image2View;

	public boolean selected = false;

	public DrinkCapacityView(Context context, int x, CapacityType resourceProvider, DrinkCapacityListView itemView) {
		super(context);
		this.position = x;
		this.resourceProvider = resourceProvider;
		this.listView = itemView;
		// Passes null attrs; initView does not read them.
		initView(null);
	}

	public void deselect() {

		selected = false;
		backgroundView.setVisibility(View.GONE);
	}

	public final void initView(AttributeSet attrs) {

		LayoutInflater.from(getContext()).inflate(R.layout.drink_capacity_list_item, this, true);

		backgroundView = findViewById(R.id.bg);
		image1View = findViewById(R.id.image1);
		image2View = findViewById(R.id.image2);
		image3View = findViewById(R.id.image3);

		// Needs at least three resource ids, because indexes 0 to 2 feed the three image views; a
		// shorter array throws.
		int[] caps = resourceProvider.getImageResources();
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		// A sample size of 4 decodes at a quarter of the width and height, about a sixteenth of
		// the pixels. For example, a 400x400 drawable becomes 100x100.
		bmOptions.inSampleSize = 4;

		Resources resources = getContext().getResources();
		bitmap1 = BitmapFactory.decodeResource(resources, caps[0], bmOptions);
		bitmap2 = BitmapFactory.decodeResource(resources, caps[1], bmOptions);
		bitmap3 = BitmapFactory.decodeResource(resources, caps[2], bmOptions);

		image1View.setImageBitmap(bitmap1);
		image2View.setImageBitmap(bitmap2);
		image3View.setImageBitmap(bitmap3);

		setOnClickListener(this::onItemClicked);
		// Returns false so the touch feedback runs without consuming the event, which leaves the
		// click listener free to fire.
		setOnTouchListener((view, motionEvent) -> {
			TouchFeedback.apply(view, motionEvent);
			return false;
		});

		// The item starts unselected, with the highlight background hidden.
		deselect();
	}

	public void select() {

		selected = true;
		backgroundView.setVisibility(View.VISIBLE);
	}

	/**
	 * Call this only once the image views no longer show these bitmaps, since recycling cannot be
	 * undone.
	 */
	public void recycleBitmaps() {

		bitmap1.recycle();
		bitmap2.recycle();
		bitmap3.recycle();
	}

	/**
	 * Tints only the middle image, by multiplication, and recolours the highlight. The cast
	 * requires the bg view's background to be a GradientDrawable.
	 */
	public void setColor(int color) {

		image2View.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		GradientDrawable bg = (GradientDrawable) backgroundView.getBackground();
		bg.setColor(color);
	}

	private void onItemClicked(View unused) {

		listView.onActiveChanged(position, resourceProvider);
	}
}
