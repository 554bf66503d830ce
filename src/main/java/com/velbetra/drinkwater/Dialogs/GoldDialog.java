/*
 * Shows a borderless purchase dialog describing the full-function upgrade, filling a title,
 * description, bonus text and image from resources. Its button starts the upgrade and then closes
 * the dialog. The window is set up before the content view is attached, and the button gets touch
 * feedback while still receiving its click.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.R;
import unnamed.TouchFeedback;

public class GoldDialog {

    public static void show(Activity context){
        buildDialog(context);
    }

    private static void buildDialog(final Activity context) {
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, so the window is prepared and the
        // layout inflated before it is attached.
        final View dialogView = getDialogViewAndSetTransparent(dialog,context);
        dialog.setContentView(dialogView);

        Resources resources = context.getResources();

        TextView goldTittle = (TextView) dialogView.findViewById(R.id.dialog_gold_tittle);
        goldTittle.setText(resources.getString(R.string.pref_title_full_function));

        TextView purchaseDescription = (TextView) dialogView.findViewById(R.id.purchaseDescription);
        purchaseDescription.setText(
                resources.getString(R.string.ads_about_dialog) + "\n\n" +
                        resources.getString(R.string.cats_about_dialog)
        );

        TextView purchaseBonus = (TextView) dialogView.findViewById(R.id.purchaseBonus);
        purchaseBonus.setText(resources.getString(R.string.widget_about_dialog));

        ImageView purchaseImage = (ImageView) dialogView.findViewById(R.id.purchaseImage);
        purchaseImage.setImageResource(R.drawable.ads_and_cats_and_widget_dialog);

        final Button purchaseButton = (Button) dialogView.findViewById(R.id.purchaseButton);
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeApp.toGold(context);
                // The dialog closes once the upgrade call returns.
                dialog.cancel();
            }
        });
        purchaseButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchFeedback.apply(v, event);
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires.
                return false;
            }
        });
        dialog.show();
    }

    private static View getDialogViewAndSetTransparent(Dialog dialog, Activity context) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = context.getLayoutInflater();
        return inflater.inflate(R.layout.gold_dialog, null);
    }
}
