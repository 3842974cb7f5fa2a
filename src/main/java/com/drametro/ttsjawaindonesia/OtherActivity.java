/*
 * Shows seven buttons that each open the store listing of one app. onCreate registers the activity
 * as the click listener on all seven buttons, and onClick maps the tapped view id to an app id.
 * openUrl then tries the market: scheme first and falls back to the https store page when no
 * activity can handle that scheme.
 */
package com.drametro.ttsjawaindonesia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import base.BaseActivity;

public class OtherActivity extends BaseActivity implements View.OnClickListener {

    public final Intent createGoToMarketIntent(String url, String appId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, appId)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    public final void openUrl(String appId) {
        try {
            // Coba membuka aplikasi Play Store
            Intent intent = createGoToMarketIntent("market://details", appId);
            // Throws ActivityNotFoundException when no installed app resolves the market: URI,
            // which sends control to the fallback.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback ke browser jika Play Store tidak tersedia
            Intent intent = createGoToMarketIntent("https://play.google.com/store/apps/details", appId);
            // This call is not wrapped in a try, so if nothing handles the https URI either, the
            // exception propagates out of openUrl and onClick.
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        String appId;
        // Views with any other id return without opening anything.
        switch (view.getId()) {
            case R.id.other_1_button:
                appId = "com.drametro.ttspintarindonesia";
                break;
            case R.id.other_2_button:
                appId = "com.drametro.minicrosswordpuzzle";
                break;
            case R.id.other_3_button:
                appId = "com.drametro.crosswordenglishchinese";
                break;
            case R.id.other_0_button:
                appId = "com.drametro.ttsasahotak";
                break;
            case R.id.other_0a_button:
                appId = "com.drametro.ttsindonesia";
                break;
            case R.id.other_0b_button:
                appId = "com.drametro.ttspintarterbaru";
                break;
            case R.id.other_0c_button:
                appId = "com.drametro.ttsbahasajawa";
                break;
            default:
                return;
        }

        openUrl(appId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);

        // Each id must resolve to a view in activity_other; otherwise findViewById returns null
        // and setOnClickListener throws.
        Button other0Button = findViewById(R.id.other_0_button);
        other0Button.setOnClickListener(this);
        Button other0aButton = findViewById(R.id.other_0a_button);
        other0aButton.setOnClickListener(this);
        Button other0bButton = findViewById(R.id.other_0b_button);
        other0bButton.setOnClickListener(this);
        Button other0cButton = findViewById(R.id.other_0c_button);
        other0cButton.setOnClickListener(this);
        Button other1Button = findViewById(R.id.other_1_button);
        other1Button.setOnClickListener(this);
        Button other2Button = findViewById(R.id.other_2_button);
        other2Button.setOnClickListener(this);
        Button other3Button = findViewById(R.id.other_3_button);
        other3Button.setOnClickListener(this);
    }
}
