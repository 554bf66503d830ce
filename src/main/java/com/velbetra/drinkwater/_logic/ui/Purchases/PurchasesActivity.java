/*
 * Hosts a purchase screen whose behaviour comes from a delegate, chosen by the purchase type
 * passed in the intent and adjusted for the current seasonal event and the user's box size. The
 * activity forwards create, pause, resume and destroy to that delegate. It keeps a billing
 * connection open while in the foreground: connected in onCreate and on every resume, disconnected
 * on pause. Activity results go to the billing helper before the base class.
 */
package com.velbetra.drinkwater._logic.UI.Purchases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velbetra.drinkwater._logic.WaterTimeApplication;

import unnamed.BillingHelper;
import unnamed.EventType;
import unnamed.FullPurchaseDelegate;
import unnamed.ItemPurchaseDelegate;
import unnamed.LocalizedActivity;
import unnamed.MascotCubePurchaseDelegate;
import unnamed.NewYearPurchaseDelegate;
import unnamed.PatrickPurchaseDelegate;
import unnamed.BoxSize;
import unnamed.PurchaseDelegate;
import unnamed.PurchaseType;
import unnamed.PurchaseValidator;
import unnamed.SummerMascot50PurchaseDelegate;
import unnamed.SummerMascotPurchaseDelegate;
import unnamed.UserProfile;
import unnamed.UserSettings;

public class PurchasesActivity extends LocalizedActivity
{

    private PurchaseDelegate purchaseDelegate;
    private BillingHelper billingHelper;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(WaterTimeApplication.getLocalizedContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        billingHelper = new BillingHelper(this);
        billingHelper.connect();

        Bundle extras = getIntent().getExtras();
        // The id extra is the ordinal of a PurchaseType; a value outside the range of values()
        // throws ArrayIndexOutOfBoundsException.
        PurchaseType type = PurchaseType.values()[extras.getInt("id")];
        EventType event = EventType.getCurrentEvent();
        switch (type)
        {
            case DRINKS:
            case DISABLE_ADS:
            case EMOTION_SET:
                purchaseDelegate = new ItemPurchaseDelegate(this, type);
                break;

            case CONSTRUCTOR:
                purchaseDelegate = new ItemPurchaseDelegate(this, type);
                break;

            case CONSTRUCTOR_AND_DRINKS:
                purchaseDelegate = new ItemPurchaseDelegate(this, type);
                break;

            case FULL_SALE_50:

            case FULL_SALE_33:
            case FULL_SALE_10:
            case FULL:
                // The four full-purchase types share this selection. A Patrick event with a box
                // size value not above SIZE_33 gets the Patrick delegate, and a New Year event
                // always gets its own delegate. Otherwise a non-zero box size gets the full
                // delegate with the profile, while SIZE_0 falls back to the item delegate.
                UserProfile profile = UserSettings.getInstance().getProfile();
                if (event == EventType.EVENT_PATRICK)
                {
                    if (profile.getBoxSize().getValue() <=
                            BoxSize.SIZE_33.getValue())
                    {
                        purchaseDelegate =
                                new PatrickPurchaseDelegate(this, type);
                        break;
                    }
                }
                else if (event == EventType.EVENT_NY)
                {
                    purchaseDelegate = new NewYearPurchaseDelegate(this, type);
                    break;
                }

                // Also reached during a Patrick event when the box size value exceeds SIZE_33, so
                // that case is handled as if no event were running.
                if (profile.getBoxSize() != BoxSize.SIZE_0)
                {
                    purchaseDelegate = new FullPurchaseDelegate(this, type, profile);
                }
                else
                {
                    purchaseDelegate = new ItemPurchaseDelegate(this, type);
                }
                break;

            case MASCOT_CUBE_SUMMER_EVENT:
                purchaseDelegate = new SummerMascotPurchaseDelegate(this, type);
                break;

            case MASCOT_CUBE_SUMMER_EVENT_50:
                purchaseDelegate = new SummerMascot50PurchaseDelegate(this, type);
                break;

            case MASCOT_CUBE:
                purchaseDelegate = new MascotCubePurchaseDelegate(this, type);
                break;


        }

        // A type with no case leaves the delegate null, and the screen closes at once.
        if (purchaseDelegate != null)
        {
            purchaseDelegate.onCreate(savedInstanceState);
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (purchaseDelegate != null)
        {
            purchaseDelegate.onDestroy();
        }
    }


    @Override
    public void onPause()
    {
        // The delegate pauses before billing disconnects, and the base class runs last.
        if (purchaseDelegate != null)
        {
            purchaseDelegate.onPause();
        }
        billingHelper.disconnect();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        billingHelper.connect();
        // Billing connects and queries purchases on every resume, even when no delegate was
        // chosen.
        billingHelper.queryPurchases();
        if (purchaseDelegate == null)
        {
            return;
        }

        // Close the screen if the delegate's product fails the check
        if (PurchaseValidator.isInvalid(
                purchaseDelegate.getProductKey()))
        {
            // When the delegate's product key fails validation, the screen closes and the delegate
            // never gets onResume.
            finish();
            return;
        }

        purchaseDelegate.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every result reaches the billing helper first, whatever the request code, and then the
        // base class.
        billingHelper.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
