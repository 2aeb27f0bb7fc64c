// 替身：OSS Android SDK 的下载回调
package com.aliyun.mbaas.oss.callback;

import com.aliyun.mbaas.oss.model.OSSException;

public interface GetFileCallback {
	void onSuccess(String objectKey, String filePath);

	void onFailure(String objectKey, OSSException ossException);

	void onProgress(String objectKey, int byteCount, int totalSize);
}
