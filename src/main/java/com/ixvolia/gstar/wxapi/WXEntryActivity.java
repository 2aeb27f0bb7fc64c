/*
 * Checks that the incoming Intent's extras can be read, marks it with function code 2070 and
 * passes it to Matrix.execute, then closes itself either way.
 */
package com.ixvolia.gstar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class WXEntryActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 去除自带的标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before any content is attached, so both requests come
		// first.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// 读取一次 extra，若 Intent 数据无法解析则直接退出
		try {
			intent.getStringExtra("try");
		} catch (Throwable e) {
			finish();
			return;
		}
		// 交给 360 SDK 处理微信登录回调
		intent.putExtra("function_code", 2070);
		Matrix.execute(this, intent, null);
		finish();
		return;
	}
}
