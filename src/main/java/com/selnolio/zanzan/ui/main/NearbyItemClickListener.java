/*
 * Receives taps on items of NearbyFragment's multi-column list; the handler body is empty, so taps
 * change nothing.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;

class NearbyItemClickListener implements PLA_AdapterView.OnItemClickListener {
    final NearbyFragment owner;

    NearbyItemClickListener(NearbyFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> adapter, View view, int pos, long id) {

    }
}
