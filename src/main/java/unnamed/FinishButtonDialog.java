/*
 * Inflates the finish dialog view for an activity and wires its finish button so a click ends that
 * activity through finish().
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class FinishButtonDialog extends BaseViewController<FinishDialogBinding> {

  public FinishButtonDialog(Activity activity) {
    super(activity, FinishDialogBinding.inflate(activity.getLayoutInflater()));
    binding.finishButton.setOnClickListener(v -> finishActivity(activity, v));
  }

  public static void finishActivity(Activity activity, View v) {
    activity.finish();
  }
}
