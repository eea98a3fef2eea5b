package com.selnolio.zanzan.ui.main;

import android.view.View;

/**
 * On failure, does the same cleanup as NearbyLoadListener and leaves the feed unchanged.
 */
class NearbyErrorListener implements com.a.a.u {
    final NearbyFragment owner;

    NearbyErrorListener(NearbyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.aa requestError) {
        owner.setLoading(false);
        owner.refreshList.setVisibility(View.VISIBLE);
        owner.refreshList.h();
    }
}
