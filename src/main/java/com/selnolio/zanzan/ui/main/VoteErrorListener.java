package com.selnolio.zanzan.ui.main;

import android.widget.Toast;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class VoteErrorListener implements Response.ErrorListener  {
    final VoteItemView itemView;
    final LoadingDialog dialog;

    VoteErrorListener(VoteItemView itemView, LoadingDialog dialog) {
        this.itemView = itemView;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog closes in both branches; a null error or one that is not a TimeoutError also
        // shows the retry toast.
        if (error != null && error instanceof TimeoutError) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
            CommonUtils.showToastText(itemView.context, "投票失败，请检查网络并重新试试 ", Toast.LENGTH_SHORT);
        }
    }
}
