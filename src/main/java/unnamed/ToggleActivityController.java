/*
 * Controller for a screen that switches plant progress tracking on and off. The start and stop
 * buttons write the flag to the shared plant progress, and both then call updateViews, which
 * rereads that state and redraws the buttons and the stage view. The close button finishes the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class ToggleActivityController extends BaseViewController<ActivityToggleBinding> {
   public ToggleActivityController(Activity activity) {
      // The binding has to be inflated in the super call before listeners can be attached to its
      // buttons.
      super(activity, ActivityToggleBinding.inflate(activity.getLayoutInflater()));
      ((ActivityToggleBinding)this.binding).closeButton.setOnClickListener(view -> onCloseClicked(activity, view));
      ((ActivityToggleBinding)this.binding).startButton.setOnClickListener(view -> this.onStartClicked(view));
      ((ActivityToggleBinding)this.binding).stopButton.setOnClickListener(view -> this.onStopClicked(view));
      // Syncs the views with the stored state before the screen is shown.
      this.updateViews();
   }

   public static void onCloseClicked(Activity activity, View view) {
      activity.finish();
   }

   private void onStartClicked(View view) {
      // The state is saved first, so updateViews reads the new value.
      AppGraph.INSTANCE.getPlantProgress().setActivated(true);
      this.updateViews();
   }

   private void onStopClicked(View view) {
      AppGraph.INSTANCE.getPlantProgress().setActivated(false);
      this.updateViews();
   }

   /**
    * Exactly one button is visible: when tracking is active, stop is VISIBLE (0) and start is GONE
    * (8), and the reverse when it is inactive.
    */
   public final void updateViews() {
      AppGraph graph = AppGraph.INSTANCE;
      boolean activated = graph.getPlantProgress().isActivated();
      byte visibility;
      if (activated) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      ((ActivityToggleBinding)this.binding).stopButton.setVisibility(visibility);
      if (activated) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      ((ActivityToggleBinding)this.binding).startButton.setVisibility(visibility);
      ((ActivityToggleBinding)this.binding).stageView.setMode(activated ? FlexNormMode.Progress : FlexNormMode.Activation);
      ((ActivityToggleBinding)this.binding).stageView.setEnabledFlexNorm(true);
      ((ActivityToggleBinding)this.binding).stageView.setStartDate(graph.getPlantProgress().getStartDate());
      ((ActivityToggleBinding)this.binding).stageView.setProgress(graph.getPlantProgress().getCurrent(), graph.getPlantProgress().getGoal());
   }
}
