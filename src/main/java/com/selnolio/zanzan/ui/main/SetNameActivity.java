/*
 * startWithResIds packs the name and two string ids into the intent, and onCreate reads them back,
 * using a default title and hint id when either is absent. The editor is filled with the name. The
 * save action in the title bar hands the rest to SetNameConfirmClickListener, which compares the
 * input with nickname.
 */
package com.selnolio.zanzan.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

/**
 * Name editor (a nickname or a friend's remark) started for request 1004. The title and the hint
 * come from the caller's string ids; SetNameConfirmClickListener returns the text in
 * CHANGE_NAME_REQUEST_RESULT, or RESULT_CANCELED when it is unchanged.
 */
public class SetNameActivity extends NetworkStatusActivity {
    EditText nameInput;
    /**
     * The text the editor opened with; never null, so the confirm listener can compare with it.
     */
    String nickname;

    public static void startWithResIds(Activity activity, String name, int titleResId, int hintResId) {
        // A null activity starts nothing, so the caller never gets a result for request 1004.
        if (activity != null) {
            Intent intent = new Intent(activity, SetNameActivity.class);
            intent.putExtra("PARAM_NAME", name);
            intent.putExtra("PARAM_TITLE_RES", titleResId);
            intent.putExtra("PARAM_HINT_RES", hintResId);
            activity.startActivityForResult(intent, 1004);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);
        nickname = getIntent().getStringExtra("PARAM_NAME");
        if (nickname == null) {
            nickname = "";
        }
        setLeftBackButton(true);
        // The default id applies only when the extra is missing, as in an intent not built by
        // startWithResIds.
        setTitleRes(getIntent().getIntExtra("PARAM_TITLE_RES", R.string.activity_set_name_topbar_title_name));
        setRightActions(0, "保存", new SetNameConfirmClickListener(this));

        nameInput = (EditText) findViewById(R.id.edittext_nickname);
        nameInput.setHint(getIntent().getIntExtra("PARAM_HINT_RES",
                R.string.activity_change_nickname_edittext_nickname_hint));
        nameInput.setText(nickname);
        // Puts the cursor after the last character, at 3 for a three-letter name, so typing adds
        // to the end.
        nameInput.setSelection(nickname.length());
    }
}
