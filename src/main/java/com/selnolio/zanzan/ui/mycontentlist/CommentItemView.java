/*
 * Draws one content row with avatar, user name, relative time, vote icon, accepted mark and quoted
 * text. bind runs for every getView, recycled rows included, so it resets each image, text and
 * listener from the new item. The row, the avatar and the name each get their own click listener
 * built from the same item. The quoted text is the comment when there is one, and otherwise falls
 * back to the item's content. The badge icon is hidden on every bind.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZTextView;
import com.selnolio.zanzan.util.CommonUtils;

class CommentItemView extends RelativeLayout
{
  private NetworkImageView avatarImage;
  private TextView nameText;
  private TextView timeText;
  private ImageView voteIcon;
  private ImageView acceptedIcon;
  private ZZTextView contentText;
  private ImageView badgeIcon;
  final CommentListActivity activity;

  /**
   * activity is exposed to the click listeners; the item layout is inflated into this view itself.
   */
  public CommentItemView(CommentListActivity activity, Context context)
  {
    super(context);
    this.activity=activity;
    ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.result_answer_item, this, true);
    initViews();
  }

  private void initViews()
  {
    this.avatarImage = ((NetworkImageView)findViewById(R.id.quest_image));
    this.nameText = ((TextView)findViewById(R.id.user_name));
    this.timeText = ((TextView)findViewById(R.id.quest_content));
    this.voteIcon = ((ImageView)findViewById(R.id.quest_opnion));
    this.acceptedIcon = ((ImageView)findViewById(R.id.quest_star));
    this.contentText = ((ZZTextView)findViewById(R.id.quest_comment));
    this.badgeIcon = ((ImageView)findViewById(R.id.comment_no_talk));
  }

  public void bind(ContentItem contentItem)
  {
    if (contentItem != null)
    {
      setOnClickListener(new QuestionTalkClickListener(this, contentItem));
      this.avatarImage.setDefaultImageResId(R.drawable.placeholder_avatar_small);
      this.avatarImage.setCornerRadius(3);
      // A null or empty URL clears the image so a recycled row does not show the previous avatar.
      if ((contentItem.avatarUrl != null) && (contentItem.avatarUrl.length() > 0))
        this.avatarImage.setImageUrl(contentItem.avatarUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
      else
        this.avatarImage.setImageUrl(null, null);
      this.avatarImage.setOnClickListener(new QuestionGalleryClickListener(this, contentItem));
      this.nameText.setText(contentItem.userName);
      this.nameText.setOnClickListener(new QuestionProfileClickListener(this, contentItem));
      this.timeText.setText(CommonUtils.formatTimeAgo(contentItem.time));
      // Exactly one of the three checks matches: a positive vote shows the up icon, a negative one
      // the down icon, and zero the neutral icon.
      if (contentItem.vote > 0)
        this.voteIcon.setImageResource(R.drawable.vote_up_icon);
      if (contentItem.vote < 0)
        this.voteIcon.setImageResource(R.drawable.vote_down_icon);
      if (contentItem.vote == 0)
        this.voteIcon.setImageResource(R.drawable.vote_neutral_icon);
      // Set both ways, so a recycled row never keeps the mark from its previous item.
      if (contentItem.accepted > 0)
        this.acceptedIcon.setVisibility(View.VISIBLE);
      else
        this.acceptedIcon.setVisibility(View.GONE);
      // the server may send the text "null" for a missing comment
      if ((contentItem.comment != null) && (contentItem.comment.length() > 0) && (!contentItem.comment.equalsIgnoreCase("null")))
        this.contentText.setTextContent("\"" + contentItem.comment + "\"");
      else
        this.contentText.setTextContent("\"" + contentItem.content + "\"");
      this.badgeIcon.setVisibility(View.GONE);
    }
  }
}
