/*
 * onCreate finds the five tab views, gives each a click listener, registers for PublishStateEvent
 * and PushEvent and selects the first tab. selectTab then runs one fragment transaction that hides
 * the current tab and shows or adds the new one, and it sets the title-bar action. The badge
 * counts are asked for again on each resume and each push. The two popups share one popupWindow
 * field, so opening one closes the other. The bus registration is dropped in onDestroy.
 */
package com.selnolio.zanzan.ui.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.event.PublishStateEvent;
import com.selnolio.zanzan.event.PushEvent;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.view.NumberIndicator;

/**
 * Main screen: five tabs (0 vote feed, 1 nearby, 2 talks, 3 me, 4 publish) over a tab bar whose
 * talk tab carries the total unread badge. Each tab's fragment is made on its first selection and
 * hidden, not removed, when another tab is selected.
 */
public class MainActivity extends NetworkStatusActivity {

    /**
     * The shown tab; -1 until the first selectTab.
     */
    int selectedTab = -1;
    /**
     * The open "more" or "like" popup, null when none is open.
     */
    PopupWindow popupWindow;
    /**
     * Two new-user guide tips laid over the screen; onCreate gives each a click listener and shows
     * the first one only to a new user who has not seen the guide.
     */
    View guideTipViewOne;
    View guideTipViewTwo;
    /**
     * The publish tab's fragment; the question-template guide returns its text to it.
     */
    Fragment requestFragment;
    /**
     * Unread talks, pending friend requests and unread notices; the badge shows their sum.
     */
    int unreadTalkCount;
    int friendRequestCount;
    int unreadNoticeCount;

    private NumberIndicator totalBadge;
    /**
     * Both arrays are indexed by tab number, so tab i's view and fragment share slot i; their
     * length of 5 bounds the index check in onPublishStateEvent.
     */
    private View[] tabViews = new View[5];
    private Fragment[] fragments = new Fragment[5];
    /**
     * Titles by tab index, read by selectTab.
     */
    private static final String[] TAB_TITLES = {"赞赞", "发现", "私信", "我", "提问"};

    /**
     * newTask is needed when context is not an activity.
     */
    public static void start(Context context, boolean newTask) {
        // For example, start(appContext, true) adds the flag, while start(this, false) keeps the
        // new screen in the caller's task.
        Intent intent = new Intent(context, MainActivity.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A total of 0 or less hides the badge.
     */
    static void updateTotalBadge(MainActivity activity, int total) {
        // For example, 2 unread talks, 1 request and 0 notices give a total of 3, which shows 3;
        // negative totals hide the badge as well.
        if (total > 0) {
            activity.totalBadge.setVisibility(View.VISIBLE);
            activity.totalBadge.setNumber(total);
        } else {
            activity.totalBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Any index outside 0 to 3 falls to default and builds the publish fragment, which is also
     * stored in requestFragment so the guide can reach it.
     */
    private Fragment createTab(int tab) {
        switch (tab) {
            case 0:
                return new LikesFragment();
            case 1:
                return new NearbyFragment();
            case 2:
                return new FeedListFragment();
            case 3:
                return new MainFeedFragment();
            default:
                requestFragment = new PublishQuestionFragment();
                return requestFragment;
        }
    }

    /**
     * Hides the shown tab's fragment and shows (or first adds) the one of tab, then sets the title
     * and the tab's own title-bar action.
     */
    void selectTab(int tab) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Skipped on the first call, while selectedTab is still -1.
        if (selectedTab >= 0 && fragments[selectedTab] != null) {
            ft.hide(fragments[selectedTab]);
        }
        // The first selection adds the fragment and later ones only show it, so each tab keeps its
        // view while hidden.
        if (fragments[tab] == null) {
            fragments[tab] = createTab(tab);
            ft.add(R.id.activity_main_fragment_container, fragments[tab]);
        } else {
            ft.show(fragments[tab]);
        }
        // commit only schedules the transaction, so the fragment change lands after this method
        // returns, while the tab views and the title below change at once.
        ft.commit();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab);
        }
        selectedTab = tab;
        setTitle(TAB_TITLES[tab]);
        // Each branch replaces the previous tab's right icon; tabs 0 and 1 pass 0 and null to
        // clear it.
        if (tab == 2) {
            setRightIconAction(R.drawable.add_friend_icon, new ForwardClickListener(this));
        } else if (tab == 3) {
            setRightIconAction(R.drawable.icon_options_a, new ProfileClickListener(this));
        } else if (tab == 4) {
            setRightIconAction(R.drawable.open_icon, new NewQuestionGuideClickListener(this));
        } else {
            setRightIconAction(0, null);
        }
    }

    private void showPopup(int layoutId, View anchor) {
        // Only one popup is open at a time; a showing one is dismissed before the field is
        // overwritten.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View content = getLayoutInflater().inflate(layoutId, null);
        // Any layout other than the more popup is wired as the like popup, with its own dismiss
        // touch listener.
        if (layoutId == R.layout.view_more_popup) {
            content.findViewById(R.id.popup_edit_profile).setOnClickListener(new EditProfileClickListener(this));
            content.findViewById(R.id.popup_feedback).setOnClickListener(new FeedbackClickListener(this));
            content.findViewById(R.id.popup_setting).setOnClickListener(new SettingClickListener(this));
            content.setOnTouchListener(new PopupDismissTouchListener(this));
        } else {
            content.findViewById(R.id.popup_friends).setOnClickListener(new OpenFollowersClickListener(this));
            content.findViewById(R.id.popup_send_message).setOnClickListener(new OpenFollowingClickListener(this));
            content.setOnTouchListener(new SecondPopupDismissTouchListener(this));
        }
        // Full size, so a touch beside the entries reaches the content's dismiss listener.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // showAsDropDown places the popup just below the anchor view.
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Edit profile, feedback and settings.
     */
    void showMorePopup(View anchor) {
        showPopup(R.layout.view_more_popup, anchor);
    }

    /**
     * The friend list, and picking a friend to message.
     */
    void showLikePopup(View anchor) {
        showPopup(R.layout.view_like_popup, anchor);
    }

    /**
     * Asks for the three unread counts; each answer refreshes the badge with the sum.
     */
    private void refreshBadge() {
        // The three requests run on their own and may answer in any order; each resume and each
        // push starts a full set.
        RequestApi.createNewTalk(new TotalCountCallback(this), new TotalCountErrorListener(this));
        RequestApi.fetchFriendApplies(0, 0L, new ListCountCallback(this), new ListCountErrorListener(this));
        RequestApi.fetchMessageNews(new ScoreCallback(this), new ScoreErrorListener(this));
    }

    /**
     * A tab index in the event selects that tab.
     */
    public void onPublishStateEvent(PublishStateEvent event) {
        int tab = event.getState();
        // Out-of-range states such as -1, and the tab already shown, are ignored; state 4 while
        // tab 0 is shown selects the publish tab.
        if (tab >= 0 && tab < fragments.length && tab != selectedTab) {
            selectTab(tab);
        }
    }

    public void onPushEvent(PushEvent event) {
        // Any push refreshes all three counts, whatever it carries.
        refreshBadge();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        totalBadge = (NumberIndicator) findViewById(R.id.activity_main_navbar_result_unread);
        tabViews[0] = findViewById(R.id.activity_main_navbar_zanzan);
        tabViews[1] = findViewById(R.id.activity_main_navbar_explore);
        tabViews[2] = findViewById(R.id.activity_main_navbar_result);
        tabViews[3] = findViewById(R.id.activity_main_navbar_profile);
        tabViews[4] = findViewById(R.id.activity_main_navbar_publish);
        tabViews[0].setOnClickListener(new HomeTabClickListener(this));
        tabViews[1].setOnClickListener(new DiscoverTabClickListener(this));
        tabViews[2].setOnClickListener(new TabTwoClickListener(this));
        tabViews[3].setOnClickListener(new TabThreeClickListener(this));
        tabViews[4].setOnClickListener(new ExploreTabClickListener(this));
        guideTipViewOne = findViewById(R.id.new_user_publish_guide_1);
        guideTipViewTwo = findViewById(R.id.new_user_publish_guide_2);
        guideTipViewOne.setOnClickListener(new ShowContentClickListener(this));
        guideTipViewTwo.setOnClickListener(new MainTabClickListener(this));
        findViewById(R.id.new_user_publish_guide_2_intro).setOnClickListener(new DismissClickListener(this));
        // the event bus looks the handlers up by these method names
        de.greenrobot.event.EventBus.getDefault().register(this, "onPublishStateEvent", PublishStateEvent.class);
        de.greenrobot.event.EventBus.getDefault().register(this, "onPushEvent", PushEvent.class);
        // A new user who has not seen the guide starts on the publish tab, prefilled, with the
        // first tip.
        if (UserPrefs.getInstance(context).isNewUser() && !UserPrefs.getInstance(context).isNewUserGuideShown()) {
            guideTipViewOne.setVisibility(View.VISIBLE);
            selectTab(4);
        } else {
            selectTab(0);
        }
        // Friend notes are fetched once per creation and only for a logged-in user; no error
        // listener is given.
        if (UserHelper.isLoggedIn()) {
            RequestApi.fetchFriendNotes(new SettingsCallback(), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed on every return to the screen, so counts changed on other screens
        // show up; a logged-out user sends no requests.
        if (UserHelper.isLoggedIn()) {
            refreshBadge();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both handlers, so the bus keeps no reference to the destroyed activity.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
