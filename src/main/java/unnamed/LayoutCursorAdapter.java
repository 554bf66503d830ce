/*
 * Cursor adapter that creates its row views by inflating fixed layout resources. Subclasses only
 * bind the data.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends BaseCursorAdapter {
   public int mDropDownLayout;
   public LayoutInflater mInflater;
   public int mLayout;

   @Deprecated
   public LayoutCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
      super(context, cursor, autoRequery);
      this.mLayout = layout;
      // The drop-down layout starts out the same as the main layout.
      this.mDropDownLayout = layout;
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      this.mInflater = (LayoutInflater)context.getSystemService("layout_inflater");
   }

   @Override
   public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
      // attachToRoot is false, so the parent only supplies layout params and the adapter machinery
      // adds the view.
      return this.mInflater.inflate(this.mDropDownLayout, parent, false);
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      return this.mInflater.inflate(this.mLayout, parent, false);
   }
}
