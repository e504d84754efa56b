/*
 * Exercises GameServices through EzAppUtils from the render thread. Ads are unavailable and
 * nothing shows before initAdVender, and banners move between the top and the bottom of the
 * content view. Interstitial and rewarded requests run once the network is ready, and purchases
 * reach the engine only when paid.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valberia.gardenmaniastory.Engine;
import com.valberia.gardenmaniastory.GameApp;
import com.valberia.helper.EzAppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import billing.BillingClient;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
	private static void initAds() throws InterruptedException {
		Engine.call(() -> EzAppUtils.initAdVender("vendor", "property-1", "app-1"));
	}

	@Test
	public void bannerShowsAtTopThenBottomThenHides() throws Exception {
		GameApp app = Engine.launch();
		ViewGroup content = app.findViewById(android.R.id.content);
		Engine.call(() -> EzAppUtils.showBannerAtTop("high"));
		// The show request above ran before initialisation, so no banner was added.
		assertFalse(EzAppUtils.hasBannerAvailable("high"));
		assertFalse(EzAppUtils.isAdShown());

		initAds();
		// The UI post from initAds has run inside Engine.call, so the network now exists.
		assertTrue(EzAppUtils.hasBannerAvailable("high"));
		Engine.call(() -> EzAppUtils.showBannerAtTop("high"));
		assertTrue(EzAppUtils.hasBannerShown());
		// Child 0 of the content view is the game layout, so the banner is child 1.
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
		Engine.call(EzAppUtils::showAdBottom);
		// Moving the banner detaches it first, so the content still has exactly two children.
		assertEquals(2, content.getChildCount());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
		Engine.call(EzAppUtils::hideAllBanners);
		assertFalse(EzAppUtils.isAdShown());
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void interstitialsShowOnceReady() throws Exception {
		Engine.launch();
		assertFalse(EzAppUtils.hasInterstitialAvailable("high"));
		// With no network, showFullAd reports false and queues nothing.
		assertFalse(EzAppUtils.showFullAd());

		initAds();
		assertTrue(EzAppUtils.isFullAdReady());
		boolean[] shown = new boolean[1];
		Engine.call(() -> shown[0] = EzAppUtils.showFullAd());
		Engine.call(() -> EzAppUtils.showInterstitial("high"));
		assertTrue(shown[0]);
		// Both requests reached the network, which left two lines under its log tag.
		assertEquals(2, Engine.log("AdNetwork").size());
	}

	@Test
	public void watchedRewardedVideoReachesTheEngine() throws Exception {
		Engine.launch();
		initAds();
		assertTrue(EzAppUtils.hasRewardedVideoAvailable("coins"));
		Engine.call(() -> EzAppUtils.showRewardedVideo("coins"));
		// A watched video reaches the engine as done, then closed.
		assertEquals(Arrays.asList("onRewardVideoDone(coins)", "onRewardVideoClosed(coins)"), Engine.received());
	}

	@Test
	public void onlyPaidPurchasesReachTheEngine() throws Exception {
		Engine.launch();
		Engine.call(EzAppUtils::initBillingService);
		Engine.call(() -> EzAppUtils.onIAPBuy("gems-10", "user-1"));
		// The billing client does not pay by default, so the engine hears nothing.
		assertEquals(Collections.emptyList(), Engine.received());

		BillingClient.setPaying(true);
		try {
			Engine.call(() -> EzAppUtils.onIAPBuy("gems-10", "user-1"));
			assertEquals(Collections.singletonList("onIAPPaied(gems-10, user-1)"), Engine.received());
		} finally {
			// The paying flag is static, so it is reset even if the assertion fails, and other
			// tests are left unaffected.
			BillingClient.setPaying(false);
		}
	}
}
