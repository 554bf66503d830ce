/*
 * Shows every mascot that is not hidden, split into two flexbox lists: available ones in the
 * active list and all others in the inactive list. The lists are rebuilt on each resume, after
 * purchases are queried again. A map from each mascot to its item view lets a click find its view.
 * Clicking an available mascot makes it the active one and moves the highlight to it. Clicking any
 * other mascot starts a purchase or offer chosen per mascot, and the billing helper is paused,
 * resumed and fed activity results along with the activity.
 */
package com.velbetra.drinkwater._logic.MascotSelection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.velbetra.drinkwater.R;

import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.BillingHelper;
import unnamed.Mascot;
import unnamed.MascotItemView;
import unnamed.MascotManager;
import unnamed.MascotState;
import unnamed.OfferLauncher;
import unnamed.SeasonEvent;

public class MascotSelectActivity extends BaseActivity {

    private BillingHelper billingHelper;
    private FlexboxLayout activeList;
    private FlexboxLayout inactiveList;

    /**
     * Sized to the number of mascots and refilled from scratch by refreshMascotList; hidden
     * mascots never get an entry.
     */
    private HashMap<Mascot, MascotItemView> mascotViews = new HashMap<>(Mascot.values().length);
    private MascotManager mascotManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mascot_activity_layout);
        activeList = findViewById(R.id.list_active);
        inactiveList = findViewById(R.id.list_inactive);

        billingHelper = new BillingHelper(this);
        // Purchases are queried here and again on every resume.
        billingHelper.queryPurchases();

        mascotManager = new MascotManager(this);
        findViewById(R.id.button_close).setOnClickListener(view -> onCloseClicked(view));
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void refreshMascotList() {
        Mascot active = mascotManager.getActiveMascot();

        // Clearing both lists and the map first keeps repeated resumes from adding duplicate
        // items.
        activeList.removeAllViewsInLayout();
        inactiveList.removeAllViewsInLayout();
        mascotViews.clear();

        // 创建项目控件
        for (int i = 0; i < Mascot.values().length; i++) {
            Mascot mascot = Mascot.values()[i];
            MascotState status = mascotManager.getMascotState(mascot);

            // 如果 mascot 对用户来说不可见则跳过
            if (status == MascotState.HIDE) continue;

            MascotItemView mascotView = new MascotItemView(getApplicationContext());
            mascotView.setActive(active == mascot);
            mascotView.bind(mascot, status);
            mascotView.setClickListener(clickListener);
            mascotViews.put(mascot, mascotView);

            // Only AVAILABLE goes to the active list; every other shown state, such as GET, lands
            // in the inactive list.
            if (status == MascotState.AVAILABLE) {
                activeList.addView(mascotView);
            }
            else {
                inactiveList.addView(mascotView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        billingHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        billingHelper.resume();
        billingHelper.queryPurchases();

        // Rebuilding after resume shows states that changed while the activity was away, for
        // example after a purchase.
        refreshMascotList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        billingHelper.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onMascotClicked(Mascot mascot, MascotState status) {
        MascotItemView mascotView = mascotViews.get(mascot);
        if (mascotView == null) return;
        // A click is ignored while its item reports busy.
        if (mascotView.isBusy()) return;

        if (status == MascotState.AVAILABLE) {
            // 任何可用的 mascot - 激活并高亮选中项
            mascotManager.setActiveMascot(mascot);
            // All highlights are cleared before the clicked item is set, so only the clicked item
            // stays highlighted.
            for (MascotItemView view : mascotViews.values()) {
                view.setActive(false);
            }
            mascotView.setActive(true);
        }
        else {
            // 不可用的 mascot - 执行特定逻辑
            switch (mascot) {
                case CAT_RED:
                    BillingHelper.buyRedCat(this);
                    break;
                case DOG:
                    BillingHelper.buyDog(this);
                    break;
                case CAT_GREY:
                    // A grey cat in the GET state opens the default offer instead of a purchase.
                    if (status == MascotState.GET) {
                        OfferLauncher.showDefaultOffer();
                    } else {
                        BillingHelper.buyGreyCat(this);
                    }
                    break;
                case PORING_GREEN:
                    BillingHelper.buyGreenPoring(this);
                    break;
                case ICE_CUBE:
                    // The ice cube purchase depends on the current event: one for summer, one for
                    // the summer's last day, and the regular one otherwise.
                    if (SeasonEvent.current() == SeasonEvent.EVENT_SUMMER) {
                        BillingHelper.buyIceCubeSummer(this);
                    }
                    else if (SeasonEvent.current() == SeasonEvent.EVENT_SUMMER_LAST_DAY) {
                        BillingHelper.buyIceCubeLastDay(this);
                    }
                    else {
                        BillingHelper.buyIceCube(this);
                    }
                    break;
                // Unavailable mascots without a case here do nothing when clicked.
                default:
                    break;
            }
        }
    }

    // 处理项目视图中的单击
    private final MascotItemView.ClickListener clickListener = (mascot, status) -> {
        onMascotClicked(mascot, status);
    };
}
