package com.selnolio.zanzan.sercices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selnolio.zanzan.UserPrefs;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a splash image to a local file and records it in UserPrefs. IntentService handles
 * intents one at a time on a worker thread.
 */
public class ImageDownloadIntentService extends IntentService {

	public static final String SPLASH_DOWNLOAD = "SPLASH_DOWNLOAD";
	private static final String EXTRA_PATH = "com.selnolio.zanzan.sercices.extra.PATH";
	private static final String EXTRA_URL = "com.selnolio.zanzan.sercices.extra.URL";
	private static final String EXTRA_ID = "com.selnolio.zanzan.sercices.extra.ID";
	private static final String EXTRA_START = "com.selnolio.zanzan.sercices.extra.START";
	private static final String EXTRA_END = "com.selnolio.zanzan.sercices.extra.END";
	private static final String EXTRA_DURATION = "com.selnolio.zanzan.sercices.extra.DURATON";

	public ImageDownloadIntentService() {
		super("ImageDownloadIntentService");
	}

	/**
	 * start an service to download the splash image.
	 */
	public static void startSplashDownload(Context context, String path,
			String url, long id, long start, long end, long duration) {
		Intent intent = new Intent(context, ImageDownloadIntentService.class);
		intent.setAction(SPLASH_DOWNLOAD);
		intent.putExtra(EXTRA_PATH, path);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_ID, id);
		intent.putExtra(EXTRA_START, start);
		intent.putExtra(EXTRA_END, end);
		intent.putExtra(EXTRA_DURATION, duration);

		// A null or empty url starts no service, and the intent built above is dropped.
		if (url != null && url.length() > 0) {
			context.startService(intent);
		}

	}

	private void downloadImage(String path, String url, long id, long start,
			long end, long duration) {
		String fileName = null;

		try {
			URL downloadUrl = new URL(url);
			HttpURLConnection httpUrlConnection = (HttpURLConnection) downloadUrl
					.openConnection();
			// Both waits give up after 2000 ms, and a timeout lands in the catch below.
			httpUrlConnection.setConnectTimeout(2000);
			httpUrlConnection.setReadTimeout(2000);
			httpUrlConnection.setInstanceFollowRedirects(true);
			// This static setter changes the default for every HttpURLConnection created later in
			// the process, not just this one.
			HttpURLConnection
					.setFollowRedirects(true);

			httpUrlConnection.connect();
			/* this block is the download code */
			/*
			 * Define InputStreams to read from the URLConnection.
			 */
			InputStream is = null;
			OutputStream os = null;
			int lengthOfFile = httpUrlConnection.getContentLength();
			/* this uses a buffered stream to read in bytes */
			is = new BufferedInputStream(
					httpUrlConnection.getInputStream());

			/* File name for saving the file */
			fileName = path;

			/* this is the stream use to write the downlaoded file */
			os = new FileOutputStream(fileName);
			/*
			 * This buf array is the buffer use to get the bytes from the Inout
			 * stream
			 */
			byte buf[] = new byte[1024]; // byte buffer
			
			/*
			 * This is a long to keep track of the total number of bytes read
			 * from the InputStream
			 */
			long total = 0;
			
			/* This is an int use to get the bytes read from the Inpust Stream */
			int len = 0;
			/* reading in the bytes frm the Input Stream */
			while ((len = is.read(buf)) != -1) {
				total += len; // updating the total number of bytes read

				/*
				 * Write the bytes read from the Input Stream to the Output
				 * Stream
				 */
				os.write(buf, 0, len);
			}

			os.flush(); // clearing the vuffer to write the bytes

			os.close(); // closing the Output Stream
			is.close(); // close the Input Stream

		} catch (Exception e) {
			/*
			 * This is where you handle you Exceptions if unable to
			 * downloand the file
			 */
			Log.e("Error", e.getMessage());
			e.printStackTrace();

			// Clearing fileName on any exception keeps the earlier splash settings, so prefs
			// change only after a download finished without an exception.
			fileName = null;
		}
		// All six values are written together, so id, image, time window and duration come from
		// the same download.
		if (fileName != null) {
			UserPrefs.getInstance(getApplicationContext()).setSplashId(id);
			UserPrefs.getInstance(getApplicationContext()).setSplashLocalImage(path);
			UserPrefs.getInstance(getApplicationContext()).setSplashImage(url);
			UserPrefs.getInstance(getApplicationContext()).setSplashStart(start);
			UserPrefs.getInstance(getApplicationContext()).setSplashEnd(end);
			UserPrefs.getInstance(getApplicationContext()).setSplashDuration(duration);
		}

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();

			if (SPLASH_DOWNLOAD.equals(action)) {
				final String path = intent.getStringExtra(EXTRA_PATH);
				final String url = intent.getStringExtra(EXTRA_URL);
				// Extras missing from the intent fall back to -1.
				final long id = intent.getLongExtra(EXTRA_ID, -1);
				final long start = intent.getLongExtra(EXTRA_START, -1);
				final long end = intent.getLongExtra(EXTRA_END, -1);
				final long duration = intent.getLongExtra(EXTRA_DURATION, -1);

				downloadImage(path, url, id, start, end, duration);
			}
		}

	}
}
