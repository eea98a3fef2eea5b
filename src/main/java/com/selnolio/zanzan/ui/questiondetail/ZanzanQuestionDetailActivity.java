/*
 * Detail screen for a question with voting and an inline reply box. onCreate inflates a header
 * into the list, requests the question by QUESTION_PID and reads the FeedItem passed as
 * QUESTION_DATA into questionMeta. showQuestion binds the header and rebuilds the adapter's rows;
 * questionMeta.voted decides whether the answer list is attached and whether the header shows the
 * closed banner or the vote panel. bindHeader wires the reply-box and vote listeners and rebuilds
 * the emoji pager. submitAnswer inserts the user's answer locally, then posts it with a loading
 * dialog handed to its listeners.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolio.zanzan.EmojiData;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.Answer;
import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.EmojiPagerAdapter;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZEditText;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ZanzanQuestionDetailActivity extends NetworkStatusActivity {

    /**
     * View-type codes written into AnswerItem.type by buildItems: header 0, comment 1, vote 2, and
     * 3 and 4 for the "more" rows after the comment and vote sections; buildItems assigns no
     * typeUnknown.
     */
    static int typeUnknown = -1;
    static int typeHeader = 0;
    static int typeComment = 1;
    static int typeVote = 2;
    static int typeMoreComments = 3;
    static int typeMoreVotes = 4;

    ListView listView;
    AnswerListAdapter adapter = new AnswerListAdapter(this);
    Answer2 question;
    /**
     * Read by buildItems at build time, so a change shows only after the next build; each adds a
     * "more" row only to a section that has entries.
     */
    boolean hasMoreComments = false;
    boolean hasMoreVotes = false;
    /**
     * FeedItem taken from the QUESTION_DATA extra in onCreate. showQuestion and bindHeader read
     * its voted flag without a null check, so it must be non-null before either runs.
     */
    FeedItem questionMeta = null;

    private NetworkImageView coverImage;
    private TextView titleView4;
    private TextView agreePercentView;
    private TextView disagreePercentView;
    private long questionPid;
    private View closedBanner;
    private View agreeBar;
    private View disagreeBar;
    private View headerReplyView;
    ZZEditText replyInput;
    TextView replyLabel;
    TextView moreButton;
    private View votePanel;
    private ImageView agreeButton;
    private ImageView disagreeButton;
    private TextView voteHint;
    /**
     * Panel state that initEmojiPanel passes to setEmojiPanelVisible; starting false, the panel is
     * hidden on first bind.
     */
    boolean emojiPanelShown = false;
    private View extraPanel;
    private ImageView emojiToggle;
    private View emojiPanel;
    private ViewPager emojiPager;
    LinearLayout pageIndicator;

    /**
     * Flattens comments and votes into one row list. The comment section is a header, one row per
     * comment stored in answer, and a more-comments row when hasMoreComments is set. The vote
     * section follows with a header, one row per vote stored in comment, and a more-votes row when
     * hasMoreVotes is set. Example: 1 comment, 2 votes, hasMoreVotes true gives header, comment,
     * header, vote, vote, more, which is 6 rows.
     */
    List<AnswerItem> buildItems(List<Answer> comments, List<Answer> votes) {
        List<AnswerItem> items = new ArrayList<AnswerItem>();

        // A null or empty list adds nothing for that section, not even its header or "more" row.
        if (comments != null && comments.size() > 0) {
            AnswerItem header = new AnswerItem(this);
            header.type = typeHeader;
            header.text = "投票且评论";
            items.add(header);

            List<AnswerItem> commentItems = new ArrayList<AnswerItem>();
            for (Answer item : comments) {
                AnswerItem qdi = new AnswerItem(this);
                qdi.type = typeComment;
                qdi.answer = item;

                commentItems.add(qdi);
            }

            items.addAll(commentItems);

            if (hasMoreComments) {
                AnswerItem moreComment = new AnswerItem(this);
                moreComment.type = typeMoreComments;
                moreComment.text = "查看更多评论";
                items.add(moreComment);
            }
        }

        if (votes != null && votes.size() > 0) {
            AnswerItem header = new AnswerItem(this);
            header.type = typeHeader;
            header.text = "投票";
            items.add(header);

            List<AnswerItem> voteItems = new ArrayList<AnswerItem>();
            for (Answer vote : votes) {
                AnswerItem qdi = new AnswerItem(this);
                qdi.type = typeVote;
                qdi.comment = vote;

                voteItems.add(qdi);
            }

            items.addAll(voteItems);

            if (hasMoreVotes) {
                AnswerItem moreVote = new AnswerItem(this);
                moreVote.type = typeMoreVotes;
                moreVote.text = "查看更多投票";
                items.add(moreVote);
            }
        }

        return items;
    }

    /**
     * Requests the question with a fixed 0 as second argument; both listeners are handed this
     * activity.
     */
    private void loadQuestion(long pid) {
        RequestApi.fetchProductDetail(pid, 0, new QuestionDetailResponseListener2(this), new ZanzanQuestionDetailLoadError(this));
    }

    /**
     * loadMoreComments and loadMoreAnswers call the same fetchProductPraises and differ only in
     * the constant passed second (2 here, 1 there) and in the listener pair that receives the
     * page.
     */
    void loadMoreComments(long uid, long voteId, int version) {
        RequestApi.fetchProductPraises(uid, 2, voteId, version, new ZanzanCommentPageLoadSuccess(this), new ZanzanCommentPageLoadError(this));
    }

    void likeComment(long uid, long version) {
        RequestApi.starUser(uid, version, new ZanzanNoopSuccessListener(this), new ZanzanNoopErrorListener(this));
    }

    void loadMoreAnswers(long uid, long voteId, int version) {
        RequestApi.fetchProductPraises(uid, 1, voteId, version, new ZanzanReplyPageLoadSuccess(this), new ZanzanReplyPageLoadError(this));
    }

    /**
     * Sends readPraise with no listeners attached, so nothing here reacts to its outcome.
     */
    void deleteTalkRequest(long pid) {
        RequestApi.readPraise(pid, null, null);
    }

    /**
     * Keeps the toggle icon and panel visibility in step: visible shows the panel with the
     * keyboard icon, hidden sets it GONE with the face icon. It does not update emojiPanelShown,
     * so a caller that toggles must store the new state itself.
     */
    final void setEmojiPanelVisible(boolean visible) {
        if (visible) {
            emojiToggle.setImageResource(R.drawable.chat_bar_icon_keyboard);
            emojiPanel.setVisibility(View.VISIBLE);
        } else {
            emojiToggle.setImageResource(R.drawable.chat_bar_icon_face);
            emojiPanel.setVisibility(View.GONE);
        }
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setDividerHeight(0);

        // Attach header
        initHeader();

        listView.setAdapter(adapter);
    }

    /**
     * The adapter is cleared before addHeaderView because older ListView versions throw when a
     * header is added after setAdapter; initListView attaches the adapter afterwards. Every view
     * field read by bindHeader and initEmojiPanel is looked up here, so this must run before
     * either.
     */
    private void initHeader() {
        // Prepare header
        listView.setAdapter(null);
        View header = LayoutInflater.from(context).inflate(R.layout.header_question2, null);
        listView.addHeaderView(header);

        coverImage = (NetworkImageView) header.findViewById(R.id.question_cover);
        titleView4 = (TextView) header.findViewById(R.id.question_title3);

        closedBanner = (View) header.findViewById(R.id.question_closed_banner);

        agreeBar = (View) header.findViewById(R.id.question_percentage_agree_bar);
        disagreeBar = (View) header.findViewById(R.id.question_percentage_disagree_bar);

        agreePercentView = (TextView) header.findViewById(R.id.question_percentage_agree);
        disagreePercentView = (TextView) header.findViewById(R.id.question_percentage_disagree);

        headerReplyView = (View) header.findViewById(R.id.question_header_reply);
        replyInput = (ZZEditText) header.findViewById(R.id.question_reply_input);
        replyLabel = (TextView) header.findViewById(R.id.question_reply_label);
        moreButton = (TextView) header.findViewById(R.id.question_more_button);

        votePanel = header.findViewById(R.id.question_vote_panel);
        agreeButton = (ImageView) header.findViewById(R.id.question_vote_agree);
        disagreeButton = (ImageView) header.findViewById(R.id.question_vote_disagree);
        voteHint = (TextView) header.findViewById(R.id.question_vote_hint);

        extraPanel = header.findViewById(R.id.question_reply_extra_panel);
        emojiToggle = (ImageView) header.findViewById(R.id.question_emoji_toggle);
        emojiPanel = header.findViewById(R.id.question_emoji_panel);
        pageIndicator = (LinearLayout) header.findViewById(R.id.indicator);
        emojiPager = (ViewPager) header.findViewById(R.id.view_pager_page);
    }

    /**
     * Runs from bindHeader, so it repeats on every header bind: it gives the pager a new
     * EmojiPagerAdapter fed with replyInput and the emoji tags and resource ids, returns to page 0
     * and rebuilds the indicator dots.
     */
    private void initEmojiPanel() {
        emojiToggle.setOnClickListener(new ToggleAnonymousListener(this));

        setEmojiPanelVisible(emojiPanelShown);

        // This local adapter shadows the list adapter field; only the pager receives it.
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(context, replyInput, EmojiData.getInstance().getTags(), EmojiData.getInstance().getResIds());
        emojiPager.setAdapter(adapter);
        emojiPager.setCurrentItem(0);

        // Page count is the ceiling of the emoji count divided by 21. For 50 ids, 50 / 21 = 2 with
        // remainder 8, so count becomes 3; for 42 ids it stays 2. With no ids it is 0 and the
        // indicator is hidden.
        int emojiPerPage = 21;
        int extra = EmojiData.getInstance().getResIds().size() % emojiPerPage;
        int count = EmojiData.getInstance().getResIds().size() / emojiPerPage;
        if (extra != 0) {
            count += 1;
        }

        if (count > 0) {
            // Old dots are removed first because this method reruns on each bindHeader and would
            // otherwise append another set.
            pageIndicator.removeAllViews();
            pageIndicator.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                ImageView image = new ImageView(context);
                image.setBackgroundResource(R.drawable.page_normal);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = CommonUtils.dpToPx(context, 8);
                lp.setMargins(margin, 0, 0, 0);
                image.setLayoutParams(lp);
                pageIndicator.addView(image);
            }

            // Reached only when count > 0, so child 0 exists; it starts marked current to match
            // setCurrentItem(0).
            ImageView defaultImage = (ImageView) pageIndicator.getChildAt(0);
            defaultImage.setBackgroundResource(R.drawable.page_current);
        } else {
            pageIndicator.setVisibility(View.GONE);
        }

        // The page listener gets the same count used to build the dots.
        emojiPager.setOnPageChangeListener(new AnswerPageIndicatorListener(this, count));
    }

    /**
     * Ignores a null question. Otherwise it binds the header first, then attaches the list adapter
     * only when questionMeta.voted is true and detaches it otherwise; the items are rebuilt and
     * refreshed either way.
     */
    public void showQuestion(Answer2 question) {
        if (question != null) {
            bindHeader(question);
            if (this.questionMeta.voted) {
                listView.setAdapter(adapter);
            } else {
                listView.setAdapter(null);
            }

            adapter.setItems(buildItems(question.comments, question.votes));
            adapter.notifyDataSetChanged();
        }
    }

    public void bindHeader(Answer2 question) {
        if (question != null) {

            coverImage.setDefaultImageResId(R.drawable.default_pic_small);
            // Only a non-empty imageUrl is loaded, with a fixed query suffix appended to it.
            if (question.imageUrl != null && question.imageUrl.length() > 0) {
                coverImage.setImageUrl(question.imageUrl + "?imageView2/5/w/400/h/400/q/85", ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                coverImage.setImageUrl(null, null);
            }

            coverImage.setOnClickListener(new ImageGalleryClickListener(this, question));

            titleView4.setText(question.title);

            int percentAgree = 0;
            int percentDisagree = 0;
            // Integer percentages truncate and the disagree side takes the remainder, so they sum
            // to 100. For example, 2 agree and 1 disagree give 200 / 3 = 66 and 34. With no agree
            // or disagree votes both stay 0, and neutral votes never count.
            if (question.agreeCount + question.disagreeCount > 0) {
                percentAgree = question.agreeCount * 100 / (question.agreeCount + question.disagreeCount);
                percentDisagree = 100 - percentAgree;
            }
            agreePercentView.setText(String.valueOf(percentAgree));
            disagreePercentView.setText(String.valueOf(percentDisagree));

            // Bar weights are float fractions of agree plus disagree, so 3 agree and 1 disagree
            // give 0.75 and 0.25. With no votes both stay 1, so the two bars get equal weights.
            float disagreePercentage = 1;
            float agreePercentage = 1;
            if (question.agreeCount + question.disagreeCount > 0) {
                agreePercentage = (float) question.agreeCount / (float) (question.agreeCount + question.disagreeCount);
                disagreePercentage = 1 - agreePercentage;
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) agreeBar.getLayoutParams();
            params.weight = disagreePercentage;
            agreeBar.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) disagreeBar.getLayoutParams();
            params2.weight = agreePercentage;
            disagreeBar.setLayoutParams(params2);

            // When voted is true, both buttons are disabled with their listeners removed and the
            // closed banner replaces the vote panel. Otherwise both are enabled, each with a
            // listener carrying this question, and the vote hint is shown.
            if (this.questionMeta.voted) {
                votePanel.setVisibility(View.GONE);
                closedBanner.setVisibility(View.VISIBLE);
                agreeButton.setOnClickListener(null);
                disagreeButton.setOnClickListener(null);

                agreeButton.setEnabled(false);
                disagreeButton.setEnabled(false);
                voteHint.setVisibility(View.GONE);
            } else {
                votePanel.setVisibility(View.VISIBLE);
                closedBanner.setVisibility(View.GONE);

                agreeButton.setEnabled(true);
                disagreeButton.setEnabled(true);
                agreeButton.setOnClickListener(new VoteClickListener(this, question));
                disagreeButton.setOnClickListener(new AnswerVoteDownListener(this, question));
                voteHint.setVisibility(View.VISIBLE);
            }

            // These listeners, and the emoji pager built by initEmojiPanel, are created anew on
            // every bindHeader call, replacing the previous ones.
            headerReplyView.setOnClickListener(new ShowReplyBoxListener(this));
            moreButton.setOnClickListener(new ShowReplyBoxFromBarListener(this));
            replyInput.setOnTouchListener(new ReplyBoxTouchListener(this));

            initEmojiPanel();
        }
    }

    /**
     * Shows a loading dialog, builds a local Answer from the caller's input and the stored user
     * info, inserts it, then posts it with addPraise. The dialog is not dismissed here; both
     * listeners receive it.
     */
    final void submitAnswer(Answer2 question, int isPub, String content, boolean isAnonymous) {
        final LoadingDialog dialog = new LoadingDialog(context, "提交投票中...");
        dialog.show();

        Answer newReply = new Answer();
        newReply.content = content;
        newReply.createTime = System.currentTimeMillis();
        newReply.id = 0L;
        newReply.unread = false;
        newReply.replies = null;
        newReply.vote = isPub;
        newReply.questionId = question.id;
        newReply.status = 0;
        newReply.userId = UserHelper.loadUserInfo().userId;
        newReply.gender = UserHelper.loadUserInfo().gender;
        newReply.avatar = UserHelper.loadUserInfo().icon;
        newReply.userName = UserHelper.loadUserInfo().userName;

        // Non-blank content puts the answer first in comments; null or whitespace-only content
        // puts it first in votes instead. A missing list is created first, and the insert is done
        // before the request and is not undone in this method.
        if (content != null && content.trim().length() > 0) {
            if (question.comments == null) {
                question.comments = new ArrayList<Answer>();
            }
            question.comments.add(0, newReply);
        } else {
            if (question.votes == null) {
                question.votes = new ArrayList<Answer>();
            }
            question.votes.add(0, newReply);
        }

        // The success listener also receives content and isPub along with the dialog.
        RequestApi.addPraise(question.id, isPub, content,
                new VoteSuccessListener(this, dialog, content, isPub),
                new VoteErrorListener(this, dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_detail2);

        setLeftBackButton(true);
        setTitle("详情");

        initListView();

        showWaitDialog(true);

        // Retrieve data
        questionPid = getIntent().getLongExtra("QUESTION_PID", -1);
        // A missing extra defaults to -1, so a missing or non-positive pid sends no request.
        if (questionPid > 0) {
            loadQuestion(questionPid);
        }

        // Read even when no pid was given; without the extra, questionMeta stays null.
        questionMeta = (FeedItem) getIntent().getSerializableExtra("QUESTION_DATA");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A null context starts nothing. The pid goes in as QUESTION_PID and data in a separate Bundle
     * as QUESTION_DATA; showQuestion later needs that data to be non-null.
     */
    public static void start(Context context, long pid, FeedItem data) {
        if (context != null) {
            Intent intent = new Intent(context, ZanzanQuestionDetailActivity.class);
            intent.putExtra("QUESTION_PID", pid);

            Bundle bundle = new Bundle();
            bundle.putSerializable("QUESTION_DATA", data);
            intent.putExtras(bundle);

            context.startActivity(intent);
        }
    }
}
