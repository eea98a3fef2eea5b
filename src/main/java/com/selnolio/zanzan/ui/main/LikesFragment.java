/*
 * onViewCreated wires the pull list to QuestionListRefreshListener and VoteListAdapter, shows the
 * progress and asks for the first twenty questions of label 9. Answers reach
 * QuestionListResponseListener together with their offset, and errors reach
 * QuestionListErrorListener. TabHomeEvent from the bus starts the same first-page load, and
 * onDestroyView unregisters so the handler stops with the view.
 */
package com.selnolio.zanzan.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMultiColumnListView;
import com.huewu.pla.lib.MultiColumnListView;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.event.TabHomeEvent;
import com.selnolio.zanzan.ui.activity.BaseFragment;

/**
 * Home tab: the vote feed of label 9, voted on inline by VoteItemView rows. Pulls reload or page
 * it (QuestionListRefreshListener).
 */
public class LikesFragment extends BaseFragment {
    PullToRefreshMultiColumnListView refreshLayout;
    VoteListAdapter adapter;
    private MultiColumnListView listView;

    /**
     * An offset of 0 replaces the list; a positive one appends the page after that question.
     */
    void loadQuestions(long labelId, long offset, int count) {
        // The offset is also given to the response listener, which uses it to choose between
        // replacing and appending.
        RequestApi.fetchProductsByLabel(labelId, offset, count, new QuestionListResponseListener(this, offset), new QuestionListErrorListener(this));
    }

    /**
     * A thin wrapper over BaseFragment.setLoading: true schedules the delayed progress and false
     * hides it.
     */
    void showProgress(boolean show) {
        setLoading(show);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set here, before onViewCreated, because setLoading finds the loading
        // view through it.
        rootView = inflater.inflate(R.layout.fragment_zanzan, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (PullToRefreshMultiColumnListView) rootView.findViewById(R.id.refresh_list);
        listView = refreshLayout.getRefreshableView();
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new QuestionListRefreshListener(this));
        adapter = new VoteListAdapter(this);
        listView.setAdapter(adapter);
        // the event bus looks the handler up by this method name
        de.greenrobot.event.EventBus.getDefault().register(this, "onTabHomeEvent", TabHomeEvent.class);
        showProgress(true);
        loadQuestions(9L, 0L, 20);
    }

    /**
     * A tap on the home tab while it is shown reloads the first page.
     */
    public void onTabHomeEvent(TabHomeEvent event) {
        // setRefreshing shows the pull header as if the user had pulled, so the reload is visible.
        refreshLayout.setRefreshing();
        loadQuestions(9L, 0L, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
