// Stand-in for the liang530 activity manager (not served by any registry): a stack of the live
// activities, fed by the Application's lifecycle callbacks.
package com.liang530.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the app's live activities, the newest last. */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Adds a newly created activity on top. */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Removes {@code activity} from the stack and finishes it if it is not finishing already. */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** The newest live activity, or null when there is none. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
