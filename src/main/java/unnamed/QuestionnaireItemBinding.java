/*
 * Binds the questionnaire item layout to typed view references. inflate loads the layout and
 * passes its root to bind, which looks up the image and text children by ID. If a child is
 * missing, bind throws a NullPointerException naming the first one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

public final class QuestionnaireItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, since bind casts the root itself.
     */
    public final ConstraintLayout container;

    public final ImageView image;

    public final TextView text;

    public QuestionnaireItemBinding(
        final ConstraintLayout rootView,
        final ConstraintLayout container,
        final ImageView image,
        final TextView text
    ) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.text = text;
    }

    public static QuestionnaireItemBinding bind(final View rootView) {
        final ConstraintLayout container = (ConstraintLayout) rootView;
        // id always holds the last ID looked up, so the exception message below names the view
        // that was missing.
        int id = R.id.image;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.text;
            final TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new QuestionnaireItemBinding((ConstraintLayout) rootView, container, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static QuestionnaireItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching and adds the view only when asked, so parent must be non-null
        // when attachToParent is true.
        final View root = inflater.inflate(R.layout.view_questionnaire_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
