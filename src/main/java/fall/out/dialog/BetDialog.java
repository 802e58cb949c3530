/*
 * Builds a bottom-anchored betting dialog where the user picks items from three groups: sixteen
 * option checkboxes, twenty-eight numbered TeMaBallView balls, and the views of three
 * DingWeiBallView panels. bindOdds writes each view's text and view tags from server odds content.
 * Those tags (type, label, number, odds, odds_1314) are what submitBet later reads back into
 * WSBet_Content entries, so they are the only link between what is drawn and what is sent. Every
 * selection change and every edit of the amount field runs updateTotal, which multiplies the stake
 * by the number of checked items. submitBet requires a logged-in UserSession, at least one checked
 * item and a non-empty amount before it passes the list and the displayed total to the
 * BetCallback. The scroll offset of the horizontal scroll view is kept in a static field, saved
 * through ConfigManager on dismiss, and applied again after the next first layout.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.RangeListener;
import fall.out.bbb.entity.ws.WSBet_Content;
import fall.out.bbb.entity.ws.WSGameOddsServer;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.DecimalMath;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.widget.DingWeiBallView;
import fall.out.bbb.widget.MyHorizontalScrollView;
import fall.out.bbb.widget.TeMaBallView;

import java.util.ArrayList;

/**
 * Dialog that also acts as the single click listener for every tab, chip, option and ball it wires
 * up, so onClick dispatches on view id. Callers construct it, feed odds through bindOdds, and may
 * size it with setDialogHeight. Results leave only through BetCallback.
 */
public class BetDialog extends Dialog implements View.OnClickListener {
    
    /**
     * Receives onBetChanged on every selection or chip tap, onLoginRequired when submitBet finds
     * no session, and onBetSubmit with the collected entries.
     */
    private BetCallback callback;
    private Activity activity;
    private CheckBox bigCheck;      // 大
    private CheckBox oddCheck;      // 单
    private CheckBox bigOddCheck;   // 大单
    private CheckBox smallOddCheck; // 小单
    private CheckBox maxCheck;
    private CheckBox smallCheck;    // 小
    private CheckBox evenCheck;     // 双
    private CheckBox bigEvenCheck;  // 大双
    private CheckBox smallEvenCheck;// 小双
    private CheckBox minCheck;
    private CheckBox redCheck;
    private CheckBox blueCheck;
    private CheckBox greenCheck;
    private CheckBox straightCheck;
    private CheckBox leopardCheck;      // 豹
    private CheckBox pairCheck;
    private TeMaBallView teMaBall0;
    private TeMaBallView teMaBall1;
    private TeMaBallView teMaBall2;
    private TeMaBallView teMaBall3;
    private TeMaBallView teMaBall4;
    private TeMaBallView teMaBall5;
    private TeMaBallView teMaBall6;
    private TeMaBallView teMaBall7;
    private TeMaBallView teMaBall8;
    private TeMaBallView teMaBall9;
    private TeMaBallView teMaBall10;
    private TeMaBallView teMaBall11;
    private TeMaBallView teMaBall12;
    private TeMaBallView teMaBall13;
    private TeMaBallView teMaBall14;
    private TeMaBallView teMaBall15;
    private TeMaBallView teMaBall16;
    private TeMaBallView teMaBall17;
    private TeMaBallView teMaBall18;
    private TeMaBallView teMaBall19;
    private TeMaBallView teMaBall20;
    private TeMaBallView teMaBall21;
    private TeMaBallView teMaBall22;
    private TeMaBallView teMaBall23;
    private TeMaBallView teMaBall24;
    private TeMaBallView teMaBall25;
    private TeMaBallView teMaBall26;
    private TeMaBallView teMaBall27;
    private TeMaBallView teMaBallEmpty1;
    private TeMaBallView teMaBallEmpty2;
    private MyHorizontalScrollView ballScrollView;
    private EditText moneyInput;
    private TextView totalText;
    private RelativeLayout temaTab,dingWeiTab;
    private TextView titleText;
    private ScrollView temaScroll,dingWeiScroll;
    private DingWeiBallView dingWeiBall1,dingWeiBall2,dingWeiBall3;
    private RadioGroup chipGroup;

    TextView tabOneText;
    TextView tabTwoText;
    TextView tabThreeText;
    TextView tabFourText;

    View lineOne;
    View lineTwo;
    View lineThree;
    View lineFour;
    private ImageView closeImage;
    private RelativeLayout closeLayout;
    private FrameLayout rootLayout;
    private View betButton;
    /**
     * Looked up once in the constructor. submitBet checks isLoggedIn on it before collecting
     * anything.
     */
    private UserSession accountManager;
    private final int firstBallId;
    private final int secondBallId;
    
    /**
     * Stays 0 until setDialogHeight is called. Only then is the window height changed from the
     * MATCH_PARENT set in initViews.
     */
    private int dialogHeight = 0;

    /**
     * initViews runs inside the constructor, so every view field is bound and wired as soon as
     * construction returns. The option texts and tags stay empty until bindOdds is called.
     */
    public BetDialog(Activity activity, BetCallback callback) {
        super(activity, R.style.ThemeDialogDefault);
        firstBallId = R.id.cb_cao_00;
        secondBallId = R.id.cb_cao_01;
        accountManager = UserSession.getInstance(activity);
        this.callback = callback;
        this.activity = activity;
        initViews();
    }
    
    /**
     * Appends one WSBet_Content for a checked view and does nothing for an unchecked one. It
     * accepts a plain View because the DingWeiBallView panels hand back mixed views. A view that
     * is neither a TeMaBallView nor a CheckBox counts as unchecked. It returns true on every path,
     * whether or not an entry was added.
     */
    private boolean collectCheckedBet(ArrayList<WSBet_Content> betContents, View checkBox, int betAmount) {
        boolean checked = false;
        if (checkBox instanceof TeMaBallView)
            checked = ((TeMaBallView) checkBox).isChecked();
        else if (checkBox instanceof CheckBox)
            checked = ((CheckBox) checkBox).isChecked();

        if (checked) {
            WSBet_Content wsBetContent = new WSBet_Content();
            // The view tags set in bindOdds, bindCheckBox and bindBallView are read back here.
            // Resource ids cb_cao_02 to cb_cao_06 act as tag keys: 02 is the type, 03 the label,
            // 04 the number, 05 the odds and 06 the odds_1314 value. A tag that was never set
            // yields null in the entry.
            wsBetContent.type = (String) checkBox.getTag(R.id.cb_cao_02);
            wsBetContent.odds = (String) checkBox.getTag(R.id.cb_cao_05);
            wsBetContent.odds_1314 = (String) checkBox.getTag(R.id.cb_cao_06);
            // Every entry carries the same stake, the amount typed once for the whole dialog, not
            // a per-item amount.
            wsBetContent.money = betAmount + "";
            // 号码投注与定位投注需要带上号码
            if ("cao".equals(wsBetContent.type)) {
                wsBetContent.num = (String) checkBox.getTag(R.id.cb_cao_04);
            } else if ("first_cao".equals(wsBetContent.type) || "second_cao".equals(wsBetContent.type) || "third_cao".equals(wsBetContent.type)) {
                wsBetContent.num = (String) checkBox.getTag(R.id.cb_cao_04);
            } else {
                wsBetContent.num = "";
            }
            // The message is number, then label, then money. For a ball tagged number "7" and
            // label "草" with a stake of 10, it is "7草10". A non-number option keeps num "", so
            // only its label and money appear.
            wsBetContent.msg = wsBetContent.num + checkBox.getTag(R.id.cb_cao_03) + wsBetContent.money;
            betContents.add(wsBetContent);
        }
        return true;
    }

    /**
     * Same entry building as collectCheckedBet, but typed to TeMaBallView. submitBet uses it for
     * the twenty-eight fixed balls. It also returns true whatever the ball's state.
     */
    private boolean collectBallBet(ArrayList<WSBet_Content> betContents, TeMaBallView teMaBall, int betAmount) {
        if (teMaBall.isChecked()) {
            WSBet_Content wsBetContent = new WSBet_Content();
            wsBetContent.type = (String) teMaBall.getTag(R.id.cb_cao_02);
            wsBetContent.odds = (String) teMaBall.getTag(R.id.cb_cao_05);
            wsBetContent.odds_1314 = (String) teMaBall.getTag(R.id.cb_cao_06);
            wsBetContent.money = betAmount + "";
            // 号码投注与定位投注需要带上号码
            if ("cao".equals(wsBetContent.type)) {
                wsBetContent.num = (String) teMaBall.getTag(R.id.cb_cao_04);
            } else if ("first_cao".equals(wsBetContent.type) || "second_cao".equals(wsBetContent.type) || "third_cao".equals(wsBetContent.type)) {
                wsBetContent.num = (String) teMaBall.getTag(R.id.cb_cao_04);
            } else {
                wsBetContent.num = "";
            }
            wsBetContent.msg = wsBetContent.num + teMaBall.getTag(R.id.cb_cao_03) + wsBetContent.money;
            betContents.add(wsBetContent);
        }
        return true;
    }

    /**
     * Centers the tapped view in the horizontal scroll view. The target is the view's center minus
     * half the scroll width. For a scroll width of 400 and a view at left 500 with width 80, it
     * scrolls to 500 + 40 - 200 = 340. getLeft is relative to the view's parent, so the centering
     * holds when that parent is the scrolled content.
     */
    private void scrollBallIntoView(View ball) {
        int centerOffset = ballScrollView.getWidth() / 2;
        int targetX = ball.getLeft() + ball.getMeasuredWidth() / 2 - centerOffset;

        // 平滑滚动到目标位置
        ballScrollView.smoothScrollTo(targetX, 0);
    }

    /**
     * Prepares one numbered ball. Its type tag is fixed to "cao" and its label to "草", so
     * collectBallBet always gives it a number. The odds come from content.play, and the visible
     * number is colored by its ball color.
     */
    private void bindBallView(
            final TeMaBallView teMaBall,
            final ForegroundColorSpan labelSpan,
            final RelativeSizeSpan fontSizeSpan,
            final SparseArray<ForegroundColorSpan> colorSpans,
            final int index,
            final WSGameOddsServer.Content content) {
        teMaBall.setTag(R.id.cb_cao_03, "草");                    // 号码投注标签
        teMaBall.setTag(R.id.cb_cao_02, "cao");                  // 号码投注类型
        teMaBall.setTag(R.id.cb_cao_05, content.play);  // 号码投注赔率

        // The number tag is stored before the padding step below, so submitted entries carry the
        // raw server value while the ball shows the padded one.
        teMaBall.setTag(R.id.cb_cao_04, content.type);

        // This assigns back into the shared Content object, so the list passed to bindOdds holds
        // the padded type afterwards. The DingWeiBallView panels received the same objects earlier
        // in bindOdds.
        content.type = NumberUtils.padSingleDigit(content.type);
        SpannableStringBuilder caoBuilder = new SpannableStringBuilder(content.type);
        int caoStart = content.type.length() + 1;
        int caoEnd = caoBuilder.length();
        // caoStart minus 1 equals the text length, so the color covers the whole number.
        // BetDisplayUtil maps the index to a ball background drawable id, which is then used as a
        // key. colorSpans only holds keys for the red, blue and green ball drawables.
        caoBuilder.setSpan(colorSpans.get(BetDisplayUtil.getBallBackground(index)), 0, caoStart - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        teMaBall.setLabel(caoBuilder, content.play);
    }

    /**
     * Sets up a two-line option checkbox: the name in bold, then the odds in the shared red tint
     * at 0.8 size. It also writes the label, type and odds tags that collectCheckedBet reads back.
     */
    private void bindCheckBox(
            final CheckBox checkBox,
            final ForegroundColorSpan labelSpan,
            final RelativeSizeSpan fontSizeSpan,
            final WSGameOddsServer.Content content) {
        checkBox.setTag(R.id.cb_cao_03, content.name);                    // 投注标签
        checkBox.setTag(R.id.cb_cao_02, content.type);                  // 投注类型
        checkBox.setTag(R.id.cb_cao_05, content.play);  // 投注赔率
        // For name "大" and odds "1.98" the text is "大\n1.98". Here bigStart is 2 and bigEnd is 6,
        // so the bold span covers the name and the newline, and the odds spans cover the last four
        // characters.
        SpannableStringBuilder bigBuilder = new SpannableStringBuilder(content.name + "\n" + content.play);
        int bigStart = content.name.length() + 1;
        int bigEnd = bigBuilder.length();
        // The same labelSpan and fontSizeSpan instances are attached to every option's builder.
        // One span object can sit in several Spannables because each builder keeps its own start
        // and end positions for it.
        bigBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, bigStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bigBuilder.setSpan(labelSpan, bigStart, bigEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bigBuilder.setSpan(fontSizeSpan, bigStart, bigEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        checkBox.setText(bigBuilder);
    }

    /**
     * Binds and wires all views once. The dialog covers the full window anchored at the bottom,
     * the special-number panel is shown first, and the positional panel is hidden. It also
     * restores the scroll offset saved by the last dismiss.
     */
    private void initViews() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_cp_bet);
        Window window = getWindow();
        // Bottom gravity with MATCH_PARENT size fills the screen until setDialogHeight replaces
        // the height. The content then sits at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        window.setAttributes(lp);

        rootLayout = findViewById(R.id.root_bet_fl);

        TextView tabTemeTextView = findViewById(R.id.tv_tema);
        tabTemeTextView.setText("特\n码");
        temaTab = findViewById(R.id.rv_tema);
        temaTab.setOnClickListener(this);
        // The special-number tab starts selected, matching the visible temaScroll. The positional
        // tab starts unselected, and its container is hidden at the end of this method.
        temaTab.setSelected(true); // 初始化选中 特码 标签

        TextView dingWeiBall = findViewById(R.id.tv_dingwei_ball);
        dingWeiBall.setText("定\n位\n球");
        dingWeiTab = findViewById(R.id.rv_dingwei_ball);
        dingWeiTab.setOnClickListener(this);
        dingWeiTab.setSelected(false); // 初始化未选中 定位球 标签

        dingWeiBall1 = findViewById(R.id.dwbv_first);
        dingWeiBall2 = findViewById(R.id.dwbv_second);
        dingWeiBall3 = findViewById(R.id.dwbv_three);

        // Each positional panel reports a change through this hook, which mirrors what onClick
        // does for the fixed options: notify the callback, then recompute the total.
        dingWeiBall1.setOnclickImp(new DingWeiBallView.ClickCallback() {
            @Override
            public void call(){
                callback.onBetChanged();
                updateTotal();
            }
        });
        dingWeiBall2.setOnclickImp(new DingWeiBallView.ClickCallback() {
            @Override
            public void call(){
                callback.onBetChanged();
                updateTotal();
            }
        });
        dingWeiBall3.setOnclickImp(new DingWeiBallView.ClickCallback() {
            @Override
            public void call(){
                callback.onBetChanged();
                updateTotal();
            }
        });

        // 初始化 特码 / 定位球 的容器
        temaScroll = findViewById(R.id.sv_tema_root);
        // Both containers are toggled by two sets of controls: the rv_ tabs and the tv_tab_ tabs
        // in onClick. Either set can leave them in a state the other set shows as unselected.
        dingWeiScroll = findViewById(R.id.sv_dingwei_root);

        bigCheck = findViewById(R.id.cb_big);
        oddCheck = findViewById(R.id.cb_odd);
        bigOddCheck = findViewById(R.id.cb_big_odd);
        smallOddCheck = findViewById(R.id.cb_small_odd);
        maxCheck = findViewById(R.id.cb_max);
        smallCheck   = findViewById(R.id.cb_small);
        evenCheck    = findViewById(R.id.cb_even);
        bigEvenCheck = findViewById(R.id.cb_big_even);
        smallEvenCheck = findViewById(R.id.cb_small_even);
        minCheck     = findViewById(R.id.cb_min);
        redCheck     = findViewById(R.id.cb_red);
        blueCheck    = findViewById(R.id.cb_blue);
        greenCheck   = findViewById(R.id.cb_green);
        straightCheck= findViewById(R.id.cb_straight);
        leopardCheck = findViewById(R.id.cb_leopard);
        pairCheck    = findViewById(R.id.cb_pair);

        // Resource ids cb_cao_02 to cb_cao_06 name these ball views and also serve as the tag keys
        // used throughout. The two uses do not clash, because a tag key only selects a slot in a
        // view's tag map.
        teMaBall0 = findViewById(R.id.cb_cao_00);
        teMaBall1 = findViewById(R.id.cb_cao_01);
        teMaBall2 = findViewById(R.id.cb_cao_02);
        teMaBall3 = findViewById(R.id.cb_cao_03);
        teMaBall4 = findViewById(R.id.cb_cao_04);
        teMaBall5 = findViewById(R.id.cb_cao_05);
        teMaBall6 = findViewById(R.id.cb_cao_06);
        teMaBall7 = findViewById(R.id.cb_cao_07);
        teMaBall8 = findViewById(R.id.cb_cao_08);
        teMaBall9  = findViewById(R.id.cb_cao_09);
        teMaBall10 = findViewById(R.id.cb_cao_10);
        teMaBall11 = findViewById(R.id.cb_cao_11);
        teMaBall12 = findViewById(R.id.cb_cao_12);
        teMaBall13 = findViewById(R.id.cb_cao_13);
        teMaBall14 = findViewById(R.id.cb_cao_14);
        teMaBall15 = findViewById(R.id.cb_cao_15);
        teMaBall16 = findViewById(R.id.cb_cao_16);
        teMaBall17 = findViewById(R.id.cb_cao_17);
        teMaBall18 = findViewById(R.id.cb_cao_18);
        teMaBall19 = findViewById(R.id.cb_cao_19);
        teMaBall20 = findViewById(R.id.cb_cao_20);
        teMaBall21 = findViewById(R.id.cb_cao_21);
        teMaBall22 = findViewById(R.id.cb_cao_22);
        teMaBall23 = findViewById(R.id.cb_cao_23);
        teMaBall24 = findViewById(R.id.cb_cao_24);
        teMaBall25 = findViewById(R.id.cb_cao_25);
        teMaBall26 = findViewById(R.id.cb_cao_26);
        teMaBall27 = findViewById(R.id.cb_cao_27);

        // The two empty balls are bound but get no click listener and are never counted, collected
        // or cleared here.
        teMaBallEmpty1 = findViewById(R.id.cb_cao_empty_1);
        teMaBallEmpty2 = findViewById(R.id.cb_cao_empty_2);

        chipGroup = findViewById(R.id.rg_chip_root);
        moneyInput = findViewById(R.id.et_money);
        totalText = findViewById(R.id.tv_all_money);

        tabOneText = findViewById(R.id.tv_tab_one);
        tabTwoText = findViewById(R.id.tv_tab_two);
        tabThreeText = findViewById(R.id.tv_tab_three);
        tabFourText = findViewById(R.id.tv_tab_four);
        lineOne = findViewById(R.id.view_line_1);
        lineTwo = findViewById(R.id.view_line_2);
        lineThree = findViewById(R.id.view_line_3);
        lineFour = findViewById(R.id.view_line_4);

        // Each chip's value is read in onClick from its plain getTag. Chips with no tag still
        // animate and scroll but add no money.
        findViewById(R.id.rb_chip_0001).setOnClickListener(this);
        findViewById(R.id.rb_chip_0005).setOnClickListener(this);
        findViewById(R.id.rb_chip_0010).setOnClickListener(this);
        findViewById(R.id.rb_chip_0050).setOnClickListener(this);
        findViewById(R.id.rb_chip_0100).setOnClickListener(this);
        findViewById(R.id.rb_chip_0500).setOnClickListener(this);
        findViewById(R.id.rb_chip_1000).setOnClickListener(this);
        findViewById(R.id.rb_chip_5000).setOnClickListener(this);
        findViewById(R.id.rb_chip_10000).setOnClickListener(this);
        findViewById(R.id.btn_clear).setOnClickListener(this);
        betButton = findViewById(R.id.btn_bet);
        betButton.setOnClickListener(this);
        closeLayout = findViewById(R.id.rl_close);
        closeLayout.setOnClickListener(this);

        titleText = findViewById(R.id.tv_title);
        titleText.setOnClickListener(this);
        bigCheck.setOnClickListener(this);
        oddCheck.setOnClickListener(this);
        bigOddCheck.setOnClickListener(this);
        smallOddCheck.setOnClickListener(this);
        maxCheck.setOnClickListener(this);
        smallCheck.setOnClickListener(this);
        evenCheck.setOnClickListener(this);
        bigEvenCheck.setOnClickListener(this);
        smallEvenCheck.setOnClickListener(this);
        minCheck.setOnClickListener(this);
        redCheck.setOnClickListener(this);
        blueCheck.setOnClickListener(this);
        greenCheck.setOnClickListener(this);
        straightCheck.setOnClickListener(this);
        leopardCheck.setOnClickListener(this);
        pairCheck.setOnClickListener(this);
        teMaBall0.setOnClickListener(this);
        teMaBall1.setOnClickListener(this);
        teMaBall2.setOnClickListener(this);
        teMaBall3.setOnClickListener(this);
        teMaBall4.setOnClickListener(this);
        teMaBall5.setOnClickListener(this);
        teMaBall6.setOnClickListener(this);
        teMaBall7.setOnClickListener(this);
        teMaBall8.setOnClickListener(this);
        teMaBall9.setOnClickListener(this);
        teMaBall10.setOnClickListener(this);
        teMaBall11.setOnClickListener(this);
        teMaBall12.setOnClickListener(this);
        teMaBall13.setOnClickListener(this);
        teMaBall14.setOnClickListener(this);
        teMaBall15.setOnClickListener(this);
        teMaBall16.setOnClickListener(this);
        teMaBall17.setOnClickListener(this);
        teMaBall18.setOnClickListener(this);
        teMaBall19.setOnClickListener(this);
        teMaBall20.setOnClickListener(this);
        teMaBall21.setOnClickListener(this);
        teMaBall22.setOnClickListener(this);
        teMaBall23.setOnClickListener(this);
        teMaBall24.setOnClickListener(this);
        teMaBall25.setOnClickListener(this);
        teMaBall26.setOnClickListener(this);
        teMaBall27.setOnClickListener(this);

        tabOneText.setOnClickListener(this);
        tabTwoText.setOnClickListener(this);
        tabThreeText.setOnClickListener(this);
        tabFourText.setOnClickListener(this);

        // Every text change, whether typed, set by a chip, or cleared by clearBets, recomputes the
        // total. That keeps totalText in step with the amount without any other call.
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                AnimationHelper.animateTextColor(moneyInput);
                updateTotal();
            }
        });

        ballScrollView = findViewById(R.id.hsv_root);
        // Seeds the static field from the persisted value, so a dismiss before any scrolling saves
        // the same offset back instead of 0.
        lastScrollX = ConfigManager.getInstance().getLastScrollX();
        // Tracks only the horizontal offset. The latest value is written out in dismiss.
        ballScrollView.setOnScrollChangedListenerHV(new RangeListener() {
            @Override
            public void onRangeChanged(int l, int t, int oldl, int oldt) {
                lastScrollX = l;
            }
        });
        // The listener removes itself on its first call, so the restore runs exactly once, after
        // the scroll view has been measured. Before layout, the content width is not yet known for
        // scrolling.
        ballScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ballScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // scrollBy adds to the current offset, which is still 0 on first layout, so the
                // result equals the saved position. It rereads ConfigManager rather than using the
                // static field.
                ballScrollView.scrollBy(ConfigManager.getInstance().getLastScrollX(), 0);
            }
        });

        /**
         * 默认隐藏定位球
         */
        dingWeiScroll.setVisibility(View.GONE);

        // This image has its own close path in onClick that animates before cancelling, unlike
        // rl_close and tv_title, which cancel at once.
        closeImage = findViewById(R.id.iv_title_close);
        closeImage.setOnClickListener(this);
    }

    /**
     * Static, so it is shared by every instance and outlives the dialog. The scroll listener
     * updates it, and dismiss persists it.
     */
    public static int lastScrollX;
    
    /**
     * Counts every checked option, ball and positional view, then shows amount times count. With
     * an amount of 20 and three checked items, DecimalMath.multiply2 gets "20" and "3". An empty
     * amount field gives 0, so the total is 0 whatever is checked.
     */
    private void updateTotal() {
        int multiple = 0;
        String amountInput = EditTextUtil.getTextOrNull(moneyInput);
        // The null check avoids parsing when the field is empty. Non-empty text is read a second
        // time and parsed with parseIntSafe.
        int inputAmount = amountInput != null ? NumberUtils.parseIntSafe(EditTextUtil.getTextOrNull(moneyInput)) : 0;

        // The order and set of checks here must match submitBet and clearBets. An item counted
        // here but not collected there would inflate the total sent with the bet.
        if (bigCheck.isChecked()) {
            multiple ++;
        }
        if (oddCheck.isChecked()) {
            multiple ++;
        }
        if (bigOddCheck.isChecked()) {
            multiple ++;
        }
        if (smallOddCheck.isChecked()) {
            multiple ++;
        }
        if (maxCheck.isChecked()) {
            multiple ++;
        }
        if (smallCheck.isChecked()) {
            multiple ++;
        }
        if (evenCheck.isChecked()) {
            multiple ++;
        }
        if (bigEvenCheck.isChecked()) {
            multiple ++;
        }
        if (smallEvenCheck.isChecked()) {
            multiple ++;
        }
        if (minCheck.isChecked()) {
            multiple ++;
        }
        if (redCheck.isChecked()) {
            multiple ++;
        }
        if (blueCheck.isChecked()) {
            multiple ++;
        }
        if (greenCheck.isChecked()) {
            multiple ++;
        }
        if (straightCheck.isChecked()) {
            multiple ++;
        }
        if (leopardCheck.isChecked()) {
            multiple ++;
        }
        if (pairCheck.isChecked()) {
            multiple ++;
        }

        if (teMaBall0.isChecked()) {
            multiple ++;
        }
        if (teMaBall1.isChecked()) {
            multiple ++;
        }
        if (teMaBall2.isChecked()) {
            multiple ++;
        }
        if (teMaBall3.isChecked()) {
            multiple ++;
        }
        if (teMaBall4.isChecked()) {
            multiple ++;
        }
        if (teMaBall5.isChecked()) {
            multiple ++;
        }
        if (teMaBall6.isChecked()) {
            multiple ++;
        }
        if (teMaBall7.isChecked()) {
            multiple ++;
        }
        if (teMaBall8.isChecked()) {
            multiple ++;
        }
        if (teMaBall9.isChecked()) {
            multiple ++;
        }
        if (teMaBall10.isChecked()) {
            multiple ++;
        }
        if (teMaBall11.isChecked()) {
            multiple ++;
        }
        if (teMaBall12.isChecked()) {
            multiple ++;
        }
        if (teMaBall13.isChecked()) {
            multiple ++;
        }
        if (teMaBall14.isChecked()) {
            multiple ++;
        }
        if (teMaBall15.isChecked()) {
            multiple ++;
        }
        if (teMaBall16.isChecked()) {
            multiple ++;
        }
        if (teMaBall17.isChecked()) {
            multiple ++;
        }
        if (teMaBall18.isChecked()) {
            multiple ++;
        }
        if (teMaBall19.isChecked()) {
            multiple ++;
        }
        if (teMaBall20.isChecked()) {
            multiple ++;
        }
        if (teMaBall21.isChecked()) {
            multiple ++;
        }
        if (teMaBall22.isChecked()) {
            multiple ++;
        }
        if (teMaBall23.isChecked()) {
            multiple ++;
        }
        if (teMaBall24.isChecked()) {
            multiple ++;
        }
        if (teMaBall25.isChecked()) {
            multiple ++;
        }
        if (teMaBall26.isChecked()) {
            multiple ++;
        }
        if (teMaBall27.isChecked()) {
            multiple ++;
        }

        // Positional views can be balls or plain checkboxes, so both types are tested. Any other
        // view type adds nothing to the count.
        for (View checkBox : dingWeiBall1.getViews()) {
            boolean checked = false;
            if (checkBox instanceof TeMaBallView)
                checked = ((TeMaBallView) checkBox).isChecked();
            else if (checkBox instanceof CheckBox)
                checked = ((CheckBox) checkBox).isChecked();

            if (checked) {
                multiple++;
            }
        }
        for (View checkBox : dingWeiBall2.getViews()) {
            boolean checked = false;
            if (checkBox instanceof TeMaBallView)
                checked = ((TeMaBallView) checkBox).isChecked();
            else if (checkBox instanceof CheckBox)
                checked = ((CheckBox) checkBox).isChecked();

            if (checked) {
                multiple++;
            }
        }
        for (View checkBox : dingWeiBall3.getViews()) {
            boolean checked = false;
            if (checkBox instanceof TeMaBallView)
                checked = ((TeMaBallView) checkBox).isChecked();
            else if (checkBox instanceof CheckBox)
                checked = ((CheckBox) checkBox).isChecked();

            if (checked) {
                multiple++;
            }
        }

        // Both operands are passed as strings. The result string is what submitBet later sends as
        // the total, read back from totalText.
        totalText.setText(DecimalMath.multiply2(String.valueOf(inputAmount), String.valueOf(multiple)));
    }

    /**
     * Dialog.cancel also ends in dismiss, so the scroll offset is saved on every close path: the
     * close views, the title, and touches outside.
     */
    @Override
    public void dismiss() {
        ConfigManager.getInstance().saveLastScrollX(lastScrollX);
        super.dismiss();
    }

    /**
     * Empties the amount first. Its text watcher then runs updateTotal with an amount of 0, so the
     * total is already 0 before it is set explicitly. The setChecked calls below do not go through
     * onClick, so they neither notify the callback nor recount.
     */
    public void clearBets() {
        // Clearing the amount before unchecking means the watcher's recount cannot show a nonzero
        // total at any point.
        moneyInput.setText("");
        totalText.setText("0");

        bigCheck.setChecked(false);
        oddCheck.setChecked(false);
        bigOddCheck.setChecked(false);
        smallOddCheck.setChecked(false);

        maxCheck.setChecked(false);
        smallCheck.setChecked(false);
        evenCheck.setChecked(false);
        bigEvenCheck.setChecked(false);
        smallEvenCheck.setChecked(false);

        minCheck.setChecked(false);
        redCheck.setChecked(false);
        blueCheck.setChecked(false);
        greenCheck.setChecked(false);
        straightCheck.setChecked(false);
        leopardCheck.setChecked(false);
        pairCheck.setChecked(false);

        // 特码 —— 号码
        teMaBall0.setChecked(false);
        teMaBall1.setChecked(false);
        teMaBall2.setChecked(false);
        teMaBall3.setChecked(false);
        teMaBall4.setChecked(false);
        teMaBall5.setChecked(false);
        teMaBall6.setChecked(false);
        teMaBall7.setChecked(false);
        teMaBall8.setChecked(false);
        teMaBall9.setChecked(false);
        teMaBall10.setChecked(false);
        teMaBall11.setChecked(false);
        teMaBall12.setChecked(false);
        teMaBall13.setChecked(false);
        teMaBall14.setChecked(false);
        teMaBall15.setChecked(false);
        teMaBall16.setChecked(false);
        teMaBall17.setChecked(false);
        teMaBall18.setChecked(false);
        teMaBall19.setChecked(false);
        teMaBall20.setChecked(false);
        teMaBall21.setChecked(false);
        teMaBall22.setChecked(false);
        teMaBall23.setChecked(false);
        teMaBall24.setChecked(false);
        teMaBall25.setChecked(false);
        teMaBall26.setChecked(false);
        teMaBall27.setChecked(false);

        // 定位球
        for (View checkBox : dingWeiBall1.getViews()) {
            if (checkBox instanceof TeMaBallView)
                ((TeMaBallView) checkBox).setChecked(false);
            else if (checkBox instanceof CheckBox)
                ((CheckBox) checkBox).setChecked(false);
        }

        // The second and third positional panels are cleared the same way as the first. Only
        // TeMaBallView and CheckBox children are reset.
        for (View checkBox : dingWeiBall2.getViews()) {
            if (checkBox instanceof TeMaBallView)
                ((TeMaBallView) checkBox).setChecked(false);
            else if (checkBox instanceof CheckBox)
                ((CheckBox) checkBox).setChecked(false);
        }

        for (View checkBox : dingWeiBall3.getViews()) {
            if (checkBox instanceof TeMaBallView)
                ((TeMaBallView) checkBox).setChecked(false);
            else if (checkBox instanceof CheckBox)
                ((CheckBox) checkBox).setChecked(false);
        }
    }
    
    /**
     * Returns the value last passed to setDialogHeight, or 0 if it was never called.
     */
    public int getDialogHeight() {
        return dialogHeight;
    }
    
    /**
     * Tells whether odds have been bound by checking the "big" option. bindCheckBox gives it text
     * when a "big" entry arrives in bindOdds. getTextOrNull returns null for a view with no text.
     */
    public boolean hasOdds() {
        return EditTextUtil.getTextOrNull(bigCheck) != null;
    }
    
    /**
     * Switching on R.id values works here because the resource ids are compile-time constants in
     * this module. Every option and ball id shares one branch that animates, toggles where needed,
     * notifies and recounts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bet:
                submitBet();
                break;
            case R.id.btn_clear:
                clearBets();
                break;
            // Shows the special-number container and sets the title. It does not touch the tv_tab_
            // underline views, which belong to the other tab row.
            case R.id.rv_tema:
                temaScroll.setVisibility(View.VISIBLE);
                dingWeiScroll.setVisibility(View.GONE);
                temaTab.setSelected(true);
                dingWeiTab.setSelected(false);
                titleText.setText("投注");
                break;
            // Shows the positional container but leaves whichever of the three positional panels
            // was last made visible by the tv_tab_ tabs.
            case R.id.rv_dingwei_ball:
                temaScroll.setVisibility(View.GONE);
                dingWeiScroll.setVisibility(View.VISIBLE);
                temaTab.setSelected(false);
                dingWeiTab.setSelected(true);
                titleText.setText("定位球投注");
                break;
                
            // Both cancel at once. Cancelling also dismisses, which saves the scroll offset.
            case R.id.rl_close:
            case R.id.tv_title:
                cancel();
                break;
            case R.id.cb_big:
            case R.id.cb_odd:
            case R.id.cb_big_odd:
            case R.id.cb_small_odd:
            case R.id.cb_max:
            case R.id.cb_small:
            case R.id.cb_even:
            case R.id.cb_big_even:
            case R.id.cb_small_even:
            case R.id.cb_min:
            case R.id.cb_red:
            case R.id.cb_blue:
            case R.id.cb_green:
            case R.id.cb_straight:
            case R.id.cb_leopard:
            case R.id.cb_pair:

            case R.id.cb_cao_00:
            case R.id.cb_cao_01:
            case R.id.cb_cao_02:
            case R.id.cb_cao_03:
            case R.id.cb_cao_04:
            case R.id.cb_cao_05:
            case R.id.cb_cao_06:
            case R.id.cb_cao_07:
            case R.id.cb_cao_08:
            case R.id.cb_cao_09:
            case R.id.cb_cao_10:
            case R.id.cb_cao_11:
            case R.id.cb_cao_12:
            case R.id.cb_cao_13:
            case R.id.cb_cao_14:
            case R.id.cb_cao_15:
            case R.id.cb_cao_16:
            case R.id.cb_cao_17:
            case R.id.cb_cao_18:
            case R.id.cb_cao_19:
            case R.id.cb_cao_20:
            case R.id.cb_cao_21:
            case R.id.cb_cao_22:
            case R.id.cb_cao_23:
            case R.id.cb_cao_24:
            case R.id.cb_cao_25:
            case R.id.cb_cao_26:
            case R.id.cb_cao_27:

                AnimationHelper.pulse(v);

                // A CheckBox has already flipped its own state before this listener runs, because
                // CompoundButton toggles in performClick. A TeMaBallView is flipped here instead,
                // so every option ends up toggled exactly once.
                if (v instanceof TeMaBallView) {
                    TeMaBallView ball = (TeMaBallView) v;

                    if (!ball.isChecked())
                        ball.setChecked(true);
                    else
                        ball.setChecked(false);
                }

                // Runs after the toggle so that updateTotal and the callback see the new state.
                callback.onBetChanged();
                updateTotal();
                break;

            case R.id.iv_title_close:
                // 播放旋转动画后关闭对话框
                AnimationHelper.animateRotationQuarterTurn(closeImage, 150);

                // The 170 ms delay is a little longer than the 150 ms rotation, so the turn
                // finishes on screen before the dialog closes.
                closeImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancel();
                    }
                }, 170L);
                break;
            case R.id.rb_chip_0001:
            case R.id.rb_chip_0005:
            case R.id.rb_chip_0010:
            case R.id.rb_chip_0050:
            case R.id.rb_chip_0100:
            case R.id.rb_chip_0500:
            case R.id.rb_chip_1000:
            case R.id.rb_chip_5000:
            case R.id.rb_chip_10000:
                callback.onBetChanged();
                // The chip's tag string is added to the current amount rather than replacing it.
                // With the field at "10", a chip tagged "50" gives add2("50", "10"). Setting the
                // text fires the watcher, which recomputes the total.
                String inputMoney   = (String) v.getTag();
                if (inputMoney != null) {
                    String currentMoney = EditTextUtil.getTextOrNull(moneyInput);
                    String afterAdd = DecimalMath.add2(inputMoney, currentMoney);
                    moneyInput.setText(afterAdd);
                    // Moves the cursor to the end so further typing appends after the new amount.
                    moneyInput.setSelection(moneyInput.getText().toString().length());
                }

                AnimationHelper.fadeIn(v, 200);
                // Centers the tapped chip using the horizontal scroll view's width.
                scrollBallIntoView(v);
                break;

            case R.id.tv_tab_one:
                // 特码
                lineOne.setVisibility(View.VISIBLE);
                lineTwo.setVisibility(View.GONE);
                lineThree.setVisibility(View.GONE);
                lineFour.setVisibility(View.GONE);

                temaScroll.setVisibility(View.VISIBLE);
                dingWeiScroll.setVisibility(View.GONE);
                break;
            // Tabs two to four each show the positional container with exactly one of the three
            // panels visible. Tab one shows the special-number container instead. Only the
            // underline of the chosen tab stays visible.
            case R.id.tv_tab_two:
                // 定位一面
                lineOne.setVisibility(View.GONE);
                lineTwo.setVisibility(View.VISIBLE);
                lineThree.setVisibility(View.GONE);
                lineFour.setVisibility(View.GONE);

                temaScroll.setVisibility(View.GONE);
                dingWeiScroll.setVisibility(View.VISIBLE);

                dingWeiBall1.setVisibility(View.VISIBLE);
                dingWeiBall2.setVisibility(View.GONE);
                dingWeiBall3.setVisibility(View.GONE);

                break;
            case R.id.tv_tab_three:
                // 定位二面
                lineOne.setVisibility(View.GONE);
                lineTwo.setVisibility(View.GONE);
                lineThree.setVisibility(View.VISIBLE);
                lineFour.setVisibility(View.GONE);

                temaScroll.setVisibility(View.GONE);
                dingWeiScroll.setVisibility(View.VISIBLE);

                dingWeiBall1.setVisibility(View.GONE);
                dingWeiBall2.setVisibility(View.VISIBLE);
                dingWeiBall3.setVisibility(View.GONE);

                break;
            case R.id.tv_tab_four:
                // 定位三面
                lineOne.setVisibility(View.GONE);
                lineTwo.setVisibility(View.GONE);
                lineThree.setVisibility(View.GONE);
                lineFour.setVisibility(View.VISIBLE);

                temaScroll.setVisibility(View.GONE);
                dingWeiScroll.setVisibility(View.VISIBLE);

                dingWeiBall1.setVisibility(View.GONE);
                dingWeiBall2.setVisibility(View.GONE);
                dingWeiBall3.setVisibility(View.VISIBLE);
                break;

        }
    }
    
    /**
     * Stores the height and applies it to the window in a posted runnable. Posting lets it run
     * after the current layout pass instead of inside the caller's frame, and the width stays
     * MATCH_PARENT.
     */
    public void setDialogHeight(int height) {
        dialogHeight = height;
        final View titleView = findViewById(R.id.tv_title);
        titleView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                titleView.getLocationOnScreen(location);
                
                Window window = getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The height replaces the MATCH_PARENT set in initViews. With bottom gravity the
                // dialog then occupies only the lower part of the screen.
                params.height = dialogHeight;
                
                window.setAttributes(params);
            }
        });
        
        teMaBall0.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                teMaBall0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
    
    /**
     * Applies one list of odds entries to every panel. A null list changes nothing. Entries are
     * matched by content.type: named types go to their checkbox, the "14_" and "13_" variants set
     * only odds_1314 tags, and numeric types 0 to 27 go to the balls. Any other type is ignored.
     */
    public void bindOdds(ArrayList<WSGameOddsServer.Content> contents) {
        if (contents == null)
            return;

        // All three positional panels get the same list. The ball binding below pads the type
        // field of the same Content objects in place.
        dingWeiBall1.setData(contents);
        dingWeiBall2.setData(contents);
        dingWeiBall3.setData(contents);

        // One instance of each span is shared across every option built in this call, because each
        // builder stores its own span positions.
        final ForegroundColorSpan labelSpan = new ForegroundColorSpan(Color.parseColor("#ea6a64"));
        final RelativeSizeSpan fontSizeSpan = new RelativeSizeSpan(0.8f);

        final RelativeSizeSpan fontSizeSpanSmall = new RelativeSizeSpan(0.8f);

        // Keys are ball background drawable ids, so the color picked for a ball follows
        // BetDisplayUtil.getBallBackground. Red, blue and green are also looked up directly by the
        // color options.
        final SparseArray<ForegroundColorSpan> colorSpans = new SparseArray<>();
        colorSpans.put(R.drawable.bg_ball_red, new ForegroundColorSpan(BetDisplayUtil.colorRed));
        colorSpans.put(R.drawable.bg_ball_blue, new ForegroundColorSpan(BetDisplayUtil.colorBlue));
        colorSpans.put(R.drawable.bg_ball_green, new ForegroundColorSpan(BetDisplayUtil.colorGreen));

        for (WSGameOddsServer.Content content : contents) {
            if ("big".equals(content.type)) {
                bindCheckBox(bigCheck, labelSpan, fontSizeSpan, content);
            } else if ("14_big".equals(content.type)) {
                // This only sets the odds_1314 tag. Such an entry may come before or after the
                // matching "big" entry without overwriting its text or other tags. In this method
                // only big, small, odd, even, smallOdd and bigEven receive this tag.
                bigCheck.setTag(R.id.cb_cao_06, content.play);
            } else if ("small".equals(content.type)) {
                bindCheckBox(smallCheck, labelSpan, fontSizeSpan, content);
            } else if ("13_small".equals(content.type)) {
                smallCheck.setTag(R.id.cb_cao_06, content.play);
            } else if ("odd".equals(content.type)) {
                bindCheckBox(oddCheck, labelSpan, fontSizeSpan, content);
            } else if ("13_odd".equals(content.type)) {
                oddCheck.setTag(R.id.cb_cao_06, content.play);
            } else if ("even".equals(content.type)) {
                bindCheckBox(evenCheck, labelSpan, fontSizeSpan, content);
            } else if ("14_even".equals(content.type)) {
                evenCheck.setTag(R.id.cb_cao_06, content.play);

            } else if ("big_odd".equals(content.type)) {
                bindCheckBox(bigOddCheck, labelSpan, fontSizeSpan, content);
            } else if ("small_odd".equals(content.type)) {
                bindCheckBox(smallOddCheck, labelSpan, fontSizeSpan, content);
            } else if ("13_small_odd".equals(content.type)) {
                smallOddCheck.setTag(R.id.cb_cao_06, content.play);
            } else if ("big_even".equals(content.type)) {
                bindCheckBox(bigEvenCheck, labelSpan, fontSizeSpan, content);
            } else if ("14_big_even".equals(content.type)) {
                bigEvenCheck.setTag(R.id.cb_cao_06, content.play);
            } else if ("small_even".equals(content.type)) {
                bindCheckBox(smallEvenCheck, labelSpan, fontSizeSpan, content);

            } else if ("max".equals(content.type)) {
                bindCheckBox(maxCheck, labelSpan, fontSizeSpan, content);
            } else if ("min".equals(content.type)) {
                bindCheckBox(minCheck, labelSpan, fontSizeSpan, content);
            } else if ("red".equals(content.type)) {
                // The color options share the tags of bindCheckBox but style the name differently.
                // The name is tinted with its ball color instead of bolded, and the span ends
                // before the newline.
                final CheckBox checkBox = redCheck;
                checkBox.setTag(R.id.cb_cao_03, content.name);
                checkBox.setTag(R.id.cb_cao_02, content.type);
                checkBox.setTag(R.id.cb_cao_05, content.play);
                SpannableStringBuilder bigBuilder = new SpannableStringBuilder(content.name + "\n" + content.play);
                int bigStart = content.name.length() + 1;
                int bigEnd = bigBuilder.length();
                // bigStart minus 1 is the name length. For name "红" and odds "2.5" the color
                // covers index 0 to 1, and the odds spans cover 2 to 5.
                bigBuilder.setSpan(colorSpans.get(R.drawable.bg_ball_red), 0, bigStart - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bigBuilder.setSpan(labelSpan, bigStart, bigEnd , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bigBuilder.setSpan(fontSizeSpan, bigStart, bigEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                checkBox.setText(bigBuilder);
            } else if ("blue".equals(content.type)) {
                final CheckBox checkBox = blueCheck;
                checkBox.setTag(R.id.cb_cao_03, content.name);
                checkBox.setTag(R.id.cb_cao_02, content.type);
                checkBox.setTag(R.id.cb_cao_05, content.play);
                SpannableStringBuilder bigBuilder = new SpannableStringBuilder(content.name + "\n" + content.play);
                int bigStart = content.name.length() + 1;
                int bigEnd = bigBuilder.length();
                bigBuilder.setSpan(colorSpans.get(R.drawable.bg_ball_blue), 0, bigStart - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bigBuilder.setSpan(labelSpan, bigStart, bigEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bigBuilder.setSpan(fontSizeSpan, bigStart, bigEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                checkBox.setText(bigBuilder);
            } else if ("green".equals(content.type)) {
                final CheckBox checkBox = greenCheck;
                checkBox.setTag(R.id.cb_cao_03, content.name);
                checkBox.setTag(R.id.cb_cao_02, content.type);
                checkBox.setTag(R.id.cb_cao_05, content.play);
                SpannableStringBuilder bigBuilder = new SpannableStringBuilder(content.name + "\n" + content.play);
                int bigStart = content.name.length() + 1;
                int bigEnd = bigBuilder.length();
                bigBuilder.setSpan(colorSpans.get(R.drawable.bg_ball_green), 0, bigStart - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bigBuilder.setSpan(labelSpan, bigStart, bigEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bigBuilder.setSpan(fontSizeSpan, bigStart, bigEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                checkBox.setText(bigBuilder);

            } else if ("pair".equals(content.type)) {
                bindCheckBox(pairCheck, labelSpan, fontSizeSpan, content);
            } else if ("straight".equals(content.type)) {
                bindCheckBox(straightCheck, labelSpan, fontSizeSpan, content);
            } else if ("leopard".equals(content.type)) {
                bindCheckBox(leopardCheck, labelSpan, fontSizeSpan, content);
            } else {
                // Non-numeric types parse to -1, so they fall through the switch with no match.
                // Numbers outside 0 to 27 are skipped the same way.
                int  type = NumberUtils.parseIntOrDefault(content.type, -1);
                switch (type) {
                    case 0:
                        bindBallView(teMaBall0, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 1:
                        bindBallView(teMaBall1, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 2:
                        bindBallView(teMaBall2, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 3:
                        bindBallView(teMaBall3, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 4:
                        bindBallView(teMaBall4, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 5:
                        bindBallView(teMaBall5, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 6:
                        bindBallView(teMaBall6, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 7:
                        bindBallView(teMaBall7, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 8:
                        bindBallView(teMaBall8, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 9:
                        bindBallView(teMaBall9, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 10:
                        bindBallView(teMaBall10, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 11:
                        bindBallView(teMaBall11, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 12:
                        bindBallView(teMaBall12, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 13:
                        bindBallView(teMaBall13, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 14:
                        bindBallView(teMaBall14, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 15:
                        bindBallView(teMaBall15, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 16:
                        bindBallView(teMaBall16, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 17:
                        bindBallView(teMaBall17, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 18:
                        bindBallView(teMaBall18, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        teMaBall18.setTag(R.id.cb_cao_03, "草");
                        break;
                    case 19:
                        bindBallView(teMaBall19, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 20:
                        bindBallView(teMaBall20, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 21:
                        bindBallView(teMaBall21, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 22:
                        bindBallView(teMaBall22, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 23:
                        bindBallView(teMaBall23, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 24:
                        bindBallView(teMaBall24, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 25:
                        bindBallView(teMaBall25, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 26:
                        bindBallView(teMaBall26, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                    case 27:
                        bindBallView(teMaBall27, labelSpan, fontSizeSpanSmall, colorSpans, type, content);
                        break;
                }
            }
        }
    }
    
    /**
     * Collects every checked item in a fixed order: options, then balls 0 to 27, then the three
     * positional panels. The list is only handed on after the login, selection and amount checks
     * pass.
     */
    public void submitBet() {
        // Login is checked before anything is read. A user with no session gets onLoginRequired,
        // and no toast about empty selections.
        if (!accountManager.isLoggedIn()) {
            callback.onLoginRequired();
            return;
        }

        // Parsed once and copied into every entry. The emptiness check on this same field happens
        // only after collection.
        int betMoney = NumberUtils.parseIntSafe(EditTextUtil.getTextOrNull(moneyInput));

        ArrayList<WSBet_Content> content = new ArrayList<>();


        // The result of each collect call is tested, but every collect method returns true, so
        // this whole sequence runs through to the emptiness checks.
        if (!collectCheckedBet(content, bigCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, oddCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, bigOddCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, smallOddCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, maxCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, smallCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, evenCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, bigEvenCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, smallEvenCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, minCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, redCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, blueCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, greenCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, straightCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, leopardCheck, betMoney)) {
            return;
        }
        if (!collectCheckedBet(content, pairCheck, betMoney)) {
            return;
        }

        if (!collectBallBet(content, teMaBall0, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall1, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall2, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall3, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall4, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall5, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall6, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall7, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall8, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall9, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall10, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall11, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall12, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall13, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall14, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall15, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall16, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall17, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall18, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall19, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall20, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall21, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall22, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall23, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall24, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall25, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall26, betMoney)) {
            return;
        }
        if (!collectBallBet(content, teMaBall27, betMoney)) {
            return;
        }

        // Positional entries are collected with the same tag keys as the fixed options. Each
        // panel's views must carry a cb_cao_02 type tag such as "first_cao", "second_cao" or
        // "third_cao" for their number tag to be sent.
        for (View checkBox : dingWeiBall1.getViews()) {
            if (!collectCheckedBet(content, checkBox, betMoney)) {
                return;
            }
        }

        for (View checkBox : dingWeiBall2.getViews()) {
            if (!collectCheckedBet(content, checkBox, betMoney)) {
                return;
            }
        }

        for (View checkBox : dingWeiBall3.getViews()) {
            if (!collectCheckedBet(content, checkBox, betMoney)) {
                return;
            }
        }

        // Selection is checked before the amount, so a dialog with nothing chosen and no amount
        // shows only the selection message.
        if (content.size() == 0) {
            NoticeHelper.showToast(getContext(), "请选择投注项目");
            return;
        }
        
        // An empty field is refused here even though entries were already built with the parsed
        // value. Those entries are dropped when the method returns.
        if (EditTextUtil.getTextOrNull(moneyInput) == null) {
            NoticeHelper.showToast(getContext(), "下注金额为空");
            return;
        }
        
        // The total is sent as the text shown in totalText, the last result of updateTotal, not
        // recomputed here.
        callback.onBetSubmit(content, EditTextUtil.getTextOrNull(totalText));
    }

    /**
     * Implemented by the owner of the dialog. onBetChanged fires on every option, ball, positional
     * or chip tap. onBetSubmit receives the entries and the displayed total text.
     */
    public interface BetCallback {
        void onBetChanged();
        void onLoginRequired();
        void onBetSubmit(ArrayList<WSBet_Content> content, String totalMoneyText);
    }
    
    /**
     * Only delegates to Dialog.show. Sizing and the scroll restore are already set up by initViews
     * and setDialogHeight.
     */
    @Override
    public void show() {
        super.show();
    }
}
