/*
 * Shows the user's promotion code, a share link with its QR image, and a paged table of referred
 * users' deposits and earned bonuses. onCreate sets the code to sp plus the user id, collects ten
 * rows of four TextViews and calls loadPromotions. That call fetches one page of ten records for
 * currentPage. The first response also builds shareUrl and the QR bitmap, and every response
 * updates the page label, fills or blanks the rows and sets the page subtotal. The paging buttons
 * and the page picker change currentPage and reload; the other buttons copy, share or save the
 * code, link and QR.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.ImageFileUtil;
import fall.out.app.dialog.NoticeHelper;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.ab.ABActionGetspreadpromos;
import fall.out.bbb.task.GetSpreadPromosTask;
import fall.out.app.util.AppInstallChecker;
import fall.out.app.util.BitmapSaveUtils;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.DecimalMath;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.QrCodeUtils;
import fall.out.app.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 推广码
 */
public class ShareCodeActivity extends BaseActivity {

	private TextView tvCode;
	private Button copyCodeButton;

	/**
	 * 页码按钮
	 */
	private Button pageButton;
	/**
	 * 无数据
	 */
	private View emptyView;
	/**
	 * 有数据
	 */
	private View itemsView;
	/**
	 * 本页小计
	 */
	private TextView tvSum;

	private TextView urlText;
	private Button copyUrlButton;
	/**
	 * Null until the first loadPromotions response. Because that response sets it only while it is
	 * null, it is never rebuilt afterwards.
	 */
	private String shareUrl;
	/**
	 * 二维码
	 */
	private ImageView qrImage;
	/**
	 * 复制二维码
	 */
	private ImageView copyQrImage;
	/**
	 * 下载二维码
	 */
	private ImageView downQrImage;


	/**
	 * Four parallel lists of ten rows, where index i in each is the same table row; the size of
	 * timeViews sets how many rows loadPromotions writes.
	 */
	private ArrayList<TextView> timeViews;
	private ArrayList<TextView> userViews;
	private ArrayList<TextView> saveViews;
	private ArrayList<TextView> saleViews;

	/**
	 * Value of the Form intent extra; PlayRoom makes the screen share as soon as the link is
	 * built.
	 */
	private String source;

	/**
	 * currentPage is 1-based. pageCount stays 0 until a response carries allpage, and until then
	 * btn_next reports the last page.
	 */
	private int pageCount = 0;
	private int currentPage = 1;

	private Bitmap createQrBitmap() {
		// 参考二维码尺寸
		int bitmapSize = (int) (ScreenUtil.getScreenWidth(getSelf()) * 0.73);
		Bitmap bitmap = QrCodeUtils.createQrCode(shareUrl, bitmapSize,
				bitmapSize);
		return bitmap;
	}

	/**
	 * 装载推广赚钱数据
	 */
	private void loadPromotions() {
		// The page number is sent as text built from currentPage, and the page size is fixed at
		// ten to match the ten table rows.
		GetSpreadPromosTask action = new GetSpreadPromosTask(this, ""
				+ currentPage, "10", new GetSpreadPromosTask.OnSpreadPromosListener() {
			@Override
			public void onSpreadPromos(final ABActionGetspreadpromos result) {

				if (null == shareUrl) {
					// The link is the server's appurl with sp set to the user id, the same id
					// shown in tvCode after its sp prefix.
					shareUrl = result.appurl + "?sp=" + userSession.getId();
					// shareUrl is already assigned at this point, so the btn_share branch shares
					// the new link.
					if ("PlayRoom".equals(source)) {
						// 从PlayRoom进入时自动触发分享
						onClick(findViewById(R.id.btn_share));
					}
					urlText.setText(shareUrl);

					Bitmap bm = createQrBitmap();
					if (null != bm) {
						qrImage.setImageBitmap(bm);
					}
				}

				// An empty allpage keeps the label and pageCount from the previous response; for
				// example, page 2 with allpage 5 reads 2/5 and sets pageCount to 5.
				if (!EmptyChecks.isEmptyString(result.data.allpage)) {
					// 页码
					pageButton.setText(currentPage + "/" + result.data.allpage);
					pageCount = NumberUtils.parseIntSafe(result.data.allpage);
				}

				// The empty view appears only for an empty first page. An empty later page still
				// shows the table, with every row blank and both subtotals 0.
				if (EmptyChecks.isEmptyList(result.data.list) && 1 == currentPage) {
					emptyView.setVisibility(View.VISIBLE);
					itemsView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.GONE);
					itemsView.setVisibility(View.VISIBLE);

					DateFormatter formatter = new DateFormatter();
					String downSum = "0", winSum = "0";
					// Rows past the returned records are cleared so no data is left from a
					// previous page; 3 records fill rows 0 to 2 and blank rows 3 to 9.
					for (int i = 0; i < timeViews.size(); i++) {
						if (result.data.list.size() > i) {
							ABActionGetspreadpromos.List p = result.data.list
									.get(i);
							timeViews.get(i).setText(
									formatter.format(p.add_time));

							userViews.get(i).setText(p.username);

							saveViews.get(i).setText(p.save_money);
							saleViews.get(i).setText(p.spread_promos);
							// Subtotals cover only this page's records, summed as strings through
							// DecimalMath.add2 starting from 0.
							downSum = DecimalMath.add2(downSum, p.save_money);
							winSum = DecimalMath.add2(winSum, p.spread_promos);
						} else {
							timeViews.get(i).setText("");
							userViews.get(i).setText("");
							saveViews.get(i).setText("");
							saleViews.get(i).setText("");
						}
					}
					tvSum.setText("本页小计: (" + "下线存款=" + downSum + ", 赚得红利="
							+ winSum + ")");
				}
			}
		});
		action.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_code:
			// The tag holds the same sp code text set in onCreate.
			String code = (String) v.getTag();
			if (ClipboardUtils.copyToClipboard(this, code)) {
				NoticeHelper.showToast(this, "复制成功");
			}
			break;
		case R.id.btn_code_http:
		// Copying from the QR button copies the link text, not the image.
		case R.id.copy_qr_iv:
			if (ClipboardUtils.copyToClipboard(this, shareUrl)) {
				NoticeHelper.showToast(this, "复制成功");

			}
			break;
		case R.id.btn_next:
			if (currentPage < pageCount) {
				currentPage++;
				loadPromotions();
			} else {
				NoticeHelper.showToast(this, "已经是最后一页了");
			}
			break;
		case R.id.btn_page:
			// The page chosen in the picker replaces currentPage directly and triggers a reload.
			DialogHelper.showPagePicker(this, pageCount, new DialogHelper.PageSelectCallback() {
				@Override
				public void onPageSelected(int page) {
					currentPage = page;
					loadPromotions();
				}
			});
			break;
		case R.id.btn_prev:
			if (currentPage > 1) {
				currentPage--;
				loadPromotions();
			} else {
				NoticeHelper.showToast(this, "已经是第一页了");
			}
			break;
		case R.id.btn_share:
			AppInstallChecker.shareLink(this, shareUrl);
			break;

		case  R.id.down_qr_iv:
			// If no file can be created, handling stops here with a prompt to take a screenshot.
			// Otherwise the rendered qrImage view is written into the file.
			File file = ImageFileUtil.createImageFile(this);
			if (null == file) {
				NoticeHelper.showToast(this, "创建文件失败，请截屏保存");
				break;
			}
			if (BitmapSaveUtils.saveViewAsImage(this, qrImage, file)) {
				NoticeHelper.showToast(this, "二维码保存成功");
			}else {
				NoticeHelper.showToast(this, "保存失败，请截屏保存");
			}
		break;

		case R.id.look_promotion_money_tv:
			startActivity(new Intent(this,PromotionMoneyActivity.class));
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_share_code);
		super.onCreate(savedInstanceState);

		showTitle("推广赚钱");

		// Read before loadPromotions so that the first response can check it.
		source = getIntent().getStringExtra("Form");

		tvCode = (TextView) findViewById(R.id.tv_code);
		copyCodeButton = (Button) findViewById(R.id.btn_code);
		pageButton = (Button) findViewById(R.id.btn_page);

		emptyView = findViewById(R.id.tv_none);
		itemsView = findViewById(R.id.ll_items);
		tvSum = (TextView) findViewById(R.id.tv_sum);


		urlText = (TextView) findViewById(R.id.tv_code_http);
		copyUrlButton = (Button) findViewById(R.id.btn_code_http);
		qrImage = (ImageView) findViewById(R.id.iv_qrcode);
		copyQrImage = (ImageView) findViewById(R.id.copy_qr_iv);
		downQrImage = (ImageView) findViewById(R.id.down_qr_iv);

		timeViews = new ArrayList<TextView>();
		timeViews.add((TextView) findViewById(R.id.tv_time_01));
		timeViews.add((TextView) findViewById(R.id.tv_time_02));
		timeViews.add((TextView) findViewById(R.id.tv_time_03));
		timeViews.add((TextView) findViewById(R.id.tv_time_04));
		timeViews.add((TextView) findViewById(R.id.tv_time_05));
		timeViews.add((TextView) findViewById(R.id.tv_time_06));
		timeViews.add((TextView) findViewById(R.id.tv_time_07));
		timeViews.add((TextView) findViewById(R.id.tv_time_08));
		timeViews.add((TextView) findViewById(R.id.tv_time_09));
		timeViews.add((TextView) findViewById(R.id.tv_time_10));

		userViews = new ArrayList<TextView>();
		userViews.add((TextView) findViewById(R.id.tv_user_01));
		userViews.add((TextView) findViewById(R.id.tv_user_02));
		userViews.add((TextView) findViewById(R.id.tv_user_03));
		userViews.add((TextView) findViewById(R.id.tv_user_04));
		userViews.add((TextView) findViewById(R.id.tv_user_05));
		userViews.add((TextView) findViewById(R.id.tv_user_06));
		userViews.add((TextView) findViewById(R.id.tv_user_07));
		userViews.add((TextView) findViewById(R.id.tv_user_08));
		userViews.add((TextView) findViewById(R.id.tv_user_09));
		userViews.add((TextView) findViewById(R.id.tv_user_10));

		saveViews = new ArrayList<TextView>();
		saveViews.add((TextView) findViewById(R.id.tv_save_01));
		saveViews.add((TextView) findViewById(R.id.tv_save_02));
		saveViews.add((TextView) findViewById(R.id.tv_save_03));
		saveViews.add((TextView) findViewById(R.id.tv_save_04));
		saveViews.add((TextView) findViewById(R.id.tv_save_05));
		saveViews.add((TextView) findViewById(R.id.tv_save_06));
		saveViews.add((TextView) findViewById(R.id.tv_save_07));
		saveViews.add((TextView) findViewById(R.id.tv_save_08));
		saveViews.add((TextView) findViewById(R.id.tv_save_09));
		saveViews.add((TextView) findViewById(R.id.tv_save_10));

		saleViews = new ArrayList<TextView>();
		saleViews.add((TextView) findViewById(R.id.tv_sale_01));
		saleViews.add((TextView) findViewById(R.id.tv_sale_02));
		saleViews.add((TextView) findViewById(R.id.tv_sale_03));
		saleViews.add((TextView) findViewById(R.id.tv_sale_04));
		saleViews.add((TextView) findViewById(R.id.tv_sale_05));
		saleViews.add((TextView) findViewById(R.id.tv_sale_06));
		saleViews.add((TextView) findViewById(R.id.tv_sale_07));
		saleViews.add((TextView) findViewById(R.id.tv_sale_08));
		saleViews.add((TextView) findViewById(R.id.tv_sale_09));
		saleViews.add((TextView) findViewById(R.id.tv_sale_10));

		String shareCode = "sp" + userSession.getId();
		tvCode.setText(shareCode);
		copyCodeButton.setTag(shareCode);

		loadPromotions();
	}
}
