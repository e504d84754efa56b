/*
 * Wraps one AdNetwork and one BillingClient for the activity. initAdVender builds the ad network
 * on the UI thread, and until that write lands every availability check returns false and every
 * show or hide call does nothing. Priority arguments are ignored, and every availability check
 * goes through isFullAdReady. Results that go back to the engine, rewarded-video outcomes and paid
 * purchases, are posted to the render thread through GameApp.app.
 */
package services;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valberia.gardenmaniastory.GameApp;
import com.valberia.helper.EzAppUtils;

import adnetwork.AdNetwork;
import billing.BillingClient;

/**
 * Ads and billing for the engine. Views are changed on the UI thread, and the engine is called
 * back on the render thread. Until initAdVender nothing is available and nothing shows.
 */
public class GameServices {
	public static GameServices instance = null;

	private final Activity activity;
	/**
	 * Written on the UI thread and read from the render thread, so volatile makes the new network
	 * visible to those reads; nothing resets it to null.
	 */
	private volatile AdNetwork adNetwork = null;
	private BillingClient billingClient = null;

	public GameServices(Activity activity) {
		this.activity = activity;
	}

	public void initAdVender(final String vendor, final String webPropertyId, final String appId) {
		// Returns at once; the network exists only after the UI thread runs this, so callers see
		// no ads until then.
		activity.runOnUiThread(() -> adNetwork = new AdNetwork(activity, vendor, webPropertyId, appId));
	}

	public void initBillingService(Activity activity) {
		billingClient = new BillingClient(activity);
	}

	public void onResume() {
		if (adNetwork != null) {
			adNetwork.resumeBanner();
		}
	}

	public void onPause() {
		if (adNetwork != null) {
			adNetwork.pauseBanner();
		}
	}

	public boolean hasBannerAvailable(String priority) {
		return isFullAdReady();
	}

	public boolean hasBannerShown() {
		return isAdShown();
	}

	public boolean isAdShown() {
		// The banner counts as shown while it has a parent view, meaning showBanner attached it
		// and nothing has removed it since.
		return adNetwork != null && adNetwork.getBanner().getParent() != null;
	}

	public void showBannerAtTop(String priority) {
		showBanner(Gravity.TOP);
	}

	public void showAdTop() {
		showBanner(Gravity.TOP);
	}

	public void showBannerAtBottom(String priority) {
		showBanner(Gravity.BOTTOM);
	}

	public void showAdBottom() {
		showBanner(Gravity.BOTTOM);
	}

	/**
	 * The banner is laid over the top or bottom of the activity's content, moved there if it
	 * shows elsewhere.
	 */
	private void showBanner(final int gravity) {
		activity.runOnUiThread(() -> {
			if (adNetwork != null) {
				// A view that already has a parent cannot be added again, so the banner is
				// detached first; a move from top to bottom therefore still leaves one banner in
				// the content.
				hideBanner();
				activity.addContentView(adNetwork.getBanner(), new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
			}
		});
	}

	/**
	 * Callers must check adNetwork first and run this on the UI thread, as both paths that call it
	 * do.
	 */
	private void hideBanner() {
		View banner = adNetwork.getBanner();
		if (banner.getParent() != null) {
			((ViewGroup) banner.getParent()).removeView(banner);
		}
	}

	public void hideAd() {
		activity.runOnUiThread(() -> {
			if (adNetwork != null) {
				hideBanner();
			}
		});
	}

	public void hideAllBanners() {
		hideAd();
	}

	public boolean hasInterstitialAvailable(String priority) {
		return isFullAdReady();
	}

	public boolean isFullAdReady() {
		return adNetwork != null && adNetwork.isReady();
	}

	public void showInterstitial(String priority) {
		showFullAd();
	}

	public boolean showFullAd() {
		// Readiness is checked on the calling thread; true means the interstitial was queued for
		// the UI thread, not that it has appeared.
		if (!isFullAdReady()) {
			return false;
		}
		activity.runOnUiThread(() -> adNetwork.showInterstitial());
		return true;
	}

	public boolean hasRewardedVideoAvailable(String placement) {
		return isFullAdReady();
	}

	/**
	 * The engine hears onRewardVideoDone only for a watched video, then onRewardVideoClosed.
	 */
	public void showRewardedVideo(final String placement) {
		if (!isFullAdReady()) {
			return;
		}
		// The outcome callback is re-posted to the render thread. A watched video gives
		// onRewardVideoDone then onRewardVideoClosed, and an unwatched one gives only
		// onRewardVideoClosed. When nothing is ready, the engine hears neither.
		activity.runOnUiThread(() -> adNetwork.showRewardedVideo(watched -> GameApp.app.runOnRenderThread(() -> {
			if (watched) {
				EzAppUtils.onRewardVideoDone(placement);
			}
			EzAppUtils.onRewardVideoClosed(placement);
		})));
	}

	/**
	 * Paid orders reach the engine. Unpaid ones are only logged.
	 */
	public void onIAPBuy(final String orderID, final String userData) {
		// initBillingService must run first; otherwise billingClient is null and this throws
		// NullPointerException.
		billingClient.purchase(orderID, paid -> {
			if (paid) {
				GameApp.app.runOnRenderThread(() -> EzAppUtils.onIAPPaied(orderID, userData));
			} else {
				Log.w("GameServices", "Purchase of " + orderID + " was not paid.");
			}
		});
	}
}
