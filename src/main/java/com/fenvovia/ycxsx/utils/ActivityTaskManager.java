/*
 * Keeps a process-wide registry of activities keyed by name, plus a map of per-name resume flags.
 * Activities named NewVideoDetailActivity go into a separate map that holds at most that one key.
 * Every other name goes into the main map, which most of the finish and query helpers use.
 * getInstance creates all three static maps together with the singleton, so each instance method
 * depends on it having run first. Callers report lifecycle changes through setActivityStats, and
 * isTopApp reads those flags.
 */
package com.fenvovia.ycxsx.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Set;

/**
 *
 * activyt的管理工具
 */
public class ActivityTaskManager {

    private static ActivityTaskManager activityTaskManager;
    private static HashMap<String, Activity> activityMap;
    private static HashMap<String, Activity> activityMap2;

    /**
     * Holds the last resume state reported per activity name. Entries are never removed here, so a
     * name keeps whatever flag was last set for it.
     */
    private static HashMap<String, Boolean> isResumeMap;

    public static synchronized ActivityTaskManager getInstance() {
        if (activityTaskManager == null) {
            activityMap = new HashMap<String, Activity>();
            activityMap2 = new HashMap<String, Activity>();
            isResumeMap = new HashMap<String, Boolean>();
            activityTaskManager = new ActivityTaskManager();
        }
        return activityTaskManager;
    }

    /**
     * Returns true when any recorded name was last set to resumed. The answer therefore depends on
     * callers setting the flag back to false when an activity leaves the foreground.
     */
    public boolean isTopApp(){
        Set<String> keys =  isResumeMap.keySet();
        for (String key : keys) {
            if (isResumeMap.get(key)){
                return true;
            }
        }
        return false;

    }

    /**
     * Overwrites any earlier flag for the same name and always returns true.
     */
    public boolean setActivityStats(String activityName, boolean isResume) {
        isResumeMap.put(activityName, isResume);
        return true;
    }

    public void addActivity(String activityName, Activity activity) {

        // A repeat registration of NewVideoDetailActivity replaces the stored instance. Because
        // this map only ever holds that key, clear is the same as removing it, and the older
        // activity is dropped without being finished.
        if (activityName.equals("NewVideoDetailActivity")) {
            if (!activityMap2.containsKey(activityName)) {
                activityMap2.put(activityName, activity);
            } else {
                activityMap2.clear();
                activityMap2.put(activityName, activity);
            }
        } else {
            // For any other name the first registration wins. A second activity under an existing
            // name is finished at once and not stored, so the map keeps the first instance.
            if (!activityMap.containsKey(activityName)) {
                activityMap.put(activityName, activity);
            } else {
                activity.finish();
           }

        }

    }
    public int getacSize() {
        return activityMap.size();
    }

    // 通过Activity名获取指定的activity
    public Activity getActivity(String activityName) {
        return activityMap.get(activityName);
    }

    // 通过Activity名获取指定的activity
    public Activity getActivity2(String activityName) {
        return activityMap2.get(activityName);
    }

    // 判断运行的activity是否为空
    public boolean isEmpty() {
        return activityMap.isEmpty();
    }

    public int size() {
        return activityMap.size();
    }

    // 移除指定的activity
    public void removeActivity(String activityName) {
        // NewVideoDetailActivity is only forgotten, not finished. Other names are finished if
        // registered and then removed from the main map.
        if (activityName.equals("NewVideoDetailActivity")) {
            Activity activity = activityMap2.get(activityName);
            activityMap2.remove(activityName);
        } else {
            Activity activity = activityMap.get(activityName);
            if (activity != null) {
                activity.finish();
            }
            activityMap.remove(activityName);
        }
    }

    // 关闭所有的activity并退出程序
    public void finishAll() {
        // Finishes every registered activity not already finishing, then ends the process with
        // System.exit(0). The map itself is not cleared first.
        for (String key : activityMap.keySet()) {
            Activity activity = activityMap.get(key);
            if (!activity.isFinishing()) {
                activity.finish();
             }

        }
        System.exit(0);
    }

    public void finishAll_main() {
        // Finishes every registered activity except MainActivity. Their entries stay in the map
        // until removeActivity drops them.
        for (String key : activityMap.keySet()) {
            if(!key.equals("MainActivity")) {
                Activity activity = activityMap.get(key);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }

    }
    public void finishAll_main(String activity_name) {
        // Same as the no-argument form, but the activity to spare is named by the caller.
        for (String key : activityMap.keySet()) {
            if(!key.equals(activity_name)) {
                Activity activity = activityMap.get(key);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }

    }
    public void finishAll_main_login() {
        for (String key : activityMap.keySet()) {
            // Spares both MainActivity and LoginActivity and finishes the rest, leaving all
            // entries in the map.
            if(!key.equals("MainActivity")&&!key.equals("LoginActivity")) {

            Activity activity = activityMap.get(key);
            if (!activity.isFinishing()) {
                activity.finish();
            }
            }
        }

    }


    /**
     * 已记录此Activity时返回false，否则返回true
     * */
    public Boolean show_share(String activity_name) {
        // The scan gives the same result as checking the main map's containsKey, so names held
        // only in the NewVideoDetailActivity map count as unrecorded.
        for (String key : activityMap.keySet()) {
            if(key.equals(activity_name)) {
                return false;
            }
        }

        return true;
    }

}
