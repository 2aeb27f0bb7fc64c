// 替身：OSS Android SDK 的上传回调
package com.aliyun.mbaas.oss.callback;

import com.aliyun.mbaas.oss.model.OSSException;

public interface SaveCallback {
	void onSuccess(String objectKey);

	void onFailure(String objectKey, OSSException ossException);

	void onProgress(String objectKey, int byteCount, int totalSize);
}
