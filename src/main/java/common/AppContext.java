package common;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The application's context, which the Application sets when it starts, and the resources that
 * the code reads through it. The files name it from several packages; all point here.
 */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    /** The holder object that the callers touch before its statics. */
    public static final AppContext AppContextHolder = INSTANCE;

    public static Context context;

    private AppContext() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
