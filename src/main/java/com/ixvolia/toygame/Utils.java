/*
 * Copies an asset directory tree into a resource directory, then posts message 2 to MainActivity's
 * handler. Entries whose listing is not empty are recursed into and the rest are copied as files;
 * MainActivity's flags decide, file by file, whether to write it or keep an existing copy.
 */
package com.ixvolia.toygame;

import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Utils {
	private MainActivity m_cMainActivity = null;

	Utils(MainActivity mainActivity) {
		m_cMainActivity = mainActivity;
	}

	// SD卡是否可用
	public boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	// 把 assets 下的资源目录解压到资源目录，完成后通知 MainActivity 启动游戏
	public void unpackOnSdCard(String strAssetDir, String strResDir) {
		copyAssets(m_cMainActivity.getAssets(), strAssetDir, strResDir);
		// Sent even if copying failed, because copy errors are only logged.
		m_cMainActivity.m_cHandler.sendEmptyMessage(2);
	}

	// 递归拷贝 assets 目录
	private void copyAssets(AssetManager am, String strAssetDir, String strResDir) {
		try {
			new File(strResDir).mkdirs();
			for (String strName : am.list(strAssetDir)) {
				String strAsset = strAssetDir + "/" + strName;
				if (am.list(strAsset).length > 0) {
					// Names are appended without a separator, so strResDir must end in "/"; for
					// example, "res/sub" goes into ".../toygstar360/sub/".
					copyAssets(am, strAsset, strResDir + strName + "/");
				} else {
					copyFile(am, strAsset, new File(strResDir + strName));
				}
			}
		} catch (Exception e) {
			Log.e("解压资源", "读取目录失败: " + strAssetDir, e);
		}
	}

	// 按 MainActivity 的标志拷贝单个文件
	private void copyFile(AssetManager am, String strAsset, File file) {
		boolean bCopy = m_cMainActivity.m_bExtractFile
				|| (m_cMainActivity.m_bExtractIniFile && strAsset.endsWith(".ini"));
		// For example, with only m_bExtractIniFile set, "res/a.ini" is written if it is absent or
		// m_bResetFile is set, while "res/a.png" is skipped.
		if (!bCopy || (file.exists() && !m_cMainActivity.m_bResetFile)) {
			return;
		}

		try (InputStream is = am.open(strAsset)) {
			Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			Log.e("解压资源", "拷贝文件失败: " + strAsset, e);
		}
	}
}
