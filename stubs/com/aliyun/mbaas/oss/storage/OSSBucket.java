// 替身：OSS Android SDK 的 Bucket；本机存储不做权限控制，权限只记日志
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.util.OSSLog;

public class OSSBucket {
	String m_strName = "";
	String m_strHostId = "";

	public OSSBucket(String name) {
		m_strName = name;
	}

	/**
	 * Stored only; unlike the OSS SDK, which sends requests to this host.
	 */
	public void setBucketHostId(String hostId) {
		m_strHostId = hostId;
	}

	public void setBucketACL(AccessControlList acl) {
		OSSLog.logD("Bucket " + m_strName + " ACL: " + acl);
	}
}
