/*
 * Wraps an AlertDialog.Builder for a dialog whose content is a view binding's root. The setters
 * forward title, message and button texts and return this for chaining, while button handlers are
 * only stored. show builds and shows the dialog, then puts the stored handlers straight on its
 * buttons, and dismiss closes it later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * An AlertDialog around a view binding. Button handlers get the button's view; a button with a
 * handler leaves the dialog open until the handler calls dismiss, one without closes it.
 */
public final class DialogBuilder<T extends ViewBinding> {
    public final Context context;
    public final T binding;
    public final AlertDialog.Builder builder;
    public View.OnClickListener positiveClick;
    public View.OnClickListener negativeClick;
    /**
     * Null until show runs; dismiss reads it.
     */
    public AlertDialog dialog;

    public DialogBuilder(Context context, T binding) {
        this.context = context;
        this.binding = binding;
        this.builder = new AlertDialog.Builder(context);
        if (binding != null) {
            builder.setView(binding.getRoot());
        }
    }

    public T getBinding() {
        return binding;
    }

    public DialogBuilder<T> setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public DialogBuilder<T> setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder<T> setPositiveText(int textRes) {
        // A null listener only adds the button; a handler from setOnPositiveClick takes its place
        // after show.
        builder.setPositiveButton(textRes, null);
        return this;
    }

    public DialogBuilder<T> setNegativeText(int textRes) {
        builder.setNegativeButton(textRes, null);
        return this;
    }

    public DialogBuilder<T> setOnPositiveClick(View.OnClickListener listener) {
        positiveClick = listener;
        return this;
    }

    public DialogBuilder<T> setOnNegativeClick(View.OnClickListener listener) {
        negativeClick = listener;
        return this;
    }

    public AlertDialog show() {
        dialog = builder.create();
        dialog.show();
        // Buttons are looked up after show, once they exist. A handler set on the button view
        // replaces the dialog's own click handling, so the dialog stays open. A button whose text
        // was never set is absent, and its handler is skipped.
        if (positiveClick != null && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveClick);
        }
        if (negativeClick != null && dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeClick);
        }
        return dialog;
    }

    /**
     * Does nothing before show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
