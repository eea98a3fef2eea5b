/*
 * Holds one process-wide Volley request queue. init builds it from a context, and getRequestQueue
 * throws IllegalStateException if it is called before init.
 */
package com.selnolio.zanzan;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

public class RequestQueueHolder
{
	private static RequestQueue requestQueue;

	public static RequestQueue getRequestQueue()
	{
		if (requestQueue == null) {
			throw new IllegalStateException("Not initialized");
		}
		return requestQueue;
	}

	public static void init(Context context)
	{
		// Each call builds a new queue and replaces the old one.
		requestQueue = Volley.newRequestQueue(context);
	}
}
