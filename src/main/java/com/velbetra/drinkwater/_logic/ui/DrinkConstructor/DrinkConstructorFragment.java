/*
 * Runs the drink editor form. setup queues initViews on the given executor, which inflates and
 * wires the whole form while holding the lock, and onCreateView hands that view to the fragment
 * once it exists. Each onResume reloads the drink named by drinkType on the executor and posts
 * fillForm to the main thread. fillForm picks one of three modes: new drink, editable custom drink
 * or read-only preset. The changed flag tracks edits made after loading, so cancel asks before
 * discarding them. OK reads the form on the main thread and saveDrinkData builds and stores the
 * drink on the executor; every exit path goes through dismiss.
 */
package com.velbetra.drinkwater._logic.ui.DrinkConstructor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.ui.DrinkConstructor.ColorList.ColorListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.Capacity;
import unnamed.CapacityType;
import unnamed.AppGraph;
import unnamed.BitmapUtils;
import unnamed.DrinkColors;
import unnamed.DialogHelper;
import unnamed.Drink;
import unnamed.DrinkDatabase;
import unnamed.DrinkType;
import unnamed.ItemUtilsKt;
import unnamed.ProviderHolder;
import unnamed.ServiceLocator;
import unnamed.BackHandler;
import unnamed.TouchFeedback;

/**
 * Screen for creating a custom drink or editing an existing one. Its view is built on the executor
 * and handed over in onCreateView once it is built.
 */
public class DrinkConstructorFragment extends Fragment implements BackHandler {

    public EditText nameEditText;
    public ImageView okButton;
    public TextView deleteButton;
    public ImageView cancelButton;
    public DrinkCapacityListView capacityList;
    public HydrationBar hydrationBar;
    public TextView hydroValue;
    public ImageView lineDelete;
    public ColorListView colorList;
    /**
     * This is the id of the drink being edited; UNKNOWN_OR_CONSTRUCTOR means a new drink is being
     * created. It is read by loadDrink, by saveDrinkData and by the delete path.
     */
    public int drinkType = DrinkType.UNKNOWN_OR_CONSTRUCTOR.getId();
    public Executor executor;

    /**
     * When true, cancel shows the discard dialog instead of closing at once.
     */
    public boolean changed = false;
    public View constructorView;
    /**
     * Held by initViews for the whole build; built is signalled at its end. onCreateView waits
     * for built, however late initViews starts, and onResume skips reloading while the build is
     * still running.
     */
    public Lock lock = new ReentrantLock();
    public Condition built = lock.newCondition();

    /**
     * This must be called before the view is requested. Only initViews assigns constructorView, so
     * without this call onCreateView waits forever.
     */
    public void setup(Executor executor, MainTabActivity activity) {
        this.executor = executor;
        executor.execute(() -> initViews(activity));
    }

    private void initViews(MainTabActivity activity) {
        // Must come before any field is assigned, so onCreateView cannot return a half-built
        // constructorView.
        lock.lock();

        // The view is inflated off the main thread with no parent; the fragment attaches it later
        // through onCreateView.
        constructorView = activity.getLayoutInflater().inflate(R.layout.constructor_layout, null);
        nameEditText = constructorView.findViewById(R.id.name);
        okButton = (ImageView) constructorView.findViewById(R.id.button_ok);
        deleteButton = constructorView.findViewById(R.id.button_delete);
        cancelButton = constructorView.findViewById(R.id.button_cancel);
        capacityList = constructorView.findViewById(R.id.capacity_list);
        hydrationBar = constructorView.findViewById(R.id.hydration_bar);
        hydroValue = constructorView.findViewById(R.id.hydro_value);
        lineDelete = constructorView.findViewById(R.id.line_delete);
        colorList = constructorView.findViewById(R.id.color_list);
        // The list positions match palette positions, and saveDrinkData looks up
        // DrinkColors.palette[colorIndex] with the saved index.
        colorList.setColors(DrinkColors.palette);
        InputFilter[] filterArray = new InputFilter[1];
        // This 20-character limit matches the truncation in saveDrinkData.
        filterArray[0] = new InputFilter.LengthFilter(20);
        nameEditText.setFilters(filterArray);

        setListeners(activity);

        capacityList.populate(activity);

        // This wakes onCreateView if it is already waiting on built.
        built.signalAll();
        lock.unlock();
    }

    public final void setListeners(MainTabActivity activity) {
        hydrationBar.setOnChangedListener(value -> updateHydrationText(activity, value));
        colorList.setOnColorActiveChangedListener((index, color) -> onColorChanged(index, color));
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // The text is trimmed, so a whitespace-only name such as "  " has length 0 and
                // leaves OK dimmed to 0.5 and disabled.
                if (editable.toString().trim().length() == 0) {

                    okButton.setAlpha(0.5f);
                    okButton.setEnabled(false);
                } else {

                    okButton.setAlpha(1f);
                    okButton.setEnabled(true);
                }

                // Every edit marks the form dirty, including the setText calls made by fillForm.
                // fillForm clears the flag again once it has filled the form.
                changed = true;
            }
        });

        cancelButton.setOnClickListener(view -> onCancelClicked(activity, view));
        cancelButton.setOnTouchListener((view, motionEvent) -> onCancelTouch(view, motionEvent));
        deleteButton.setOnClickListener(view -> onDeleteClicked(activity, view));
        deleteButton.setOnTouchListener((view, motionEvent) -> onDeleteTouch(view, motionEvent));
        okButton.setOnClickListener(view -> onOkClicked(activity, view));
        okButton.setOnTouchListener((view, motionEvent) -> onOkTouch(view, motionEvent));
    }

    /**
     * The touch handlers return false so that, after the press feedback, the event still reaches
     * the click listener.
     */
    public static boolean onOkTouch(View view, MotionEvent motionEvent) {
        TouchFeedback.apply(view, motionEvent);
        return false;
    }

    public static boolean onCancelTouch(View view, MotionEvent motionEvent) {
        TouchFeedback.apply(view, motionEvent);
        return false;
    }

    public static boolean onDeleteTouch(View view, MotionEvent motionEvent) {
        TouchFeedback.apply(view, motionEvent);
        return false;
    }

    private void onColorChanged(int index, int color) {
        capacityList.setColor(color);
        changed = true;
    }

    private void onOkClicked(MainTabActivity activity, View view) {
        // The form values are read here on the main thread, because saveDrinkData runs on the
        // executor and does not touch the views.
        String name = nameEditText.getText().toString().trim();

        int colorIndex = colorList.getActiveIndex();
        CapacityType type = capacityList.getActive();
        int hydration = hydrationBar.getValue();

        // The save is queued before dismiss queues hideKeyboard on the same executor.
        executor.execute(() -> saveDrinkData(name, hydration, type, colorIndex, activity));
        dismiss(activity);
    }

    private void onCancelClicked(MainTabActivity activity, View view) {
        // Unchanged forms close without a dialog.
        if (changed) {
            DialogHelper.showDiscardDialog(activity, (dialog, which) -> onDiscardConfirmed(activity, dialog, which));
        } else {
            dismiss(activity);
        }
    }

    private void onDiscardConfirmed(MainTabActivity activity, DialogInterface dialogInterface, int i) {
        dismiss(activity);
    }

    private void onDeleteClicked(MainTabActivity activity, View view) {
        DialogHelper.showDeleteDialog(activity, (dialog, which) -> onDeleteConfirmed(activity, dialog, which));
    }

    private void onDeleteConfirmed(MainTabActivity activity, DialogInterface dialogInterface, int i) {
        // This deletes by drinkType, the id of the drink the form was loaded for.
        DrinkDatabase.getInstance().deleteDrink(drinkType);
        dismiss(activity);
    }

    private void updateHydrationText(MainTabActivity activity, int value) {
        // The bar value fills the format argument of the hydration string. Any bar change,
        // including fillForm's setValue, marks the form changed.
        hydroValue.setText(activity.getString(R.string.hidration_degree, value));
        changed = true;
    }

    private void showKeyboard(Activity a) {
        InputMethodManager inputMethodManager = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When there is no input method service, the method returns without doing anything.
        if (inputMethodManager == null) return;
        inputMethodManager.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard(MainTabActivity activity) {
        // The service comes from getActivity(), while the activity argument is used only for
        // opening the main tab.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The main tab animation starts 200 ms after the hide request. If no input method service
        // is found, the early return above skips this step and the main tab is not opened.
        App.getMainHandler().postDelayed(() -> openMainTab(activity), 200);
    }


    public static void openMainTab(MainTabActivity activity) {
        activity.showMainTabAnimated();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Waits until initViews has finished building the view, even if it has not started yet
        lock.lock();
        try {
            // The loop is skipped when the view already exists, and it waits again after a wake-up
            // that finds the view still missing.
            while (constructorView == null) {
                built.awaitUninterruptibly();
            }
        } finally {
            lock.unlock();
        }
        return constructorView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // On destroy, the capacity list's items are refreshed.
        capacityList.refreshItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tryLock fails while initViews still holds the lock, and then this resume skips the
        // reload.
        if (!lock.tryLock()) return;

        try {
            FragmentActivity activity = getActivity();
            // There is no activity when the fragment is detached, so nothing is reloaded.
            if (activity == null) return;
            reloadDrink(activity);
        } finally {
            lock.unlock();
        }
    }

    public final void dismiss(MainTabActivity activity) {
        executor.execute(() -> hideKeyboard(activity));
    }

    public void setDrinkType(int drinkType) {
        this.drinkType = drinkType;
    }

    public final void reloadDrink(Activity a) {
        executor.execute(() -> loadDrink(a));
    }

    private void loadDrink(Activity a) {
        // Reset here; fillForm resets it again after setting the values, since those listeners
        // set it back to true.
        changed = false;

        // A new drink loads as null, which selects the empty-form branch of fillForm.
        Drink tmpDrink = drinkType == DrinkType.UNKNOWN_OR_CONSTRUCTOR.getId() ? null : DrinkDatabase.getInstance().getDrink(drinkType);
        // The form is filled on the main thread because it changes views.
        App.getMainHandler().post(() -> fillForm(tmpDrink, a));
    }

    private void fillForm(Drink drink, Activity a) {
        // A null drink means a new one, isCustom means an editable and deletable recipe, and
        // anything else is a preset shown read-only.
        if (drink == null) {

            nameEditText.setEnabled(true);
            capacityList.setAllEnabled(true);
            colorList.setAllEnabled(true);

            lineDelete.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

            // Setting the indexes enables the pickers and fires their listeners, which mark the
            // form changed until the reset at the end.
            colorList.setActiveIndex(0);
            capacityList.setActiveIndex(0);
            okButton.setAlpha(0.5f);
            // New drinks start with the hydration bar at 80.
            hydrationBar.setValue(80);
            // Setting an empty text runs afterTextChanged, which disables OK.
            nameEditText.setText("");
            nameEditText.requestFocus();
            // The keyboard request is queued on the executor after the focus request.
            executor.execute(() -> showKeyboard(a));
        } else if (drink.isCustom()) {

            nameEditText.setEnabled(true);
            capacityList.setAllEnabled(true);
            colorList.setAllEnabled(true);

            lineDelete.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);

            // Custom drinks are cast to Drink.DrinkRecipe to read the stored color index and
            // capacity type.
            colorList.setActiveIndex(((Drink.DrinkRecipe) drink).getColorIndex());
            capacityList.setActive(((Drink.DrinkRecipe) drink).getCapacityType());
            hydrationBar.setValue(drink.getHydro());
            nameEditText.setText(drink.getName(a));
        } else {

            nameEditText.setEnabled(false);
            capacityList.setAllEnabled(false);
            colorList.setAllEnabled(false);

            lineDelete.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

            // For presets, only the color index is reset. The capacity is left untouched, and
            // every control except the hydration bar is disabled.
            colorList.setActiveIndex(0);
            hydrationBar.setValue(drink.getHydro());
            nameEditText.setText(drink.getName(a));
        }
        // This clears the flag that the setter calls above just set through their listeners.
        changed = false;
    }

    @Override
    public void handleBack(MainTabActivity activity) {
        dismiss(activity);
    }

    private void saveDrinkData(String s, int hydration, CapacityType capacityType, int colorIndex, MainTabActivity activity) {
        // The drink is read again here on the executor. It is null for a new drink.
        Drink drink = drinkType != DrinkType.UNKNOWN_OR_CONSTRUCTOR.getId() ? DrinkDatabase.getInstance().getDrink(drinkType) : null;

        // An empty name saves nothing. OK is disabled for names that are empty after trimming, and
        // the name is trimmed in onOkClicked.
        if (s.length() == 0) return;

        // The name is cut to at most 20 characters; for example, a 25-character name keeps its
        // first 20.
        String name = s.length() > 20 ? s.substring(0, 20) : s;
        int premiumHydro = 0;
        // An existing drink starts from its stored hydration and stored amount; a new drink starts
        // from the bar value and 0.
        int swapHydration = drink != null ? drink.getHydro() : hydration;

        if (drink != null) {
            premiumHydro = drink.getAmount();
        }

        List<Integer> premiumTypes = new ArrayList<Integer>() {{
            add(DrinkType.TEA.getId());
            add(DrinkType.COFFEE.getId());
            add(DrinkType.GREEN_TEA.getId());
            add(DrinkType.MATE.getId());
            add(DrinkType.ESPRESSO.getId());
            add(DrinkType.MATCHA.getId());
            add(DrinkType.KOMBUCHA.getId());
        }};

        // Decides which of the two amounts takes the value from the hydration bar
        if (premiumTypes.contains(drinkType) && !AppGraph.INSTANCE.getBilling().isPremium()) premiumHydro = hydration;
        else {
            // Otherwise, for any type not listed or for a premium user, the bar value becomes the
            // hydration and the second amount keeps its stored value. For example, a non-premium
            // user editing tea with hydration 50 and the bar at 70 keeps hydration 50 and gets an
            // amount of 70.
            swapHydration = hydration;
        }

        Drink copiedDrink;
        Capacity defaultCapacity = new Capacity(200);
        int c = drinkType;
        // Ids from 1 up to one less than the number of DrinkType values, when that drink exists,
        // are treated as presets and copied with the new amounts only.
        if (c > 0 && DrinkType.values().length > c && drink != null) {
            copiedDrink = ItemUtilsKt.withDrinkAmounts((Drink.PresetDrink) drink, ((Drink.PresetDrink) drink).getId(), swapHydration, premiumHydro);
        } else {
            if (drink != null && drink instanceof Drink.DrinkRecipe) {
                // An existing recipe keeps its id and capacity and takes the new name, capacity
                // type and color index. It also gets a bitmap tinted with the chosen palette
                // color.
                copiedDrink = ItemUtilsKt.newConstructor((Drink.DrinkRecipe) drink, ((Drink.DrinkRecipe) drink).getId(), swapHydration, premiumHydro, ((Drink.DrinkRecipe) drink).getCapacity(), name, capacityType, colorIndex, BitmapUtils.INSTANCE.createTintedBitmap(activity, capacityType, DrinkColors.palette[colorIndex]));
            } else {
                // A new recipe gets id 0 and a default capacity of 200.
                copiedDrink = new Drink.DrinkRecipe(0, swapHydration, premiumHydro, defaultCapacity, name, capacityType, colorIndex, BitmapUtils.INSTANCE.createTintedBitmap(activity, capacityType, DrinkColors.palette[colorIndex]));
            }
        }

        if (drink == null) {
            // New drinks go on the main pager with an empty sync id before being stored and
            // logged: the store keeps only drinks that are on the pager.
            copiedDrink = ItemUtilsKt.buildDrinkFromItem(copiedDrink, copiedDrink.getId(), copiedDrink.getHydro(), copiedDrink.getAmount(), copiedDrink.getCapacity(), true, copiedDrink.getPagePos(), "");
            DrinkDatabase.getInstance().addDrink(copiedDrink);
            ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider().logDrinkCreated((Drink.DrinkRecipe) copiedDrink);
        } else {
            // An existing drink is replaced in the store's map under its id, and then listeners
            // are notified of the change.
            DrinkDatabase.getInstance().getDrinks().put(copiedDrink.getId(), copiedDrink);
            DrinkDatabase.getInstance().notifyDrinkChanged(drink.getId());
        }
    }
}
