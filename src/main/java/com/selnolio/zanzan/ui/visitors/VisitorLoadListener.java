/*
 * Handles a successful visitor request: it parses the response body into summaries, puts them in
 * the adapter and then restores the list view as the error path does.
 */
package com.selnolio.zanzan.ui.visitors;

import android.view.View;
import com.android.volley.Response;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.UserSummary;

import java.util.List;

class VisitorLoadListener
  implements Response.Listener<String>
{
  final VisitorListActivity activity;

  VisitorLoadListener(VisitorListActivity activity)
  {
    this.activity = activity;
  }

  public void onResponse(String result)
  {
	  List<UserSummary> visitors = JsonParser.parseVisitors(result);
	 
    // A null parse result keeps the current rows, while an empty list clears them.
    if (visitors != null)
    {
      this.activity.adapter.setItems(visitors);
      // Needed because setItems changes the data without telling the list view.
      this.activity.adapter.notifyDataSetChanged();
    }
    this.activity.showWaitDialog(false);
    this.activity.refreshView.setVisibility(View.VISIBLE);
    this.activity.refreshView.onRefreshComplete();
  }
}
