/*
 * Stand-in for the consent SDK com.google.android.ump, which is not served here. No consent form
 * is required, so the form step finishes at once with no error.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Every caller gets the same ConsentInformation, whatever context it passes, so its updated state
 * is shared across the whole process.
 */
public class UserMessagingPlatform {
	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError error);
	}

	private static final ConsentInformation consentInformation = new ConsentInformation();

	public static ConsentInformation getConsentInformation(Context context) {
		return consentInformation;
	}

	public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}
}
