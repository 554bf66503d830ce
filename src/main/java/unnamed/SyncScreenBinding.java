/*
 * View binding for the sync screen layout: inflate builds the layout, and bind finds its seven
 * required child views and returns a binding whose fields hold them. bind looks the views up one
 * after another and stops at the first one that is absent, throwing with that view's resource
 * name. getRoot exposes the root view, which must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

public final class SyncScreenBinding implements ViewBinding {

    public final AppCompatImageView backButton;
    public final TextView deleteButton;
    public final View deleteLine;
    public final ConstraintLayout rootView;
    public final TextView syncBuyButton;
    public final LinearLayout syncBuyContainer;
    public final PreferenceItemView syncLogInItem;
    public final Toolbar toolbar;

    public SyncScreenBinding(ConstraintLayout rootView, AppCompatImageView backButton, TextView deleteButton, View deleteLine, TextView syncBuyButton, LinearLayout syncBuyContainer, PreferenceItemView syncLogInItem, Toolbar toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.deleteLine = deleteLine;
        this.syncBuyButton = syncBuyButton;
        this.syncBuyContainer = syncBuyContainer;
        this.syncLogInItem = syncLogInItem;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SyncScreenBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated view is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static SyncScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand only when asked, so the
        // parent still supplies layout params; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.screen_sync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SyncScreenBinding bind(View rootView) {
        // id always names the view currently being looked up, so a failed lookup reports that
        // view. For example, if sync_buy is absent, id is R.id.sync_buy and the error names it.
        int id = R.id.button_back;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.button_back);
        if (backButton != null) {
            id = R.id.button_delete;
            TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.button_delete);
            if (deleteButton != null) {
                id = R.id.line_delete;
                View deleteLine = ViewBindings.findChildViewById(rootView, R.id.line_delete);
                if (deleteLine != null) {
                    id = R.id.sync_buy;
                    TextView syncBuyButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.sync_buy);
                    if (syncBuyButton != null) {
                        id = R.id.sync_buy_container;
                        LinearLayout syncBuyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sync_buy_container);
                        if (syncBuyContainer != null) {
                            id = R.id.sync_log_in;
                            PreferenceItemView syncLogInItem = (PreferenceItemView) ViewBindings.findChildViewById(rootView, R.id.sync_log_in);
                            if (syncLogInItem != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                if (toolbar != null) {
                                    // Reached only when all seven lookups succeeded; a root that
                                    // is not a ConstraintLayout throws ClassCastException here.
                                    return new SyncScreenBinding((ConstraintLayout) rootView, backButton, deleteButton, deleteLine, syncBuyButton, syncBuyContainer, syncLogInItem, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
