package com.health.app.obvalin.view.page;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.dialog.DialogConfirmClickListener;
import app.health.viewmodel.StatsViewModel;
import app.recycler.GuidePageAdapter;
import app.ui.binding.PagerButtonBinding;
import base.BaseScreen;
import com.health.app.obvalin.R;
import items.DetailItemModel;

/**
 * The guide shown on the way into the app: a few pages (picture, title, line), a button that
 * turns them and, on the last one, opens the home screen.
 */
public final class HeartLeadScreen extends BaseScreen<PagerButtonBinding, StatsViewModel> {
    public GuidePageAdapter pageAdapter;

    public HeartLeadScreen() {
        super(StatsViewModel.class, R.layout.activity_point_page, 4);
    }

    @Override
    public final void initViews() {
        String[] titles = getResources().getStringArray(R.array.guide_titles);
        String[] subtitles = getResources().getStringArray(R.array.guide_subtitles);
        ArrayList<Object> pages = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            pages.add(new DetailItemModel(titles[i], subtitles[i], R.drawable.home_card_icon));
        }
        pageAdapter = new GuidePageAdapter();
        pageAdapter.setItems(pages);
        binding.pager.setAdapter(pageAdapter);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);
        binding.actionButton.setOnClickListener(new DialogConfirmClickListener(2, binding, this));
    }

    /** The dots follow the page, and the button says whether another page follows. */
    public final void showPage(int position) {
        if (viewModel != null) {
            viewModel.countLive.setValue(position);
            viewModel.labelLive.setValue(getString(position == pageAdapter.getItemCount() - 1 ? R.string.guide_start : R.string.guide_next));
        }
    }

    /**
     * The guide is done: the home screen replaces everything before it (named, as the pages of
     * FuncManagerScreen are, since the home screen holds the pages that lead here).
     */
    public final void finishGuide() {
        if (viewModel != null) {
            viewModel.flagLive.setValue(Boolean.TRUE);
        }
        Intent intent = new Intent().setClassName(this, "com.health.app.obvalin.view.page.HomeScreen");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
