/*
 * Tracks, by view id, which views in a set of checkable views are checked, and keeps the views and
 * the id set in step. Views report their own check changes through an internal listener set in
 * addView, which routes each change to checkView or uncheckView; programmatic calls use the same
 * two methods. In single-choice mode, checking a view first unchecks the current one. With
 * selectionRequired set, a view cannot uncheck itself while it is the only one checked. The
 * external listener gets a copy of the checked ids after each change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SingleChoiceGroup <T extends CheckableView<T>> {
    /**
     * Keyed by view id, so a view added with an id already present replaces the earlier view.
     */
    public final Map<Integer, T> views = new HashMap<>();
    public final Set<Integer> checkedIds = new HashSet<>();
    /**
     * Consulted only when a view unchecks itself; clearChecked and checkView pass false instead.
     */
    public boolean selectionRequired;
    public boolean singleChoice;
    public OnCheckedChangeListener listener;
    public SingleChoiceGroup() {
    }

    public void addView(final T view) {
        views.put(view.getId(), view);

        // A view added already checked is recorded, and in single-choice mode this unchecks the
        // earlier one, all without notifying the listener.
        if (view.isChecked()) {
            checkView(view);
        }

        view.setInternalOnCheckedChangeListener(new CheckableView.InternalCheckedListener<T>() {
            @Override
            public void onCheckedChanged(T checkableView, boolean selected) {
                if (selected) {
                    // Returns without notifying when the group's state did not change, for example
                    // when a view reports a check it already had.
                    if (!SingleChoiceGroup.this.checkView(checkableView)) {
                        return;
                    }
                } else {
                    if (!SingleChoiceGroup.this.uncheckView(checkableView, selectionRequired)) {
                        return;
                    }
                }

                notifyListener();
            }
        });
    }

    public void checkById(int id) {
        T view = views.get(id);
        if (view == null) {
            return;
        }

        boolean changed = checkView(view);
        if (changed) {
            notifyListener();
        }
    }

    /**
     * Returns true only if the id was newly recorded. getCheckedId gives NO_ID outside
     * single-choice mode, so in multi-choice mode other checked views stay checked.
     */
    public final boolean checkView(CheckableView<T> view) {
        int id = view.getId();
        if (checkedIds.contains(id)) {
            return false;
        }

        int checkedId = getCheckedId();
        T checkedView = views.get(checkedId);
        if (checkedView != null) {
            // Passing false lets the previous view be unchecked even when a selection is required.
            uncheckView(checkedView, false);
        }

        boolean added = checkedIds.add(id);
        // Calls setChecked only when the view is not already checked.
        if (!view.isChecked()) {
            view.setChecked(true);
        }

        return added;
    }

    public void clearChecked() {
        // Computed before unchecking, so the listener fires once and only if something was
        // checked.
        boolean changed = !checkedIds.isEmpty();

        for (T view : views.values()) {
            uncheckView(view, false);
        }

        if (changed) {
            notifyListener();
        }
    }

    /**
     * Returns the checked ids in the parent's child order, skipping children that are not
     * CheckableView or are not checked in this group.
     */
    public List<Integer> findCheckedIds(ViewGroup parent) {
        Set<Integer> checkedIds = getCheckedIds();
        List<Integer> checked = new ArrayList<>();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof CheckableView
                    && checkedIds.contains(view.getId())) {
                checked.add(view.getId());
            }
        }

        return checked;
    }

    public Set<Integer> getCheckedIds() {
        // Returns a copy, so callers cannot change the group's state through it.
        return new HashSet<>(checkedIds);
    }

    public int getCheckedId() {
        // Takes the set's first element; in single-choice mode checkView and setSingleChoice keep
        // the set to at most one id.
        boolean shouldHaveOneChecked = singleChoice && !checkedIds.isEmpty();
        return shouldHaveOneChecked ? checkedIds.iterator().next() : View.NO_ID;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public final void notifyListener() {
        if (listener != null) {
            listener.onCheckedChanged(getCheckedIds());
        }
    }

    public void removeView(T view) {
        // Detaching the listener first keeps later changes on the removed view from reaching the
        // group.
        view.setInternalOnCheckedChangeListener(null);
        views.remove(view.getId());
        checkedIds.remove(view.getId());
    }

    public void setSelectionRequired(boolean selectionRequired) {
        this.selectionRequired = selectionRequired;
    }

    public void setSingleChoice(boolean singleChoice) {
        // Switching mode clears every check, notifying if any was set, so no checks carry over
        // into the new mode.
        if (this.singleChoice != singleChoice) {
            this.singleChoice = singleChoice;
            clearChecked();
        }
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public final boolean uncheckView(CheckableView<T> view, boolean selectionRequired) {
        int id = view.getId();
        if (!checkedIds.contains(id)) {
            return false;
        }

        // Example: with selectionRequired set and only this id checked, the view is forced back to
        // checked and false is returned, so no change is reported.
        boolean shouldStayChecked = selectionRequired
                && checkedIds.size() == 1
                && checkedIds.contains(id);
        if (shouldStayChecked) {
            view.setChecked(true);
            return false;
        }

        boolean removed = checkedIds.remove(id);
        if (view.isChecked()) {
            view.setChecked(false);
        }

        return removed;
    }

    public interface OnCheckedChangeListener {
        /** Checked IDs **/
        void onCheckedChanged(Set<Integer> checkedIds);
    }
}
