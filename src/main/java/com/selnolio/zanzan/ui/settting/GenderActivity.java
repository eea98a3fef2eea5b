/*
 * Lets the user choose male or female and returns the choice to EditProfileActivity, which starts
 * it with REQUEST_CODE_CHANGE_GENDER. Each row's listener marks its check, returns 1 or 2 with
 * RESULT_OK and finishes, and the toolbar back returns RESULT_CANCELED. The check starts from the
 * stored user gender.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

public class GenderActivity extends NetworkStatusActivity {
    private View maleRow;
    private View femaleRow;

    private View maleCheck;
    private View femaleCheck;

    public static void start(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, GenderActivity.class);
            activity.startActivityForResult(intent, EditProfileActivity.REQUEST_CODE_CHANGE_GENDER);
        }
    }

    /**
     * Both checks are hidden first, so at most one shows. Any value other than 1 or 2 leaves both
     * hidden.
     */
    void updateGenderCheck(int gender) {
        maleCheck.setVisibility(View.INVISIBLE);
        femaleCheck.setVisibility(View.INVISIBLE);
        if (gender == 1) {
            maleCheck.setVisibility(View.VISIBLE);
        }

        if (gender == 2) {
            femaleCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLeftAction(R.drawable.back_slice, "个人信息", new GenderBackListener(this));
        setTitle("性别");

        // The views are found and listeners set on every resume, and the check is reset to the
        // stored gender each time.
        maleRow = findViewById(R.id.row_male);
        femaleRow = findViewById(R.id.row_female);
        maleCheck = findViewById(R.id.image_male);
        femaleCheck = findViewById(R.id.image_female);

        maleRow.setOnClickListener(new MaleOptionListener(this));
        femaleRow.setOnClickListener(new FemaleOptionListener(this));

        updateGenderCheck(UserHelper.loadUserInfo().gender);
    }
}
