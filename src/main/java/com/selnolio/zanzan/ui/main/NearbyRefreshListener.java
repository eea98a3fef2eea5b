/*
 * Maps the two pull gestures of NearbyFragment's list to nearby loads of 20 items for the current
 * province.
 */
package com.selnolio.zanzan.ui.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearbyRefreshListener implements PullToRefreshBase.OnRefreshListener2<com.huewu.pla.lib.MultiColumnListView> {
    final NearbyFragment owner;

    NearbyRefreshListener(NearbyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<com.huewu.pla.lib.MultiColumnListView> refreshElement) {
        owner.loadNearby(20, owner.currentProvince, 0L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<com.huewu.pla.lib.MultiColumnListView> refreshElement) {
        // The adapter's last item id serves as the paging offset; when it is not positive, as for
        // an empty list, the first page is loaded again and replaces the items.
        if(owner.adapter.getLastItemId() > 0L) {
            owner.loadNearby(20, owner.currentProvince, owner.adapter.getLastItemId());
        } else {
            owner.loadNearby(20,owner.currentProvince,0L);
        }
    }
}
