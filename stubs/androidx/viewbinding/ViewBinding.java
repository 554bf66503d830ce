package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding, which the Android build plugin ships and no
 * registry here serves: a binding of a layout, with its root view.
 */
public interface ViewBinding {
    View getRoot();
}
