// 替身：OSS Android SDK 的签名工具
package com.aliyun.mbaas.oss.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSToolKit {
	// OSS 签名: "OSS " + AccessKey + ":" + Base64(HMAC-SHA1(SecretKey, content))
	public static String generateToken(String accessKey, String secretKey, String content) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			byte[] sign = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
			return "OSS " + accessKey + ":" + Base64.encodeToString(sign, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
