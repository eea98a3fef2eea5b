/*
 * Application subclass that sets up process-wide services at start. It publishes itself through a
 * static instance, then initialises the Baidu location client, the Volley queue, the contact
 * cache, the database helper and the image loader. It registers for Xiaomi push only when the
 * server push setting is non-zero. instance must be set before the holders that receive it run,
 * and before any UserHelper call. onTerminate saves the contact cache and unregisters push under
 * the same setting.
 */
package com.selnolio.zanzan;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;
import com.selnolio.zanzan.push.ZZPushMessageReceiver;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class ZZApplication extends Application {
	public static String TAG = "ZZApplication";
	private LocationClient locationClient = null;

	private static ZZApplication instance ;
	public static ZZApplication getInstance() {
		return instance;
	}

	/**
	 * Wipes the stored user session, then empties the contact cache and rewrites its files.
	 */
	public static void clearCaches() {
		UserHelper.clearUserSession();
		ContactCache.clear();
	}

	private void initLocation() {
		SDKInitializer.initialize(this);
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setProdName("com.selnolio.zanzan");
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("gcj02");
		// Asks for a fix every 1000 ms, in high accuracy mode, with gcj02 coordinates and address
		// lookup. The client is only configured here, not started.
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(false);
		locationClient.setLocOption(option);
	}
	
	private void initLocalData(){
		ImageLoaderHolder.getInstance().init();
	}
	
	public LocationClient getLocationClient() {
		return locationClient;
	}
	
	public boolean isAppInForeground(){
		ActivityManager am = (ActivityManager)getApplicationContext()
		        .getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getPackageName();
		// getRunningTasks(1) returns at most the top task. The app counts as foreground when that
		// task's base activity belongs to this package.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if( taskInfo != null && taskInfo.size() > 0 ){
			ActivityManager.RunningTaskInfo info = taskInfo.get(0);
			if( info != null && info.baseActivity.getPackageName().equals(packageName) ){
			    return true;
			}
		}
		return false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	    
		initLocation();
		
		// Assigned after initLocation, so getInstance still returns null during location setup.
		// Every step after this one can rely on it.
		instance = this;
		
		RequestQueueHolder.init(instance);
		ContactCache.init(instance);
		ZZDatabaseHelper.getHelper(instance);
		initLocalData();
		// Push registration depends on the server push setting. With it at zero, onCreate never
		// registers.
		if( ZZPushMessageReceiver.getServerPush() != 0){
			MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
		}
		
		Logger.setLogger(this, new PushLogger(this));
	}

	@Override
	public void onTerminate() {
		
		// Persists the contact maps before push is unregistered.
		ContactCache.saveAll();
		if( ZZPushMessageReceiver.getServerPush() != 0){
			MiPushClient.unregisterPush(getInstance());
		}
		super.onTerminate();
	}
}
