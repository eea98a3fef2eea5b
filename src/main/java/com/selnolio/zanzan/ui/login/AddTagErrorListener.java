package com.selnolio.zanzan.ui.login;

class AddTagErrorListener implements com.android.volley.Response.ErrorListener {
    final NewUserProfileActivity activity;

    AddTagErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
