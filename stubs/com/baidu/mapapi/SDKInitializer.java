package com.baidu.mapapi;

// Stand-in for the Baidu map SDK's initializer: the stand-ins need no setup.

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    /**
     * Does nothing.
     */
    public static void initialize(Context context) {
    }
}
