/*
 * launch starts the screen; onCreate sets the layout and the version text from ApiConfig.version,
 * and onResume sets the title and the left action.
 */
package com.selnolio.zanzan.ui.settting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

/**
 * About screen opened from the settings row. It shows the app name and version; the title-bar
 * back goes through onBackPressed (AboutBackListener).
 */
public class AboutActivity extends NetworkStatusActivity {

    /**
     * A null context is ignored instead of throwing.
     */
    public static void launch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.text_version)).setText("版本 " + ApiConfig.version);
    }

    @Override
    protected void onResume() {
        // The title and the left action are set again on every resume, not only once at creation.
        super.onResume();
        setTitle("关于");
        setLeftAction(R.drawable.back_slice, "设置", new AboutBackListener(this));
    }
}
