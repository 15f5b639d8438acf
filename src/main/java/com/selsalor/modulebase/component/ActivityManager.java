/*
 * Keeps a static, lazily created list of Activities in the order they were added, with the last
 * one treated as current. Callers register with addActivity and unregister with removeActivity.
 * finishAllActivity and finishOtherAllActivity also drop the entries they finish, while
 * destroyActivity does not. Every field and method is static, and neither creation nor list access
 * is synchronized.
 */
package com.selsalor.modulebase.component;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity堆栈式管理
 */

public class ActivityManager {
	private	 static ActivityManager instance;
	/**
	 * Null until the first addActivity; every reader checks for null and treats it as empty.
	 */
	private static List<Activity> activityList;

	public static ActivityManager getInstance() {
		if(instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public static void addActivity(Activity activity) {
		if(activityList == null) {
			activityList = new ArrayList<Activity>();
		}
		if(null != activity) {
			activityList.add(activity);
		}
	}

	public static int activitySize() {
		if (null != activityList) {
			return activityList.size();
		} else {
			return 0;
		}
	}

	public static Activity getCurrentActivity() {
		Activity activity = null;
		if(activityList != null && activityList.size() > 0) {
			// The last-added entry counts as current, so adding A then B returns B.
			activity = activityList.get(activityList.size() - 1);
		}
		return activity;
	}

	public static Activity getActivity(Class<?> cls) {
		if(activityList == null) return null;
		for (Activity activity : activityList) {
			// Matches the exact class, so subclasses of cls are skipped, and the earliest-added
			// match wins.
			if(activity.getClass().equals(cls) ){
				return activity;
			}
		}
		return null;
	}

	public static void removeActivity(Activity activity) {
		if(null != activity && null != activityList) {
			activityList.remove(activity);
		}
	}

	public static void destroyActivity(Class<?> cls) {
		if(activityList == null) return;
		for (Activity activity : activityList) {
			if(activity.getClass().equals(cls) ){
				// Only calls finish; the entry stays in the list until removed separately.
				activity.finish();
			}
		}
	}

	public static void removeActivity(Class<?> cls) {
		if(activityList ==null) return;
		// 使用迭代器删除，避免遍历中修改列表
		for (Iterator<Activity> iterator = activityList.iterator(); iterator.hasNext(); ) {
			if(iterator.next().getClass().equals(cls) ){
				iterator.remove();
			}
		}
	}

	public static void finishAllActivity() {
		if(null == activityList) return;
		for(int i = 0, size = activityList.size(); i < size; i++) {
			if(null != activityList.get(i)) {
				activityList.get(i).finish();
			}
		}
		activityList.clear();
	}

	public static void finishOtherAllActivity(Activity activity) {
		if(activityList == null) return;
		List<Activity> list = new ArrayList<Activity>();
		for(int i = 0, size = activityList.size(); i < size; i++) {
			// Compared by reference, so only that exact instance survives; a null argument
			// finishes all entries.
			if(activity != activityList.get(i)) {
				// 这里的finish只是finish掉activity，但list中的元素还存在
				activityList.get(i).finish();
				// 把存放了activity的list找出来
				list.add(activityList.get(i));
			}
		}

		// 清空activityList中存放的 之前finish掉的activity
		activityList.removeAll(list);
	}
}
