// 替身：OSS Android SDK 的 Bucket 权限，只含 OSSManager 用到的一种
package com.aliyun.mbaas.oss.model;

public enum AccessControlList {
	PUBLIC_READ
}
