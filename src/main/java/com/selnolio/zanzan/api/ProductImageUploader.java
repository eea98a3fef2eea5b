/*
 * Finishes a product upload once its image files have been uploaded. It swaps each uploaded result
 * into the shared image list, joins that list into the imgurls parameter with an imagecount, and
 * queues the request through RequestApi.createRequest.
 */
package com.selnolio.zanzan.api;

import com.android.volley.Response;
import com.selnolio.zanzan.RequestQueueHolder;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProductImageUploader implements UploadCallback {
    final Map params;
    final Response.Listener listener;
    final ArrayList productImageUrls;
    final String url;
    final Response.ErrorListener errorListener;

    ProductImageUploader(ArrayList productImageUrls, Map params, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        this.productImageUrls = productImageUrls;
        this.params = params;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onFailure() {
        if (errorListener != null) {
            // An upload failure carries no VolleyError, so the error listener receives null.
            errorListener.onErrorResponse(null);
        }
    }

    @Override
    public void onSuccess(List<String> upfiles) {
        // Each result replaces the first entry that isHttpUrl rejects, so results fill the non-URL
        // slots in list order; if every entry already passes isHttpUrl, slot 0 is overwritten.
        for (String s : upfiles) {
            // first entry that still needs uploading, or the first entry if none is left
            int i = 0;
            while (i < productImageUrls.size() && CommonUtils.isHttpUrl((String) productImageUrls.get(i))) {
                i++;
            }
            if (i >= productImageUrls.size()) {
                i = 0;
            }
            productImageUrls.set(i, s);
        }

        if (productImageUrls != null && productImageUrls.size() > 0) {
            //凤后台图片字符串
            StringBuilder images_str = new StringBuilder();
            images_str.append((String) productImageUrls.get(0));
            for (int i = 1; i < productImageUrls.size(); i++) {
                images_str.append(",").append((String) productImageUrls.get(i));
            }
            params.put("imgurls", images_str.toString());
        }
        // For example, three entries give imagecount "3" next to a three-item imgurls string.
        params.put("imagecount", String.valueOf(productImageUrls.size()));

        MapMultipartRequest request = RequestApi.createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }
}
