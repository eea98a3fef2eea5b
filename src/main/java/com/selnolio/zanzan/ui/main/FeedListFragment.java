/*
 * onViewCreated builds the list and its header, registers for TabTwoEvent and starts the first
 * load itself. Each load asks RequestApi for twenty talks and for the friend-request count; the
 * answers go to TalkLoadListener and UnreadCountListener, which fill talkAdapter and the header
 * badge. Pulls go through TalkRefreshListener to loadTalks, and onDestroyView unregisters from the
 * bus so a destroyed view gets no more tab events.
 */
package com.selnolio.zanzan.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.event.TabTwoEvent;
import com.selnolio.zanzan.ui.activity.BaseFragment;
import com.selnolio.zanzan.ui.view.NumberIndicator;

/**
 * Talk tab: the user's conversations under three header rows that open friend requests (with a
 * count of pending ones), messages and visitors.
 */
public class FeedListFragment extends BaseFragment {
    PullToRefreshListView refreshList;
    TalkListAdapter talkAdapter;
    /**
     * The friend-request row's arrow; UnreadCountListener swaps it for the count badge.
     */
    View headerMineRow;
    NumberIndicator mineCountBadge;
    private ListView listView;

    /**
     * A cursor of 0 replaces the list; a positive one appends the talks after that talk id.
     */
    void loadTalks(long cursor) {
        // The cursor is also given to TalkLoadListener, so the answer can tell whether to replace
        // or append; the page size is fixed at 20.
        RequestApi.fetchTalkList(0, cursor, 20, new TalkLoadListener(this, cursor), new TalkErrorListener(this));
    }

    void loadRequestCount() {
        // Failures of the count request go to IgnoreErrorListener; the talk list is loaded by its
        // own request.
        RequestApi.fetchFriendApplies(0, 0L, new UnreadCountListener(this), new IgnoreErrorListener(this));
    }

    /**
     * The server's unread count of the talk goes to 0; the answer is not needed.
     */
    void markAsRead(long talkId) {
        RequestApi.markTalkRead(talkId, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout parameters are not applied;
        // the view is kept in rootView, where BaseFragment.setLoading looks up the loading view.
        rootView = inflater.inflate(R.layout.fragment_message, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        listView = refreshList.getRefreshableView();
        View header = LayoutInflater.from(context).inflate(R.layout.fragment_message_header, null);
        // The header is added before setAdapter, the order older ListView versions require for
        // header views.
        listView.addHeaderView(header);
        header.findViewById(R.id.row_friend_request).setOnClickListener(new FriendRequestClickListener(this));
        header.findViewById(R.id.row_message).setOnClickListener(new MessageClickListener(this));
        header.findViewById(R.id.row_visitor).setOnClickListener(new VisitorClickListener(this));
        headerMineRow = header.findViewById(R.id.friend_request_arrow);
        mineCountBadge = (NumberIndicator) header.findViewById(R.id.friend_request_badge);
        talkAdapter = new TalkListAdapter(this, activity);
        listView.setAdapter(talkAdapter);
        listView.setOnItemClickListener(new TalkItemClickListener(this));
        // BOTH lets a pull at the start reload and a pull at the end load the next page.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        refreshList.setOnRefreshListener(new TalkRefreshListener(this));
        // the event bus looks the handler up by this method name
        de.greenrobot.event.EventBus.getDefault().register(this, "onTabTwoEvent", TabTwoEvent.class);
        // The list shows again when the first page answers.
        refreshList.setVisibility(View.GONE);
        setLoading(true);
        // Called directly with null, the handler runs the same two loads that a tab tap would.
        onTabTwoEvent(null);
    }

    /**
     * Each tap on the tab reloads the first page and the request count.
     */
    public void onTabTwoEvent(TabTwoEvent event) {
        loadTalks(0L);
        loadRequestCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
