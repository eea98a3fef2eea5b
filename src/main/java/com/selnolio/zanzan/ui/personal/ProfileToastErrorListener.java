package com.selnolio.zanzan.ui.personal;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

/**
 * Every request error, whatever its cause, gets the same network-unavailable toast.
 */
class ProfileToastErrorListener implements com.a.a.u {
    final NewPersonalProfileActivity activity;

    ProfileToastErrorListener(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
        CommonUtils.showToastRes(activity.context, R.string.network_unavailable, 0);
    }
}
