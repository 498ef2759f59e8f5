/*
 * onCreate serves two launches. The user's launch lays out the dialog and runs download on a
 * ThreadUtil worker; the installer's callback is recognized by EXTRA_STATUS. The worker streams
 * the file and posts progress to the UI thread through showProgress. The closed flag, set by
 * either button or by onDestroy, stops the copy loop. install copies the finished file into a
 * PackageInstaller session and commits it with a PendingIntent that reopens this activity.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldaren.android.def.util.ThreadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version named by the server info into the files dir, with its progress.
 * When done, btn_ok hands it to the system's installer in a session and closes; the installer's
 * answer comes back here and starts its confirmation. btn_cancel closes at any time.
 */
public class UpgradeDialog extends Activity implements View.OnClickListener {

	/**
	 * Written on the UI thread and read by the download thread, hence volatile.
	 */
	private volatile boolean closed;
	private File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the installer's answer to install(): show the confirmation it asks for
		if (getIntent().hasExtra(PackageInstaller.EXTRA_STATUS)) {
			// When this extra is absent, the activity just closes.
			Intent confirm = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
			if (confirm != null) {
				startActivity(confirm);
			}
			finish();
			return;
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.upgrade);
		View ok = findViewById(R.id.btn_ok);
		ok.setOnClickListener(this);
		// Stays disabled until showProgress reports done, so install runs only after the download
		// loop has ended.
		ok.setEnabled(false);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.labelUpgrade);
		tv.setText(R.string.labelUpgrade);

		final String url = BasicApplication.getInstance().getServerInfo().getUrl();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				download(url);
			}
		});
	}

	private void download(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// This is -1 when the server sends no length; then no percent is shown until 100 at
			// the end.
			int len = conn.getContentLength();
			InputStream in = conn.getInputStream();
			file = new File(getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[4096];
			int total = 0;
			int percent = 0;
			int n;
			while (!closed && (n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
				total += n;
				// show whole percents only
				if (len > 0 && total * 100L / len > percent) {
					// The multiplication is done in long so large files cannot overflow int; with
					// len 2,000,000, a total of 20,480 gives 1, so the bar moves to 1.
					percent = (int) (total * 100L / len);
					showProgress(percent, false);
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			showProgress(100, true);
		} catch (Exception e) {
			Log.e("UpgradeDialog", "Download failed", e);
			// On failure only the label changes, and btn_ok stays disabled.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TextView tv = (TextView) findViewById(R.id.labelUpgrade);
					tv.setText(R.string.labelUpgradeFailed);
				}
			});
		}
	}

	private void showProgress(final int percent, final boolean done) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ProgressBar bar = (ProgressBar) findViewById(R.id.barUpgrade);
				bar.setMax(100);
				bar.setProgress(percent);
				if (done) {
					((TextView) findViewById(R.id.labelUpgrade)).setText(R.string.labelUpgradeDone);
					findViewById(R.id.btn_ok).setEnabled(true);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		// Set first so a download still running stops at its next read.
		closed = true;
		if (view.getId() == R.id.btn_ok) {
			install();
		}
		finish();
	}

	private void install() {
		try {
			PackageInstaller pi = getPackageManager().getPackageInstaller();
			int id = pi.createSession(new PackageInstaller.SessionParams(
					PackageInstaller.SessionParams.MODE_FULL_INSTALL));
			PackageInstaller.Session session = pi.openSession(id);
			OutputStream out = session.openWrite(file.getName(), 0, file.length());
			InputStream in = new FileInputStream(file);
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			// Flushes the written bytes to the session before the stream is closed and the session
			// committed.
			session.fsync(out);
			out.close();
			// Sent back to this same class, where onCreate finds EXTRA_STATUS and launches the
			// confirmation.
			Intent answer = new Intent(this, UpgradeDialog.class);
			// The session id serves as the request code, so each session gets its own
			// PendingIntent.
			session.commit(PendingIntent.getActivity(this, id, answer,
					PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
			session.close();
		} catch (IOException e) {
			Log.e("UpgradeDialog", "Install failed", e);
		}
	}

	@Override
	protected void onDestroy() {
		closed = true;
		super.onDestroy();
	}

}
