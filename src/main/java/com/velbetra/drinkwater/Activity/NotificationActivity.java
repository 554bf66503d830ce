/*
 * Hosts notification fragments in one container: a NotificationFragment on first creation, later
 * swapped by switchFragment with a back-stack entry. On resume it may show a rate notification
 * prompt and mark it shown, and it forwards activity results to whichever fragment sits in the
 * container.
 */
package com.velbetra.drinkwater.Activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.velbetra.drinkwater.R;

import unnamed.PromptDialogs;
import unnamed.NotificationFragment;
import unnamed.PurchaseFragment;
import unnamed.AppSettings;
import unnamed.BaseActivity;

public class NotificationActivity extends BaseActivity {

  /** {@inheritDoc} **/
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.notification_layout);
    // Adds the first fragment only on first creation; on recreation the restored one is kept.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.add(R.id.primaryNotificationLayout, new NotificationFragment());
      transaction.commit();
    }
  }

  /** {@inheritDoc} **/
  @Override
  protected void onResume() {
    super.onResume();
    new AppSettings(this);
    // Shown only when both conditions hold, then marked so the settings record that it appeared.
    if (AppSettings.getInstance().shouldShowRatePrompt()
        && AppSettings.getInstance().isRatePending()) {
      PromptDialogs.showNotification(this);
      AppSettings.getInstance().markNotificationShown();
    }
  }

  /**
   * Replaces the current fragment with the given one.
   * 
   * @param fragment new fragment to show
   */
  public final void switchFragment(Fragment fragment) {
    // An existing entry is popped first, so each switch replaces the last one instead of stacking
    // on top of it.
    if (getFragmentManager().getBackStackEntryCount() > 0) {
      getFragmentManager().popBackStack();
    }
    // Purchase mode is on exactly when the new fragment is a PurchaseFragment.
    AppSettings.getInstance().setPurchaseMode(fragment instanceof PurchaseFragment);
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // The class name serves as both the fragment tag and the back-stack name.
    final String tag = fragment.getClass().getName();
    transaction.replace(R.id.primaryNotificationLayout, fragment, tag).addToBackStack(tag).commit();
  }

  /** {@inheritDoc} **/
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    final Fragment fragment =
        getFragmentManager().findFragmentById(R.id.primaryNotificationLayout);
    // With no fragment in the container, the result stops after the superclass call.
    if (fragment != null) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }
}
