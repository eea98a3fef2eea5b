/*
 * Handles an up vote on the question: it submits vote 1 with the trimmed reply text, then updates
 * the local answer and metadata and redraws without waiting for the server.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.util.CommonUtils;

class VoteClickListener implements View.OnClickListener{
	final ZanzanQuestionDetailActivity activity;
	final Answer2 data;
	
	VoteClickListener(ZanzanQuestionDetailActivity activity, Answer2 data){
		this.activity = activity;
		this.data = data;
	}
	
	@Override
	public void onClick(View v) {
		// submit answer
		activity.submitAnswer(this.data, 
				1, activity.replyInput.getText().toString().trim(), false);
		
		// 修改这条数据，并显示修改后的内容
		data.agreeCount = data.agreeCount + 1; // 更新投票数
		activity.questionMeta.voted = true; // 更新投票状态
		activity.questionMeta.myVote = 1; // 更新投票方向
		
		// 隐藏输入框
		CommonUtils.hideKeyboard(activity.context, activity.replyInput);
		
		// The redraw uses the locally changed data, e.g. an agreeCount of 4 is shown as 5.
		activity.showQuestion(data);
	}
	
}
