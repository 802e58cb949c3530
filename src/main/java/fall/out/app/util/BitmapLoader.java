/*
 * Downloads an image with an HTTP GET on whatever thread runs it, then reports the outcome to a
 * listener on the activity's UI thread. run fetches through downloadBitmap and, if a listener was
 * given, posts either the decoded bitmap or a failure message string.
 */
package fall.out.app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fall.out.bbb.callback.ImageLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoader implements Runnable {
	private Activity activity;
	private String url;
	private ImageLoadListener callback;

	public BitmapLoader(Activity activity, String url, ImageLoadListener webBitmapLisener) {
		this.activity = activity;
		this.url = url;
		this.callback = webBitmapLisener;
	}

	/**
	 * Returns null on any IOException (malformed URL, connection or read failure) and also when
	 * BitmapFactory cannot decode the received bytes.
	 */
	public Bitmap downloadBitmap() {
		Bitmap result = null;
		try {
			URL url = new URL(this.url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();

			result = BitmapFactory.decodeStream(is);

			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public void run() {
		final Bitmap bitmap = downloadBitmap();

		// Without a listener the download still happens, but its result is dropped.
		if (callback == null) {
			return;
		}

		// The listener is called on the UI thread, so it may update views, but the activity passed
		// in must still be able to post at this point.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bitmap != null) {
					callback.onBitmapLoaded(bitmap);
				} else {
					callback.onUrlReady("获取bitmap失败");
				}
			}
		});
	}
}
