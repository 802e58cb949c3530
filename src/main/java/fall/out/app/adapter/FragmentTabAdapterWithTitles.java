/*
 * Pages a fixed list of fragments inside a ViewPager, adding each fragment to the pager's
 * container on first use and later detaching and re-attaching it instead of removing it.
 * instantiateItem and destroyItem share one FragmentTransaction that is begun lazily, and
 * finishUpdate commits it and executes it right away at the end of each update. setPrimaryItem
 * keeps track of the page in front and moves the menu visibility and user-visible hint to it.
 * Titles may be passed to the three-argument constructor; getPageTitle returns them by position or
 * an empty string.
 */
package fall.out.app.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import fall.out.app.util.EmptyChecks;

import java.util.List;

public class FragmentTabAdapterWithTitles extends PagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * Open transaction for the current pager update, or null when none is pending.
     */
    private FragmentTransaction curTransaction = null;
    /**
     * Fragment most recently made primary; starts null, so the first setPrimaryItem call only
     * shows the new page.
     */
    private Fragment curFragment = null;
    private List<Fragment> fragments;

    private String[] titles;

    public FragmentTabAdapterWithTitles(FragmentManager fm, List<Fragment> fragments) {
        fragmentManager = fm;
        this.fragments = fragments;
    }

    /**
     * ts is kept as given and indexed by page position, so it must have at least as many entries
     * as fragments when it is non-empty.
     */
    public FragmentTabAdapterWithTitles(FragmentManager fm, List<Fragment> fragments, String[] ts) {
        fragmentManager = fm;
        this.fragments = fragments;
        titles = ts;
    }

    /**
     * A container with id 7 and position 0 yields "android:switcher:7:0"; instantiateItem builds
     * this tag to find a fragment it detached earlier.
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;

    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Detach rather than remove keeps the fragment registered under its tag for a later
        // re-attach.
        curTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (null != curTransaction) {
            // Commits even if the activity state was already saved, then clears the field before
            // executing so a new update starts a new transaction.
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (!EmptyChecks.isEmptyArray(titles)) {
            return titles[position];
        }
        return "";
    }

    /**
     * The id equals the position, so each tag is tied to a list position rather than to a fragment
     * object.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 如果curTransaction == null ， 就 新建一个 Transaction
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // 得到 position 对应的 Fragment 的 tag
        final long itemId = getItemId(position);
        String tag = makeFragmentTag(container.getId(), itemId);
        // 尝试获取当前Adapter中 position 对应的 Fragment
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A fragment found by tag was added before and detached by destroyItem, so it only needs
        // re-attaching.
        if (fragment != null) {
            // 如果之前已经被 destroy 过，就 attach
            curTransaction.attach(fragment);
        } else {
            // 否则就 add Adapter中已经初始化好的 Fragment
            fragment = getFragment(position);
            curTransaction.add(container.getId(), fragment, makeFragmentTag(container.getId(), itemId));
        }
        // A page other than the current one is created with its menu and visibility hint off until
        // setPrimaryItem selects it.
        if (fragment != curFragment) {
            // 非当前页的Fragment不需要交互
            fragment.setMenuVisibility(false);
            if (android.os.Build.VERSION.SDK_INT >= 15) {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        //判断instantiateItem(ViewGroup, int)函数所返回的来的Key与一个页面视图是否是 同一个。
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Only acts when the primary page changes; the previous fragment is hidden before the new
        // one is shown and stored.
        if (fragment != curFragment) {
            if (curFragment != null) {
                curFragment.setMenuVisibility(false);
                curFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            curFragment = fragment;
        }
    }


}
