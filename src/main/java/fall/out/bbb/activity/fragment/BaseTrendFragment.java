/*
 * Base for fragments that show four tabs in a layout chosen by the subclass. onCreateView inflates
 * getLayoutRes, binds the tabs and calls initTabs. It then makes this fragment each tab's click
 * listener and tags the tabs with Integer indexes 0 to 3. A click on any tab is passed to
 * onTabSelected, so subclasses supply the layout, the tab setup and the response to a selection.
 */
package fall.out.bbb.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseFragment;
import fall.out.bbb.widget.TrendTabRelativeLayout;

public abstract class BaseTrendFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tr_game_type)
    TrendTabRelativeLayout tr_game_type;

    @Bind(R.id.tr_game_type_one)
    TrendTabRelativeLayout tr_game_type_one;

    @Bind(R.id.tr_game_type_two)
    TrendTabRelativeLayout tr_game_type_two;

    @Bind(R.id.tr_game_type_three)
    TrendTabRelativeLayout tr_game_type_three;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tr_game_type:
            case R.id.tr_game_type_one:
            case R.id.tr_game_type_two:
            case R.id.tr_game_type_three:
                // The clicked tab view is passed unchanged; its tag gives the index, for example 2
                // for tr_game_type_two.
                onTabSelected(v);
                break;
        }
    }

    /**
     * These abstract methods are package-private, so only subclasses in this package can implement
     * them.
     */
    abstract int getLayoutRes();

    abstract void initTabs();

    abstract void onTabSelected(View tab);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(getLayoutRes(), container, false);

        ButterKnife.bind(this, rootView);
        // initTabs runs after binding, so the tab fields are set, but before listeners and index
        // tags are assigned, so tags are still unset inside it.
        initTabs();
        tr_game_type_three.setOnClickListener(this);
        tr_game_type_two.setOnClickListener(this);
        tr_game_type_one.setOnClickListener(this);
        tr_game_type.setOnClickListener(this);

        // Integer tags, 0 for tr_game_type through 3 for tr_game_type_three.
        tr_game_type_three.setTag(3);
        tr_game_type_two.setTag(2);
        tr_game_type_one.setTag(1);
        tr_game_type.setTag(0);

        return rootView;
    }


}
