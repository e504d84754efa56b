/*
 * Registers a sign-in callback on the shared FacebookManager that only writes debug log lines
 * under the FacebookUtils tag: the user id on success, or a notice on cancel.
 */
package com.valberia.helper;

import android.util.Log;

import com.facebook.CallbackManager;
import com.valberia.facebook.FacebookManager;

public class FacebookUtils {
	/**
	 * FacebookManager.instance must be set first, as GameApp.onCreate does.
	 */
	public static void registerCallbackResults() {
		FacebookManager.instance.registerCallback(new CallbackManager.SignInCallback() {
			public void onSignedIn(String userId) {
				Log.d("FacebookUtils", "Facebook sign-in succeeded for user " + userId);
			}

			public void onCancel() {
				Log.d("FacebookUtils", "Facebook sign-in cancelled.");
			}
		});
	}
}
