/*
 * Handles the server's reply to an upload. The body is parsed as JSON. Status 0 counts as
 * published: the form is cleared and the success view replaces it. Any other status shows the
 * server's msg as a toast and leaves the form as it is.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class QuestionSubmitSuccessListener implements com.android.volley.Response.Listener<String> {
    QuestionSubmitSuccessListener(PublishQuestionFragment fragment,LoadingDialog dialog) {
        this.fragment=fragment;
        this.dialog=dialog;
    }

    final  LoadingDialog dialog;
    final  PublishQuestionFragment fragment;
    @Override
    public void onResponse(String jsonString) {
        dialog.dismiss();
        try {
            JSONObject resp = new JSONObject(jsonString);
            int statusCode = resp.getInt("status");
            if (statusCode == 0) {
                // The value is not kept, but a missing pid throws here, which skips the reset and
                // leaves the form showing.
                resp.getLong("pid");
                fragment.resetForm();
                fragment.formView.setVisibility(View.GONE);
                fragment.successView.setVisibility(View.VISIBLE);
            } else {
                String msg = resp.getString("msg");
                CommonUtils.showToastText(fragment.activity, msg, Toast.LENGTH_SHORT);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON, or lacks status or msg, is only logged, with no
            // message to the user.
            e.printStackTrace();
        }
        // Runs after the try whatever the reply was, so submit is enabled again in every case.
        fragment.submitButton.setEnabled(true);
    }
}
