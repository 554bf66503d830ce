/*
 * Shows a borderless offer dialog for one purchase id, filling its two text blocks and picture
 * from that id and starting the matching purchase flow when its button is pressed. Each getter
 * maps the three known ids by comparison. Any other id falls through to empty text, the full-set
 * picture, and a button that only closes the dialog. The window setup runs before setContentView
 * because Android accepts window feature requests only before content is set.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.Billing.Billing;
import com.velbetra.drinkwater.Purchases.Purchases;
import com.velbetra.drinkwater.R;
import unnamed.TouchFeedback;

public class PurchaseDialog {

    public static void show(Activity activity, Purchases.ID id) {
        buildDialog(activity, id);
    }

    private static void buildDialog(final Activity activity, final Purchases.ID id) {

        final Dialog dialog = new Dialog(activity);
        View view = getDialogViewAndSetTransparent(dialog, activity);
        dialog.setContentView(view);

        TextView topDescription = (TextView) view.findViewById(R.id.purchaseDescription);
        topDescription.setText(getTopDescriptionById(id, activity.getResources()));
        TextView lowerDescription = (TextView) view.findViewById(R.id.purchaseBonus);
        lowerDescription.setText(getLowerDescriptionById(id, activity.getResources()));
        ImageView imageDialog = (ImageView) view.findViewById(R.id.purchaseImage);
        imageDialog.setImageResource(getImageById(id));
        Button purchaseButton = (Button) view.findViewById(R.id.purchaseButton);
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The purchase call is made first, and the dialog is cancelled as soon as that
                // call returns.
                PurchaseDialog.chooseClickById(id, activity);
                dialog.cancel();
            }
        });

        purchaseButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                TouchFeedback.apply(v, motionEvent);
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires after the touch feedback.
                return false;
            }
        });
        dialog.show();
    }

    private static String getTopDescriptionById(Purchases.ID id, Resources resources) {
        String text = "";
        if (id == Purchases.ID.DISABLE_ADS) {
            // The single-item ids get a leading line break, while FULL joins both texts with an
            // empty line between them.
            text = "\n" + resources.getString(R.string.ads_about_dialog);
        } else if (id == Purchases.ID.EMOTION_SET) {
            text = "\n" + resources.getString(R.string.cats_about_dialog);
        } else if (id == Purchases.ID.FULL) {
            text = resources.getString(R.string.ads_about_dialog)+ "\n\n"+ resources.getString(R.string.cats_about_dialog);
        }
        return text;
    }

    private static String getLowerDescriptionById(Purchases.ID id, Resources resources) {
        String text = "";
        // Built up front for every id, although the FULL branch does not use it.
        String plusGift = resources.getString(R.string.plus) + " " + resources.getString(R.string.gift_dialog);
        if (id == Purchases.ID.DISABLE_ADS) {
            text = plusGift + " " + resources.getString(R.string.widget_about_dialog);
        } else if (id == Purchases.ID.EMOTION_SET) {
            text = plusGift + " " + resources.getString(R.string.ads_about_dialog);
        } else if (id == Purchases.ID.FULL) {
            text = resources.getString(R.string.widget_about_dialog);
        }
        return text;
    }

    private static int getImageById(Purchases.ID id) {
        // When no branch matches, the full-set picture is the default.
        int imageID = R.drawable.ads_and_cats_and_widget_dialog;
        if (id == Purchases.ID.DISABLE_ADS) {
            imageID = R.drawable.ads_and_widget_dialog;
        } else if (id == Purchases.ID.EMOTION_SET) {
            imageID = R.drawable.cats_and_ads_dialog;
        } else if (id == Purchases.ID.FULL) {
            imageID = R.drawable.ads_and_cats_and_widget_dialog;
        }
        return imageID;
    }

    private static void chooseClickById(Purchases.ID id, Activity activity) {
        if (id == Purchases.ID.DISABLE_ADS) {
            Billing.buyDisableAds(activity);
        } else if (id == Purchases.ID.EMOTION_SET) {
            Billing.buyEmotionSet(activity);
        } else if (id == Purchases.ID.FULL) {
            // FULL goes through UpgradeApp rather than Billing.
            UpgradeApp.toGold(activity);
        }
    }

    private static View getDialogViewAndSetTransparent(Dialog dialog, Activity activity) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return activity.getLayoutInflater().inflate(R.layout.purchase_dialog, null);
    }

}
