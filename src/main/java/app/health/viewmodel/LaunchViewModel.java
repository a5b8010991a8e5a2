/*
 * Runs the launch screen's logic: it sets up LiveData, reads the launching intent, logs analytics
 * and moves on to the next screen. The constructor chooses whether the progress animation may be
 * cut short. onNewIntent records where the launch came from and publishes today's date, year and
 * weekday text. requestConsent resets startTimeMillis, clears navigate and asks the User Messaging
 * Platform for a consent update; its error callback calls onConsentDone, which logs the elapsed
 * seconds and sets navigate from animationFinished. finishAnimation pushes a running ValueAnimator
 * to 100, and goNext starts the home or language screen from a cached flag.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import kotlin.jvm.internal.Reflection;
import app.base.Navigator;
import core.CachedValue;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import alert.AlertCardManager;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import common.AppContext;
import util.ChartUtils;
import config.AppFlags;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import app.health.dao.RecordRepository;
import listeners.ConsentUpdateListener;
import app.search.SearchEngine;
import strings.StringDecoder;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import theme.ThemeUtils;
import types.ActionKind;
import types.ThemeKind;
import types.ThemeMode;

import com.health.app.obvalin.helper.ConfigHelper;
import com.health.app.obvalin.view.page.HomeScreen;
import com.health.app.obvalin.view.page.LanguageScreen;

import model2.Session;
import model2.WeekdayMask;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Navigator supplies themeKind, startScreen, getLaunchState and the base onNewIntent used here;
 * this class layers launch-time analytics, consent and animation control on top of them.
 */
public final class LaunchViewModel extends Navigator {

    /**
     * Two property references built once in the static block: index 0 is the mutable one read and
     * written around firstLaunch in onNewIntent, index 1 the read-only one fetched in goNext.
     */
    public static final KProperty<Object>[] delegates;
    public ValueAnimator animator;
    public boolean animationFinished;
    public final String settingsKey = StringDecoder.decode("");
    /**
     * Persisted flag that defaults to TRUE, so the first onNewIntent that reads it logs the SHOW
     * event, then stores FALSE so later launches skip that event.
     */
    public final CachedValue firstLaunch = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""),
            Boolean.TRUE);
    /**
     * Total play time in milliseconds that finishAnimation compares against the animator's current
     * play time to decide whether a faster finish is worth it.
     */
    public long minAnimationTime = 8000L;
    /**
     * Set to 2000 ms in the constructor; it is both the least remaining time that triggers a
     * speed-up and the duration of that sped-up finish.
     */
    public final long animationDuration;
    /**
     * loading and navigate start at FALSE, while progress, visible and the three date fields hold
     * no value until something sets them.
     */
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Boolean> navigate;
    public MutableLiveData<Integer> progress;
    public MutableLiveData<Boolean> visible;
    public MutableLiveData<String> currentDate;
    public MutableLiveData<String> currentYear;
    public MutableLiveData<String> weekdayLabel;
    /**
     * Fixed once in the constructor from the saved goal; when true, finishAnimation jumps straight
     * to 100 with zero duration.
     */
    public boolean skipAnimation;
    public int actionKind;
    /**
     * False while a consent request is pending (set in requestConsent) and true again once
     * onConsentDone runs.
     */
    public boolean inForeground;
    /**
     * Reset by requestConsent so onConsentDone can report how many whole seconds the consent step
     * took.
     */
    public long startTimeMillis;

    static {
        // Two slots: the first holds the mutable reference, the second the read-only one, in the
        // order goNext and onNewIntent index them.
        KProperty[] refs = new KProperty[2];
        MutablePropertyReference1Impl firstLaunchRef = new MutablePropertyReference1Impl(LaunchViewModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        // Passes the mutable reference through Kotlin's Reflection factory, which registers it
        // before it is stored.
        Reflection.mutableProperty1(firstLaunchRef);
        refs[0] = firstLaunchRef;
        refs[1] = new PropertyReference1Impl(LaunchViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        delegates = refs;
    }

    public LaunchViewModel() {
        animationDuration = 2000L;
        MutableLiveData<Boolean> fu2 = new MutableLiveData<>();
        Boolean initial = Boolean.FALSE;
        // The same FALSE object seeds both loading and navigate, so neither LiveData starts out
        // null.
        fu2.setValue(initial);
        loading = fu2;
        MutableLiveData<Boolean> fu3 = new MutableLiveData<>();
        fu3.setValue(initial);
        navigate = fu3;
        progress = new MutableLiveData<>();
        visible = new MutableLiveData<>();
        currentDate = new MutableLiveData<>();
        currentYear = new MutableLiveData<>();
        weekdayLabel = new MutableLiveData<>();
        SearchEngine.getInstance().getClass();
        // The goal session decides skipAnimation: with no session the animation may always be
        // skipped.
        Session session = RecordRepository.RepositoryAccess.getInstance().getGoal();
        boolean skip;
        if (session != null) {
            ConfigHelper.Holder.getInstance().config.getClass();
            WeekdayMask weekdayMask;
            // The mask is picked by the current theme, so light and dark mode can give different
            // answers for the same session.
            if (ThemeUtils.isDarkMode()) {
                weekdayMask = session.darkMask;
            } else {
                weekdayMask = session.lightMask;
            }
            // Only a present mask whose mode is not 1 keeps the full animation; for example a
            // dark-mode mask with mode 1, or a null mask, gives skip = true.
            if (weekdayMask != null && weekdayMask.mode != 1) {
                skip = false;
            } else {
                skip = true;
            }
        } else {
            skip = true;
        }
        skipAnimation = skip;
        // Defaults to BLOOD_PRESSURE until onNewIntent reads an action kind from the intent.
        actionKind = ActionKind.BLOOD_PRESSURE.value;
        inForeground = true;
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Reads a persisted flag that defaults to FALSE: if it is true the home screen opens,
     * otherwise the language screen, so a fresh install goes to language selection first.
     */
    public final void goNext() {
        CachedValue languageSelected = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""),
                Boolean.FALSE);
        Intent intent = new Intent();
        // Forwards the inherited themeKind so the next screen knows the launch source, along with
        // a boolean extra set to true.
        intent.putExtra(StringDecoder.decode(""), themeKind);
        intent.putExtra(StringDecoder.decode(""), true);
        KProperty<Object> languageRef = delegates[1];
        startScreen(intent, ((Boolean) languageSelected.get()).booleanValue() ? HomeScreen.class : LanguageScreen.class,
                true);
    }

    /**
     * Starts the consent flow; navigate is forced to FALSE here and only set again by
     * onConsentDone, so navigation waits on the consent result.
     */
    public final void requestConsent(Activity activity) {
        try {
            StringDecoder.decode("");
            // Restarting the clock here means the duration logged in onConsentDone covers only the
            // consent request, not the whole launch.
            startTimeMillis = System.currentTimeMillis();
            String name = StringDecoder.decode("");
            EventCategory category = EventCategory.LAUNCH;
            EventAction eventAction = EventAction.CONSENT;
            ConsentDebugSettings debugConfig = null;
            EventLogger.log(category, eventAction, name, null);
            inForeground = false;
            navigate.setValue(Boolean.FALSE);
            // Only debug builds attach debug settings with debug geography 1 and a hashed
            // test-device id; release builds pass null debug settings.
            if (AppFlags.isDebug) {
                ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(activity);
                debugBuilder.setDebugGeography(1);
                String secureValue = Settings.Secure.getString(activity.getContentResolver(),
                        StringDecoder.decode(""));
                // Uses the secure-settings value unless it is null or the device name matches a
                // decoded string, in which case a decoded fallback is hashed instead.
                String source = secureValue == null
                        || StringsKt.contains(Build.DEVICE, StringDecoder.decode(""), false)
                        ? StringDecoder.decode("") : secureValue;
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
                byte[] bytes = source.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
                digest.update(bytes);
                // BigInteger with signum 1 treats the digest bytes as a non-negative number, so
                // the format string gets a positive value to render as the id.
                Object[] args = {new BigInteger(1, digest.digest())};
                Locale locale = Locale.US;
                String format = StringDecoder.decode("");
                Object[] argsCopy = Arrays.copyOf(args, 1);
                String hash = String.format(locale, format, Arrays.copyOf(argsCopy, argsCopy.length));
                Intrinsics.checkNotNullExpressionValue(hash, StringDecoder.decode(""));
                debugBuilder.addTestDeviceHashedId(hash);
                debugConfig = debugBuilder.build();
            }
            ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
            requestBuilder.setConsentDebugSettings(debugConfig);
            ConsentRequestParameters requestConfiguration = requestBuilder.build();
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
            // On success the ConsentUpdateListener gets this view model, the activity and the
            // consent information; on failure the lambda goes straight to onConsentDone so the
            // launch still continues.
            consentInformation.requestConsentInfoUpdate(activity, requestConfiguration,
                    new ConsentUpdateListener(this, activity, consentInformation), error -> onConsentDone());
        } catch (Throwable thrown) {
            // Any exception, including the checked one MessageDigest.getInstance can throw, is
            // rethrown unchanged without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        String stringExtra = intent.getStringExtra(StringDecoder.decode(""));
        // A non-empty string extra marks the launch as a push; otherwise the base class handles
        // the intent.
        if (stringExtra != null && stringExtra.length() != 0) {
            this.themeKind = ThemeKind.PUSH.value;
        } else {
            super.onNewIntent(intent);
        }
        // The cast passes through a null extra, and a missing step defaults to -1.
        AlertCardManager.Companion.getInstance().themeMode = (ThemeMode) intent.getSerializableExtra(StringDecoder.decode(""));
        AlertCardManager.Companion.getInstance().currentStep = intent.getIntExtra(StringDecoder.decode(""), -1);
        String actionKey = StringDecoder.decode("");
        ActionKind defaultKind = ActionKind.BLOOD_PRESSURE;
        // Falls back to BLOOD_PRESSURE, whose value is the one reported with the DEFAULT label in
        // the branches below.
        this.actionKind = intent.getIntExtra(actionKey, defaultKind.value);
        CachedValue firstLaunchValue = firstLaunch;
        KProperty<Object> firstLaunchRef = delegates[0];
        // The SHOW event below is logged once per install, because the flag is cleared before
        // logging.
        if ((Boolean) firstLaunchValue.get()) {
            KProperty<Object> firstLaunchRef1 = delegates[0];
            firstLaunch.set(Boolean.FALSE);
            String name = StringDecoder.decode("");
            EventCategory category = EventCategory.LAUNCH;
            EventAction eventAction = EventAction.SHOW;
            EventLogger.log(category, eventAction, name, null);
        }
        // Logs the page view with its source and state labels before the source-specific ENTER
        // event below.
        logPageEvent(StringDecoder.decode(""));
        int themeKind = this.themeKind;
        // Exactly one ENTER event is logged per matching theme kind; any theme kind not listed,
        // such as the launcher, logs none here.
        if (themeKind == ThemeKind.WIDGET_SMALL.value) {
            String name1 = StringDecoder.decode("");
            EventCategory category1 = EventCategory.LAUNCH;
            EventAction eventAction1 = EventAction.ENTER;
            EventLogger.log(category1, eventAction1, name1, null);
        } else if (themeKind == ThemeKind.WIDGET_MEDIUM.value) {
            String name2 = StringDecoder.decode("");
            EventCategory category2 = EventCategory.LAUNCH;
            EventAction eventAction2 = EventAction.ENTER;
            EventLogger.log(category2, eventAction2, name2, null);
        } else if (themeKind == ThemeKind.WIDGET_LARGE.value) {
            String name5 = StringDecoder.decode("");
            EventCategory category5 = EventCategory.LAUNCH;
            EventAction eventAction5 = EventAction.ENTER;
            EventLogger.log(category5, eventAction5, name5, null);
        } else if (themeKind == ThemeKind.SHORTCUT.value) {
            String name5 = StringDecoder.decode("");
            EventCategory category5 = EventCategory.LAUNCH;
            EventAction eventAction5 = EventAction.ENTER;
            EventLogger.log(category5, eventAction5, name5, null);
        } else if (themeKind == ThemeKind.NOTIFICATION_BAR.value) {
            EventLogger.logWithLabel(StringDecoder.decode(""), EventCategory.LAUNCH, EventAction.ENTER, EventLabel.NOTIFICATION_BAR);
        } else if (themeKind == ThemeKind.REMINDER.value) {
            int actionKind = this.actionKind;
            if (actionKind == defaultKind.value) {
                String name7 = StringDecoder.decode("");
                EventCategory category7 = EventCategory.LAUNCH;
                EventAction eventAction7 = EventAction.ENTER;
                EventLogger.logWithLabels(name7, category7, eventAction7,
                        EventLabel.REMINDER,
                        EventLabel.DEFAULT
                );
            } else if (actionKind == ActionKind.HEART_RATE.value) {
                String name6 = StringDecoder.decode("");
                EventCategory category6 = EventCategory.LAUNCH;
                EventAction eventAction6 = EventAction.ENTER;
                EventLogger.logWithLabels(name6, category6, eventAction6,
                        EventLabel.REMINDER,
                        EventLabel.BUTTON
                );
            } else if (actionKind == ActionKind.BLOOD_SUGAR.value) {
                String name9 = StringDecoder.decode("");
                EventCategory category9 = EventCategory.LAUNCH;
                EventAction eventAction9 = EventAction.ENTER;
                EventLogger.logWithLabels(name9, category9, eventAction9,
                        EventLabel.REMINDER,
                        EventLabel.CARD
                );
            } else if (actionKind == ActionKind.BMI.value) {
                String name11 = StringDecoder.decode("");
                EventCategory category11 = EventCategory.LAUNCH;
                EventAction eventAction11 = EventAction.ENTER;
                EventLogger.logWithLabels(name11, category11, eventAction11,
                        EventLabel.REMINDER,
                        EventLabel.ICON
                );
            }
        } else if (themeKind == ThemeKind.ALARM.value) {
            int actionKind = this.actionKind;
            if (actionKind == defaultKind.value) {
                String name7 = StringDecoder.decode("");
                EventCategory category7 = EventCategory.LAUNCH;
                EventAction eventAction7 = EventAction.ENTER;
                EventLogger.logWithLabels(name7, category7, eventAction7,
                        EventLabel.ALARM,
                        EventLabel.DEFAULT
                );
            } else if (actionKind == ActionKind.HEART_RATE.value) {
                String name6 = StringDecoder.decode("");
                EventCategory category6 = EventCategory.LAUNCH;
                EventAction eventAction6 = EventAction.ENTER;
                EventLogger.logWithLabels(name6, category6, eventAction6,
                        EventLabel.ALARM,
                        EventLabel.BUTTON
                );
            } else if (actionKind == ActionKind.BLOOD_SUGAR.value) {
                String name9 = StringDecoder.decode("");
                EventCategory category9 = EventCategory.LAUNCH;
                EventAction eventAction9 = EventAction.ENTER;
                EventLogger.logWithLabels(name9, category9, eventAction9,
                        EventLabel.ALARM,
                        EventLabel.CARD
                );
            } else if (actionKind == ActionKind.BMI.value) {
                String name11 = StringDecoder.decode("");
                EventCategory category11 = EventCategory.LAUNCH;
                EventAction eventAction11 = EventAction.ENTER;
                EventLogger.logWithLabels(name11, category11, eventAction11,
                        EventLabel.ALARM,
                        EventLabel.ICON
                );
            }
        } else if (themeKind == ThemeKind.RESULT.value) {
            int actionKind = this.actionKind;
            if (actionKind == defaultKind.value) {
                String name7 = StringDecoder.decode("");
                EventCategory category7 = EventCategory.LAUNCH;
                EventAction eventAction7 = EventAction.ENTER;
                EventLogger.logWithLabels(name7, category7, eventAction7,
                        EventLabel.RESULT,
                        EventLabel.DEFAULT
                );
            } else if (actionKind == ActionKind.HEART_RATE.value) {
                String name6 = StringDecoder.decode("");
                EventCategory category6 = EventCategory.LAUNCH;
                EventAction eventAction6 = EventAction.ENTER;
                EventLogger.logWithLabels(name6, category6, eventAction6,
                        EventLabel.RESULT,
                        EventLabel.BUTTON
                );
            } else if (actionKind == ActionKind.BLOOD_SUGAR.value) {
                String name9 = StringDecoder.decode("");
                EventCategory category9 = EventCategory.LAUNCH;
                EventAction eventAction9 = EventAction.ENTER;
                EventLogger.logWithLabels(name9, category9, eventAction9,
                        EventLabel.RESULT,
                        EventLabel.CARD
                );
            } else if (actionKind == ActionKind.BMI.value) {
                String name11 = StringDecoder.decode("");
                EventCategory category11 = EventCategory.LAUNCH;
                EventAction eventAction11 = EventAction.ENTER;
                EventLogger.logWithLabels(name11, category11, eventAction11,
                        EventLabel.RESULT,
                        EventLabel.ICON
                );
            }
        } else if (themeKind == ThemeKind.FLOATING.value) {
            int actionKind = this.actionKind;
            if (actionKind == defaultKind.value) {
                String name7 = StringDecoder.decode("");
                EventCategory category7 = EventCategory.LAUNCH;
                EventAction eventAction7 = EventAction.ENTER;
                EventLogger.logWithLabel(name7, category7, eventAction7,
                        EventLabel.FLOATING_DEFAULT
                );
            } else if (actionKind == ActionKind.HEART_RATE.value) {
                String name6 = StringDecoder.decode("");
                EventCategory category6 = EventCategory.LAUNCH;
                EventAction eventAction6 = EventAction.ENTER;
                EventLogger.logWithLabel(name6, category6, eventAction6,
                        EventLabel.FLOATING_BUTTON
                );
            } else if (actionKind == ActionKind.BLOOD_SUGAR.value) {
                String name9 = StringDecoder.decode("");
                EventCategory category9 = EventCategory.LAUNCH;
                EventAction eventAction9 = EventAction.ENTER;
                EventLogger.logWithLabel(name9, category9, eventAction9,
                        EventLabel.FLOATING_CARD
                );
            } else if (actionKind == ActionKind.BMI.value) {
                String name11 = StringDecoder.decode("");
                EventCategory category11 = EventCategory.LAUNCH;
                EventAction eventAction11 = EventAction.ENTER;
                EventLogger.logWithLabel(name11, category11, eventAction11,
                        EventLabel.FLOATING_ICON
                );
            }
        } else if (themeKind == ThemeKind.PUSH.value) {
            String name9 = StringDecoder.decode("");
            EventCategory category9 = EventCategory.LAUNCH;
            EventAction eventAction9 = EventAction.ENTER;
            EventLogger.log(category9, eventAction9, name9, null);
        }

        Calendar calendar = Calendar.getInstance();
        MutableLiveData<String> dateData = currentDate;
        long timeInMillis = calendar.getTimeInMillis();
        dateData.setValue(ChartUtils.formatDate(timeInMillis, StringDecoder.decode("")));
        // Calendar field 1 is YEAR, published as plain digits, for example "2024" style four-digit
        // text for current dates.
        currentYear.setValue(String.valueOf(calendar.get(1)));
        MutableLiveData<String> weekdayData = weekdayLabel;
        StringBuilder sb = new StringBuilder();
        // Calendar field 7 is DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday).
        int dayOfWeek = calendar.get(7);
        // The resource array must list at least seven names starting with Sunday, because it is
        // indexed by dayOfWeek - 1.
        String[] weekdays = AppContext.getContext().getResources().getStringArray(R.array.weekday_names);
        String dayName;
        switch (dayOfWeek) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // For example a Tuesday gives dayOfWeek 3 and takes weekdays[2].
                dayName = weekdays[dayOfWeek - 1];
                break;
            default:
                dayName = "";
                break;
        }
        // Weekday label is the day name, a space, then the date in a second decoded format.
        weekdayData.setValue(sb.append(dayName).append(" ")
                .append(ChartUtils.formatDate(calendar.getTimeInMillis(), StringDecoder.decode(""))).toString());
    }

    /**
     * Logs a SHOW event tagged with where the launch came from and the inherited launch state.
     */
    public final void logPageEvent(String name) {
        EventCategory category = EventCategory.LAUNCH;
        EventAction eventAction = EventAction.SHOW;
        int themeKind = this.themeKind;
        // Only LAUNCHER and RESTART count as coming from the launcher; every other theme kind,
        // widgets and push included, is reported as FROM_OTHER.
        EventLabel source = themeKind != ThemeKind.LAUNCHER.value && themeKind != ThemeKind.RESTART.value
                ? EventLabel.FROM_OTHER
                : EventLabel.FROM_LAUNCHER;
        EventLabel state = getLaunchState();
        // LinkedHashMap keeps the source parameter ahead of the state parameter in the logged map.
        LinkedHashMap params = new LinkedHashMap<>();
        params.put(EventLogger.PARAM_SOURCE, source.value);
        params.put(EventLogger.PARAM_STATE, state.value);
        EventLogger.log(category, eventAction, name, params);
    }

    /**
     * Hurries a running progress animator to 100 once; it does nothing after animationFinished is
     * set, when there is no animator, or when it has stopped.
     */
    public final void finishAnimation() {
        if (animationFinished) {
            return;
        }
        ValueAnimator current = this.animator;
        if (current != null) {
            boolean running = current.isRunning();
            if (!running) {
                current = null;
            }
            if (current != null) {
                // With skipAnimation the animator restarts from its current value to 100 with zero
                // duration, so it ends on the next frame.
                if (skipAnimation) {
                    current.pause();
                    int[] values = new int[2];
                    Object animatedValue = current.getAnimatedValue();
                    Intrinsics.checkNotNull(animatedValue,
                            StringDecoder.decode(""));
                    // The cast requires the animator to have been set up with int values.
                    values[0] = (Integer) animatedValue;
                    values[1] = 100;
                    current.setIntValues(values);
                    current.setDuration(0L);
                    current.start();
                } else if (minAnimationTime - current.getCurrentPlayTime() >= animationDuration) {
                    // Only speed up when enough of the animation is still left
                    current.pause();
                    int[] values = new int[2];
                    Object animatedValue = current.getAnimatedValue();
                    Intrinsics.checkNotNull(animatedValue,
                            StringDecoder.decode(""));
                    values[0] = (Integer) animatedValue;
                    values[1] = 100;
                    current.setIntValues(values);
                    current.setDuration(animationDuration);
                    current.start();
                }
            }
        }
    }

    /**
     * Ends the consent step, on success through whatever calls it and on error from
     * requestConsent's callback, logging its duration and releasing navigation.
     */
    public final void onConsentDone() {
        String name = StringDecoder.decode("");
        EventCategory category = EventCategory.LAUNCH;
        EventAction eventAction = EventAction.CONSENT;
        long start = startTimeMillis;
        // Integer division truncates, so 9999 ms gives 9 and 12500 ms gives 12.
        int seconds = (int) ((System.currentTimeMillis() - start) / 1000);
        // Durations over 10 seconds are logged as one decoded bucket string; 10 seconds or less as
        // the digit string itself.
        String duration = seconds > 10 ? StringDecoder.decode("") : String.valueOf(seconds);
        LinkedHashMap params = new LinkedHashMap<>();
        params.put(EventLogger.PARAM_DURATION, duration);
        EventLogger.log(category, eventAction, name, params);
        boolean show = !animationFinished;
        inForeground = true;
        // navigate becomes true only if the animation has not yet finished.
        navigate.setValue(show);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
