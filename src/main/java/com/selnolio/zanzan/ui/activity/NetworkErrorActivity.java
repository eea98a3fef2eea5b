/*
 * Opened through start, it uses the shared NetworkStatusActivity title bar: a back button and a
 * fixed title over the error layout.
 */
package com.selnolio.zanzan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selnolio.zanzan.R;

/**
 * Network-error screen opened from the network banner; it tells the user to check the network
 * settings, and back closes it.
 */
public class NetworkErrorActivity extends NetworkStatusActivity {

    public static void start(Context context) {
        // A null context returns quietly, so callers need no check of their own.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NetworkErrorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_networ_error);
        setLeftBackButton(true);
        setTitleRes(R.string.network_error_title);
    }
}
