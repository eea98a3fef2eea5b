/*
 * Stars a comment row: it sends the like request through the owning activity, marks the answer
 * starred and rebinds the row.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.R;

class LikeClickListener implements android.view.View.OnClickListener {
	final QuestionDetailItemView itemView;
	final QuestionDetailItem item;

	LikeClickListener(QuestionDetailItemView view, QuestionDetailItem item) {
		this.itemView = view;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// 发送关注请求
		itemView.owner.likeReply(item.primary.replyId, item.primary.userId);
		// Setting starred first makes bindItem draw the filled star and drop this listener, so a
		// second tap sends nothing.
		item.primary.starred = 1;
		itemView.bindItem(item);

		// 主动切换图标
		itemView.likeIcon.setImageResource(R.drawable.zanzan_star);
		itemView.likeIcon.setOnClickListener(null);

	}

}
