/*
 * Drives EzAppUtils as the engine does, through Engine.call on the render thread, and checks the
 * dialogs, toasts, intents and engine callbacks that follow. Each dialog is taken as the latest
 * one shown and answered through Engine.click. Intents come from the activity's queue of started
 * activities, and engine callbacks are read as log lines by Engine.received. The package and link
 * tests install packages and resolver entries in the shadow package manager, which lets them tell
 * the market and web paths apart.
 */
package com.valberia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import com.valberia.gardenmaniastory.Engine;
import com.valberia.gardenmaniastory.GameApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ids.layout.LayoutResourceIds;

@RunWith(RobolectricTestRunner.class)
public class EzAppUtilsTest {
	/**
	 * Serves both as the link passed to EzAppUtils and as the data of the VIEW intent that resolve
	 * registers, so the two must match.
	 */
	private static final String URL = "https://example.com/game";

	private static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Writes into the gift-card input field inside the dialog's layout.
	 */
	private static void type(AlertDialog dialog, String text) {
		((EditText) dialog.findViewById(LayoutResourceIds.giftcard_input)).setText(text);
	}

	@Test
	public void giftCardKeysReachTheEngineAndTheProgressCloses() throws Exception {
		Engine.launch();
		Engine.call(EzAppUtils::showGiftCardDialog);
		assertEquals("Gift Card System", shadowOf(latestAlert()).getTitle());
		type(latestAlert(), "GIFT-1");
		// Confirming sends the key and then shows a progress dialog.
		Engine.click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// The engine's done callback closes that progress dialog.
		Engine.call(EzAppUtils::onGiftCardWorkDone);
		assertFalse(progress.isShowing());

		Engine.call(EzAppUtils::showGiftCardDialog);
		// Confirming with nothing typed still sends a call, with an empty key.
		Engine.click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		Engine.call(EzAppUtils::showGiftCardDialog);
		type(latestAlert(), "NOT-SENT");
		// Cancelling sends nothing, even with text typed.
		Engine.click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("onGiftCardKey(GIFT-1)", "onGiftCardKey()"), Engine.received());
	}

	@Test
	public void mailRepliesAndMessagesReachTheEngine() throws Exception {
		Engine.launch();
		Engine.call(() -> EzAppUtils.showMessageDialog("Ann", "mail-1", "Hello"));
		assertEquals("New Mail from Ann", shadowOf(latestAlert()).getTitle());
		assertEquals("Hello", shadowOf(latestAlert()).getMessage());
		// The negative button of an incoming-mail dialog opens a reply dialog addressed to the
		// sender.
		Engine.click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Mail to Ann", shadowOf(latestAlert()).getTitle());
		type(latestAlert(), "Hi Ann");
		// Sending the reply passes the mail id and the typed text to the engine.
		Engine.click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);

		Engine.call(() -> EzAppUtils.showMailMsgDialog("Bob", "mail-2"));
		assertEquals("Mail to Bob", shadowOf(latestAlert()).getTitle());
		type(latestAlert(), "Hi Bob");
		Engine.click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
		// Both paths, a reply to a message and the direct mail dialog, reach the same engine
		// callback.
		assertEquals(Arrays.asList("onMailMessage(mail-1, Hi Ann)", "onMailMessage(mail-2, Hi Bob)"), Engine.received());
	}

	@Test
	public void showMsgShowsALongToast() throws Exception {
		Engine.launch();
		Engine.call(() -> EzAppUtils.showMsg("Saved"));
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void deviceIdAndCachePath() {
		GameApp app = Engine.launch();
		// The ANDROID_ID written here is what getIMEI returns.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		assertEquals("device-7", EzAppUtils.getIMEI());
		// The cache path ends with a separator, so file names can be appended directly.
		assertEquals(app.getCacheDir().getAbsolutePath() + "/", EzAppUtils.getCachePath());
	}

	@Test
	public void appInfoComesFromTheManifestAndInstalledPackages() {
		GameApp app = Engine.launch();
		// Version name, version code and channel come from the app's manifest.
		assertEquals("1.2.0", EzAppUtils.getGameVersionName());
		assertEquals(12, EzAppUtils.getGameVersion());
		assertEquals("google", EzAppUtils.getGameChannel());

		// No market package is installed at launch, so this starts false.
		assertFalse(EzAppUtils.isGoogleMarketExisted());
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		market.versionCode = 80;
		shadowOf(app.getPackageManager()).installPackage(market);
		assertTrue(EzAppUtils.isGoogleMarketExisted());
		assertTrue(EzAppUtils.isGameInstalled("com.android.vending"));
		assertEquals(80, EzAppUtils.getLocalPackageVerCode("com.android.vending"));
		assertFalse(EzAppUtils.isGameInstalled("com.example.missing"));
		// A missing package reports PACKAGE_NOT_EXISTED instead of throwing.
		assertEquals(EzAppUtils.PACKAGE_NOT_EXISTED, EzAppUtils.getLocalPackageVerCode("com.example.missing"));
	}

	/**
	 * Registers packageName, with a Main activity, as a handler of the VIEW intent for URL, so
	 * link calls can resolve to it.
	 */
	private static void resolve(GameApp app, String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Main";
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)), info);
	}

	@Test
	public void linksPreferThePlayStoreOnTheMarketAndOpenAnyViewerOnTheWeb() throws Exception {
		GameApp app = Engine.launch();
		ShadowActivity activity = shadowOf(app);
		Engine.call(() -> EzAppUtils.invokeURLOnMarket(URL));
		// With nothing able to view the link, no activity is started.
		assertNull(activity.getNextStartedActivity());

		resolve(app, "com.example.browser");
		Engine.call(() -> EzAppUtils.invokeURLOnMarket(URL));
		Intent viewer = activity.getNextStartedActivity();
		assertEquals(URL, viewer.getDataString());
		// A non-market viewer gets an implicit intent with no component.
		assertNull(viewer.getComponent());

		resolve(app, "com.android.vending");
		Engine.call(() -> EzAppUtils.rate(URL));
		Intent market = activity.getNextStartedActivity();
		assertEquals(URL, market.getDataString());
		// Once the market package also resolves, rate targets it explicitly, ahead of the browser
		// registered earlier.
		assertEquals("com.android.vending", market.getComponent().getPackageName());

		Engine.call(() -> EzAppUtils.invokeURLOnWeb(URL));
		Intent web = activity.getNextStartedActivity();
		assertEquals(URL, web.getDataString());
		// invokeURLOnWeb stays implicit even when the market package can handle the link.
		assertNull(web.getComponent());
	}

	/**
	 * Takes the next started intent, checks that it is a chooser with the given title, and returns
	 * the intent wrapped inside it.
	 */
	private static Intent sharedIntent(GameApp app, String chooserTitle) {
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(chooserTitle, chooser.getStringExtra(Intent.EXTRA_TITLE));
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void sharingStartsAChooserWithSubjectAndText() throws Exception {
		GameApp app = Engine.launch();
		Engine.call(() -> EzAppUtils.share("my garden", "Come and see"));
		Intent share = sharedIntent(app, "Share This Game!");
		// share adds a fixed phrase before the subject and uses a fixed chooser title, while
		// sendShare passes its title and subject through unchanged.
		assertEquals("I Love This Game: my garden", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Come and see", share.getStringExtra(Intent.EXTRA_TEXT));

		Engine.call(() -> EzAppUtils.sendShare("Tell a friend", "Flowers", "Look"));
		Intent send = sharedIntent(app, "Tell a friend");
		assertEquals("Flowers", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Look", send.getStringExtra(Intent.EXTRA_TEXT));

		Engine.call(EzAppUtils::sendFeedBackMail);
		Intent mail = sharedIntent(app, "Please select your Email");
		assertEquals("GardenMania3 Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The feedback intent uses the message/rfc822 mail type.
		assertEquals("message/rfc822", mail.getType());
	}

	@Test
	public void updateDialogOpensTheUrlInTheMarketOrOnTheWeb() throws Exception {
		GameApp app = Engine.launch();
		resolve(app, "com.android.vending");
		Engine.call(() -> EzAppUtils.showUpdateDialog(URL, true));
		assertEquals("Game Update", shadowOf(latestAlert()).getTitle());
		Engine.click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		// With the flag true, confirming opens the link through the market package.
		assertEquals("com.android.vending", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

		Engine.call(() -> EzAppUtils.showUpdateDialog(URL, false));
		Engine.click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(URL, web.getDataString());
		// With the flag false, confirming opens the link in any viewer.
		assertNull(web.getComponent());

		Engine.call(() -> EzAppUtils.showUpdateDialog(URL, true));
		Engine.click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
		// The negative button dismisses the dialog without starting anything.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
