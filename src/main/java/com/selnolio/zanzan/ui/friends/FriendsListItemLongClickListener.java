/*
 * Registered on the friends list, it turns a long press on a friend row into
 * PersonalProfileActivity.open with that row's uid.
 */
package com.selnolio.zanzan.ui.friends;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.zanzan.ui.personal.PersonalProfileActivity;

/**
 * Long-pressing a friend opens the older profile screen, with relation 1 (friends) up front.
 */
class FriendsListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FriendsListActivity activity;

    FriendsListItemLongClickListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows that are not a FriendItemView are left to the click listener.
        if (view instanceof FriendItemView) {
            // Returning true consumes the press, so the ordinary item click does not also fire.
            PersonalProfileActivity.open(activity.context, ((FriendItemView) view).getUid(), 1);
            return true;
        }
        return false;
    }
}
