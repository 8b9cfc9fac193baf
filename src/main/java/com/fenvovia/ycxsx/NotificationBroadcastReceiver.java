/*
 * Declares a receiver whose onReceive does nothing, plus a ServiceConnection that, once bound,
 * puts the audio service's binder in MyApp.
 */
package com.fenvovia.ycxsx;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenvovia.ycxsx.services.AudioNewService;

public class NotificationBroadcastReceiver extends BroadcastReceiver{


	@Override
	public void onReceive(Context context, Intent intent) {}

	final ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast throws ClassCastException unless the bound service returns an
			// AudioNewService.AudioBinder.
			MyApp.setAudioBinder((AudioNewService.AudioBinder) service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};
}
