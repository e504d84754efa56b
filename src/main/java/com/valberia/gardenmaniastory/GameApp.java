/*
 * Hosts the game's main Android activity. It loads the native library, lays out the GL surface
 * with its text field, creates the GameServices and FacebookManager singletons and starts the ads
 * consent check. Afterwards it forwards resume, pause and activity results to those singletons. It
 * also builds the dialogs the game asks for through EzAppUtils: a gift card entry box, mail
 * viewing and reply boxes, and a progress dialog kept in a field until hideGiftProgress closes it.
 * Text typed into these boxes goes back to native code on the render thread, while the dialogs
 * themselves are built on the UI thread.
 */
package com.valberia.gardenmaniastory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.multidex.MultiDex;

import com.valberia.facebook.FacebookManager;
import com.valberia.helper.EzAppUtils;
import com.valberia.helper.FacebookUtils;
import com.valberia.render.GameActivity;
import com.valberia.render.GameGLSurfaceView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;

import app.ids.layout.IntegerResourceIds;
import app.ids.layout.LayoutResourceIds;
import app.ids.layout.MenuResourceIds;
import services.GameServices;

public class GameApp extends GameActivity {
	/**
	 * Static handle that EzAppUtils and the dialog callbacks use to reach the activity; it stays
	 * null until the constructor runs, then points at the most recently constructed instance.
	 */
	public static GameApp app = null;
	
	static {
        // Runs once when the class is initialized, so the native library is in memory before any
        // instance is built.
        System.loadLibrary("ezjoygame");
    }
	
	public GameApp() {
		app = this;
	}
	
	/**
	 * The single gift progress dialog currently referenced, or null when none is open; only
	 * showGiftProgressDialog and dismissProgressDialog change it.
	 */
	private ProgressDialog progressDialog = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPackageName(this.getApplication().getPackageName());
        this.setContentView(MenuResourceIds.main);
        // The view can only be found after setContentView has inflated the layout, and the text
        // field is attached before setGLView installs the view.
        GameGLSurfaceView gameView = findViewById(LayoutResourceIds.Cocos2dxGLSurfaceView01);
        gameView.setTextField(findViewById(LayoutResourceIds.TextField01));
        setGLView(gameView);

		// onResume, onPause and onActivityResult dereference these singletons without a null
		// check; Android calls onCreate before them, so creating the singletons here satisfies
		// that order.
		GameServices.instance = new GameServices(this);

		FacebookManager.instance = new FacebookManager(this);
		FacebookUtils.registerCallbackResults();
		ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
		ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
		// This value comes from consent stored on an earlier run, before the update below can
		// change it.
		Log.d("GameApp", "Last consent inform can request Ads: " + consentInformation.canRequestAds());
		// Refresh the consent status, then show the consent form when one is required.
		consentInformation.requestConsentInfoUpdate(
				this,
				params,
				() -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
						this,
						formError -> {
							if (formError != null) {
								Log.w("GameApp", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
							} else {
								Log.d("GameApp", "UserMessagingPlatform.loadAndShowConsentFormIfRequired done.");
							}
							// Logged after the form flow ends, whether or not it failed, so it can
							// be compared with the earlier value.
							Log.d("GameApp", "updated consent inform can request Ads: " + consentInformation.canRequestAds());
						}),
				requestConsentError -> {
					// A failed refresh is only logged; no form is shown and startup carries on.
					Log.w("GameApp", String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));
				});
    }
	
	@Override
    public void onResume() {
        super.onResume();
        GameServices.instance.onResume();
        FacebookManager.instance.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        GameServices.instance.onPause();
        FacebookManager.instance.onPause();
    }
    
    @Override
    public void onDestroy() {
   		super.onDestroy();    	
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on after the base class handles it, whatever its request code.
        FacebookManager.instance.onActivityResult(requestCode, resultCode, data);
    }
	
	public void onInitFinished() {

	}
	
	public String showOfferWall() {
		return null;
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The id picks which title and message resources go into the same market-link dialog; any
		// other id returns null.
		switch (id) {
		case 1:
			return createAlertDialog(IntegerResourceIds.alertTitleDownLoadEzJoyHotPlay, IntegerResourceIds.alertMessageDownLoadEzJoyHotPlay);
		case 2:
			return createAlertDialog(IntegerResourceIds.alertTitleOpenEzJoyHotPlay, IntegerResourceIds.alertMessageOpenEzJoyHotPlay);
		}
		return null;
	}
	
	private Dialog createAlertDialog(int titleResId, int messageResId){
		// The link comes from a string resource whose language and region placeholders are filled
		// from the default locale.
		final Uri uri = Uri.parse(localizeUrl(getString(IntegerResourceIds.bdMarketUrl)));
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog can't be dismissed by back or outside taps; OK only closes it, and the
		// negative button, labelled by alertNo, opens the link in whatever app handles
		// ACTION_VIEW.
		builder.setTitle(titleResId)
			.setIcon(android.R.drawable.stat_sys_warning)
			.setMessage(messageResId)
			.setCancelable(false)
			.setPositiveButton(android.R.string.ok, null)
			.setNegativeButton(IntegerResourceIds.alertNo, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			});
		return builder.create();
	}
	
	private String localizeUrl(String origUrl){
		// Both placeholders are replaced in lowercase: under the default locale en_US,
		// "x/%lang%/%region%" becomes "x/en/us", and a locale with no country turns %region% into
		// an empty string. Strings with neither placeholder come back unchanged.
		if(origUrl.contains("%lang%") || origUrl.contains("%region%")){
			Locale locale = Locale.getDefault();
			origUrl = origUrl
				.replace("%lang%", locale.getLanguage().toLowerCase())
				.replace("%region%", locale.getCountry().toLowerCase());
		}
		return origUrl;
	}

	/**
	 * Builds views, so it must run on the UI thread; EzAppUtils.showGiftCardDialog posts it there.
	 */
	public void showGiftCardDialog()
	{
		LayoutInflater factory = (LayoutInflater)GameActivity.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View alertDialogView = factory.inflate(MenuResourceIds.giftcenter, null);
		final EditText input = alertDialogView.findViewById(LayoutResourceIds.giftcard_input);
		input.setHint("Input your gift card ID here");
		new AlertDialog.Builder(GameActivity.instance)
				.setTitle("Gift Card System")
				.setView(alertDialogView)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The text is read here on the UI thread and captured, so the
						// render-thread task never touches the view.
						final String key = input.getText().toString();
						// Native game code takes the key on the render thread;
						// EzAppUtils.onGiftCardWorkDone later closes the progress dialog shown
						// next.
						GameApp.app.runOnRenderThread(new Runnable() {
							public void run() {
								EzAppUtils.onGiftCardKey(key);
							}
						});
						showGiftProgressDialog();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		}).show();
	}

	private void showGiftProgressDialog(){
		// Closing any earlier dialog first keeps just one referenced, so hideGiftProgress always
		// reaches the one on screen.
		dismissProgressDialog();
		progressDialog = new ProgressDialog(GameActivity.instance);
		progressDialog.setTitle("Connectting to gift center...");
		progressDialog.setMessage("Please wait...");
		// The user can close it with back or its button; the field still holds the reference until
		// dismissProgressDialog clears it.
		progressDialog.setCancelable(true);
		progressDialog.setButton("OK", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which)  {
				dialog.cancel();
			}
		});
		progressDialog.show();
	}

	public void hideGiftProgress()
	{
		dismissProgressDialog();
	}

	public void showNewMailDialog(final String senderName, final String mailId, String message)
	{
		new AlertDialog.Builder(GameActivity.instance).setTitle("New Mail from " + senderName).setMessage(message)
				.setNegativeButton("Reply", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Reply opens the send box addressed to the sender and carries the same
						// mailId back to native code.
						showSendMailDialog(senderName, mailId);
						dialog.dismiss();
					}
				}).setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		}).show();
	}

	public void showSendMailDialog(final String recipient, final String mailId)
	{
		LayoutInflater factory = (LayoutInflater) GameActivity.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Reuses the gift card layout and its input field, changing only the hint.
		View alertDialogView = factory.inflate(MenuResourceIds.giftcenter, null);
		final EditText input = alertDialogView.findViewById(LayoutResourceIds.giftcard_input);
		input.setHint("Input your message here");
		new AlertDialog.Builder(GameActivity.instance).setTitle("Mail to " + recipient).setView(alertDialogView)
				.setNegativeButton("Send", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						final String text = input.getText().toString();
						// As with gift keys, the text is captured on the UI thread and handed to
						// native code on the render thread.
						GameApp.app.runOnRenderThread(new Runnable() {
							public void run() {
                                EzAppUtils.onMailMessage(mailId, text);
							}
						});
						// The send event is recorded straight away, without waiting for the native
						// side.
						EzAppUtils.umengMsg("send_mail");
						dialog.dismiss();
					}
				}).setPositiveButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton) { dialog.dismiss();
			}
		}).show();
	}
	
	private void dismissProgressDialog(){
		// The null check makes repeat calls harmless, for example hideGiftProgress when no dialog
		// was ever shown.
		if(progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed after super.attachBaseContext and before onCreate, so classes in secondary dex
		// files can load during startup.
		MultiDex.install(this);
	}
}
