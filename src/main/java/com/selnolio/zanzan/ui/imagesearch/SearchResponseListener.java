/*
 * Applies one page of search results to the activity. The JSON is parsed into a Gallery, and a
 * null gallery shows a service-unavailable message. A non-empty page replaces the grid when offset
 * is 0 and is appended otherwise, while an empty first page shows a no-match message. Whenever
 * parsing succeeds, the next offset is taken from the reply; the refresh indicator and the
 * first-page dialog are closed at the end.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.Gallery;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.ui.LoadingDialog;

class SearchResponseListener implements Response.Listener<String> {

    final ImageSearchActivity activity;
    final String keyword;
    final long offset;
    final LoadingDialog dialog;

    SearchResponseListener(ImageSearchActivity activity,long offset,
                                  String keyword, LoadingDialog dialog) {
        this.activity = activity;
        this.offset = offset;
        this.keyword = keyword;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String jsonStr) {
        activity.progressImage.setVisibility(View.GONE);
        activity.pullRefreshGrid.setVisibility(View.VISIBLE);
        Gallery gallery = JsonParser.parseGallery(jsonStr);
        if (gallery == null) {
            activity.setEmptyText("抱歉，图片搜索服务暂不可用。");
        } else {
            if (gallery.images != null && gallery.images.size() > 0) {
                if (offset > 0) {
                    activity.adapter.addItems(gallery.images);
                } else {
                    activity.adapter.setItems(gallery.images);
                }
                // Needed because neither setItems nor addItems notifies the grid.
                activity.adapter.notifyDataSetChanged();
            } else {
                if (offset == 0) {
                    activity.setEmptyText("抱歉，没有找到与 " + keyword + " 相符的图片");
                }
            }
            // Example: a first page at offset 0 whose reply carries nextOffset 30 makes the next
            // pull-up request start at 30.
            activity.nextOffset = gallery.nextOffset;
        }
        activity.pullRefreshGrid.onRefreshComplete();
        if (offset == 0) {
            dialog.dismiss();
        }
    }
}
