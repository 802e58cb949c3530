/*
 * Singleton storing the login phone, the password and the serialized User in the private "FOB"
 * SharedPreferences file. The first construction creates a key with CryptoUtil and persists it,
 * and the phone and password are encrypted and decrypted with that key. Every write uses commit(),
 * so it is saved synchronously before returning. The per-field getters return "" unless
 * isLoggedIn() holds. updateUser merges a partial User into the stored one.
 */
package fall.out.app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import fall.out.app.util.CryptoUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.SerializeUtils;
import fall.out.bbb.entity.User;

import java.lang.reflect.Field;

/**
 * Local session storage backed by SharedPreferences.
 *
 * <p>Stores phone, password and the user profile. Phone and password are encrypted with a locally generated key.</p>
 */
public final class UserSession {
    private final static String ID_USERNAME = "FOB001";
    private final static String ID_PASSWORD = "FOB002";
    private final static String ID_USER = "FOB003";
    private final static String KEY = "SP000";
    private SharedPreferences prefs;
    /**
     * Created with the first context passed in, which is used only to open the preferences. Later
     * calls ignore their context.
     */
    private static UserSession instance;
    private String secretKey; // 钥匙

    public final static UserSession
    getInstance(Context context) {
        if (null == instance) {
            instance = new UserSession(context);
        }
        return instance;
    }

    private UserSession(Context context) {
        prefs = context.getSharedPreferences("FOB", Context.MODE_PRIVATE);
        // A key is generated only when none is stored yet, and it is saved before any encrypt or
        // decrypt can use it.
        secretKey = prefs.getString(KEY, null);

        if (null == secretKey) {
            secretKey = CryptoUtil.generateKey();

            prefs.edit()
                    .putString(KEY, secretKey)
                    .commit();
        }
    }

    public final String getPassword() {
        return CryptoUtil.decrypt(prefs.getString(ID_PASSWORD, ""), secretKey);
    }

    public final User getUser() {
        return (User) SerializeUtils.deserialize(prefs.getString(ID_USER, null));
    }

    public final String getPhone() {
        return CryptoUtil.decrypt(prefs.getString(ID_USERNAME, ""), secretKey);
    }

    public boolean hasNickname() {
        return !EmptyChecks.isEmptyString(getUser().nickname);
    }

    /**
     * Logged in means the user entry exists and also deserializes to a non-null User.
     */
    public final boolean isLoggedIn() {
        return prefs.contains(ID_USER) && null != getUser();
    }

    /**
     * The phone and the key stay, so getPhone still works after this.
     */
    public final void clearSession() {
        prepareUser();
        prefs
                .edit()
                .remove(ID_PASSWORD)
                .remove(ID_USER)
                .commit();
    }

    /**
     * The password and the phone stay stored.
     */
    public final void clearUser() {
        prepareUser();
        prefs
                .edit()
                .remove(ID_USER)
                .commit();
    }

    public final void setPassword(String password) {
        prefs
                .edit()
                .putString(ID_PASSWORD, CryptoUtil.encrypt(password, secretKey))
                .commit();
    }

    public final void setUser(User user) {
        prepareUser();
        prefs
                .edit()
                .putString(ID_USER, SerializeUtils.serialize(user))
                .commit();
    }

    public final void setPhone(String phone) {
        prefs
                .edit()
                .putString(ID_USERNAME, CryptoUtil.encrypt(phone, secretKey))
                .commit();
    }

    public final String getAgent() {
        // Each getter deserializes the stored user up to three times, once for isLoggedIn and
        // twice here.
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().agent;
        }
        return "";
    }

    public final String getAvatar() {
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().avatar;
        }
        return "";
    }

    public final String getId() {
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().id;
        }
        return "";
    }

    public final String getNickname() {
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().nickname;
        }
        return "";
    }

    public final String getOid() {
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().oid;
        }
        return "";
    }

    public final String getUlevel() {
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().ulevel;
        }
        return "";
    }

    public final String getUserType() {
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().user_type;
        }
        return "";
    }

    public final String getUsername() {
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().username;
        }
        return "";
    }

    /**
     * Copies only the non-null public fields. For example, a stored nickname "a" with avatar "x",
     * merged with an incoming nickname null and avatar "y", ends up as nickname "a" with avatar
     * "y". setUser runs only after the loop completes, so a failure midway stores nothing, and
     * with no stored user nothing happens.
     */
    public final void updateUser(User user) {
        try {
            User origin = getUser();
            if (null != origin) {
                // copy every non-null public field of the given user onto the stored one
                Field[] fields = User.class.getFields();
                for (Field field : fields) {
                    if (null != field.get(user)) {
                        field.set(origin, field.get(user));
                    }
                }
                setUser(origin);
            }
        } catch (Exception e) {
        }
    }

    public final String getUviplevel() {
        if (isLoggedIn() && null != this.getUser()) {
            return getUser().uviplevel;
        }
        return "";
    }

    private void prepareUser() {
    }
}
