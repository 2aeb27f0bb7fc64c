// 替身：360 游戏 SDK 的 Matrix（登录服务不重建），只记录收到的功能码，不做真实登录
package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Matrix {
	public static void execute(Context context, Intent intent, Object callback) {
		// Context and callback are ignored; unlike the 360 SDK, the callback never runs.
		Log.i("Matrix", "execute: function_code=" + intent.getIntExtra("function_code", -1));
	}
}
