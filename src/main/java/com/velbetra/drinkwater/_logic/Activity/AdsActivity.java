/*
 * Declares a compat activity with no behaviour of its own.
 */
package com.velbetra.drinkwater._logic.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class AdsActivity extends AppCompatActivity {
}
