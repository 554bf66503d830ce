/*
 * Lets the user type a prize code and, when it matches the code from PrizeCodes, unlocks the grey
 * cat in CatStore and closes the screen. onCreate binds one shared click listener to the
 * activation, back and store-link buttons, and that listener picks its action by view id. A
 * TextWatcher re-runs updateActivationButton on every edit, so the activation button can only be
 * pressed while the field holds some text.
 */
package com.velbetra.drinkwater._logic.PrizeCode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;

import unnamed.BaseActivity;
import unnamed.CatStore;
import unnamed.CatType;
import unnamed.PrizeCodes;

public class PrizeCatsActivity extends BaseActivity {

  /**
   * Passes the base context through App.wrapWithLocale before attaching it, so the activity's
   * resources are resolved through the wrapped context.
   */
  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(App.wrapWithLocale(base));
  }

  public EditText prizeCodeField;
  public Button activationButton;

  public View.OnClickListener buttonClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.activationCodeButton:
          String enteredPrizeCode = prizeCodeField.getText().toString();
          String rightPrizeCode = PrizeCodes.getPrizeCode(getApplicationContext());

          // The comparison is exact and case-sensitive, with no trimming, and a null expected code
          // never matches; a wrong code only shows a toast and leaves the screen open for another
          // try.
          if (enteredPrizeCode.equals(rightPrizeCode)) {
            CatStore.getInstance().unlockCat(CatType.CAT_GREY);

            finish();
          } else {
            Toast.makeText(getApplicationContext(), R.string.invalid_prize_code_was_typed, Toast.LENGTH_SHORT).show();
          }

          break;
        case R.id.buttonBack:
          finish();
          break;
        case R.id.goToGooglePlay:
          // The target address comes from a string resource and is opened with ACTION_VIEW, so the
          // system chooses which app handles it.
          String url = getResources().getString(R.string.url2048search);
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          break;
      }
    }
  };

  /**
   * Dims and disables the activation button while no code is entered.
   */
  public final void updateActivationButton() {
    if (prizeCodeField.getText().length() == 0) {
      activationButton.setAlpha(0.4f);
      activationButton.setEnabled(false);
    } else {
      activationButton.setAlpha(1);
      activationButton.setEnabled(true);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cat_prize_activity);
    prizeCodeField = findViewById(R.id.prizeCodeEditText);
    activationButton = findViewById(R.id.activationCodeButton);
    View googlePlayButton = findViewById(R.id.goToGooglePlay);
    View backButton = findViewById(R.id.buttonBack);

    activationButton.setOnClickListener(buttonClickListener);
    googlePlayButton.setOnClickListener(buttonClickListener);
    backButton.setOnClickListener(buttonClickListener);

    // Runs once before the watcher is added, so a field that starts empty shows the button dimmed
    // to 0.4 alpha and disabled.
    updateActivationButton();

    prizeCodeField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateActivationButton();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }
}
