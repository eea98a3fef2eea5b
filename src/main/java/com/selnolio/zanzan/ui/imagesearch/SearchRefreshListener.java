/*
 * Reacts to the grid's pull gestures. A pull-down restarts the search from offset 0, the same way
 * the search button does. A pull-up fetches the next page from nextOffset, which
 * SearchResponseListener appends. With empty input no request is made, and a pull-up then ends the
 * refresh indicator itself because no response listener will.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selnolio.zanzan.util.CommonUtils;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final ImageSearchActivity activity;

    SearchRefreshListener(ImageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (activity.searchInput.getText().toString().length() > 0) {
            activity.nextOffset = 0;
            activity.adapter.clear();
            activity.searchImages(activity.searchInput.getText().toString(), activity.nextOffset);
            activity.searchInput.clearFocus();
            CommonUtils.hideKeyboard(activity.context, activity.searchInput);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (activity.searchInput.getText().toString().length() > 0) {
            // A nonzero nextOffset means no dialog is shown and the reply is appended rather than
            // replacing the grid.
            activity.searchImages(activity.searchInput.getText().toString(), activity.nextOffset);
            activity.searchInput.clearFocus();
            CommonUtils.hideKeyboard(activity.context, activity.searchInput);
        } else {
            activity.pullRefreshGrid.onRefreshComplete();
        }
    }
}
