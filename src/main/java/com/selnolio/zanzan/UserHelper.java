/*
 * Moves the signed-in user's profile between UserProfile objects and the UserPrefs store of the
 * application singleton. saveUserInfo writes each field, and loadUserInfo builds a fresh profile
 * from the stored values. isLoggedIn judges the session from such a rebuilt profile, and
 * clearUserSession wipes the user preference file. Every method needs ZZApplication.getInstance()
 * to be set, which happens in its onCreate.
 */
package com.selnolio.zanzan;

import com.selnolio.zanzan.data.UserProfile;

public class UserHelper {
	public static void clearUserSession() {
		UserPrefs.getInstance(ZZApplication.getInstance()).clear();
	}

	public static void saveUserInfo(UserProfile userProfile) {
		// A null profile leaves every stored value unchanged.
		if (userProfile == null)
			return;
		UserPrefs.getInstance(ZZApplication.getInstance()).setUserIcon(
				userProfile.iconString);
		UserPrefs.getInstance(ZZApplication.getInstance()).setUserName(
				userProfile.userName);
		UserPrefs.getInstance(ZZApplication.getInstance()).setLoginKey(
				userProfile.loginKey);
		UserPrefs.getInstance(ZZApplication.getInstance()).setUserServerId(
				userProfile.serverId);
		UserPrefs.getInstance(ZZApplication.getInstance()).setProfileUpdateRequired(
				userProfile.profileUpdateRequired);
		UserPrefs.getInstance(ZZApplication.getInstance()).setBirthday(
				userProfile.birthday);
		UserPrefs.getInstance(ZZApplication.getInstance()).setUserGender(
				userProfile.gender);
		UserPrefs.getInstance(ZZApplication.getInstance()).setSignature(
				userProfile.signature);
		UserPrefs.getInstance(ZZApplication.getInstance()).setLocation(
				userProfile.location);
	}

	// Logged in means a login key is stored and the profile needs no update
	public static boolean isLoggedIn() {
		String loginKey = loadUserInfo().loginKey;
		// Calls loadUserInfo a second time to read the update flag. That flag defaults to true, so
		// with nothing stored this returns false.
		return (loginKey != null)
				&& (loginKey.length() > 0 && !loadUserInfo().profileUpdateRequired);
	}

	public static UserProfile loadUserInfo() {
		UserProfile userProfile = new UserProfile();
		// The one stored server id fills all three id fields. With none stored, each of them is
		// -1.
		userProfile.serverId = userProfile.userId = userProfile.uid = UserPrefs.getInstance(ZZApplication.getInstance())
				.getUserServerId();
		userProfile.loginKey = UserPrefs.getInstance(ZZApplication.getInstance())
				.getLoginKey();
		userProfile.userName = UserPrefs.getInstance(ZZApplication.getInstance())
				.getUserName();
		String iconString = UserPrefs.getInstance(ZZApplication.getInstance())
				.getUserIcon();
		// The icon preference holds a comma separated list of images; an empty one holds none
		String[] images = iconString.split(",");
		// Splitting an empty string yields one empty element, so this check keeps iconList empty
		// and icon unset. For example, "a.jpg,b.jpg" gives icon "a.jpg" and both names in
		// iconList.
		if (iconString.length() > 0) {
			userProfile.iconString = iconString;
			userProfile.icon = images[0];
			for (String img:images){
				userProfile.iconList.add(img);
			}
		}
		userProfile.mobile = UserPrefs.getInstance(ZZApplication.getInstance())
				.getUserMobile();
		userProfile.profileUpdateRequired = UserPrefs.getInstance(ZZApplication.getInstance())
				.isProfileUpdateRequired();
		userProfile.birthday = UserPrefs.getInstance(ZZApplication.getInstance())
				.getBirthday();
		userProfile.gender = UserPrefs.getInstance(ZZApplication.getInstance())
				.getUserGender();
		userProfile.signature = UserPrefs.getInstance(ZZApplication.getInstance())
				.getSignature();
		userProfile.location = UserPrefs.getInstance(ZZApplication.getInstance())
				.getLocation();
		return userProfile;
	}
}
