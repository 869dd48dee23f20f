package android.content;

import android.preference.PreferenceManager;

import app.ads.AdHelper;

/**
 * Stand-in: the account part (login state, points) belongs to an ad network that is not rebuilt.
 * isLoggedIn and getPoints only read the local prefs "pref_key_login" and "pref_key_points":
 * logged out and 0 points unless something sets them there. Nothing is sent anywhere.
 */
public final class AppHelper {

	/**
	 * 应用的默认配置
	 */
	public static SharedPreferences getPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean isLoggedIn(Context context) {
		return getPrefs(context).getBoolean("pref_key_login", false);
	}

	public static int getPoints(Context context) {
		return getPrefs(context).getInt("pref_key_points", 0);
	}

	/**
	 * 打开链接；需要登录而未登录时不打开。listener不为空时随后刷新
	 */
	public static void openAnchor(Context context, boolean needLogin, String link, RefreshListener listener) {
		if (needLogin && !isLoggedIn(context)) {
			return;
		}
		AdHelper.openUrl(context, link);
		if (listener != null) {
			listener.onRefresh();
		}
	}

}
