// 替身：OSS Android SDK 的请求失败异常
package com.aliyun.mbaas.oss.model;

public class OSSException extends Exception {
	public OSSException(Throwable cause) {
		super(cause);
	}
}
