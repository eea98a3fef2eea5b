/*
 * Shows the user's comments in a pull-to-refresh list fetched 40 at a time through
 * RequestApi.fetchUserPraises, with a third argument of 1 where StaredActivity passes 2. onCreate
 * builds the list, hides it behind a wait dialog, sets the empty-state text and loads the first
 * page with sinceId 0. CommentLoadListener or CommentErrorListener then close the dialog and show
 * the list. pullToRefreshList and adapter are package-visible for those listeners and
 * CommentRefreshListener.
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

public class CommentListActivity extends NetworkStatusActivity {
    PullToRefreshListView pullToRefreshList;
    private ListView listView;
    CommentAdapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;

    private void setEmptyState(int imageId, String text) {
        emptyImage.setImageResource(imageId);
        emptyText.setText(text);
    }

    /**
     * sinceId also goes to CommentLoadListener, so 0 replaces the list and a positive id appends.
     */
    void loadComments(long sinceId, int pageSize) {
        RequestApi.fetchUserPraises(sinceId, pageSize, 1,
                new CommentLoadListener(this, sinceId), new CommentErrorListener(this));
    }

    public static void start(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, CommentListActivity.class));
    }

    private void initEmptyView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_empty, null);
        this.listView.setEmptyView(view);
        this.emptyImage = ((ImageView)view.findViewById(R.id.image));
        this.emptyText = ((TextView)view.findViewById(R.id.text));
    }

    /**
     * Unlike MessageActivity, the empty view is set up later in onCreate, once this method has
     * assigned listView.
     */
    private void initList() {
        this.pullToRefreshList = ((PullToRefreshListView)findViewById(R.id.result_list_content));
        this.listView = this.pullToRefreshList.getRefreshableView();
        this.listView.setDividerHeight(0);
        this.pullToRefreshList.setMode(Mode.BOTH);
        this.adapter = new CommentAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.pullToRefreshList.setOnRefreshListener(new CommentRefreshListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stared);
        setLeftBackButton(true);
        setTitle("评论");
        initList();
        showWaitDialog(true);
        // Hidden until the first response or error reveals it.
        this.pullToRefreshList.setVisibility(View.GONE);
        setLoadingView(R.drawable.loading_list, R.string.content_loading_question, 0);
        // Must run after initList, which sets listView, and before setEmptyState, which uses the
        // fields filled here.
        initEmptyView();
        setEmptyState(R.drawable.empty_icon_content,
                "你还没有回答过小伙伴的问题，多回答别人的问题吧。！");
        // First page: sinceId 0 and 40 items.
        loadComments(0L, 40);
    }
}
