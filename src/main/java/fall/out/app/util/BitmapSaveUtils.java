/*
 * Writes a bitmap to a given file as a full-quality JPEG. After 1.5 seconds, on the calling
 * thread's looper, it passes the file to AppInstallChecker.handleSavedImage. saveViewAsImage feeds
 * it a snapshot taken from a view's drawing cache and tears that cache down afterwards.
 */
package fall.out.app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaveUtils {

	/**
	 * 保存bitmap到本地
	 */
	public static final boolean saveBitmap(final Activity activity, Bitmap mBitmap, File dir) {
		// The parameter named dir is used as the target file itself, not as a folder to write
		// into.
		File f = dir;
		FileOutputStream fOut = null;
		try {
			if (!f.exists()) {
				f.createNewFile();
			}
			// The false flag opens the stream in overwrite mode, so an existing file is replaced
			// rather than appended to.
			fOut = new FileOutputStream(f, false);
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();

			final File file = f;
			// new Handler() binds to the calling thread's looper, so saveBitmap must run on a
			// thread that has one, such as the main thread.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String path = file.getPath().toString();
					String pathLog = "----- 路径 " + path;
					AppInstallChecker.handleSavedImage(activity, file);
				}
			}, 1500);
		} catch (Exception e) {
			// Any exception during creation, compression or closing returns false, and in that
			// case the delayed callback is never posted.
			return false;
		}
		return true;
	}

	/**
	 * 保存View截图到本地
	 * @param activity
	 * @param view
	 * @param file
	 */
	public static final boolean saveViewAsImage(Activity activity, View view, File file) {
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap b = view.getDrawingCache();
		boolean ret = BitmapSaveUtils.saveBitmap(activity, b, file);
		// The cache is destroyed only after saveBitmap has finished compressing the bitmap,
		// because the bitmap came from that cache.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(false);
		return ret;
	}

}
