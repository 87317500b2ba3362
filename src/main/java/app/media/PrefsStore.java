/*
 * Wraps one private preferences file and a single shared editor. The getters return 0 or an empty
 * string for keys that are missing, and changes made through editor are saved only after commit.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    public PrefsStore(Context c) {
        preferences = c.getSharedPreferences("example-pottermore", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

}
