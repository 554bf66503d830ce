/*
 * Binds the volume wheel layout: a FrameLayout root and its one NumberPicker. With a single
 * required child, bind checks it directly instead of using a labelled block.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.volume_picker: the volume wheel of the showcase's drink dialog.
 */
public final class VolumePickerBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final NumberPicker picker;

    public VolumePickerBinding(final FrameLayout rootView, final NumberPicker picker) {
        this.rootView = rootView;
        this.picker = picker;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the caller must place the returned root itself.
     */
    public static VolumePickerBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VolumePickerBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.volume_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VolumePickerBinding bind(final View rootView) {
        final int id = R.id.picker;
        final NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
        if (picker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The picker is checked before the root is cast; a root that is not a FrameLayout throws
        // ClassCastException.
        return new VolumePickerBinding((FrameLayout) rootView, picker);
    }
}
