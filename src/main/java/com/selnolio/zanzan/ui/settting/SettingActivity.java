/*
 * The settings screen: it opens About, checks for an app update, toggles server push and logs out
 * after a confirmation. initViews runs once from onCreate, wires the rows and sets the push switch
 * from UserPrefs. checkUpdate shows a loading dialog and passes that same dialog to both the
 * response listener and the error listener. Logging out first shows a two-button dialog whose
 * confirm button runs LogoutClickListener.
 */
package com.selnolio.zanzan.ui.settting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.TwoButtonDialog;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.view.ZZSwitch;
import com.selnolio.zanzan.util.CommonUtils;

public class SettingActivity extends NetworkStatusActivity {
    private View aboutRow;
    private View updateRow;
    private View cacheRow;
    private View notificationRow;
    ZZSwitch pushSwitch;

    private Button logoutButton;

    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
        }
    }

    private void initViews() {
        aboutRow = findViewById(R.id.row_about);
        updateRow = findViewById(R.id.row_password);
        cacheRow = findViewById(R.id.row_cache);
        notificationRow = findViewById(R.id.row_update);
        pushSwitch = (ZZSwitch) findViewById(R.id.switch_notification);
        logoutButton = (Button) findViewById(R.id.button_logout);

        // The R.id.row_password row opens SettingHandleClickListener, and the R.id.row_update row
        // toggles push through NotificationToggleClickListener.
        aboutRow.setOnClickListener(new OpenAboutClickListener(this));
        updateRow.setOnClickListener(new SettingHandleClickListener(this));
        logoutButton.setOnClickListener(new SettingDialogClickListener(this));
        // Only a stored value of 1 turns the switch on; any other value leaves it off.
        boolean notification = UserPrefs.getInstance(ZZApplication.getInstance()).getServerPush() == 1;

        pushSwitch.setChecked(notification);

        notificationRow.setOnClickListener(new NotificationToggleClickListener(this));
    }

    final void checkUpdate() {
        // The dialog is shown before the request and handed to UpdateResponseListener and
        // NetworkErrorListener.
        final LoadingDialog dialog = new LoadingDialog(context, "检查更新...");
        dialog.show();
        // Sends the platform "android", ApiConfig.version, the device id from
        // CommonUtils.getOrCreateUuid and "zanzan".
        RequestApi.checkAppUpdate("android", ApiConfig.version, CommonUtils.getOrCreateUuid(), "zanzan",
                new UpdateResponseListener(this, dialog),
                new NetworkErrorListener(this, dialog));

    }

    public void showLogoutDialog(Context context) {
        // The dialog is built on the activity's own context rather than the parameter. Confirming
        // runs LogoutClickListener, and the second listener is null.
        TwoButtonDialog dialog = new TwoButtonDialog(this.context, R.string.logout_account_message, new LogoutClickListener(this), null);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setLeftBackButton(true);

        setTitle("设置");
        // The toolbar back shows "我" and goes through BackClickListener.
        setLeftAction(R.drawable.back_slice, "我", new BackClickListener(this));
    }
}
