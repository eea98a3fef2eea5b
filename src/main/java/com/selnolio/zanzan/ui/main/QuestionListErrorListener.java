package com.selnolio.zanzan.ui.main;

import com.a.a.aa;
import com.a.a.u;

class QuestionListErrorListener implements u {
    final LikesFragment owner;

    QuestionListErrorListener(LikesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(aa error) {
        // The same cleanup as a successful response, so progress also ends on failure.
        owner.showProgress(false);
        owner.refreshLayout.h();
    }
}
