package com.selnolio.zanzan;

import android.content.Context;

import com.a.a.a.x;
import com.a.a.s;

public class RequestQueueHolder
{
	private static s requestQueue;

	/**
	 * Throws until init() has run. ZZApplication.onCreate calls init.
	 */
	public static s getRequestQueue()
	{
		if (requestQueue == null) {
			throw new IllegalStateException("Not initialized");
		}
		return requestQueue;
	}

	/**
	 * Each call replaces the held queue.
	 */
	public static void init(Context context)
	{
		requestQueue = x.a(context);
	}
}
