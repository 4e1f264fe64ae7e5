/*
 * Shared holder for the Context that the preference singletons read. It is null until setContext
 * is called, so it must be set before either singleton is first used.
 */
package app.storage;

import android.content.Context;

public class AppContext {
    public static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
