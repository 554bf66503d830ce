package unnamed;

import android.content.Context;

import com.velbetra.drinkwater.R;

public class UnitLabels {

  /**
   * Index 0 holds the kg/ml pair and index 1 holds the lb/oz pair. Each entry is read from the
   * current context's resources.
   */
  public static String[] getLabels(Context context) {
    // Pairs of unit labels (kg/ml and lb/oz) separated by "/".
    return new String[]{
        context.getString(R.string.kg)
            + "/"
            + context.getString(R.string.ml),
        context.getString(R.string.lb)
            + "/"
            + context.getString(R.string.oz)
    };
  }
}
