/*
 * Maps strings used across the app to drawable resources: numeric level strings to level badges,
 * game codes to icon ids, and free-form names to resource ids looked up by name in the app
 * package. Lookups that find nothing fall back to a fixed default drawable, except getDrawableId,
 * which returns 0. The switch-based methods throw NullPointerException on a null argument, because
 * a switch on a String calls its hashCode.
 */
package fall.out.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.qwer.asd.quanminle.R;

public class DrawableHelper {
    /**
     * Accepts "1" through "12"; any other string, including "0", "13" or " 1", gets the level 1
     * badge. A new Drawable is fetched from Resources on each call.
     */
    public static Drawable getLevelDrawable(Context app_context, String level) {
        switch (level) {
            case "1":
                return app_context.getResources().getDrawable(R.drawable.level_1);
            case "2":
                return app_context.getResources().getDrawable(R.drawable.level_2);
            case "3":
                return app_context.getResources().getDrawable(R.drawable.level_3);
            case "4":
                return app_context.getResources().getDrawable(R.drawable.level_4);
            case "5":
                return app_context.getResources().getDrawable(R.drawable.level_5);
            case "6":
                return app_context.getResources().getDrawable(R.drawable.level_6);
            case "7":
                return app_context.getResources().getDrawable(R.drawable.level_7);
            case "8":
                return app_context.getResources().getDrawable(R.drawable.level_8);
            case "9":
                return app_context.getResources().getDrawable(R.drawable.level_9);
            case "10":
                return app_context.getResources().getDrawable(R.drawable.level_10);
            case "11":
                return app_context.getResources().getDrawable(R.drawable.level_11);
            case "12":
                return app_context.getResources().getDrawable(R.drawable.level_12);
            default:
                return app_context.getResources().getDrawable(R.drawable.level_1);
        }
    }

    /**
     * 获取图片id
     */
    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name. Both 0 and 1 come back as 0,
        // which callers must treat as "not found" before using the value as a resource id.
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resId == 0 || resId == 1) {
            return 0;
        }
        return resId;
    }

    // 获取所有彩种的icon
    public static int getGameIcon(String code) {
        // Unknown codes fall back to the chess_th icon, so a missing mapping shows a valid but
        // unrelated icon rather than failing. Several codes share one icon, so this mapping cannot
        // be reversed.
        switch (code) {
            case "sport_ag":
                return R.drawable.icon_sport_ag;
            case "sport_ob":
                return R.drawable.icon_sport_ob;
            case "sport_bbin":
                return R.drawable.icon_sport_bbin;
            case "sport_saba":
                return R.drawable.icon_sport_saba;
            case "live_bbin":
                return R.drawable.icon_live_bbin;
            case "live_ag":
                return R.drawable.icon_live_ag;
            case "live_ob":
                return R.drawable.icon_live_ob;
            case "live_lmg":
                return R.drawable.icon_live_lmg;
            case "chess_th":
                return R.drawable.icon_chess_th;
            case "chess_vg":
                return R.drawable.icon_chess_vg;
            case "chess_ky":
                return R.drawable.icon_chess_ky;
            case "dz_ag":
                // dz_ag shows the same icon as gfc_mall.
                return R.drawable.icon_gfc_mall;
            case "dz_cq9":
                return R.drawable.icon_dz_cq_9;
            case "dz_pg":
                return R.drawable.pg_manjong_logo;
            case "dz_mg":
                return R.drawable.icon_dz_mg;
            case "dz_wm":
                return R.drawable.icon_dz_wm;
            case "dz_pt":
                return R.drawable.icon_dz_pt;
            case "dz_bbin":
                return R.drawable.icon_dz_bbin;
            case "gfc_mall":
                return R.drawable.icon_gfc_mall;
            case "gfc_cqssc":
                return R.drawable.icon_gfc_cqssc;
            case "gfc_bjsc":
                return R.drawable.icon_gfc_bjsc;
            case "gfc_jsks":
                return R.drawable.icon_gfc_jsks;
            case "sport_h8":
                return R.drawable.icon_sport_h_8;
            case "gfc_jndpc28":
                return R.drawable.icon_gfc_jnd_28_2;
            case "jdc_mall":
                return R.drawable.icon_jdc_mall;
            case "jdc_cqssc":
                // jdc_cqssc, jdc_xyft and jdc_xyftx all show the same xyft icon.
                return R.drawable.icon_jdc_xyft;
            case "jdc_xyft":
                return R.drawable.icon_jdc_xyft;
            case "jdc_xyftx":
                return R.drawable.icon_jdc_xyft;
            case "jdc_bjsc":
                return R.drawable.icon_jdc_bjsc;
            case "jdc_jndxy5":
                return R.drawable.icon_jdc_jndxy_5;
            case "jdc_jnd_pc28":// PC28
                return R.drawable.icon_jdc_jnd_pc_28;
            case "jdc_xglhc":
                return R.drawable.icon_jdc_xglhc;// 香港彩
            case "jdc_yfpc28":
                return R.drawable.icon_btb_yf_2;
            case "jdc_btb_1fc":
                return R.drawable.icon_jdc_btb_yf_2;
            case "jdc_btb_1fsc":
                return R.drawable.icon_btb_yf_car_2;
            case "jdc_btb_3fsc":
                return R.drawable.icon_btb_sc_car_2;
            case "gfc_btb_1fc":
                return R.drawable.icon_gfc_btb_yf_2;
            case "gfc_btb_1fsc":
                return R.drawable.icon_gfc_btb_yf_car_2;
            case "pcdd_jnd_28":
                return R.drawable.icon_pcdd_jnd_28;
            case "pcdd_jndx_28":
                return R.drawable.icon_pcdd_jndx_28;
            case "pcdd_bj_28":
                return R.drawable.icon_pcdd_bj;
            case "pcdd_twbg_28":
                return R.drawable.icon_pcdd_twbg;
            case "pcdd_btb_1f28":
                return R.drawable.icon_pcdd_btb_yf28;
            default:
                return R.drawable.icon_chess_th;
        }
    }

    /**
     * Same lookup as getDrawableId, but a null, unknown or unresolved name yields the default
     * avatar, so the result is never 0.
     */
    public static int getAvatarDrawableId(Context context, String name) {
        if (name == null)
            return R.drawable.mine_avatar;
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resId == 0 || resId == 1) {
            return R.drawable.mine_avatar;
        }
        return resId;
    }

}
