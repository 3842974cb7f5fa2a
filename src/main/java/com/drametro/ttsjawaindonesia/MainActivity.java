/*
 * Serves as the main menu. onCreate finds the ten buttons, routes them all to onClick and creates
 * one reusable Dialog. onResume rereads the theme settings, applies a background and text color to
 * every button, and reveals the random-play button once progress reaches the last level. onClick
 * dispatches on the view id to start the list, random game, other and setting screens, to share,
 * to open store listings, to change progress, to exit, or to show a popup of six store links. It
 * uses the colors from the most recent onResume.
 */
package com.drametro.ttsjawaindonesia;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.support.SettingsPrefs;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements OnClickListener {

    /**
     * These are filled in onCreate and restyled in every onResume.
     */
    public Button playButton,
		   playRandomButton,
		   aboutButton,
		   exitButton,
		   settingButton,
		   saranButton,
		   shareButton,
		   resetButton,
		   setMaxButton,
		   otherButton;
	/**
	 * buttonBackground holds a resource id used as a background, while textColor holds a resolved
	 * color value.
	 */
	public Integer buttonBackground;
	/**
	 * A single Dialog is reused; its content view is set again each time the popup opens.
	 */
	public Dialog otherDialog;
	public int textColor;

	@Override
	public void onClick(View v) {

		Intent i;
		// Most cases first play a 700 ms shake on the pressed button; reset, set-max and exit act
		// without one.
		switch (v.getId()){
		case R.id.play_button:

			YoYo.with(Techniques.Shake)
					.duration(700)
					.playOn(findViewById(R.id.play_button));

			i = new Intent(this, LevelListActivity.class);
			startActivity(i);

			break;
		case R.id.play_random_button:

			YoYo.with(Techniques.Shake)
					.duration(700)
					.playOn(findViewById(R.id.play_random_button));

			// The random level lies in 1..max, each as often. A max of 0 or less makes nextInt
			// throw.
			int min = 1;
			int max = SettingsPrefs.getMaxLevel();

			Random r = new Random();
			int i_random = r.nextInt(max) + min;
			if(i_random < min)
				i_random = min;

			// The chosen level number travels to GameActivity in the KEY_LEVEL extra.
			i = new Intent(this, GameActivity.class);
			i.putExtra("KEY_LEVEL",i_random);
			startActivity(i);

			break;
		case R.id.about_button:

			YoYo.with(Techniques.Shake)
					.duration(700)
					.playOn(findViewById(R.id.about_button));

			i = new Intent(this, OtherActivity.class);
			startActivity(i);

			break;
		case R.id.setting_button:

			YoYo.with(Techniques.Shake)
					.duration(700)
					.playOn(findViewById(R.id.setting_button));

			i = new Intent(this, SettingActivity.class);
			startActivity(i);

			break;
		case R.id.bagi_button:

			YoYo.with(Techniques.Shake)
					.duration(700)
					.playOn(findViewById(R.id.bagi_button));

			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");

			// The shared link is built from this app's own package name, and the chooser lets the
			// user pick the target app.
			String shareMessage= "Yuk Install TTS Jawa Indonesia. "
					+Uri.parse(String.format("%s?id=%s", "https://play.google.com/store/apps/details", getPackageName())).toString();
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TTS Jawa Indonesia");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(shareIntent, "Share Using"));

			break;
		case R.id.saran_button:

			YoYo.with(Techniques.Shake)
					.duration(700)
					.playOn(findViewById(R.id.saran_button));

			// Try to open the Play Store first
			try {
				startActivity(createOwnStoreIntent("market://details"));
			} catch (final ActivityNotFoundException e) { // Oops, device has no Play Store installed
				startActivity(createOwnStoreIntent("https://play.google.com/store/apps/details"));
			}

			break;
		case R.id.reset_button:

			// No screen is refreshed here; the level screens reread progress in their own
			// onResume.
			SettingsPrefs.setLevel(this, 1);

			break;
		case R.id.setmax_button:

			// Sets progress to the last level.
			SettingsPrefs.setLevel(this, SettingsPrefs.getMaxLevel());

			break;
		case R.id.exit_button:

			finish();

			break;
			case R.id.other_button:

				YoYo.with(Techniques.Shake)
						.duration(700)
						.playOn(findViewById(R.id.other_button));

				// Setting the content view on every press gives fresh views, so the styling and
				// listeners below apply each time the popup opens.
				otherDialog.setContentView(R.layout.activity_custom__popup__other);

				Button popupButton = otherDialog.findViewById(R.id.btnclose);
				// These colors come from the last onResume, so they match the current theme.
				popupButton.setBackgroundResource(buttonBackground);
				popupButton.setTextColor(textColor);

				popupButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						otherDialog.dismiss();
					}
				});

				// Each of the six links opens a different package's store page through
				// openStoreListing.
				LinearLayout link1 = otherDialog.findViewById(R.id.link_playstore_1);
				link1.setBackgroundResource(buttonBackground);
				link1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openStoreListing("com.example.otherapp1");
					}
				});
				LinearLayout link2 = otherDialog.findViewById(R.id.link_playstore_2);
				link2.setBackgroundResource(buttonBackground);
				link2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openStoreListing("com.example.otherapp2");
					}
				});
				LinearLayout link3 = otherDialog.findViewById(R.id.link_playstore_3);
				link3.setBackgroundResource(buttonBackground);
				link3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openStoreListing("com.example.otherapp3");
					}
				});
				LinearLayout link4 = otherDialog.findViewById(R.id.link_playstore_4);
				link4.setBackgroundResource(buttonBackground);
				link4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openStoreListing("com.example.otherapp4");
					}
				});
				LinearLayout link5 = otherDialog.findViewById(R.id.link_playstore_5);
				link5.setBackgroundResource(buttonBackground);
				link5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openStoreListing("com.example.otherapp5");
					}
				});
				LinearLayout link6 = otherDialog.findViewById(R.id.link_playstore_6);
				link6.setBackgroundResource(buttonBackground);
				link6.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openStoreListing("com.example.otherapp6");
					}
				});

				otherDialog.show();

				break;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// These are reread on every resume, so theme changes made in the setting screen take
		// effect when the user returns.
		buttonBackground = SettingsPrefs.getColorSelectIcon(this);
		Resources res = getApplication().getResources();

		SharedPreferences pref = getSharedPreferences("Data", MODE_PRIVATE);
		int indexColor = pref.getInt("index_color", 1);

		// Stored indexes 1 to 6 each pick their own color; any other value falls back to the
		// first.
		switch(indexColor) {
			case 1 :
				textColor = res.getColor(R.color.colorSelect1);
				break;
			case 2:
				textColor = res.getColor(R.color.colorSelect2);
				break;
			case 3:
				textColor = res.getColor(R.color.colorSelect3);
				break;
			case 4:
				textColor = res.getColor(R.color.colorSelect4);
				break;
			case 5:
				textColor = res.getColor(R.color.colorSelect5);
				break;
			case 6:
				textColor = res.getColor(R.color.colorSelect6);
				break;
			default:
				textColor = res.getColor(R.color.colorSelect1);
				break;
		}

		playButton.setBackgroundResource(buttonBackground);
		playRandomButton.setBackgroundResource(buttonBackground);
		aboutButton.setBackgroundResource(buttonBackground);
		exitButton.setBackgroundResource(buttonBackground);
		settingButton.setBackgroundResource(buttonBackground);
		saranButton.setBackgroundResource(buttonBackground);
		shareButton.setBackgroundResource(buttonBackground);
		resetButton.setBackgroundResource(buttonBackground);
		setMaxButton.setBackgroundResource(buttonBackground);
		otherButton.setBackgroundResource(buttonBackground);

		playButton.setTextColor(textColor);
		playRandomButton.setTextColor(textColor);
		aboutButton.setTextColor(textColor);
		exitButton.setTextColor(textColor);
		settingButton.setTextColor(textColor);
		saranButton.setTextColor(textColor);
		shareButton.setTextColor(textColor);
		resetButton.setTextColor(textColor);
		setMaxButton.setTextColor(textColor);
		otherButton.setTextColor(textColor);

		Integer levelTotal = SettingsPrefs.getLevelTotal(this);
		Integer levelMax = SettingsPrefs.getMaxLevel();
		// The button is only ever made visible here, never hidden, so before this point its
		// visibility comes from the layout.
		if(levelTotal >= levelMax)
			playRandomButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Tries the market scheme first; if no installed activity can handle it, the
	 * ActivityNotFoundException triggers the https fallback.
	 */
	public final void openStoreListing(String game_package_id){
		try {
			startActivity(createStoreIntent("market://details", game_package_id));
		} catch (final ActivityNotFoundException e) { // Oops, device has no Play Store installed
			startActivity(createStoreIntent("https://play.google.com/store/apps/details", game_package_id));
		}
	}

	/**
	 * Creates a Play Store cross link intent.
	 * @param basePrefix The base url to use (different for HTTP or market protocols)
	 * @param game_id The game ID to use
	 * @return a cross link at Play Store for this game.
	 */
	public final Intent createStoreIntent(final String basePrefix, String game_id)
	{
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", basePrefix, game_id)));
		// FLAG_ACTIVITY_NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT
		// together with MULTIPLE_TASK opens it as a separate task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		return intent;
	}

	/**
	 * Builds the same intent as createStoreIntent, using this app's own package name as the id.
	 */
	public final Intent createOwnStoreIntent(final String basePrefix)
	{
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", basePrefix, getPackageName())));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		return intent;
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// The dialog is created once here, and onClick fills and shows it on demand.
		otherDialog  = new Dialog(this);

		// Every button shares this activity as its listener, and onClick tells them apart by view
		// id.
		playButton = findViewById(R.id.play_button);
		playButton.setOnClickListener(this);
		playRandomButton = findViewById(R.id.play_random_button);
		playRandomButton.setOnClickListener(this);
		aboutButton = findViewById(R.id.about_button);
		aboutButton.setOnClickListener(this);
		exitButton = findViewById(R.id.exit_button);
		exitButton.setOnClickListener(this);
		settingButton = findViewById(R.id.setting_button);
		settingButton.setOnClickListener(this);
		shareButton = findViewById(R.id.bagi_button);
		shareButton.setOnClickListener(this);
		saranButton = findViewById(R.id.saran_button);
		saranButton.setOnClickListener(this);
		otherButton = findViewById(R.id.other_button);
		otherButton.setOnClickListener(this);
		resetButton = findViewById(R.id.reset_button);
		resetButton.setOnClickListener(this);
		setMaxButton = findViewById(R.id.setmax_button);
		setMaxButton.setOnClickListener(this);
    }

}
