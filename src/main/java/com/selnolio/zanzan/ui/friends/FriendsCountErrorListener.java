/*
 * Error listener for the friend-apply count request. It does nothing, so on failure the image and
 * indicator keep their previous visibility.
 */
package com.selnolio.zanzan.ui.friends;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FriendsCountErrorListener implements Response.ErrorListener {
    final FriendsListActivity activity;

    FriendsCountErrorListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
