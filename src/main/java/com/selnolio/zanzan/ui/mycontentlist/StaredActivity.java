/*
 * Shows a pull-to-refresh list fetched 40 at a time through RequestApi.fetchUserPraises with a
 * third argument of 2, where CommentListActivity passes 1. onCreate builds the list, hides it
 * behind a wait dialog, sets the empty-state text and requests the first page with sinceId 0. The
 * results go to StaredLoadListener and StaredLoadErrorListener. loadData and showLoading let other
 * package code reload and toggle the dialog.
 */
package com.selnolio.zanzan.ui.mycontentlist;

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
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

public class StaredActivity extends NetworkStatusActivity {
    PullToRefreshListView pullToRefreshList;
    private ListView listView;
    StaredAdapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;

    private void setEmptyState(int imageId, String text) {
        emptyImage.setImageResource(imageId);
        emptyText.setText(text);
    }

    /**
     * sinceId is handed to StaredLoadListener as well as to the request.
     */
    void loadStared(long sinceId, int pageSize) {
        RequestApi.fetchUserPraises(sinceId, pageSize, 2,
                new StaredLoadListener(this, sinceId), new StaredLoadErrorListener(this));
    }

    public static void start(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, StaredActivity.class));
    }

    /**
     * Passes both arguments unchanged to loadStared.
     */
    void loadData(long sinceId, int pageSize) {
        loadStared(sinceId, pageSize);
    }

    /**
     * Passes the flag unchanged to showWaitDialog.
     */
    void showLoading(boolean show) {
        showWaitDialog(show);
    }

    private void initEmptyView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_empty, null);
        this.listView.setEmptyView(view);
        this.emptyImage = ((ImageView)view.findViewById(R.id.image));
        this.emptyText = ((TextView)view.findViewById(R.id.text));
    }

    /**
     * The empty view is wired later in onCreate, once this method has assigned listView.
     */
    private void initList() {
        this.pullToRefreshList = ((PullToRefreshListView)findViewById(R.id.result_list_content));
        this.listView = this.pullToRefreshList.getRefreshableView();
        this.listView.setDividerHeight(0);
        // BOTH turns on pull-down and pull-up, both routed to StaredRefreshListener.
        this.pullToRefreshList.setMode(Mode.BOTH);
        this.adapter = new StaredAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.pullToRefreshList.setOnRefreshListener(new StaredRefreshListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stared);
        setLeftBackButton(true);
        setTitle("小红花");
        initList();
        showWaitDialog(true);
        // Hidden until a response or error arrives.
        this.pullToRefreshList.setVisibility(View.GONE);
        setLoadingView(R.drawable.loading_list, R.string.content_loading_question, 0);
        // Must follow initList and precede setEmptyState, which uses the fields filled here.
        initEmptyView();
        setEmptyState(R.drawable.empty_icon_content,
                "还没有获得小红花，评论才有机会获得小红花。");
        // First page: sinceId 0 and 40 items.
        loadStared(0L, 40);
    }
}
