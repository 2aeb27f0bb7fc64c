// 替身：OSS Android SDK 的签名接口，每个请求都经它签名
package com.aliyun.mbaas.oss.model;

public interface TokenGenerator {
	String generateToken(String httpMethod, String md5, String type, String date,
			String ossHeaders, String resource);
}
