/*
 * Stand-in for the consent SDK com.google.android.ump, which is not served here. No consent form
 * is ever required: an update succeeds, and ads may be requested once it has.
 */
package com.google.android.ump;

import android.app.Activity;

/**
 * canRequestAds turns true only after the first update, and that update calls onSuccess before
 * returning and never calls onFailure.
 */
public class ConsentInformation {
	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError error);
	}

	private boolean updated = false;

	public boolean canRequestAds() {
		return updated;
	}

	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
			OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
		updated = true;
		onSuccess.onConsentInfoUpdateSuccess();
	}
}
