/*
 * Singleton over the user_info preference file, holding the login token that TokenInterceptor and
 * BaseObserver read.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UserPrefs {
    public static final String TOKEN_KEY = "token";

    public static class InstanceHolder{
        public static UserPrefs INSTANCE = new UserPrefs();

        public static UserPrefs getInstance() {
            return INSTANCE;
        }
    }

    public static UserPrefs getInstance() {
        return InstanceHolder.getInstance();
    }

    public SharedPreferences preferences;

    /**
     * Like AppConfig, this needs AppContext.setContext to have run before the first getInstance.
     */
    public UserPrefs() {
        preferences= AppContext.getInstance().getContext().getSharedPreferences("user_info",Context.MODE_PRIVATE);
    }

    public boolean hasToken(){
        // Uses a null default, while getToken uses "", so a missing token and an empty one both
        // count as absent here.
        return !TextUtils.isEmpty(preferences.getString(TOKEN_KEY,null));
    }

    public String getToken(){
        return preferences.getString(TOKEN_KEY,"");
    }

    public void saveToken(String token){
        preferences.edit().putString(TOKEN_KEY,token).apply();
    }

    public void clear(){
        // Removes every key in user_info, not only the token.
        preferences.edit().clear().apply();
    }
}
