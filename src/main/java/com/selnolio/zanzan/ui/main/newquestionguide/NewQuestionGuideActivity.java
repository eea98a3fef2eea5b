/*
 * Lists questions fetched from the server so the user can pick one; a pick opens
 * IntroductionQuestionActivity, and the text that screen returns is passed back to the fragment
 * that started this one. onCreate builds the list and its empty-state view, shows a waiting
 * dialog, hides the list and sends the request. QuestionListCallback or QuestionListErrorListener
 * then closes the dialog and shows the list again, reaching it through the adapter and listView
 * fields.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

public class NewQuestionGuideActivity extends NetworkStatusActivity {

    ListView listView;
    QuestionAdapter adapter;
    /**
     * One background drawable per row, chosen by QuestionItemView as the row position modulo 10,
     * so the ten images repeat every ten rows.
     */
    int[] icons = new int[]{R.drawable.ic_question_bg_p11p1, R.drawable.ic_question_bg_p12p1,
            R.drawable.ic_question_bg_p13p1, R.drawable.ic_question_bg_p14p1,
            R.drawable.ic_question_bg_p15p1, R.drawable.ic_question_bg_p16p1,
            R.drawable.ic_question_bg_p17p1, R.drawable.ic_question_bg_p18p1,
            R.drawable.ic_question_bg_p19p1, R.drawable.ic_question_bg_p1p1};
    private ImageView emptyIcon;
    private TextView emptyText;

    private void showEmptyState(int icRes, String text) {
    	emptyIcon.setImageResource(icRes);
    	emptyText.setText(text);
    }

    /**
     * Started from the fragment with request code 1012 so that the result returns to that
     * fragment; a null fragment is ignored.
     */
    public static void start(Fragment srcFragment) {
        if (srcFragment != null)
            srcFragment.startActivityForResult(new Intent(srcFragment.getActivity(), NewQuestionGuideActivity.class), 1012);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.listview);
        listView.setDividerHeight(0);
        
        initEmptyView();
        // Set up front; the list shows this view while the adapter has no rows.
        showEmptyState(R.drawable.ic_question_empty, "没有新的问题了！");
       
        adapter = new QuestionAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new QuestionItemClickListener(this));
    }

	private void initEmptyView() {
		// Inflated without a parent and then attached to the list's parent, so the list view must
		// already be found before this runs.
		View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_question, null);
		// Placed under the list in its layout, so it has room on screen when it shows.
		((ViewGroup) listView.getParent()).addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setEmptyView(emptyView);
        emptyIcon = (ImageView)emptyView.findViewById(R.id.icon);
        emptyText = (TextView)emptyView.findViewById(R.id.text);
	}

    private void loadQuestions() {
        // Both listeners receive this activity so they can reach its adapter and listView when the
        // response arrives.
        RequestApi.fetchRandomWarehouseItemsWithLogin(UserHelper.loadUserInfo().loginKey, 1, 100, new QuestionListCallback(this), new QuestionListErrorListener(this));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a RESULT_OK reply from the answer screen (request 1013) is relayed; any other
        // result, or a missing extra, leaves this screen open.
        if (requestCode == 1013 && resultCode == RESULT_OK) {
            String questionContent = intent.getStringExtra("NEW_QUESTION_RESULT");
            if (questionContent != null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("NEW_QUESTION", questionContent);
                // The answer screen's NEW_QUESTION_RESULT text is sent on under the key
                // NEW_QUESTION, and this screen closes.
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_question_guide);
        setLeftBackButton(true);
        setTitle("我最赞的");
        initListView();
        showWaitDialog(true);
        // Hidden while loading; both the success and error listeners make it visible again.
        listView.setVisibility(View.GONE);
        setLoadingView(R.drawable.loading_frames, R.string.question_loading_title, 0);
        loadQuestions();
    }

    protected void onResume() {
        super.onResume();
    }
}
