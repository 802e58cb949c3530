/*
 * Settings screen with the app version, buttons for wallet binding, passwords, bank card, logout
 * and cache clearing, plus one bind button per pay channel fetched from the server. onCreate takes
 * the container and starts BindPayInfoTask. Its result rebuilds the container with one button per
 * entry, and each button opens BindGoPayWalletActivity with that channel's type, label and
 * optional address. The wallet button first runs WithdrawDetailTask and then opens
 * BindWalletActivity, passing the existing wallet data only when at least one address in it is
 * non-empty.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionSettingPayBean;
import fall.out.bbb.entity.ab.ABActionGetgetmoneyuserdetail;
import fall.out.bbb.task.BindPayInfoTask;
import fall.out.bbb.task.LogoutTask;
import fall.out.bbb.task.WithdrawDetailTask;
import fall.out.app.util.AppInfo;
import fall.out.app.util.CacheCleaner;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PayChannelUtil;

/**
 * 设置-主页
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Holds the per-channel buttons. It must be set in onCreate before loadPayOptions, because
     * bindPayOptions clears and fills it.
     */
    LinearLayout payContainer;
    private void loadPayOptions() {
        new BindPayInfoTask( this , new BindPayInfoTask.BindPayListener() {
            @Override
            public void onResult(ABAactionSettingPayBean helper) {
                bindPayOptions(helper);
            }
        } ).execute();
    }

    /**
     * A null bean or null data list returns early and leaves any earlier buttons in place.
     * Otherwise old buttons are removed first, so repeated results do not stack.
     */
    private void bindPayOptions(ABAactionSettingPayBean helper) {
        if( null == helper )
        {
            return;
        }

        if( null == helper.getData() )
        {
            return;
        }
        payContainer.removeAllViews();
        for (final ABAactionSettingPayBean.DataBean item : helper.getData())
        {
            View vPayOptionItem = LayoutInflater.from( this ).inflate( R.layout.view_setting_pay, null );
            final Button btnPayName = (Button)vPayOptionItem.findViewById( R.id.btn_bind_wallet_pay );
            // The label comes from PayChannelUtil's lookup on the raw name, with a null or empty
            // name passed as "". If the lookup gives an empty string, the raw name in upper case
            // is used instead, so a name abc with no mapping yields 绑定ABC.
            String name = PayChannelUtil.getPayName(EmptyChecks.isEmptyString(item.getName()) ? "" : item.getName() );
            if( name.isEmpty() && null != item.getName() )
            {
                name = item.getName().toUpperCase();
            }

            btnPayName.setText( "绑定" + name );
            btnPayName.setOnClickListener(
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick( View v )
                        {
                            Intent intent = new Intent( SettingsActivity.this,  BindGoPayWalletActivity.class );
                            // A null channel name opens the screen with no extras. The label extra
                            // is the button's text including the 绑定 prefix, and the address is
                            // added only when it is non-empty.
                            if( null != item.getName() )
                            {
                                intent.putExtra( "VIRTUAL_WALLET_COM_Type", item.getName() );
                                intent.putExtra( "VIRTUAL_WALLET_COM_Type_Name" , btnPayName.getText() );
                                if( !EmptyChecks.isEmptyString( item.getAddress() ) )
                                {
                                    intent.putExtra( "VIRTUAL_WALLET_COM_Adr", item.getAddress() );
                                }
                            }
                            startActivity(intent);
                        }
                    }
            );
            payContainer.addView( vPayOptionItem );
        }
    }
    /**
     * 打开钱包绑定界面
     */
    public void openWalletBinding() {
        WithdrawDetailTask task = new WithdrawDetailTask(this, new WithdrawDetailTask.WithdrawDetailListener() {
            @Override
            public void onResult(boolean flag1, String msg, boolean isbind, ABActionGetgetmoneyuserdetail detail) {

                // Only the data object is checked, not flag1 or isbind. If any of trc20, erc20 or
                // omini is non-empty, the whole data object goes along under virtual_wallet.
                if (null != detail && null != detail.data && (!EmptyChecks.isEmptyString(detail.data.trc20) || !EmptyChecks.isEmptyString(detail.data.erc20)
                        || !EmptyChecks.isEmptyString( detail.data.omini )) )
                {
                    startActivity(new Intent(SettingsActivity.this, BindWalletActivity.class).putExtra("virtual_wallet",detail.data));
                }else
                {
                    startActivity(new Intent(SettingsActivity.this, BindWalletActivity.class));
                }
            }
        });
        task.execute();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_bind_wallet:
                openWalletBinding();
                break;
            case R.id.btn_update_login_pwd:
                startActivity(new Intent(this, UpdateLoginPwdActivity.class));
                break;
            case R.id.btn_update_withdraw_pwd:
                startActivity(new Intent(this, UpdateWithdrawPwdActivity.class));
                break;
            case R.id.btn_update_card:
                startActivity(new Intent(this, BindingBankActivity.class));
                break;
            case R.id.btn_log_exit:
                // Logout is left entirely to LogoutTask; nothing here finishes this screen.
                LogoutTask logoutAction = new LogoutTask(this);
                logoutAction.execute();
                break;
            case R.id.btn_clear_cache:
                // The toast reflects the boolean returned by CacheCleaner.
                if (CacheCleaner.clearCachedFiles(this)) {
                    NoticeHelper.showToast(this, "清除本地缓存成功");
                } else {
                    NoticeHelper.showToast(this, "清除本地缓存失败");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        super.onCreate(savedInstanceState);

        showTitle("设置");

        ((TextView) findViewById(R.id.tv_version)).setText(getResources().getString(R.string.app_name)
                + " " + AppInfo.getVersionName(this));

        // Assigned before loadPayOptions starts, since the task's result writes into this
        // container.
        payContainer = (LinearLayout) findViewById( R.id.llSettingPayRoot );
        loadPayOptions();
    }
}
