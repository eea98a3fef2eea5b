/*
 * Click listener that opens LoginLandingActivity.
 */
package com.selnolio.zanzan.ui.activity;

import android.content.Intent;
import android.view.View;

import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.ui.login.LoginLandingActivity;

/**
 * 登录弹框相关点击监听
 * 
 */
class LoginClickListener implements View.OnClickListener {
    LoginClickListener(NetworkStatusActivity activity) {
        this.activity = activity;
    }

    final NetworkStatusActivity activity;

    @Override
    public void onClick(View v) {
        // The activity is started from the application instance rather than the activity. Starting
        // an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, which is why
        // the flag is set.
        Intent intent = new Intent(ZZApplication.getInstance(), LoginLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZZApplication.getInstance().startActivity(intent);
    }
}
