/*
 * On a successful delete, it shows a toast and removes every row whose uid matches the deleted
 * request's sender.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.widget.Toast;

import com.android.volley.Response;
import com.selnolio.zanzan.util.CommonUtils;

class DeleteRequestCallback implements Response.Listener<String> {
    final FriendRequestActivity activity;
    final long requestUid;

    DeleteRequestCallback(FriendRequestActivity activity, long requestUid) {
        this.activity = activity;
        this.requestUid = requestUid;
    }

    @Override
    public void onResponse(String response) {
        CommonUtils.showStyledToast(activity.context, "已删除对方加好友请求",
                        Toast.LENGTH_SHORT);
        // removeByUid also notifies the adapter, so the list redraws without a further call.
        activity.adapter.removeByUid(requestUid);
    }
}
