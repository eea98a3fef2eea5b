/*
 * Error listener for the delete request. It does nothing, so on failure the row stays and no
 * message is shown.
 */
package com.selnolio.zanzan.ui.friends.add;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DeleteRequestErrorListener implements Response.ErrorListener {
    final FriendRequestActivity activity;

    DeleteRequestErrorListener(FriendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
