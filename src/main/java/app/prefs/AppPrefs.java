/*
 * Opens the private app_config preferences store once, on first use of this class, so
 * AppContext.context must already be set by then.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorbevik.AppContext;

public class AppPrefs {
    public static final SharedPreferences preferences = AppContext.context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
}
