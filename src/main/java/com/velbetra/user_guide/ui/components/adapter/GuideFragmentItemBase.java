package com.velbetra.user_guide.ui.components.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A page of the device-notification guide: it shows its layout and reports its buttons to the
 * pager as an Action (button_next, button_close, button_first); button_action is the page's own.
 */
public abstract class GuideFragmentItemBase extends Fragment {

    /** What a page asks of the pager: close the guide, show the next page, or go back to the first. */
    public enum Action {
        Close,
        Next,
        First
    }

    public final int layoutId;
    /**
     * Null until the pager sets it; actions sent before then are dropped.
     */
    public Function1<? super Action, Unit> onAction;

    protected GuideFragmentItemBase(int layoutId) {
        this.layoutId = layoutId;
    }

    public final void setOnAction(Function1<? super Action, Unit> onAction) {
        this.onAction = onAction;
    }

    public final void sendAction(Action action) {
        if (onAction != null) {
            onAction.invoke(action);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached because the fragment manager adds the returned view itself.
        View view = inflater.inflate(layoutId, container, false);
        bindButton(view, R.id.button_next, v -> sendAction(Action.Next));
        bindButton(view, R.id.button_close, v -> sendAction(Action.Close));
        bindButton(view, R.id.button_first, v -> sendAction(Action.First));
        // button_action goes to the page's own handler, not to the pager.
        bindButton(view, R.id.button_action, this::onActionButton);
        return view;
    }

    /** The page's own button (open a settings page, write to us); pages without one ignore it. */
    public void onActionButton(View view) {
    }

    /**
     * A layout may lack any of the buttons; a missing id is skipped, not an error.
     */
    public static void bindButton(View root, int id, View.OnClickListener listener) {
        View button = root.findViewById(id);
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }
}
