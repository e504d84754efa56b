/*
 * Stand-in for the consent SDK com.google.android.ump, which is not served here: the update's
 * parameters, with no settings.
 */
package com.google.android.ump;

/**
 * build always returns a new instance with nothing set.
 */
public class ConsentRequestParameters {
	public static class Builder {
		public ConsentRequestParameters build() {
			return new ConsentRequestParameters();
		}
	}
}
