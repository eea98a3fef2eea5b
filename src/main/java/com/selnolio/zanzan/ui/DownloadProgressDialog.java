/*
 * Progress dialog with a custom layout that shows a message, a bar and a percent label. show()
 * inflates the layout and looks up the bar and label, and setProgress then updates both.
 */
package com.selnolio.zanzan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnolio.zanzan.R;

public class DownloadProgressDialog extends ProgressDialog {

	private ProgressBar progressBar;
	private TextView percentText;
	private String message = null;
	private Context context;

	public DownloadProgressDialog(Context context,
			String message) {
		super(context, R.style.progress_dialog);
		this.context = context;
		this.message = message;
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}
	}
	
	@Override
	public void setProgress(int progress) {
		// progressBar and percentText are set only in show(), so calling this earlier throws
		// NullPointerException. A progress of 42 shows as "42%".
		progressBar.setProgress(progress);
		percentText.setText(String.valueOf(progress) + "%");
	}

	@Override
	public void show() {
		super.show();
		setContentView(R.layout.dialog_download_progress);
		setCanceledOnTouchOutside(false);

		TextView textView = (TextView) findViewById(R.id.dialog_download_progress_text);
		if (message != null) {
			textView.setText(message);
		}

		progressBar = (ProgressBar) findViewById(R.id.dialog_download_progress_bar);
		percentText = (TextView) findViewById(R.id.dialog_download_progress_percent);

	}

}
