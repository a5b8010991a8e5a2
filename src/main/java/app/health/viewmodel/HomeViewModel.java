package app.health.viewmodel;
import com.health.app.obvalin.helper.ConfigHelper;
import app.base.Navigator;
import core.CachedValue;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.random.Random;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;


import org.greenrobot.eventbus.EventBus;
import com.github.mikephil.charting.data.PieDataSet;

import com.health.app.obvalin.R;
import com.health.app.obvalin.view.page.BMIHistoryScreen;
import com.health.app.obvalin.view.page.BPHistoryScreen;
import com.health.app.obvalin.view.page.BSHistoryScreen;
import com.health.app.obvalin.view.page.FuncManagerScreen;
import com.health.app.obvalin.view.page.MeasureHistoryScreen;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import common.AppContext;
import com.health.app.obvalin.helper.ActivityHelper;
import types.ActionKind;
import hometypes.CardItem;
import hometypes.ImageItem;
import types.ThemeMode;
import messages.ClearHistoryMessage;
import app.permission.NotificationPermission;
import strings.StringDecoder;
import style.RemoteStyle;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the home screen. Manages the health card grid
 * and the step-state flags.
 */
public abstract class HomeViewModel extends Navigator {

    /**
     * Each of the eight step flags is a CachedValue bound to the application context with a
     * default of false, so a step reads as not done until set() stores true. The getters further
     * down unwrap these values, and these fields must be declared before the LiveData fields
     * below, because their initializers call those getters during construction.
     */
    public final CachedValue stepOneDone$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepTwoDone$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepThreeDone$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepFourDone$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepFiveDone$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepSixDone$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepSevenDone$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepEightDone$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    /**
     * Kotlin property-reference metadata for the delegated properties: eight mutable references
     * followed by one read-only reference, all owned by this class.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0), new MutablePropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0), new MutablePropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0), new MutablePropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0), new MutablePropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0), new MutablePropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0), new MutablePropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0), new MutablePropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0), new PropertyReference1Impl(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0)};
    /**
     * Home grid contents. The refresh methods replace it wholesale with a new list of four
     * randomly picked cards rather than changing the current list in place.
     */
    public final MutableLiveData<List<CardItem>> cards = new MutableLiveData<>();
    public MutableLiveData<List<ImageItem>> historyItems = new MutableLiveData<>();
    public MutableLiveData<PieDataSet> pieChartData = new MutableLiveData<>();
    /**
     * Starts at 0, so the highlighted hint text shows "0" until something posts a count.
     */
    public MutableLiveData<Integer> recordCount = new MutableLiveData<>(0);
    /**
     * Seeded from the stored flag when the ViewModel is built. After that it changes only when
     * animateStepGroupA/B or updateStepStates copy the stored value into it, so the stored flag
     * and this LiveData can briefly disagree.
     */
    public MutableLiveData<Boolean> stepOneLive = new MutableLiveData<>(Boolean.valueOf(getStepOneDone()));
    public MutableLiveData<Boolean> stepTwoLive = new MutableLiveData<>(Boolean.valueOf(getStepTwoDone()));
    public MutableLiveData<Boolean> stepThreeLive = new MutableLiveData<>(Boolean.valueOf(getStepThreeDone()));
    public MutableLiveData<Boolean> stepFourLive = new MutableLiveData<>(Boolean.valueOf(getStepFourDone()));
    public MutableLiveData<Boolean> stepSixLive = new MutableLiveData<>(Boolean.valueOf(getStepSixDone()));
    public MutableLiveData<Boolean> stepSevenLive = new MutableLiveData<>(Boolean.valueOf(getStepSevenDone()));
    public MutableLiveData<Boolean> stepEightLive = new MutableLiveData<>(Boolean.valueOf(getStepEightDone()));
    public MutableLiveData<Boolean> stepFiveLive = new MutableLiveData<>(Boolean.valueOf(getStepFiveDone()));
    /**
     * Defaults to 1 and is overwritten with the cached remote style's top value each time
     * refreshForType runs while a style is cached.
     */
    public int pageIndex = 1;
    /**
     * Wall-clock time captured once, when the ViewModel is created.
     */
    public long lastRefreshMillis = System.currentTimeMillis();

    // Default-argument bridge: bit 1 drops the action kind, bit 2 is passed as the animate flag.
    public static void refreshForTypeDefault(HomeViewModel self, ActionKind kind, int i) {
        if ((i & 1) != 0) {
            kind = null;
        }
        if ((i & 2) != 0) {
            self.refreshForType(kind, true);
        } else {
            self.refreshForType(kind, false);
        }
    }

    /**
     * Builds the card list for one theme from parallel resource arrays: titles, subtitles, icons
     * and backgrounds are read by the same index, so a theme's arrays must have matching lengths.
     * Any exception, such as a subtitles array shorter than titles, is caught and null is
     * returned. An ordinal other than 0, 1 or 2 leaves titles empty and yields an empty list.
     */
    public static final ArrayList<CardItem> loadCardItems(ThemeMode style) {
        try {
            String[] titles = new String[0];
            String[] subtitles = new String[0];
            // Defaults used before the theme switch; whichever branch matches replaces them.
            TypedArray iconArray = AppContext.getContext().getResources().obtainTypedArray(R.array.img_home_tertiary);
            TypedArray colorArray = AppContext.getContext().getResources().obtainTypedArray(R.array.card_bg_tertiary);
            int ordinal = style.ordinal();
            if (ordinal == 0) {
                titles = AppContext.getContext().getResources().getStringArray(R.array.name_home_primary);
                subtitles = AppContext.getContext().getResources().getStringArray(R.array.hint_home_primary);
                iconArray = AppContext.getContext().getResources().obtainTypedArray(R.array.img_home_primary);
                colorArray = AppContext.getContext().getResources().obtainTypedArray(R.array.card_bg_primary);
            } else if (ordinal == 1) {
                titles = AppContext.getContext().getResources().getStringArray(R.array.name_home_secondary);
                subtitles = AppContext.getContext().getResources().getStringArray(R.array.hint_home_secondary);
                iconArray = AppContext.getContext().getResources().obtainTypedArray(R.array.img_home_secondary);
                colorArray = AppContext.getContext().getResources().obtainTypedArray(R.array.card_bg_secondary);
            } else if (ordinal == 2) {
                titles = AppContext.getContext().getResources().getStringArray(R.array.name_home_tertiary);
                subtitles = AppContext.getContext().getResources().getStringArray(R.array.hint_home_tertiary);
                iconArray = AppContext.getContext().getResources().obtainTypedArray(R.array.img_home_tertiary);
                colorArray = AppContext.getContext().getResources().obtainTypedArray(R.array.card_bg_tertiary);
            }
            ArrayList<CardItem> items = new ArrayList<>();
            int index = 0;
            // Example: with five titles the loop gives indexes 0 to 4, and index 4 gets variant 4
            // % 4 = 0, the first circle background again, so circle backgrounds cycle every four
            // cards.
            for (String label : titles) {
                int iconRes = iconArray.getResourceId(index, 0);
                int bgRes = colorArray.getResourceId(index, 0);
                int circleIcon = 0;
                int variant = index % 4;
                if (variant == 0) {
                    circleIcon = R.drawable.drawable_home_primary_item_icon_bg_1;
                } else if (variant == 1) {
                    circleIcon = R.drawable.drawable_home_secondary_item_icon_bg_2;
                } else if (variant == 2) {
                    circleIcon = R.drawable.drawable_home_tertiary_item_icon_bg_3;
                } else if (variant == 3) {
                    circleIcon = R.drawable.drawable_home_primary_item_icon_bg_4;
                }
                // Inserting at position 0 reverses the resource order, so the last title ends up
                // first in the returned list, while each card still keeps its original index as
                // its id.
                items.add(0, new CardItem(index, label, iconRes, bgRes, circleIcon, subtitles[index], EventLabel.home.source, style, false));
                index += 1;
            }
            // Only the two arrays held at this point are recycled; a TypedArray must be recycled
            // after use.
            iconArray.recycle();
            colorArray.recycle();
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Picks four cards at random from the primary theme list without repeats, because each drawn
     * card is removed from the pool before the next draw. If loading fails or yields nothing, the
     * grid keeps its previous value. The result is published with setValue, so this must run on
     * the main thread.
     */
    public final void refreshPrimaryCards() {
        ArrayList<CardItem> pool = new ArrayList<>();
        ArrayList<CardItem> source = loadCardItems(ThemeMode.PRIMARY);
        if (source != null) {
            pool.addAll(source);
        }
        ArrayList<CardItem> chosen = new ArrayList<>();
        if (pool.isEmpty()) {
            return;
        }
        while (true) {
            CardItem item = CollectionsKt.random(pool, Random.Default);
            chosen.add(item);
            // remove(Object) drops the first element equal to the drawn card, which keeps the same
            // card from being drawn twice.
            pool.remove(item);
            if (chosen.size() >= 4) {
                this.cards.setValue(chosen);
                return;
            }
        }
    }

    /**
     * Same random four-card draw as refreshPrimaryCards, over the secondary theme list.
     */
    public final void refreshSecondaryCards() {
        ArrayList<CardItem> pool = new ArrayList<>();
        ArrayList<CardItem> source = loadCardItems(ThemeMode.SECONDARY);
        if (source != null) {
            pool.addAll(source);
        }
        ArrayList<CardItem> chosen = new ArrayList<>();
        if (pool.isEmpty()) {
            return;
        }
        while (true) {
            CardItem item = CollectionsKt.random(pool, Random.Default);
            chosen.add(item);
            pool.remove(item);
            if (chosen.size() >= 4) {
                this.cards.setValue(chosen);
                return;
            }
        }
    }

    /**
     * Same random four-card draw, over the tertiary theme list.
     */
    public final void refreshTertiaryCards() {
        ArrayList<CardItem> pool = new ArrayList<>();
        ArrayList<CardItem> source = loadCardItems(ThemeMode.TERTIARY);
        if (source != null) {
            pool.addAll(source);
        }
        ArrayList<CardItem> chosen = new ArrayList<>();
        if (pool.isEmpty()) {
            return;
        }
        while (true) {
            CardItem item = CollectionsKt.random(pool, Random.Default);
            chosen.add(item);
            pool.remove(item);
            if (chosen.size() >= 4) {
                this.cards.setValue(chosen);
                return;
            }
        }
    }

    /**
     * First updates the page index from the cached remote style. It reshuffles the grid only when
     * a kind is given and animate is true. For any non-null kind it then starts a background load,
     * whatever animate is. A null kind does nothing beyond the page index update.
     */
    public final void refreshForType(ActionKind actionKind, boolean animate) {
        RemoteStyle remoteStyle = ConfigHelper.getInstance().styleCache.get();
        if (remoteStyle != null) {
            this.pageIndex = remoteStyle.top;
        }
        if (actionKind != null && animate) {
            int ordinal = actionKind.ordinal();
            // Ordinals 0 to 2 map one-to-one onto the three single-theme draws; ordinal 3 draws
            // from all three themes merged.
            if (ordinal == 0) {
                refreshPrimaryCards();
            } else if (ordinal == 1) {
                refreshSecondaryCards();
            } else if (ordinal == 2) {
                refreshTertiaryCards();
            } else if (ordinal == 3) {
                // Merged pool for ordinal 3: the cards of all three themes go into one list, so
                // the four picks may mix themes. The order the lists are added in does not bias
                // which cards come out, since each draw is random over the whole pool.
                ArrayList<CardItem> pool = new ArrayList<>();
                ArrayList<CardItem> source1 = loadCardItems(ThemeMode.PRIMARY);
                ArrayList<CardItem> source2 = loadCardItems(ThemeMode.TERTIARY);
                ArrayList<CardItem> source3 = loadCardItems(ThemeMode.SECONDARY);
                if (source1 != null) {
                    pool.addAll(source1);
                }
                if (source2 != null) {
                    pool.addAll(source2);
                }
                if (source3 != null) {
                    pool.addAll(source3);
                }
                ArrayList<CardItem> chosen = new ArrayList<>();
                if (!pool.isEmpty()) {
                    while (true) {
                        CardItem item = CollectionsKt.random(pool, Random.Default);
                        chosen.add(item);
                        pool.remove(item);
                        if (chosen.size() >= 4) {
                            this.cards.setValue(chosen);
                            break;
                        }
                    }
                }
            }
        }
        if (actionKind != null) {
            // Runs UnlockLegendLoader on the IO dispatcher inside viewModelScope, which cancels
            // the job when the ViewModel is cleared. The loader receives the kind and this
            // ViewModel.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnlockLegendLoader(actionKind, this, null));
        }
    }

    /**
     * Marks one step done for the given kind and persists it at once, then copies the stored value
     * into the matching LiveData one second later on the main looper, so observers see the change
     * after a delay. Mapping: ordinal 0 to step one, 1 to step three, 2 to step four, 3 to step
     * two. The kind must be non-null, since ordinal() is called on it directly.
     */
    public final void animateStepGroupA(ActionKind actionKind) {
        int ordinal = actionKind.ordinal();
        if (ordinal == 0) {
            this.stepOneDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    // Reads the flag back from storage instead of posting TRUE, so the LiveData
                    // shows whatever is stored when the delay ends.
                    HomeViewModel.this.stepOneLive.setValue(HomeViewModel.this.getStepOneDone());
                }
            }, 1000L);
        } else if (ordinal == 1) {
            this.stepThreeDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepThreeLive.setValue(HomeViewModel.this.getStepThreeDone());
                }
            }, 1000L);
        } else if (ordinal == 2) {
            this.stepFourDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepFourLive.setValue(HomeViewModel.this.getStepFourDone());
                }
            }, 1000L);
        } else if (ordinal == 3) {
            this.stepTwoDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepTwoLive.setValue(HomeViewModel.this.getStepTwoDone());
                }
            }, 1000L);
        }
    }

    /**
     * Same pattern as animateStepGroupA for the second group: ordinal 0 to step six, 1 to step
     * eight, 2 to step five, 3 to step seven. Between the two groups each kind owns two steps, the
     * same pairs that updateStepStates refreshes.
     */
    public final void animateStepGroupB(ActionKind actionKind) {
        int ordinal = actionKind.ordinal();
        if (ordinal == 0) {
            this.stepSixDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepSixLive.setValue(HomeViewModel.this.getStepSixDone());
                }
            }, 1000L);
        } else if (ordinal == 1) {
            this.stepEightDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepEightLive.setValue(HomeViewModel.this.getStepEightDone());
                }
            }, 1000L);
        } else if (ordinal == 2) {
            this.stepFiveDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepFiveLive.setValue(HomeViewModel.this.getStepFiveDone());
                }
            }, 1000L);
        } else if (ordinal == 3) {
            this.stepSevenDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepSevenLive.setValue(HomeViewModel.this.getStepSevenDone());
                }
            }, 1000L);
        }
    }

    // Key 3 needs only the permission check; keys 4 and 5 also need the stored flag to be unset.
    public final boolean isPageAllowed(int key) {
        if (key != 3) {
            if (key == 4 || key == 5) {
                // A new CachedValue is created on each call, so the flag is reread from storage
                // every time and counts as false until something stores true. Example: key 4 with
                // permission granted and the flag unset returns true; once true is stored, the
                // same call returns false.
                CachedValue key$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
                if (NotificationPermission.isGranted() && !((Boolean) key$delegate.get()).booleanValue()) {
                    return true;
                }
            }
            return false;
        }
        if (!NotificationPermission.isGranted()) {
            return false;
        }
        return true;
    }

    /**
     * Copies stored step flags into their LiveData without changing storage. A kind refreshes only
     * its two steps (ordinal 0: one and six; 1: three and eight; 2: four and five; 3: two and
     * seven), and null refreshes all eight. It uses setValue, so it must be called on the main
     * thread.
     */
    public final void updateStepStates(ActionKind actionKind) {
        if (actionKind != null) {
            int ordinal = actionKind.ordinal();
            if (ordinal == 0) {
                this.stepOneLive.setValue(getStepOneDone());
                this.stepSixLive.setValue(getStepSixDone());
            } else if (ordinal == 1) {
                this.stepThreeLive.setValue(getStepThreeDone());
                this.stepEightLive.setValue(getStepEightDone());
            } else if (ordinal == 2) {
                this.stepFourLive.setValue(getStepFourDone());
                this.stepFiveLive.setValue(getStepFiveDone());
            } else if (ordinal == 3) {
                this.stepTwoLive.setValue(getStepTwoDone());
                this.stepSevenLive.setValue(getStepSevenDone());
            }
        }
        if (actionKind == null) {
            this.stepOneLive.setValue(getStepOneDone());
            this.stepFourLive.setValue(getStepFourDone());
            this.stepThreeLive.setValue(getStepThreeDone());
            this.stepTwoLive.setValue(getStepTwoDone());
            this.stepSixLive.setValue(getStepSixDone());
            this.stepFiveLive.setValue(getStepFiveDone());
            this.stepEightLive.setValue(getStepEightDone());
            this.stepSevenLive.setValue(getStepSevenDone());
        }
    }

    /**
     * Posts ClearHistoryMessage on the default EventBus first, then removes five screens from
     * ActivityHelper: the function manager and four history screens. The contains check skips any
     * screen that is not tracked.
     */
    public static void clearHistoryScreens() {
        EventBus.getDefault().post(new ClearHistoryMessage());
        if (ActivityHelper.getInstance().contains(FuncManagerScreen.class)) {
            ActivityHelper.getInstance().remove(FuncManagerScreen.class);
        }
        if (ActivityHelper.getInstance().contains(BPHistoryScreen.class)) {
            ActivityHelper.getInstance().remove(BPHistoryScreen.class);
        }
        if (ActivityHelper.getInstance().contains(BSHistoryScreen.class)) {
            ActivityHelper.getInstance().remove(BSHistoryScreen.class);
        }
        if (ActivityHelper.getInstance().contains(BMIHistoryScreen.class)) {
            ActivityHelper.getInstance().remove(BMIHistoryScreen.class);
        }
        if (ActivityHelper.getInstance().contains(MeasureHistoryScreen.class)) {
            ActivityHelper.getInstance().remove(MeasureHistoryScreen.class);
        }
    }

    /**
     * Clears the history screens before closing so none stay stacked behind. The close event is
     * logged only when the close came from a back press, whereas closeScreen() without arguments
     * always logs.
     */
    public final void finishPage(boolean fromBackPress) {
        clearHistoryScreens();
        if (fromBackPress) {
            EventLogger.log(EventCategory.general, EventAction.close, StringDecoder.decode(""), null);
        }
        this.closeScreen(null);
    }

    /**
     * Each getter unwraps the stored Boolean; the cast relies on every CachedValue having been
     * created with a Boolean default.
     */
    public final boolean getStepOneDone() {
        return ((Boolean) this.stepOneDone$delegate.get()).booleanValue();
    }

    public final boolean getStepTwoDone() {
        return ((Boolean) this.stepTwoDone$delegate.get()).booleanValue();
    }

    public final boolean getStepThreeDone() {
        return ((Boolean) this.stepThreeDone$delegate.get()).booleanValue();
    }

    public final boolean getStepFourDone() {
        return ((Boolean) this.stepFourDone$delegate.get()).booleanValue();
    }

    public final boolean getStepFiveDone() {
        return ((Boolean) this.stepFiveDone$delegate.get()).booleanValue();
    }

    public final boolean getStepSixDone() {
        return ((Boolean) this.stepSixDone$delegate.get()).booleanValue();
    }

    public final boolean getStepSevenDone() {
        return ((Boolean) this.stepSevenDone$delegate.get()).booleanValue();
    }

    public final boolean getStepEightDone() {
        return ((Boolean) this.stepEightDone$delegate.get()).booleanValue();
    }

    // Highlights the record count inside the hint text: black, bold, 56px.
    public final SpannableString buildHighlightedCountText() {
        // Example: a count of 12 is formatted into the template as "12". If the resulting text is
        // "Last 12 records", indexOf finds the first occurrence of the digits at start 5, end
        // becomes 7, and only those two characters are styled.
        String count = String.valueOf(this.recordCount.getValue());
        String template = AppContext.getContext().getString(R.string.activity_home_last_records_hint, count);
        SpannableString spannable = new SpannableString(template);
        int start = StringsKt.indexOf(template, count, 0, false);
        // If the count text is not found, the text is returned without any spans.
        if (start >= 0) {
            int end = count.length() + start;
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and all three spans share the same
            // start and end.
            spannable.setSpan(new ForegroundColorSpan(-16777216), start, end, 18);
            spannable.setSpan(new StyleSpan(1), start, end, 18);
            spannable.setSpan(new AbsoluteSizeSpan(56), start, end, 18);
        }
        return spannable;
    }

    /**
     * Overload that always logs the close event before delegating to the inherited
     * closeScreen(null). Unlike finishPage, it leaves the history screens in place.
     */
    public final void closeScreen() {
        EventLogger.log(EventCategory.general, EventAction.close, StringDecoder.decode(""), null);
        this.closeScreen(null);
    }
}
