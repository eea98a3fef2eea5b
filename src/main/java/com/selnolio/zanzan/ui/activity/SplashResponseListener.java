/*
 * Handles the splash content response. It parses it and looks only at the first item. A background
 * download of its image starts only when that item differs from the stored splash settings.
 */
package com.selnolio.zanzan.ui.activity;

import android.text.TextUtils;

import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.SplashInfo;
import com.selnolio.zanzan.sercices.ImageDownloadIntentService;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.List;

class SplashResponseListener implements com.android.volley.Response.Listener<String> {

    final WelcomeActivity activity;

    SplashResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        List<SplashInfo> items= JsonParser.parseClips(response);
        if (items != null && items.size() > 0) {
            SplashInfo item=items.get(0);
            // Any one field differing starts a new download. For example, stored id 5 with a new
            // image URL and id 5 still downloads. If every field matches, nothing is fetched
            // again.
            if (item!=null
                    && (UserPrefs.getInstance(activity.context).getSplashId()!=item.id
                    || !TextUtils.equals(UserPrefs.getInstance(activity.context).getSplashImage(), item.image)
                    || UserPrefs.getInstance(activity.context).getSplashStart()!=item.startTime
                    || UserPrefs.getInstance(activity.context).getSplashEnd()!=item.endTime
                    || UserPrefs.getInstance(activity.context).getSplashDuration()!=item.duration)){
                ImageDownloadIntentService.startSplashDownload(activity.context,
                        CommonUtils.createTempPictureFile().getAbsolutePath(),
                        item.image, item.id, item.startTime, item.endTime, item.duration);
            }
        }
    }
}
