/*
 * Shows two separately paged tables: promotion earnings rows (ten per page) with a subtotal for
 * the page, and the names of members registered through this user (forty per page). Each table
 * keeps its own current page and last page. Clicks in onClick change a page and call the matching
 * loader. The loader runs an async task and, in its callback, fills a fixed set of TextView slots
 * made up front. The init methods must run before the loaders, because the callbacks write through
 * the view fields they set.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.ab.ABActionGetspreadHuiYuanList;
import fall.out.bbb.entity.ab.ABActionGetspreadpromos;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.task.GetSpreadHuiYuanListTask;
import fall.out.bbb.task.GetSpreadPromosTask;
import fall.out.app.util.DecimalMath;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;

public class PromotionMoneyActivity extends BaseActivity {

	/**
	 * Prev and next are bounded by 1 and the last page the server reported, and the page picker
	 * sets the page directly. Because the last-page fields start at 0, "next" shows the last-page
	 * toast until the first response has arrived.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_huiyuan_list_next:
			if (huiyuanPage < huiyuanMaxPage) {
				huiyuanPage += 1;
				loadHuiyuanList();
			} else {
				NoticeHelper.showToast(this, "已经是最后一页了");
			}
			break;
		case R.id.btn_huiyuan_list_page:
			DialogHelper.showPagePicker(this, huiyuanMaxPage, new DialogHelper.PageSelectCallback() {

				@Override
				public void onPageSelected(int page) {
					huiyuanPage = page;
					loadHuiyuanList();
				}
			});
			break;
		case R.id.btn_huiyuan_list_prev:
			if (huiyuanPage > 1) {
				huiyuanPage -= 1;
				loadHuiyuanList();
			} else {
				NoticeHelper.showToast(this, "已经是第一页了");
			}
			break;
		case R.id.btn_next:
			if (page < maxPage) {
				page += 1;
				loadPromotions();
			} else {
				NoticeHelper.showToast(this, "已经是最后一页了");
			}
			break;
		case R.id.btn_page:
			DialogHelper.showPagePicker(this, maxPage, new DialogHelper.PageSelectCallback() {

				@Override
				public void onPageSelected(int page) {
					// The callback parameter named page hides the field, so the field is reached
					// through the outer instance; a bare "page = page" would leave the field
					// unchanged.
					PromotionMoneyActivity.this.page = page;
					loadPromotions();
				}
			});
			break;
		case R.id.btn_prev:
			if (page > 1) {
				page -= 1;
				loadPromotions();
			} else {
				NoticeHelper.showToast(this, "已经是第一页了");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before BaseActivity.onCreate runs, so the layout is already in
		// place during the superclass setup.
		setContentView(R.layout.activity_promotion_money);
		super.onCreate(savedInstanceState);

		showTitle("推广红利");
		
		// Views are looked up before loading starts, since the async callback writes into
		// pageButton, the row lists and the other view fields.
		initPromotionViews();
		loadPromotions();
		
		initHuiyuanViews();
		loadHuiyuanList();
	}
	
	/**
	 * The four column lists are filled in row order, so index i in each list is the same table
	 * row. The loader sizes its loop by timeViews and indexes the other three lists with it, so
	 * all four must keep the same length.
	 */
	private void initPromotionViews() {
		pageButton = (Button) findViewById(R.id.btn_page);

		emptyView = findViewById(R.id.tv_none);
		itemsLayout = findViewById(R.id.ll_items);

		sumView = (TextView) findViewById(R.id.tv_sum);
		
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

		// The table stays hidden until the first response decides between the table and the empty
		// notice.
		itemsLayout.setVisibility(View.GONE);
	}
	
	private void loadPromotions() {
		// The page goes out as a string, and the page size "10" matches the ten row slots per
		// column.
		new GetSpreadPromosTask(this, "" + page, "10", new GetSpreadPromosTask.OnSpreadPromosListener() {

			@Override
			public void onSpreadPromos(ABActionGetspreadpromos result) {
				// When allpage is empty, the page label and maxPage keep their previous values.
				if (!EmptyChecks.isEmptyString(result.data.allpage)) {
					pageButton.setText(page + "/" + result.data.allpage);

					maxPage = NumberUtils.parseIntSafe(result.data
							.allpage);
				}

				// The empty notice is used only on page 1. An empty later page still shows the
				// table, with every row blank and both sums "0".
				if (EmptyChecks.isEmptyList(result.data.list)
						&& page == 1) {
					emptyView.setVisibility(View.VISIBLE);
					itemsLayout.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.GONE);
					itemsLayout.setVisibility(View.VISIBLE);

					DateFormatter dateFormatter = new DateFormatter();
					// Sums are kept as decimal strings and added through DecimalMath.add2, and
					// they cover only the rows shown. For example, with three rows returned, slots
					// 0 to 2 are filled and summed, and slots 3 to 9 are cleared.
					String saveSum = "0";
					String saleSum = "0";
					for (int i = 0; i < timeViews.size(); i++) {
						// Slots past the end of the returned list are cleared so rows from the
						// previous page do not linger. Any entries after the tenth are neither
						// shown nor summed.
						if (result.data.list.size() > i) {
							ABActionGetspreadpromos.List list = result.data.list
									.get(i);
							timeViews.get(i).setText(
									dateFormatter
											.formatTimestamp(list.add_time));
							userViews.get(i).setText(list.username);
							saveViews.get(i).setText(list.save_money);
							saleViews.get(i).setText(list.spread_promos);
							saveSum = DecimalMath.add2(saveSum,
									list.save_money);
							saleSum = DecimalMath.add2(saleSum,
									list.spread_promos);
						} else {
							timeViews.get(i).setText("");
							userViews.get(i).setText("");
							saveViews.get(i).setText("");
							saleViews.get(i).setText("");
						}
					}

					sumView.setText("本页小计: (下线存款=" + saveSum + ", 赚得红利="
							+ saleSum + ")");
				}
			}
		}).execute();
	}
	
	private Button pageButton;
	private View emptyView;
	private View itemsLayout;
	private TextView sumView;
	private ArrayList<TextView> timeViews;
	private ArrayList<TextView> userViews;
	private ArrayList<TextView> saveViews;
	private ArrayList<TextView> saleViews;
	
	/**
	 * One-based index of the promotion page currently shown.
	 */
	private int page = 1;
	
	/**
	 * Last promotion page taken from the server's allpage. It stays 0 until a response gives a
	 * non-empty value.
	 */
	private int maxPage = 0;
	
	
	
	/**
	 * Collects the forty name slots in display order and hides the list until data arrives. The
	 * header line includes the id of the user held in UserSession.
	 */
	private void initHuiyuanViews() {
		huiyuanPageButton = (Button) findViewById(R.id.btn_huiyuan_list_page);

		selfUidView = (TextView) findViewById(R.id.tv_huiyuan_slef_uid);
		huiyuanEmptyView = findViewById(R.id.tv_huiyuan_none);
		huiyuanListLayout = findViewById(R.id.ll_huiyuan_list);
		
		huiyuanUserViews = new ArrayList<TextView>();
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_01));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_02));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_03));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_04));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_05));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_06));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_07));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_08));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_09));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_10));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_11));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_12));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_13));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_14));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_15));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_16));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_17));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_18));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_19));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_20));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_21));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_22));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_23));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_24));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_25));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_26));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_27));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_28));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_29));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_30));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_31));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_32));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_33));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_34));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_35));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_36));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_37));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_38));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_39));
		huiyuanUserViews.add((TextView) findViewById(R.id.tv_huiyuan_user_40));

		huiyuanListLayout.setVisibility(View.GONE);
		
		selfUidView.setText("通过sp=" + UserSession.getInstance(this).getId() + "注册的会员如下:");
	}
	
	private void loadHuiyuanList() {
		// The page size "40" matches the forty name slots.
		new GetSpreadHuiYuanListTask(this, "" + huiyuanPage, "40", new GetSpreadHuiYuanListTask.OnHuiYuanListListener() {

			@Override
			public void onHuiYuanList(
					ABActionGetspreadHuiYuanList result) {
				// When allpage is empty, the label and huiyuanMaxPage keep their previous values.
				if (!EmptyChecks.isEmptyString(result.data.allpage)) {
					huiyuanPageButton.setText(huiyuanPage + "/" + result.data.allpage);

					huiyuanMaxPage = NumberUtils.parseIntSafe(result.data.allpage);
				}

				// As with promotions, the empty notice is shown only on page 1. A later empty page
				// shows blank slots instead.
				if (EmptyChecks.isEmptyList(result.data.list)
						&& huiyuanPage == 1) {
					huiyuanEmptyView.setVisibility(View.VISIBLE);
					huiyuanListLayout.setVisibility(View.GONE);
				} else {
					huiyuanEmptyView.setVisibility(View.GONE);
					huiyuanListLayout.setVisibility(View.VISIBLE);

					for (int i = 0; i < huiyuanUserViews.size(); i++) {
						if (result.data.list.size() > i) {
							// Each list entry is a plain string shown as is. Slots past the end
							// are cleared, and entries after the fortieth are not shown.
							huiyuanUserViews.get(i).setText(result.data.list.get(i));
						} else {							
							huiyuanUserViews.get(i).setText("");
						}
					}
				}
			}
		}).execute();
	}

	private Button huiyuanPageButton;
	private View huiyuanEmptyView;
	private View huiyuanListLayout;
	private TextView selfUidView;
	private ArrayList<TextView> huiyuanUserViews;
	
	/**
	 * One-based index of the member page currently shown.
	 */
	private int huiyuanPage = 1;
	
	/**
	 * Last member page from the server. It is 0 until a response sets it.
	 */
	private int huiyuanMaxPage = 0;
}
