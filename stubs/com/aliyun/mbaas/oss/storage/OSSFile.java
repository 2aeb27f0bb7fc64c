// 替身：OSS Android SDK 的对象文件。对象存放在本机 files/oss/<bucket>/ 下，上传、下载都在后台拷贝文件
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.callback.GetFileCallback;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.util.OSSLog;

import java.io.File;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class OSSFile {
	private OSSBucket m_cBucket = null;
	private String m_strObjectKey = "";
	private String m_strUploadPath = "";
	private String m_strContentType = "";

	public OSSFile(OSSBucket bucket, String objectKey) {
		m_cBucket = bucket;
		m_strObjectKey = objectKey;
	}

	public void setUploadFilePath(String path, String contentType) {
		m_strUploadPath = path;
		m_strContentType = contentType;
	}

	public void uploadInBackground(SaveCallback callback) {
		new Thread(() -> {
			try {
				request("PUT", m_strContentType, new File(m_strUploadPath), objectFile());
				// onProgress is never called by this stub; the real SDK reports transfer progress
				// through it.
				callback.onSuccess(m_strObjectKey);
			} catch (OSSException e) {
				callback.onFailure(m_strObjectKey, e);
			}
		}).start();
	}

	public void downloadToInBackground(String path, GetFileCallback callback) {
		new Thread(() -> {
			try {
				request("GET", "", objectFile(), new File(path));
				callback.onSuccess(m_strObjectKey, path);
			} catch (OSSException e) {
				callback.onFailure(m_strObjectKey, e);
			}
		}).start();
	}

	private File objectFile() {
		return new File(OSSClient.getApplicationContext().getFilesDir(),
				"oss/" + m_cBucket.m_strName + "/" + m_strObjectKey);
	}

	// 签名请求，再把文件从 from 拷贝到 to
	private void request(String strMethod, String strType, File from, File to) throws OSSException {
		String strResource = "/" + m_cBucket.m_strName + "/" + m_strObjectKey;
		String strDate = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
		String strToken = OSSClient.getGlobalDefaultTokenGenerator().generateToken(strMethod, "",
				strType, strDate, "", strResource);
		// The token is only logged here; the real SDK sends it as the request's Authorization
		// header.
		OSSLog.logD(strMethod + " " + m_cBucket.m_strHostId + strResource + " Authorization: " + strToken);
		try {
			byte[] data = Files.readAllBytes(from.toPath());
			to.getParentFile().mkdirs();
			Files.write(to.toPath(), data);
		} catch (Exception e) {
			throw new OSSException(e);
		}
	}
}
