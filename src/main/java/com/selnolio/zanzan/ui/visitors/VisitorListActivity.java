/*
 * Shows a pull-to-refresh list of user summaries that are fetched for the logged-in user's uid.
 * onCreate connects the adapter, the click and refresh listeners, and the empty-state view. Each
 * onResume shows a wait dialog, hides the list and starts a fetch. VisitorLoadListener or
 * VisitorErrorListener then closes the dialog and shows the list again. Those listeners use the
 * package-private adapter and refreshView fields directly.
 */
package com.selnolio.zanzan.ui.visitors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

public class VisitorListActivity
  extends NetworkStatusActivity
{
  /**
   * These fields are package-private so that the listener classes in this package can reach them.
   */
  VisitorAdapter adapter;
  PullToRefreshListView refreshView;
  private ImageView emptyImage;
  private TextView emptyText;
  private ListView listView;

  /**
   * Needs initEmptyView to have run first, or emptyImage and emptyText are still null.
   */
  private void showEmptyState(int imageId, String text)
  {
    this.emptyImage.setImageResource(imageId);
    this.emptyText.setText(text);
  }

  /**
   * A null context is ignored, so nothing is started.
   */
  public static void start(Context context)
  {
    if (context == null)
      return;
    context.startActivity(new Intent(context, VisitorListActivity.class));
  }

  // Inflates the empty-state view and attaches it to the list.
  private void initEmptyView()
  {
    // Inflated with no parent; ListView.setEmptyView then switches between this view and the list
    // depending on whether the adapter is empty.
    View emptyView = LayoutInflater.from(this.context).inflate(R.layout.listview_empty, null);
    this.listView.setEmptyView(emptyView);
    this.emptyImage = ((ImageView)emptyView.findViewById(R.id.image));
    this.emptyText = ((TextView)emptyView.findViewById(R.id.text));
  }

  private void reload()
  {
    fetchVisitors();
  }

  final void fetchVisitors()
  {
    // Both onResume and a pull-down refresh call this, and each call creates new callback objects
    // for that one request.
    RequestApi.fetchComers(UserHelper.loadUserInfo().uid, new VisitorLoadListener(this), new VisitorErrorListener(this));
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_visitors_list);
    // If the user is not logged in, the activity is finished and a login prompt is shown, but the
    // setup below still runs, so the fields are still set.
    if (!UserHelper.isLoggedIn())
    {
      finish();
      showLoginPrompt();
    }
    setLeftBackButton(true);
    setTitle("谁看过我");
    this.refreshView = ((PullToRefreshListView)findViewById(R.id.talk_list_content));
    // The inner ListView is the one that takes the adapter, the divider setting and item clicks.
    this.listView = this.refreshView.getRefreshableView();
    this.listView.setDividerHeight(0);
    this.adapter = new VisitorAdapter(this.context);
    this.listView.setAdapter(this.adapter);
    // Only a pull from the top is enabled, so only onPullDownToRefresh can start a reload.
    this.refreshView.setMode(Mode.PULL_FROM_START);
    this.refreshView.setOnRefreshListener(new VisitorRefreshListener(this));
    this.listView.setOnItemClickListener(new VisitorItemClickListener(this));
    initEmptyView();
    showEmptyState(R.drawable.empty_icon_message, "一个人很无聊，去发现新朋友吧！");
  }

  protected void onPause()
  {
    super.onPause();
  }

  /**
   * Runs on every return to this screen, so the list is fetched again each time, and it stays
   * hidden until a response or an error arrives.
   */
  protected void onResume()
  {
    super.onResume();
    showWaitDialog(true);
    this.refreshView.setVisibility(View.GONE);
    setLoadingView(R.drawable.loading_list, R.string.content_loading_question, 0);
    reload();
  }
}
