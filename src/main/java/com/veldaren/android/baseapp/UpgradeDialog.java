package com.veldaren.android.baseapp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldaren.android.def.util.ThreadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version named by the server info into the files dir, with its progress.
 * Installing it is left to the device: when done, btn_ok closes. btn_cancel closes at any time.
 */
public class UpgradeDialog extends Activity implements View.OnClickListener {

	private volatile boolean closed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.upgrade);
		View ok = findViewById(R.id.btn_ok);
		ok.setOnClickListener(this);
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
			int len = conn.getContentLength();
			InputStream in = conn.getInputStream();
			File file = new File(getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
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
					findViewById(R.id.btn_ok).setEnabled(true);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		closed = true;
		finish();
	}

	@Override
	protected void onDestroy() {
		closed = true;
		super.onDestroy();
	}

}
