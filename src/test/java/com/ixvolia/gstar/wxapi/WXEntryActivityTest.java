/*
 * The launching intent is empty, so the Matrix stub can log function code 2070 only if the
 * activity supplies it. Only the first "Matrix" log entry is checked, and the activity must
 * already be finishing after create.
 */
package com.ixvolia.gstar.wxapi;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	// 微信登录回调交给 360 SDK（功能码 2070）后关闭
	@Test
	public void callbackIsHandedToSdkAndFinishes() {
		Intent intent = new Intent();
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
		assertEquals("execute: function_code=2070", ShadowLog.getLogsForTag("Matrix").get(0).msg);
		assertTrue(activity.isFinishing());
	}
}
