/*
 * Wraps two private SharedPreferences files behind typed getters and setters. One file holds the
 * user's profile, login key, flags and upload token, and the other holds splash-screen settings.
 * getInstance creates a single instance lazily and reuses it for the process. Setters write
 * asynchronously with apply. clear wipes only the user file, with a blocking commit, and leaves
 * the splash settings in place. Getters return fixed defaults when a key is absent, and callers
 * use those values to tell unset from set.
 */
package com.selnolio.zanzan;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
	/**
	 * Built from the context passed to the first getInstance call. Contexts passed later are
	 * ignored.
	 */
	private static UserPrefs instance;
	private final SharedPreferences splashPrefs;
	private final SharedPreferences userPrefs;

	private UserPrefs(Context context) {
		this.userPrefs = context.getSharedPreferences(
				"ZhuanZhuan.user", Context.MODE_PRIVATE);
		this.splashPrefs = context.getSharedPreferences("ZhuanZhuan.app",
				Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that two threads cannot both see null and build two instances.
	 */
	public static synchronized UserPrefs getInstance(Context context) {
		if (instance == null)
			instance = new UserPrefs(context);
		return instance;
	}

	public long getUserServerId() {
		// -1 marks that no server id has been stored.
		return this.userPrefs.getLong("USER_SERVER_ID", -1L);
	}

	public void setUserGender(int genderValue) {
		this.userPrefs.edit().putInt("USER_GENDER", genderValue).apply();
	}

	public void setUserServerId(long userServerId) {
		this.userPrefs.edit().putLong("USER_SERVER_ID", userServerId).apply();
	}

	public void setLoginKey(String loginKey) {
		this.userPrefs.edit().putString("USER_LOGIN_KEY", loginKey).apply();
	}

	public void setProfileUpdateRequired(boolean required) {
		this.userPrefs.edit()
				.putBoolean("USER_PROFILE_UPDATE_REQUIRED", required)
				.apply();
	}

	public String getLoginKey() {
		// Returns an empty string, not null, when absent. UserHelper.isLoggedIn treats an empty
		// key as logged out.
		return this.userPrefs.getString("USER_LOGIN_KEY", "");
	}

	public void setServerPush(int serverPush) {
		this.userPrefs.edit().putInt("SERVER_PUSH", serverPush).apply();
	}

	public void setSplashId(long splashId) {
		this.splashPrefs.edit().putLong("SPLASH_ID", splashId).apply();
	}

	public void setUserName(String userName) {
		this.userPrefs.edit().putString("USER_NAME", userName).apply();
	}

	public void setNewUser(boolean isNewUser) {
		this.userPrefs.edit().putBoolean("IS_NEW_USER", isNewUser).apply();
	}

	public String getUserName() {
		return this.userPrefs.getString("USER_NAME", "");
	}

	public void setSplashStart(long splashStart) {
		this.splashPrefs.edit().putLong("SPLASH_START", splashStart).apply();
	}

	public void setUserIcon(String userIcon) {
		this.userPrefs.edit().putString("USER_ICON", userIcon).apply();
	}

	public void setNewUserGuideShown(boolean newUserGuideShown) {
		this.userPrefs.edit()
				.putBoolean("IS_NEW_USER_GUIDE_SHOWN", newUserGuideShown)
				.apply();
	}

	public String getUserMobile() {
		return this.userPrefs.getString("USER_MOBILE", "");
	}

	public void setSplashEnd(long splashEnd) {
		this.splashPrefs.edit().putLong("SPLASH_END", splashEnd).apply();
	}

	public void setDeviceUuid(String deviceUuid) {
		this.userPrefs.edit().putString("DEVICE_UUID", deviceUuid).apply();
	}

	public String getUserIcon() {
		return this.userPrefs.getString("USER_ICON", "");
	}

	public void setSplashDuration(long splashDuration) {
		this.splashPrefs.edit().putLong("SPLASH_DURATION", splashDuration).apply();
	}

	public void setBirthday(String birthday) {
		this.userPrefs.edit().putString("USER_BIRTHDAY", birthday).apply();
	}

	public void setLocation(String location) {
		this.userPrefs.edit().putString("USER_LOCATION", location).apply();
	}

	public boolean isProfileUpdateRequired() {
		// Defaults to true, so a fresh install counts as needing a profile update. isLoggedIn
		// stays false until saveUserInfo stores false.
		return this.userPrefs.getBoolean("USER_PROFILE_UPDATE_REQUIRED", true);
	}

	public String getDeviceUuid() {
		return this.userPrefs.getString("DEVICE_UUID", "");
	}

	public void setSignature(String signature) {
		this.userPrefs.edit().putString("USER_SIGNATURE", signature).apply();
	}

	public int getUserGender() {
		return this.userPrefs.getInt("USER_GENDER", 0);
	}

	public void setQiniuToken(String token) {
		this.userPrefs.edit().putString("IMAGE_QINIU_TOKEN", token)
				.apply();
	}

	public String getBirthday() {
		// Birthday, location, signature, token, label and the splash images default to null. Name,
		// icon, mobile and device uuid default to an empty string.
		return this.userPrefs.getString("USER_BIRTHDAY", null);
	}

	public void setSplashLocalImage(String localImage) {
		this.splashPrefs.edit().putString("SPLASH_LOCAL_IMAGE", localImage)
				.apply();
	}

	public String getLocation() {
		return this.userPrefs.getString("USER_LOCATION", null);
	}

	public void setSplashImage(String image) {
		this.splashPrefs.edit().putString("SPLASH_IMAGE", image).apply();
	}

	public String getSignature() {
		return this.userPrefs.getString("USER_SIGNATURE", null);
	}

	public void setLabel(String label) {
		this.userPrefs.edit().putString("USER_LABEL", label).apply();
	}

	public String getQiniuToken() {
		return this.userPrefs.getString("IMAGE_QINIU_TOKEN", null);
	}

	public int getServerPush() {
		// Defaults to 1, so an unset value reads as non-zero.
		return this.userPrefs.getInt("SERVER_PUSH", 1);
	}

	public long getSplashId() {
		// The splash longs all default to -1 as the unset marker.
		return this.splashPrefs.getLong("SPLASH_ID", -1L);
	}

	public String getSplashLocalImage() {
		return this.splashPrefs.getString("SPLASH_LOCAL_IMAGE", null);
	}

	public String getSplashImage() {
		return this.splashPrefs.getString("SPLASH_IMAGE", null);
	}

	public long getSplashStart() {
		return this.splashPrefs.getLong("SPLASH_START", -1L);
	}

	public long getSplashEnd() {
		return this.splashPrefs.getLong("SPLASH_END", -1L);
	}

	public long getSplashDuration() {
		return this.splashPrefs.getLong("SPLASH_DURATION", -1L);
	}

	public boolean isNewUser() {
		return this.userPrefs.getBoolean("IS_NEW_USER", false);
	}

	public boolean isNewUserGuideShown() {
		// Defaults to true, so the guide counts as shown unless false has been stored.
		return this.userPrefs.getBoolean("IS_NEW_USER_GUIDE_SHOWN", true);
	}

	public String getLabel() {
		return this.userPrefs.getString("USER_LABEL", null);
	}

	public void clear() {
		// commit writes synchronously, so the user file is empty when this returns. The splash
		// file is left untouched.
		this.userPrefs.edit().clear().commit();
	}
}
