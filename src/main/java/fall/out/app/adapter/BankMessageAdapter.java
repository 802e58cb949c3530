/*
 * Shows bank card entries with three view types, keyed by each bean's item type. Type 0 fills a
 * card row with the bank name, account, holder name and formatted binding time. Type 1 is a
 * placeholder row, and tapping it calls the registered BankCardListener. Type 2 reuses the card
 * layout but leaves it unfilled.
 */
package fall.out.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.ab.ABActionGetgetmoneyuserdetail;

/**
 * 银行卡管理适配器
 */
public class BankMessageAdapter extends BaseMultiItemQuickAdapter<ABActionGetgetmoneyuserdetail.Data.BanksBean, BaseViewHolder> {

    /**
     * Package-private and null until setCallListener is called; while it is null, taps on the
     * placeholder are ignored.
     */
    BankCardListener callListener;

    public BankMessageAdapter() {
        // Starts with no list, so items must be supplied later through the adapter's data methods.
        super(null);
        addItemType(0, R.layout.item_bank_message);
        addItemType(1, R.layout.item_bank_no_data);
        // Type 2 shares the card layout, but convert writes nothing into it, so its views keep the
        // layout's defaults.
        addItemType(2, R.layout.item_bank_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, ABActionGetgetmoneyuserdetail.Data.BanksBean item) {
        switch (item.getItemType()) {
            case 0:
                TextView tv_binding_bank_name = helper.getView(R.id.tv_binding_bank_name);
                TextView tv_binding_bank_name_number = helper.getView(R.id.tv_binding_bank_name_number);
                TextView tv_binding_bank_user_name = helper.getView(R.id.tv_binding_bank_user_name);
                TextView tv_binding_bank_time = helper.getView(R.id.tv_binding_bank_time);
                tv_binding_bank_name.setText(item.getBank_name());
                tv_binding_bank_name_number.setText(item.getBank_account());
                tv_binding_bank_user_name.setText(item.getRealname());
                String add_time = item.getAdd_time();
                // add_time is read as seconds and scaled to milliseconds before formatting, so
                // 1500 becomes 1500000.
                long data = NumberUtils.parseLongSafe(add_time) * 1000;
                String formatDay = DateTimeUtils.formatDate(data);
                tv_binding_bank_time.setText(formatDay);
                break;
            case 1:
                // The listener field is checked on each click, so registering it after the row is
                // bound still works.
                helper.getView(R.id.rl_bank_card_yh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callListener != null) {
                            callListener.call();
                        }
                    }
                });
                break;
            case 2:
                break;
        }
    }

    public void setCallListener(BankCardListener listener) {
        this.callListener = listener;
    }

    public interface BankCardListener {
        void call();
    }
}
