/*
 * Picks a random province code on click and selects it on NearbyFragment.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class RandomProvinceClickListener implements View.OnClickListener {
    final NearbyFragment owner;
    RandomProvinceClickListener( NearbyFragment fragment) {
        owner = fragment;
    }
    @Override
    public void onClick(View view) {
        // Rounding random()*34 gives 0 to 34, for example 0.5 gives 17; code 0 has no center, so
        // the map stays put.
        int i = (int)Math.round(Math.random()*34);
        owner.selectProvince(i);
    }
}
