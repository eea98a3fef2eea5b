package com.selnolio.zanzan.ui.main;

import com.a.a.aa;
import com.a.a.u;
import com.a.a.z;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class VoteErrorListener implements u  {
    final VoteItemView itemView;
    final LoadingDialog dialog;

    VoteErrorListener(VoteItemView itemView, LoadingDialog dialog) {
        this.itemView = itemView;
        this.dialog = dialog;
    }

    @Override
    public void a(aa error) {
        // The dialog closes in both branches; a null error or one that is not a z also shows the
        // retry toast.
        if (error != null && error instanceof z) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
            CommonUtils.showToastText(itemView.context, "投票失败，请检查网络并重新试试 ", 0);
        }
    }
}
