/*
 * Lets the user change the volume stored for one capacity page through a dialog with increase and
 * decrease buttons. present reads the current unit and page capacity, writes "amount unit" into
 * the dialog's text view, and wraps that view in a CapacityStatus shared by the buttons and the OK
 * handler. Pressing a button posts a ChangingCapacityMessage to a Handler, and releasing or
 * cancelling the touch removes it. Because the message is handed the text view and the start
 * value, that text view carries the edited amount. OK parses the digits out of the text, saves
 * them for the page and copies the text to the caller's label, while Cancel discards it.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;
import com.velbetra.drinkwater.UI.ChangingCapacityMessage;
import unnamed.TouchFeedback;

public final class SetupCapacityDialog {

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this object.
     */
    private Handler changingCapacityHandler = new Handler();
    /**
     * Both buttons and every press reuse this one message object, and its fields are overwritten
     * on each ACTION_DOWN.
     */
    private ChangingCapacityMessage changingCapacityMessage = new ChangingCapacityMessage();
    private MainActivity m_mainActivity;

    public SetupCapacityDialog(MainActivity mainActivity) {
        m_mainActivity = mainActivity;
    }

    /**
     * Inner class holding what one open dialog needs: the unit id, the unit's display name and the
     * text view showing the amount.
     */
    class CapacityStatus {
        private TextView m_currentCapacityAmountTextView;
        private String m_unitName;
        private int m_unitId;

        public CapacityStatus(int unitId, TextView currentCapacityAmountTextView, String unitName) {
            m_unitId = unitId;
            m_currentCapacityAmountTextView = currentCapacityAmountTextView;
            m_unitName = unitName;
        }

        public TextView getCurrentCapacityAmountTextView() {
            return m_currentCapacityAmountTextView;
        }

        public String getCurrentCapacityAmount() {
            // Keeps only ASCII digits, so "250 ml" gives "250". An empty result becomes "0", and
            // Integer.valueOf drops leading zeros, so "007" gives "7".
            String amount = m_currentCapacityAmountTextView.getText().toString().replaceAll("[^0-9]", "");
            return amount.equals("") ? "0" : Integer.valueOf(amount).toString();
        }

        public String getAmountAndUnitString() {
            return m_currentCapacityAmountTextView.getText().toString();
        }

        public String getUnitName() {
            return m_unitName;
        }

        public int getUnitId() {
            return m_unitId;
        }
    }

    private AlertDialog.Builder initialiseBuilder(final CapacityStatus capacityStatus, final int pageNumber,
                                          final TextView capacityOfPageTextView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(m_mainActivity);
        builder.setTitle(R.string.change_capacity);
        builder.setPositiveButton(R.string.ok_ready, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String capacityKey = PreferencesHelper.instance().getKeyCapacityByID(pageNumber);
                // Saved under this page's key, with the unit that was read when the dialog opened.
                PreferencesHelper.instance().setLiquidValue(capacityStatus.getUnitId(), capacityKey, capacityStatus.getCurrentCapacityAmount());
                capacityOfPageTextView.setText(capacityStatus.getAmountAndUnitString());
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        return builder;
    }

    private void initialiseChangingCapacityAmountButtons(View dialogView, final CapacityStatus capacityStatus) {

        TextView increaseButton = getIncreaseCapacityTextView(dialogView);
        TextView decreaseButton = getDecreaseCapacityTextView(dialogView);

        increaseButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                TouchFeedback.apply(v, motionEvent);
                workCapacityOutAtTypeAndAction(motionEvent, capacityStatus, ChangingCapacityMessage.CapacityEvent.Increase);
                // Returning true consumes every touch event, so the button receives the full
                // down-to-up sequence and no click is fired.
                return true;
            }
        });

        decreaseButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                TouchFeedback.apply(v, motionEvent);
                workCapacityOutAtTypeAndAction(motionEvent, capacityStatus, ChangingCapacityMessage.CapacityEvent.Decrease);
                return true;
            }
        });
    }

    private void workCapacityOutAtTypeAndAction(MotionEvent motionEvent, final CapacityStatus capacityStatus, ChangingCapacityMessage.CapacityEvent action) {
        int changeValue;
        // The step per event is 10 for millilitres and 1 for any other unit.
        if (capacityStatus.getUnitId() == R.id.mlUnit) {
            changeValue = 10;
        } else {
            changeValue = 1;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            changingCapacityMessage.setCapacityEvent(action);
            changingCapacityMessage.setChangeValue(changeValue);
            changingCapacityMessage.setCurrentCapacity(capacityStatus.getCurrentCapacityAmountTextView());
            changingCapacityMessage.setUnitName(capacityStatus.getUnitName());
            changingCapacityMessage.setCurrentCapacityValue(Integer.valueOf(capacityStatus.getCurrentCapacityAmount()));
            changingCapacityMessage.setHandlerCapacityHandler(changingCapacityHandler);
            // The message is configured with the same handler that removeCallbacks uses later.
            changingCapacityHandler.post(changingCapacityMessage);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Removing the pending message on both up and cancel ends the change however the touch
            // finishes; move events fall through untouched.
            changingCapacityHandler.removeCallbacks(changingCapacityMessage);
        }
    }

    private TextView getCurrentCapacityAmountTextView(View dialogView) {
        return (TextView) dialogView.findViewById(R.id.currentCapacity);
    }

    private View createDialogView(MainActivity mainActivity) {
        return LayoutInflater.from(mainActivity).inflate(R.layout.capacity_dialog, null);
    }

    private TextView getIncreaseCapacityTextView(View dialogView) {
        return (TextView) dialogView.findViewById(R.id.increaseButton);
    }

    private TextView getDecreaseCapacityTextView(View dialogView) {
        return (TextView) dialogView.findViewById(R.id.decreaseButton);
    }

    public void present(TextView capacityText, int pageNumber) {
        String unitName = m_mainActivity.getString(PreferencesHelper.instance().getLiquidNameId());
        int unitId = PreferencesHelper.instance().getLiquidUnit();
        int currentCapacityValue = PreferencesHelper.instance().getCapacityByID(pageNumber);
        View view = createDialogView(m_mainActivity);
        TextView currentCapacityTextView = getCurrentCapacityAmountTextView(view);
        CapacityStatus capacityStatus = new CapacityStatus(unitId, currentCapacityTextView, unitName);
        // Locale.US keeps the number in ASCII digits, which the [^0-9] filter in
        // getCurrentCapacityAmount relies on.
        currentCapacityTextView.setText(String.format(Locale.US, "%d %s", currentCapacityValue, unitName));
        initialiseChangingCapacityAmountButtons(view, capacityStatus);
        AlertDialog.Builder builder = initialiseBuilder(capacityStatus, pageNumber, capacityText);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
    }
}
