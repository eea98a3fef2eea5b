/*
 * Renders one row of the question detail list and is re-bound when the adapter recycles it. The
 * constructor inflates answer_list_item2 into this layout and caches its children once. bind then
 * picks a section by the item's type (placeholder header, more link, comment or reply), hides the
 * rest and fills the visible one from the item's Answer. Taps go to small listener classes that
 * hold this view or the item, and the more-link listeners reach the activity through this view's
 * activity field.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZTextView;

class AnswerItemView2 extends LinearLayout {
    private NetworkImageView avatarView;
    private ImageView badgeIcon;
    private View commentContainer;
    private ZZTextView contentText;
    private ZZTextView quoteText;
    private ImageView genderIcon;
    private TextView headerText;
    ImageView likeIcon;
    private View moreContainer;
    private TextView moreText;
    private View placeholderView;
    private NetworkImageView replyAvatarView;
    private ZZTextView replyContentText;
    private View replyContainer;
    private ImageView replyGenderIcon;
    private ImageView replyVoteIcon;
    private ImageView voteIcon;
    /**
     * Kept so the listeners created in bind can reach the activity's question data and loaders
     * through this view.
     */
    final ExploreQuestionDetailActivity activity;

    public AnswerItemView2(ExploreQuestionDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.answer_list_item2, this, true);
        initViews();
    }

    /**
     * Looks up each child once so that bind, which runs on every scroll, does no view searches.
     */
    private void initViews() {
        placeholderView = findViewById(R.id.view_placeholder);
        headerText = (TextView) findViewById(R.id.answer_header_text);
        moreContainer = findViewById(R.id.answer_more_container);
        moreText = (TextView) findViewById(R.id.answer_more_text);
        commentContainer = findViewById(R.id.answer_comment_container);
        voteIcon = (ImageView) findViewById(R.id.answer_comment_vote_status_icon);
        likeIcon = (ImageView) findViewById(R.id.answer_comment_star_status_icon);
        avatarView = (NetworkImageView) findViewById(R.id.answer_comment_avatar);
        contentText = (ZZTextView) findViewById(R.id.answer_comment_content);
        genderIcon = (ImageView) findViewById(R.id.answer_comment_gender_icon);
        quoteText = (ZZTextView) findViewById(R.id.answer_comment_quote);
        badgeIcon = (ImageView) findViewById(R.id.answer_comment_icon_comment_count);
        replyContainer = findViewById(R.id.comment_reply_container);
        replyVoteIcon = (ImageView) findViewById(R.id.comment_reply_vote);
        replyAvatarView = (NetworkImageView) findViewById(R.id.comment_reply_avatar);
        replyContentText = (ZZTextView) findViewById(R.id.comment_reply_content);
        replyGenderIcon = (ImageView) findViewById(R.id.comment_reply_gender);
    }

    /**
     * Each type branch sets the visibility of all four sections itself because the adapter reuses
     * views. A type that matches no branch, such as ITEM_TYPE_NONE, leaves the view as the
     * previous item left it, and so does a null item, which returns at once.
     */
    public void bind(AnswerItem2 item ) {

        if (item == null) return;
        // Header rows show the placeholder section and write the item's text into headerText.
        if(item.type == ExploreQuestionDetailActivity.ITEM_TYPE_HEADER) {
            placeholderView.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.GONE);
            replyContainer.setVisibility(View.GONE);
            headerText.setText(item.text);

        }

        // MORE_COMMENTS rows get a MoreRepliesClickListener, which loads the comment page after
        // the last loaded comment.
        if(item.type == ExploreQuestionDetailActivity.ITEM_TYPE_MORE_COMMENTS) {
            placeholderView.setVisibility(View.GONE);
            commentContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.VISIBLE);
            replyContainer.setVisibility(View.GONE);
            moreText.setText(item.text);
            moreContainer.setOnClickListener(new MoreRepliesClickListener(this));
        }

        // MORE_VOTES rows get a MoreCommentsClickListener, which calls loadVotePage after the last
        // loaded vote.
        if(item.type == ExploreQuestionDetailActivity.ITEM_TYPE_MORE_VOTES) {
            placeholderView.setVisibility(View.GONE);
            commentContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.VISIBLE);
            replyContainer.setVisibility(View.GONE);
            moreText.setText(item.text);
            moreContainer.setOnClickListener(new MoreCommentsClickListener(this));
        }


        // With a null comment the comment section is still shown, but its icons, text and
        // listeners keep whatever the previous bind set.
        if(item.type == ExploreQuestionDetailActivity.ITEM_TYPE_COMMENT) {
            commentContainer.setVisibility(View.VISIBLE);
            replyContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
            if(item.comment != null) {
                // A fresh listener per bind ties the tap to this item rather than to the one a
                // recycled view showed before.
                commentContainer.setOnClickListener(new TalkClickListener(this, item));
                // The sign of voteState picks the icon: positive gives vote_option, negative the
                // gray one and zero the empty one, e.g. -3 shows vote_option_gray.
                if(item.comment.voteState > 0) {
                    voteIcon.setImageResource(R.drawable.vote_option);
                } else if (item.comment.voteState < 0) {
                    voteIcon.setImageResource(R.drawable.vote_option_gray);
                } else {
                    voteIcon.setImageResource(R.drawable.vote_option_none);
                }

                // A starred comment shows the filled star and has its click handler removed, so it
                // cannot be starred again from this row.
                if(item.comment.starStatus > 0) {
                    likeIcon.setVisibility(View.VISIBLE);
                    likeIcon.setImageResource(R.drawable.like_star);
                    likeIcon.setOnClickListener(null);

                } else {
                    // Unstarred comments show the gray star only when the logged-in userId equals
                    // the question's ownerUid; anyone else gets an INVISIBLE icon that still keeps
                    // its space in the row. The listener is attached in both cases.
                    likeIcon.setImageResource(R.drawable.like_star_gray);
                    if (activity.question != null && activity.question.ownerUid == UserHelper.loadUserInfo().userId) {
                        likeIcon.setVisibility(View.VISIBLE);
                    } else {
                        likeIcon.setVisibility(View.INVISIBLE);
                    }
                    likeIcon.setOnClickListener(new ReplyClickListener(this, item));
                }

                // The default image is set before the URL so a missing avatar shows
                // default_avatar; the null call replaces any URL a recycled view still held.
                avatarView.setCornerRadius(3);
                avatarView.setDefaultImageResId(R.drawable.default_avatar);
                if (item.comment.avatarUrl != null && item.comment.avatarUrl.length() > 0) {
                    // A fixed query suffix is appended to the stored URL before it is loaded
                    // through the shared image loader.
                    avatarView.setImageUrl(item.comment.avatarUrl + "?imageView2/5/w/180/h/180/q/80",
                            ImageLoaderHolder.getInstance().getImageLoader());
                } else {
                    avatarView.setImageUrl(null, null);
                }
                avatarView.setOnClickListener(new OwnerProfileClickListener(this, item));
                // Tapping the avatar and tapping the text use different listeners, each holding
                // this item.
                contentText.setTextContent(item.comment.content);
                contentText.setOnClickListener(new AuthorProfileClickListener(this, item));
                // Only values 2 and 1 set an icon. Any other value clears the one already
                // there.
                if(item.comment.gender == 2) {
                    genderIcon.setImageResource(R.drawable.fg_cross_female);
                }else if(item.comment.gender == 1) {
                    genderIcon.setImageResource(R.drawable.fg_cross_male);
                } else {
                    genderIcon.setImageDrawable(null);
                }
                // A quote that is null or the literal string "null" falls back to the comment's
                // text, and either way the shown string is wrapped in double quotes, e.g. hi
                // becomes "hi".
                if(item.comment.quote != null && !item.comment.quote.equals("null")) {
                    quoteText.setTextContent("\"" + item.comment.quote + "\"");
                } else {
                    quoteText.setTextContent("\"" + item.comment.text + "\"");
                }
            }
        }
        // Vote rows show only the reply section, filled from item.reply; a null reply leaves the
        // previous content in place.
        if(item.type == ExploreQuestionDetailActivity.ITEM_TYPE_VOTE) {
            placeholderView.setVisibility(View.GONE);
            moreContainer.setVisibility(View.GONE);
            commentContainer.setVisibility(View.GONE);
            replyContainer.setVisibility(View.VISIBLE);
            if(item.reply != null) {
                // Same sign rule as the comment row's vote icon.
                if(item.reply.voteState > 0) {
                    replyVoteIcon.setImageResource(R.drawable.vote_option);
                } else if(item.reply.voteState < 0) {
                    replyVoteIcon.setImageResource(R.drawable.vote_option_gray);
                } else {
                    replyVoteIcon.setImageResource(R.drawable.vote_option_none);
                }
                replyAvatarView.setCornerRadius(3);
                replyAvatarView.setDefaultImageResId(R.drawable.default_avatar);
                if (item.reply.avatarUrl != null && item.reply.avatarUrl.length() > 0) {
                    replyAvatarView.setImageUrl(item.reply.avatarUrl + "?imageView2/5/w/180/h/180/q/80",
                            ImageLoaderHolder.getInstance().getImageLoader());
                } else {
                    replyAvatarView.setImageUrl(null, null);
                }

                replyAvatarView.setOnClickListener(new ReplierProfileClickListener(this, item));
                // The container itself takes no taps; only the avatar and the text carry
                // listeners.
                replyContainer.setClickable(false);
                replyContentText.setTextContent(item.reply.content);
                replyContentText.setOnClickListener(new ReplierAvatarClickListener(this, item));
                // Unlike the comment row, any gender other than 2, including 0, shows the male
                // icon instead of clearing it.
                if(item.reply.gender == 2) {
                    replyGenderIcon.setImageResource(R.drawable.fg_cross_female);
                }else {
                    replyGenderIcon.setImageResource(R.drawable.fg_cross_male);
                }
            }
        }
    }
}
