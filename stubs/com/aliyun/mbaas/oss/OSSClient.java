// 替身：OSS Android SDK 的 OSSClient，存放应用 Context 和全局签名器
package com.aliyun.mbaas.oss;

import android.content.Context;

import com.aliyun.mbaas.oss.model.TokenGenerator;

public class OSSClient {
	private static Context m_cContext = null;
	private static TokenGenerator m_cTokenGenerator = null;

	public static void setApplicationContext(Context context) {
		m_cContext = context;
	}

	public static Context getApplicationContext() {
		return m_cContext;
	}

	public static void setGlobalDefaultTokenGenerator(TokenGenerator generator) {
		m_cTokenGenerator = generator;
	}

	public static TokenGenerator getGlobalDefaultTokenGenerator() {
		return m_cTokenGenerator;
	}
}
