/*
 * Error callback for saveProfile's edit request: it closes the loading dialog that saveProfile
 * created and handed over, then shows a short toast. The form stays filled, so the user can submit
 * again.
 */
package com.selnolio.zanzan.ui.login;

import android.widget.Toast;

import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class UpdateProfileErrorListener implements com.android.volley.Response.ErrorListener {
    final NewUserProfileActivity activity;
    final LoadingDialog progressDialog;

    UpdateProfileErrorListener(NewUserProfileActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The dialog was shown before the request went out, and on this path nothing else closes
        // it.
        progressDialog.dismiss();
        CommonUtils.showToastText(activity.context, "更新个人资料失败，请重试", Toast.LENGTH_SHORT);
    }
}
