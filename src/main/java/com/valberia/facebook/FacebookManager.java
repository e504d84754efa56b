/*
 * Keeps one CallbackManager for the given activity and forwards the activity's resume, pause and
 * result events to it, passing the activity along on resume and pause. Sign-in callbacks are
 * registered through this same object, so they hear a result only when the activity forwards
 * onActivityResult here.
 */
package com.valberia.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;

/**
 * Made with the activity in GameApp.onCreate; passes the activity's lifecycle on to Facebook.
 */
public class FacebookManager {
	/**
	 * Shared instance read by FacebookUtils; it stays null until assigned, and
	 * registerCallbackResults throws before then.
	 */
	public static FacebookManager instance = null;

	private final Activity activity;
	private final CallbackManager callbackManager = new CallbackManager();

	public FacebookManager(Activity activity) {
		this.activity = activity;
	}

	public void registerCallback(CallbackManager.SignInCallback callback) {
		callbackManager.registerCallback(callback);
	}

	public void onResume() {
		callbackManager.activateApp(activity);
	}

	public void onPause() {
		callbackManager.deactivateApp(activity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
