/*
 * Shows the current user's questions in a pull-to-refresh list fetched 40 at a time through
 * RequestApi.fetchUserProducts. onCreate builds the list, hides it behind a wait dialog, sets the
 * empty-state text and requests the first page with sinceId 0. The results go to
 * QuestionLoadListener and QuestionLoadErrorListener. loadData and showLoading give other package
 * code a way to reload and toggle the dialog.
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
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

public class QuestionListActivity extends NetworkStatusActivity {
    PullToRefreshListView pullToRefreshList;
    private ListView listView;
    QuestionAdapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;

    private void setEmptyState(int imageId, String text) {
        this.emptyImage.setImageResource(imageId);
        this.emptyText.setText(text);
    }

    void loadQuestions(long sinceId, int pageSize) {
        // The user id is read from UserHelper on every call, so it follows whichever user is
        // stored at that moment; sinceId is handed to QuestionLoadListener as well.
        RequestApi.fetchUserProducts(UserHelper.loadUserInfo().userId, sinceId, pageSize,
                new QuestionLoadListener(this, sinceId),
                new QuestionLoadErrorListener(this));
    }

    public static void start(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, QuestionListActivity.class));
    }

    /**
     * Passes both arguments unchanged to loadQuestions.
     */
    void loadData(long sinceId, int pageSize) {
        loadQuestions(sinceId, pageSize);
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
     * The empty view is not set up here; onCreate does it once this method has assigned listView.
     */
    private void initList() {
        this.pullToRefreshList = ((PullToRefreshListView)findViewById(R.id.result_list_content));
        this.listView = this.pullToRefreshList.getRefreshableView();
        this.listView.setDividerHeight(0);
        // BOTH turns on pull-down and pull-up, both routed to QuestionListRefreshListener.
        this.pullToRefreshList.setMode(Mode.BOTH);
        this.adapter = new QuestionAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.pullToRefreshList.setOnRefreshListener(new QuestionListRefreshListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stared);
        setLeftBackButton(true);
        setTitle("提问");
        initList();
        showWaitDialog(true);
        // Hidden until a response or error arrives.
        this.pullToRefreshList.setVisibility(View.GONE);
        setLoadingView(R.drawable.loading_list, R.string.content_loading_question, 0);
        // Must follow initList, which sets listView, and precede setEmptyState, which uses the
        // fields filled here.
        initEmptyView();
        setEmptyState(R.drawable.empty_icon_content,
                "你还没有问过小伙伴问题呢，多向小伙伴请教吧。！");
        // First page: sinceId 0 and 40 items.
        loadQuestions(0L, 40);
    }
}
