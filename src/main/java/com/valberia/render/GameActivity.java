/*
 * Hosts the native engine. setPackageName hands it the APK path, and setGLView installs a renderer
 * that calls nativeInit on every surface size change and nativeRender on every frame.
 * runOnRenderThread queues work onto that same GL thread. The preload methods are static and open
 * assets through the instance set in onCreate, so they work only after onCreate has run. Loaded
 * players and sound ids are kept in static maps keyed by asset path.
 */
package com.valberia.render;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Activity that runs the native engine in its GL view. The static instance field gives the
 * helper classes access to it, and the sounds that the engine preloads are kept by asset path.
 */
public class GameActivity extends Activity {
	public static GameActivity instance = null;

	static final HashMap<String, MediaPlayer> backgroundMusic = new HashMap<String, MediaPlayer>();
	static final HashMap<String, Integer> effects = new HashMap<String, Integer>();
	/**
	 * Created by the first preloadEffect call with room for eight streams at once; every effect is
	 * loaded into this one pool.
	 */
	private static SoundPool soundPool = null;

	private GameGLSurfaceView glView = null;

	private static native void nativeSetApkPath(String apkPath);
	private static native void nativeInit(int width, int height);
	private static native void nativeRender();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	/**
	 * The engine reads its data from the package's APK.
	 */
	public void setPackageName(String packageName) {
		try {
			nativeSetApkPath(getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The view's renderer drives the engine on the GL thread.
	 */
	public void setGLView(GameGLSurfaceView view) {
		glView = view;
		// The client version must be set before setRenderer, which starts the GL thread.
		glView.setEGLContextClientVersion(2);
		glView.setRenderer(new GLSurfaceView.Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
				// Runs for the first surface size and again whenever the size changes, so
				// nativeInit is called again with each new width and height.
				nativeInit(width, height);
			}

			public void onDrawFrame(GL10 gl) {
				nativeRender();
			}
		});
	}

	public void runOnRenderThread(Runnable runnable) {
		glView.queueEvent(runnable);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// glView is set only by setGLView, so that must run before the first resume or this throws
		// NullPointerException.
		glView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		glView.onPause();
	}

	public static void preloadBackgroundMusic(String path) {
		try {
			AssetFileDescriptor fd = instance.getAssets().openFd(path);
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(fd);
			// prepare blocks the calling thread. If opening or preparing throws IOException, the
			// error is only printed and the path never enters the map.
			player.prepare();
			backgroundMusic.put(path, player);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void preloadEffect(String path) {
		if (soundPool == null) {
			soundPool = new SoundPool.Builder().setMaxStreams(8).build();
		}
		try {
			// load returns the pool's sound id, which is stored under the path; an asset that
			// cannot be opened leaves no entry.
			effects.put(path, soundPool.load(instance.getAssets().openFd(path), 1));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
