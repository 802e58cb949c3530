/*
 * Stores app settings in the private FOB_CONFIG SharedPreferences file. Object values such as line
 * configs, the selected line, customer-service settings and emoji and word classifications go
 * through read and write as Gson JSON strings. Flags, plain strings and the scroll position use
 * typed preference entries directly. The singleton is built from FOBApplication.getInstance, so
 * the application object must exist before first use, and every setter uses commit, which writes
 * synchronously on the calling thread.
 */
package fall.out.app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.entity.ab.EmoAndWordClassificationBean;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.entity.kefu.KefuDomain;

/**
 * 本地配置：线路配置、选中线路、客服配置、表情分类、开关项等，保存在 SharedPreferences 中
 */
public final class ConfigManager {
    /**
     * Preference key names; renaming one leaves values stored under the old name unreadable.
     */
    private final static String KEY_CONFIG_IPS = "config_ips";
    private final static String KEY_SELECTED_IP = "selected_ip";
    private final static String KEY_KEFU_DOMAIN = "kefu_domain";
    private final static String KEY_EMO_AND_WORD = "emo_and_word";
    private final static String KEY_WORD = "word_classifications";
    private final static String KEY_FIRST_LAUNCH = "first_launch";
    private final static String KEY_AD_IMAGE = "ad_image_url";
    private final static String KEY_VISITOR_ID = "visitor_id";
    private final static String KEY_LAST_SCROLL_X = "last_scroll_x";
    private final static String KEY_SONG = "song_enabled";
    private final static String KEY_SONG_TIP = "song_tip_enabled";
    private final static String KEY_PAY_ANIMATION = "pay_animation_enabled";
    private final static String KEY_REMIND_CHECKED = "remind_checked";
    private final static String KEY_SMALL_CHART = "use_small_chart";

    private static ConfigManager instance;
    private SharedPreferences prefs;
    /**
     * One Gson instance is reused for every object key.
     */
    private Gson gson = new Gson();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager(FOBApplication.getInstance());
        }
        return instance;
    }

    private ConfigManager(Context context) {
        prefs = context.getSharedPreferences("FOB_CONFIG", Context.MODE_PRIVATE);
    }

    /**
     * Returns null both when the key is absent and when the stored JSON can't be parsed as type,
     * so callers must handle null either way.
     */
    private <T> T read(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private void write(String key, Object value) {
        // Passing null removes the key instead of storing it.
        if (value == null) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).commit();
        }
    }

    public ConfigIPs getConfigIPs() {
        return read(KEY_CONFIG_IPS, ConfigIPs.class);
    }

    public void setConfigIps(ConfigIPs configIPs) {
        write(KEY_CONFIG_IPS, configIPs);
    }

    /**
     * Null until saveSelectedIp has stored a line.
     */
    public IpsMore getSelectedIp() {
        return read(KEY_SELECTED_IP, IpsMore.class);
    }

    public void saveSelectedIp(IpsMore ipsMore) {
        write(KEY_SELECTED_IP, ipsMore);
    }

    public KefuDomain getKefuDomain() {
        return read(KEY_KEFU_DOMAIN, KefuDomain.class);
    }

    public void setKefuDomain(KefuDomain kefuDomain) {
        write(KEY_KEFU_DOMAIN, kefuDomain);
    }

    public EmoAndWordClassificationBean getEmoAndWordClassifications() {
        return read(KEY_EMO_AND_WORD, EmoAndWordClassificationBean.class);
    }

    public void setEmoAndWordClassifications(EmoAndWordClassificationBean bean) {
        write(KEY_EMO_AND_WORD, bean);
    }

    /**
     * Same bean type as getEmoAndWordClassifications but a separate key, so the two values are
     * stored independently.
     */
    public EmoAndWordClassificationBean getWordClassifications() {
        return read(KEY_WORD, EmoAndWordClassificationBean.class);
    }

    public void setWordClassifications(EmoAndWordClassificationBean bean) {
        write(KEY_WORD, bean);
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false)
        // is called.
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).commit();
    }

    public String getAdImageUrl() {
        // Empty string, not null, when nothing is stored; getVisitorId behaves the same.
        return prefs.getString(KEY_AD_IMAGE, "");
    }

    public void setAdImageUrl(String url) {
        prefs.edit().putString(KEY_AD_IMAGE, url).commit();
    }

    public String getVisitorId() {
        return prefs.getString(KEY_VISITOR_ID, "");
    }

    public void setVisitorId(String visitorId) {
        prefs.edit().putString(KEY_VISITOR_ID, visitorId).commit();
    }

    public int getLastScrollX() {
        // Defaults to 0 when no position has been saved.
        return prefs.getInt(KEY_LAST_SCROLL_X, 0);
    }

    public void saveLastScrollX(int scrollX) {
        prefs.edit().putInt(KEY_LAST_SCROLL_X, scrollX).commit();
    }

    public boolean isSongEnabled() {
        // Sound, sound tips and the payment animation each default to on.
        return prefs.getBoolean(KEY_SONG, true);
    }

    public void setSongEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_SONG, enabled).commit();
    }

    public boolean isSongTipEnabled() {
        return prefs.getBoolean(KEY_SONG_TIP, true);
    }

    public void setSongTipEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_SONG_TIP, enabled).commit();
    }

    public boolean isPayAnimationEnabled() {
        return prefs.getBoolean(KEY_PAY_ANIMATION, true);
    }

    public void setPayAnimationEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_PAY_ANIMATION, enabled).commit();
    }

    // "不再提醒"
    public boolean isRemindChecked() {
        // Defaults to false, so the reminder counts as unchecked until the user ticks it.
        return prefs.getBoolean(KEY_REMIND_CHECKED, false);
    }

    public void setRemindChecked(boolean checked) {
        prefs.edit().putBoolean(KEY_REMIND_CHECKED, checked).commit();
    }

    public boolean isUseSmallChart() {
        // Defaults to false; this class has no setter for the key.
        return prefs.getBoolean(KEY_SMALL_CHART, false);
    }
}
