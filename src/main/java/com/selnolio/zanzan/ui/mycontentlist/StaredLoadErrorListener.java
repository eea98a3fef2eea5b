/*
 * When a starred-list request fails, it ends the pull-to-refresh state, hides the loading
 * indicator and shows the list, leaving the adapter's existing items in place.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class StaredLoadErrorListener implements Response.ErrorListener{
    final StaredActivity activity;

    StaredLoadErrorListener(StaredActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.pullToRefreshList.onRefreshComplete();
        activity.showLoading(false);
        activity.pullToRefreshList.setVisibility(View.VISIBLE);
    }
}
