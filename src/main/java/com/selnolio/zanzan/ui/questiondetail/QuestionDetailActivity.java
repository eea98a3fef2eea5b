/*
 * Shows one question's detail. onCreate builds the list with an inflated header, shows the wait
 * dialog and requests the question named by the QUESTION_PID extra through loadQuestion, whose
 * listeners are handed this activity. showQuestion fills the header through bindHeader. It then
 * replaces the adapter's rows with the flat list from buildItems: section headers, comment rows,
 * vote rows and optional "more" rows. bindHeader also sends a follow-up loadAnswers request. The
 * other package-visible methods are request helpers, each with its own listener pair.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.Answer;
import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问详细
 */
public class QuestionDetailActivity extends NetworkStatusActivity {

    /**
     * View-type codes that buildItems stamps on each QuestionDetailItem: header 0, comment 1, vote
     * 2, and 3 and 4 for the "more" rows closing the comment and vote sections; buildItems assigns
     * no typeUnknown.
     */
    static int typeUnknown = -1;
    static int typeHeader = 0;
    static int typeComment = 1;
    static int typeVote = 2;
    static int typeMoreComments = 3;
    static int typeMoreVotes = 4;

    ListView listView;
    QuestionDetailAdapter adapter = new QuestionDetailAdapter(this);
    Answer2 question;
    /**
     * Read only while buildItems runs, so they must be set before showQuestion to take effect;
     * each adds a "more" row only to a section that has entries.
     */
    boolean hasMoreComments = false;
    boolean hasMoreVotes = false;

    private NetworkImageView coverImage;
    private TextView titleView3;
    private TextView agreePercentView;
    private TextView disagreePercentView;
    private TextView totalCountView;
    private TextView neutralCountView;
    private long questionPid;

    /**
     * Flattens the two lists into one row sequence: first the comment section (header, one row per
     * comment stored in primary, optional more-comments row), then the vote section (header, one
     * row per vote stored in secondary, optional more-votes row). Example: 2 comments, 1 vote,
     * hasMoreComments true and hasMoreVotes false give 6 rows: header, comment, comment, more,
     * header, vote.
     */
    List<QuestionDetailItem> buildItems(List<Answer> comments, List<Answer> votes) {
        List<QuestionDetailItem> items = new ArrayList<QuestionDetailItem>();

        // A null or empty list drops its whole section, header and "more" row included, whatever
        // the hasMore flag says.
        if (comments != null && comments.size() > 0) {
            QuestionDetailItem header = new QuestionDetailItem(this);
            header.viewType = typeHeader;
            header.text = "投票且评论";
            items.add(header);

            List<QuestionDetailItem> commentItems = new ArrayList<QuestionDetailItem>();
            for (Answer item : comments) {
                QuestionDetailItem qdi = new QuestionDetailItem(this);
                qdi.viewType = typeComment;
                qdi.primary = item;

                commentItems.add(qdi);
            }

            items.addAll(commentItems);

            if (hasMoreComments) {
                QuestionDetailItem moreComment = new QuestionDetailItem(this);
                moreComment.viewType = typeMoreComments;
                moreComment.text = "查看更多评论";
                items.add(moreComment);
            }
        }

        if (votes != null && votes.size() > 0) {
            QuestionDetailItem header = new QuestionDetailItem(this);
            header.viewType = typeHeader;
            header.text = "投票";
            items.add(header);

            List<QuestionDetailItem> voteItems = new ArrayList<QuestionDetailItem>();
            for (Answer vote : votes) {
                QuestionDetailItem qdi = new QuestionDetailItem(this);
                qdi.viewType = typeVote;
                qdi.secondary = vote;

                voteItems.add(qdi);
            }

            items.addAll(voteItems);

            if (hasMoreVotes) {
                QuestionDetailItem moreVote = new QuestionDetailItem(this);
                moreVote.viewType = typeMoreVotes;
                moreVote.text = "查看更多投票";
                items.add(moreVote);
            }
        }

        return items;
    }

    /**
     * Starts the question fetch with a fixed 0 as second argument; both listeners receive this
     * activity.
     */
    private void loadQuestion(long pid) {
        RequestApi.fetchProductDetail(pid, 0, new QuestionDetailLoadSuccess(this), new QuestionDetailLoadError(this));
    }

    /**
     * Sends pid and version through RequestApi.markMessagesRead with a null first argument; its
     * listeners keep the activity and take no action on the result.
     */
    private void loadAnswers(long pid, int version) {
        RequestApi.markMessagesRead(null, pid, version, new QuestionDetailResponseListener(this), new QuestionDetailErrorListener(this));
    }

    /**
     * loadMoreComments and loadMoreReplies both call fetchProductPraises and differ only in the
     * constant second argument (2 versus 1) and in the listener pair that gets the page.
     */
    void loadMoreComments(long uid, long voteId, int version) {
        RequestApi.fetchProductPraises(uid, 2, voteId, version, new CommentPageLoadSuccess(this), new CommentPageLoadError(this));
    }

    void likeReply(long uid, long version) {
        RequestApi.starUser(uid, version, new NoopSuccessListener(this), new NoopErrorListener(this));
    }

    void loadMoreReplies(long uid, long voteId, int version) {
        RequestApi.fetchProductPraises(uid, 1, voteId, version, new ReplyPageLoadSuccess(this), new ReplyPageLoadError(this));
    }

    /**
     * No listeners are given, so nothing here reacts to the result.
     */
    void markReplyRead(long pid) {
        RequestApi.readPraise(pid, null, null);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setDividerHeight(0);

        // Attach header
        initHeader();

        listView.setAdapter(adapter);
    }

    /**
     * Clears the adapter before addHeaderView because older ListView versions throw when a header
     * is added after setAdapter. It then finds the header views that bindHeader fills.
     * initListView sets the same adapter again afterwards.
     */
    private void initHeader() {
        // Prepare header
        listView.setAdapter(null);
        View header = LayoutInflater.from(context).inflate(R.layout.header_question, null);
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        coverImage = (NetworkImageView) header.findViewById(R.id.mine_question_cover);
        titleView3 = (TextView) header.findViewById(R.id.question_title3);

        agreePercentView = (TextView) header.findViewById(R.id.question_percentage_agree);
        disagreePercentView = (TextView) header.findViewById(R.id.question_percentage_disagree);
        totalCountView = (TextView) header.findViewById(R.id.question_total_voted_count);
        neutralCountView = (TextView) header.findViewById(R.id.question_neutral_count);
    }

    /**
     * A null question is ignored. Otherwise the header is bound first, then the adapter's rows are
     * replaced wholesale with the buildItems output and the list is refreshed.
     */
    public void showQuestion(Answer2 question) {
        if (question != null) {
            bindHeader(question);

            adapter.setItems(buildItems(question.comments, question.votes));
            adapter.notifyDataSetChanged();
        }
    }

    public void bindHeader(Answer2 question) {
        if (question != null) {
            coverImage.setCornerRadius(3);
            coverImage.setDefaultImageResId(R.drawable.default_pic_small);
            // The cover loads only when coverName is non-empty; the URL is imageUrl with a fixed
            // query suffix appended, and otherwise the image URL is cleared.
            if (question.coverName != null && question.coverName.length() > 0) {
                coverImage.setImageUrl(question.imageUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                coverImage.setImageUrl(null, null);
            }
            coverImage.setOnClickListener(new ImageClickListener(this, question));


            titleView3.setText(question.title);

            int percentagePositive = 0;
            int percentageNegative = 0;
            // Integer division truncates and the negative side takes the remainder, so the two
            // always sum to 100. For example, 2 agree and 1 disagree give 200 / 3 = 66% and 34%.
            // With no agree or disagree votes both stay 0%, and neutral votes never enter the
            // split.
            if (question.agreeCount + question.disagreeCount > 0) {
                percentagePositive = question.agreeCount * 100 / (question.agreeCount + question.disagreeCount);
                percentageNegative = 100 - percentagePositive;
            }
            agreePercentView.setText(String.valueOf(percentagePositive) + "%");
            disagreePercentView.setText(String.valueOf(percentageNegative) + "%");

            totalCountView.setText(String.valueOf(question.agreeCount + question.disagreeCount + question.neutralCount));
            neutralCountView.setText(String.valueOf(question.neutralCount));

            // Every bindHeader call sends loadAnswers for the question id with version 1, so each
            // showQuestion triggers that request too.
            loadAnswers(question.id, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_detail1);

        setLeftBackButton(true);
        setTitle("我的提问");

        initListView();

        showWaitDialog(true);

        // Retrieve data
        questionPid = getIntent().getLongExtra("QUESTION_PID", -1);
        // A missing extra defaults to -1, so no request is sent, and this method leaves the wait
        // dialog shown above open.
        if (questionPid > 0) {
            loadQuestion(questionPid);
        }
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
     * Does nothing for a null context; the pid travels as the QUESTION_PID extra that onCreate
     * reads.
     */
    public static void start(Context context, long pid) {
        if (context != null) {
            Intent intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("QUESTION_PID", pid);
            context.startActivity(intent);
        }
    }
}
