/*
 * Application subclass that sets up process-wide state at startup. It records the current activity
 * through lifecycle callbacks and stores itself in a static field for getAppContext. It also turns
 * logging off and writes a max aspect ratio, taken from the screen size, into the app meta-data.
 * Then, only when SPOperation.getGuide reports true, it starts statistics, the WeChat API and a
 * foreground/background listener. initSDK is public and static and reads the stored instance, so
 * it works only after onCreate has assigned it.
 */
package com.fenvovia.ycxsx.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.MyActivityManager;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.eventbus.BackHelperBus;
import com.fenvovia.ycxsx.utils.AppFrontBackHelper;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {
    /**
     * Handle for the WeChat SDK; it stays null until initSDK runs with the guide flag set.
     */
    public static IWXAPI api;
    /**
     * The single Application instance, assigned in onCreate; getAppContext returns null before
     * that point.
     */
    private static App myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        initLifeCycle();
        // This must come before initSDK below, which reaches the application through getAppContext
        // and myApplication.
        myApplication = this;
        // Turns off LogUtils output and its border decoration for the whole app.
        LogUtils.getLogConfig().configShowBorders(false).configAllowLog(false);
        // Longer side divided by shorter side as a double string, e.g. 2160 / 1080 gives "2.0".
        setMaxAspect("" + (((double) Math.max(getScreenWidth(), getScreenHeigh())) / ((double) Math.min(getScreenWidth(), getScreenHeigh()))));
        initSDK();
    }

    public static void initSDK() {
        // When the guide flag is false, all SDK setup is skipped, so api stays null and no
        // front/back listener is registered.
        if (SPOperation.getGuide(getAppContext())) {
            Log.e("sssssssssss", "初始化sdk");
            StatConfig.setDebugEnable(false);
            StatService.registerActivityLifecycleCallbacks(myApplication);
            // The third argument true asks the SDK to check the app signature; registerApp then
            // registers the same id string.
            api = WXAPIFactory.createWXAPI(getAppContext(), "WX_APP_ID_PLACEHOLDER", true);
            api.registerApp("WX_APP_ID_PLACEHOLDER");

            CommonUtils.init_config(getAppContext());
            // Each change between foreground and background is posted on the default EventBus as a
            // BackHelperBus, with flags (true, false) for front and (false, true) for back.
            new AppFrontBackHelper().register(myApplication, new AppFrontBackHelper.OnAppStatusListener() {
                @Override
                public void onFront() {
                    EventBus.getDefault().post(new BackHelperBus(true, false));
                }

                @Override
                public void onBack() {
                    EventBus.getDefault().post(new BackHelperBus(false, true));
                    // Going to the background also records a tracking entry built from
                    // SPOperation.getMac, getUID and the current time in milliseconds.
                    MaiDianHelper.getInstance().Add_data(App.getAppContext(), new Maidian_Info("AA_0_0008", "0", "退出app", "2", SPOperation.getMac(App.getAppContext()), "" + SPOperation.getUID(App.getAppContext()), "", "", "", "", "", "" + System.currentTimeMillis()));
                }
            });

            String processName = getAppName(android.os.Process.myPid());
            if (processName != null && !processName.equalsIgnoreCase(myApplication.getPackageName())) {
            }

        }
    }

    // 设置Application全局的max_aspect
    public void setMaxAspect(String max_aspect) {
        ApplicationInfo applicationInfo = null;
        try {
            // GET_META_DATA is needed so the returned info has its metaData bundle filled in.
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup is only printed above, so this turns it into an unchecked exception that
        // stops onCreate.
        if (applicationInfo == null) {
            throw new IllegalArgumentException(" get application info = null ");
        }
        // Stores the ratio string under the platform meta-data key android.max_aspect.
        applicationInfo.metaData.putString("android.max_aspect", max_aspect);
    }


    /**
     * 获取屏幕参数：宽
     */
    public int getScreenWidth() {
        // The metrics follow the current orientation, so width and height swap on rotation; this
        // is why onCreate takes the max and min of the two.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕参数：高
     */
    public int getScreenHeigh() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static Context getAppContext() {
        return App.myApplication;
    }

    /**
     * Scans the running app processes for one whose pid matches and returns its name, or null when
     * none matches.
     */
    private static String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List processes = am.getRunningAppProcesses();
        Iterator i = processes.iterator();
        PackageManager pm = getAppContext().getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Keeps MyActivityManager pointing at the activity most recently created or resumed; the other
     * callbacks do nothing.
     */
    private void initLifeCycle() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can load on platforms without native multidex.
        MultiDex.install(base);
    }

    /**
     * From Android P, WebView data cannot be shared between processes of one app. Any process
     * whose name differs from the package name gets its own directory suffix, and this has to
     * happen before the first WebView is created in that process.
     */
    public void webviewSetPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            if (!getApplicationContext().getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Same pid scan as getAppName but using the given context; returns null for a null context or
     * when no running process matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
