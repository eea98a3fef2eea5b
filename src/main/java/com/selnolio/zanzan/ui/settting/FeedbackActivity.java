/*
 * A screen where the user types feedback and submits it. SubmitFeedbackListener rejects empty
 * text, and otherwise calls submitFeedback. On success, SubmitSuccessCallback shows a thank-you
 * toast and finishes, while SubmitErrorCallback does nothing on failure. The input and button are
 * looked up in onResume.
 */
package com.selnolio.zanzan.ui.settting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

public class FeedbackActivity extends NetworkStatusActivity {
    EditText feedbackInput;

    private Button submitButton;

    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Success goes to SubmitSuccessCallback and failure to SubmitErrorCallback.
     */
    void submitFeedback(String feedback) {
        RequestApi.submitFeedbackType0(feedback, new SubmitSuccessCallback(this),
                new SubmitErrorCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setLeftBackButton(true);
        setTitle("给赞赞提建议");
        setRightIconAction(0, null);

        // These are looked up again on every resume, and setOnClickListener replaces the listener
        // from the last resume instead of adding a second one.
        feedbackInput = (EditText) findViewById(R.id.edit_feedback);
        submitButton = (Button) findViewById(R.id.button_submit);
        submitButton.setOnClickListener(new SubmitFeedbackListener(this));
    }
}
