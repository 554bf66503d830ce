/*
 * Wraps an IabHelper in-app billing session for three products and acts as a BroadcastReceiver for
 * purchase requests. Construction starts helper setup asynchronously. On success it queries the
 * inventory, stores which products are owned through Purchases, refreshes widgets and asks the ad
 * controller to hide ads. Any Activity can request a purchase by broadcast through the static buy
 * methods. onReceive maps each action to a product and launches the purchase flow, and that flow's
 * listener saves the result and refreshes the UI. The owning Activity must pass activity results
 * to handleResult and call destroy when finished.
 */
package com.velbetra.drinkwater.Billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.velbetra.billing.util.IabHelper;
import com.velbetra.billing.util.IabResult;
import com.velbetra.billing.util.Inventory;
import com.velbetra.billing.util.Purchase;
import com.velbetra.drinkwater.Activity.PurchasesActivity;
import com.velbetra.drinkwater.Ads.AdMobController;
import com.velbetra.drinkwater.Purchases.Purchases;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.UI.WidgetControl;

public class Billing extends BroadcastReceiver {

    public static final String BASE64_PUBLIC_KEY_LITE = "YOUR_LITE_BASE64_PUBLIC_KEY";
    public static final String BASE64_PUBLIC_KEY_PRO = "YOUR_PRO_BASE64_PUBLIC_KEY";

    // Debug tag, for logging
    private static final String TAG = "DISABLE_AD";


    // SKUs for our products

    static final String SKU_ADS_DISABLE = "disable.ads";
    private static final String SKU_EMOTION_SET = "emotion.set";
    private static final String SKU_FULL = "buy.all";


    // (arbitrary) request code for the purchase flow
    private static final int RC_REQUEST = 10001;

    // The helper object
    private IabHelper mHelper;

    /**
     * Serves as the context for dialogs, toasts, broadcasts and saved purchases, and its launch
     * intent is inspected by startPurchaseFlowIfNeeded.
     */
    private Activity m_activity;

    public Billing(Activity activity) {

        m_activity = activity;

        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(m_activity, BASE64_PUBLIC_KEY_PRO);
        mHelper.enableDebugLogging(false);

        try {
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    // A failed setup disposes the helper and sets it to null. buy then shows an
                    // unavailable dialog instead of launching a flow.
                    if (!result.isSuccess()) {
                        mHelper.disposeWhenFinished();
                        mHelper = null;
                    } else {
                        // IAB is fully set up. Now, let's get an inventory of stuff we own.
                        try {
                            // Only one async helper operation may run at a time. If another is in
                            // progress, the exception is printed and the inventory is not
                            // refreshed.
                            mHelper.queryInventoryAsync(mGotInventoryListener);
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
        } catch (Exception e) {
            // Any exception thrown while starting setup also leaves the helper null.
            mHelper=null;
        }

        IntentFilter buyFilter = new IntentFilter();
        buyFilter.addAction(ACTION_DISABLE_ADS);
        buyFilter.addAction(ACTION_EMOTION_SET);
        buyFilter.addAction(ACTION_BUY_FULL);
        // The receiver is registered on the activity, so it stays active until destroy unregisters
        // it.
        activity.registerReceiver(this, buyFilter);
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        private static final String TAG = "QueryInventory";
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Is it a failure?
            if (result.isFailure()) {
                Log.d(TAG, "Failed to query inventory: " + result);
                return;
            }

            // Runs before the inventory is read, so a purchase requested from the widget starts as
            // soon as setup and the query succeed.
            startPurchaseFlowIfNeeded();

            Log.d(TAG, "Query inventory was successful.");

            // A product counts as owned when the inventory returns a non-null purchase for its
            // SKU. Absent products are saved as false, which overwrites an earlier true.
            Purchase purchase = inventory.getPurchase(SKU_ADS_DISABLE);
            boolean result_disable_ads =  verifyDeveloperPayload(purchase);

            purchase = inventory.getPurchase(SKU_EMOTION_SET);
            boolean result_buy_emotion_set = verifyDeveloperPayload(purchase);

            purchase = inventory.getPurchase(SKU_FULL);
            boolean result_buy_all = verifyDeveloperPayload(purchase);

            Purchases.savePurchase(m_activity, Purchases.ID.EMOTION_SET, result_buy_emotion_set);
            Purchases.savePurchase(m_activity, Purchases.ID.DISABLE_ADS, result_disable_ads);
            Purchases.savePurchase(m_activity, Purchases.ID.FULL, result_buy_all);

            WidgetControl.updateWidgetsInstantly(m_activity);
            AdMobController.hideAdsIfPossible(m_activity);

        }
    };

    public void startPurchaseFlowIfNeeded()
    {
        // The action is cleared before buying, so the same launch intent starts at most one flow
        // even if the inventory is queried again.
        if("Widget.BuyWidgetAction".equals(m_activity.getIntent().getAction()))
        {
            m_activity.getIntent().setAction(null);
            buy(m_activity, Purchases.ID.DISABLE_ADS);
        }
    }

    private void buy(Activity activity, Purchases.ID purchasesID)
    {
        if(mHelper == null)
        {
            String message = activity.getString(R.string.billing_unavalable);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.show();
        }
        else {
            // An empty developer payload is sent with every purchase.
            String payload = "";
            try {
                switch (purchasesID)  {
                    case DISABLE_ADS:
                        mHelper.launchPurchaseFlow(activity, SKU_ADS_DISABLE, RC_REQUEST,
                                mPurchaseFinishedListener, payload);
                        break;
                    case EMOTION_SET:
                        mHelper.launchPurchaseFlow(activity, SKU_EMOTION_SET, RC_REQUEST,
                                mPurchaseFinishedListener, payload);
                        break;
                    case FULL:
                        mHelper.launchPurchaseFlow(activity, SKU_FULL, RC_REQUEST,
                                mPurchaseFinishedListener, payload);
                        break;
                }
            }catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
            catch (Exception e) {e.printStackTrace();}
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data)
    {
        // The helper completes a pending purchase flow from this result and calls
        // mPurchaseFinishedListener. The log only notes that it recognised the request.
        if (mHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }


    /** Verifies the developer payload of a purchase. */
    boolean verifyDeveloperPayload(Purchase p) {
        // Returns true for any non-null purchase and false for null; the payload itself is not
        // compared.
        if(p == null) return false; else
          return true;
    }


    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // Failed or unverified purchases return early, leaving stored flags, widgets and ads
            // unchanged.
            if (result.isFailure()) {
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                return;
            }

            Log.d(TAG, "Purchase successful.");

            if (purchase.getSku().equals(SKU_ADS_DISABLE)) {
                Log.d(TAG, "Purchase for disabling ads done. Congratulating user.");
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(m_activity, "Purchase for disabling ads done.", 0).show();
                Purchases.savePurchase(m_activity, Purchases.ID.DISABLE_ADS, true);

            }
            else if (purchase.getSku().equals(SKU_EMOTION_SET)) {
                Log.d(TAG, "Purchase for a new emotion set done. Congratulating user.");
                Toast.makeText(m_activity, "Purchase for new emotion sets done.", 0).show();
                Purchases.savePurchase(m_activity, Purchases.ID.EMOTION_SET, true);

                // The emotion set and full purchases also refresh the category list; the
                // ads-removal purchase does not.
                PurchasesActivity.updateCats(m_activity);

            }
            else if (purchase.getSku().equals(SKU_FULL)) {
                Log.d(TAG, "Purchase for a full version done. Congratulating user.");
                Toast.makeText(m_activity, "Purchase for full version done.", 0).show();
                Purchases.savePurchase(m_activity, Purchases.ID.FULL, true);
                PurchasesActivity.updateCats(m_activity);
            }

            // These refreshes run for any verified purchase, including one whose SKU matches none
            // of the three branches.
            WidgetControl.updateWidgetsInstantly(m_activity);
            AdMobController.hideAdsIfPossible(m_activity);
            PurchasesActivity.updatePurchasesLayout(m_activity);
        }
    };



    /** Unregisters the receiver and disposes the billing helper. */
    public void destroy () {
        // Pairs with the registration in the constructor. Disposal is skipped when setup failed
        // and the helper is already null.
        m_activity.unregisterReceiver(this);
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            mHelper = null;
        }
    }


    // actions
    private static final String ACTION_BUY_FULL = "Billing.BUY_FULL";
    private static final String ACTION_DISABLE_ADS = "Billing.DISABLE_ADS";
    private static final String ACTION_EMOTION_SET = "Billing.EMOTION_SET";

    public static void buyFull(Activity activity)
    {
        activity.sendBroadcast(new Intent(ACTION_BUY_FULL));
    }
    public static void buyDisableAds(Activity activity)
    {
        activity.sendBroadcast(new Intent(ACTION_DISABLE_ADS));
    }

    public static void buyEmotionSet(Activity activity)
    {
        activity.sendBroadcast(new Intent(ACTION_EMOTION_SET));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Clears the action on the received intent after keeping a local copy for the comparisons
        // below.
        intent.setAction(null);
        if(ACTION_BUY_FULL.equals(action))
        {
            buy(m_activity, Purchases.ID.FULL);
        }
        else  if(ACTION_DISABLE_ADS.equals(action))
        {
            buy(m_activity, Purchases.ID.DISABLE_ADS);
        }
        else  if(ACTION_EMOTION_SET.equals(action))
        {
            buy(m_activity, Purchases.ID.EMOTION_SET);
        }

    }
}
