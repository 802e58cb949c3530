/*
 * An empty subclass of BaseFragment that adds no members.
 */
package fall.out.bbb.activity.fragment;

import fall.out.app.base.BaseFragment;

public class TrendFragment extends BaseFragment {
}
