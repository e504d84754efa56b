/*
 * Stand-in for the ad network's SDK, which is not served here; ad services are not rebuilt.
 * It always has a banner, an interstitial and a rewarded video ready. The banner is a placeholder
 * view; interstitials and videos finish at once.
 */
package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Every call answers at once on the caller's thread: the constructor ignores its three ids and
 * builds one fixed text view, and the other methods only log, report ready, or call back with
 * watched set to true.
 */
public class AdNetwork {
	public interface VideoListener {
		void onVideoFinished(boolean watched);
	}

	private final TextView banner;

	public AdNetwork(Activity activity, String vendor, String webPropertyId, String appId) {
		banner = new TextView(activity);
		banner.setText("Ad");
		banner.setTextSize(24);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(21, 101, 192));
		banner.setGravity(Gravity.CENTER);
	}

	public View getBanner() {
		return banner;
	}

	public boolean isReady() {
		return true;
	}

	public void showInterstitial() {
		Log.d("AdNetwork", "interstitial shown and closed");
	}

	public void showRewardedVideo(VideoListener listener) {
		listener.onVideoFinished(true);
	}

	public void resumeBanner() {
		Log.d("AdNetwork", "banner resumed");
	}

	public void pauseBanner() {
		Log.d("AdNetwork", "banner paused");
	}
}
