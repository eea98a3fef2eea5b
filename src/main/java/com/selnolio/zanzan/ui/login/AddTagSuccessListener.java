package com.selnolio.zanzan.ui.login;

class AddTagSuccessListener implements com.android.volley.Response.Listener<String> {
    final NewUserProfileActivity activity;

    AddTagSuccessListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
    }
}
