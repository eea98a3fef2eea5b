/*
 * Phone sign-in screen where the user enters a number and a verification code. Button taps go to
 * listener classes in this package, which call back into this activity's request methods. Each
 * request goes through RequestApi with a response handler and an error handler built around this
 * activity. The static ...For helpers let those listeners reach private methods. System status is
 * refetched on every resume, and onDestroy cancels timer and timerTask when they are set.
 */
package com.selnolio.zanzan.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.util.CommonUtils;
import com.stats.agent.Analytics;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends NetworkStatusActivity {
    /**
     * Widgets and flags are package-private so the listener and handler classes in this package
     * can read and change them directly.
     */
    EditText phoneInput;
    EditText codeInput;
    Button loginButton;
    Button registerButton;
    TextView errorHint;

    boolean codeSent = false;
    LoadingDialog loadingDialog;
    /**
     * Nothing in this class's startup creates these, so onDestroy cancels each one only when it is
     * non-null.
     */
    Timer timer;
    TimerTask timerTask;
    Handler handler;

    private Button firstOptionButton;
    private Button secondOptionButton;
    private Button thirdOptionButton;
    boolean phoneMode = true;

    public static void launch(Context context) {
        // A null context is ignored silently rather than throwing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_landing);
        setLeftBackButton(true);
        setTitle("开始赞赞");
        phoneInput = (EditText) findViewById(R.id.phone_input);
        codeInput = (EditText) findViewById(R.id.code_input);
        loginButton = (Button) findViewById(R.id.login_button);
        registerButton = (Button) findViewById(R.id.register_button);
        setRightIconAction(0, null);
        // The register button, not loginButton, runs the validate-and-log-in listener; loginButton
        // gets the send-code listener in initViews.
        registerButton.setOnClickListener(new LoginButtonListener(this));

        firstOptionButton = (Button) findViewById(R.id.first_option_btn);
        secondOptionButton = (Button) findViewById(R.id.seconde_option_btn);
        thirdOptionButton = (Button) findViewById(R.id.third_option_btn);

        errorHint = (TextView) findViewById(R.id.error_hint);

        // initViews uses errorHint and the option buttons, so it must run after every findViewById
        // above.
        initViews();
        Analytics.trackEvent(context, "signup_browse");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task is cancelled before its timer; either may be absent if no countdown was ever
        // started.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status is fetched on every resume, not once in onCreate, so coming back to the screen
        // picks up fresh values.
        loadConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void loadConfig() {
        RequestApi.fetchSystemStatus(new VerifyStatusHandler(this), new DismissErrorListener(this));
    }


    private void initViews() {
        // INVISIBLE rather than GONE keeps the hint's space in the layout.
        errorHint.setVisibility(View.INVISIBLE);
        loginButton.setOnClickListener(new SendCodeClickListener(this));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        codeInput.addTextChangedListener(new CodeTextWatcher(this));
        handler = new UiHandler(this);
        // PhoneTextWatcher was attached just above, so this prefill reaches it the same way typing
        // would.
        String phone = CommonUtils.getPhoneNumber(ZZApplication.getInstance());
        phoneInput.setText(phone);

        firstOptionButton.setOnClickListener(new LoginSkipClickListener(this));
        secondOptionButton.setOnClickListener(new LoginHelpClickListener(
                this));
        thirdOptionButton.setOnClickListener(new LoginAgreementClickListener(
                this));
    }

    private void loadUserInfo(long userId) {
        RequestApi.fetchUserInfo(userId, new UserInfoResponseHandler(this), new IgnoreErrorListener(this));
    }

    final void doLogin(String phone, String password, String code, int type) {
        // A new dialog replaces the field on each call; the login handlers receive only this
        // activity and the phone, so this field is their only route to the dialog.
        loadingDialog = new LoadingDialog(context, R.string.login_loading);
        loadingDialog.show();
        RequestApi.login(phone, password, code, type, new RegisterResponseHandler(this, phone), new LoginErrorHandler(this));
    }

    private void sendVerificationCode(String phone, int type) {
        // Null is passed as the error handler, unlike the other requests in this class.
        RequestApi.sendVerificationCode(phone, type, new LoginResponseHandler(this), null);
    }

    private void checkUser(String phone) {
        // The handler is built with the phone so it still has the number when the reply arrives.
        RequestApi.checkUser(phone, new VerifyCodeResponseHandler(this, phone), new ClearRegisterFlagListener(this));
    }

    // let the listener classes reach the private request methods
    static void loadUserInfoFor(LoginActivity activity, long userId) {
        activity.loadUserInfo(userId);
    }

    static void checkUserFor(LoginActivity activity, String phone) {
        activity.checkUser(phone);
    }

    static void sendVerificationCodeFor(LoginActivity activity, String phone, int type) {
        activity.sendVerificationCode(phone, type);
    }

    /**
     * Static and shared by all instances; it maps a two-letter country key to a dialling prefix,
     * and the block below fills it once with a single entry.
     */
    public final static HashMap<String, String> COUNTRY_CODES = new HashMap<String, String>();

    static {
        COUNTRY_CODES.put("CN", "+86");
    }
}
