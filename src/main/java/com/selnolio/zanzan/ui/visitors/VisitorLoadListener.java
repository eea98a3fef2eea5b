package com.selnolio.zanzan.ui.visitors;

import com.android.volley.Response;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.UserSummary;

import java.util.List;

class VisitorLoadListener
  implements Response.Listener<String>
{
  final VisitorListActivity activity;

  VisitorLoadListener(VisitorListActivity paramVisitorListActivity)
  {
    this.activity = paramVisitorListActivity;
  }

  public void onResponse(String result)
  {
	  List<UserSummary> visitors = JsonParser.parseVisitors(result);
	 
    // A null parse keeps the items already shown. The wait dialog is dismissed and the list shown
    // either way.
    if (visitors != null)
    {
      this.activity.adapter.setItems(visitors);
      this.activity.adapter.notifyDataSetChanged();
    }
    this.activity.showWaitDialog(false);
    this.activity.refreshView.setVisibility(0);
    this.activity.refreshView.onRefreshComplete();
  }
}
