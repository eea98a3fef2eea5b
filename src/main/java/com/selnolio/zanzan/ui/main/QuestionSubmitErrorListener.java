/*
 * Handles a failed upload from submitQuestion. It closes the loading dialog, shows the network
 * error toast and enables submit again so the user can retry, and the form keeps its image and
 * text.
 */
package com.selnolio.zanzan.ui.main;

import android.widget.Toast;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class QuestionSubmitErrorListener implements com.android.volley.Response.ErrorListener {
    QuestionSubmitErrorListener(PublishQuestionFragment fragment,LoadingDialog dialog) {
        this.fragment=fragment;
        this.dialog=dialog;
    }

    final  LoadingDialog dialog;
    final   PublishQuestionFragment fragment;
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        dialog.dismiss();
        CommonUtils.showToastRes(fragment.activity, R.string.ZZ_network_error, Toast.LENGTH_SHORT);
        fragment.submitButton.setEnabled(true);
    }
}
