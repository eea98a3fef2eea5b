/*
 * Shows one question's detail. A ListView header holds the cover, title, vote split bars, vote
 * buttons, reply box, emoji pager and author, and below it run comment and vote rows built by
 * buildItems. onCreate sets up the list and header, reads the id and FeedItem that start put in
 * the intent, and requests the detail when the id is positive. bindHeaderViews looks up the header
 * views once, and every later bind reuses them. The FeedItem's voted flag, not the Answer2 being
 * shown, decides whether the vote buttons are live and whether the row adapter is attached.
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

public class ExploreQuestionDetailActivity extends NetworkStatusActivity {
    /**
     * View-type codes for AnswerItem2 rows; buildItems assigns 0 through 4, one code per row kind.
     */
    static int ITEM_TYPE_NONE = -1;
    static int ITEM_TYPE_HEADER = 0;
    static int ITEM_TYPE_COMMENT = 1;
    static int ITEM_TYPE_VOTE = 2;
    static int ITEM_TYPE_MORE_COMMENTS = 3;
    static int ITEM_TYPE_MORE_VOTES = 4;

    /**
     * Passed to setFavoriteState each time initBannerAndIndicator runs.
     */
    boolean isFavorite = false;

    private View againstBar;
    private TextView againstPercentView;
    /**
     * Built with the activity and attached after the header is added; showQuestionData attaches or
     * detaches it again.
     */
    AnswerListAdapter2 adapter = new AnswerListAdapter2(this);

    private ViewPager bannerPager;
    private View bottomBar;
    TextView commentCountView;
    TextView ageView;

    NetworkImageView avatarImage;
    private NetworkImageView coverImage;
    ImageView genderIcon;
    private View favoriteBadge;
    private ImageView favoriteIcon;
    private TextView forPercentView;
    private View forBar;

    /**
     * When true, buildItems ends the matching section with a "more" row.
     */
    boolean hasMoreComments = false;
    boolean hasMoreVotes = false;
    LinearLayout indicatorContainer;
    ZZEditText inputEdit;
    ListView listView;
    TextView nicknameView;
    private ImageView opposeButton;

    /**
     * Read from the intent in onCreate; it is -1 when the extra is absent, and then no request is
     * made.
     */
    private long questionPid;
    /**
     * Set in onCreate from the intent. showQuestionData and bindHeader read its voted flag, so it
     * must be non-null before either runs.
     */
    FeedItem question;

    Answer2 questionDetail;

    private View replyButton;
    private ImageView supportButton;
    private TextView titleView;
    TextView voteButton;
    private View voteOptions;
    private View votedLayout;

    public ExploreQuestionDetailActivity() {
        this.question = null;
    }

    /**
     * Flattens both lists into rows. Each non-empty section gets a header row, one row per entry
     * in order, then a trailing "more" row if its flag is set. For example, 2 comments with
     * hasMoreComments true and no votes give header, comment, comment, more: 4 rows. Null or empty
     * lists on both sides give an empty list.
     */
    List<AnswerItem2> buildItems(List<Answer> comments, List<Answer> votes) {
        List<AnswerItem2> theItems = new ArrayList<>();
        if (comments != null && comments.size() > 0) {
            AnswerItem2 headerItem = new AnswerItem2(this);
            headerItem.type = ITEM_TYPE_HEADER;
            headerItem.text = "投票且评论";
            theItems.add(headerItem);

            List<AnswerItem2> commentItems = new ArrayList<>();
            for (Answer answer : comments) {
                AnswerItem2 answerItem = new AnswerItem2(this);
                answerItem.type = ITEM_TYPE_COMMENT;
                answerItem.comment = answer;
                commentItems.add(answerItem);
            }
            theItems.addAll(commentItems);

            if (this.hasMoreComments) {
                AnswerItem2 moreCommentsItem = new AnswerItem2(this);
                moreCommentsItem.type = ITEM_TYPE_MORE_COMMENTS;
                moreCommentsItem.text = "查看更多评论";
                theItems.add(moreCommentsItem);
            }
        }

        if (votes != null && votes.size() > 0) {
            AnswerItem2 headerItem = new AnswerItem2(this);
            headerItem.type = ITEM_TYPE_HEADER;
            headerItem.text = "投票";
            theItems.add(headerItem);


            List<AnswerItem2> voteItems = new ArrayList<>();
            for (Answer vote : votes) {
                AnswerItem2 voteItem = new AnswerItem2(this);
                voteItem.type = ITEM_TYPE_VOTE;
                voteItem.reply = vote;
                voteItems.add(voteItem);
            }

            theItems.addAll(voteItems);
            if (this.hasMoreVotes) {
                AnswerItem2 moreVotesItem = new AnswerItem2(this);
                moreVotesItem.type = ITEM_TYPE_MORE_VOTES;
                moreVotesItem.text = "查看更多投票";
                theItems.add(moreVotesItem);
            }
        }

        return theItems;
    }

    private void loadComments(long questionPid) {
        // Success goes to ExploreQuestionDetailResponseListener and failure to
        // ExploreLoadErrorListener.
        RequestApi.fetchProductDetail(questionPid, 0, new ExploreQuestionDetailResponseListener(this), new ExploreLoadErrorListener(this));
    }

    void loadVotes(long questionPid, long lastTime) {
        RequestApi.starUser(questionPid, lastTime, new ExploreEmptyResponseListener(this), new ExploreSilentErrorListener(this));
    }

    /**
     * Same request as loadVotePage except for the second argument (1 here, 2 there) and the
     * listeners.
     */
    void loadCommentPage(long questionPid, long lastTime, int count) {
        RequestApi.fetchProductPraises(questionPid, 1, lastTime, count, new ExploreCommentsResponseListener(this), new ExploreIgnoreErrorListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_question_details);
        setLeftBackButton(true);
        setTitle("详情");
        // Must follow setContentView, because initListView looks up the list in the inflated
        // layout.
        initListView();
        question = (FeedItem) getIntent().getSerializableExtra("QUESTION_DATA");

        showWaitDialog(true);
        questionPid = getIntent().getLongExtra("QUESTION_PID", -1L);
        // Only a positive id starts the detail request.
        if (questionPid > 0) {
            loadComments(questionPid);
        }
    }

    /**
     * Does nothing for a null context. The extra keys match those read in onCreate, and the
     * FeedItem travels as a Serializable inside a Bundle.
     */
    public static void start(Context context, long questionPid, FeedItem prod) {
        if (context != null) {
            Intent intent = new Intent(context, ExploreQuestionDetailActivity.class);
            intent.putExtra("QUESTION_PID", questionPid);
            Bundle bundle = new Bundle();
            bundle.putSerializable("QUESTION_DATA", prod);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Records the user's entry locally, then sends the vote. The new Answer is stamped with the
     * current time in milliseconds and the stored user's id, icon, name and gender. It is inserted
     * at index 0 so it lists first. The loading dialog goes to both listeners, along with the
     * content and opinion.
     */
    final void submitVote(Answer2 question, int opinion, String content, boolean isFirstComment) {
        LoadingDialog dialog = new LoadingDialog(context, "提交投票中...");
        dialog.show();

        Answer comment = new Answer();
        comment.quote = content;
        comment.createTime = System.currentTimeMillis();
        comment.id = 0L;
        comment.anonymous = false;
        comment.replyList = null;
        comment.voteState = opinion;
        comment.questionPid = question.pid;
        comment.likes = 0;
        comment.userId = UserHelper.loadUserInfo().uid;
        comment.avatarUrl = UserHelper.loadUserInfo().icon;
        // The user name goes into content, while the content argument went into quote above.
        comment.content = UserHelper.loadUserInfo().userName;
        comment.gender = UserHelper.loadUserInfo().gender;

        // Null or whitespace-only content counts as a plain vote; "  " trims to length 0 and so is
        // stored in votes. Either list is created on first use.
        if (content != null && content.trim().length() > 0) {
            if (question.comments == null) {
                question.comments = new ArrayList<>();
            }
            question.comments.add(0, comment);
        } else {
            if (question.votes == null) {
                question.votes = new ArrayList<>();
            }
            question.votes.add(0, comment);
        }

        RequestApi.addPraise(question.pid, opinion, content, new VoteDoneListener(this, dialog, content, opinion), new VoteResultListener(this, dialog));
    }

    void deleteQuestion(long questionPid) {
        // No listeners are given, so nothing here reacts to the outcome.
        RequestApi.readPraise(questionPid, null, null);
    }

    void loadVotePage(long questionPid, long lastTime, int count) {
        RequestApi.fetchProductPraises(questionPid, 2, lastTime, count, new ExploreMoreResponseListener(this), new ExploreMoreErrorListener(this));
    }

    private void checkFavorite(long questionPid) {
        // QuestionDetailBinder receives the reply; errors have no listener.
        RequestApi.fetchUserInfo(questionPid, new QuestionDetailBinder(this), null);
    }

    final void setFavoriteState(boolean starred) {
        if (starred) {
            favoriteIcon.setImageResource(R.drawable.product_faved);
            favoriteBadge.setVisibility(View.VISIBLE);
        } else {
            favoriteIcon.setImageResource(R.drawable.product_fav);
            favoriteBadge.setVisibility(View.GONE);
        }
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.questiondetail_list);
        listView.setDividerHeight(0);

        bindHeaderViews();
        // The header is added in bindHeaderViews before this attach, so it sits above the answer
        // rows.
        listView.setAdapter(adapter);
    }

    private void bindHeaderViews() {
        // Clears any adapter first, because older Android versions refuse addHeaderView while a
        // plain adapter is set.
        listView.setAdapter(null);

        final int headerResId = R.layout.question_detail_header;
        View headerView = LayoutInflater.from(context).inflate(headerResId, null);
        listView.addHeaderView(headerView);

        // Each field assigned below is valid only after this runs; bindHeader and
        // initBannerAndIndicator depend on them.
        coverImage = (NetworkImageView) headerView.findViewById(R.id.qd_cover_image);
        titleView = (TextView) headerView.findViewById(R.id.qd_title);
        votedLayout = headerView.findViewById(R.id.qd_voted_state);
        againstBar = headerView.findViewById(R.id.qd_voted_during);
        forBar = headerView.findViewById(R.id.qd_voted_after);
        forPercentView = (TextView) headerView.findViewById(R.id.qd_voted_after_percent);
        againstPercentView = (TextView) headerView.findViewById(R.id.qd_voted_during_percent);
        replyButton = headerView.findViewById(R.id.reply_bar);
        inputEdit = (ZZEditText) headerView.findViewById(R.id.reply_input);
        commentCountView = (TextView) headerView.findViewById(R.id.reply_count);
        voteButton = (TextView) headerView.findViewById(R.id.vote_summit);
        voteOptions = headerView.findViewById(R.id.qd_voting_state);
        supportButton = (ImageView) headerView.findViewById(R.id.qd_vote_btn_up);
        opposeButton = (ImageView) headerView.findViewById(R.id.qd_vote_btn_down);

        bottomBar = headerView.findViewById(R.id.qd_bottom_bar);
        favoriteIcon = (ImageView) headerView.findViewById(R.id.qd_favorite_btn);
        favoriteBadge = headerView.findViewById(R.id.qd_favorite_badge);

        indicatorContainer = (LinearLayout) headerView.findViewById(R.id.pager_indicator);
        bannerPager = (ViewPager) headerView.findViewById(R.id.header_banner);

        avatarImage = (NetworkImageView) headerView.findViewById(R.id.avatar);
        nicknameView = (TextView) headerView.findViewById(R.id.nickname);
        ageView = (TextView) headerView.findViewById(R.id.age_view);
        genderIcon = (ImageView) headerView.findViewById(R.id.gender_icon);
    }

    private void initBannerAndIndicator() {
        // Sets up the favorite toggle and the emoji pager tied to inputEdit, then builds one
        // indicator dot per emoji page.
        favoriteIcon.setOnClickListener(new ToggleInputClickListener(this));
        setFavoriteState(isFavorite);

        EmojiData.getInstance();
        List<String> emojiTags = EmojiData.getEmojiTags();
        EmojiData.getInstance();
        List<Integer> emojiResIds = EmojiData.getEmojiResIds();
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(context, this.inputEdit, emojiTags, emojiResIds);
        bannerPager.setAdapter(adapter);
        bannerPager.setCurrentItem(0);

        // one indicator dot per page of 21 emoji
        EmojiData.getInstance();
        // pageCount holds the remainder and extraPage the final page count, a ceiling division. 50
        // emoji give 50 / 21 = 2 with remainder 8, so 3 dots; 42 give exactly 2; none give 0 and
        // hide the container.
        int pageCount = EmojiData.getEmojiResIds().size() % 21;
        EmojiData.getInstance();
        int extraPage = EmojiData.getEmojiResIds().size() / 21;
        if (pageCount != 0) {
            extraPage++;
        }

        if (extraPage > 0) {
            // Removing old dots keeps the count right when bindHeader runs again.
            indicatorContainer.removeAllViews();
            indicatorContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < extraPage; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.drawable.banner_indicator_off);

                // WRAP_CONTENT for both dimensions. Each dot has an 8dp left margin.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(CommonUtils.dpToPx(context, 8), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                indicatorContainer.addView(imageView);
            }

            // The first dot starts on, matching setCurrentItem(0).
            ImageView imageView = (ImageView) indicatorContainer.getChildAt(0);
            imageView.setBackgroundResource(R.drawable.banner_indicator_on);
        } else {
            indicatorContainer.setVisibility(View.GONE);
        }

        // The listener gets the same page count as the dots.
        bannerPager.setOnPageChangeListener(new PageIndicatorListener(this, extraPage));
    }

    /**
     * A null argument changes nothing. The adapter is attached only when the FeedItem is voted;
     * without it, ListView still shows the header but no answer rows. Rows are rebuilt and set
     * either way, so a later attach shows them.
     */
    public void showQuestionData(Answer2 question) {
        if (question != null) {
            bindHeader(question);
            if (this.question.voted) {
                listView.setAdapter(this.adapter);
            } else {
                listView.setAdapter(null);
            }

            List<AnswerItem2> listItems = buildItems(question.comments, question.votes);
            adapter.setItems(listItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the header from an Answer2; a null argument leaves every view as it was. Listeners are
     * replaced on every call, and initBannerAndIndicator runs from here, so each bind also
     * rebuilds the emoji pager and dots.
     */
    public void bindHeader(Answer2 question) {
        int forPercent = 0;
        int againstPercent = 0;
        float forWeight = 1.0F;
        // without any votes both bars keep the same weight
        float againstWeight = 1.0F;
        if (question != null) {
            coverImage.setDefaultImageResId(R.drawable.big_img);
            // The default resource is set first. A missing or empty cover URL clears the image;
            // otherwise a fixed query suffix is appended before loading.
            if (question.coverUrl == null || question.coverUrl.length() <= 0) {
                coverImage.setImageUrl(null, null);
            } else {
                String url = question.coverUrl + "?imageView2/5/w/400/h/400/q/85";
                coverImage.setImageUrl(url, ImageLoaderHolder.getInstance().getImageLoader());
            }

            coverImage.setOnClickListener(new ExploreImageClickListener(this, question));
            titleView.setText(question.title);

            // Integer percentages: 1 for and 2 against give 100 / 3 = 33 and 67, so the two labels
            // always sum to 100. With no votes both labels read 0.
            if (question.forCount + question.againstCount > 0) {
                forPercent = question.forCount * 100 / (question.forCount + question.againstCount);
                againstPercent = 100 - forPercent;
            }

            forPercentView.setText(String.valueOf(forPercent));
            againstPercentView.setText(String.valueOf(againstPercent));

            // Bar weights use float division: 3 for and 1 against give 0.75 and 0.25.
            if (question.forCount + question.againstCount > 0) {
                forWeight = (float) question.forCount / (question.forCount + question.againstCount);
                againstWeight = 1.0F - forWeight;
            }

            LinearLayout.LayoutParams barParams = (LinearLayout.LayoutParams) againstBar.getLayoutParams();
            barParams.weight = againstWeight;
            againstBar.setLayoutParams(barParams);

            barParams = (LinearLayout.LayoutParams) forBar.getLayoutParams();
            barParams.weight = forWeight;
            forBar.setLayoutParams(barParams);

            // Reads the FeedItem's voted flag, not the argument's. A voted question shows the
            // result bars and disables both buttons with their listeners removed. Otherwise the
            // buttons are enabled and bound to this question.
            if (this.question.voted) {
                voteOptions.setVisibility(View.GONE);
                votedLayout.setVisibility(View.VISIBLE);
                supportButton.setOnClickListener(null);
                opposeButton.setOnClickListener(null);
                supportButton.setEnabled(false);
                opposeButton.setEnabled(false);
            } else {
                voteOptions.setVisibility(View.VISIBLE);
                votedLayout.setVisibility(View.GONE);
                supportButton.setEnabled(true);
                opposeButton.setEnabled(true);
                supportButton.setOnClickListener(new ExploreVoteUpListener(this, question));
                opposeButton.setOnClickListener(new ReplySubmitClickListener(this, question));
            }

            replyButton.setOnClickListener(new ReplyInputClickListener(this));
            voteButton.setOnClickListener(new ReplyBoxClickListener(this));
            inputEdit.setOnTouchListener(new ReplyInputTouchListener(this));
            initBannerAndIndicator();

            if (question.avatarUrl == null || question.avatarUrl.length() <= 0) {
                avatarImage.setImageUrl(null, null);
            } else {
                String url = question.avatarUrl + "?imageView2/5/w/180/h/180/q/80";
                avatarImage.setImageUrl(url, ImageLoaderHolder.getInstance().getImageLoader());
            }

            nicknameView.setText(question.nickname);
            // Uses the argument's questionPid, not the activity's questionPid field.
            checkFavorite(question.questionPid);
            // Avatar and nickname each get their own listener holding this question.
            avatarImage.setOnClickListener(new OpenProfileClickListener(this, question));
            nicknameView.setOnClickListener(new ProfileClickListener(this, question));
        }
    }
}
