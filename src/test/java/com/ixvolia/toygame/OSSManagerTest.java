/*
 * Tests an OSSManager made by a ToyGame that was launched with only a ResDir extra. It runs over
 * OSS stubs that store objects under the app's files directory, and reads outcomes from the toasts
 * that ToyGame's handler shows.
 */
package com.ixvolia.toygame;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class OSSManagerTest {
	private String m_strDir = null;
	private OSSManager m_cOSS = null;

	@Before
	public void setUp() {
		m_strDir = RuntimeEnvironment.getApplication().getCacheDir() + "/";
		Intent intent = new Intent().putExtra("ResDir", m_strDir);
		m_cOSS = Robolectric.buildActivity(ToyGame.class, intent).setup().get().m_cOSSManager;
	}

	/**
	 * Notes the toast count first, so only a toast shown after the call counts; on timeout it
	 * returns the previous latest text.
	 */
	private String waitToast() throws Exception {
		int nCount = ShadowToast.shownToastCount();
		MainActivityTest.idleUntil(() -> ShadowToast.shownToastCount() > nCount);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void avatarIsSavedUploadedAndDownloaded() throws Exception {
		m_cOSS.initOSS("key", "secret");
		// Index 1 is the second "OSS" log line. The stub's logD writes only after logging is
		// enabled, so initOSS must enable it.
		assertEquals("Bucket gstar-user-icon ACL: PUBLIC_READ",
				ShadowLog.getLogsForTag("OSS").get(1).msg);
		// Scaling 200x100 to 64x48 changes the aspect ratio, so the test checks the exact target
		// size.
		Bitmap bm = m_cOSS.zoomBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 64, 48);
		assertEquals(64, bm.getWidth());
		assertEquals(48, bm.getHeight());
		assertTrue(m_cOSS.savePhoto(bm, m_strDir + "me.jpg"));

		m_cOSS.doUploadFile("me.jpg", m_strDir);
		assertEquals("上传头像成功", waitToast());
		m_cOSS.doDownloadFile("me.jpg", m_strDir + "down/");
		assertEquals("下载头像成功", waitToast());
		// Equal bytes show that download returns exactly what upload stored.
		assertArrayEquals(Files.readAllBytes(Paths.get(m_strDir + "me.jpg")),
				Files.readAllBytes(Paths.get(m_strDir + "down/me.jpg")));
	}

	// 未初始化、上传的文件不存在、下载的对象不存在
	@Test
	public void failuresAreReported() throws Exception {
		m_cOSS.doUploadFile("me.jpg", m_strDir);
		assertEquals("上传头像失败", waitToast());
		m_cOSS.doDownloadFile("me.jpg", m_strDir);
		assertEquals("下载头像失败", waitToast());

		m_cOSS.initOSS("key", "secret");
		m_cOSS.doUploadFile("none.jpg", m_strDir);
		assertEquals("上传头像失败", waitToast());
		m_cOSS.doDownloadFile("none.jpg", m_strDir);
		assertEquals("下载头像失败", waitToast());
	}
}
