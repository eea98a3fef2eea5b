/*
 * Shows notifications of types 7 and 8 in a pull-to-refresh list loaded page by page through
 * RequestApi. onCreate builds the list, hides it behind a wait dialog and requests the first page
 * with sinceId 0. MessageLoadListener or MessageErrorListener then dismiss the dialog and make the
 * list visible again. The fields pullToRefreshList and adapter are package-visible because those
 * listeners, MessageRefreshListener and the row click listeners reach into them directly.
 */
package com.selnolio.zanzan.ui.message;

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

import java.util.List;

public class MessageActivity extends NetworkStatusActivity {
    PullToRefreshListView pullToRefreshList;
    private ListView listView;
    MessageAdapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;

    private void setEmptyState(int imageId, String text) {
        emptyImage.setImageResource(imageId);
        emptyText.setText(text);
    }
    
    /**
     * The same sinceId is handed to MessageLoadListener, so a response for 0 replaces the list and
     * one for a positive id appends; "7,8" are the two type codes MessageItemView knows how to
     * draw.
     */
    void loadMessages(long sinceId, int pageSize) {
        RequestApi.fetchMessageList("7,8", sinceId, pageSize, new MessageLoadListener(this, sinceId),
    		new MessageErrorListener(this));
    }

    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MessageActivity.class));
        }
    }

    /**
     * Both callbacks do nothing, so the result of this request never changes the screen or the
     * adapter.
     */
    void markMessagesRead(List<Long> ids, long questionId, int questionType) {
        RequestApi.markMessagesRead(ids, questionId, questionType, new MessageNoOpLoadListener(this),
            new MessageNoOpErrorListener(this));
    }

    private void initEmptyView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_empty, null);
        this.listView.setEmptyView(view);
        this.emptyImage = ((ImageView)view.findViewById(R.id.image));
        this.emptyText = ((TextView)view.findViewById(R.id.text));
    }

    private void initList() {
        this.pullToRefreshList = ((PullToRefreshListView)findViewById(R.id.result_list_content));
        this.listView = this.pullToRefreshList.getRefreshableView();
        this.listView.setDividerHeight(0);
        // BOTH enables pull-down, which reloads from the start, and pull-up, which asks for the
        // next page; MessageRefreshListener handles both.
        this.pullToRefreshList.setMode(Mode.BOTH);
        // Order matters: initEmptyView needs listView assigned above, and setEmptyState
        // dereferences the two fields initEmptyView fills.
        initEmptyView();
        setEmptyState(R.drawable.empty_icon_message, "没有新的消息了！");
        this.adapter = new MessageAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.pullToRefreshList.setOnRefreshListener(new MessageRefreshListener(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        setLeftBackButton(true);
        setTitle("消息");
        initList();
        showWaitDialog(true);
        // Stays hidden until the first response or error makes it visible again.
        this.pullToRefreshList.setVisibility(View.GONE);
        setLoadingView(R.drawable.loading_list, R.string.content_loading_question, 0);
        // First page: sinceId 0 means replace, with 20 items per page.
        loadMessages(0L, 20);
    }

    protected void onResume() {
        super.onResume();
        // Once a load has arrived, coming back to an empty list closes the screen, since click
        // listeners remove items while the user is away; before any response isLoaded is false, so
        // a not-yet-loaded list does not close it.
        if ((this.adapter.isLoaded()) && (this.adapter.getCount() == 0)) {
            finish();
            return;
        }
        // Redraws rows in case items were removed while another screen was in front.
        this.adapter.notifyDataSetChanged();
    }
}
