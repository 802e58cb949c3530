/*
 * Shows a placeholder view with a refresh button. Once ButterKnife has filled btn_refresh from the
 * inflated layout, a click listener asks the hosting activity to reload trend data, but only when
 * that host is a TrendActivity.
 */
package fall.out.bbb.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.TrendActivity;

public class NoDataFragment extends Fragment {

    @Bind(R.id.btn_refresh)
    Button btn_refresh;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.no_data_fragment, container, false);
        // Binding has to come before bindRefreshButton, because btn_refresh stays null until
        // ButterKnife fills it from this view.
        ButterKnife.bind(this, view);
        bindRefreshButton();
        return view;
    }

    private void bindRefreshButton(){
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() returns null once the fragment is detached, and instanceof is
                // false for null, so clicks then do nothing, just as they do under any host that
                // is not a TrendActivity.
                if(getActivity() instanceof TrendActivity){
                    ((TrendActivity)getActivity()).refreshTrendData();
                }
            }
        });
    }
}
