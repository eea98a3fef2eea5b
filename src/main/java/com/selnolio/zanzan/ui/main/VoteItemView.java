/*
 * Row view for a votable FeedItem. bindItem shows the cover thumbnail and title, derives up and
 * down percentages and bar weights from the counts, and sets up the vote buttons according to
 * whether the user has voted. The up and down click listeners call submitVote, which shows a
 * loading dialog and sends the vote through RequestApi.addPraise; the listeners then update the
 * item locally and rebind. VoteResponseListener and VoteErrorListener each dismiss the dialog.
 */
package com.selnolio.zanzan.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.view.NetworkImageView;

public class VoteItemView extends RelativeLayout {
	private NetworkImageView coverImage;
	private TextView titleView;

	private View dividerView;

	private ImageView upButton, downButton;

	private View voteResultPanel;

	private View upBar, downBar;
	private TextView upPercentText, downPercentText;

	/**
	 * Read by the listener classes to start activities, show toasts and log analytics events.
	 */
	Context context;

	/**
	 * The item from the last non-null bindItem call; the vote click listeners pass it to
	 * submitVote.
	 */
	FeedItem question;

	public VoteItemView(Context context) {
		super(context);

		this.context = context;

		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.layout_vote_item, this, true);

		initViews();
	}

	private void initViews() {
		coverImage = (NetworkImageView) findViewById(R.id.coverImage);
		titleView = (TextView) findViewById(R.id.titleView);

		upPercentText = (TextView)findViewById(R.id.upPercentText);
		downPercentText = (TextView)findViewById(R.id.downPercentText);


		voteResultPanel = findViewById(R.id.vpanel);

		downBar = findViewById(R.id.downBar);
		upBar = findViewById(R.id.upBar);

		dividerView = findViewById(R.id.dividerView);

		upButton = (ImageView) findViewById(R.id.voteUpButton);
		downButton = (ImageView) findViewById(R.id.voteDownButton);
	}

	/**
	 * The dialog is created before the request, so both response listeners can dismiss the same
	 * instance when the request finishes or fails.
	 */
	final void submitVote(FeedItem question, int score, String comment, boolean isAnonymous) {

		// show dialog
		final LoadingDialog dialog = new LoadingDialog(context, "提交投票中...");
		dialog.show();

		// submit vote
		RequestApi.addPraise(question.id, score, comment,
				new VoteResponseListener(this, dialog, comment, score), new VoteErrorListener(this, dialog));
	}

	public void bindItem(FeedItem question) {
		if (question != null) {
			this.question = question;

			coverImage.setDefaultImageResId(R.drawable.image_cover_default);
			// could be null in the case
			if (question.imageUrl != null && question.imageUrl.length() > 0) {
				coverImage.setImageUrl(question.imageUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
			} else {
				// do this to reset the view
				coverImage.setImageUrl(null, null);
			}

			titleView.setText(question.title);

			// calculate votes
			int upPercent = 0, downPercent = 0;
			// Percentages use integer division: 3 up and 1 down give 300/4 = 75 and 25, and 1 up
			// and 2 down give 33 and 67, so the two add up to 100. With no votes both stay 0.
			if (question.upCount + question.downCount > 0) {
				upPercent = question.upCount * 100 / (question.upCount + question.downCount);
				downPercent = 100 - upPercent;
			}
		
			upPercentText.setText(String.valueOf(upPercent));
			downPercentText.setText(String.valueOf(downPercent));
			

			float downWeight = 1.0f; // make 50% by default
			float upWeight = 1.0f;
			// The weights use float division, so 1 up and 2 down give about 0.33 and 0.67; when
			// every vote is up, the down bar gets weight 0.
			if (question.upCount + question.downCount > 0) {
				upWeight = (question.upCount * 1.0f / (question.upCount + question.downCount));
				downWeight = 1 - upWeight;
			}
			LinearLayout.LayoutParams downBarParams = (android.widget.LinearLayout.LayoutParams) downBar.getLayoutParams();
			downBarParams.weight = downWeight;
			downBar.setLayoutParams(downBarParams);

			LinearLayout.LayoutParams upBarParams = (android.widget.LinearLayout.LayoutParams) upBar.getLayoutParams();
			upBarParams.weight = upWeight;
			upBar.setLayoutParams(upBarParams);

			// The icons are reset first because recycled rows keep the previous item's state; only
			// after that is the voted icon highlighted.
			upButton.setImageResource(R.drawable.ic_up_0);
			downButton.setImageResource(R.drawable.ic_down_0);

			if (question.voted) {
				voteResultPanel.setVisibility(View.VISIBLE);

				// change icon color accordingly
				if (question.myVote == 1) {
					upButton.setImageResource(R.drawable.ic_up_1);
				}
				if (question.myVote == -1) {
					downButton.setImageResource(R.drawable.ic_down_1);
				}

				// disable buttons if already voted
				upButton.setOnClickListener(null);
				downButton.setOnClickListener(null);
				upButton.setEnabled(false);
				downButton.setEnabled(false);

			} else {
				voteResultPanel.setVisibility(View.GONE);

				// enable buttons to submit answer
				upButton.setEnabled(true);
				downButton.setEnabled(true);

				// setup button listeners
				upButton.setOnClickListener(new UpVoteClickListener(this, question));
				downButton.setOnClickListener(new DownVoteClickListener(this, question));
			}

			// clone this event click to go to detail, not using the click
			// action from voteButtons
			setOnClickListener(new VoteItemClickListener(this, question));

		}
	}
}
