/*
 * Shows one private conversation in a pull-to-refresh list backed by TalkMessageAdapter, with a
 * text and emoji input panel for sending. onCreate reads the talk id, peer uid, name and optional
 * TalkMessage from the intent. setupListView then builds the list and input panel and starts the
 * first load, and only after that does loadLocalMessages hand stored LocalMessage rows to the
 * adapter. When a TalkMessage is present, a list header shows its image, title, vote percentages,
 * commenter and comment, and an options popup leads through a confirmation dialog to a report.
 * Network results come back through small listener classes that keep a reference to this activity,
 * as do the click listeners, several of which read or change its package-private fields.
 */
package com.selnolio.zanzan.ui.talk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selnolio.zanzan.EmojiData;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.EmojiPagerAdapter;
import com.selnolio.zanzan.ui.MessageDialog;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZEditText;
import com.selnolio.zanzan.util.CommonUtils;
import com.stats.agent.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkMessageListActivity extends NetworkStatusActivity {

    /**
     * TalkMessage from the intent, or null when none was passed; when set, the header and options
     * icon are built and a confirmed report targets its comment.
     */
    TalkMessage talkData;
    /**
     * Package-private so TalkPraiseClickListener can switch it to the praised image and drop its
     * click handler.
     */
    ImageView praiseIcon;

    /**
     * Set by bindTalkData to the up percentage; thinPercentText gets the down percentage and
     * peopleCountText the total vote count.
     */
    TextView fattenPercentText;

    TextView thinPercentText;

    TextView peopleCountText;

    private NetworkImageView headerAvatar;

    private TextView authorNameText;

    private TextView titleText;

    private View commentContainer;

    private ImageView levelIcon;

    private NetworkImageView commenterAvatar;

    private TextView commenterNameText;

    private ImageView commentTriangle;

    private TextView commentContentText;

    ListView listView;

    PullToRefreshListView pullToRefreshListView;

    TalkMessageAdapter adapter;

    /**
     * Stays -1 if the intent has no talk id extra; used for loading, for reports and for the local
     * message query.
     */
    long talkId = -1;
    /**
     * Peer uid from the intent, sent as targetUid in both report payloads.
     */
    private long talkedToUid;

    private String talkedToName;

    Button sendButton;

    ZZEditText inputText;

    /**
     * Options popup, created lazily by dismissPopup and nulled by the listeners that close it, so
     * showPopup then builds a new one.
     */
    PopupWindow popupWindow;

    /**
     * pid and commenterUid go straight to the request, and both the success and error listeners
     * take this activity.
     */
    void starUser(long pid, long commenterUid) {
        RequestApi.starUser( pid , commenterUid , new EmptyStringCallback(this), new NoOpCallback(this));
    }

    /**
     * A dialog is built on each call but shown only when showDialog is true, and both callbacks
     * receive it with lastMessageId and showDialog. refreshMessages and loadMoreMessages pass 0
     * for lastMessageId, while a pull refresh passes the adapter's first message id.
     */
    final void loadMessages(long tid, long lastMessageId, int count, boolean showDialog) {
        MessageDialog dialog = new MessageDialog(context, "加载中");
        if (showDialog) {
            dialog.show();
        }
        RequestApi.fetchTalkDetail(tid , lastMessageId , count , new TalkMessagesLoadCallback(this, lastMessageId, showDialog, dialog), new LoadFinishedCallback(this, showDialog, dialog, lastMessageId));
    }

    /**
     * The static form SendMessageClickListener calls; sends through the activity.
     */
    static void sendMessage(TalkMessageListActivity activity, long tid, LocalMessage msg) {
        activity.sendMessage(tid, msg);
    }

    /**
     * The analytics event fires only for conversations opened with a TalkMessage. The message
     * content goes out through sendTalk, and msg itself is handed to both the success and the
     * failure listener.
     */
    void sendMessage(long uid, LocalMessage msg) {
        if (this.talkData != null) {
            Analytics.trackEvent(context, "question_detail_message");
        }
        RequestApi.sendTalk( uid , msg.getMessageContent() , new DeleteMessageCallback(this, msg), new MarkMessageFailedCallback(this, msg));
    }

    public static void startTalk(Context context, String name, long uid) {
        // Uses relatedId 0 and no TalkMessage.
        startTalkWithData(context, name, uid, 0, null);
    }

    /**
     * A talk with the logged-in user's own uid is refused with a toast. Otherwise the server is
     * asked to create a talk for the peer and the current user, in that order. TalkCreateCallback
     * gets the name, TalkMessage and peer uid, and ToastCallback handles failures.
     */
    public static void startTalkWithData(Context context, String name, long uid, long relatedId, TalkMessage talkMessage) {
        if (uid == UserHelper.loadUserInfo().uid) {
            CommonUtils.showToastText(context, "跟自己说话有意思嘛？", 0);
            return;
        }
        List<Long> uids = new ArrayList<>();
        uids.add(Long.valueOf(uid));
        uids.add(Long.valueOf(UserHelper.loadUserInfo().uid));
        RequestApi.createTalk(uids , relatedId , new TalkCreateCallback(context, name, talkMessage, uid), new ToastCallback(context));
    }

    public static void startTalkFromMessage(Context context, String name, long tid, String preTalkMessage, TalkMessage talkMessage, long uid) {
        // A null context does nothing. The TalkMessage travels in a Bundle as a Serializable and
        // is read back in onCreate under the same key, and the talk is marked read before the
        // screen opens.
        if (context != null) {
            Intent intent = new Intent(context, TalkMessageListActivity.class);
            intent.putExtra("PARAM_TALKED_TO_NAME", name);
            intent.putExtra("PARAM_TALKED_TO_TID", tid);
            intent.putExtra("PARAM_TALKED_TO_UID", uid);
            intent.putExtra("PARAM_TALKED_PRE_TALK_MESSAGE", preTalkMessage);
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_TALK_DATA", talkMessage);
            intent.putExtras(bundle);
            markTalkAsRead(tid);
            context.startActivity(intent);
        }
    }

    /**
     * dismissPopup runs first and either closes the existing popup or creates it, so popupWindow
     * is non-null at the show call. y is the view's top on screen plus 50dp, while x is the view's
     * position within its parent plus 10dp.
     */
    void showPopup(View view) {
        dismissPopup();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1] + CommonUtils.dpToPx(context, 50);
        int x = ((int) view.getX()) + CommonUtils.dpToPx(context, 10);

        this.popupWindow.showAtLocation(view, 53, x, y);
    }

    /**
     * Does nothing for a null message. Otherwise it fills the header from the message and chooses
     * click handlers by comparing the logged-in uid with the author and commenter uids, then
     * requests statistics for the message's pid.
     */
    private void bindTalkData(TalkMessage talkMessage) {
        if (talkMessage != null) {
            this.commentContainer.setVisibility(View.VISIBLE);
            this.headerAvatar.setCornerRadius(3);
            // A null or empty URL clears the image; otherwise the fixed image query suffix is
            // appended before loading.
            if (talkMessage.imageUrl == null || talkMessage.imageUrl.length() <= 0) {
                this.headerAvatar.setImageUrl(null, null);
            } else {
                this.headerAvatar.setImageUrl(talkMessage.imageUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
            }
            this.headerAvatar.setOnClickListener(new TalkImageClickListener(this, talkMessage));

            // 作者信息
            // 私信设置作者信息
            if(UserHelper.loadUserInfo().uid != talkMessage.authorUid) {
                // The author name is shown and clickable only when someone else wrote the message.
                this.authorNameText.setVisibility(View.VISIBLE);
                this.authorNameText.setText(talkMessage.authorName);
                this.authorNameText.setOnClickListener(new TalkAvatarClickListener(this, talkMessage));
            }else{
                this.authorNameText.setVisibility(View.GONE);
            }

            this.titleText.setText(talkMessage.title);
            // 正反面的比例计算
            int total = talkMessage.upCount + talkMessage.downCount;
            int upPercent = 0;
            int downPercent = 0;
            // The total > 0 guard avoids dividing by zero. upPercent rounds down and downPercent takes
            // the rest, so together they always make 100. For example, 2 up and 1 down gives 66%
            // and 34%.
            if (total > 0) {
                upPercent = (talkMessage.upCount * 100) / (talkMessage.upCount + talkMessage.downCount);
                downPercent = 100 - upPercent;
            }
            this.fattenPercentText.setText(String.valueOf(upPercent) + "%");
            this.thinPercentText.setText(String.valueOf(downPercent) + "%");
            // The people count adds neutral votes, which the percentages leave out; 2 up, 1 down
            // and 4 neutral show 66%, 34% and 7.
            this.peopleCountText.setText(String.valueOf((talkMessage.upCount + talkMessage.downCount) + talkMessage.neutralCount));
            // 表示此人处于点赞还是踩得模式
            // >0 表示点赞
            if (talkMessage.attitude > 0) {
                this.levelIcon.setImageResource(R.drawable.icon_ball_up);
            } else if (talkMessage.attitude < 0) {
                this.levelIcon.setImageResource(R.drawable.icon_ball_down);
            } else {
                this.levelIcon.setImageResource(R.drawable.icon_ball_mid);
            }
            // Visible by default, and only the own-comment branch below hides it. The praised
            // check comes first, so an already praised comment of one's own still shows the filled
            // icon with no click handler.
            this.praiseIcon.setVisibility(View.VISIBLE);
            // 是否点过过赞 >0 已点过赞
            if (talkMessage.praiseState > 0) {
                this.praiseIcon.setImageResource(R.drawable.icon_flower_s);
                this.praiseIcon.setOnClickListener(null);
            } else if (UserHelper.loadUserInfo().uid == talkMessage.commenterUid) {
                this.praiseIcon.setVisibility(View.INVISIBLE);
            } else {
                this.praiseIcon.setImageResource(R.drawable.icon_flower);
                this.praiseIcon.setOnClickListener(new TalkPraiseClickListener(this, talkMessage));
            }
            this.commenterAvatar.setDefaultImageResId(R.drawable.img_default_load);
            this.commenterAvatar.setCornerRadius(3);
            if (talkMessage.commenterAvatarUrl == null || talkMessage.commenterAvatarUrl.length() <= 0) {
                this.commenterAvatar.setImageUrl(null, null);
            } else {
                this.commenterAvatar.setImageUrl(talkMessage.commenterAvatarUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
            }

            // For someone else's comment, the avatar and name get profile click handlers and the
            // commenter's name is shown. For one's own comment, the name is replaced by a fixed
            // own-comment label and both click handlers are cleared.
            if (UserHelper.loadUserInfo().uid != talkMessage.commenterUid) {
                this.commenterAvatar.setOnClickListener(new TalkUserAvatarClickListener(this, talkMessage));
            } else {
                this.commenterAvatar.setOnClickListener(null);
            }

            if (UserHelper.loadUserInfo().uid != talkMessage.commenterUid) {
                this.commenterNameText.setText(talkMessage.commenterName);
                this.commenterNameText.setTextColor(this.context.getResources().getColor(R.color.text_green));
            } else {
                this.commenterNameText.setText("我的评论");
                this.commenterNameText.setTextColor(this.context.getResources().getColor(R.color.text_dark));
            }
            if(UserHelper.loadUserInfo().uid != talkMessage.commenterUid)
                this.commenterNameText.setOnClickListener(new TalkPeerAvatarClickListener(this, talkMessage));
            else
                this.commenterNameText.setOnClickListener(null);
            // 设置评价内容
            this.commentContentText.setText("\"" + talkMessage.commentContent + "\"");

            loadStatistics(talkMessage.pid);
        }
    }

    /**
     * No listeners are passed, so the result is ignored; startTalkFromMessage calls this before
     * opening the screen.
     */
    static void markTalkAsRead(long talkId) {
        RequestApi.markTalkAsRead(talkId, null, null);
    }

    /**
     * A null message produces an empty JSON object that is still sent. A JSONException is only
     * printed, and the fields put before it still go out. CommentReportCallback shows the success
     * toast, and no error listener is set.
     */
    void reportComment(TalkMessage talkMessage) {
        JSONObject report = new JSONObject();
        if (talkMessage != null) {
            try {
                report.put("reportUid", UserHelper.loadUserInfo().uid);
                report.put("targetUid", this.talkedToUid);
                report.put("commentId", talkMessage.commentId);
                report.put("pid", talkMessage.pid);
                report.put("tid", this.talkId);
                report.put("content", talkMessage.commentContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        RequestApi.submitFeedbackType1(report.toString(), new CommentReportCallback(this), null);
    }

    /**
     * The second argument is fixed at 1; StatisticsCallback takes the result and
     * NoOpRequestCallback any failure.
     */
    private void loadStatistics(long productId) {
        RequestApi.fetchProductDetail( productId , 1 , new StatisticsCallback(this), new NoOpRequestCallback(this));
    }

    /**
     * setupInputPanel needs listView to be set, since it sets the transcript mode on it. Header
     * views and the options icon are added only when talkData is present, after the adapter is
     * already set, which is why addHeaderViews detaches the adapter first.
     */
    private void setupListView() {
        this.pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        this.listView = this.pullToRefreshListView.getRefreshableView();
        this.listView.setDividerHeight(0);
        this.pullToRefreshListView.setOnRefreshListener(new TalkMessageRefreshListener(this));
        this.adapter = new TalkMessageAdapter(this);
        this.listView.setAdapter(this.adapter);
        setupInputPanel();
        refreshMessages();

        if (this.talkData != null) {
            addHeaderViews();
            bindTalkData(this.talkData);
            setRightIconAction(R.drawable.icon_options_a, new PopupShowClickListener(this));
        }
    }

    private void addHeaderViews() {
        // Older ListView versions reject addHeaderView once an adapter is set, so the adapter is
        // removed here and set again after the header is added.
        this.listView.setAdapter(null);
        View header = LayoutInflater.from(context).inflate(R.layout.talk_msg_header, null);
        this.listView.addHeaderView(header);
        this.listView.setAdapter(this.adapter);
        this.headerAvatar = (NetworkImageView) header.findViewById(R.id.ivAvatar);
        this.authorNameText = (TextView) header.findViewById(R.id.tvName);
        this.titleText = (TextView) header.findViewById(R.id.tvTitle);
        this.fattenPercentText = (TextView) header.findViewById(R.id.tvFattenPercent);
        this.thinPercentText = (TextView) header.findViewById(R.id.tvThinPercent);
        this.peopleCountText = (TextView) header.findViewById(R.id.tvPeopleCount);
        this.commentContainer = findViewById(R.id.rlCommentContainer);
        this.levelIcon = (ImageView) findViewById(R.id.ivWeightStatus);
        this.praiseIcon = (ImageView) findViewById(R.id.ivAction4);
        this.commenterAvatar = (NetworkImageView) findViewById(R.id.ivUserAvatar);
        this.commenterNameText = (TextView) findViewById(R.id.tvCommentCount);
        this.commentTriangle = (ImageView) findViewById(R.id.ivCommentTri);
        this.commentContentText = (TextView) findViewById(R.id.tvCommentContent);
    }

    /**
     * First load: shows the refresh spinner and requests 50 messages from lastMessageId 0 with the
     * loading dialog.
     */
    private void refreshMessages() {
        this.pullToRefreshListView.setRefreshing();
        loadMessages(this.talkId, 0, 50, true);
    }

    private void setupInputPanel() {
        ImageView imageView = (ImageView) findViewById(R.id.ivToggleInputMethod);
        View inputMethodPanel = findViewById(R.id.rlInputMethodPanel);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llDotsContainer);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vpEmojisPager);
        this.sendButton = (Button) findViewById(R.id.btnSend);
        this.inputText = (ZZEditText) findViewById(R.id.etInputText);
        this.inputText.clearFocus();
        // The Boolean tag starts false to match the hidden emoji panel; PanelToggleClickListener
        // receives both the icon and the panel.
        imageView.setTag(new Boolean(false));
        imageView.setVisibility(View.VISIBLE);
        inputMethodPanel.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.icon_keyboard);
        imageView.setOnClickListener(new PanelToggleClickListener(this, imageView, inputMethodPanel));

        this.inputText.addTextChangedListener(new InputTextWatcher(this));

        this.sendButton.setOnClickListener(new SendMessageClickListener(this));

        // New messages scroll into view only when the list is already at the bottom.
        this.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        this.inputText.setOnFocusChangeListener(new InputFocusListener(this));

        EmojiData.getInstance();
        List<String> emojiCodes = EmojiData.getEmojiTags();
        EmojiData.getInstance();
        List<Integer> emojiIcons = EmojiData.getEmojiIcons();
        // Tags and icons are passed as two lists together with the input field.
        viewPager.setAdapter(new EmojiPagerAdapter(this.context, this.inputText, emojiCodes, emojiIcons));
        viewPager.setCurrentItem(0);
        // 每页21个表情，不满一页也算一页
        EmojiData.getInstance();
        // For example, 45 icons give 2 full pages and a remainder of 3, so pageCount becomes 3 and
        // three dots are drawn.
        int remainder = EmojiData.getEmojiIcons().size() % 21;
        EmojiData.getInstance();
        int pageCount = EmojiData.getEmojiIcons().size() / 21;
        if (remainder != 0) {
            pageCount++;
        }
        // The first dot is marked selected to match setCurrentItem(0). With no icons the dot row
        // is hidden and PageIndicatorListener receives a pageCount of 0.
        if (pageCount > 0) {
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < pageCount; i++) {
                ImageView dot = new ImageView(this.context);
                dot.setBackgroundResource(R.drawable.dot_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(CommonUtils.dpToPx(this.context, 8), 0, 0, 0);
                dot.setLayoutParams(params);
                linearLayout.addView(dot);
            }
            ((ImageView) linearLayout.getChildAt(0)).setBackgroundResource(R.drawable.dot_selected);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        viewPager.setOnPageChangeListener(new PageIndicatorListener(this, linearLayout, pageCount));

        this.inputText.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * When popupWindow is null it is created instead of dismissed, so callers find it non-null
     * afterwards; an existing popup is only dismissed and kept for reuse.
     */
    private void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        } else {
            createPopup();
        }
    }

    /**
     * Reports the whole talk with the reporter uid, peer uid and talkId. A JSONException is only
     * printed, UserReportCallback shows the success toast, and no error listener is set.
     */
    final void reportTalk() {
        JSONObject report = new JSONObject();
        try {
            report.put("reportUid", UserHelper.loadUserInfo().uid);
            report.put("targetUid", this.talkedToUid);
            report.put("tid", this.talkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestApi.submitFeedbackType2(report.toString(), new UserReportCallback(this), null);
    }

    /**
     * Queries stored LocalMessage rows whose talkId matches this talk and passes them to the
     * adapter only when there is at least one. Any exception is printed and otherwise ignored,
     * which leaves the list to the network load.
     */
    private void loadLocalMessages() {
        ZZDatabaseHelper helper = ZZDatabaseHelper.getHelper(context);
        try {
            HashMap<String, Object> fieldValues = new HashMap<>();
            fieldValues.put("talkId", Long.valueOf(this.talkId));
            List<LocalMessage> messages = helper.getLocalMessagesRuntimeDAO().queryForFieldValues(fieldValues);
            if (messages != null && messages.size() > 0) {
                this.adapter.updateMessages(messages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup is 140dp wide and focusable. A touch on its content view closes it, and its remove
     * entry opens the report confirmation through MoreOptionsClickListener.
     */
    protected void createPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.widget_remove_comment_dialog, null, false);
        this.popupWindow = new PopupWindow(contentView, CommonUtils.dpToPx(context, 140), -2, true);
        this.popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        contentView.setOnTouchListener(new PopupTouchDismissListener(this));
        contentView.findViewById(R.id.llRemove).setOnClickListener(new MoreOptionsClickListener(this));
    }

    /**
     * Sends the same request as the first load, lastMessageId 0 and 50 messages, but without the
     * dialog or the refresh spinner.
     */
    public void loadMoreMessages() {
        loadMessages(this.talkId, 0, 50, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_main);
        if (!UserHelper.isLoggedIn()) {
            // finish only schedules the close, so the rest of onCreate still runs for a logged-out
            // user.
            finish();
            showLoginPrompt();
        }
        this.talkedToName = getIntent().getStringExtra("PARAM_TALKED_TO_NAME");
        // The uid and tid extras default to -1 when absent, and talkData is null when no
        // TalkMessage was put in the bundle.
        this.talkedToUid = getIntent().getLongExtra("PARAM_TALKED_TO_UID", -1);
        this.talkId = getIntent().getLongExtra("PARAM_TALKED_TO_TID", -1);
        this.talkData = (TalkMessage) getIntent().getSerializableExtra("BUNDLE_TALK_DATA");
        setLeftBackButton(true);
        setTitle(this.talkedToName);
        setupListView();
        // Runs after setupListView because it needs adapter.
        loadLocalMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard for the input field whenever the screen is paused.
        CommonUtils.hideKeyboard(this.context, this.inputText);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
