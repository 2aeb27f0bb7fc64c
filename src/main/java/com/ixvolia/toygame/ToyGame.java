/*
 * Game activity: when created, it joins SysApplication's list so that an app-wide exit finishes
 * it, copies its launch settings from the intent into public fields, and creates an OSSManager
 * bound to itself; its handler turns avatar transfer results into toasts.
 */
package com.ixvolia.toygame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 游戏界面：游戏引擎（本地代码、渲染）不在此工程中
public class ToyGame extends Activity {
	public String m_strProjName = "";
	public String m_strResDir = "";
	public String m_strAssetDir = "";
	public boolean m_bExtractFile = false;
	public OSSManager m_cOSSManager = null;

	public Handler m_cHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 53 means upload and 54 means download; arg1 of 1 is success and any other value is
			// failure, so what=54 with arg1=0 shows 下载头像失败.
			case 53:
			case 54:
				// 头像上传/下载结果
				String strText = (msg.what == 53 ? "上传头像" : "下载头像")
						+ (msg.arg1 == 1 ? "成功" : "失败");
				Toast.makeText(ToyGame.this, strText, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);

		Intent intent = getIntent();
		// A missing extra gives null, which replaces the empty default.
		m_strProjName = intent.getStringExtra("ProjName");
		m_strResDir = intent.getStringExtra("ResDir");
		m_strAssetDir = intent.getStringExtra("AssetDir");
		m_bExtractFile = intent.getBooleanExtra("ExtractFile", false);

		m_cOSSManager = new OSSManager(this);
	}
}
