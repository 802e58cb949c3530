/*
 * Loads the bank list in the background, reusing the copy kept in a static field after the first
 * successful load. When the result reaches the main thread, payType decides what happens. Types 1
 * and 4 open a single-choice picker; type 4 leaves out the entries whose bank_code is "weixin" or
 * "ZHIFUBAO". Types 2 and 3 skip the dialog and hand the matching entry straight to the listener.
 * The picker reports a pick as an index into bankList, which the show methods fill just before
 * opening the dialog.
 */
package fall.out.bbb.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.IntListener;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetbanks;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PickerDialogs;

import java.util.ArrayList;
import java.util.Arrays;

public final class BankPickerTask extends BaseLoadingTask<Void, Void, ABActionGetbanks>
		implements DialogInterface.OnClickListener, IntListener {
	public interface BankSelectListener {
		void onBankSelected(ABActionGetbanks.Banks bank);
	}

	/**
	 * Chooses the branch in onPostExecute; any value other than 1 to 4 loads the list but does
	 * nothing with it.
	 */
	private int payType;
	/**
	 * Holds the entries in the order the open picker shows them, so a picker index maps straight
	 * to a bank; it stays null until a show method runs.
	 */
	private ArrayList<ABActionGetbanks.Banks> bankList;
	// Bank list shared by all instances once it has been loaded
	private static ABActionGetbanks cachedBanks;

	private BankSelectListener listener;
	private ImageView iconView;
	private Activity hostActivity;

	public BankPickerTask(final Activity activity, final int payType,
			final ImageView icon, final BankSelectListener listener) {
		super(activity, true, true, false, true);
		this.payType = payType;
		this.listener = listener;
		this.iconView = icon;

		this.hostActivity = activity;
	}

	@Override
	protected ABActionGetbanks doInBackground(final Void... params) {
		// A cached list skips the network call, but it still goes through onPostExecute and its
		// code checks.
		if (cachedBanks != null) {
			return cachedBanks;
		}
		return ResponseParser2.parseBankList(HttpUtil.post(ApiRequests
				.getBanks()));
	}

	@Override
	protected void onPostExecute(final ABActionGetbanks result) {
		if (this.checkResponse(result)) {
			// 103009 is the only code accepted here. An empty bank list under that code is cached
			// but produces no dialog and no callback.
			if ("103009".equals(result.ABcode)) {
				cachedBanks = result;
				if (!EmptyChecks.isEmptyList(result.data.banks)) {
					switch (this.payType) {
						case 1: {
							this.showBankDialog(result.data.banks);
							break;
						}
						case 2: {
							this.selectWeixinBank(result.data.banks);
							break;
						}
						case 3: {
							this.selectZhifubaoBank(result.data.banks);
							break;
						}
						case 4: {
							this.showFilteredBankDialog(result.data.banks);
							break;
						}
					}
				}
			} else {
				NoticeHelper.showToast(this.hostActivity, "获取所有银行信息失败.");
			}
		}
	}

	@Override
	public void onValueChanged(final int value) {
		// value is taken as an index into bankList as last filled by a show method.
		this.listener.onBankSelected(this.bankList.get(value));
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// A null listener makes a pick do nothing; which indexes bankList in the same order as the
		// names given to the picker.
		final BankSelectListener associatedListener = this.listener;
		if (associatedListener != null) {
			associatedListener.onBankSelected(this.bankList.get(which));
		}
	}

	private void selectWeixinBank(final ArrayList<ABActionGetbanks.Banks> banksList) {
		// Stops at the first entry whose bank_code equals "weixin" exactly, case included; with no
		// match the listener is never called.
		for (final ABActionGetbanks.Banks bank : banksList) {
			if ("weixin".equals(bank.bank_code)) {
				this.listener.onBankSelected(bank);
				break;
			}
		}
	}

	private void selectZhifubaoBank(final ArrayList<ABActionGetbanks.Banks> banksList) {
		for (final ABActionGetbanks.Banks bank : banksList) {
			if ("ZHIFUBAO".equals(bank.bank_code)) {
				this.listener.onBankSelected(bank);
				break;
			}
		}
	}

	private void showBankDialog(final ArrayList<ABActionGetbanks.Banks> banksList) {
		this.bankList = banksList;
		final ArrayList<String> dataList = new ArrayList<String>();
		final String[] dataArray = new String[this.bankList.size()];
		for (int i = 0; i < this.bankList.size(); i++) {
			dataList.add(this.bankList.get(i).bank_name);
			dataArray[i] = this.bankList.get(i).bank_name;
		}
		// With an icon view, the picker variant that also takes the ImageView is used; both
		// variants get this task as the click target.
		if (this.iconView != null) {
			PickerDialogs.showSingleOptionWithTitle(
					Arrays.asList(dataArray),
					"选择银行",
					this.hostActivity,
					this.iconView,
					this);
		} else {
			PickerDialogs.showSingleOption(
					Arrays.asList(dataArray),
					"选择银行",
					this.hostActivity,
					this);
		}
	}

	private void showFilteredBankDialog(final ArrayList<ABActionGetbanks.Banks> banksList) {
		this.bankList = banksList;
		final ArrayList<ABActionGetbanks.Banks> filterList = new ArrayList<ABActionGetbanks.Banks>();
		// Example: banks [A, weixin, B, ZHIFUBAO] become [A, B], so picker index 1 resolves to B.
		for (int i = 0; i < this.bankList.size(); i++) {
			if (!"ZHIFUBAO".equals(this.bankList.get(i).bank_code) &&
					!"weixin".equals(this.bankList.get(i).bank_code)) {
				filterList.add(this.bankList.get(i));
			}
		}
		// Replacing the field with the filtered list keeps picker indexes and bankList positions
		// aligned.
		this.bankList = filterList;

		final ArrayList<String> dataList = new ArrayList<String>();
		final String[] dataArray = new String[this.bankList.size()];
		for (int i = 0; i < this.bankList.size(); i++) {
			dataList.add(this.bankList.get(i).bank_name);
			dataArray[i] = this.bankList.get(i).bank_name;
		}
		if (this.iconView != null) {
			PickerDialogs.showSingleOptionWithTitle(
					Arrays.asList(dataArray),
					"选择银行",
					this.hostActivity,
					this.iconView,
					this);
		} else {
			PickerDialogs.showSingleOption(
					Arrays.asList(dataArray),
					"选择银行",
					this.hostActivity,
					this);
		}
	}

}
