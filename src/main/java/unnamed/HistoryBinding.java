/*
 * Collects the Statistics tab's views from one layout into final fields, so the fragment reads
 * them without further lookups. inflate builds the layout and optionally attaches it. bind finds
 * each of the eight required children by id and, if any is absent, throws with that id's resource
 * name, so a layout edit that drops a view fails at once rather than on first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.ui_kit.view.DrinkStatView;

/**
 * Binding for R.layout.history: the Statistics tab (StatHistoryFragment), with the chart of days,
 * the selected day's figures and the panel listing that day's drinks.
 */
public final class HistoryBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final RecyclerView recycler;

    public final DrinkStatView statView;

    public final View historyButton;

    public final ImageView toggleIcon;

    public final View addButton;

    public final View panel;

    public final LinearLayout entryList;

    public final View progress;

    /**
     * Public, so a caller may also build the binding from views it already holds. bind passes the
     * views in the same order as the fields.
     */
    public HistoryBinding(final FrameLayout rootView, final RecyclerView recycler, final DrinkStatView statView, final View historyButton, final ImageView toggleIcon, final View addButton, final View panel, final LinearLayout entryList, final View progress) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.statView = statView;
        this.historyButton = historyButton;
        this.toggleIcon = toggleIcon;
        this.addButton = addButton;
        this.panel = panel;
        this.entryList = entryList;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HistoryBinding inflate(final LayoutInflater inflater) {
        // With no parent nothing is attached, and the caller adds getRoot() to its own container.
        return inflate(inflater, null, false);
    }

    public static HistoryBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.history, parent, false);
        // The inflater never attaches, and the view is added here so bind runs on the same tree
        // either way. parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryBinding bind(final View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block to the shared throw below. Example: if the
        // recycler and stat view are found but button_history is not, id is R.id.button_history at
        // the break and the message names it.
        missingId: {
            id = R.id.recycler;
            final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.stat_view;
            final DrinkStatView statView = ViewBindings.findChildViewById(rootView, id);
            if (statView == null) {
                break missingId;
            }
            id = R.id.button_history;
            final View historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }
            id = R.id.toggle_icon;
            final ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
            if (toggleIcon == null) {
                break missingId;
            }
            id = R.id.button_add_history;
            final View addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.panel;
            final View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }
            id = R.id.entry_list;
            final LinearLayout entryList = ViewBindings.findChildViewById(rootView, id);
            if (entryList == null) {
                break missingId;
            }
            id = R.id.progress;
            final View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Reached only when all eight views were found. The root is cast to FrameLayout, which
            // the layout's top element must be.
            return new HistoryBinding((FrameLayout) rootView, recycler, statView, historyButton, toggleIcon, addButton, panel, entryList, progress);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
