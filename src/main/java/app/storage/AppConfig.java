/*
 * Process-wide singleton over the app_config preference file that records whether the app is being
 * opened for the first time.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    public final String KEY_FIRST_OPEN = "key_first_open";

    public static class InstanceHolder{
        public static AppConfig INSTANCE = new AppConfig();

        public static AppConfig getInstance() {
            return INSTANCE;
        }
    }

    public static AppConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    public SharedPreferences preferences;

    /**
     * Reads its context from AppContext, so setContext must run before the first getInstance,
     * otherwise this throws a NullPointerException.
     */
    public AppConfig() {
        preferences= AppContext.getInstance().getContext().getSharedPreferences("app_config",Context.MODE_PRIVATE);
    }

    public boolean isFirstOpen(){
        // Returns true until setFirstOpen stores a value; apply writes asynchronously.
        return preferences.getBoolean(KEY_FIRST_OPEN,true);
    }

    public void setFirstOpen(boolean isFirst){
        preferences.edit().putBoolean(KEY_FIRST_OPEN,isFirst).apply();
    }
}
