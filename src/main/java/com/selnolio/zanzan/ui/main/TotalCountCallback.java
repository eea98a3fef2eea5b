package com.selnolio.zanzan.ui.main;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the "total" count from the response in unreadTalkCount, then refreshes the badge with the sum
 * of all three counts.
 */
class TotalCountCallback implements com.android.volley.Response.Listener<String> {
   final MainActivity activity;

   TotalCountCallback(MainActivity mainActivity) {
       activity = mainActivity;
   }

   @Override
   public void onResponse(String jsonString) {
       int totalAcceptCount = 0;
       try {
           JSONObject jobject = new JSONObject(jsonString);
           if (jobject.has("total"))
               totalAcceptCount = jobject.getInt("total");
       } catch (JSONException e) {
           e.printStackTrace();
       }

       activity.unreadTalkCount = totalAcceptCount;
       MainActivity.updateTotalBadge(activity, activity.friendRequestCount + activity.unreadNoticeCount + activity.unreadTalkCount);
   }
}
