/*
 * Checks that initService preloads exactly one music track and one sound effect, keyed by their
 * asset paths.
 */
package com.valberia.render;

import static org.junit.Assert.assertEquals;

import com.valberia.gardenmaniastory.Engine;
import com.valberia.helper.EzAppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void initServicePreloadsTheGameMusicAndSounds() throws Exception {
		// Supplies empty media info for every data source, so the shadow MediaPlayer accepts the
		// asset during preload.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		Engine.launch();
		Engine.call(EzAppUtils::initService);
		assertEquals(Collections.singleton("music/bgm.mp3"), GameActivity.backgroundMusic.keySet());
		assertEquals(Collections.singleton("sounds/click.ogg"), GameActivity.effects.keySet());
	}
}
