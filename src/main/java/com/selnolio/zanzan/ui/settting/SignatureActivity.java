/*
 * Edits the user's signature and returns it to EditProfileActivity, which starts this screen with
 * REQUEST_CODE_CHANGE_SIGNATURE. The input starts from the stored signature. SignatureTextWatcher
 * gets every change to it. SignatureSaveClickListener handles the save button and
 * SignatureCancelClickListener handles the toolbar back.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

public class SignatureActivity extends NetworkStatusActivity {
    private Button saveButton;

    EditText signatureInput;
    TextView countText;

    public static void start(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, SignatureActivity.class);
            activity.startActivityForResult(intent, EditProfileActivity.REQUEST_CODE_CHANGE_SIGNATURE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The toolbar is set on every resume, before the early return below, so it is restored
        // even when the views are already bound.
        setLeftAction(R.drawable.back_slice, "个人信息", new SignatureCancelClickListener(this));
        setTitle("个性签名");
        setRightIconAction(0, null);

        // Views are bound on the first onResume only, so text typed before a pause stays.
        if (signatureInput != null) {
            return;
        }
        signatureInput = (EditText) findViewById(R.id.edit_signature);
        countText = (TextView) findViewById(R.id.text_count);
        saveButton = (Button) findViewById(R.id.button_submit);

        saveButton.setOnClickListener(new SignatureSaveClickListener(this));
        signatureInput.addTextChangedListener(new SignatureTextWatcher(this));

        // The watcher is attached first, so it also gets the change from setting the stored
        // signature.
        signatureInput.setText(UserHelper.loadUserInfo().signature);
    }
}
