/*
 * Inflates one list row that holds four sub-rows and fills it from an AnswerItem according to the
 * item's type. The adapter reuses these views, so each bind sets which sub-rows are visible and
 * attaches fresh click listeners for the item being shown. The listeners it creates keep this view
 * and the item, and reach the activity through this view's activity field. They open profiles and
 * talk screens, load more rows, or star an answer.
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

/**
 * The activity field is package-visible so the listeners bound in bind() can reach the activity's
 * state and request methods through this view.
 */
class AnswerItemView extends LinearLayout {
	final ZanzanQuestionDetailActivity activity;

   private TextView  titleText;
   private TextView  contentText;
   private ZZTextView  replyText;
   private ZZTextView  nameText;
   private ZZTextView contentLabel;
   private NetworkImageView   avatarView;
   private NetworkImageView   replyAvatar;
   private ImageView genderIcon;
   private ImageView replyGenderIcon;
   private ImageView voteIcon;
   private ImageView replyVoteIcon;
   private ImageView actionIcon;
   private View titleRow;
   private View contentRow;
   private View actionRow;
   private View replyRow;
   /**
    * Package-visible because ReplyLikeListener changes this icon directly after it rebinds the
    * row.
    */
   ImageView  likeIcon;
 
    /**
     * Inflates the layout into this LinearLayout and attaches it, so the findViewById calls in
     * initViews() resolve against the row's own children.
     */
    public AnswerItemView(ZanzanQuestionDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;

      ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.question_detail_item,
              this, true);
      // Must run after inflation, because the lookups return null until the layout is attached.
      initViews();
    }

    private void initViews() 	{
		 titleRow = findViewById(R.id.simple_row);
         titleText = (TextView)findViewById(R.id.answer_title);
         contentRow = findViewById(R.id.more_row);
         contentText = (TextView)findViewById(R.id.answer_content);
         actionRow = findViewById(R.id.answer_row);
         voteIcon = (ImageView)findViewById(R.id.vote_icon);
         likeIcon = (ImageView)findViewById(R.id.like_icon);
         avatarView = (NetworkImageView)findViewById(R.id.answer_avatar);
         nameText = (ZZTextView)findViewById(R.id.answer_name);
         genderIcon = (ImageView)findViewById(R.id.answer_gender_icon);
         contentLabel = (ZZTextView)findViewById(R.id.answer_content_text);
         actionIcon = (ImageView)findViewById(R.id.answer_action_icon);
         replyRow = findViewById(R.id.reply_row);
         replyVoteIcon = (ImageView)findViewById(R.id.reply_vote_icon);
         replyAvatar = (NetworkImageView)findViewById(R.id.reply_avatar);
         replyText = (ZZTextView)findViewById(R.id.reply_text);
         replyGenderIcon = (ImageView)findViewById(R.id.reply_gender_icon);
	}
    
    /**
     * Each type branch sets all four sub-row visibilities, so a recycled view never keeps a
     * sub-row left visible by its previous item. A null item, or a type that matches no branch,
     * leaves the view exactly as it was last bound.
     */
    public void bind(AnswerItem item) {
        if (item != null) {
            // Header rows show only the title sub-row with the item's text.
            if(item.type == ZanzanQuestionDetailActivity.typeHeader){
                titleRow.setVisibility(View.VISIBLE);
                actionRow.setVisibility(View.GONE);
                contentRow.setVisibility(View.GONE);
                replyRow.setVisibility(View.GONE);
                titleText.setText(item.text);           
            }
            
            // The "more" row for comment-type items: its click handler asks the activity for the
            // next page of comment entries.
            if(item.type == ZanzanQuestionDetailActivity.typeMoreComments){
                titleRow.setVisibility(View.GONE);
                actionRow.setVisibility(View.GONE);
                contentRow.setVisibility(View.VISIBLE);
                replyRow.setVisibility(View.GONE);
                contentText.setText(item.text);
                // A new listener is created on every bind, replacing whatever a previous item
                // attached to this recycled row.
                contentRow.setOnClickListener(new LoadMoreAnswersListener(this));
            }
            
            // Same layout as the comments "more" row, but the click handler pages through the
            // question's votes list.
            if(item.type == ZanzanQuestionDetailActivity.typeMoreVotes){
                titleRow.setVisibility(View.GONE);
                actionRow.setVisibility(View.GONE);
                contentRow.setVisibility(View.VISIBLE);
                replyRow.setVisibility(View.GONE);
                contentText.setText(item.text);  
                contentRow.setOnClickListener(new LoadMoreCommentsListener(this));
            }
            
            // A comment row shows the action sub-row. Its contents are filled only when
            // item.answer is set; otherwise the views keep their previous values.
            if(item.type == ZanzanQuestionDetailActivity.typeComment){
                actionRow.setVisibility(View.VISIBLE);
                replyRow.setVisibility(View.GONE);
                contentRow.setVisibility(View.GONE);
                titleRow.setVisibility(View.GONE);
                if(item.answer != null){
                    // Clicking anywhere on the action row opens the talk screen for this answer.
                    actionRow.setOnClickListener(new OpenTalkListener(this, item));
                    // The sign of vote picks the icon: positive shows up, negative shows down, and
                    // zero shows neutral.
                    if(item.answer.vote > 0){
                        voteIcon.setImageResource(R.drawable.vote_up_icon);
                    } else if(item.answer.vote < 0){
                        voteIcon.setImageResource(R.drawable.vote_down_icon);
                    } else {
                        voteIcon.setImageResource(R.drawable.vote_neutral_icon);
                    }
                    // A starred answer shows the lit star, and its click listener is removed so it
                    // cannot be starred twice.
                    if(item.answer.star > 0){
                        likeIcon.setVisibility(View.VISIBLE);
                        likeIcon.setImageResource(R.drawable.answer_star_on);
                        // Clearing the listener here matters for recycled rows, which may still
                        // carry a ReplyLikeListener from an unstarred item.
                        likeIcon.setOnClickListener(null);
                    } else {
                        likeIcon.setImageResource(R.drawable.answer_star_off);
                        // only the question's owner may star an answer
                        if(activity.questionMeta != null && activity.questionMeta.userId == UserHelper.loadUserInfo().userId){
                            likeIcon.setVisibility(View.VISIBLE);
                        } else {
                            likeIcon.setVisibility(View.INVISIBLE);
                        }
                        // The like listener is attached even while the icon is invisible. An
                        // invisible view receives no taps, so in practice only the owner can
                        // trigger it.
                        likeIcon.setOnClickListener(new ReplyLikeListener(this, item));
                    }
                    avatarView.setCornerRadius(3);
                    avatarView.setDefaultImageResId(R.drawable.placeholder_thumb);
                    // An empty or null avatar clears the URL, so the placeholder set just above
                    // shows instead of a recycled row's image.
                    if(item.answer.avatar != null && item.answer.avatar.length() > 0){
                        // Appends a fixed image-processing query suffix to the stored avatar URL
                        // before loading it through the shared image loader.
                        avatarView.setImageUrl(item.answer.avatar + "?imageView2/5/w/180/h/180/q/80",ImageLoaderHolder.getInstance().getImageLoader());
                    } else {
                        avatarView.setImageUrl(null, null);
                    }
                    avatarView.setOnClickListener(new OpenAvatarProfileListener(this, item));
                    nameText.setTextContent(item.answer.userName);
                    nameText.setOnClickListener(new OpenNameProfileListener(this, item));
                    // Only gender codes 2 and 1 change the icon; any other value leaves it
                    // untouched.
                    if(item.answer.gender == 2){
                        genderIcon.setImageResource(R.drawable.gender_female_icon);
                    } else if(item.answer.gender == 1){
                        genderIcon.setImageResource(R.drawable.gender_male_icon);
                    }
                    // The remark is used unless it is null or the literal text "null"; in those
                    // cases the content is shown. Either way, the text is wrapped in double
                    // quotes.
                    if(item.answer.remark != null && !item.answer.remark.equals("null")){
                        contentLabel.setTextContent("\"" + item.answer.remark + "\"");
                    } else {
                        contentLabel.setTextContent("\"" + item.answer.content + "\"");
                    }
                }        
            }
            
            // Vote rows show only the reply sub-row and read from item.comment rather than
            // item.answer.
            if(item.type == ZanzanQuestionDetailActivity.typeVote){
                titleRow.setVisibility(View.GONE);
                contentRow.setVisibility(View.GONE);
                actionRow.setVisibility(View.GONE);
                replyRow.setVisibility(View.VISIBLE);
                if(item.comment != null){
                    if(item.comment.vote > 0){
                        replyVoteIcon.setImageResource(R.drawable.vote_up_icon);
                    } else if(item.comment.vote < 0){
                        replyVoteIcon.setImageResource(R.drawable.vote_down_icon);
                    } else {
                        replyVoteIcon.setImageResource(R.drawable.vote_neutral_icon); 
                    }       
                    replyAvatar.setCornerRadius(3);
                    replyAvatar.setDefaultImageResId(R.drawable.placeholder_thumb);
                    if(item.comment.avatar != null && item.comment.avatar.length() > 0){
                        replyAvatar.setImageUrl(item.comment.avatar + "?imageView2/5/w/180/h/180/q/80",ImageLoaderHolder.getInstance().getImageLoader());
                    } else {
                        replyAvatar.setImageUrl(null,null);
                    }
                    replyAvatar.setOnClickListener(new OpenCommentAvatarListener(this, item));
                    // Only the avatar and name react to taps here; the row itself is made
                    // non-clickable.
                    replyRow.setClickable(false);
                    replyText.setTextContent(item.comment.userName);
                    replyText.setOnClickListener(new OpenCommentNameListener(this, item));
                    // Unlike the comment row, any gender other than 2, including 0, shows the male
                    // icon.
                    if(item.comment.gender == 2){
                        replyGenderIcon.setImageResource(R.drawable.gender_female_icon);
                    } else {
                        replyGenderIcon.setImageResource(R.drawable.gender_male_icon);
                    }
                }
            }
        }
    }
}
