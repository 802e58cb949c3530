/*
 * Inflates a fixed layout and binds its views through ButterKnife. It holds no data of its own and
 * exposes no way to receive any.
 */
package fall.out.bbb.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class BtNumberDescriptionFragment extends TrendFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base onCreateView is discarded, so only the layout inflated
        // below is shown.
        super.onCreateView(inflater,container,savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_bt_number_description,container,false);
        ButterKnife.bind(this,view);
        return view;
    }



}
