/*
 * Error callback for a vote request: it dismisses the loading dialog and shows a network toast
 * unless the failure was a timeout.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.widget.Toast;

import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class VoteErrorListener implements com.android.volley.Response.ErrorListener{
	final ZanzanQuestionDetailActivity activity;
	final LoadingDialog dialog;
	
	VoteErrorListener(ZanzanQuestionDetailActivity activity, LoadingDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// A timeout only closes the dialog with no message; every other error, including null,
		// also shows the toast.
		if(error != null && error instanceof com.android.volley.TimeoutError){
			dialog.dismiss();
		}else{
			dialog.dismiss();
			CommonUtils.showToastText(
					activity.context, 
					"投票失败，请检查网络并重新试试 ", 
					Toast.LENGTH_SHORT);
		}
	}
	
}
