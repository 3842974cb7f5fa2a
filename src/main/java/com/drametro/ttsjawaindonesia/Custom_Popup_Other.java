/*
 * Shows the activity_custom__popup__other layout as its own screen; MainActivity also loads this
 * same layout into its popup dialog.
 */
package com.drametro.ttsjawaindonesia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Custom_Popup_Other extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom__popup__other);
    }
}
