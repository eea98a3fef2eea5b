/*
 * Forwards each click, with the clicked view, to the main activity's showLikePopup.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class ForwardClickListener implements View.OnClickListener{
    ForwardClickListener(MainActivity activity){
        this.activity=activity;
    }
    final  MainActivity activity;
    @Override
	public void onClick(View view) {	
    	activity.showLikePopup(view);
		
	}
}
