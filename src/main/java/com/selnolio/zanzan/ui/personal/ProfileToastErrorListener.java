/*
 * On any Volley error, shows the network-unavailable string as a toast in the activity's context;
 * the error itself is not inspected.
 */
package com.selnolio.zanzan.ui.personal;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class ProfileToastErrorListener implements com.android.volley.Response.ErrorListener {
    final NewPersonalProfileActivity activity;

    ProfileToastErrorListener(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.showToastRes(activity.context, R.string.network_unavailable, 0);
    }
}
