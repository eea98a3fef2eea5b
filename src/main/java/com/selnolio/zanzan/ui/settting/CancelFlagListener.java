/*
 * Records a cancelled dialog by setting the dialogCancelled flag on the owner's activity;
 * DateSetListener reads that flag and then saves nothing.
 */
package com.selnolio.zanzan.ui.settting;

import android.content.DialogInterface;

class CancelFlagListener implements DialogInterface.OnCancelListener {

    final BirthdayClickListener owner;

    CancelFlagListener(BirthdayClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        this.owner.activity.dialogCancelled = true;
    }
}
