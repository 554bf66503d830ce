/*
 * View binding for a layout that holds a back button, eight step views and an email text view
 * under a LinearLayout root. inflate creates the layout and hands it to bind. bind looks up each
 * required child by id and either returns a binding holding all of them or throws, naming the
 * first id that was not found. The fields keep direct references, so callers do not repeat the
 * lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.views.UserGuideItemStepDataView;

public final class UserGuideStepsBinding implements ViewBinding {
  /**
   * This is the inflated layout's root; bind casts the view it is given to LinearLayout, so a
   * different root type fails with ClassCastException.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView buttonBack;

  public final UserGuideItemStepDataView step0;

  public final UserGuideItemStepDataView step1;

  public final UserGuideItemStepDataView step2;

  public final UserGuideItemStepDataView step3;

  public final UserGuideItemStepDataView step4;

  public final UserGuideItemStepDataView step5;

  public final UserGuideItemStepDataView step6;

  public final UserGuideItemStepDataView step7;

  public final TextView textEmailSend;

  public UserGuideStepsBinding(LinearLayout rootView,
      AppCompatImageView buttonBack, UserGuideItemStepDataView step0,
      UserGuideItemStepDataView step1, UserGuideItemStepDataView step2,
      UserGuideItemStepDataView step3, UserGuideItemStepDataView step4,
      UserGuideItemStepDataView step5, UserGuideItemStepDataView step6,
      UserGuideItemStepDataView step7, TextView textEmailSend) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.step0 = step0;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.step6 = step6;
    this.step7 = step7;
    this.textEmailSend = textEmailSend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false, and the view is added here only when asked,
   * so it is never attached twice. parent must be non-null when attachToParent is true.
   */
  public static UserGuideStepsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_guide_device_notification_list_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order. id always holds the latest lookup, so after a break it
   * names the view that was missing.
   */
  public static UserGuideStepsBinding bind(View rootView) {
    int id;
    // Labelled block: any break skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.button_back;
      // findChildViewById searches the descendants of rootView, and a null result means the layout
      // lacks that id.
      AppCompatImageView buttonBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.step0;
      UserGuideItemStepDataView step0 = (UserGuideItemStepDataView) ViewBindings.findChildViewById(rootView, id);
      if (step0 == null) {
        break missingId;
      }

      id = R.id.step1;
      UserGuideItemStepDataView step1 = (UserGuideItemStepDataView) ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      UserGuideItemStepDataView step2 = (UserGuideItemStepDataView) ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      UserGuideItemStepDataView step3 = (UserGuideItemStepDataView) ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      UserGuideItemStepDataView step4 = (UserGuideItemStepDataView) ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step5;
      UserGuideItemStepDataView step5 = (UserGuideItemStepDataView) ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.step6;
      UserGuideItemStepDataView step6 = (UserGuideItemStepDataView) ViewBindings.findChildViewById(rootView, id);
      if (step6 == null) {
        break missingId;
      }

      id = R.id.step7;
      UserGuideItemStepDataView step7 = (UserGuideItemStepDataView) ViewBindings.findChildViewById(rootView, id);
      if (step7 == null) {
        break missingId;
      }

      id = R.id.text_email_send;
      TextView textEmailSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmailSend == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new UserGuideStepsBinding((LinearLayout) rootView, buttonBack, step0, step1, step2,
          step3, step4, step5, step6, step7, textEmailSend);
    }
    // getResourceName turns the int id into its package:type/name form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
