/*
 * Opens a card passed in the intent as a MeasureRecord and shows its rows through an adapter fed
 * by historyItems3. HeartDataAdLoader is launched both on entry and on back. continueAfterAd
 * decides what follows: when the back callback has set dirty, it finishes the screen, otherwise it
 * publishes the record's title and text as one row. When the loading dialog is dismissed, it
 * attaches a loaded ad that has not yet started.
 */
package com.health.app.obvalin.view.page;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;

import alert.CallbackHandler;
import app.ads.AdFragmentSlot;
import app.dialog.LoadingAnimationDialog;
import app.health.viewmodel.HistoryViewState;
import app.recycler.AlternateBindingAdapter;
import app.ui.binding.HeartDataDetailsBinding;
import app.ui.listeners.HeartDataAdLoader;
import base.BaseScreen;
import com.health.app.obvalin.R;
import hometypes.CardItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import records.MeasureRecord;
import records.TitleItemState;
import strings.StringDecoder;

/**
 * A home or tool card opened: the card comes with the intent as the screen's record. When a
 * full-screen ad is ready it plays first, under the mask and the loading animation, then the
 * card's details follow; on back an ad may play again before the screen closes.
 */
public final class HeartDataDetailsScreen extends BaseScreen<HeartDataDetailsBinding, HistoryViewState> {
    public static final int DEFAULT = 0;
    /**
     * One key is shared by buildArgs and initViews, so the intent written by one is read by the
     * other.
     */
    public static final String EXTRA_RECORD = "record";
    public LoadingAnimationDialog loadingDialog;
    public AdFragmentSlot loadedAd;
    /**
     * A handler on the main looper whose messages go to a CallbackHandler built with this screen.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new CallbackHandler(this, 3));

    public HeartDataDetailsScreen() {
        super(HistoryViewState.class, R.layout.activity_heart_data_details, 4);
    }

    @Override
    public final void initViews() {
        // A missing extra stores null, and continueAfterAd then publishes no row.
        viewModel.selectedRecord.setValue((MeasureRecord) getIntent().getSerializableExtra(EXTRA_RECORD));
        AlternateBindingAdapter rows = new AlternateBindingAdapter(viewModel);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(rows);
        viewModel.historyItems3.observe(this, rows::setItems);
        loadingDialog = LoadingAnimationDialog.Factory.newInstance(viewModel.pageIndex, StringDecoder.decode(""), new LoadingAnimationDialog.AnimationListener() {
            @Override
            public final void onDismissed() {
                if (loadedAd != null && !loadedAd.started) {
                    loadedAd.attach(HeartDataDetailsScreen.this);
                }
            }

            @Override
            public final void onReady() {
            }
        });
        // This enabled callback replaces the default back action. Setting dirty before loading
        // makes continueAfterAd finish the screen rather than show the details.
        backPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                viewModel.dirty = true;
                loadAd();
            }
        });
        loadAd();
    }

    public final void loadAd() {
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeartDataAdLoader(this, null));
    }

    /** After the ad, or when none is ready: a screen being left closes, otherwise the card's details show. */
    public static void continueAfterAd(HeartDataDetailsScreen screen) {
        HistoryViewState state = screen.viewModel;
        if (state.dirty) {
            screen.finish();
            return;
        }
        MeasureRecord record = state.selectedRecord.getValue();
        if (record != null) {
            // A single-row list replaces whatever rows were there, holding the record's title and
            // text.
            state.historyItems3.setValue(Collections.singletonList(new TitleItemState(record.title, record.text)));
        }
    }

    public static final class Companion {
        public static Intent buildArgs(CardItem item) {
            // Builds the intent that initViews reads: the card's source, id, title and subtitle,
            // packed into a MeasureRecord under EXTRA_RECORD.
            return new Intent().putExtra(EXTRA_RECORD, new MeasureRecord(item.source, item.id, item.title, item.subtitle));
        }
    }
}
