/*
 * Checks for a newer app version and guides the update. The background step fetches and parses the
 * update description. onPostExecute compares the installed version code with it and shows a forced
 * or optional update dialog, or a latest-version dialog. Dialog buttons go through onUpdateChoice,
 * either to an in-app download followed by a permission check and install, or to opening the URL
 * externally.
 */
package fall.out.bbb.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import android.os.AsyncTask;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.ImageFileUtil;
import fall.out.app.dialog.NoticeHelper;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.af.AFCheckUpdate;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.RequestFactory;
import fall.out.api.request.UpdateParser;
import fall.out.app.util.AppInfo;
import fall.out.app.util.AppInstallChecker;
import fall.out.app.util.NumberUtils;

import java.io.File;

public final class UpdateCheckTask extends BaseLoadingTask<Void, Void, AFCheckUpdate> {
	/**
	 * When true, the latest-version dialog is shown even if no loading dialog exists; the shorter
	 * constructor leaves it false.
	 */
	private boolean forceDismiss;

	public UpdateCheckTask(Activity activity, boolean showLoadingDialog) {
		super(activity, showLoadingDialog, true, false, false);
	}

	public UpdateCheckTask(Activity activity, boolean showLoadingDialog, boolean forceDismiss) {
		super(activity, showLoadingDialog, true, false, false);
		this.forceDismiss = forceDismiss;
	}

	// 处理更新对话框的按钮点击
	private void onUpdateChoice(final AFCheckUpdate result, DialogInterface dialog, int which) {
		// which is the dialog button constant. Only positive (download in the app) and neutral
		// (open the URL) do anything; any other button is ignored here.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			downloadApk(result.android.url);
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			AppInstallChecker.openUrl(activity, result.android.url);
			break;
		}
	}

	// 开始下载APK
	private void downloadApk(final String url) {
		final ProgressDialog dialog = DialogHelper.showProgress(activity);
		final File file = ImageFileUtil.createDownloadFile(activity);
		// A null file ends the flow with a toast before any network work starts.
		if (file == null) {
			NoticeHelper.showToast(activity, "创建下载文件失败");
			return;
		}
		new AsyncTask<Void, Integer, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return HttpUtil.downloadFile(url, file, new HttpUtil.ProgressListener() {
					@Override
					public void onProgress(int progress) {
						// publishProgress hands each value from the download thread to
						// onProgressUpdate on the UI thread, where it moves the progress bar.
						publishProgress(progress);
					}
				});
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				dialog.setProgress(values[0]);
			}

			@Override
			protected void onPostExecute(Boolean success) {
				dialog.dismiss();
				if (success) {
					// Before installing, the install library checks the permission to install
					// packages. If it is denied, the user is offered the system setting, and the
					// install runs only if the permission is granted there.
					com.maning.updatelibrary.InstallUtils.checkInstallPermission(activity, new com.maning.updatelibrary.InstallUtils.InstallPermissionCallBack() {
						@Override
						public void onGranted() {
							// 下载完了
							installApk(activity, file.getPath());
						}

						@Override
						public void onDenied() {
							AlertDialog alertDialog = new AlertDialog.Builder(activity)
									.setTitle("温馨提示")
									.setMessage("必须授权才能安装APK，请设置允许安装")
									.setNegativeButton("取消", null)
									.setPositiveButton("设置", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											com.maning.updatelibrary.InstallUtils.openInstallPermissionSetting(activity, new com.maning.updatelibrary.InstallUtils.InstallPermissionCallBack() {
												@Override
												public void onGranted() {
													//下载完了
													installApk(activity, file.getPath());
												}

												@Override
												public void onDenied() {
													//不允许一直不让下载
													Toast.makeText(activity, "不允许下载权限，无法安装app", Toast.LENGTH_SHORT).show();
												}
											});

										}
									}).create();
							alertDialog.show();

						}
					});

				} else {
					NoticeHelper.showToast(activity, "下载失败，请稍后重试");
				}
			}
		}.execute();
	}

	// 安装新版本APK
	private void installApk(Activity activity, String filePath) {
		com.maning.updatelibrary.InstallUtils.installAPK(activity, filePath, new com.maning.updatelibrary.InstallUtils.InstallCallBack() {
			@Override
			public void onSuccess() {
				Toast.makeText(activity, "正在安装程序", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFail(Exception e) {
			}
		});
	}

	@Override
	protected AFCheckUpdate doInBackground(Void... params) {
		String response = HttpUtil.get(RequestFactory.create());
		return UpdateParser.parseUpdate(response);
	}

	@Override
	protected void onPostExecute(AFCheckUpdate result) {
		super.onPostExecute(result);

		if (checkResponse(result)) {
			int versionCode = AppInfo.getVersionCode(activity);
			// parseIntSafe turns the server's version text into a number. For example, installed
			// 12 against server "15" leads to an update dialog, while an installed 15 or higher
			// goes to the latest-version branch.
			if (versionCode < NumberUtils.parseIntSafe(result.android.version)) {
				DialogInterface.OnClickListener listener = (dialog, which) -> UpdateCheckTask.this.onUpdateChoice(result, dialog,
						which);

				// The update is forced when must is the string "true" or the installed code is at
				// or below minVersion. With minVersion "12", an installed 12 gets the forced
				// dialog even if must is "false".
				if ("true".equals(result.android.must)
						|| versionCode <= NumberUtils.parseIntSafe(result.android.minVersion)) {
					// 强制更新
					DialogHelper.showUpdateDialog(activity, result.android.note, listener);
				} else {
					// 普通更新
					DialogHelper.showUpdateOptionDialog(activity, result.android.note, listener);
				}
			} else {
				// The latest-version dialog appears only when a loading dialog exists or
				// forceDismiss is true; a check run with neither ends without any message.
				if (loadingDialog != null) {
					DialogHelper.showLatestVersionDialog(activity);
				}
				if (forceDismiss) {
					DialogHelper.showLatestVersionDialog(activity);
				}
			}
		}

	}

}
