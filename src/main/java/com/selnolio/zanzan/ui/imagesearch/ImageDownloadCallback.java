/*
 * Handles the last download attempt for a search result: it always closes the shared loading
 * dialog, then opens the crop screen with the saved file, or shows an error toast when the path is
 * null.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.widget.Toast;

import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.imagepicker.DownloadCallback;
import com.selnolio.zanzan.util.CommonUtils;

class ImageDownloadCallback implements DownloadCallback {

    final LoadingDialog dialog;
    final SearchItemClickListener outer;

    ImageDownloadCallback(SearchItemClickListener outer, LoadingDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onDownloaded(String path) {
        dialog.dismiss();
        if (path != null) {
            ImageCropActivity.start(outer.activity, path);
        } else {
            CommonUtils.showToastText(outer.activity.context, "图片下载错误", Toast.LENGTH_SHORT);
        }
    }
}
