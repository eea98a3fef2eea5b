package com.selnolio.zanzan.ui.view;

/**
 * Called with the new value after a click animation ends. setGender never calls it.
 */
public interface GenderChangeListener {
	public void onGenderChanged(boolean gender);
}
