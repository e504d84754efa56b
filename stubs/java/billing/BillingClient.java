/*
 * Stand-in for the store's billing SDK, which is not served here; billing services are not
 * rebuilt. Every purchase answers unpaid, unless a test's own call to setPaying has set it to pay.
 */
package billing;

import android.app.Activity;

/**
 * The paying flag is static, so one setPaying call affects every instance until it is set again.
 */
public class BillingClient {
	public interface PurchaseListener {
		void onPurchaseFinished(boolean paid);
	}

	private static boolean paying = false;

	public BillingClient(Activity activity) {
	}

	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public void purchase(String productId, PurchaseListener listener) {
		listener.onPurchaseFinished(paying);
	}
}
