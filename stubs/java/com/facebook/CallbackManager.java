/*
 * Stand-in for Facebook's SDK, a sign-in service that is not rebuilt here and whose dependencies
 * are not served. It is told when the app turns active or inactive, which it does not need, and
 * it reads the results of its own sign-in request code: signed in with the user id that the result
 * carries, or cancelled.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

/**
 * Only the last registered callback is kept; a result with another request code, or one that
 * arrives before any registration, returns false without calling it.
 */
public class CallbackManager {
	public static final int SIGN_IN_REQUEST_CODE = 0xface;
	public static final String EXTRA_USER_ID = "com.facebook.USER_ID";

	public interface SignInCallback {
		void onSignedIn(String userId);
		void onCancel();
	}

	private SignInCallback callback = null;

	public void activateApp(Activity activity) {
	}

	public void deactivateApp(Activity activity) {
	}

	public void registerCallback(SignInCallback callback) {
		this.callback = callback;
	}

	/**
	 * Returns whether the result was its own.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != SIGN_IN_REQUEST_CODE || callback == null) {
			return false;
		}
		String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
		if (resultCode == Activity.RESULT_OK && userId != null) {
			callback.onSignedIn(userId);
		} else {
			callback.onCancel();
		}
		return true;
	}
}
