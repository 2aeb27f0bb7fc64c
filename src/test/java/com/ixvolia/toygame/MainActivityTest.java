/*
 * Robolectric tests of the splash MainActivity: it shows an image, unpacks assets in the
 * background and starts ToyGame with its extras; Utils' flags pick which files are copied or kept;
 * a second splash finishes the first.
 */
package com.ixvolia.toygame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	// 等后台线程做完，主线程处理它发来的消息
	static void idleUntil(BooleanSupplier done) throws Exception {
		// Runs up to 250 rounds of 20 ms, about 5 s in all. Each round runs the queued main-looper
		// messages, so handler messages posted from worker threads get processed. A timeout
		// returns silently and leaves the caller's asserts to fail.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void splashUnpacksResourcesAndOpensGame() throws Exception {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Expects the content view's first child to be a layout whose first child is the splash
		// image.
		ViewGroup lly = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(((ImageView) lly.getChildAt(0)).getDrawable());

		idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		String strResDir = intent.getStringExtra("ResDir");
		assertTrue(strResDir.endsWith("/toygstar360/"));
		assertTrue(new File(strResDir, "toygame.ini").isFile());

		ToyGame game = Robolectric.buildActivity(ToyGame.class, intent).setup().get();
		assertEquals("toygstar360", game.m_strProjName);
		assertEquals(strResDir, game.m_strResDir);
		assertEquals("res", game.m_strAssetDir);
		assertFalse(game.m_bExtractFile);

		// Back on the splash must also finish the game, which joined SysApplication's list in
		// onCreate.
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(splash.isFinishing() && game.isFinishing());
	}

	@Test
	public void flagsChooseWhichFilesAreCopiedOrKept() throws Exception {
		// Only constructed, not created, so no onCreate work runs; Utils is driven directly with
		// the flags set below.
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).get();
		Utils utils = new Utils(splash);
		String strDir = splash.getCacheDir() + "/unpack/";
		File ini = new File(strDir, "toygame.ini");

		splash.m_bExtractIniFile = false;
		utils.unpackOnSdCard("res", strDir);
		assertFalse(ini.exists());

		splash.m_bExtractFile = true;
		utils.unpackOnSdCard("res", strDir);
		assertTrue(ini.isFile());

		// The changed content survives a re-run while m_bResetFile is false, and is overwritten
		// once that flag is set.
		Files.write(ini.toPath(), "old".getBytes());
		utils.unpackOnSdCard("res", strDir);
		assertEquals("old", Files.readString(ini.toPath()));

		splash.m_bResetFile = true;
		utils.unpackOnSdCard("res", strDir);
		assertNotEquals("old", Files.readString(ini.toPath()));
	}

	@Test
	public void secondSplashClosesOldRun() {
		MainActivity first = Robolectric.buildActivity(MainActivity.class).create().get();
		MainActivity second = Robolectric.buildActivity(MainActivity.class).create().get();
		assertTrue(first.isFinishing());
		assertFalse(second.isFinishing());
	}
}
