/*
 * On a failed request it stops the refresh indicator, hides the loading state and shows the list,
 * leaving the adapter's current items unchanged so earlier pages stay visible.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class QuestionLoadErrorListener implements Response.ErrorListener{
    final QuestionListActivity activity;

    QuestionLoadErrorListener(QuestionListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.pullToRefreshList.onRefreshComplete();
        activity.showLoading(false);
        activity.pullToRefreshList.setVisibility(View.VISIBLE);
    }
}
