/*
 * Shows one picked question with an answer box and returns the filled-in text as the result.
 * start() stores the question in a static field and launches with request code 1013. onCreate
 * restores the question from saved state if present, binds the views, and then showQuestion wires
 * the submit listener and a text watcher. When the user submits, the listener builds the text and
 * finishes the screen.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.Question;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

public class IntroductionQuestionActivity extends NetworkStatusActivity {

    /**
     * Holds the question between start() and onCreate(), because the Intent carries no extras.
     * The saved state keeps it too, for a process that was killed in between.
     */
    private static Question pendingQuestion = null;
    EditText answerInput;
    Button submitButton;
    private TextView questionView;

    /**
     * A null srcActivity is ignored; the question is stored before launching so that onCreate can
     * read it.
     */
    public static void start(Activity srcActivity, Question question) {
        if (srcActivity != null) {
            Intent intent = new Intent(srcActivity, IntroductionQuestionActivity.class);
            IntroductionQuestionActivity.pendingQuestion = question;
            srcActivity.startActivityForResult(intent, 1013);
        }
    }

    private void showQuestion(Question question) {
        questionView.setText(question.content);
        // Cleared before the watcher is added, so the watcher does not see this reset.
        answerInput.setText("");
        // The listener keeps this question, and submission uses its answerTemplate.
        submitButton.setOnClickListener(new AnswerSubmitClickListener(this, question));
        answerInput.addTextChangedListener(new AnswerTextWatcher(this));
    }

    private void bindViews() {
        questionView = (TextView) findViewById(R.id.txt_question);
        answerInput = (EditText) findViewById(R.id.edit_answer);
        submitButton = (Button) findViewById(R.id.btn_submit);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        super.onBackPressed();
        // The caller does not act on RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction_question);
        setLeftBackButton(true);
        setTitle("我最赞的");
        // On recreation the saved copy replaces the static field, which starts as null again in a
        // new process.
        if (savedInstanceState != null) {
            pendingQuestion = (Question) savedInstanceState.getSerializable("QUESTION");
        }
        bindViews();
        // Requires pendingQuestion to have been set by start() or by saved state, because
        // showQuestion reads its content.
        showQuestion(pendingQuestion);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("QUESTION", pendingQuestion);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }
}
