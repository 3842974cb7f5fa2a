package com.drametro.ttsjawaindonesia;

import android.os.Bundle;

import e.h_2;

/**
 * Activity that only shows the other-apps popup layout as a full screen.
 */
public class Custom_Popup_Other extends h_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom__popup__other);
    }
}
