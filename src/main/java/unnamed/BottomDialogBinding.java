/*
 * Binds the bottom_dialog layout, a ConstraintLayout root with nine required children, to typed
 * fields. inflate creates the tree detached, adds it to the parent only when attachToParent is
 * true, then calls bind. bind searches for the content container, the two texts, the cancel and
 * success buttons, the button container, the dismiss and edit icons and the mascot image, in that
 * order. The first child it cannot find ends the search, and its resource name is reported in a
 * NullPointerException. Renaming or removing any of these IDs in the layout makes every bind of
 * this dialog fail at runtime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomDialogContent;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final Button successButton;

  @NonNull
  public final ImageView mascot;

  public BottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomDialogContent, @NonNull TextView description,
      @NonNull TextView title, @NonNull Button cancelButton,
      @NonNull ConstraintLayout buttonContainer, @NonNull ImageView dismissButton,
      @NonNull ImageView editButton, @NonNull Button successButton, @NonNull ImageView mascot) {
    this.rootView = rootView;
    this.bottomDialogContent = bottomDialogContent;
    this.description = description;
    this.title = title;
    this.cancelButton = cancelButton;
    this.buttonContainer = buttonContainer;
    this.dismissButton = dismissButton;
    this.editButton = editButton;
    this.successButton = successButton;
    this.mascot = mascot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true the parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // already set to the ID that failed.
    missingId: {
      id = R.id.bottom_dialog_content;
      LinearLayout bottomDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContent == null) {
        break missingId;
      }

      // The description field is the view with the ID bottom_dialog_desc_top, so a layout with
      // only another description view fails here.
      id = R.id.bottom_dialog_desc_top;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.buttonSuccess;
      Button successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.mascot;
      ImageView mascot = ViewBindings.findChildViewById(rootView, id);
      if (mascot == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeed; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new BottomDialogBinding((ConstraintLayout) rootView, bottomDialogContent, description,
          title, cancelButton, buttonContainer, dismissButton, editButton, successButton, mascot);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
