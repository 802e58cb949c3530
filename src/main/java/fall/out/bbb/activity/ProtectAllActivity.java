/*
 * Maintenance screen. It shows the notice text passed in the "content" extra and loads
 * customer-service domains so the contact button can open a chat. "Test again" asks the server for
 * the "m_all" status and moves on to TabBarActivity once maintenance is over. Pressing back asks
 * for confirmation through a dialog before finishing.
 */
package fall.out.bbb.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.callback.GenericCallback;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.kefu.KefuDomain;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.api.request.FetchDomainTask;
import fall.out.bbb.task.ProtectStatusTask;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.util.EmptyChecks;

/**
 * 全局维护
 */
public class ProtectAllActivity extends Activity{
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.tv_con_kefu)
    TextView tv_con_kefu;
    @Bind(R.id.tv_test_again)
    TextView tv_test_again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protect_all);
        // Binding must follow setContentView, since the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        String tip = getIntent().getStringExtra("content");
        tv_tip.setText(tip);
        // Chat setup starts as soon as the screen opens, so the contact button can use it once the
        // domains have loaded.
        loadKefuDomains();
       
        tv_con_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceHelper.startChat(ProtectAllActivity.this);
            }
        });
        tv_test_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMaintenance();
            }
        });
    }

    private void checkMaintenance(){
        // "m_all" is the status key checked here. The callback either refreshes the notice text or
        // leaves the screen.
        new ProtectStatusTask(ProtectAllActivity.this, "m_all",new ProtectStatusTask.ProtectStatusListener() {
            @Override
            public void onProtectStatus(boolean ok, String accesToken, String msg) {
                // ok means the service is still under maintenance
                if (ok) {
                    NoticeHelper.showToast(ProtectAllActivity.this, "维护中...");
                    tv_tip.setText(msg);
                } else {
                	// The screen finishes after starting the main tab activity, so back does not
                	// return to the maintenance notice.
                	startActivity(new Intent(ProtectAllActivity.this,TabBarActivity.class));
                	finish();
                }
            }
        }).execute();
    }
    public void loadKefuDomains() {

        FetchDomainTask task = new FetchDomainTask(this,
                new GenericCallback<KefuDomain>() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onResult(KefuDomain result) {
                        // The domain is stored before any chat setup, so the config holds it even
                        // when no entry initialises.
                        ConfigManager.getInstance().setKefuDomain(result);
                        // Each entry with a non-empty tenantID is tried in turn. Every success
                        // marks hasInitHuanxin, stores the domain again and calls autoLogin, so
                        // several valid entries lead to several logins.
                        for (KefuDomain.KeFuList keFuList : result.mKeFuLists) {
                            if (!EmptyChecks.isEmptyString(keFuList.tenantID)) {
                                boolean ok = CustomerServiceHelper.initChat(FOBApplication.getInstance(),
                                		keFuList.appKey, keFuList.tenantID);
                                if(ok){
                                	result.hasInitHuanxin = ok;
                                    ConfigManager.getInstance().setKefuDomain(result);
                                    CustomerServiceHelper.autoLogin();
                                }
                            }
                        }
                    }
                });

        task.execute();
    }
  
    @Override
    public void onBackPressed() {
    	// Back does not finish the activity directly; finish happens only from the dialog's click
    	// callback.
    	DialogHelper.showStayPrompt(this, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
                finish();
			}
		});
    }
}
