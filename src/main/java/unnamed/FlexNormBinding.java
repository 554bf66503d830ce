/*
 * Holds the eleven views of the flex-norm chart layout and its root: three bars, two markers, two
 * panels and four labels. bind looks them up in a fixed id order into an array, and the
 * constructor takes them out by index. inflate and bind produce a binding only when every view is
 * present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.ui_kit.view.flex_norm.FlexNormBarView;

/**
 * Binding for R.layout.view_flex_norm, the flex-norm chart of FlexNormView: three day bars, the
 * markers between them, the on and off panels and the goal labels.
 */
public final class FlexNormBinding implements ViewBinding {

  public final LinearLayout root;
  public final FlexNormBarView firstBar;
  public final FlexNormBarView secondBar;
  public final FlexNormBarView thirdBar;
  public final View firstMarker;
  public final View secondMarker;
  public final TextView enabledPanel;
  public final TextView disabledPanel;
  public final TextView labelFull;
  public final TextView labelThreeQuarters;
  public final TextView labelHalf;
  public final TextView labelQuarter;

  /**
   * Each index matches the position of its id in bind's ids, so adding or moving a view means
   * changing both lists together.
   */
  private FlexNormBinding(LinearLayout root, View[] views) {
    this.root = root;
    this.firstBar = (FlexNormBarView) views[0];
    this.secondBar = (FlexNormBarView) views[1];
    this.thirdBar = (FlexNormBarView) views[2];
    this.firstMarker = views[3];
    this.secondMarker = views[4];
    this.enabledPanel = (TextView) views[5];
    this.disabledPanel = (TextView) views[6];
    this.labelFull = (TextView) views[7];
    this.labelThreeQuarters = (TextView) views[8];
    this.labelHalf = (TextView) views[9];
    this.labelQuarter = (TextView) views[10];
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FlexNormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens through addView, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_flex_norm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Fails with the name of the first required view that is absent. */
  public static FlexNormBinding bind(View rootView) {
    int[] ids = {
        R.id.first_bar,
        R.id.second_bar,
        R.id.third_bar,
        R.id.first_marker,
        R.id.second_marker,
        R.id.enabled_panel,
        R.id.disabled_panel,
        R.id.label_full,
        R.id.label_three_quarters,
        R.id.label_half,
        R.id.label_quarter
    };
    View[] views = new View[ids.length];
    for (int n = 0; n < ids.length; n++) {
      // Lookups run in array order, so the first absent view in that order is the one reported.
      views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
      if (views[n] == null) {
        String missingId = rootView.getResources().getResourceName(ids[n]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, or the cast throws.
    return new FlexNormBinding((LinearLayout) rootView, views);
  }
}
