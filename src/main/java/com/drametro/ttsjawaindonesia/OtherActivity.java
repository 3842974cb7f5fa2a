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

    /**
     * The market scheme is tried first. Only an ActivityNotFoundException switches to the web
     * address, and a failure of that second start is not caught here.
     */
    public final void openUrl(String appId) {
        try {
            // Coba membuka aplikasi Play Store
            Intent intent = createGoToMarketIntent("market://details", appId);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback ke browser jika Play Store tidak tersedia
            Intent intent = createGoToMarketIntent("https://play.google.com/store/apps/details", appId);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        String url;
        // url holds an application id, not an address. Views with any other id return without
        // opening anything.
        switch (view.getId()) {
            case R.id.other_1_button:
                url = "com.drametro.ttspintarindonesia";
                break;
            case R.id.other_2_button:
                url = "com.drametro.minicrosswordpuzzle";
                break;
            case R.id.other_3_button:
                url = "com.drametro.crosswordenglishchinese";
                break;
            case R.id.other_0_button:
                url = "com.drametro.ttsasahotak";
                break;
            case R.id.other_0a_button:
                url = "com.drametro.ttsindonesia";
                break;
            case R.id.other_0b_button:
                url = "com.drametro.ttspintarterbaru";
                break;
            case R.id.other_0c_button:
                url = "com.drametro.ttsbahasajawa";
                break;
            default:
                return;
        }

        openUrl(url);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);

        // Each id handled in onClick also needs this listener, or its button never reaches
        // onClick.
        Button other0Button = findViewById(R.id.other_0_button);
        other0Button.setOnClickListener(this);
        Button otheroAButton = findViewById(R.id.other_0a_button);
        otheroAButton.setOnClickListener(this);
        Button otheroBButton = findViewById(R.id.other_0b_button);
        otheroBButton.setOnClickListener(this);
        Button otherocButton = findViewById(R.id.other_0c_button);
        otherocButton.setOnClickListener(this);
        Button other1Button = findViewById(R.id.other_1_button);
        other1Button.setOnClickListener(this);
        Button other2Button = findViewById(R.id.other_2_button);
        other2Button.setOnClickListener(this);
        Button other3Button = findViewById(R.id.other_3_button);
        other3Button.setOnClickListener(this);
    }
}
