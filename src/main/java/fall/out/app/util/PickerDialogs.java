/*
 * Shows bottom wheel pickers from the pickerview library, all with the same fonts, colors, confirm
 * and cancel labels, and the first row preselected. Each method builds a fresh OptionsPickerView,
 * loads its data and shows it. When an anchor ImageView is given, it turns half a turn on opening
 * and turns back in the dismiss listener. On confirm, the select lambda turns the chosen row index
 * into a callback: a plain index through IntListener, or a name with its code and icon through
 * PickerCallback. PickerCallback's methods do nothing by default, so callers override only the one
 * their picker uses.
 */
package fall.out.app.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.callback.IntListener;
import fall.out.app.json.JsonBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has only static methods, and every call builds a new picker, so nothing carries over between
 * calls.
 */
public class PickerDialogs {

    /**
     * 单列数据选择器（带弹出动画）
     *
     * @param options      选项列表
     * @param activity     上下文
     * @param anchorView   动画锚点（可为 null）
     * @param listener     选择回调
     * @param title        标题
     */
    public static void showSingleOptionAnimated(List<String> options,
                                                Activity activity,
                                                ImageView anchorView,
                                                IntListener listener,
                                                String title) {
        // The anchor is rotated only when one is given, and the dismiss listener below reverses
        // it. This keeps the arrow in step with the picker being open.
        if (anchorView != null) {
            AnimationHelper.animateRotationHalfTurn(anchorView, 400);
        }
        // The select lambda passes only the first-column index, so listener gets the zero-based
        // position in options, for example 2 for the third entry. option2 and options3 are unused
        // in a single column. A tap outside closes the picker without calling the lambda.
        OptionsPickerView picker = new OptionsPickerView.Builder(
                activity, (options1, option2, options3, v) -> listener.onValueChanged(options1))
                .setLineSpacingMultiplier(2.2F)
                .setTitleBgColor(-1)
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubmitColor(activity.getResources().getColor(R.color.selector_pickerview_btn))
                .setCancelColor(activity.getResources().getColor(R.color.selector_pickerview_btn_s))
                .setTextColorCenter(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubCalSize(20)
                .setTitleSize(20)
                .setContentTextSize(20)
                .setLinkage(false)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isCenterLabel(false)
                .build();

        // A single list, with linkage off, shows one column.
        picker.setPicker(options);

        // Undoes the half-turn when the picker closes. The null check matches the one before
        // opening, so a null anchor is never animated either way.
        picker.setOnDismissListener(o -> {
            if (anchorView != null) {
                AnimationHelper.animateRotationBack(anchorView, 400);
            }
        });

        picker.show();
    }

    /**
     * 单列数据选择器（带标题显示 + 动画）
     *
     * @param options      选项列表
     * @param title        标题文字
     * @param activity     上下文
     * @param anchorView   动画锚点
     * @param listener     回调
     */
    public static void showSingleOptionWithTitle(List<String> options,
                                                 String title,
                                                 Activity activity,
                                                 ImageView anchorView,
                                                 IntListener listener) {
        // Behaves the same as showSingleOptionAnimated. Only the parameter order differs, with the
        // title before the activity.
        if (anchorView != null) {
            AnimationHelper.animateRotationHalfTurn(anchorView, 400);
        }
        // listener receives the zero-based row in options. It must be non-null, because the lambda
        // calls it directly.
        OptionsPickerView picker = new OptionsPickerView.Builder(
                activity, (options1, option2, options3, v) -> listener.onValueChanged(options1))
                .setLineSpacingMultiplier(2.2F)
                .setTitleBgColor(-1)
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubmitColor(activity.getResources().getColor(R.color.selector_pickerview_btn))
                .setCancelColor(activity.getResources().getColor(R.color.selector_pickerview_btn_s))
                .setTextColorCenter(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubCalSize(20)
                .setTitleSize(20)
                .setContentTextSize(20)
                .setLinkage(false)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isCenterLabel(false)
                .build();

        picker.setPicker(options);
        // Restores the anchor rotation on dismiss, mirroring the half-turn applied above.
        picker.setOnDismissListener(o -> {
            if (anchorView != null) {
                AnimationHelper.animateRotationBack(anchorView, 400);
            }
        });
        picker.show();
    }

    /**
     * 单列数据选择器（基础版，无动画）
     *
     * @param options  选项列表
     * @param title    标题
     * @param activity 上下文
     * @param listener 回调
     */
    public static void showSingleOption(List<String> options,
                                        String title,
                                        Activity activity,
                                        IntListener listener) {
        // No anchor and no dismiss listener here, so nothing is animated. The chosen row index
        // goes straight to listener.
        OptionsPickerView picker = new OptionsPickerView.Builder(
                activity, (options1, option2, options3, v) -> listener.onValueChanged(options1))
                .setLineSpacingMultiplier(2.2F)
                .setTitleBgColor(-1)
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubmitColor(activity.getResources().getColor(R.color.selector_pickerview_btn))
                .setCancelColor(activity.getResources().getColor(R.color.selector_pickerview_btn_s))
                .setTextColorCenter(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubCalSize(20)
                .setTitleSize(20)
                .setContentTextSize(20)
                .setLinkage(false)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isCenterLabel(false)
                .build();

        picker.setPicker(options);
        picker.show();
    }

    /**
     * 数据回调接口
     */
    public static class PickerCallback {

        /** 单值选择回调 */
        public void onSelect(String value) {
        }

        /** 键值对选择回调 */
        public void onSelectPair(String name, String code) {
        }

        /** 余额选择回调（包含图标） */
        public void onSelectBalance(String name, String code, int iconRes) {
        }
    }

    /**
     * 三级联动选择器（省-市-区）
     *
     * @param context    上下文
     * @param anchorView 动画锚点（可为 null）
     * @param title      标题
     * @param provinces  省列表
     * @param cities     市列表
     * @param districts  区列表
     * @param callback   回调接口
     */
    public static void showCascadePicker(Activity context,
                                         ImageView anchorView,
                                         String title,
                                         ArrayList<JsonBean> provinces,
                                         ArrayList<ArrayList<String>> cities,
                                         ArrayList<ArrayList<ArrayList<String>>> districts,
                                         PickerCallback callback) {
        if (anchorView != null) {
            AnimationHelper.animateRotationHalfTurn(anchorView, 400);
        }
        // options1 indexes provinces and the outer lists of cities and districts, options2 the
        // city within that province, and options3 the district within that city. So the three
        // lists must line up by position. Example: province A, city B and district C give the
        // string 'A  B  C', with two spaces between parts. Unlike the balance, tab and record
        // pickers, callback is called without a null check.
        OptionsPickerView picker = new OptionsPickerView.Builder(
                context, (options1, options2, options3, v) -> {
            // 拼接省、市、区文本
            String result = provinces.get(options1).getPickerViewText() + "  "
                    + cities.get(options1).get(options2) + "  "
                    + districts.get(options1).get(options2).get(options3);
            callback.onSelect(result);
        })
                .setLineSpacingMultiplier(2.2F)
                .setTitleBgColor(-1)
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(context.getResources().getColor(R.color.C2b2b2b))
                .setSubmitColor(context.getResources().getColor(R.color.selector_pickerview_btn))
                .setCancelColor(context.getResources().getColor(R.color.selector_pickerview_btn_s))
                .setTextColorCenter(context.getResources().getColor(R.color.C2b2b2b))
                .setSubCalSize(20)
                .setTitleSize(20)
                .setContentTextSize(20)
                .setLinkage(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isCenterLabel(false)
                .build();

        // With linkage on in the builder, the city and district columns follow the selected
        // province, taking their rows from cities.get(options1) and districts.get(options1).
        picker.setPicker(provinces, cities, districts);
        // Turns the anchor back once the cascade picker closes.
        picker.setOnDismissListener(o -> {
            if (anchorView != null) {
                AnimationHelper.animateRotationBack(anchorView, 400);
            }
        });
        picker.show();
    }

    /**
     * 钱包或余额类型选择器（支持图标）
     *
     * @param activity 上下文
     * @param title    标题
     * @param balance  当前余额选项（可排除）
     * @param callback 回调接口
     */
    public static void showBalancePicker(Activity activity,
                                         String title,
                                         String balance,
                                         PickerCallback callback) {
        // 余额类型名称
        String[] balances = {
                "DT-主账户", "PA余额", "BBIN余额", "PT余额",
                "MG余额", "CQ9余额", "沙巴余额", "天游余额",
                "VG余额", "KY余额", "OB视讯余额", "OB体育余额", "PG余额"
        };

        // 对应余额编码
        String[] balanceIds = {
                "1", "2", "3", "16",
                "15", "20", "26", "94",
                "91", "90", "28", "29", "17"
        };

        // 对应图标资源
        int[] balanceIcons = {
                R.drawable.icon_balance_main,
                R.drawable.icon_balance_ag,
                R.drawable.icon_balance_bbin,
                R.drawable.icon_balance_pt,
                R.drawable.icon_balance_mg,
                R.drawable.icon_balance_cq,
                R.drawable.icon_balance_saba,
                R.drawable.icon_balance_th,
                R.drawable.icon_balance_vg,
                R.drawable.icon_balance_ky,
                R.drawable.icon_balance_live,
                R.drawable.icon_balance_sport,
                R.drawable.icon_tranfer_pg
        };

        // The three lists stay parallel: index i holds the name, code and icon of one balance.
        // That is why the removal below uses the same index in all three.
        ArrayList<String> balanceList = new ArrayList<>();
        ArrayList<String> idList = new ArrayList<>();
        ArrayList<Integer> iconList = new ArrayList<>();

        // 初始化数据
        for (int i = 0; i < balances.length; i++) {
            // balances, balanceIds and balanceIcons each have 13 entries, so reading index i from
            // all three stays in bounds.
            balanceList.add(balances[i]);
            idList.add(balanceIds[i]);
            iconList.add(balanceIcons[i]);
        }

        // 排除当前余额
        if (balanceList.contains(balance)) {
            // Example: if balance equals the second name, index 1 is removed from all three lists,
            // and the third entry, with code 3, moves up to row 1. A balance not in the list,
            // including null, leaves all 13 rows.
            int index = balanceList.indexOf(balance);
            balanceList.remove(index);
            idList.remove(index);
            iconList.remove(index);
        }

        // The arrays are taken after the removal, so the row index the picker reports matches the
        // trimmed data.
        String[] balanceArr = balanceList.toArray(new String[balanceList.size()]);
        String[] idArr = idList.toArray(new String[idList.size()]);
        Integer[] iconArr = iconList.toArray(new Integer[iconList.size()]);

        OptionsPickerView picker = new OptionsPickerView.Builder(
                activity, (options1, option2, options3, v) -> {
            if (callback != null) {
                // Reads name, code and drawable id at the same row, which works because the three
                // arrays stayed aligned.
                callback.onSelectBalance(balanceArr[options1], idArr[options1], iconArr[options1]);
            }
        })
                .setLineSpacingMultiplier(2.2F)
                .setTitleBgColor(-1)
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubmitColor(activity.getResources().getColor(R.color.selector_pickerview_btn))
                .setCancelColor(activity.getResources().getColor(R.color.selector_pickerview_btn_s))
                .setTextColorCenter(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubCalSize(20)
                .setTitleSize(20)
                .setContentTextSize(20)
                .setLinkage(false)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isCenterLabel(false)
                .build();

        // Only names are shown. Codes and icons are looked up by row index on confirm.
        picker.setPicker(balanceList);
        picker.show();
    }

    /**
     * 标签选择器
     *
     * @param activity    上下文
     * @param title       标题
     * @param callback    回调接口
     */
    public static void showTabPicker(Activity activity,
                                     String title,
                                     PickerCallback callback) {
        // Row i pairs recordTypeNames[i] with lotteryFilters[i], so lotteryFilters needs at least
        // as many entries as recordTypeNames.
        String[] thirdTabs = TabBarActivity.recordTypeNames;
        String[] typeFilters = TabBarActivity.lotteryFilters;

        OptionsPickerView picker = new OptionsPickerView.Builder(
                activity, (options1, option2, options3, v) -> {
            if (callback != null) {
                // A null callback makes confirming a no-op. This picker has no anchor animation.
                callback.onSelectPair(thirdTabs[options1], typeFilters[options1]);
            }
        })
                .setLineSpacingMultiplier(2.2F)
                .setTitleBgColor(-1)
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubmitColor(activity.getResources().getColor(R.color.selector_pickerview_btn))
                .setCancelColor(activity.getResources().getColor(R.color.selector_pickerview_btn_s))
                .setTextColorCenter(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubCalSize(20)
                .setTitleSize(20)
                .setContentTextSize(20)
                .setLinkage(false)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isCenterLabel(false)
                .build();

        picker.setPicker(Arrays.asList(thirdTabs));
        picker.show();
    }

    /**
     * 记录类型选择器（全部记录/存提款记录/转账记录）
     *
     * @param activity     上下文
     * @param title        标题
     * @param anchorView   动画锚点（可为 null）
     * @param callback     回调接口
     */
    public static void showRecordPicker(Activity activity,
                                        String title,
                                        ImageView anchorView,
                                        PickerCallback callback) {
        // Three fixed rows, each with its code at the same index. The first row reports an empty
        // code, and the others report 1 and 2.
        String[] fromSource = {"全部记录", "存/提款记录", "转账记录"};
        String[] fromSourceId = {"", "1", "2"};

        if (anchorView != null) {
            AnimationHelper.animateRotationHalfTurn(anchorView, 400);
        }
        OptionsPickerView picker = new OptionsPickerView.Builder(
                activity, (options1, option2, options3, v) -> {
            if (callback != null) {
                callback.onSelectPair(fromSource[options1], fromSourceId[options1]);
            }
        })
                .setLineSpacingMultiplier(2.2F)
                .setTitleBgColor(-1)
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubmitColor(activity.getResources().getColor(R.color.selector_pickerview_btn))
                .setCancelColor(activity.getResources().getColor(R.color.selector_pickerview_btn_s))
                .setTextColorCenter(activity.getResources().getColor(R.color.C2b2b2b))
                .setSubCalSize(20)
                .setTitleSize(20)
                .setContentTextSize(20)
                .setLinkage(false)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isCenterLabel(false)
                .build();

        picker.setPicker(Arrays.asList(fromSource));
        // Turns the anchor back when the record picker closes, however it was dismissed.
        picker.setOnDismissListener(o -> {
            if (anchorView != null) {
                AnimationHelper.animateRotationBack(anchorView, 400);
            }
        });
        picker.show();
    }


}
