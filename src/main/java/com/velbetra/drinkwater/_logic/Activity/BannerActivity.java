/*
 * Activity that, on creation, reads from its intent the ad type it was started with.
 */
package com.velbetra.drinkwater._logic.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AdType;

public class BannerActivity extends AppCompatActivity {

        /**
         * The extra is an AdType ordinal stored under the enum's class name, so its value has to
         * be a valid index into AdType.values().
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Get banner type from intent extras
            AdType bannerType = AdType.values()[this.getIntent().getExtras().getInt(AdType.class.getName())];
        }
}
