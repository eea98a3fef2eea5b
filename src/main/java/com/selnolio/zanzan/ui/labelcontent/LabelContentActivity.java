/*
 * Pages through the questions of one label as three cards: the current one, with the next one a
 * width to the right and the previous one a width to the left. The user votes with buttons, adds a
 * comment or swipes past. onResume loads a batch of 30 while the list is empty. showNextQuestion
 * drops the question just handled, binds the new head through bindCards, and asks for more with
 * the old question's id once the list runs out. A vote goes from submitVote to applyVote, then to
 * a spring on the result icon, and then to updateVoteBars. The request callbacks and listeners are
 * separate classes in this package that are given this activity. Package-private fields and static
 * forwarders let them reach the views and the private steps.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.EmojiData;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.EmojiPagerAdapter;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.TwoButtonDialog;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.questiondetail.ExploreQuestionDetailActivity;
import com.selnolio.zanzan.ui.view.QuestionContentView;
import com.selnolio.zanzan.ui.view.ZZEditText;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to show all questions of a single label.
 * 
 */
public class LabelContentActivity extends NetworkStatusActivity {

	// Screen width
	private int screenWidth;

	// Question card views
	View contentContainer;
	/**
	 * The current card rests at translation 0. nextCard and previousCard rest one card width to
	 * its right and left, and AnimationState and the slide methods move all three together.
	 */
	QuestionContentView currentCard;
	QuestionContentView nextCard;
	QuestionContentView previousCard;
	/**
	 * Fades in while a swipe is under way, moves with the current card, and is set back to alpha 0
	 * by every reset and slide.
	 */
	ImageView overlayImage;
	private View cardArea;
	private View commentButton;
	ZZEditText commentInput;
	TextView commentPreview;
	TextView commentEntry;
	View commentBar;
	private ImageView upVoteButton;
	private ImageView downVoteButton;

	private View voteResultBar;
	ImageView voteResultIcon;
	View leftVoteBar;
	View rightVoteBar;

	private View leftVoteFill;
	private View rightVoteFill;
	private TextView upPercentText;
	private TextView downPercentText;

	// Empty overlay views
	View emptyView;
	private Button closeButton;
	
	// Emoji panel
	View inputPanel;
	private ImageView emojiToggleButton;
	private View emojiPanel;
	LinearLayout pageIndicator;
	private ViewPager emojiPager;

	// Emoji panel open flag
	boolean emojiPanelOpen = false;
	// Views idle flag
	boolean isCardIdle = true;

	private long labelId;
	private String labelName;

	// Loaded question data
	List<FeedItem> questionList = new ArrayList<FeedItem>();
	// The same list under the name the load callbacks use
	List<FeedItem> questions = questionList;
	/**
	 * The list item bound to the current card. showNextQuestion removes it from the list, but
	 * still uses its id to ask for the next batch.
	 */
	FeedItem currentQuestion;

	// Options menu
	PopupWindow optionsPopup;
	// The popup while it is shown; the menu listeners dismiss it and clear this field
	PopupWindow popupWindow;

	// Names the listeners use for views found in initViews
	View bottomBar;
	TextView commentCounter;
	View openEditorView;
	ImageView voteBadge;
	View upIndicator;
	View downIndicator;
	// Set false when the comment input loses focus
	boolean inputFocused = false;

	private void confirmRemoveItem(final long qid) {
		TwoButtonDialog dialog = new TwoButtonDialog(context, "确定不是手滑到的", R.string.ok_button, R.string.cancel_button, new RemoveItemClickListener(this, qid), null);
		dialog.show();
	}

	/**
	 * Hides both the cards and the empty view while the request runs. The question id is 0 on the
	 * first load and the last question's id afterwards, and each call asks for 30 items.
	 */
	private void loadQuestions(long lid, long qid, int count) {
		contentContainer.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		showWaitDialog(true);
		setLoadingView(R.drawable.vote_icon, R.string.loading_question, 0);
		RequestApi
				.fetchProductsByLabel(lid, qid, count, new QuestionsLoadCallback(this), new QuestionsLoadErrorCallback(this));
	}

	private void submitInterpose(long qid, String comment) {
		RequestApi
				.createInterpose(qid, -2, comment, new ReportSuccessCallback(this), new NoOpErrorCallback(this));
	}

	/**
	 * One gesture tracker for the whole activity. bindCards attaches this same instance to the
	 * card area again on every bind.
	 */
	private View.OnTouchListener swipeTouchListener = new AnimationState(this);

	// The comment length watcher bindCards added last
	private CommentLengthWatcher commentWatcher;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.setResult(RESULT_CANCELED);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_label_content);
		// -1 when the intent has no label id.
		labelId = getIntent().getLongExtra("PARAM_LABEL_ID", -1);
		labelName = getIntent().getStringExtra("PARAM_LABEL_NAME");
		
		// Setup title bar
		setLeftBackButton(true);
		setLeftAction(R.drawable.back_enter, "返回", new CancelClickListener(this));
		setTitle(labelName);
		setRightIconAction(R.drawable.search_option, new OptionsClickListener(this));
		
		initViews();
		// resetQuestionState uses the views, so it has to run after initViews.
		resetQuestionState();
	}

	private void showOptionsPopup(View anchorView) {

		ensureOptionsPopup();
		// ensureOptionsPopup dismisses a popup that is already built, or builds one on first use.
		// popupWindow tells the menu listeners which popup to close.
		popupWindow = optionsPopup;

		int[] boundary = new int[2];
		anchorView.getLocationOnScreen(boundary);
		// The popup opens 50 dp below the anchor's top edge. With RIGHT gravity, the x offset is
		// counted from the right edge of the window.
		// So it is the anchor's distance from that edge, plus 10 dp.
		int top = boundary[1] + CommonUtils.dpToPx(context, 50);
		// Example: screen 1080 px, anchor at x 960 and 100 px wide, and 10 dp = 30 px give 1080 -
		// 960 - 100 + 30 = 50 px in from the right edge.
		int right = screenWidth - boundary[0] - anchorView.getWidth() + CommonUtils.dpToPx(context, 10);

		optionsPopup.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, right, top);
	}

	protected void createOptionsPopup() {

		View popupLayout = getLayoutInflater().inflate(R.layout.view_options_popup_layout, null, false);
		// 140 dp wide, content height, and focusable, so the popup takes key input while it is
		// shown.
		optionsPopup = new PopupWindow(popupLayout, CommonUtils.dpToPx(context, 140), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
		optionsPopup.setAnimationStyle(android.R.style.Animation_Dialog);

		popupLayout.setOnTouchListener(new PopupDismissTouchListener(this));

		View questionItem = popupLayout.findViewById(R.id.menu_item_question);
		View reportItem = popupLayout.findViewById(R.id.menu_item_report);

		questionItem.setOnClickListener(new QuestionClickListener(this));
		reportItem.setOnClickListener(new ReportClickListener(this));

	}

	private void ensureOptionsPopup() {
		if (optionsPopup != null) {
			optionsPopup.dismiss();
		} else {
			createOptionsPopup();
		}
	}

	private void animateVoteIconIn(final FeedItem question) {
		voteResultIcon.setVisibility(View.VISIBLE);
		// A new spring is made for each vote and driven from 0 to 1. With tension 100 and friction
		// as low as 5, it overshoots before it settles, and ScaleTweenListener gets every update
		// along with the question.
		com.facebook.rebound.Spring tween = com.facebook.rebound.SpringSystem.create().createSpring();
		tween.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(100.0, 5.0));
		tween.setCurrentValue(0.0);
		tween.addListener(new ScaleTweenListener(this, question));
		tween.setEndValue(1.0);
	}

	/**
	 * Closes the comment editor, hides the comment bar and shows the result bar. For 1 or -1 it
	 * sets the icon; 0 keeps the icon of the last vote. It adds the vote to the local counts and
	 * shows the up and down percentages.
	 */
	private void applyVote(FeedItem question, int value) {

		commentInput.clearFocus();
		commentEntry.setVisibility(View.VISIBLE);
		commentPreview.setVisibility(View.GONE);
		commentInput.setVisibility(View.GONE);
		CommonUtils.hideKeyboard(context, commentInput);
		RelativeLayout.LayoutParams commentLayoutParams = (RelativeLayout.LayoutParams) commentBar.getLayoutParams();
		commentLayoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(context, 50));
		commentBar.setLayoutParams(commentLayoutParams);
		setCommentBarVisible(false);

		if (value == 1) {
			voteResultIcon.setImageResource(R.drawable.smile_after);
		}

		if (value == -1) {
			voteResultIcon.setImageResource(R.drawable.resent_after);
		}

		voteResultBar.setVisibility(View.VISIBLE);
		// Both vote bars stay hidden until the spring and the bar animation that follows it have
		// run.
		leftVoteBar.setVisibility(View.INVISIBLE);
		rightVoteBar.setVisibility(View.INVISIBLE);

		if (value == 1) {
			question.upCount++;
		}
		if (value == -1) {
			question.downCount++;
		}
		if (value == 0) {
			question.neutralCount++;
		}

		int upPercent = 0;
		int downPercent = 0;

		if (question.upCount + question.downCount > 0) {
			// Neutral votes do not count, and integer division truncates: 3 up and 1 down give 75
			// and 25, 1 up and 2 down give 33 and 67. With no up or down votes both show 0.
			upPercent = question.upCount * 100 / (question.upCount + question.downCount);
			downPercent = 100 - upPercent;
		}

		upPercentText.setText(String.valueOf(upPercent));
		downPercentText.setText(String.valueOf(downPercent));
		animateVoteIconIn(question);
	}

	/**
	 * The request is always sent, but the screen reacts in one of three ways. With a comment, a
	 * loading dialog waits for the callback. Without a comment, an up or down vote shows its
	 * result at once. A 0 vote without a comment moves straight on to the next question.
	 */
	private void submitVote(final FeedItem question, final int value, final String comment, final boolean isSwipe) {

		final LoadingDialog submitDialog = new LoadingDialog(context, "提交投票中...");

		if (comment != null && comment.length() > 0) {
			submitDialog.show();
		} else if (value != 0) {
			applyVote(question, value);
		} else {
			showNextQuestion(isSwipe);
		}

		RequestApi.addPraise(question.id, value, comment, new VoteSuccessCallback(this, comment, submitDialog, question, value), new VoteErrorCallback(this, comment, submitDialog, question, value));
	}

	/**
	 * Resets the question UI, then wires every control to current. On the first load the current
	 * card is bound directly and its neighbours are parked a screen width away. Otherwise, a 300
	 * ms animator from 1 to 0 drives the slide for button votes, while after a swipe the cards
	 * have already moved, so only the following question's detail is fetched.
	 */
	private void bindCards(FeedItem current, FeedItem next, boolean firstLoad, boolean isSwipe) {

		resetQuestionState();
		// With a null question the vote buttons stay without listeners, because resetQuestionState
		// cleared them.
		if (current != null) {

			// Rebind listeners
			cardArea.setOnClickListener(new InputToggleClickListener(this));

			voteResultBar.setOnClickListener(new NoOpClickListener(this));
			cardArea.setOnTouchListener(swipeTouchListener);

			if (firstLoad) {
				currentCard.bindQuestion(context, current);
				currentCard.setTranslationX(0);
				nextCard.setTranslationX(1 * screenWidth);
				previousCard.setTranslationX(-1 * screenWidth);
				loadNextQuestionDetail();
			} else {

				// Initialize translationX of current card
				currentCard.setTranslationX(0);
				if (!isSwipe) {
					ValueAnimator translateAnimator = ValueAnimator.ofFloat(1f, 0f);
					translateAnimator.addUpdateListener(new SlideUpdateListener(this));
					translateAnimator.setDuration(300);
					translateAnimator.addListener(new SwapViewsAnimatorListener(this));
					translateAnimator.start();
				} else {
					loadNextQuestionDetail();
				}

			}
			// Bind button click with listener
			commentButton.setOnClickListener(new ShowCommentInputClickListener(this));
			commentEntry.setOnClickListener(new OpenCommentEditorClickListener(this));
			commentInput.setOnTouchListener(new OpenCommentEditorTouchListener(this));
			// The vote listeners hold this question, and each bind replaces them, so only the
			// question bound last can get a vote.
			upVoteButton.setOnClickListener(new UpVoteClickListener(this, current));
			downVoteButton.setOnClickListener(new DownVoteClickListener(this, current));
			// The watcher of the previous bind is taken off, so only one counts the text.
			commentInput.removeTextChangedListener(commentWatcher);
			commentInput.addTextChangedListener(commentWatcher = new CommentLengthWatcher(this));
			commentInput.setOnKeyListener(new CommentBackKeyListener(this));
			commentInput.setOnFocusChangeListener(new CommentFocusChangeListener(this));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only an empty list starts a load, so coming back to a screen with questions left keeps
		// the current card.
		if (questionList != null && questionList.size() == 0) {
			loadQuestions(labelId, 0, 30);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Works out where the two fill views end up so that they meet at the up-vote share. Example:
	 * result bar 1000 px and side bars 100 px each leave 800 px; at 25% up, leftFillX = 200 + 100
	 * - 1000 = -700 and rightFillX = 300. The listeners are given the rates.
	 */
	private void updateVoteBars(FeedItem feed) {

		int leftFillX = 0;
		int rightFillX = 0;

		int upRate = 0;
		int downRate = 0;
		if (feed.upCount + feed.downCount > 0) {
			upRate = feed.upCount * 100 / (feed.upCount + feed.downCount);
			// The 0% and 100% cases are set again just below, with the left fill fully hidden or
			// the right fill pushed a full bar width.
			if (!(upRate > 0 && upRate < 100)) {
				leftFillX = 0;
				rightFillX = 0;
			} else {
				int barMarginWidth = voteResultBar.getMeasuredWidth() - leftVoteBar.getMeasuredWidth() - rightVoteBar.getMeasuredWidth();
				leftFillX = barMarginWidth * upRate / 100 + leftVoteBar.getMeasuredWidth() - voteResultBar.getMeasuredWidth();
				rightFillX = leftFillX + voteResultBar.getMeasuredWidth();
			}

			if (upRate == 0) {
				leftFillX = -voteResultBar.getMeasuredWidth();
				rightFillX = 0;
			}
			if (upRate == 100) {
				leftFillX = 0;
				rightFillX = 0 + voteResultBar.getMeasuredWidth();
			}
		}
		// With no up or down votes, upRate stays 0, so downRate is 100 and both fills go to 0.
		downRate = 100 - upRate;

		leftVoteFill.animate().translationX(leftFillX).setDuration(300)
				.setListener(new ShowOnPositiveEndListener(this, upRate)).start();
		rightVoteFill.animate().translationX(rightFillX).setDuration(300)
				.setListener(new ShowThenRefreshListener(this, downRate)).start();
	}

	final void setCommentBarVisible(boolean show) {
		if (show) {
			commentBar.setVisibility(View.VISIBLE);
		} else {
			commentBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Bind question to polling card view
	 * 
	 * @param isSwipe
	 *            whether the previous card was swiped away
	 */
	final void showNextQuestion(boolean isSwipe) {
		resetQuestionState();

		if (questionList != null && questionList.size() > 0) {
			// remove works by equality and takes out the first match only.
			questionList.remove(currentQuestion);
		}

		if (questionList != null && questionList.size() > 0) {
			currentQuestion = questionList.get(0);

			// Pass along the following question when there is one
			if (questionList.size() > 1) {
				FeedItem nextQuestion = questionList.get(1);
				bindCards(currentQuestion, nextQuestion, false, isSwipe);
			} else {
				bindCards(currentQuestion, null, false, isSwipe);
			}
		}

		// Show the content, or load more questions when none is left
		if (questionList != null) {
			if (questionList.size() > 0) {
				contentContainer.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			} else {
				// Runs only when the list is empty; it passes the id of the question just removed.
				loadQuestions(labelId, currentQuestion.id, 30);
			}
		}
	}

	final void setEmojiPanelVisible(boolean show) {
		if (show) {
			emojiToggleButton.setImageResource(R.drawable.keyboard_icon); // Switch to keyboard
			emojiPanel.setVisibility(View.VISIBLE);
		} else {
			emojiToggleButton.setImageResource(R.drawable.smile_icon); // Switch to emoji button
			emojiPanel.setVisibility(View.GONE);
		}
	}

	/**
	 * Initialize all views
	 */
	private void initViews() {

		// Width in pixels, used to park the neighbour cards and the vote fills off screen.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		// Initialize polling card views
		contentContainer = findViewById(R.id.label_content_container);
		currentCard = (QuestionContentView) findViewById(R.id.label_content_current);
		nextCard = (QuestionContentView) findViewById(R.id.label_content_next);
		previousCard = (QuestionContentView) findViewById(R.id.label_content_previous);
		overlayImage = (ImageView) findViewById(R.id.label_content_overlay);
		cardArea = findViewById(R.id.label_content_card_panel);
		commentButton = findViewById(R.id.label_content_comment_button);
		commentInput = (ZZEditText) findViewById(R.id.label_content_comment_input);
		commentPreview = (TextView) findViewById(R.id.label_content_comment_preview);
		commentEntry = (TextView) findViewById(R.id.label_content_comment_entry);
		commentBar = findViewById(R.id.label_content_interact_bar);
		upVoteButton = (ImageView) findViewById(R.id.label_content_up);
		downVoteButton = (ImageView) findViewById(R.id.label_content_down);
		voteResultBar = findViewById(R.id.label_content_vote_result_bar);
		voteResultIcon = (ImageView) findViewById(R.id.label_content_vote_result_icon);
		leftVoteBar = findViewById(R.id.label_content_vote_left_bar);
		rightVoteBar = findViewById(R.id.label_content_vote_right_bar);
		leftVoteFill = findViewById(R.id.label_content_vote_left_fill);
		rightVoteFill = findViewById(R.id.label_content_vote_right_fill);
		upPercentText = (TextView) findViewById(R.id.label_content_up_percent);
		downPercentText = (TextView) findViewById(R.id.label_content_down_percent);

		// Initialize empty overlay view
		emptyView = findViewById(R.id.label_content_empty_placeholder);

		// Initialize close button
		closeButton = (Button) findViewById(R.id.label_content_close);
		closeButton.setOnClickListener(new ConfirmCloseClickListener(this));

		// Initialize emoji views
		inputPanel = findViewById(R.id.label_content_footer);
		emojiToggleButton = (ImageView) findViewById(R.id.label_content_interact_emoji);
		emojiPanel = findViewById(R.id.label_content_emoji_panel);
		pageIndicator = (LinearLayout) findViewById(R.id.dot_container);
		emojiPager = (ViewPager) findViewById(R.id.emojiPager);

		setupEmojiPanel();

		// These aliases point at the same view objects, so the listener classes can use either
		// name.
		bottomBar = commentBar;
		commentCounter = commentPreview;
		openEditorView = commentEntry;
		voteBadge = voteResultIcon;
		upIndicator = leftVoteBar;
		downIndicator = rightVoteBar;
	}

	/**
	 * Animate to reset all card positions
	 */
	final void resetCardPositions() {
		// 200 ms, shorter than the 300 ms slides. All three cards lose the swipe zoom and return
		// to their rest positions.
		currentCard.animate().scaleX(1f).scaleY(1f).translationX(0).setDuration(200).start();
		nextCard.animate().scaleX(1f).scaleY(1f).translationX(nextCard.getWidth()).setDuration(200).start();
		previousCard.animate().scaleX(1f).scaleY(1f).translationX(-previousCard.getWidth()).setDuration(200).start();
		overlayImage.animate().alpha(0).translationX(0).setDuration(200).start();
		setCommentBarVisible(true);
	}

	/**
	 * Animate to bring next card to current card position
	 */
	final void slideToNextCard() {
		// Only the incoming card's animation carries the listener, so the follow-up runs once per
		// slide.
		nextCard.animate().scaleX(1f).scaleY(1f).translationX(0).setDuration(300).setListener(new SlideForwardAnimatorListener(this)).start();
		currentCard.animate().scaleX(1f).scaleY(1f).translationX(-currentCard.getWidth()).setDuration(300).start();
		previousCard.animate().scaleX(1f).scaleY(1f).translationX(-previousCard.getWidth()).setDuration(300).start();
		// The overlay is hidden at once rather than animated, so it doesn't trail the sliding
		// cards.
		overlayImage.setAlpha(0f);
		overlayImage.setTranslationX(0f);
	}

	/**
	 * Animate to swap previous card to current card position
	 */
	final void slideToPreviousCard() {
		previousCard.animate().scaleX(1f).scaleY(1f).translationX(0).setDuration(300).setListener(new SlideBackwardAnimatorListener(this)).start();
		nextCard.animate().scaleX(1f).scaleY(1f).translationX(nextCard.getWidth()).setDuration(300).start();
		currentCard.animate().scaleX(1f).scaleY(1f).translationX(currentCard.getWidth()).setDuration(300).start();
		overlayImage.setAlpha(0f);
		overlayImage.setTranslationX(0f);
	}

	final void onVoteAnimationEnd() {
		// Changes no property; it only times its listener, which runs 700 ms later.
		leftVoteBar.animate().setDuration(700).setListener(new LoadNextAnimatorListener(this)).start();
	}

	final void resetAfterNext() {
		// The fills go a full screen width out, where resetQuestionState also parks them.
		leftVoteFill.animate().translationX(-screenWidth).setDuration(200).setListener(new LeftBarAnimatorListener(this)).start();
		rightVoteFill.animate().translationX(screenWidth).setDuration(200).setListener(new HideAfterAnimatorListener(this)).start();
	}

	/**
	 * Resets current question view states
	 */
	private void resetQuestionState() {
		// isCardIdle is always true here, so the comment bar and the divider are always shown
		// after a reset.
		isCardIdle = true;
		setCommentBarVisible(isCardIdle);
		currentCard.setDividerVisible(isCardIdle);
		voteResultBar.setVisibility(View.GONE);
		// The typed comment is cleared for each question, and the vote listeners are removed until
		// bindCards sets new ones.
		commentInput.setText("");

		// Reset bind states
		upVoteButton.setOnClickListener(null);
		downVoteButton.setOnClickListener(null);

		commentEntry.setVisibility(View.VISIBLE);
		commentPreview.setVisibility(View.GONE);
		commentInput.setVisibility(View.GONE);

		setEmojiPanelVisible(false);
		CommonUtils.hideKeyboard(context, commentInput);
		RelativeLayout.LayoutParams commentLayoutParams = (RelativeLayout.LayoutParams) commentBar.getLayoutParams();
		commentLayoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(context, 50));
		commentBar.setLayoutParams(commentLayoutParams);
		commentInput.clearFocus();
		// Moving focus to the comment button makes sure the hidden input does not keep focus.
		commentButton.requestFocus();

		currentCard.invalidate();
		nextCard.invalidate();

		overlayImage.setAlpha(0);
		leftVoteFill.setTranslationX(-screenWidth);
		rightVoteFill.setTranslationX(screenWidth);
	}

	/**
	 * Initialize emoji panel views
	 */
	private void setupEmojiPanel() {

		emojiToggleButton.setOnClickListener(new EmojiToggleClickListener(this));

		// Initialize the panel
		setEmojiPanelVisible(emojiPanelOpen);
		EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter(context, commentInput, EmojiData.getInstance().getTags(), EmojiData.getInstance().getResIds());

		emojiPager.setAdapter(pagerAdapter);
		emojiPager.setCurrentItem(0);

		// 21 emojis per page
		int mod = EmojiData.getInstance().getResIds().size() % 21;
		int counter = EmojiData.getInstance().getResIds().size() / 21;
		if (mod != 0) {
			counter++;
		}
		if (counter > 0) {
			// Old dots are removed first, so a second call doesn't double them.
			pageIndicator.removeAllViews();
			pageIndicator.setVisibility(View.VISIBLE);
			for (int i = 0; i < counter; i++) {
				ImageView dot = new ImageView(context);
				dot.setBackgroundResource(R.drawable.indicator);
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				param.setMargins(CommonUtils.dpToPx(context, 8), 0, 0, 0);
				dot.setLayoutParams(param);
				pageIndicator.addView(dot);
			}
			ImageView indicatorDot = (ImageView) pageIndicator.getChildAt(0);
			// The first dot starts highlighted, to match setCurrentItem(0).
			indicatorDot.setBackgroundResource(R.drawable.indicator_focue);
		} else {
			pageIndicator.setVisibility(View.GONE);
		}

		final int pageCount = counter;

		emojiPager.setOnPageChangeListener(new EmojiPageChangeListener(this, pageCount));
	}

	final void refreshQuestion() {
		if (questionList.size() > 1) {
			FeedItem nextQuestion = questionList.get(1);

			// Both neighbour cards get the list's second question, so a swipe either way shows
			// what comes next.
			nextCard.setTranslationX(1 * currentCard.getWidth());
			nextCard.bindQuestion(context, nextQuestion);

			previousCard.setTranslationX(-1 * currentCard.getWidth());
			previousCard.bindQuestion(context, nextQuestion);
		}
	}

	final void loadNextQuestionDetail() {
		// Needs at least two items; the detail of the second one goes to QuestionRefreshCallback
		// along with that item.
		if (questionList.size() > 1) {
			FeedItem nextQuestion = questionList.get(1);
			RequestApi.fetchProductDetail(nextQuestion.id, 1, new QuestionRefreshCallback(this, nextQuestion), new RefreshErrorCallback(this));
		}
	}

	/**
	 * Opens the cards of a label for request 1011, whose RESULT_OK NearbyFragment.onActivityResult
	 * handles.
	 */
	public static void start(Fragment fragment, long labelId, String labelName) {
		Intent intent = new Intent(fragment.getActivity(), LabelContentActivity.class);
		intent.putExtra("PARAM_LABEL_ID", labelId);
		intent.putExtra("PARAM_LABEL_NAME", labelName);
		fragment.startActivityForResult(intent, 1011);
	}

	/**
	 * These static forwarders let the listener and callback classes in this package call private
	 * steps of a given activity.
	 */
	static void submitVote(LabelContentActivity activity, FeedItem question, int value, String comment, boolean isSwipe) {
		activity.submitVote(question, value, comment, isSwipe);
	}

	static void applyVote(LabelContentActivity activity, FeedItem question, int value) {
		activity.applyVote(question, value);
	}

	static void bindQuestions(LabelContentActivity activity, FeedItem current, FeedItem next, boolean firstLoad, boolean isSwipe) {
		activity.bindCards(current, next, firstLoad, isSwipe);
	}

	/**
	 * Reports the question (createInterpose with power -2).
	 */
	static void removeItem(LabelContentActivity activity, long qid, String comment) {
		activity.submitInterpose(qid, comment);
	}

	/**
	 * Opens the detail screen of the current question, where it can be voted on with a comment.
	 */
	static void openQuestion(LabelContentActivity activity, long qid) {
		ExploreQuestionDetailActivity.start(activity.context, qid, activity.currentQuestion);
	}

	static void handleToolbarClick(LabelContentActivity activity, View anchorView) {
		activity.showOptionsPopup(anchorView);
	}

	/**
	 * The vote icon has settled: the bars slide to the new split.
	 */
	static void onScaleFinished(LabelContentActivity activity, FeedItem question) {
		activity.updateVoteBars(question);
	}

	/**
	 * Fetches the counts of the question that now comes next.
	 */
	final void refreshQuestionList() {
		loadNextQuestionDetail();
	}

	/**
	 * Only shows or hides the panel and the toggle icon; emojiPanelOpen is left as it is.
	 */
	final void setInputMode(boolean show) {
		setEmojiPanelVisible(show);
	}
}
