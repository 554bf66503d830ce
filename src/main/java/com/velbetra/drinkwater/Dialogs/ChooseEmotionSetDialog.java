/*
 * Lets the user pick one of three emotion image sets and saves the choice to preferences. The
 * selection lives only in the image views' alpha: the chosen view is fully opaque and the others
 * are at half, set first from the stored set and then changed by taps. OK reads the selection
 * back, saves it and notifies the main activity. The droplet set can always be picked; any other
 * set needs Purchases to report new sets as available, otherwise a purchase flow starts and the
 * selection stays.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.Billing.Billing;
import com.velbetra.drinkwater.Purchases.Purchases;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;
import com.velbetra.drinkwater.UI.IUserChoseSetListener;

public final class ChooseEmotionSetDialog {

    private MainActivity m_mainActivity;

    /**
     * Parallel arrays: index i of the set ids matches index i of the image views, in left, middle,
     * right order.
     */
    private int[] m_idOfSetArray;
    private ImageView[] m_imageViewOfSetArray;
    private View m_view;

    public ChooseEmotionSetDialog(MainActivity mainActivity) {
        m_mainActivity = mainActivity;
    }

    public void showUpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(m_mainActivity);

        Resources resources = m_mainActivity.getResources();

        m_idOfSetArray = new int[]{ resources.getInteger(R.integer.droplet_set),
                                    resources.getInteger(R.integer.orange_cat_set),
                                    resources.getInteger(R.integer.grey_cat_set)
        };

        m_view = createViewFromLayout(m_mainActivity);
        m_imageViewOfSetArray = new ImageView[]{(ImageView) m_view.findViewById(R.id.left_emotion_set_image_view),
                (ImageView) m_view.findViewById(R.id.middle_emotion_set_image_view),
                (ImageView) m_view.findViewById(R.id.right_emotion_set_image_view)};

        // A length mismatch is only logged; showing the dialog continues.
        if(m_imageViewOfSetArray.length != m_idOfSetArray.length) {
            Log.e("WARNING!", "The count of image views must be equal to the count of ids!");
        }

        appointDrawableForEachImageView(m_mainActivity, m_idOfSetArray, m_imageViewOfSetArray);

        // The main activity is passed as the listener told after the new set is saved.
        initialiseButtonsOfAlertDialog(resources, builder, m_idOfSetArray, m_imageViewOfSetArray, m_mainActivity);

        // The droplet set id is passed as the one set that needs no purchase.
        initialiseOnClickEventsOfImageViews(m_imageViewOfSetArray, m_idOfSetArray, resources.getInteger(R.integer.droplet_set));

        AlertDialog alertDialog = createAlertDialog(builder, m_view);
        alertDialog.show();
    }

    private void appointDrawableForEachImageView(MainActivity mainActivity, int[] idOfSetArray, ImageView[] imageViewOfSetArray) {
        Resources resources = mainActivity.getResources();

        int currentSetId = getCurrentSetId(resources);
        for (int i = 0; i < idOfSetArray.length; i++) {
            int setId = idOfSetArray[i];
            ImageView imageViewOfSet= imageViewOfSetArray[i];

            setDrawableFor(imageViewOfSet, resources, setId);

            // The stored set starts fully opaque and every other at half; getSelectedSet relies on
            // exactly these two values.
            if(currentSetId == setId) {
                imageViewOfSet.setAlpha(1f);
            } else {
                imageViewOfSet.setAlpha(0.5f);
            }

        }
    }

    private void setDrawableFor(ImageView imageView, Resources resources, int setId) {
        imageView.setImageResource(
                getDrawableFrom(setId, resources)
        );
    }

    private View createViewFromLayout(MainActivity mainActivity) {
        LayoutInflater inflater = LayoutInflater.from(mainActivity);

        View view = inflater.inflate(R.layout.emotion_choose_layout, null);
        return view;
    }

    private void initialiseButtonsOfAlertDialog(Resources resources,
                                                       AlertDialog.Builder builder,
                                                       final int[] idOfSetArray,
                                                       final ImageView[] imageViewOfSetArray,
                                                       final IUserChoseSetListener userChoseSetListener) {
        String positiveButtonText = resources.getString(R.string.ok_ready);
        String negativeButtonText = resources.getString(R.string.cancel);

        builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                int selectedSet = getSelectedSet(idOfSetArray, imageViewOfSetArray);

                PreferencesHelper.instance().setCurrentEmotionSet(selectedSet);

                if(userChoseSetListener != null) {
                    userChoseSetListener.onChose();
                }
            }
        });

        builder.setNegativeButton(negativeButtonText,null);
        builder.setCancelable(true);
    }

    private void initialiseOnClickEventsOfImageViews(final ImageView[] imageViewOfSetArray,
                                                     final int[] idOfSetArray,
                                                     int paidBuyDefaultSetId) {
        // Init OnClick listener of ImageView
        for (int i = 0; i < idOfSetArray.length; i++) {
            final int idOfSet = idOfSetArray[i];
            // True for every set except the droplet set.
            final boolean isNotPaidByDefault = idOfSet != paidBuyDefaultSetId;

            imageViewOfSetArray[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // For other sets, didUserPayForSetOfEmotion runs and may start a purchase;
                    // opacity moves to the tapped view only when the set is free or available.
                    if(!isNotPaidByDefault || didUserPayForSetOfEmotion()) {

                        for (int i = 0; i < idOfSetArray.length; i++) {
                            // Make current set has selected alpha, not selected - otherwise.
                            if(idOfSetArray[i] != idOfSet) {
                                imageViewOfSetArray[i].setAlpha(0.5f);
                            } else {
                                imageViewOfSetArray[i].setAlpha(1f);
                            }
                        }
                    }
                }
            });
        }
    }

    private boolean didUserPayForSetOfEmotion() {
        boolean isPaid;
        // When new sets are not available, the purchase flow starts and this tap counts as unpaid,
        // so selecting the set takes another tap.
        if(!Purchases.isNewEmotionSetsAvailable()) {
            Billing.buyEmotionSet(m_mainActivity);
            isPaid = false;
        } else {
            isPaid = true;
        }
        return isPaid;
    }

    private AlertDialog createAlertDialog(AlertDialog.Builder builder, View view) {
        AlertDialog alertDialog = builder.create();
        // The custom view is attached to the created dialog rather than to the builder, before
        // show is called.
        alertDialog.setView(view);
        return alertDialog;
    }

    private int getCurrentSetId(Resources resources) {
        int paidByDefaultEmotionSetId = resources.getInteger(R.integer.droplet_set);
        // The droplet set id is passed as the default value.
        return PreferencesHelper.instance().getCurrentEmotionSet(paidByDefaultEmotionSetId);
    }

    private int getSelectedSet(int[] idOfSetArray, ImageView[] imageViewOfSetArray) {
        for (int i = 0; i < idOfSetArray.length; i++) {
            ImageView imageView = imageViewOfSetArray[i];
            if(isSelectedView(imageView)) {
                return idOfSetArray[i];
            }
        }
        // If no view is fully opaque, the first id, the droplet set, is returned.
        return idOfSetArray[0];
    }

    private boolean isSelectedView(ImageView imageView) {
        // Exact comparison works because this class only ever sets alpha to the literal 1f or
        // 0.5f.
        return imageView.getAlpha() == 1f;
    }

    private /*drawableId*/int getDrawableFrom(int setId, Resources resources) {
        // set of droplet is default
        int drawableId = R.drawable.poring_good;
        // Any id other than the two cat sets keeps the droplet drawable.
        if(setId == resources.getInteger(R.integer.orange_cat_set)) {
            drawableId = R.drawable.red_cat_normal;
        } else if(setId == resources.getInteger(R.integer.grey_cat_set)) {
            drawableId = R.drawable.white_cat_normal;
        }
        return drawableId;
    }
}
