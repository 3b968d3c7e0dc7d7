/*
 * Reads and writes strings in one named, app-private SharedPreferences file chosen when the helper
 * is built.
 */
package rings.seven.show.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    private final Context context;
    private final String prefsName;

    public SharedPrefsHelper(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return getPrefs().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getString right
        // afterwards already sees the new value.
        getEditor().putString(key, value).apply();
    }

}
