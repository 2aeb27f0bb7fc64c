/*
 * Stores user photo images in an OSS bucket: initOSS sets the keys, a request-signing token
 * generator and the bucket, after which doUploadFile and doDownloadFile transfer files in the
 * background. Each transfer reports back by sending a message to ToyGame's m_cHandler, what 53 for
 * upload and 54 for download, with arg1 1 on success and 0 on failure or when initOSS has not run.
 * savePhoto and zoomBitmap prepare a local JPEG from a bitmap.
 */
package com.ixvolia.toygame;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Message;
import android.util.Log;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.callback.GetFileCallback;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.TokenGenerator;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.aliyun.mbaas.oss.storage.OSSFile;
import com.aliyun.mbaas.oss.util.OSSLog;
import com.aliyun.mbaas.oss.util.OSSToolKit;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class OSSManager {
	public ToyGame m_cToyGame = null;
	public OSSBucket m_cSampleBucket = null;
	public String m_strAccessKey = "";
	/**
	 * The token generator reads these fields at signing time, so each request uses whatever keys
	 * the latest initOSS stored.
	 */
	public String m_strSecretKey = "";

	OSSManager(ToyGame toyGame) {
		m_cToyGame = toyGame;
	}

	// 初始化：AccessKey，SecretKey，bucket
	public void initOSS(String strAccessKey, String strSecretKey) {
		m_strAccessKey = strAccessKey;
		m_strSecretKey = strSecretKey;
		Log.e("OSS", "[初始化]: AccessKey=" + m_strAccessKey);

		OSSLog.enableLog(true);
		OSSClient.setApplicationContext(m_cToyGame.getApplicationContext());
		// The generator is set globally, so it signs requests for every OSSFile, not only this
		// bucket.
		OSSClient.setGlobalDefaultTokenGenerator(new TokenGenerator() {
			@Override
			public String generateToken(String httpMethod, String md5,
					String type, String date, String ossHeaders, String resource) {
				// Method, md5, type and date each end with a newline, while ossHeaders and
				// resource are joined with no separator between them.
				String content = httpMethod + "\n" + md5 + "\n" + type + "\n"
						+ date + "\n" + ossHeaders + resource;
				return OSSToolKit.generateToken(m_strAccessKey, m_strSecretKey, content);
			}
		});

		// The bucket is created only once; later initOSS calls replace the keys but keep the
		// existing bucket.
		if (m_cSampleBucket == null) {
			m_cSampleBucket = new OSSBucket("gstar-user-icon");
			m_cSampleBucket.setBucketHostId("oss-cn-shenzhen.aliyuncs.com");
			m_cSampleBucket.setBucketACL(AccessControlList.PUBLIC_READ);
		}
	}

	// 下载头像
	public void doDownloadFile(String strPhoto, String strPath) throws Exception {
		// A null bucket means initOSS has not run, so failure is reported at once on the caller's
		// thread.
		if (m_cSampleBucket == null) {
			Message msg = new Message();
			msg.what = 54;
			msg.arg1 = 0;
			m_cToyGame.m_cHandler.sendMessage(msg);
		}
		else {
			OSSFile file = new OSSFile(m_cSampleBucket, strPhoto);
			// The local target is strPath + strPhoto, so strPath must end with a separator, for
			// example "/cache/" + "a.jpg"; the object key is strPhoto alone.
			file.downloadToInBackground(strPath + strPhoto, new GetFileCallback() {
				@Override
				public void onSuccess(String objectKey, String filePath) {
					Log.e("OSS", "[下载头像]: 成功...");

					// A new Message is built per callback, and sending through the handler moves
					// the result onto its thread.
					Message msg = new Message();
					msg.what = 54;
					msg.arg1 = 1;
					m_cToyGame.m_cHandler.sendMessage(msg);
				}

				@Override
				public void onFailure(String objectKey, OSSException ossException) {
					Log.e("OSS", "[下载头像]: 失败..." + ossException.toString());

					Message msg = new Message();
					msg.what = 54;
					msg.arg1 = 0;
					m_cToyGame.m_cHandler.sendMessage(msg);
				}

				@Override
				public void onProgress(String objectKey, int byteCount, int totalSize) {
				}
			});
		}
	}

	// 上传头像
	public void doUploadFile(String strPhoto, String strPath) throws Exception {
		if (m_cSampleBucket == null) {
			Message msg = new Message();
			msg.what = 53;
			msg.arg1 = 0;
			m_cToyGame.m_cHandler.sendMessage(msg);
		}
		else {
			OSSFile file = new OSSFile(m_cSampleBucket, strPhoto);
			// The content type matches the JPEG that savePhoto writes.
			file.setUploadFilePath(strPath + strPhoto, "image/jpg");
			file.uploadInBackground(new SaveCallback() {
				@Override
				public void onSuccess(String objectKey) {
					Log.e("OSS", "[上传头像]: 成功...");

					Message msg = new Message();
					msg.what = 53;
					msg.arg1 = 1;
					m_cToyGame.m_cHandler.sendMessage(msg);
				}

				@Override
				public void onFailure(String objectKey, OSSException ossException) {
					Log.e("OSS", "[上传头像]: 失败..." + ossException.toString());

					Message msg = new Message();
					msg.what = 53;
					msg.arg1 = 0;
					m_cToyGame.m_cHandler.sendMessage(msg);
				}

				@Override
				public void onProgress(String objectKey, int byteCount, int totalSize) {
				}
			});
		}
	}

	// 保存头像
	public boolean savePhoto(Bitmap bm, String path) {
		Log.e("OSS", "[保存头像]: Photo=" + path);
		boolean bResult = true;

		// Try-with-resources closes the stream on both paths, and any exception, such as a missing
		// directory, turns the result to false.
		try (BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(new File(path)))) {
			// Quality 80 on a 0 to 100 scale trades some detail for a smaller upload.
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			bResult = true;
		} catch (Exception e) {
			e.printStackTrace();
			bResult = false;
		}
		return bResult;
	}

	// 缩放图片
	public Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Float division gives independent factors: a 200x100 bitmap zoomed to 100x100 gets 0.5
		// and 1.0, so the aspect ratio is not kept.
		float scaleWidth = ((float) w / width);
		float scaleHeight = ((float) h / height);
		matrix.postScale(scaleWidth, scaleHeight);
		// Passing true filters the scaled pixels for a smoother result.
		Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return newbmp;
	}
}
