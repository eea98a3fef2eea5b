/*
 * Row click handler for the request list. It opens the profile of the user who sent the request in
 * the tapped row.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class FriendRequestItemClickListener implements AdapterView.OnItemClickListener {
    final FriendRequestActivity activity;

    FriendRequestItemClickListener(FriendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Expects every row view to be a FriendRequestItemView, as the adapter creates them.
        FriendRequestItemView itemView = (FriendRequestItemView) view;
        NewPersonalProfileActivity.open(activity.context, itemView.getUid(), 0);
    }

}
