/*
 * Shows the user's bound bank cards from WithdrawDetailTask, or a single add entry when none are
 * bound. Tapping the add entry opens UpdateBankcardActivity for a result, and a RESULT_OK return
 * reloads the list.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.BankMessageAdapter;
import fall.out.app.base.BaseActivity;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.ab.ABActionGetgetmoneyuserdetail;
import fall.out.bbb.task.WithdrawDetailTask;

import java.util.ArrayList;

/**
 * 银行卡管理：已绑定的银行卡，未绑定时可添加
 */
public class BindingBankActivity extends BaseActivity {

    private BankMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_bank);
        super.onCreate(savedInstanceState);
        showTitle("银行卡管理");
        RecyclerView rv_bank_card = (RecyclerView) findViewById(R.id.rv_bank_card);
        rv_bank_card.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankMessageAdapter();
        adapter.setCallListener(new BankMessageAdapter.BankCardListener() {
            @Override
            public void call() {
                // Request code 1 matches the check in onActivityResult.
                startActivityForResult(new Intent(BindingBankActivity.this, UpdateBankcardActivity.class), 1);
            }
        });
        rv_bank_card.setAdapter(adapter);
        loadBanks();
    }

    private void loadBanks() {
        new WithdrawDetailTask(this, new WithdrawDetailTask.WithdrawDetailListener() {
            @Override
            public void onResult(boolean canWithdraw, String errMsgIfAny, boolean hasBank, ABActionGetgetmoneyuserdetail data) {
                // Late callbacks after the activity starts finishing are ignored.
                if (isFinishing()) return;
                ArrayList<ABActionGetgetmoneyuserdetail.Data.BanksBean> banks = new ArrayList<>();
                // A null response, null data or null bank list all fall through to the add entry.
                if (data != null && data.getData() != null && data.getData().getBanks() != null) {
                    for (ABActionGetgetmoneyuserdetail.Data.BanksBean bank : data.getData().getBanks()) {
                        // Entries with an empty account are dropped, so a list made only of such
                        // entries also ends with the add entry.
                        if (!EmptyChecks.isEmptyString(bank.getBank_account())) {
                            // Type 0 marks a bound-card row and type 1 the add row; the adapter
                            // receives both through setNewData.
                            bank.setType(0);
                            banks.add(bank);
                        }
                    }
                }
                // This keeps the list from ever being empty: it holds either bound cards or
                // exactly one add entry.
                if (banks.isEmpty()) {
                    ABActionGetgetmoneyuserdetail.Data.BanksBean addItem = new ABActionGetgetmoneyuserdetail.Data.BanksBean();
                    addItem.setType(1);
                    banks.add(addItem);
                }
                adapter.setNewData(banks);
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the list as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadBanks();
        }
    }
}
