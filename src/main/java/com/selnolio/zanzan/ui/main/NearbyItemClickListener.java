package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.huewu.pla.lib.a.n;
import com.huewu.pla.lib.a.r;

class NearbyItemClickListener implements r {
    final NearbyFragment owner;

    NearbyItemClickListener(NearbyFragment o) {
        this.owner = o;
    }

    @Override
    public void a(n<?> adapter, View view, int pos, long id) {

    }
}
