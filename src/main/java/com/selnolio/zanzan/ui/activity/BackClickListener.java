/*
 * Click handler that closes the gallery activity, reached through the load listener's adapter.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final GalleryImageLoadListener owner;

    BackClickListener(GalleryImageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.adapter.activity.finish();
    }
}
