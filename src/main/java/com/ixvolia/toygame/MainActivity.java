/*
 * Shows a splash image, unpacks bundled assets into a resource directory on a background thread,
 * and starts ToyGame with the project name, directories and extract flag once a message with what
 * 2 reaches m_cHandler. ExtractFile fixes the directory before the thread starts, so the unpacking
 * and the later launch use the same path. The back key exits through SysApplication instead of
 * returning to an earlier screen.
 */
package com.ixvolia.toygame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvolia.gstar.R;

import java.util.Locale;

public class MainActivity extends Activity {
	private Utils m_cMyUtils = null;
	public boolean m_bExtractFile = false;
	public boolean m_bExtractIniFile = true;
	public boolean m_bResetFile = false;
	public String m_strProjName = "toygstar360";
	public String m_strAssetDir = "res";
	public String m_strResDir = "";
	private PowerManager.WakeLock m_cWakeLock = null;

	private ImageView m_cImgView = null;
	private LinearLayout m_cLLy = null;
	private Bitmap m_cBitmap = null;

	/**
	 * Built when the activity is constructed on the main thread, so it is bound to the main looper
	 * and a background thread can post to it to reach the UI.
	 */
	public Handler m_cHandler = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			Intent intent = null;

			switch (msg.what) {
			case 2:
				// 资源解压完成，启动游戏
				intent = new Intent();
				intent.setClass(MainActivity.this, ToyGame.class);
				// These extras carry the values ExtractFile settled: the resolved resource
				// directory and the lower-cased project and asset names.
				intent.putExtra("ProjName", m_strProjName);
				intent.putExtra("ResDir", m_strResDir);
				intent.putExtra("AssetDir", m_strAssetDir);
				intent.putExtra("ExtractFile", m_bExtractFile);
				startActivity(intent);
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
		Log.e("ToyGame", "MainAcivity::onCreate()...");

		SysApplication.getInstance().exitOthers();
		SysApplication.getInstance().addActivity(this);

		// Has to come before addContentView below, since a feature cannot be requested once
		// content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		m_cBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.toeyicon);
		// If decoding fails, no view is added and m_cImgView stays null, which onDestroy uses to
		// skip recycling.
		if (m_cBitmap != null) {
			m_cImgView = new ImageView(this);
			m_cImgView.setImageBitmap(m_cBitmap);

			m_cLLy = new LinearLayout(this);
			m_cLLy.setOrientation(LinearLayout.VERTICAL);
			m_cLLy.setBackgroundColor(Color.parseColor("#efefef"));
			m_cLLy.addView(m_cImgView);

			addContentView(m_cLLy, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			Log.e("加载资源", "载入图片(toeyicon)失败...");
		}

		// Utils must exist before ExtractFile, which calls it both directly and from its worker
		// thread.
		m_cMyUtils = new Utils(this);
		ExtractFile();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		Log.i("java", "MainAcivity::onDestroy()...");
		super.onDestroy();

		if (m_cImgView != null) {
			// The cast holds because setImageBitmap wraps the bitmap in a BitmapDrawable.
			BitmapDrawable bitmapDrawable = ((BitmapDrawable) m_cImgView
					.getDrawable());
			// Checking isRecycled avoids recycling the same bitmap twice.
			if (!bitmapDrawable.getBitmap().isRecycled()) {
				Log.e("java", "回收图片...");
				bitmapDrawable.getBitmap().recycle();
				System.gc();
			}

			if (m_cLLy != null) {
				m_cLLy.removeView(m_cImgView);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Returning true consumes the back key so the default finish does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SysApplication.getInstance().exit();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	public void ExtractFile() {
		if (m_cMyUtils.isSdCardAvailable()) {
			// With a card present the directory is external storage plus "/toygstar360/";
			// otherwise it sits under the parent of the app's files directory.
			m_strResDir = Environment.getExternalStorageDirectory()
					.getAbsoluteFile() + "/" + m_strProjName + "/";
		} else {
			m_strResDir = getFilesDir().getParent() + "/" + m_strProjName + "/";
		}
		// ResDir was built just above, before this lower-casing, so it keeps the project name's
		// earlier case.
		m_strProjName = m_strProjName.toLowerCase(Locale.US);
		m_strAssetDir = m_strAssetDir.toLowerCase(Locale.US);

		// The thread is not joined, so onCreate returns at once and the UI stays responsive while
		// unpacking runs.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				m_cMyUtils.unpackOnSdCard(m_strAssetDir, m_strResDir);
			}
		});
		t.start();
	}
}
