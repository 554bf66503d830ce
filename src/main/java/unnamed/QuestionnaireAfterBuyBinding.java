/*
 * Binds the views of the screen_questionnaire_after_buy layout: inflate creates the tree, and bind
 * finds the next and skip controls, six QuestionnaireItemView options and two texts by ID. bind
 * returns a binding only when all ten are found and throws otherwise. It also casts the root to
 * ConstraintLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.ui_kit.view.QuestionnaireItemView;

public final class QuestionnaireAfterBuyBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final Button nextButton;
	@NonNull
	public final TextView skipButton;
	@NonNull
	public final QuestionnaireItemView cheapItem;
	@NonNull
	public final QuestionnaireItemView drinksItem;
	@NonNull
	public final QuestionnaireItemView mascotItem;
	@NonNull
	public final QuestionnaireItemView noAdsItem;
	@NonNull
	public final QuestionnaireItemView otherItem;
	@NonNull
	public final QuestionnaireItemView syncItem;
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final TextView titleText;

	/**
	 * Only stores the references; bind performs all the lookups and null checks before calling it.
	 */
	public QuestionnaireAfterBuyBinding(ConstraintLayout root, Button nextButton, TextView skipButton, QuestionnaireItemView cheapItem, QuestionnaireItemView drinksItem, QuestionnaireItemView mascotItem, QuestionnaireItemView noAdsItem, QuestionnaireItemView otherItem, QuestionnaireItemView syncItem, TextView descriptionText, TextView titleText) {
		this.root = root;
		this.nextButton = nextButton;
		this.skipButton = skipButton;
		this.cheapItem = cheapItem;
		this.drinksItem = drinksItem;
		this.mascotItem = mascotItem;
		this.noAdsItem = noAdsItem;
		this.otherItem = otherItem;
		this.syncItem = syncItem;
		this.descriptionText = descriptionText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static QuestionnaireAfterBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating without attaching and then calling addView makes the inflated layout, not the
		// parent, the view passed to bind; parent must be non-null whenever attachToParent is
		// true.
		View root = inflater.inflate(R.layout.screen_questionnaire_after_buy, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static QuestionnaireAfterBuyBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, LayoutInflater ignores the root's layout_ attributes, and the view
		// is left unattached for the caller to add.
		return inflate(inflater, (ViewGroup) null, false);
	}

	@NonNull
	public static QuestionnaireAfterBuyBinding bind(@NonNull View rootView) {
		// id is reassigned before each lookup, so on failure it names the view that was not found:
		// if button_skip is missing, the error names button_skip even when later views are also
		// missing.
		int id = R.id.button_next;
		Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
		if (nextButton != null) {
			id = R.id.button_skip;
			TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (skipButton != null) {
				id = R.id.item_cheap;
				QuestionnaireItemView cheapItem = (QuestionnaireItemView) ViewBindings.findChildViewById(rootView, id);
				if (cheapItem != null) {
					id = R.id.item_drinks;
					QuestionnaireItemView drinksItem = (QuestionnaireItemView) ViewBindings.findChildViewById(rootView, id);
					if (drinksItem != null) {
						id = R.id.item_mascot;
						QuestionnaireItemView mascotItem = (QuestionnaireItemView) ViewBindings.findChildViewById(rootView, id);
						if (mascotItem != null) {
							id = R.id.item_noads;
							QuestionnaireItemView noadsItem = (QuestionnaireItemView) ViewBindings.findChildViewById(rootView, id);
							if (noadsItem != null) {
								id = R.id.item_other;
								QuestionnaireItemView otherItem = (QuestionnaireItemView) ViewBindings.findChildViewById(rootView, id);
								if (otherItem != null) {
									id = R.id.item_sync;
									QuestionnaireItemView itemaQuestionnaire = (QuestionnaireItemView) ViewBindings.findChildViewById(rootView, id);
									if (itemaQuestionnaire != null) {
										id = R.id.text_desc;
										TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
										if (textDesc != null) {
											id = R.id.text_title;
											TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
											if (textTitle != null) {
												// The sync item fills syncItem, and the description
												// and title texts come last, in that order.
												return new QuestionnaireAfterBuyBinding((ConstraintLayout)rootView, nextButton, skipButton, cheapItem, drinksItem, mascotItem, noadsItem, otherItem, itemaQuestionnaire, textDesc, textTitle);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// getResourceName turns the numeric ID into its package:type/entry name for the message,
		// such as one ending in id/button_skip.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
