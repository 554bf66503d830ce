/*
 * Creates a new drink or edits an existing one, depending on the "id" extra. The screen gathers a
 * name, colour, capacity and hydration value. Edits raise the hasChanges flag, so cancelling asks
 * before discarding. Saving or deleting writes to the drink database, returns an "update" result
 * and closes the keyboard and screen. Under partial access, parts of the hydration bar and
 * capacity list are locked, and tapping them opens the premium offer. The lock state is checked
 * again on each resume.
 */
package com.velbetra.drinkwater._logic.UI.DrinkConstructor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.DrinkConstructor.ColorList.ColorListView;
import com.velbetra.drinkwater._logic.ui.DrinkConstructor.DrinkCapacityListView;
import com.velbetra.drinkwater._logic.ui.DrinkConstructor.HydrationBar;
import com.velbetra.drinkwater._logic.WaterTimeApplication;

import unnamed.AccessLevel;
import unnamed.AppConfig;
import unnamed.BaseCompatActivity;
import unnamed.ConfirmDialogs;
import unnamed.Drink;
import unnamed.DrinkCapacity;
import unnamed.DrinkColors;
import unnamed.DrinkEditor;
import unnamed.DrinkIconFactory;
import unnamed.DrinkDatabase;
import unnamed.OfferLauncher;

public class DrinkConstructorActivity extends BaseCompatActivity {


    private EditText nameInput;
    private DrinkCapacityListView capacityList;
    private HydrationBar hydrationBar;

    /**
     * Every edit listener sets this flag. Cancel uses it to decide whether to ask before closing.
     */
    private boolean hasChanges = false;
    private int drinkId = 0;
    private Drink editingDrink;
    private AccessLevel accessLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accessLevel = AppConfig.getInstance().getAccessLevel();
        // A missing extra gives 0, which means create mode, so editingDrink stays null.
        drinkId = getIntent().getIntExtra("id", 0);
        if (drinkId != 0) {
            editingDrink = DrinkDatabase.getInstance().getDrink(drinkId);
        }

        setContentView(R.layout.constructor_layout);

        nameInput = findViewById(R.id.name);
        ImageView btnOk = findViewById(R.id.button_ok);
        ImageView btnCancel = findViewById(R.id.button_cancel);

        ColorListView colorList = findViewById(R.id.color_list);
        capacityList = findViewById(R.id.capacity_list);
        capacityList.populate(this);

        hydrationBar = findViewById(R.id.hydration_bar);
        TextView txtHydration = findViewById(R.id.hydro_value);

        ImageView lineHR = findViewById(R.id.line_delete);
        TextView btnDelete = findViewById(R.id.button_delete);

        // Both locked areas lead to the same premium offer.
        hydrationBar.setOnRedZoneClickListener(view -> onRedZoneClicked(view));
        capacityList.setOnDisabledZoneClickListener(view -> onRedZoneClicked(view));

        hydrationBar.setOnChangedListener(hydration -> updateHydrationLabel(txtHydration, hydration));
        colorList.setOnColorActiveChangedListener((index, color) -> onColorChanged(index, color));
        colorList.setColors(DrinkColors.palette);

        // A new drink starts with the first colour and capacity and hydration 80. OK is dimmed
        // until a name is typed, and delete is hidden.
        if (editingDrink == null) {
            colorList.setActiveIndex(0);
            capacityList.setActiveIndex(0);
            btnOk.setAlpha(0.5f);
            hydrationBar.setValue(80);
            lineHR.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
        else {
            colorList.setActiveIndex(editingDrink.getColorIndex());
            capacityList.setActive(editingDrink.getCapacity());
            hydrationBar.setValue(editingDrink.getHydration());
            nameInput.setText(editingDrink.getName(getApplicationContext()));
        }

        updateRedZoneState();

        // Limits typed or pasted names to 20 characters.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(20);
        nameInput.setFilters(filters);

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A whitespace-only name keeps OK dimmed, and saveDrink ignores it for the same
                // reason.
                if (editable.toString().trim().length() == 0) {
                    btnOk.setAlpha(0.5f);
                }
                else {
                    btnOk.setAlpha(1f);
                }
                hasChanges = true;
            }
        });

        btnCancel.setOnClickListener(view -> onCancelClicked(view));
        btnOk.setOnClickListener(view -> saveDrink(colorList, view));
        btnDelete.setOnClickListener(view -> onDeleteClicked(view));

        // Posted so it runs after onCreate's setup, whose setText and setValue calls may already
        // have fired the change listeners.
        nameInput.post(() -> focusNameField());
    }

    private static void onRedZoneClicked(View view) {
        OfferLauncher.showOffer(AppConfig.getInstance().getPremiumOffer());
    }

    private void updateHydrationLabel(TextView label, int hydro) {
        String text = getString(R.string.hidration_degree, hydro);
        label.setText(text);
        hasChanges = true;
    }

    private void onColorChanged(int index, int color) {
        capacityList.setColor(color);
        hasChanges = true;
    }

    private void onCancelClicked(View view) {
        if (hasChanges)
            ConfirmDialogs.showDiscardChanges(this, (dialog, which) -> onDiscardConfirmed(dialog, which));
        else
            hideKeyboardAndFinish();
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        hideKeyboardAndFinish();
    }

    /**
     * Trims the name and ignores it if empty, then keeps at most 20 characters, so "  Tea  " is
     * stored as "Tea". An existing drink is edited through its own editor and saved from
     * getData(). A new drink gets a fresh DrinkEditor that is saved directly.
     */
    private void saveDrink(ColorListView colorList, View button) {
        String name = nameInput.getText().toString().trim();
        if (name.length() == 0) return;
        if (name.length() > 20) {
            name = name.substring(0, 20);
        }

        int colorIndex = colorList.getActiveIndex();
        DrinkCapacity form = capacityList.getActive();
        int hydration = hydrationBar.getValue();
        DrinkEditor contents;
        if (editingDrink != null) {
            contents = editingDrink.edit();
        }
        else {
            contents = new DrinkEditor(true);
        }
        contents.setName(name);
        contents.setHydration(hydration);
        contents.setCapacity(form);
        contents.setColorIndex(colorIndex);

        // The icon is drawn from the chosen capacity and the palette colour at the active index,
        // so colorIndex must be in range for DrinkColors.palette.
        contents.setIcon(DrinkIconFactory.createIcon(getApplicationContext(), form, DrinkColors.palette[colorIndex]));

        if (editingDrink == null) {
            DrinkDatabase.getInstance().saveDrink(contents);
        }
        else {
            editingDrink.apply(contents);
            DrinkDatabase.getInstance().saveDrink(editingDrink.getData());
        }

        setUpdateResult();
        hideKeyboardAndFinish();
    }

    private void onDeleteClicked(View view) {
        ConfirmDialogs.showDeleteDrink(this, (dialog, which) -> onDeleteConfirmed(dialog, which));
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Deletes by the id from the intent. The delete button is only visible in edit mode, so
        // this id is non-zero here.
        DrinkDatabase.getInstance().deleteDrink(drinkId);
        setUpdateResult();
        hideKeyboardAndFinish();
    }

    private void focusNameField() {
        // Clears flags raised by filling the fields in onCreate, so only user edits trigger the
        // discard prompt.
        hasChanges = false;
        if (editingDrink == null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard opens only for a new drink, where the name is empty.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private void updateRedZoneState() {
        // Partial access enables the hydration red zone and disables some capacities. Any other
        // level unlocks both.
        if (accessLevel == AccessLevel.PARTIALLY) {
            hydrationBar.setRedZoneEnable(true);
            capacityList.setDisableCapacities(true);
        }
        else {
            hydrationBar.setRedZoneEnable(false);
            capacityList.setDisableCapacities(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 处理不同的访问级别
        if (accessLevel != AppConfig.getInstance().getAccessLevel()) {
            accessLevel = AppConfig.getInstance().getAccessLevel();
            updateRedZoneState();
        }
    }

    private void setUpdateResult() {
        Intent intent = new Intent();
        intent.putExtra("update", true);
        // -1 is Activity.RESULT_OK. The "update" extra tells the caller that drinks were saved or
        // deleted.
        setResult(-1, intent);
    }

    private void hideKeyboardAndFinish() {
        // The keyboard is closed against the name field's window before finishing, so it does not
        // stay open over the previous screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resource lookups made by this screen, such as the hydration label text, go through the
        // context returned here.
        super.attachBaseContext(WaterTimeApplication.getLocalizedContext(newBase));
    }
}
