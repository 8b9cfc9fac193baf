// Stand-in for the unpublished JPush Android SDK (cn.jpush.android.service): the push SDK's long-lived service, written from this app's calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service an app subclasses so the push SDK can keep its connection in the app's process.
 * No push server is reachable: it offers no binding and stops when asked to start.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
