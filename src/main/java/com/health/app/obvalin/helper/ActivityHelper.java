package com.health.app.obvalin.helper;

import android.app.Activity;

import java.util.ArrayList;

/** The app's open screens, oldest first; the base screen adds and removes itself. */
public final class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();
    private final ArrayList<Activity> activities = new ArrayList<>();

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void forget(Activity activity) {
        activities.remove(activity);
    }

    public int count() {
        return activities.size();
    }

    public boolean contains(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /** Finishes the open screens of class cls. */
    public void remove(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** Recreates every open screen, as after a change of language. */
    public void recreateAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.recreate();
        }
    }
}
