/*
 * Inflates a menu with four text entries, a toggle icon and a close area, and forwards taps on the
 * entries to an OnMenuItemClickListener. Tapping the icon or close area toggles the menu: opening
 * shows the entries with an upward translate animation and rotates the icon to -135 degrees, while
 * closing hides them and rotates it back. The showBit flag decides whether the fourth entry
 * appears and sets the chat entry's top margin; setShowBitView stores the flag and runs the same
 * toggle at once. Whether the chat entry shows depends on chatEntrance in the shared RedChats
 * instance.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.RedChats;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.DensityUtil2;

@Deprecated
public class MenuLayout extends LinearLayout implements View.OnClickListener{

    TextView mipaiView , zhudanView ,chatView,jiaoyanView;

    ImageView menuIcon ;
    LinearLayout closeLayout ;

    /**
     * A single Animation instance is started on every entry during one opening.
     */
    Animation translateUpAnim ;

    /**
     * One params object, reused and reassigned to chatView on each toggle.
     */
    FrameLayout.LayoutParams  menuParams ;
    private Context context;

    public MenuLayout(Context context) {
        this(context, null);
    }

    public MenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The child views are looked up in onFinishInflate, which the framework calls when this
        // layout is itself inflated from XML; they stay null until then.
        inflate(context, R.layout.view_menu_layout,this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mipaiView = (TextView)findViewById(R.id.tv_mipai);
        zhudanView = (TextView)findViewById(R.id.tv_zhudan);
        chatView = (TextView)findViewById(R.id.tv_chat);
        jiaoyanView = (TextView)findViewById(R.id.tv_jiaoyan);
        closeLayout = (LinearLayout)findViewById(R.id.ll_menu_close);
        menuIcon = (ImageView)findViewById(R.id.iv_menu);
        mipaiView.setOnClickListener(this);
        zhudanView.setOnClickListener(this);
        chatView.setOnClickListener(this);
        jiaoyanView.setOnClickListener(this);

        menuIcon.setOnClickListener(this);
        closeLayout.setOnClickListener(this);

        // Loaded once and reused for every opening.
        translateUpAnim = AnimationUtils.loadAnimation(context,R.anim.room_translate_up);

        menuParams = new FrameLayout.LayoutParams(DensityUtil2.dpToPx(context,45.0F),DensityUtil2.dpToPx(context,45.0F));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_mipai:
                // Taps on entries are dropped while no listener is set.
                if(listener != null){
                    listener.onMipai();
                }
                break;
            case R.id.tv_zhudan:
                if(listener != null){
                    listener.onZhudan();
                }
                break;
            case R.id.tv_chat:
                if(listener != null){
                    listener.onChat();
                }
                break;
            case R.id.tv_jiaoyan:
                if(listener != null){
                    listener.onJiaoyan();
                }
                break;
            case R.id.ll_menu_close:
            case R.id.iv_menu:
                // Runs on closing as well as opening: 15dp top margin when the fourth entry is
                // shown, 70dp otherwise.
                if(showBit){
                    jiaoyanView.setVisibility(View.VISIBLE);
                    menuParams.topMargin =  DensityUtil2.dpToPx(context,15.0F);
                }else{
                    jiaoyanView.setVisibility(View.GONE);
                    menuParams.topMargin =  DensityUtil2.dpToPx(context,70.0F);
                }
                menuParams.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                chatView.setLayoutParams(menuParams);
                // zhudanView's visibility serves as the open/closed state, so GONE means the menu
                // is closed and this branch opens it.
                if(zhudanView.getVisibility() == View.GONE){
                    mipaiView.setVisibility(View.VISIBLE);
                    zhudanView.setVisibility(View.VISIBLE);
                    // Animates the fourth entry only when showBit made it visible a few lines
                    // above.
                    if(jiaoyanView.getVisibility() == View.VISIBLE){
                        jiaoyanView.startAnimation(translateUpAnim);
                    }
                    // The chat entry shows only when chatEntrance equals "10"; the isEmpty check
                    // also covers null.
                    if(!TextUtils.isEmpty(RedChats.getInstatnce().chatEntrance) && RedChats.getInstatnce().chatEntrance.equals("10")){
                        chatView.setVisibility(View.VISIBLE);
                        chatView.startAnimation(translateUpAnim);
                    }else{
                        chatView.setVisibility(View.GONE);
                    }
                    mipaiView.startAnimation(translateUpAnim);
                    zhudanView.startAnimation(translateUpAnim);
                    menuIcon.startAnimation(AnimationHelper.createDecelerateRotateAnimation(0.0F,-135f, menuIcon,300));
                }else{
                    // Closing hides all four entries whatever showBit is.
                    jiaoyanView.setVisibility(View.GONE);
                    chatView.setVisibility(View.GONE);
                    mipaiView.setVisibility(View.GONE);
                    zhudanView.setVisibility(View.GONE);
                    menuIcon.startAnimation(AnimationHelper.createRotateAnimation(-135f,0.0F, menuIcon,300));
                }
                break;
        }
    }
    private boolean showBit ;

    public void setShowBitView(boolean showBit){
        this.showBit = showBit;
        // Reuses the toggle: from closed this opens with the new flag, and from open it closes the
        // menu, e.g. calling it while the menu is open hides every entry.
        onClick(menuIcon);
    }
    private OnMenuItemClickListener listener ;

    public void setMenuItemClickListener(OnMenuItemClickListener listener){
        this.listener = listener;
    }

    public interface OnMenuItemClickListener{
        void onZhudan();
        void onMipai();
        void onChat();
        void onJiaoyan();
    }
}
