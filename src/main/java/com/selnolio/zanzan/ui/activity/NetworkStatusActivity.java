/*
 * Base FragmentActivity that keeps a network banner in sync with connectivity, wires a shared
 * title bar with a title and left and right actions, drives a loading view and a delayed wait
 * dialog, and reports pause and resume to Analytics. onCreate must run first: it sets context and
 * creates waitDialog, which showWaitDialog and the helper listeners read. The connectivity
 * receiver is registered in onResume and unregistered in onPause, so it only receives broadcasts
 * while the activity is resumed. Helpers look their views up again on every call; those that
 * null-check a view do nothing when the current layout lacks it.
 */
package com.selnolio.zanzan.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.TwoButtonDialog;
import com.stats.agent.Analytics;

import java.util.Timer;

/**
 * 监控网络连接的Acvitity基础类
 * 
 */
public class NetworkStatusActivity extends FragmentActivity {

    /**
     * registerReceiver and unregisterReceiver must be given the same instance, which is why it is
     * created once as a field.
     */
    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    /**
     * ProgressHandler applies progress messages to progressBar. The Timer is cancelled in
     * onDestroy.
     */
    private Handler progressHandler = new ProgressHandler(this);
    private Timer progressTimer = new Timer();
    /**
     * Set to this in onCreate. Listeners use it as the context for dialogs and for starting
     * activities.
     */
    public Context context;

    /**
     * True if either Wi-Fi or mobile reports CONNECTED; the mobile state is only queried when
     * Wi-Fi is not connected, and a device without a mobile network counts as offline there.
     */
    boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiConnected = (NetworkInfo.State.CONNECTED == wifiNetInfo.getState());
        if (!isWifiConnected) {
            NetworkInfo mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            isWifiConnected = mobileNetInfo != null && (NetworkInfo.State.CONNECTED == mobileNetInfo.getState());
        }
        return isWifiConnected;
    }

    /**
     * Shared with NetworkChangeReceiver, which reassigns it on every connectivity broadcast.
     */
    View networkBanner;

    private TextView titleView;

    /**
     * Does nothing if the current layout has no mainTitle view.
     */
    protected void setTitleRes(int titleResId) {
        titleView = (TextView) findViewById(R.id.mainTitle);
        if (null != titleView) {
            titleView.setText(titleResId);
        }
    }

    /**
     * Package-private so ProgressHandler can reach it. It stays null until setLoadingView finds a
     * bar, and until then progress messages have no effect.
     */
    ProgressBar progressBar;
    private ImageView loadingImage;
    private TextView loadingText;

    /**
     * Looks up the loading image, text and progress bar, and sets each one only if it is present
     * in the layout.
     */
    public void setLoadingView(int imageId, int textRes, int progress) {
        loadingImage = (ImageView) findViewById(R.id.loadingImage);
        loadingText = (TextView) findViewById(R.id.loadingText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        if (null != loadingImage) {
            loadingImage.setImageResource(imageId);
        }
        if (null != loadingText) {
            loadingText.setText(textRes);
        }
        if (null != progressBar) {
            progressBar.setProgress(progress);
        }
    }

    private View leftButton;
    private TextView leftText;
    private ImageView leftIcon;

    /**
     * Shows the icon with the listener when drawableId is positive and hides it otherwise. The
     * right-hand text is hidden in both cases, making this the icon-only form of setRightActions.
     */
    protected void setRightIconAction(int drawableId, View.OnClickListener listener) {
        actionIcon = (ImageView) findViewById(R.id.actionIcon);
        actionText = (TextView) findViewById(R.id.mainRightText);
        if (null != actionIcon) {
            if (drawableId > 0) {
                actionIcon.setVisibility(View.VISIBLE);
                actionIcon.setImageResource(drawableId);
                actionIcon.setOnClickListener(listener);
            } else {
                actionIcon.setVisibility(View.GONE);
            }
        }
        actionText.setVisibility(View.GONE);
    }

    /**
     * Icon and text are handled independently. A positive drawableId or a non-null text each make
     * the whole button visible, but neither hides it, so a button shown earlier stays visible when
     * both are absent. Missing text is INVISIBLE and keeps its space, while a missing icon is
     * GONE. A null listener clears any earlier one.
     */
    protected void setLeftAction(int drawableId, String leftButtonText, View.OnClickListener listener) {
        leftButton = findViewById(R.id.mainLeftAction);
        leftIcon = (ImageView) findViewById(R.id.mainLeftIcon);
        leftText = (TextView) findViewById(R.id.mainLeftText);

        // icon
        if (drawableId > 0) {
            leftIcon.setImageResource(drawableId);
            leftIcon.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftIcon.setVisibility(View.GONE);
        }

        // text
        if (null != leftButtonText) {
            leftText.setText(leftButtonText);
            leftText.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftText.setVisibility(View.INVISIBLE);
        }

        if (listener != null) {
            leftButton.setOnClickListener(listener);
        } else {
            leftButton.setOnClickListener(null);
        }
    }

    protected void setTitleClickListener(View.OnClickListener listener) {
        titleView = (TextView) findViewById(R.id.mainTitle);
        if (null != titleView) {
            titleView.setOnClickListener(listener);
        }
    }

    private ImageView actionIcon;
    private TextView actionText;

    /**
     * Icon and text share the same listener. Each part is shown only when given (a positive
     * drawableId, a non-null text) and is GONE otherwise.
     */
    protected void setRightActions(int drawableId, String text, View.OnClickListener listener) {
        actionIcon = (ImageView) findViewById(R.id.actionIcon);
        actionText = (TextView) findViewById(R.id.mainRightText);
        if (null != actionIcon) {
            if (drawableId > 0) {
                actionIcon.setVisibility(View.VISIBLE);
                actionIcon.setImageResource(drawableId);
                actionIcon.setOnClickListener(listener);
            } else {
                actionIcon.setVisibility(View.GONE);
            }
        }
        if (null != actionText) {
            if (null != text) {
                actionText.setVisibility(View.VISIBLE);
                actionText.setText(text);
                actionText.setOnClickListener(listener);
            } else {
                actionText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null title clears the view to an empty string instead of passing null to setText.
     */
    public void setTitle(String title) {
        titleView = (TextView) findViewById(R.id.mainTitle);
        if (null != titleView) {
            if (null != title) {
                titleView.setText(title);
            } else {
                titleView.setText("");
            }
        }
    }

    /**
     * Forces the icon and text visible first. When isVisible is true it shows the back icon with a
     * listener that calls onBackPressed; otherwise it makes the whole button INVISIBLE, so the
     * button still takes its space.
     */
    protected void setLeftBackButton(boolean isVisible) {
        leftButton = findViewById(R.id.mainLeftAction);
        leftIcon = (ImageView) findViewById(R.id.mainLeftIcon);
        leftText = (TextView) findViewById(R.id.mainLeftText);
        leftIcon.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.VISIBLE);
        if (leftButton != null) {
            if (isVisible) {
                leftIcon.setImageResource(R.drawable.ic_back);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setOnClickListener(new BackClickListener2(this));
            } else {
                leftButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * dialog显示
     */
    LoadingDialog waitDialog;
    /**
     * 0 means a show is pending, 1 means ShowDialogRunnable has shown the dialog, and -1 means a
     * hide was requested. The runnable only acts on 0.
     */
    int dialogState = 0;
    private View contentView;

    /**
     * Showing is delayed 300 ms, and hiding sets dialogState to -1 so the pending runnable then
     * does nothing. Example: show at t=0 and hide at t=100 ms; at t=300 ms the state is -1, so the
     * dialog never appears. Hiding dismisses waitDialog directly, which onCreate created.
     */
    public void showWaitDialog(boolean show) {
        contentView = findViewById(R.id.mainLayout);
        if (show) {
            dialogState = 0;
            // A Handler built with no arguments binds to the calling thread's Looper, so this must
            // be called on a thread that has one, normally the UI thread.
            Handler h = new Handler();
            h.postDelayed(new ShowDialogRunnable(this), 300);
        } else {
            dialogState = -1;
            waitDialog.dismiss();
        }
    }

    /**
     * Returns the framework content container (android.R.id.content) that holds the layout set
     * with setContentView.
     */
    protected View getContentRoot() {
        return this.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    private boolean overlayShown;

    protected void hideOverlay() {
        if (overlayShown) {
            overlayShown = false;
            findViewById(R.id.mainOverlay).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first listener opens the login screen; the second has an empty body.
     */
    public void showLoginPrompt() {
        new TwoButtonDialog(context, "登录赞赞，发现更多有趣的事情", new LoginClickListener(this), new EmptyClickListener(this)).show();
    }

    /**
     * Both notice helpers do nothing when the layout has no mainNotice view.
     */
    public void hideNoticeView() {
        View noticeBg = findViewById(R.id.mainNotice);
        if (null != noticeBg) {
            noticeBg.setVisibility(View.GONE);
        }
    }

    public void showNoticeView() {
        View noticeBg = findViewById(R.id.mainNotice);
        if (null != noticeBg) {
            noticeBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and waitDialog must exist before showWaitDialog or any listener that reads
        // context runs.
        context = this;
        waitDialog = new LoadingDialog(context, null);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer discards any tasks scheduled on it and lets its background thread
        // end.
        progressTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with registerReceiver in onResume, so connectivity broadcasts are only handled
        // while the activity is resumed.
        unregisterReceiver(networkReceiver);

        Analytics.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Syncs the banner at once, with the same logic as NetworkChangeReceiver.onReceive, so it
        // is correct before any broadcast arrives.
        networkBanner = findViewById(R.id.mainNetworkNotification);
        if (null != networkBanner) {
            if (isNetworkConnected()) {
                networkBanner.setVisibility(View.GONE);
            } else {
                networkBanner.setVisibility(View.VISIBLE);
            }

            networkBanner.setOnClickListener(new ActivityRetryListener(this));
        }

        // The filter's only action is CONNECTIVITY_ACTION, so networkReceiver gets no other
        // broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        Analytics.onResume(context);
    }

}
