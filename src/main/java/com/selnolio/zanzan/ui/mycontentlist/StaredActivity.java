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

    void loadStared(long sinceId, int pageSize) {
        // Type 2 of the same request that CommentListActivity sends with 1.
        RequestApi.fetchUserPraises(sinceId, pageSize, 2,
                new StaredLoadListener(this, sinceId), new StaredLoadErrorListener(this));
    }

    /**
     * A null context is ignored.
     */
    public static void start(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, StaredActivity.class));
    }

    void loadData(long sinceId, int pageSize) {
        loadStared(sinceId, pageSize);
    }

    void showLoading(boolean show) {
        showWaitDialog(show);
    }

    private void initEmptyView() {
        View view = LayoutInflater.from(this.context).inflate(2130903115, null);
        this.listView.setEmptyView(view);
        this.emptyImage = ((ImageView)view.findViewById(2131165331));
        this.emptyText = ((TextView)view.findViewById(2131165518));
    }

    private void initList() {
        this.pullToRefreshList = ((PullToRefreshListView)findViewById(2131165341));
        this.listView = ((ListView)this.pullToRefreshList.getRefreshableView());
        this.listView.setDividerHeight(0);
        this.pullToRefreshList.setMode(Mode.BOTH);
        this.adapter = new StaredAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.pullToRefreshList.setOnRefreshListener(new StaredRefreshListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903073);
        setLeftBackButton(true);
        setTitle("小红花");
        initList();
        showWaitDialog(true);
        // The list stays hidden until the first response comes back.
        this.pullToRefreshList.setVisibility(8);
        setLoadingView(2130837791, 2131296299, 0);
        // This must follow initList, which assigns listView, and precede setEmptyState, which uses
        // the views it finds.
        initEmptyView();
        setEmptyState(2130837736,
                "还没有获得小红花，评论才有机会获得小红花。");
        // The first page has 40 items.
        loadStared(0L, 40);
    }
}
