/*
 * Shows the logged-in user's private-message conversations in a pull-to-refresh list. onCreate
 * wires the title-bar action to the friends list, attaches the refresh and item-click listeners
 * and a TalkListAdapter, and hides the list behind a loading view. It then starts the first
 * request through refreshList and loadTalks. Results and errors arrive in TalkListLoadCallback and
 * TalkListErrorCallback. When the adapter has no rows, an empty view with an icon and a message
 * takes the list's place.
 */
package com.selnolio.zanzan.ui.talk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.main.TalkListAdapter;

public class TalkListActivity extends NetworkStatusActivity {

    TalkListAdapter adapter;

    PullToRefreshListView pullToRefreshListView;

    private ListView listView;

    private ImageView emptyIcon;

    private TextView emptyText;

    private void setEmptyContent(int iconRes, String text) {
        this.emptyIcon.setImageResource(iconRes);
        this.emptyText.setText(text);
    }

    /**
     * Marks the talk read on the server with no success or error listener, so the outcome is
     * ignored.
     */
    void markTalkRead(long tid) {
        RequestApi.markTalkRead(tid , null, null);
    }

    /**
     * showDialog is not used. The first argument is fixed at 0, and the load callback also
     * receives tid.
     */
    void loadTalks(long tid, int offset, boolean showDialog) {
        RequestApi.fetchTalkList( 0 , tid , offset , new TalkListLoadCallback(this , tid), new TalkListErrorCallback(this));
    }

    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, TalkListActivity.class));
        }
    }

    /**
     * Must run before setEmptyContent, which writes into the emptyIcon and emptyText views that
     * are looked up here.
     */
    private void initEmptyView() {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        this.listView.setEmptyView(emptyView);
        this.emptyIcon = (ImageView) emptyView.findViewById(R.id.ivIcon);
        this.emptyText = (TextView) emptyView.findViewById(R.id.tvText);
    }

    private void refreshList() {
        this.pullToRefreshListView.setRefreshing();
        loadTalks(0, 1000, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_list_main);
        // finish only schedules the close, so the setup below still runs for a logged-out user.
        if (!UserHelper.isLoggedIn()) {
            finish();
            showLoginPrompt();
        }
        setLeftBackButton(true);
        setTitleRes(R.string.msg);
        setRightActions(0, "发私信", new TalkListFriendsClickListener(this));
        this.pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        this.listView = this.pullToRefreshListView.getRefreshableView();
        this.listView.setDividerHeight(0);
        this.pullToRefreshListView.setOnRefreshListener(new TalkListRefreshListener(this));
        this.adapter = new TalkListAdapter(null, this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new TalkListItemClickListener(this));
        showWaitDialog(true);
        // The list stays hidden while the loading view is shown.
        this.pullToRefreshListView.setVisibility(View.GONE);
        setLoadingView(R.drawable.loading_circle, R.string.doing_http, 0);
        refreshList();
        // The empty view is attached after the first request starts but before setEmptyContent
        // fills it.
        initEmptyView();
        setEmptyContent(R.drawable.icon_empty_msg, "你还没有收到过私信！");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
