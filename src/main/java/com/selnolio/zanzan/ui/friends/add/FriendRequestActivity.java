/*
 * Screen listing the friend requests the user has received, with pull-down reload and pull-up
 * paging. onResume hides the list behind a wait dialog and loads the first page; the load callback
 * or its error listener shows the list again. A long press leads through confirmDelete to a dialog
 * whose confirm button calls deleteRequest, and that request's callback drops the row from the
 * adapter. Helper classes reach refreshList and adapter through package-private fields.
 */
package com.selnolio.zanzan.ui.friends.add;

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
import com.selnolio.zanzan.ui.ConfirmDialog;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

import java.util.ArrayList;

/**
 * 好友申请列表
 */
public class FriendRequestActivity extends NetworkStatusActivity {

    PullToRefreshListView refreshList;
    FriendRequestAdapter adapter;
    private ListView listView;

    /*
     * 显示空数据时的指示信息
     */
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * fromId also goes to the callback: 0 replaces the rows, and any other value appends.
     */
    void loadRequests(int limit, long fromId, boolean removeAll) {
        // limit comes first and fromId second, the reverse order of
        // FriendsListActivity.loadFriends.
        RequestApi.fetchFriendApplies(limit, fromId,
                new FriendRequestLoadCallback(this, fromId),
                new FriendRequestLoadErrorListener(this));
    }

    private void setEmptyState(int resId, String msg) {
        emptyImage.setImageResource(resId);
        emptyText.setText(msg);
    }

    /**
     * Does nothing for a null context.
     */
    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, FriendRequestActivity.class));
        }
    }

    protected void confirmDelete(final long requestUserUid) {
        // Nothing is sent until the dialog's confirm button is pressed; the cancel listener does
        // nothing.
        ConfirmDialog dlg = new ConfirmDialog(context, "删除该好友请求?", new DeleteRequestClickListener(this,
                requestUserUid), new DeleteDialogCancelListener(this));
        dlg.show();
    }

    void deleteRequest(final long requestUserUid) {
        // The delete API takes a list of uids, so the single uid is wrapped in a one-element list.
        // The callback gets the same uid so it can remove the matching rows.
        ArrayList<Long> uids = new ArrayList<Long>();
        uids.add(requestUserUid);
        RequestApi.deleteFriends(uids, new DeleteRequestCallback(this, requestUserUid),
                new DeleteRequestErrorListener(this));
    }

    private void initEmptyView() {
        // Inflated without a parent and set as the ListView's empty view, which shows while the
        // adapter has no rows.
        View empty = LayoutInflater.from(context).inflate(R.layout.list_empty_view, null);
        listView.setEmptyView(empty);
        emptyImage = (ImageView) empty.findViewById(R.id.emptyImage);
        emptyText = (TextView) empty.findViewById(R.id.emptyText);
    }

    private void loadFirstPage() {
        // Asks for up to 200 requests from the start. fromId 0 makes the callback replace
        // existing rows.
        loadRequests(200, 0, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_request);
        if (!UserHelper.isLoggedIn()) {
            finish();
            showLoginPrompt();
        }
        setLeftBackButton(true);
        setTitle(context.getResources().getString(
                R.string.contact_friend_request));

        refreshList = (PullToRefreshListView) findViewById(R.id.friend_request_list);
        listView = refreshList.getRefreshableView();
        listView.setDividerHeight(0);
        refreshList.setOnRefreshListener(new FriendRequestRefreshListener(this));

        // context is the field from the base activity; the dialog and the listeners that start
        // other screens also read it.
        adapter = new FriendRequestAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FriendRequestItemClickListener(this));
        listView.setOnItemLongClickListener(new FriendRequestItemLongClickListener(this));
        initEmptyView();
        setEmptyState(R.drawable.empty_logo, "没有新的好友请求！");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen reloads the first page and replaces
        // the rows.
        showWaitDialog(true);
        refreshList.setVisibility(View.GONE);
        setLoadingView(R.drawable.progressbar, R.string.wait_tip, 0);
        loadFirstPage();
    }
}
