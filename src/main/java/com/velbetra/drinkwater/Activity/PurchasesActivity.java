/*
 * Shows a preference screen of in-app purchases and support actions, and keeps each item's enabled
 * state in step with the purchase flags in ProState. PurchasesFragment loads the preferences,
 * registers a PurchasesReceiver on the host activity and routes clicks to the activity. The
 * activity's onPreferenceClick then starts a purchase or opens a prompt, chosen by preference key.
 * The static updatePurchasesLayout and updateCats broadcast an action that the receiver handles:
 * the first re-reads ProState through updatePreferences, and the second switches the cat set. The
 * receiver is registered in the fragment's onCreate and unregistered in its onDestroy, so
 * broadcasts sent outside that span reach nothing here.
 */
package com.velbetra.drinkwater.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.velbetra.drinkwater.R;

import unnamed.PurchaseHelper;
import unnamed.PromptDialogs;
import unnamed.ProState;
import unnamed.AppSettings;
import unnamed.BaseActivity;

public class PurchasesActivity extends BaseActivity implements Preference.OnPreferenceClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchases_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Dispatches on the preference key. Each listed key either starts a purchase for a
        // ProState.Product or opens a PromptDialogs action, and a key that is not listed does
        // nothing. getKey() must be non-null, since equals is called on it.
        if (preference.getKey().equals("disableAds")) {
            // Disable Ads
            PurchaseHelper.startPurchase(this, ProState.Product.DISABLE_ADS);
        } else if (preference.getKey().equals("disableAdsTemporary")) {
            // Disable Ads Temporary
            PromptDialogs.showDisableAdsTemporary(this);
        } else if (preference.getKey().equals("buyEmotionSet")) {
            // Buy Emotion Set
            PurchaseHelper.startPurchase(this, ProState.Product.BUY_EMOTION_SET);
        } else if (preference.getKey().equals("feedback")) {
            // Feedback
            PromptDialogs.sendFeedback(this);
        } else if (preference.getKey().equals("rateApp")) {
            // Rate
            PromptDialogs.rateApp(this);
        } else if (preference.getKey().equals("downloadPro")) {
            // Download Pro
            PromptDialogs.downloadPro(this);
        } else if (preference.getKey().equals("fullFunction")) {
            PurchaseHelper.startPurchase(this, ProState.Product.FULL_FUNCTION);
        }
        // Returning true marks the click as handled for every key, matched or not.
        return true;
    }

    /**
     * Updates purchases layout
     * @param activity A activity.
     */
    public static void updatePurchasesLayout(Activity activity) {
        // The intent carries only an action string. The fragment's receiver matches it through its
        // IntentFilter and calls updatePreferences, which re-enables or disables the purchase
        // items from the current ProState.
        Intent intent = new Intent(PurchasesFragment.PurchasesReceiver.UPDATE_PURCHASES_LAYOUT);
        activity.sendBroadcast(intent);
    }

    /**
     * Updates cats
     * @param activity A activity.
     */
    public static void updateCats(Activity activity) {
        // The registered receiver answers this action by setting the cat set to the orange_cat_set
        // integer resource.
        Intent intent = new Intent(PurchasesFragment.PurchasesReceiver.UPDATE_CATS);
        activity.sendBroadcast(intent);
    }

    /**
     * Main fragment of activity.
     */
    public static class PurchasesFragment extends PreferenceFragment {
        /**
         * Created and registered in onCreate and unregistered in onDestroy, so the two steps must
         * stay paired.
         */
        BroadcastReceiver receiver;

        /**
         * Kept as fields because updatePreferences, which runs again on each
         * UPDATE_PURCHASES_LAYOUT broadcast, toggles them. Each may be null if the XML lacks its
         * key.
         */
        Preference disableAdsPref;
        Preference disableAdsTemporaryPref;
        Preference buyEmotionSetPref;
        Preference fullFunctionPref;

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Unregisters from the same activity that registered the receiver in onCreate, so the
            // receiver does not outlive the fragment.
            getActivity().unregisterReceiver(receiver);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PurchasesActivity activity = (PurchasesActivity) getActivity();
            // Load the preferences from an XML resource
            addPreferencesFromResource(R.xml.pref_purchases_screen);

            disableAdsPref = findPreference("disableAds");
            disableAdsTemporaryPref = findPreference("disableAdsTemporary");
            buyEmotionSetPref = findPreference("buyEmotionSet");
            fullFunctionPref = findPreference("fullFunction");
            Preference feedbackPref = findPreference("feedback");
            Preference rateAppPref = findPreference("rateApp");
            Preference downloadProPref = findPreference("downloadPro");
            findPreference("BuyOption");

            PreferenceCategory proCategory =
                    (PreferenceCategory) findPreference("ProVersion");
            findPreference("feedback_category");

            final PreferenceScreen screen = getPreferenceScreen();

            // downloadPro is first removed from its category, and then the whole ProVersion
            // category is dropped from the screen.
            proCategory.removePreference(downloadProPref);

            // The PRO version category is not shown.
            screen.removePreference(proCategory);

            receiver = new PurchasesReceiver();

            // The anonymous IntentFilter subclass adds both actions in an instance initializer, so
            // one receiver handles both broadcasts. Registered without a handler, it gets
            // onReceive on the main thread, where preferences may be changed.
            activity.registerReceiver(receiver, new IntentFilter() {
                {
                    addAction(PurchasesReceiver.UPDATE_CATS);
                    addAction(PurchasesReceiver.UPDATE_PURCHASES_LAYOUT);
                }
            });

            Preference disableAdsPref = this.disableAdsPref;
            Preference disableAdsTemporaryPref = this.disableAdsTemporaryPref;
            Preference buyEmotionSetPref = this.buyEmotionSetPref;
            Preference fullFunctionPref = this.fullFunctionPref;
            // Purchase items are optional in the XML, so each listener is set only when its
            // preference was found.
            if (disableAdsTemporaryPref != null) {
                disableAdsTemporaryPref.setOnPreferenceClickListener(activity);
            }
            if (buyEmotionSetPref != null) {
                buyEmotionSetPref.setOnPreferenceClickListener(activity);
            }
            if (fullFunctionPref != null) {
                fullFunctionPref.setOnPreferenceClickListener(activity);
            }
            if (disableAdsPref != null) {
                disableAdsPref.setOnPreferenceClickListener(activity);
            }
            // Sets the initial enabled states from ProState before any broadcast arrives.
            updatePreferences();

            // Unlike the purchase items, feedback is not null-checked, so the screen resource must
            // define a 'feedback' key.
            feedbackPref.setOnPreferenceClickListener(activity);
            if (rateAppPref != null) {
                // Joins two string resources with a newline to give the rate item a two-line
                // summary.
                SettingsActivity.setSummaryText(rateAppPref, String.format("%s\n%s",
                        activity.getString(R.string.pref_summary_rate_app_1),
                        activity.getString(R.string.pref_summary_rate_app_2)));
                rateAppPref.setOnPreferenceClickListener(activity);
            }
        }

        /**
         * An item is enabled only while its product is still unowned. For example, buyEmotionSet
         * is disabled once either the emotion set or full function is bought. disableAdsTemporary
         * is disabled while isAdsDisabled() is true, and disableAds is disabled while ads are off
         * temporarily or full function is bought.
         */
        private void updatePreferences() {
            final boolean isAds = ProState.isAdsDisabled();
            if (disableAdsTemporaryPref != null) {
                disableAdsTemporaryPref.setEnabled(!isAds);
            }
            if (buyEmotionSetPref != null) {
                final boolean isBoughtEmotionSet =
                        ProState.emotionSetBought || ProState.fullFunctionBought;
                buyEmotionSetPref.setEnabled(!isBoughtEmotionSet);
            }
            if (fullFunctionPref != null) {
                final boolean fullFunction = ProState.hasFullFunction();
                fullFunctionPref.setEnabled(!fullFunction);
            }
            if (disableAdsPref != null) {
                final boolean disableAds =
                        ProState.adsDisabledTemporarily || ProState.fullFunctionBought;
                disableAdsPref.setEnabled(!disableAds);
            }
        }

        /**
         * A non-static inner class, so onReceive can call the fragment's updatePreferences and
         * getActivity directly; actions other than the two constants are ignored.
         */
        final class PurchasesReceiver extends BroadcastReceiver {
            public final static String UPDATE_PURCHASES_LAYOUT =
                    "Purchases.UPDATE_PURCHASES_LAYOUT";
            public static final String UPDATE_CATS = "Purchases.UPDATE_CATS";

            @Override
            public final void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (UPDATE_PURCHASES_LAYOUT.equals(action)) {
                    updatePreferences();
                } else if (UPDATE_CATS.equals(action)) {
                    AppSettings.getInstance().setCatSet(
                            getActivity().getResources().getInteger(R.integer.orange_cat_set));
                }
            }
        }
    }
}
