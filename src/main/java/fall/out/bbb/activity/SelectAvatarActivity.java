/*
 * Lets the user pick an avatar from three pager pages and saves the choice on the server. Each
 * page is a four-column grid backed by its own AvatarAdapter. Picking an item stores it in
 * selectedAvatar and shows the set button. That button runs UserProfileTask with the avatar's
 * name; on success it updates the locally stored user, shows a toast, returns RESULT_OK and
 * finishes. Turning the pager clears the selection flags on all three lists, hides the button and
 * checks the matching radio, and radio clicks routed to onClick move the pager.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.AvatarAdapter;
import fall.out.app.adapter.ViewPagerAdapter;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.ItemPositionListener;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.entity.User;
import fall.out.bbb.entity.ab.AvaterDomain;
import fall.out.bbb.task.UserProfileTask;

import java.util.ArrayList;

/**
 * 设置用户头像
 */
public class SelectAvatarActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, ItemPositionListener<AvaterDomain>,
		View.OnClickListener {

	@Bind(R.id.radioGroup1)
	RadioGroup rg;
	@Bind(R.id.viewPager1)
	ViewPager vp;
	@Bind(R.id.tv_set_avater)
	TextView tv_set_avater;

	/**
	 * Last entry reported by an adapter. A page change does not clear it, but the set button stays
	 * hidden until a new pick calls onItemAt.
	 */
	AvaterDomain selectedAvatar;
	private ArrayList<AvaterDomain> qAvatars;
	private ArrayList<AvaterDomain> femaleAvatars;
	private ArrayList<AvaterDomain> mixedAvatars;

	private AvatarAdapter qAdapter;
	private AvatarAdapter femaleAdapter;
	private AvatarAdapter mixedAdapter;

	private UserSession userManager;

	/**
	 * Builds 70 entries named q1 to q70, and each name is the value later sent to the server.
	 */
	private ArrayList<AvaterDomain> buildQAvatars() {
		ArrayList<AvaterDomain> avatars = new ArrayList<>();
		for (int i = 1; i < 71; i++) {
			AvaterDomain avater = new AvaterDomain();
			avater.setName("q" + i);
			avatars.add(avater);
		}
		return avatars;
	}

	/**
	 * Builds 24 entries, f1 to f24.
	 */
	private ArrayList<AvaterDomain> buildFemaleAvatars() {
		ArrayList<AvaterDomain> avatars = new ArrayList<>();
		for (int i = 1; i < 25; i++) {
			AvaterDomain avater = new AvaterDomain();
			avater.setName("f" + i);
			avatars.add(avater);
		}
		return avatars;
	}

	/**
	 * Interleaves two series so the list reads m1, w1, m2, w2 … m10, w10, 20 entries in all.
	 */
	private ArrayList<AvaterDomain> buildMixedAvatars() {
		ArrayList<AvaterDomain> avatars = new ArrayList<>();
		for (int i = 1; i < 11; i++) {
			AvaterDomain avater = new AvaterDomain();
			avater.setName("m" + i);
			avatars.add(avater);

			avater = new AvaterDomain();
			avater.setName("w" + i);
			avatars.add(avater);
		}
		return avatars;
	}

	/**
	 * On success the User saved locally carries only the avatar field; how updateUser combines it
	 * with stored data is decided by UserSession.
	 */
	private void setAvatar(final String avatar) {
		UserProfileTask task = new UserProfileTask(this, avatar,
				new UserProfileTask.UserProfileListener() {
					@Override
					public void onProfileUpdated() {
						// 更新本地用户数据
						User u = new User();
						u.avatar = avatar;
						userManager.updateUser(u);

						NoticeHelper.showToast(SelectAvatarActivity.this,
								"头像设置成功");
						setResult(RESULT_OK);
						finish();
					}
				});
		task.execute();
	}

	/**
	 * The page order here (q, female, mixed) must match radio0, radio1 and radio2 in
	 * onPageSelected and onClick. Each page inflates its own layout_rv, and all three adapters
	 * report picks back to this activity.
	 */
	private void initPages() {
		qAvatars = buildQAvatars();
		femaleAvatars = buildFemaleAvatars();
		mixedAvatars = buildMixedAvatars();

		tv_set_avater.setOnClickListener(this);

		// 放三个rv
		LayoutInflater lf = LayoutInflater.from(this);
		ArrayList<View> views = new ArrayList<View>();
		View v = lf.inflate(R.layout.layout_rv, null);
		RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv_avatar_show);
		qAdapter = new AvatarAdapter(this, qAvatars);
		rv.setAdapter(qAdapter);
		rv.setLayoutManager(new GridLayoutManager(this, 4));
		qAdapter.setSelectListener(this);
		views.add(v);

		v = LayoutInflater.from(this).inflate(R.layout.layout_rv, null);
		rv = (RecyclerView) v.findViewById(R.id.rv_avatar_show);
		femaleAdapter = new AvatarAdapter(this, femaleAvatars);
		rv.setAdapter(femaleAdapter);
		rv.setLayoutManager(new GridLayoutManager(this, 4));
		femaleAdapter.setSelectListener(this);
		views.add(v);

		v = LayoutInflater.from(this).inflate(R.layout.layout_rv, null);
		rv = (RecyclerView) v.findViewById(R.id.rv_avatar_show);
		mixedAdapter = new AvatarAdapter(this, mixedAvatars);
		rv.setLayoutManager(new GridLayoutManager(this, 4));
		rv.setAdapter(mixedAdapter);
		mixedAdapter.setSelectListener(this);
		views.add(v);

		ViewPagerAdapter adapter = new ViewPagerAdapter(views);
		vp.setAdapter(adapter);

		vp.setOnPageChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_select_avatar);
		super.onCreate(savedInstanceState);
		showTitle("更换头像");
		ButterKnife.bind(this);

		initPages();

		// userManager is only read inside the upload callback, so it is fetched after the pages
		// are built.
		userManager = UserSession.getInstance(this);
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float itemOffset, int itemOffsetPixels) {
	}

	/**
	 * Resets the selected flag on every entry of all three lists and refreshes each adapter, so no
	 * highlight carries over to another page.
	 */
	@Override
	public void onPageSelected(int position) {
		for (AvaterDomain avater : mixedAvatars) {
			avater.setSelecte(false);
		}
		for (AvaterDomain avater : femaleAvatars) {
			avater.setSelecte(false);
		}
		for (AvaterDomain avater : qAvatars) {
			avater.setSelecte(false);
		}
		qAdapter.notifyDataSetChanged();
		femaleAdapter.notifyDataSetChanged();
		mixedAdapter.notifyDataSetChanged();
		tv_set_avater.setVisibility(View.GONE);

		// A position outside 0 to 2 leaves the radio group unchanged.
		switch (position) {
		case 0:
			rg.check(R.id.radio0);
			break;
		case 1:
			rg.check(R.id.radio1);
			break;
		case 2:
			rg.check(R.id.radio2);
			break;
		}
	}

	@Override
	public void onItemAt(AvaterDomain obj, int position) {
		selectedAvatar = obj;
		tv_set_avater.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_set_avater:
			// Without an earlier pick, the click does nothing.
			if (null != selectedAvatar) {
				setAvatar(selectedAvatar.getName());
			}
			break;
		case R.id.radio0:
			vp.setCurrentItem(0);
			break;
		case R.id.radio1:
			vp.setCurrentItem(1);
			break;
		case R.id.radio2:
			vp.setCurrentItem(2);
			break;

		default:
			break;
		}
	}
}
