/*
 * Renders one row of the question detail list. The constructor inflates a layout holding header,
 * sub-header, comment and reply sections into this LinearLayout and caches their views; bindItem
 * then shows the section matching the item's viewType, hides the others, and fills it from the
 * item's text, primary answer or secondary answer. Rows are reused by the adapter, so each bind
 * must overwrite what an earlier item left. Taps on parts of the row create listeners that call
 * back into the owning activity.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZTextView;

class QuestionDetailItemView extends LinearLayout {
	/**
	 * Supplies the viewType constants compared in bindItem and the question and request methods
	 * the click listeners use.
	 */
	final QuestionDetailActivity owner;
	private View headerView;
	private TextView headerText;

	private View subHeaderView;
	private TextView subHeaderText;

	private View voteView;
	private ImageView voteIcon;
	ImageView likeIcon;
	private NetworkImageView avatarView;
	private ZZTextView nameView;
	private ImageView badgeView;
	private ImageView genderIcon;
	private ZZTextView contentView;

	private View replyArea;
	private ImageView replyVoteIcon;
	private NetworkImageView replyAvatar;
	private ZZTextView replyName;
	private ImageView replyGenderIcon;

	public QuestionDetailItemView(QuestionDetailActivity owner, Context context) {
		super(context);

		this.owner = owner;
		
		Context c = getContext();
		LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating with attachToRoot true adds the layout's views as children of this row, so
		// findViewById below finds them.
		inflater.inflate(
				R.layout.activity_zanzan_question_detail_item, this, true
				);

		bindViews();
		
	}

	private void bindViews() {
		this.headerView = findViewById(R.id.header);
		this.headerText = (TextView) findViewById(R.id.text);

		this.subHeaderView = findViewById(R.id.sub_header);
		this.subHeaderText = (TextView) findViewById(R.id.sub_text);

		this.voteView = findViewById(R.id.vote);
		this.voteIcon = (ImageView) findViewById(R.id.vote_icon);
		this.likeIcon = (ImageView) findViewById(R.id.like_icon);
		this.avatarView = (NetworkImageView) findViewById(R.id.avatar);
		
		this.nameView = (ZZTextView) findViewById(R.id.name);

		this.genderIcon = (ImageView) findViewById(R.id.gender_icon);
		this.contentView = (ZZTextView) findViewById(R.id.content);
		
		this.badgeView = (ImageView) findViewById(R.id.badge);

		this.replyArea = findViewById(R.id.reply_area);
		this.replyVoteIcon = (ImageView) findViewById(R.id.reply_vote_icon);
		this.replyAvatar = (NetworkImageView) findViewById(R.id.reply_avatar);
		this.replyName = (ZZTextView) findViewById(R.id.reply_name);
		this.replyGenderIcon = (ImageView) findViewById(R.id.reply_gender_icon);
	}

	/**
	 * Each viewType check is a separate if, so an item matching none of the five section types
	 * keeps the visibility an earlier bind set.
	 */
	public void bindItem(QuestionDetailItem item) {
		if(item == null){
			return;
		}

		// header and sub_header
		if (item.viewType == owner.typeHeader) {
			this.headerView.setVisibility(View.VISIBLE);
			this.voteView.setVisibility(View.GONE);
			this.subHeaderView.setVisibility(View.GONE);
			this.replyArea.setVisibility(View.GONE);

			this.headerText.setText(item.text);
		}
		// More-comments row: the sub-header becomes a tap target that loads the next page of
		// replies through ShowMoreRepliesClickListener.
		if (item.viewType == owner.typeMoreComments) {
			this.headerView.setVisibility(View.GONE);
			this.voteView.setVisibility(View.GONE);
			this.subHeaderView.setVisibility(View.VISIBLE);
			this.replyArea.setVisibility(View.GONE);

			this.subHeaderText.setText(item.text);
			this.subHeaderView
					.setOnClickListener(new ShowMoreRepliesClickListener(this));
		}
		// More-votes row uses the same sub-header but loads the next page of votes through
		// ShowMoreCommentsClickListener.
		if (item.viewType == owner.typeMoreVotes) {
			this.headerView.setVisibility(View.GONE);
			this.voteView.setVisibility(View.GONE);
			this.subHeaderView.setVisibility(View.VISIBLE);
			this.replyArea.setVisibility(View.GONE);

			this.subHeaderText.setText(item.text);
			this.subHeaderView
					.setOnClickListener(new ShowMoreCommentsClickListener(this));
		}

		// vote view
		if (item.viewType == owner.typeComment) {
			this.voteView.setVisibility(View.VISIBLE);
			this.replyArea.setVisibility(View.GONE);
			this.subHeaderView.setVisibility(View.GONE);
			this.headerView.setVisibility(View.GONE);

			if (item.primary != null) {
				// Tapping anywhere on the vote section opens the conversation for this comment.
				this.voteView.setOnClickListener(new ReplyMessageClickListener(this,item));

				// 投票小图标
				if (item.primary.vote > 0) {
					this.voteIcon.setImageResource(R.drawable.zanzan_icon_up);
				} else if (item.primary.vote < 0) {
					this.voteIcon.setImageResource(R.drawable.zanzan_icon_down);
				} else {
					this.voteIcon
							.setImageResource(R.drawable.zanzan_icon_neutral);
				}

				// 是否关注按钮
				if (item.primary.starred > 0) {
					this.likeIcon.setImageResource(R.drawable.zanzan_star);
					this.likeIcon.setOnClickListener(null);
				} else {
					this.likeIcon
							.setImageResource(R.drawable.zanzan_star_border);

					this.likeIcon.setOnClickListener(new LikeClickListener(this,item));
				}

				// 图像
				this.avatarView.setCornerRadius(3);
				this.avatarView.setDefaultImageResId(R.drawable.default_avatar);
				if (item.primary.avatarUrl != null
						&& item.primary.avatarUrl.length() > 0) {
					// Non-empty URLs are loaded with the fixed query suffix appended; reply
					// avatars use the same suffix.
					this.avatarView.setImageUrl(item.primary.avatarUrl
							+ "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader()
							);
				} else {
					// Null or empty URLs pass null instead of appending the suffix to nothing.
					this.avatarView.setImageUrl(null, null);
				}

				this.avatarView.setOnClickListener(new AvatarClickListener(this,item));

				// 投票主名字
				this.nameView.setTextContent(item.primary.userName);
				this.nameView.setOnClickListener(new NameClickListener(this,item));

				// 性别
				if (item.primary.gender == 2) {
					this.genderIcon.setImageResource(R.drawable.zanzan_girl);
				} else if(item.primary.gender == 1){
					this.genderIcon.setImageResource(R.drawable.zanzan_boy);
				} else {
					// A reused row shows no gender of an earlier one.
					this.genderIcon.setImageDrawable(null);
				}

				// 评论内容
				if (item.primary.comment != null
						&& !item.primary.comment.equals("null")) {
					this.contentView.setTextContent("\"" + item.primary.comment
							+ "\"");
				} else {
					this.contentView.setTextContent("\"" + item.primary.voteText
							+ "\"");
				}

			}
		}

		// 回复（子 view）view
		if (item.viewType == owner.typeVote) {
			this.headerView.setVisibility(View.GONE);
			this.subHeaderView.setVisibility(View.GONE);
			this.voteView.setVisibility(View.GONE);
			this.replyArea.setVisibility(View.VISIBLE);
			
			if(item.secondary != null){
				// 投票icon
				if (item.secondary.vote > 0) {
					this.replyVoteIcon.setImageResource(R.drawable.zanzan_icon_up);
				} else if (item.secondary.vote < 0) {
					this.replyVoteIcon.setImageResource(R.drawable.zanzan_icon_down);
				} else {
					this.replyVoteIcon
							.setImageResource(R.drawable.zanzan_icon_neutral);
				}
				
				// 图像
				this.replyAvatar.setCornerRadius(3);
				this.replyAvatar.setDefaultImageResId(R.drawable.default_avatar);
				if (item.secondary.avatarUrl != null
						&& item.secondary.avatarUrl.length() > 0) {
					this.replyAvatar.setImageUrl(item.secondary.avatarUrl
							+ "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader()
							);
				} else {
					this.replyAvatar.setImageUrl(null, null);
				}
				this.replyAvatar.setOnClickListener(new ReplyAvatarClickListener(this,item));
				

				// 子名字
				this.replyArea.setClickable(false);
				this.replyName.setTextContent(item.secondary.userName);
				this.replyName.setOnClickListener(new ReplyNameClickListener(this,item));
				
				// 性别
				if (item.secondary.gender == 2) {
					this.replyGenderIcon.setImageResource(R.drawable.zanzan_girl);
				} else {
					this.replyGenderIcon.setImageResource(R.drawable.zanzan_boy);
				}
			}
		}
	}
}
