package com.baidu.location;

// Stand-in for the Baidu location SDK's client: there is no positioning here. A started client
// hands its listeners the fix given by the system property "zanzan.location" ("latitude,longitude")
// or by setLocation; by default there is none.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers a configured fix on the main thread, once per start.
 */
public class LocationClient {

    /** System property holding a fix as "latitude,longitude". */
    public static final String LOCATION_PROPERTY = "zanzan.location";

    private static BDLocation configuredFix;
    private static final List<LocationClient> startedClients = new ArrayList<LocationClient>();

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started = false;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        // Stored and never read: a scan span brings no repeated fixes here, unlike the Baidu SDK,
        // which locates again at that interval when it is at least 1000 ms.
        this.option = option;
    }

    /**
     * Starts the client; a configured fix then reaches the listeners. Starting again does nothing.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        synchronized (startedClients) {
            startedClients.add(this);
        }
        BDLocation fix = currentFix();
        if (fix != null) {
            post(fix);
        }
    }

    /**
     * Stops the client; any number of times, in any order.
     */
    public void stop() {
        started = false;
        synchronized (startedClients) {
            startedClients.remove(this);
        }
    }

    /**
     * Sets the fix that clients deliver from now on (null for none) and hands it at once to the
     * listeners of every started client.
     */
    public static void setLocation(BDLocation fix) {
        List<LocationClient> clients;
        synchronized (startedClients) {
            configuredFix = fix;
            clients = new ArrayList<LocationClient>(startedClients);
        }
        if (fix != null) {
            for (LocationClient client : clients) {
                client.post(fix);
            }
        }
    }

    private static BDLocation currentFix() {
        synchronized (startedClients) {
            if (configuredFix != null) {
                return configuredFix;
            }
        }
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            // A malformed setting gives no fix.
            return null;
        }
    }

    private void post(final BDLocation fix) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }
}
