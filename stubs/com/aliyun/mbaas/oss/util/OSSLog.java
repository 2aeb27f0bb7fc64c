// 替身：OSS Android SDK 的日志开关
package com.aliyun.mbaas.oss.util;

import android.util.Log;

public class OSSLog {
	private static boolean m_bEnableLog = false;

	public static void enableLog(boolean bEnable) {
		m_bEnableLog = bEnable;
	}

	public static void logD(String strMsg) {
		if (m_bEnableLog) {
			Log.d("OSS", strMsg);
		}
	}
}
