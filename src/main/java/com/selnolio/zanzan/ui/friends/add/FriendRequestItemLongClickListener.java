/*
 * Long-press handler for the request list. It asks the activity to confirm deleting the request in
 * the pressed row.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.view.View;
import android.widget.AdapterView;

class FriendRequestItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FriendRequestActivity activity;

    FriendRequestItemLongClickListener(FriendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
        FriendRequestItemView itemView = (FriendRequestItemView) view;
        activity.confirmDelete(itemView.getUid());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

}
