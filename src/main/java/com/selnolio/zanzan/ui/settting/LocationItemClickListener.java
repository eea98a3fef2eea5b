/*
 * Walks the region tree in LocationActivity. Each tap adds the item's name to selectedPath and
 * shows it as the title. Then it either loads the item's children into the shared adapter or, at a
 * leaf, returns the full path and finishes.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationActivity activity;

    LocationItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on rows that are not a LocationItemView are ignored and add nothing to the path.
        if (view instanceof LocationItemView) {
            LocationItemView item = (LocationItemView) view;
            // The name is added before the leaf check, so the returned path includes the leaf
            // itself.
            activity.selectedPath = activity.selectedPath + "," + item.getName();
            activity.setTitle(activity.selectedPath);

            // Descend into the next level, or return the full path at a leaf
            if (item.getChild() != null) {
                activity.adapter.setItems(item.getChild());
                activity.adapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent();
                intent.putExtra("CHANGE_LOCATION_REQUEST_RESULT", activity.selectedPath);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
