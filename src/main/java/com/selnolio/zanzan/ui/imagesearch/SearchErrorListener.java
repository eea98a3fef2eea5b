/*
 * Handles a failed search request. It always hides the initial progress image, shows the grid and
 * ends the pull-to-refresh indicator. Only for a first-page request, offset 0, does it close the
 * dialog and show a no-match message with the keyword. A failed later page keeps the items already
 * shown and leaves nextOffset unchanged, so pulling up again asks for the same page.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selnolio.zanzan.ui.LoadingDialog;

class SearchErrorListener implements Response.ErrorListener {

    final ImageSearchActivity activity;
    final long offset;
    final LoadingDialog dialog;
    final String keyword;

    SearchErrorListener(ImageSearchActivity activity, long offset, LoadingDialog dialog,
                               String keyword) {
        this.activity = activity;
        this.offset = offset;
        this.dialog = dialog;
        this.keyword = keyword;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressImage.setVisibility(View.GONE);
        activity.pullRefreshGrid.setVisibility(View.VISIBLE);
        if (offset == 0) {
            dialog.dismiss();
            activity.setEmptyText("抱歉，没有找到与 " + keyword + " 相符的图片");
        }
        activity.pullRefreshGrid.onRefreshComplete();
    }
}
