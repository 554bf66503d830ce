/*
 * Shows an update notice as a crouton that stays until tapped, on API level 13 and above. loadView
 * inflates the layout under a temporary DPI override and pads its image. The constructor wraps the
 * view in the crouton, hides it on tap and, once it is removed, asks the emotion view to show its
 * dialog.
 */
package com.velbetra.drinkwater.Dialogs;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;
import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;
import com.velbetra.drinkwater.UI.EmotionImageView;

public final class UpdateNotificationDialog {

    /**
     * Returns null below HONEYCOMB_MR2 (API level 13), where Configuration.screenHeightDp does not
     * exist; the constructor then shows nothing.
     */
    private  View loadView(Context context){
        View view = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
            // The tablet DPI override applies only around the inflation and is undone right after;
            // the previous scale it returned is kept for the padding.
            int oldDpiScale = PreferencesHelper.setDPIforTablets(context);
            view = LayoutInflater.from(context).inflate(R.layout.update_happened_notification, null);
            PreferencesHelper.restoreDPIifNeeded(context, oldDpiScale);
            Configuration conf = context.getResources().getConfiguration();
            // Top padding is half the height left after oldDpiScale * 336. Example: screenHeightDp
            // 640 and oldDpiScale 1 give (640 - 336) / 2 = 152, which setPadding reads as pixels.
            int value = (conf.screenHeightDp - oldDpiScale * 336)/2;
            ImageView imageView = (ImageView)view.findViewById(R.id.update_happened_notification_view);
            imageView.setPadding(0,value,0,0);
        }
        return view;
    }

    public UpdateNotificationDialog(MainActivity context, final EmotionImageView emotionImageView){
        View view = loadView(context);
        if(view != null){
            final Crouton crouton = Crouton.make(context, view);
            // -1 keeps the crouton on screen until it is tapped
            crouton.setConfiguration(new de.keyboardsurfer.android.widget.crouton.Configuration.Builder()
                    .setDuration(-1)
                    .build());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    crouton.hide();
                }
            });
            crouton.setLifecycleCallback(new LifecycleCallback() {
                @Override
                public void onDisplayed() {

                }

                @Override
                public void onRemoved() {
                    // The emotion view's dialog follows only after the notice has been removed.
                    emotionImageView.showUpDialog();
                }
            });
            crouton.show();
        }
    }
}
