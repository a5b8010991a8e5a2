package app.health.viewmodel;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.lifecycle.Raw_2;

import base.Navigator;
import bus.MessageBus;
import charts.PieChartData;

import com.health.app.obvalin.R;
import com.health.app.obvalin.view.page.BMIHistoryScreen;
import com.health.app.obvalin.view.page.BPHistoryScreen;
import com.health.app.obvalin.view.page.BSHistoryScreen;
import com.health.app.obvalin.view.page.FuncManagerScreen;
import com.health.app.obvalin.view.page.MeasureHistoryScreen;

import containers.AppContainer;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import common.AppContext;
import holders.CachedValue;
import holders.NavigationStack;
import hometypes.ActionKind;
import hometypes.CardItem;
import hometypes.ImageItem;
import hometypes.ThemeMode;
import messages.ClearHistoryMessage;
import permissions.Permissions;
import resources.ResourceProvider;
import state.StateFactory;
import strings.StringDecoder;
import style.RemoteStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the home screen. Manages the health card grid
 * and the step-state flags.
 */
public abstract class HomeViewModel extends Navigator {

    public final CachedValue stepOneDone$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepTwoDone$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepThreeDone$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepFourDone$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepFiveDone$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepSixDone$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepSevenDone$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public final CachedValue stepEightDone$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    public static final hz3.F67s_2<Object>[] $$delegatedProperties = new hz3.F67s_2[]{new kFj.eqbB_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode("")), new kFj.eqbB_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode("")), new kFj.eqbB_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode("")), new kFj.eqbB_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode("")), new kFj.eqbB_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode("")), new kFj.eqbB_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode("")), new kFj.eqbB_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode("")), new kFj.eqbB_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode("")), new kFj.DktGbu_2(HomeViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""))};
    public final Raw_2<List<CardItem>> cards = new Raw_2<>();
    public Raw_2<List<ImageItem>> historyItems = new Raw_2<>();
    public Raw_2<PieChartData> pieChartData = new Raw_2<>();
    public Raw_2<Integer> recordCount = new Raw_2<>(0);
    public Raw_2<Boolean> stepOneLive = new Raw_2<>(Boolean.valueOf(getStepOneDone()));
    public Raw_2<Boolean> stepTwoLive = new Raw_2<>(Boolean.valueOf(getStepTwoDone()));
    public Raw_2<Boolean> stepThreeLive = new Raw_2<>(Boolean.valueOf(getStepThreeDone()));
    public Raw_2<Boolean> stepFourLive = new Raw_2<>(Boolean.valueOf(getStepFourDone()));
    public Raw_2<Boolean> stepSixLive = new Raw_2<>(Boolean.valueOf(getStepSixDone()));
    public Raw_2<Boolean> stepSevenLive = new Raw_2<>(Boolean.valueOf(getStepSevenDone()));
    public Raw_2<Boolean> stepEightLive = new Raw_2<>(Boolean.valueOf(getStepEightDone()));
    public Raw_2<Boolean> stepFiveLive = new Raw_2<>(Boolean.valueOf(getStepFiveDone()));
    public int pageIndex = 1;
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

    public static final ArrayList<CardItem> loadCardItems(ThemeMode style) {
        try {
            String[] titles = new String[0];
            String[] subtitles = new String[0];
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
                items.add(0, new CardItem(index, label, iconRes, bgRes, circleIcon, subtitles[index], EventLabel.home.source, style, false));
                index += 1;
            }
            iconArray.recycle();
            colorArray.recycle();
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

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
            CardItem item = (CardItem) TG9JnE.eqbB_2.mC(pool, gtYpc.jr_2.s5Ck);
            chosen.add(item);
            pool.remove(item);
            if (chosen.size() >= 4) {
                this.cards.Sa9dK(chosen);
                return;
            }
        }
    }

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
            CardItem item = (CardItem) TG9JnE.eqbB_2.mC(pool, gtYpc.jr_2.s5Ck);
            chosen.add(item);
            pool.remove(item);
            if (chosen.size() >= 4) {
                this.cards.Sa9dK(chosen);
                return;
            }
        }
    }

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
            CardItem item = (CardItem) TG9JnE.eqbB_2.mC(pool, gtYpc.jr_2.s5Ck);
            chosen.add(item);
            pool.remove(item);
            if (chosen.size() >= 4) {
                this.cards.Sa9dK(chosen);
                return;
            }
        }
    }

    public final void refreshForType(ActionKind actionKind, boolean animate) {
        RemoteStyle remoteStyle = AppContainer.Companion.getInstance().styleCache.get();
        if (remoteStyle != null) {
            this.pageIndex = remoteStyle.top;
        }
        if (actionKind != null && animate) {
            int ordinal = actionKind.ordinal();
            if (ordinal == 0) {
                refreshPrimaryCards();
            } else if (ordinal == 1) {
                refreshSecondaryCards();
            } else if (ordinal == 2) {
                refreshTertiaryCards();
            } else if (ordinal == 3) {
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
                        CardItem item = (CardItem) TG9JnE.eqbB_2.mC(pool, gtYpc.jr_2.s5Ck);
                        chosen.add(item);
                        pool.remove(item);
                        if (chosen.size() >= 4) {
                            this.cards.Sa9dK(chosen);
                            break;
                        }
                    }
                }
            }
        }
        if (actionKind != null) {
            FK.zR_2.s5Ck(VYElg.HHk_2.YwysQ(this), FK.hB_2.q6MTj, null, new UnlockLegendLoader(actionKind, this, null), 2);
        }
    }

    public final void animateStepGroupA(ActionKind actionKind) {
        int ordinal = actionKind.ordinal();
        if (ordinal == 0) {
            this.stepOneDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepOneLive.Sa9dK(HomeViewModel.this.getStepOneDone());
                }
            }, 1000L);
        } else if (ordinal == 1) {
            this.stepThreeDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepThreeLive.Sa9dK(HomeViewModel.this.getStepThreeDone());
                }
            }, 1000L);
        } else if (ordinal == 2) {
            this.stepFourDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepFourLive.Sa9dK(HomeViewModel.this.getStepFourDone());
                }
            }, 1000L);
        } else if (ordinal == 3) {
            this.stepTwoDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepTwoLive.Sa9dK(HomeViewModel.this.getStepTwoDone());
                }
            }, 1000L);
        }
    }

    public final void animateStepGroupB(ActionKind actionKind) {
        int ordinal = actionKind.ordinal();
        if (ordinal == 0) {
            this.stepSixDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepSixLive.Sa9dK(HomeViewModel.this.getStepSixDone());
                }
            }, 1000L);
        } else if (ordinal == 1) {
            this.stepEightDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepEightLive.Sa9dK(HomeViewModel.this.getStepEightDone());
                }
            }, 1000L);
        } else if (ordinal == 2) {
            this.stepFiveDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepFiveLive.Sa9dK(HomeViewModel.this.getStepFiveDone());
                }
            }, 1000L);
        } else if (ordinal == 3) {
            this.stepSevenDone$delegate.set(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    HomeViewModel.this.stepSevenLive.Sa9dK(HomeViewModel.this.getStepSevenDone());
                }
            }, 1000L);
        }
    }

    // Key 3 needs only the permission check; keys 4 and 5 also need the stored flag to be unset.
    public final boolean isPageAllowed(int key) {
        if (key != 3) {
            if (key == 4 || key == 5) {
                CachedValue key$delegate = StateFactory.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
                if (!Permissions.isBlocked() && !((Boolean) key$delegate.get()).booleanValue()) {
                    return true;
                }
            }
            return false;
        }
        if (Permissions.isBlocked()) {
            return false;
        }
        return true;
    }

    public final void updateStepStates(ActionKind actionKind) {
        if (actionKind != null) {
            int ordinal = actionKind.ordinal();
            if (ordinal == 0) {
                this.stepOneLive.Sa9dK(getStepOneDone());
                this.stepSixLive.Sa9dK(getStepSixDone());
            } else if (ordinal == 1) {
                this.stepThreeLive.Sa9dK(getStepThreeDone());
                this.stepEightLive.Sa9dK(getStepEightDone());
            } else if (ordinal == 2) {
                this.stepFourLive.Sa9dK(getStepFourDone());
                this.stepFiveLive.Sa9dK(getStepFiveDone());
            } else if (ordinal == 3) {
                this.stepTwoLive.Sa9dK(getStepTwoDone());
                this.stepSevenLive.Sa9dK(getStepSevenDone());
            }
        }
        if (actionKind == null) {
            this.stepOneLive.Sa9dK(getStepOneDone());
            this.stepFourLive.Sa9dK(getStepFourDone());
            this.stepThreeLive.Sa9dK(getStepThreeDone());
            this.stepTwoLive.Sa9dK(getStepTwoDone());
            this.stepSixLive.Sa9dK(getStepSixDone());
            this.stepFiveLive.Sa9dK(getStepFiveDone());
            this.stepEightLive.Sa9dK(getStepEightDone());
            this.stepSevenLive.Sa9dK(getStepSevenDone());
        }
    }

    public static void clearHistoryScreens() {
        MessageBus.getDefault().post(new ClearHistoryMessage());
        if (NavigationStack.Companion.getInstance().contains(FuncManagerScreen.class)) {
            NavigationStack.Companion.getInstance().remove(FuncManagerScreen.class);
        }
        if (NavigationStack.Companion.getInstance().contains(BPHistoryScreen.class)) {
            NavigationStack.Companion.getInstance().remove(BPHistoryScreen.class);
        }
        if (NavigationStack.Companion.getInstance().contains(BSHistoryScreen.class)) {
            NavigationStack.Companion.getInstance().remove(BSHistoryScreen.class);
        }
        if (NavigationStack.Companion.getInstance().contains(BMIHistoryScreen.class)) {
            NavigationStack.Companion.getInstance().remove(BMIHistoryScreen.class);
        }
        if (NavigationStack.Companion.getInstance().contains(MeasureHistoryScreen.class)) {
            NavigationStack.Companion.getInstance().remove(MeasureHistoryScreen.class);
        }
    }

    public final void finishPage(boolean fromBackPress) {
        clearHistoryScreens();
        if (fromBackPress) {
            EventLogger.log(EventCategory.general, EventAction.close, StringDecoder.decode(""), null);
        }
        Navigator.finish(this);
    }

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
        String count = String.valueOf(this.recordCount.s5Ck());
        String template = ResourceProvider.get(AppContext.AppContextHolder).getString(R.string.activity_home_last_records_hint, count);
        SpannableString spannable = new SpannableString(template);
        int start = LGS2z7.YwysQ_2.s5(template, count, 0, false, 6);
        if (start >= 0) {
            int end = count.length() + start;
            spannable.setSpan(new ForegroundColorSpan(-16777216), start, end, 18);
            spannable.setSpan(new StyleSpan(1), start, end, 18);
            spannable.setSpan(new AbsoluteSizeSpan(56), start, end, 18);
        }
        return spannable;
    }

    public final void closeScreen() {
        EventLogger.log(EventCategory.general, EventAction.close, StringDecoder.decode(""), null);
        Navigator.finish(this);
    }
}
