/*
 * A process-wide, lazily created list of opened activities; each activity adds itself, and exit
 * finishes every one and then empties the list.
 */
package com.ixvolia.toygame;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

// 记录全应用打开的 Activity，用于一起关闭
public class SysApplication {
	private static SysApplication m_cInstance = null;
	private List<Activity> m_cActivityList = new LinkedList<Activity>();

	public static synchronized SysApplication getInstance() {
		if (m_cInstance == null) {
			m_cInstance = new SysApplication();
		}
		return m_cInstance;
	}

	public void addActivity(Activity activity) {
		m_cActivityList.add(activity);
	}

	// 新的启动画面关闭之前运行的界面
	public void exitOthers() {
		exit();
	}

	// 关闭所有界面，退出应用
	public void exit() {
		for (Activity activity : m_cActivityList) {
			activity.finish();
		}
		// Emptied so that finished activities are not held, or finished again, by a later exit.
		m_cActivityList.clear();
	}
}
