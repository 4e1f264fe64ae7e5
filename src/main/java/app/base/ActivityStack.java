/*
 * Keeps one process-wide list of activities, newest last, so code can reach the top activity or
 * finish all of them and end the process. Callers must push and pop activities themselves.
 */
package app.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class ActivityStack {

    public static class ActivityStackHolder {
        public static ActivityStack instance = new ActivityStack();

        public static ActivityStack getStackInstance() {
            return instance;
        }
    }

    public static ActivityStack getInstance() {
        return ActivityStackHolder.getStackInstance();
    }

    public ArrayList<Activity> activities = new ArrayList<Activity>();

    public void push(Activity each) {
        activities.add(each);
    }

    public void pop(Activity each) {
        activities.remove(each);
    }

    public Context currentActivity() {
        // On an empty list this reads index -1 and throws.
        return activities.get(activities.size() - 1);
    }

    public void finishAllActivities(Activity activity) {
        for (Activity each : activities) {
            each.finish();
        }
        activities.clear();
        // Ends the process once every listed activity has been told to finish.
        System.exit(0);
    }
}
