/*
 * Profile home screen built as one pull-to-refresh grid whose header holds a banner pager, the
 * current user's profile, tag chips and three tab panes. Tabs 0 and 1 swap the grid between
 * questionAdapter and answerAdapter; loadQuestions and loadAnswers send paged requests whose
 * Volley callbacks, each in its own class, fill those adapters and reach back into the
 * package-private fields here. onViewCreated registers on the event bus and calls setupList, which
 * creates the views and adapters that the other methods and callbacks use. onResume and
 * onHiddenChanged refresh the header, and onHiddenChanged also reloads the lists.
 */
package com.selnolio.zanzan.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.TagItem;
import com.selnolio.zanzan.event.ProfileChangedEvent;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.activity.BaseFragment;
import com.selnolio.zanzan.ui.login.TagView;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ReflowContainerView;
import com.selnolio.zanzan.ui.view.ZZTextView;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFeedFragment extends BaseFragment {
    TextView followersText;
    TextView followingText;
    TextView starText;
    View divider;
    TextView scoreText;
    TextView bioText;
    private View headerBottom;
    private ReflowContainerView tagFlow;

    /**
     * Shared with the tab listeners, PullRefreshListener2 and the load callbacks, which change its
     * mode, end its refresh and show it.
     */
    PullToRefreshHeaderGridView gridView;
    private com.handmark.pulltorefresh.library.a.d listView;
    /**
     * answerAdapter backs tab 1 and questionAdapter backs tab 0; both are created in initViews.
     */
    FeedAdapter2 answerAdapter;
    QuestionAdapter questionAdapter;

    private ViewPager bannerPager;
    ImagePagerAdapter bannerAdapter;
    /**
     * Holds one ImageView dot per banner URL, built by updateDots and highlighted by
     * BannerPageListener.
     */
    LinearLayout dotsContainer;

    NetworkImageView avatar;
    ImageView genderIcon;
    ZZTextView nickname;
    ImageView arrowIcon;
    private View profileHeader;

    private View feedTab;
    private View feedContent;
    private View answerTab;
    private View answerContent;
    private View starTab;
    private View starContent;
    private View loadingView;
    /**
     * Shown by switchTab and by the question and answer callbacks whenever the matching adapter is
     * empty.
     */
    View feedEmptyView;
    View answerEmptyView;
    View tagsLayout;

    /**
     * Tab last chosen by switchTab, from 0 to 2; PullRefreshListener2 reads it to decide which
     * list to reload.
     */
    int currentTab = 0;

    ArrayList<String> bannerUrls = new ArrayList<String>();

    private void setupList() {
        gridView = (PullToRefreshHeaderGridView) rootView.findViewById(R.id.gridview);
        listView = (com.handmark.pulltorefresh.library.a.d) gridView.getRefreshableView();
        // Until a tab is clicked, only a pull from the end triggers a refresh; the tab listeners
        // later switch to BOTH or DISABLED.
        gridView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        gridView.setOnRefreshListener(new PullRefreshListener2(this));
        // Order matters: listView must be taken from gridView before initViews uses it, and
        // initViews must create the panes and adapters before switchTab(0) touches them.
        initViews();
        switchTab(0);
        loadQuestions(0, 20);
        // Preloads the first 20 answers as well, so tab 1 can show rows as soon as it is chosen,
        // before its own reload returns.
        loadAnswers(0, 20);
    }

    /**
     * Hides every pane, both empty views and the loading view, then shows only the chosen tab's
     * pane; a value other than 0, 1 or 2 leaves everything hidden and currentTab unchanged.
     */
    void switchTab(int tab) {
        feedContent.setVisibility(View.GONE);
        answerContent.setVisibility(View.GONE);
        starContent.setVisibility(View.GONE);
        feedEmptyView.setVisibility(View.GONE);
        answerEmptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        if (tab == 0) {
            feedContent.setVisibility(View.VISIBLE);
            listView.setAdapter(questionAdapter);
            // The empty view reflects the adapter's current count; the reload below updates it
            // when the response arrives.
            if (questionAdapter.getCount() == 0) {
                feedEmptyView.setVisibility(View.VISIBLE);
            }
            currentTab = tab;
            // Each switch to tab 0 or 1 reloads that tab's first page, which replaces what was
            // shown.
            loadQuestions(0, 20);
        }
        if (tab == 1) {
            answerContent.setVisibility(View.VISIBLE);
            listView.setAdapter(answerAdapter);
            if (answerAdapter.getCount() == 0) {
                answerEmptyView.setVisibility(View.VISIBLE);
            }
            currentTab = tab;
            loadAnswers(0, 20);
        }
        if (tab == 2) {
            starContent.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            // Tab 2 detaches any adapter and shows the loading view, which switchTab hides again
            // only on the next switch.
            listView.setAdapter(null);
            currentTab = tab;
        }
    }

    private void loadStarred(long userId) {
        // Requests the user's first 20 tags; TagsCallback shows them and TagsErrorCallback ignores
        // failures.
        RequestApi.fetchUserTags(userId, 0, 20, new TagsCallback(this), new TagsErrorCallback(this));
    }

    final void loadAnswers(long before, int count) {
        // before is the id of the last loaded answer, or 0 for a first page; AnswersCallback
        // receives it so that a first page replaces the list and later pages append to it.
        RequestApi.fetchUserPraises(before, count, 1, new AnswersCallback(this, before), new AnswersErrorCallback(this));
    }

    /**
     * tags must not be null; each TagView gets its index in list order, starting at 0.
     */
    void showTags(List<TagItem> tags) {
        tagFlow.removeAllViews();
        int i = 0;
        for (TagItem tag : tags) {

            TagView tagView = new TagView(context);
            tagView.bindTag(tag, i);
            tagFlow.addView(tagView);
            i++;
        }
    }

    private void initViews() {
        // The profile, banner and tab views are all looked up in this inflated header, not in
        // rootView.
        View header = LayoutInflater.from(context).inflate(R.layout.layout_zanzan_header, null);
        listView.a(header);
        bannerPager = (ViewPager) header.findViewById(R.id.vp_img_slider);
        bannerAdapter = new ImagePagerAdapter(this);
        bannerPager.setAdapter(bannerAdapter);
        profileHeader = header.findViewById(R.id.profile_header);
        avatar = (NetworkImageView) header.findViewById(R.id.avatar);
        genderIcon = (ImageView) header.findViewById(R.id.gender_icon);
        nickname = (ZZTextView) header.findViewById(R.id.nickname);
        feedTab = header.findViewById(R.id.tab_nearby);
        feedContent = header.findViewById(R.id.content_nearby);
        answerTab = header.findViewById(R.id.tab_friends);
        answerContent = header.findViewById(R.id.content_friends);
        starTab = header.findViewById(R.id.tab_follow);
        starContent = header.findViewById(R.id.content_follow);
        bioText = (TextView) header.findViewById(R.id.bio);
        headerBottom = header.findViewById(R.id.header_bottom);
        tagFlow = (ReflowContainerView) header.findViewById(R.id.tags_flow);
        // Tag chips are spaced 10 dp apart in both directions, converted to pixels for this
        // screen, and wrap onto several lines.
        tagFlow.setHorizontalSpace(CommonUtils.dpToPx(context, 10));
        tagFlow.setVerticalSpace(CommonUtils.dpToPx(context, 10));
        tagFlow.setSingleLineMode(false);
        followingText = (TextView) header.findViewById(R.id.folowing_text);
        followersText = (TextView) header.findViewById(R.id.followers_text);
        starText = (TextView) header.findViewById(R.id.star_text);
        scoreText = (TextView) header.findViewById(R.id.score_text);
        dotsContainer = (LinearLayout) header.findViewById(R.id.dots_layout);
        tagsLayout = header.findViewById(R.id.tag_layout);
        arrowIcon = (ImageView) header.findViewById(R.id.profile_arrow);
        divider = header.findViewById(R.id.simple_divider);
        loadingView = header.findViewById(R.id.loading);
        feedEmptyView = header.findViewById(R.id.feed_empty);
        answerEmptyView = header.findViewById(R.id.answer_empty);

        answerAdapter = new FeedAdapter2(this);
        questionAdapter = new QuestionAdapter(this);

        // Listeners decide the tab, not field names: feedTab switches to tab 0 through
        // StarTabClickListener, and starTab switches to tab 2 through FeedTabClickListener.
        feedTab.setOnClickListener(new StarTabClickListener(this));
        answerTab.setOnClickListener(new AnswerTabClickListener(this));
        starTab.setOnClickListener(new FeedTabClickListener(this));
        // Tapping the empty question view posts an event on the bus rather than reloading.
        feedEmptyView.setOnClickListener(new ProfileEventClickListener(this));
        header.findViewById(R.id.row_my_questions).setOnClickListener(new MyQuestionsClickListener(this));
        header.findViewById(R.id.row_my_comments).setOnClickListener(new MyCommentsClickListener(this));
    }

    final void loadQuestions(long before, int count) {
        // Questions are fetched for the stored user's id; the callback receives before so it can
        // tell a first page from a later one.
        RequestApi.fetchUserProducts(UserHelper.loadUserInfo().userId, before, count, new QuestionsCallback(this, before), new QuestionsErrorCallback(this));
    }

    /**
     * Only these six views toggle; the avatar, bio, follower and score text stay as they are. The
     * load callbacks hide the header, and onResume, onHiddenChanged and banner page 0 show it
     * again.
     */
    final void setHeaderVisible(boolean visible) {
        profileHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
        nickname.setVisibility(visible ? View.VISIBLE : View.GONE);
        genderIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        followingText.setVisibility(visible ? View.VISIBLE : View.GONE);
        starText.setVisibility(visible ? View.VISIBLE : View.GONE);
        arrowIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindHeader() {
        // Rebinds from UserHelper.loadUserInfo() each time it runs, replacing the click listeners
        // set on earlier runs.
        avatar.setCornerRadius(8);
        avatar.setDefaultImageResId(R.drawable.img_avatar_default);
        if (UserHelper.loadUserInfo().icon != null && UserHelper.loadUserInfo().icon.length() > 0) {
            avatar.setImageUrl(UserHelper.loadUserInfo().icon + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
        } else {
            avatar.setImageUrl(null, null);
        }
        // Gender 1 and 2 each pick an icon; any other value keeps whatever image the icon already
        // had.
        if (UserHelper.loadUserInfo().gender == 1) {
            genderIcon.setImageResource(R.drawable.icon_male);
        }
        if (UserHelper.loadUserInfo().gender == 2) {
            genderIcon.setImageResource(R.drawable.icon_female);
        }
        profileHeader.setOnClickListener(new EditProfileClickListener(this));
        nickname.setTextContent(UserHelper.loadUserInfo().userName);
        headerBottom.setOnClickListener(new StaredClickListener(this));
        // Also starts the user-info and tag requests, as a profile-change event would.
        onRefreshProfielEvent(null);

        // The banner listener is attached here rather than in initViews, so dots and header follow
        // the pager only after the first bindHeader.
        bannerPager.setOnPageChangeListener(new BannerPageListener(this));
    }

    private void loadCurrentUser() {
        // With no error listener, a failed request updates nothing here.
        RequestApi.fetchUserInfo(-1L, new QuestionDetailCallback(this), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    final void updateDots() {
        // With zero or one URL the dots are hidden; otherwise they are rebuilt from scratch, one
        // per URL, e.g. three URLs give three dots with the first focused to match page 0.
        if (bannerUrls.size() > 1) {
            dotsContainer.setVisibility(View.VISIBLE);
            dotsContainer.removeAllViews();
            for (int i = 0; i < bannerUrls.size(); i++) {
                ImageView dot = new ImageView(context);
                dot.setImageResource(R.drawable.dot_normal);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 10 is a left margin in raw pixels, not dp.
                lp.setMargins(10, 0, 0, 0);
                dot.setLayoutParams(lp);
                dotsContainer.addView(dot);
            }
            ((ImageView) dotsContainer.getChildAt(0)).setImageResource(R.drawable.dot_focus);
        } else {
            dotsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept for setupList, which finds the grid in it once onViewCreated runs.
        rootView = inflater.inflate(R.layout.fragment_profile, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated registers again for the next view.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the event bus looks the handler up by this method name
        de.greenrobot.event.EventBus.getDefault().register(this, "onRefreshProfielEvent", ProfileChangedEvent.class);
        // setupList runs for every new view, so each recreated view rebuilds the header, the
        // adapters and the first-page requests.
        setupList();
    }

    /**
     * Reloads the current user's info and tags; it is called by the event bus and also directly
     * with null from bindHeader, onResume and onHiddenChanged, so it must not read event.
     */
    public void onRefreshProfielEvent(ProfileChangedEvent event) {
        loadCurrentUser();
        loadStarred(UserHelper.loadUserInfo().userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing refreshes while no user is logged in; otherwise the header is rebound and shown
        // and the banner returns to its first page.
        if (UserHelper.isLoggedIn()) {
            onRefreshProfielEvent(null);
            bindHeader();
            setHeaderVisible(true);
            // bannerAdapter is only read once bannerPager exists; initViews creates both together.
            if (bannerPager != null && bannerAdapter.getCount() > 0) {
                bannerPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again repeats the onResume refresh without checking login, and also
        // reloads the first page of both lists.
        if (!hidden) {
            onRefreshProfielEvent(null);
            bindHeader();
            setHeaderVisible(true);
            if (bannerPager != null && bannerAdapter.getCount() > 0) {
                bannerPager.setCurrentItem(0);
            }
            loadQuestions(0, 20);
            loadAnswers(0, 20);
        }
    }
}
