/*
 * Screen that lists the user's friends with pull-to-refresh, paging and a count of pending friend
 * requests. onCreate wires the views and passes the activity to its listeners. Those listeners and
 * the network callbacks then read and write its package-private fields. Each onResume hides the
 * list behind a wait dialog and reloads the first page and the request count. The load callbacks
 * make the list visible again.
 */
package com.selnolio.zanzan.ui.friends;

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
import com.selnolio.zanzan.ui.view.NumberIndicator;

/**
 * 好友列表
 */
public class FriendsListActivity extends NetworkStatusActivity {

    PullToRefreshListView refreshList;
    FriendListAdapter friendAdapter;
    private ListView listView;
    private View addButton;
    ImageView noFriendsImage;
    NumberIndicator numberIndicator;
    /**
     * True when the screen was opened to pick a friend to talk to. It hides the add button and
     * makes a row click open a conversation instead of the profile.
     */
    boolean startTalk;

    /*
     * 显示空数据时的指示信息
     */
    private ImageView emptyImage;
    private TextView emptyText;

    private void setEmptyState(int resId, String msg) {
        emptyImage.setImageResource(resId);
        emptyText.setText(msg);
    }

    /**
     * fromId is also handed to the callback: 0 makes it replace the list, and any other value
     * makes it append.
     */
    void loadFriends(long fromId, int limit) {
        RequestApi.fetchFriends(fromId, limit, new FriendsListLoadCallback(this, fromId),
                new FriendsListLoadErrorListener(this));
    }

    /**
     * A null context returns without starting anything. The flag travels as the PARAM_START_TALK
     * extra, which onCreate reads back.
     */
    public static void start(Context context, boolean startTalk) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FriendsListActivity.class);
        intent.putExtra("PARAM_START_TALK", startTalk);
        context.startActivity(intent);
    }

    private void initEmptyView() {
        // The empty view is inflated without a parent, and setEmptyView makes the ListView show it
        // while the adapter has no rows.
        View empty = LayoutInflater.from(context).inflate(R.layout.list_empty_view, null);
        listView.setEmptyView(empty);
        emptyImage = (ImageView) empty.findViewById(R.id.emptyImage);
        emptyText = (TextView) empty.findViewById(R.id.emptyText);
    }

    private void reload() {
        // Starts from id 0 so the callback replaces the list, then asks for the pending request
        // count.
        loadFriends(0, 20);
        loadFriendCount();
    }

    /**
     * 数字指示显示好友申请数量
     */
    final void loadFriendCount() {
        // Both paging arguments are 0; the callback uses only the size of the parsed list.
        RequestApi.fetchFriendApplies(0, 0, new FriendsCountCallback(this),
                new FriendsCountErrorListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_list);
        if (!UserHelper.isLoggedIn()) {
            finish();
            showLoginPrompt();
        }
        startTalk = getIntent().getBooleanExtra("PARAM_START_TALK", false);
        setLeftBackButton(true);
        setTitleRes(R.string.contact_title);
        refreshList = (PullToRefreshListView) findViewById(R.id.contact_list);
        listView = refreshList.getRefreshableView();
        listView.setDividerHeight(0);
        addButton = findViewById(R.id.contact_add);
        addButton.setVisibility(startTalk ? View.GONE : View.VISIBLE);
        addButton.setOnClickListener(new FriendsListAddClickListener(this));
        noFriendsImage = (ImageView) findViewById(R.id.contact_no_contacts_image);
        numberIndicator = (NumberIndicator) findViewById(R.id.contact_number_indicator);

        // context is a field inherited from the base activity; it is used here for the adapter and
        // by the listeners to start other screens.
        friendAdapter = new FriendListAdapter(context);
        listView.setAdapter(friendAdapter);
        refreshList.setOnRefreshListener(new FriendsListRefreshListener(this));
        refreshList.setOnLastItemVisibleListener(new FriendsListLoadMoreListener(this));
        listView.setOnItemClickListener(new FriendsListItemClickListener(this));
        listView.setOnItemLongClickListener(new FriendsListItemLongClickListener(this));
        initEmptyView();
        setEmptyState(R.drawable.empty_logo, "一个人很无聊，去发现新朋友吧！");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list stays hidden until FriendsListLoadCallback or its error listener makes it
        // visible again.
        showWaitDialog(true);
        refreshList.setVisibility(View.GONE);
        setLoadingView(R.drawable.progressbar, R.string.wait_tip, 0);
        reload();
    }

}
