/*
 * Shows the FAQ screen. A cancel button closes the activity, and the email entry hands off to
 * NotificationHelper.sendEmail with this activity as context. The base context is wrapped in the
 * app's chosen language.
 */
package com.velbetra.drinkwater._logic.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;

import unnamed.NotificationHelper;

public class FaqActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_layout);
        View btnCancel = findViewById(R.id.button_cancel);
        View emailView = findViewById(R.id.email);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        emailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationHelper.sendEmail(FaqActivity.this);
            }
        });
    }

    /**
     * Wrapping happens before super.attachBaseContext, so resources loaded later, including the
     * FAQ layout, use the app language rather than the device one.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Context localeContext = App.wrapWithLocale(newBase);
        super.attachBaseContext(localeContext);
    }
}
