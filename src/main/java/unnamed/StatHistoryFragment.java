/*
 * Fragment that shows daily drink progress in a horizontal recycler and, for the selected day, a
 * summary and a panel of drink entries. attach runs initialize on the supplied executor, which
 * inflates the binding and wires the recycler and buttons under lock, then sets isReady and
 * signals ready. onCreateView waits on that signal before returning the binding's root. Store
 * reads run on the executor, and their results are posted to the main handler for view work. Page
 * requests from the adapter lead to requestLoad, which refreshes the summary and reloads the
 * selected day's entries.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import androidx.core.content.ContextCompat;

public class StatHistoryFragment extends Fragment {

    /**
     * In 12-hour mode TIME_12H and AM_PM are used together: 14:05 shows as 02:05, with the AM/PM
     * marker in its own view.
     */
    public static final DateTimeFormatter TIME_24H = DateTimeFormat.forPattern("HH:mm");
    public static final DateTimeFormatter TIME_12H = DateTimeFormat.forPattern("hh:mm");
    public static final DateTimeFormatter AM_PM = DateTimeFormat.forPattern("a");

    /**
     * Guards binding, adapter and isReady between the executor thread running initialize and the
     * UI thread in onCreateView and onResume.
     */
    public final Lock lock = new ReentrantLock();

    /**
     * Signalled by initialize once the binding is wired; onCreateView waits on it while isReady is
     * false.
     */
    public Condition ready = lock.newCondition();
    public StatisticProgressListAdapter adapter;
    /**
     * Set only in initialize. requestLoad returns early until it is true, so page requests that
     * arrive before initialization load nothing.
     */
    public boolean isReady = false;

    public Executor executor;
    public HistoryListener listener;
    public HistoryBinding binding;
    public SnapScrollListener snapHelper;


    /**
     * Only a click whose view id is the remove button deletes the record; the row is hidden with
     * GONE rather than detached from entryList.
     */
    private void onRemoveClick(HistoryEntry entry, View content, View v) {
        if(v.getId() == R.id.remove) {
            adapter.removeWaterRecord(entry.getId());
            content.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the executor from attach. Holding the lock through inflation and wiring means
     * onCreateView and onResume never see a half-built binding. isReady is set before the signal,
     * so a thread that takes the lock afterwards skips waiting.
     */
    private void initialize(@NonNull Activity activity) {
        lock.lock();
        binding = HistoryBinding.inflate(
            activity.getLayoutInflater()
        );
        setupRecycler(activity);
        setupButtons(activity);
        hideProgress();
        isReady = true;
        ready.signal();
        lock.unlock();
    }


    /**
     * Main thread: inserts the new row at index 0, then asks the adapter to refresh the day item
     * at position.
     */
    private void addEntryAndScroll(
        @NonNull Activity activity,
        HistoryEntry entry,
        String unitSystemLabel,
        int position
    ) {
        addEntryView(activity, entry, unitSystemLabel, false);
        adapter.updateItemByDay(position);
    }

    /**
     * Executor thread: reads the entry and the unit label away from the main thread, then posts
     * the view insertion to the main handler.
     */
    private void showEntryAt(int id, @NonNull Activity activity, int position) {
        HistoryEntry entry = App.getMainStore().getEntry(id);
        UnitSystem unitSystem = AppGraph.INSTANCE.getSettings().getUnitSystem();
        String unitSystemLabel = unitSystem.getName(activity);

        App
                .getMainHandler()
                .post(() -> addEntryAndScroll(activity, entry, unitSystemLabel, position)
        );
    }

    /**
     * The value from getSelectedAmount serves as the day position, both for the store lookup and
     * for the later row insertion. The history button uses the panel's visibility as the toggle
     * state.
     */
    private void onButtonClick(@NonNull Activity activity, View v) {
        switch (v.getId()) {
            case R.id.button_add_history:
                int position = adapter.getSelectedAmount();
                WaterLevel dayEntry = App.getMainStore().getByDay(position);
                // When the dialog reports the new record id, the entry is loaded on the executor
                // and inserted for the same position.
                AddDrinkDialog.AmountSelectedListener amountSelectedListener = id -> scheduleShowEntry(activity, position, id);
                new AddDrinkDialog(getActivity(), dayEntry.getDay(), amountSelectedListener);
                break;
            case R.id.button_history:
                if (binding.panel.getVisibility() == View.GONE) {
                    showList(activity);
                } else {
                    hideList(activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ignores amount and always returns 0 to the adapter; its only effect is to request a reload.
     */
    private Integer onPageRequested(Activity activity, Integer amount) {
        requestLoad(activity);
        return 0;
    }

    /**
     * Main thread: clears entryList, starts the listener's animation, appends each entry in store
     * order, then shows the panel.
     */
    private void addAllEntries(
        ArrayList<HistoryEntry> entries,
        Activity activity,
        String unitSystemLabel
    ) {
        HistoryBinding vb = binding;
        vb.entryList.removeAllViewsInLayout();
        vb.entryList.startAnimation(listener.getAnimation());
        for (HistoryEntry entry: entries) {
            addEntryView(activity, entry, unitSystemLabel,true);
        }
        showList(activity);
    }

    /**
     * Executor thread. Both posts go to the same main handler, so for an empty day onEmptyHistory
     * runs before addAllEntries.
     */
    private void loadHistory(int position, Activity activity) {

        ArrayList<HistoryEntry> entries = App.getMainStore().getEntriesOfDay(position);
        if(entries.size() == 0) {
            App
                .getMainHandler()
                .post(() -> onEmptyHistory(activity));
        }
        String unitSystemLabel = AppGraph.INSTANCE.getSettings().getUnitSystem().getName(activity);
        App
                .getMainHandler()
                .post(() ->
                    addAllEntries(entries, activity, unitSystemLabel)
                );
    }

    /**
     * Executor thread: reloads the adapter, then posts refreshView so the summary is recomputed on
     * the main thread.
     */
    private void reloadEntries() {
        adapter.reload();
        App
            .getMainHandler()
            .post(this::refreshView);

    }

    /**
     * Builds one row from statistic_history_item and must run on the main thread, because it
     * touches views. A null entry adds nothing. scrollDown true appends the row at the bottom;
     * false inserts it at index 0.
     */
    public final void addEntryView(
        @NonNull Activity activity,
        @Nullable HistoryEntry entry,
        @NonNull String unitSystemLabel,
        boolean scrollDown
    ) {
        if(entry == null) return;
        View view = activity.getLayoutInflater().inflate(R.layout.statistic_history_item, null);
        Drink drink = DrinkDatabase.getInstance().getDrink(entry.getDrinkId());

        TextView drinkName = view.findViewById(R.id.name);
        TextView entryTime = view.findViewById(R.id.time);
        TextView timeAmPm = view.findViewById(R.id.time_am_pm);
        TextView entryAmount = view.findViewById(R.id.capacity);
        ImageView drinkImage = view.findViewById(R.id.image);
        ImageView removeBtn = view.findViewById(R.id.remove);
        View content = view.findViewById(R.id.content_default);


        // The touch is forwarded to content and false is returned, so the click listener below
        // still fires.
        removeBtn.setOnTouchListener((v, event) -> onItemTouch(content, v, event));
        removeBtn.setOnClickListener((v) -> onRemoveClick(entry, content, v));

        content.setVisibility(View.VISIBLE);

        drink.showName(drinkName);
        drink.showImage(drinkImage);

        // The device's 12/24-hour setting is read again for each row built.
        boolean is24Format = DateFormat.is24HourFormat(activity);

        // Entries with an unknown time show a placeholder and hide the AM/PM view.
        if (entry.isUnknownTime()) {
            entryTime.setText("--:--");
            timeAmPm.setVisibility(View.GONE);
        } else if (is24Format) {
            entryTime.setText(
                new DateTime(entry.getTime()).toString(TIME_24H)
            );
            timeAmPm.setVisibility(View.GONE);
        } else {
            DateTime entryDateTime = new DateTime(entry.getTime());
            entryTime.setText(entryDateTime.toString(TIME_12H));
            timeAmPm.setText(entryDateTime.toString(AM_PM));
        }
        UnitSystem unitSystem = AppGraph.INSTANCE.getSettings().getUnitSystem();
        // The capacity is converted to the current unit system and rounded, for example 249.6
        // becomes 250, followed by a space and the label.
        entryAmount.setText(
            Math.round(entry.getCapacity().convert(unitSystem))
                + " " + unitSystemLabel
        );
        if(scrollDown)
            binding.entryList.addView(view);
        else
            binding.entryList.addView(view, 0);
    }

    /**
     * Hides the panel and the list and swaps the toggle icon; the button background is transparent
     * in both this state and the shown state.
     */
    public final void hideList(@NonNull Activity activity) {
        binding.panel.setVisibility(View.GONE);
        binding.entryList.setVisibility(View.GONE);
        binding.historyButton.setBackgroundColor(
                ContextCompat.getColor(activity, android.R.color.transparent)
        );
        binding.toggleIcon.setImageResource(2131234211);

    }

    /**
     * Stores the executor and the listener before queuing initialize, because later callbacks use
     * both. Returns at once; the binding is built on the executor.
     */
    public void attach(
            @NonNull Executor executor,
            @NonNull Activity activity,
            HistoryListener listener
    ) {
        this.executor = executor;
        this.listener = listener;
        executor.execute(() -> initialize(activity));
    }  

    /**
     * Called from initialize under lock. Resets the summary to three zero capacities and starts
     * with the panel hidden. Both buttons share one click listener that switches on the view id.
     */
    public final void setupButtons(Activity activity) {

        binding.historyButton.setOnTouchListener(StatHistoryFragment::onCardTouch);
        UnitSystem unitSystem = AppGraph.INSTANCE.getSettings().getUnitSystem();
        binding.statView.bindStats(new Capacity(0), new Capacity(0), new Capacity(0), unitSystem);
        binding.panel.setVisibility(View.GONE);
        View.OnClickListener buttonClick = vv -> onButtonClick(activity, vv);
        binding.historyButton.setOnClickListener(buttonClick);
        binding.addButton.setOnClickListener(buttonClick);
        binding.addButton.setOnTouchListener(StatHistoryFragment::onButtonTouch);
    }

    /**
     * The adapter's page callback leads to requestLoad. The horizontal layout manager is reversed,
     * so the first item sits at the end edge rather than the start.
     */
    public final void setupRecycler(Activity activity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        );
        binding.recycler.setLayoutParams(params);
        adapter = new StatisticProgressListAdapter(
            amount -> onPageRequested(activity, amount)
        );
        binding.recycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            getActivity(),
            LinearLayoutManager.HORIZONTAL,
            true
        );
        binding.recycler.setLayoutManager(layoutManager);
        snapHelper = new SnapScrollListener(layoutManager, adapter);
        binding.recycler.addOnScrollListener(snapHelper);
    }

    public final void showList(@NonNull Activity activity) {
        binding.panel.setVisibility(View.VISIBLE);
        binding.entryList.setVisibility(View.VISIBLE);
        binding.historyButton.setBackgroundColor(
                ContextCompat.getColor(activity, android.R.color.transparent)
        );
        binding.toggleIcon.setImageResource(2131234210);
    }

    /**
     * Fills the stats view with the selected day's water, water in drinks and non-water amounts;
     * does nothing when no item is selected.
     */
    public final void updateSummary() {
        WaterLevel dayEntry = adapter.getSelectedItem();
        if(dayEntry == null) return;

        UnitSystem unitSystem = AppGraph.INSTANCE.getSettings().getUnitSystem();
        binding.statView.bindStats(
            dayEntry.getWater(),
            dayEntry.getWaterInDrink(), dayEntry.getNotWater(), unitSystem);
    }

    /**
     * Skips before initialization and when the selected position is negative. The summary is
     * updated at once and the entries load on the executor. The position is captured first, so a
     * later selection change does not alter this load.
     */
    public final void requestLoad(Activity activity) {
        if(!isReady) return;
        int selectedPosition = adapter.getSelectedAmount();
        if(selectedPosition < 0) return;
        updateSummary();
        executor.execute(() -> loadHistory(selectedPosition, activity));
    }

    /**
     * Refreshes the selected item immediately, then reloads the adapter on the executor, which
     * posts a summary refresh back.
     */
    public final void refreshOnResume() {
        adapter.refreshSelected();
        executor.execute(this::reloadEntries);
    }

    @NonNull
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, 
        @Nullable Bundle savedInstanceState
    ) {
        // the binding is inflated on the executor; wait until it is ready
        lock.lock();
        try {
            // Returns at once if initialize has already finished; otherwise waits for its signal.
            // An interrupt ends the wait early.
            if (!isReady) ready.await();
        } catch (InterruptedException ignored) {
        } finally {
            lock.unlock();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tryLock keeps the UI thread from blocking while initialize holds the lock; in that case
        // this resume skips the refresh.
        if(!lock.tryLock()) {
            return;
        }
        try {
            // No refresh happens while the fragment has no activity; the finally block still
            // releases the lock.
            if (getActivity() == null) return;
            refreshOnResume();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the event to content and returns false, so the touched view goes on handling it.
     */
    public static boolean onItemTouch(View content, View v, MotionEvent event) {
        TouchForwarder.forward(content, event);
        return false;
    }

    public static boolean onCardTouch(View v, MotionEvent event) {
        TouchForwarder.forward(v, event);
        return false;
    }

    /**
     * Keeps the store read for the new record id off the main thread.
     */
    private void scheduleShowEntry(Activity activity, int position, int id) {
        executor.execute(() -> showEntryAt(id, activity, position));
    }

    public static boolean onButtonTouch(View v, MotionEvent event) {
        TouchForwarder.forward(v, event);
        return false;
    }

    private void onEmptyHistory(Activity activity) {
        hideList(activity);
    }

    private void refreshView() {
        updateSummary();
    }

    /**
     * Called at the end of initialize once the recycler and buttons are wired.
     */
    public final void hideProgress() {
        binding.progress.setVisibility(View.GONE);
    }
}
