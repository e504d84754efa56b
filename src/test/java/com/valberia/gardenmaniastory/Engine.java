/*
 * Test helpers that launch GameApp, run calls on its render thread the way the engine would, and
 * read back log lines. After each call or click the main looper is drained, so any UI work that
 * was posted has finished before assertions run.
 */
package com.valberia.gardenmaniastory;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Starts GameApp through its lifecycle and calls into it as the native engine does, from the
 * render thread.
 */
public class Engine {
	public static GameApp launch() {
		GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
		// Clears the launch logs so each test reads only the lines its own calls produce.
		ShadowLog.clear();
		return app;
	}

	/**
	 * Runs the call on the render thread, waits for it, then runs what it posted to the UI thread.
	 */
	public static void call(Runnable call) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		GameApp.app.runOnRenderThread(() -> {
			call.run();
			done.countDown();
		});
		// Fails instead of hanging if the render thread has not run the call within five seconds.
		assertTrue("the engine call finished", done.await(5, TimeUnit.SECONDS));
		// Runs the UI work the call posted, such as dialogs and banner changes.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/**
	 * The calls that reached the engine stand-in, once the render thread has run its queue.
	 */
	public static List<String> received() throws InterruptedException {
		// The render queue runs in order, so an empty call finishes only after earlier queued
		// work, such as engine callbacks re-posted from the UI thread.
		call(() -> {});
		return log("ezjoygame");
	}
}
