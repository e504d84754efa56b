/*
 * Checks GameApp's launch wiring, its numbered alert dialogs and the routing of activity results
 * to the sign-in callback.
 */
package com.valberia.gardenmaniastory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.CallbackManager;
import com.valberia.facebook.FacebookManager;
import com.valberia.render.GameActivity;
import com.valberia.render.GameGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.ids.layout.LayoutResourceIds;
import services.GameServices;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {
	@Test
	public void launchShowsTheGameViewAndAsksForConsent() {
		// Built directly instead of through Engine.launch, so the launch log lines are still there
		// to check.
		GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();

		assertSame(app, GameActivity.instance);
		assertTrue(app.findViewById(LayoutResourceIds.Cocos2dxGLSurfaceView01) instanceof GameGLSurfaceView);
		assertTrue(app.findViewById(LayoutResourceIds.TextField01) instanceof EditText);
		assertNotNull(GameServices.instance);
		assertNotNull(FacebookManager.instance);
		assertTrue(Engine.log("GameApp").contains("updated consent inform can request Ads: true"));
		// The engine receives the APK path before any other call.
		assertTrue(Engine.log("ezjoygame").get(0).startsWith("nativeSetApkPath("));
	}

	@Test
	public void hotPlayAlertsOpenTheLocalizedMarketUrlOnNo() {
		GameApp app = Engine.launch();
		// Dialog id 1 offers a download; its negative button opens a market link that carries hl
		// and gl parameters.
		app.showDialog(1);
		AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Download HotPlay", shadowOf(download).getTitle());
		assertEquals("Download HotPlay for more free games?", shadowOf(download).getMessage());
		Engine.click(download, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("market://details?id=com.valberia.gardenmaniastory&hl=en&gl=us",
				shadowOf(app).getNextStartedActivity().getDataString());

		app.showDialog(2);
		AlertDialog open = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Open HotPlay", shadowOf(open).getTitle());
		app.showDialog(3);
		// Id 3 leaves the latest dialog unchanged and starts no activity.
		assertSame(open, ShadowDialog.getLatestDialog());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void onlyFacebookSignInResultsReachTheCallback() {
		GameApp app = Engine.launch();
		Intent signedIn = new Intent().putExtra(CallbackManager.EXTRA_USER_ID, "user-42");
		app.onActivityResult(CallbackManager.SIGN_IN_REQUEST_CODE, Activity.RESULT_OK, signedIn);
		app.onActivityResult(CallbackManager.SIGN_IN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
		// A different request code is ignored, so only the first two results are logged.
		app.onActivityResult(1, Activity.RESULT_OK, signedIn);

		assertEquals(Arrays.asList("Facebook sign-in succeeded for user user-42", "Facebook sign-in cancelled."),
				Engine.log("FacebookUtils"));
	}
}
