package com.ixvolia.toygame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

// 游戏界面：游戏引擎（本地代码、渲染）不在此工程中
public class ToyGame extends Activity {
	public String m_strProjName = "";
	public String m_strResDir = "";
	public String m_strAssetDir = "";
	public boolean m_bExtractFile = false;

	public Handler m_cHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);

		Intent intent = getIntent();
		m_strProjName = intent.getStringExtra("ProjName");
		m_strResDir = intent.getStringExtra("ResDir");
		m_strAssetDir = intent.getStringExtra("AssetDir");
		m_bExtractFile = intent.getBooleanExtra("ExtractFile", false);
	}
}
