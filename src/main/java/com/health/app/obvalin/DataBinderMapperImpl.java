/*
 * Turns an Android layout resource ID and its inflated root view into the matching ViewDataBinding
 * object. A static SparseIntArray first maps each of 105 R.layout IDs to an index from 1 to 105.
 * getDataBinder(View) then reads that index, requires the root view to carry a tag, and picks a
 * range by dividing by 50. Indices 1–50 and 101–105 are switched on inline, while 51–100 go
 * through the static createBindingForIndex. In every case the binding is built only when the tag
 * equals a value from StringDecoder.decode; otherwise an IllegalArgumentException is thrown.
 * Layouts absent from the table yield null, and collectDependencies lists the androidx
 * base-adapters mapper alongside this one.
 */
package com.health.app.obvalin;

import strings.StringDecoder;

import util.MessageBuilder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.BPRecordScreenBinding;
import app.ui.binding.BSRecordScreenBinding;
import app.ui.binding.BarChartCardBinding;
import app.ui.binding.BmiHistoryBinding;
import app.ui.binding.BmiRecordItemBinding;
import app.ui.binding.BpHistoryItemBinding;
import app.ui.binding.BpRecordItemBinding;
import app.ui.binding.ButtonFormBinding;
import app.ui.binding.ButtonLayoutBinding;
import app.ui.binding.ButtonListBinding;
import app.ui.binding.ButtonsLayoutBinding;
import app.ui.binding.CandleChartBinding;
import app.ui.binding.CardGridBinding;
import app.ui.binding.FragmentChartPieBinding;
import app.ui.binding.ChartPanelBinding;
import app.ui.binding.ChartReportBinding;
import app.ui.binding.CheckableTextBinding;
import app.ui.binding.ClickableInfoBinding;
import app.ui.binding.DetailPageBinding;
import app.ui.binding.ActivityDetailPage2Binding;
import app.ui.binding.DetailPanelBinding;
import app.ui.binding.DualButtonBinding;
import app.ui.binding.DialogCommonBinding;
import app.ui.binding.GridCardsBinding;
import app.ui.binding.GuidedImageBinding;
import app.ui.binding.HealthDetailBinding;
import app.ui.binding.ActivityHealthDetail2Binding;
import app.ui.binding.HealthHomeBinding;
import app.ui.binding.HeartCardBinding;
import app.ui.binding.HeartDataItemBinding;
import app.ui.binding.HistoryScreenBinding;
import app.ui.binding.ImageLabelBinding;
import app.ui.binding.InfoCardBinding;
import app.ui.binding.InputBinding;
import app.ui.binding.ItemActionBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.ItemImageBinding;
import app.ui.binding.ItemSummaryBinding;
import app.ui.binding.ActivityFuncManagerBinding;
import app.ui.binding.ActivityAutoMeasureBinding;
import app.ui.binding.ActivityHomeBinding;
import app.ui.binding.ActivityHeartDataDetailsBinding;
import app.ui.binding.ActivityMeasureStudyBinding;
import app.ui.binding.DialogPromptBinding;
import app.ui.binding.DialogRangePickerBinding;
import app.ui.binding.ActivityAppStartingBinding;
import app.ui.binding.DialogTipBinding;
import app.ui.binding.DialogLoadingBinding;
import app.ui.binding.DialogListBinding;
import app.ui.binding.DialogDateTimePickerBinding;
import app.ui.binding.ActivityBmiHistoryBinding;
import app.ui.binding.DialogSvgaPreviewBinding;
import app.ui.binding.ButtonImageBindingImpl;
import app.ui.binding.DialogInfoBinding;
import app.ui.binding.FragmentBmiBinding;
import app.ui.binding.FragmentActionPanelBinding;
import app.ui.binding.ItemMeasureRecordBinding;
import app.ui.binding.ItemUnlockBinding;
import app.ui.binding.ReminderRowBinding;
import app.ui.binding.ItemHeartRecordBinding;
import app.ui.binding.ItemExpandedMenuBinding;
import app.ui.binding.ItemMenuGridBinding;
import app.ui.binding.ItemPlainBinding;
import app.ui.binding.ActivityBsHistoryBinding;
import app.ui.binding.LineChartBinding;
import app.ui.binding.DialogList2Binding;
import app.ui.binding.ListCardBinding;
import app.ui.binding.ListContentBinding;
import app.ui.binding.ListRowStatsBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.MainContentBinding;
import app.ui.binding.MainMenuBinding;
import app.ui.binding.MeasureHistoryBinding;
import app.ui.binding.PointPageBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.ProgressArcBinding;
import app.ui.binding.RatingBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.ReportDetailBinding;
import app.ui.binding.FragmentReportDetail2Binding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.SelectableLabelBinding;
import app.ui.binding.SelectableRowBinding;
import app.ui.binding.SelectableTextBinding;
import app.ui.binding.ItemSelectableText2Binding;
import app.ui.binding.SettingsScreenBinding;
import app.ui.binding.SimpleListBinding;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.ItemRefBinding;
import app.ui.binding.ItemStats2Binding;
import app.ui.binding.StatusBinding;
import app.ui.binding.SvgaBannerBinding;
import app.ui.binding.SvgaBinding;
import app.ui.binding.SvgaCardBinding;
import app.ui.binding.SvgaLayoutBinding;
import app.ui.binding.TabSelectorBinding;
import app.ui.binding.ItemTitle2Binding;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.ValueListBinding;
import app.ui.binding.DialogWheelPickerBinding;
import app.ui.binding.DialogWheelPicker3Binding;

/**
 * Holds no instance fields; every lookup reads the shared static table, so any number of instances
 * behave identically. Overriding DataBinderMapper lets the data binding runtime call getDataBinder
 * for each layout it inflates. A null result tells the caller this mapper has no binding for that
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource IDs and values are the case labels used by the switches below,
     * running from 1 to 105. SparseIntArray.get returns 0 for a key that was never put, so 0 is
     * reserved to mean "not one of these layouts." That is why no layout is ever given index 0.
     * The field is final, but the array itself can still be modified by anyone who holds it, and
     * such a change would alter lookups for every caller.
     */
    public static final SparseIntArray LAYOUT_ID_TO_INDEX;

    static {
        // The initial capacity of 105 equals the number of put calls that follow, so the array
        // never has to grow while the static block runs. The block runs once, at class
        // initialisation, before any getDataBinder call can read the table.
        LAYOUT_ID_TO_INDEX = new SparseIntArray(105);
        // Index 1 pairs activity_clickable_info with ClickableInfoBinding in the first switch of
        // getDataBinder. Every index written in this block must match a case label in that method
        // or in createBindingForIndex. Otherwise the layout would silently construct a different
        // binding class or fall through to null.
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_clickable_info, 1);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_main_content, 2);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_app_starting, 3);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_bmi_history, 4);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_detail_page2, 5);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_list_screen, 6);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_recycler_page, 7);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_health_detail2, 8);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_bs_history, 9);
        // activity_bs_range gets index 10, and case 10 in getDataBinder constructs ListCardBinding
        // for it. The binding chosen depends only on the index assigned here, not on the resource
        // name.
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_bs_range, 10);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_detail_panel, 11);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_tab_selector, 12);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_item_action, 13);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_input, 14);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_func_manager, 15);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_point_page, 16);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_detail_page, 17);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_auto_measure, 18);
        // activity_language gets index 19, which getDataBinder maps to MainMenuBinding.
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_language, 19);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_home, 20);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_progress_arc, 21);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_heart_data_details, 22);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_measure_study, 23);
        LAYOUT_ID_TO_INDEX.put(R.layout.activity_svga_banner, 24);
        // Indices 25 through 48 are the dialog_ layouts. All of them still fall in the first
        // range, because (48 - 1) / 50 is 0.
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_wheel_picker, 25);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_wheel_picker3, 26);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_prompt, 27);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_range_picker, 28);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_dual_button, 29);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_action_buttons, 30);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_tip, 31);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_loading, 32);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_list_row_stats, 33);
        // dialog_editor is index 34, and its case builds RecyclerPanelBinding.
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_editor, 34);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_list, 35);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_svga, 36);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_common, 37);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_button_layout, 38);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_date_time_picker, 39);
        // dialog_manage is index 40, and its case builds SimpleListBinding.
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_manage, 40);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_grid_cards, 41);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_button_form, 42);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_svga_preview, 43);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_button_image, 44);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_rating, 45);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_list2, 46);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_button_list, 47);
        LAYOUT_ID_TO_INDEX.put(R.layout.dialog_info, 48);
        // fragment_chart_panel at 49 and fragment_history_screen at 50 are the last two entries
        // handled by the first inline switch. The next entry, fragment_bmi at 51, is the first
        // handled by createBindingForIndex.
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_chart_panel, 49);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_history_screen, 50);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_bmi, 51);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_chart_report, 52);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_health_detail, 53);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_report_detail2, 54);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_health_home, 55);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_list_content, 56);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_action_panel, 57);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_report_detail, 58);
        // settings_end sits among the fragment_ entries at index 59 and is served by case 59 in
        // createBindingForIndex, which builds SettingsScreenBinding.
        LAYOUT_ID_TO_INDEX.put(R.layout.settings_end, 59);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_measure_history, 60);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_item_detail, 61);
        LAYOUT_ID_TO_INDEX.put(R.layout.fragment_chart_pie, 62);
        // item_profile (63) maps to ProfileItemBinding and item_record (64) maps to
        // ProfileCardBinding. This pairing is fixed by the case labels, so swapping these two
        // numbers would swap the bindings the two layouts receive.
        LAYOUT_ID_TO_INDEX.put(R.layout.item_profile, 63);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_record, 64);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_bsrecord_screen, 65);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_measure_record, 66);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_bmi_record_item, 67);
        // list_item_upcoming (68), item_more (69) and layout_item_medicine (70) build
        // ItemImageBinding, BmiHistoryBinding and BPRecordScreenBinding respectively in
        // createBindingForIndex.
        LAYOUT_ID_TO_INDEX.put(R.layout.list_item_upcoming, 68);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_more, 69);
        LAYOUT_ID_TO_INDEX.put(R.layout.layout_item_medicine, 70);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_card_appcompat, 71);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_row_launcher, 72);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_selectable_text, 73);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_simple_text, 74);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_label_view, 75);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_unlock, 76);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_summary_line, 77);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_interpret_text, 78);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_checkable_text, 79);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_guided_image, 80);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_summary, 81);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_heart_record, 82);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_expanded_menu, 83);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_menu_grid, 84);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_selectable_text2, 85);
        // item_working is index 86, which constructs TitleSubtitleBinding.
        LAYOUT_ID_TO_INDEX.put(R.layout.item_working, 86);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_plain, 87);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_heart_data_item, 88);
        // list_item_title (89), list_item_subtitle (90) and message_list_item (91) produce
        // HeartCardBinding, SelectableLabelBinding and ImageLabelBinding respectively.
        LAYOUT_ID_TO_INDEX.put(R.layout.list_item_title, 89);
        LAYOUT_ID_TO_INDEX.put(R.layout.list_item_subtitle, 90);
        LAYOUT_ID_TO_INDEX.put(R.layout.message_list_item, 91);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_ref, 92);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_title2, 93);
        LAYOUT_ID_TO_INDEX.put(R.layout.item_stats2, 94);
        LAYOUT_ID_TO_INDEX.put(R.layout.view_svga_card, 95);
        LAYOUT_ID_TO_INDEX.put(R.layout.view_svga_layout, 96);
        LAYOUT_ID_TO_INDEX.put(R.layout.view_bar_chart_card, 97);
        LAYOUT_ID_TO_INDEX.put(R.layout.view_candle_chart, 98);
        LAYOUT_ID_TO_INDEX.put(R.layout.view_card_grid, 99);
        // view_buttons_layout at 100 is the last index in the middle range: (100 - 1) / 50 is 1,
        // so it still goes to createBindingForIndex.
        LAYOUT_ID_TO_INDEX.put(R.layout.view_buttons_layout, 100);
        // view_status at 101 opens the third range: (101 - 1) / 50 is 2, so it is handled by the
        // final inline switch in getDataBinder.
        LAYOUT_ID_TO_INDEX.put(R.layout.view_status, 101);
        LAYOUT_ID_TO_INDEX.put(R.layout.view_item_summary, 102);
        LAYOUT_ID_TO_INDEX.put(R.layout.view_info_card, 103);
        LAYOUT_ID_TO_INDEX.put(R.layout.view_item_header, 104);
        // Index 105 is the largest in the table and matches the capacity given to the
        // SparseIntArray. Adding a layout means adding a put here and a case in whichever range
        // its index falls into.
        LAYOUT_ID_TO_INDEX.put(R.layout.view_line_chart, 105);
    }

    // Creates the bindings for layout indices 51 to 100
    public static ViewDataBinding createBindingForIndex(DataBindingComponent component, View view, int internalId,
                                                        Object tag) {
        // Only labels 51 to 100 appear here. When getDataBinder calls this method, the index is
        // guaranteed to be in that range because batch was 1. A direct caller passing any other
        // value skips every case and gets null.
        switch (internalId) {
            // Trace: the layout ID for fragment_bmi reads 51 from the table, batch is (51 - 1) /
            // 50 = 1, and getDataBinder forwards 51 here.
            case 51: {
                // StringDecoder.decode runs again on every lookup; its result is not cached.
                // equals is invoked on the decoded value with the view's tag as the argument, so
                // the tag can be any object. Anything that does not compare equal, including a tag
                // of a different type, skips the return and reaches the throw.
                if (strings.StringDecoder.decode("").equals(tag)) {
                    // The component and root view are passed straight to the binding constructor.
                    // The new binding is returned to getDataBinder, which returns it unchanged to
                    // the framework.
                    return new FragmentBmiBinding(component, view);
                }
                // Throwing here, instead of returning null, ensures a layout known to the table
                // but paired with an unexpected tag fails loudly. The tag is handed to
                // MessageBuilder.append together with a fresh StringBuilder to build the exception
                // text. Because every case ends in return or throw, control never falls into the
                // next label.
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 52: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ChartReportBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 53: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new HealthDetailBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // fragment_report_detail2 (54) and fragment_report_detail (58) are separate entries
            // and construct FragmentReportDetail2Binding and ReportDetailBinding. Keep their
            // numbers distinct when editing the table.
            case 54: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new FragmentReportDetail2Binding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 55: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new HealthHomeBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 56: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ListContentBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 57: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new FragmentActionPanelBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 58: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ReportDetailBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // settings_end arrives here as 59 and gets SettingsScreenBinding when its tag matches.
            case 59: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SettingsScreenBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 60: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new MeasureHistoryBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 61: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 62: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new FragmentChartPieBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // Cases 63 and 64 serve item_profile and item_record. The tag test is the same shape
            // as every other case, so only the constructed class tells the two apart.
            case 63: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ProfileItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 64: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ProfileCardBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 65: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BSRecordScreenBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 66: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemMeasureRecordBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 67: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BmiRecordItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // list_item_upcoming reaches this case as 68 and yields ItemImageBinding.
            case 68: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemImageBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // item_more is index 69 and is answered with BmiHistoryBinding.
            case 69: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BmiHistoryBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // layout_item_medicine is index 70 and gets BPRecordScreenBinding.
            case 70: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BPRecordScreenBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // item_card_appcompat (71) and item_row_launcher (72) produce BpRecordItemBinding and
            // BpHistoryItemBinding.
            case 71: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BpRecordItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 72: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BpHistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 73: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SelectableTextBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 74: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SimpleTextBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // item_label_view is index 75 and is served by SelectableRowBinding. item_summary_line
            // at 77 follows with SelectableItemBinding.
            case 75: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SelectableRowBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 76: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemUnlockBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 77: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SelectableItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // item_interpret_text (78) constructs ValueListBinding.
            case 78: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ValueListBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 79: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new CheckableTextBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 80: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new GuidedImageBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // item_summary (81) builds ReminderRowBinding. The similarly named view_item_summary
            // is index 102 and is handled in the third range, not here.
            case 81: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ReminderRowBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 82: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemHeartRecordBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 83: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemExpandedMenuBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 84: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemMenuGridBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 85: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemSelectableText2Binding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // item_working comes in as 86 and leaves as a TitleSubtitleBinding.
            case 86: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 87: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemPlainBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 88: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new HeartDataItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // Indices 89, 90 and 91 come from list_item_title, list_item_subtitle and
            // message_list_item.
            case 89: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new HeartCardBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 90: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SelectableLabelBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 91: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ImageLabelBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 92: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemRefBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 93: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemTitle2Binding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 94: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemStats2Binding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // view_svga_card (95) and view_svga_layout (96) build SvgaCardBinding and
            // SvgaLayoutBinding. The other SVGA-named bindings, SvgaBannerBinding (24) and
            // SvgaBinding (36), live in the first range.
            case 95: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SvgaCardBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 96: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SvgaLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 97: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BarChartCardBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 98: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new CandleChartBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 99: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new CardGridBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            // Case 100 is the upper edge of this method's range. Index 101 would have batch 2 and
            // never be passed here by getDataBinder.
            case 100: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ButtonsLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
        }
      // Reached only when internalId matches no label. That means a value outside 51 to 100 from a
      // direct call, or an index added to this range without a matching case.
      return null;
    }

    /**
     * The runtime also consults each mapper returned here, so bindings owned by androidx's
     * base-adapters module are available alongside the ones built by this class.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is created on each call; nothing is cached in this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Handles layouts inflated into several root views. This overload never constructs a binding:
     * when it does not throw, it returns null for every layout ID.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The length check comes first so views[0] is never read from an empty array. The table
        // lookup must be positive, meaning the layout is known. Only then is the first root view's
        // tag inspected. Short-circuit evaluation keeps all three tests in that order.
        if(views.length != 0 && LAYOUT_ID_TO_INDEX.get(layoutId) > 0 && views[0].getTag() == null) {
            // A known layout whose first root view has no tag is rejected with a RuntimeException
            // whose text comes from StringDecoder.decode.
            throw new RuntimeException(strings.StringDecoder.decode(""));
        }
        // Null covers every non-throwing path: an empty array, an unknown layout, or a tagged
        // first view.
        return null;
    }

    /**
     * Single-root entry point and the only path that actually builds bindings. It looks up the
     * index, validates the tag, chooses a range, then constructs the class for that index or
     * throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Returns 0 for any layout ID never put into the table, which the next test treats as "not
        // ours."
        int localizedLayoutId = LAYOUT_ID_TO_INDEX.get(layoutId);
        // A zero index skips everything and reaches the final null, so the runtime can ask another
        // mapper.
        if(localizedLayoutId > 0) {
            // Read once and reused by every comparison below, so all cases in every range see the
            // same tag object.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag cannot be matched against any case, so
                // the call fails immediately instead of reaching a switch.
                throw new RuntimeException(strings.StringDecoder.decode(""));
            }
            // Layout indices are handled in batches of 50
            int batch = (localizedLayoutId - 1) / 50;
            // Example: index 50 gives (50 - 1) / 50 = 0 and stays in this branch, while 51 gives 1
            // and moves on. Subtracting 1 before dividing is what keeps 50, 100 and 150 at the end
            // of their ranges instead of starting the next one.
            if(batch == 0) {
                // Every index from 1 to 50 has a case here, and each case either returns a binding
                // or throws.
                switch(localizedLayoutId) {
                    // activity_clickable_info arrives as 1 and gets ClickableInfoBinding when the
                    // tag matches.
                    case 1: {
                        // Same test as in createBindingForIndex: the decoded value is compared
                        // with the tag, and anything else drops to the throw.
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ClickableInfoBinding(bindingComponent, view);
                        }
                        // The exception reports a known layout paired with an unexpected tag.
                        // Because the throw ends the case, index 1 can never fall into the code
                        // for index 2.
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 2: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new MainContentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 3: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityAppStartingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 4: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityBmiHistoryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 5: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityDetailPage2Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 6: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ListScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 7: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new RecyclerPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 8: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityHealthDetail2Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 9: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityBsHistoryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    // activity_bs_range arrives as index 10 and gets ListCardBinding.
                    case 10: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ListCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 11: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DetailPanelBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 12: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new TabSelectorBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 13: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ItemActionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 14: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new InputBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 15: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityFuncManagerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 16: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new PointPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 17: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DetailPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 18: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityAutoMeasureBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    // Index 19 comes from activity_language and is answered with MainMenuBinding.
                    case 19: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new MainMenuBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 20: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityHomeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 21: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ProgressArcBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 22: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityHeartDataDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 23: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActivityMeasureStudyBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 24: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new SvgaBannerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 25: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogWheelPickerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 26: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogWheelPicker3Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 27: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogPromptBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 28: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogRangePickerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 29: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DualButtonBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 30: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ActionButtonsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 31: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogTipBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 32: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogLoadingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 33: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ListRowStatsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    // dialog_editor arrives as 34 and gets RecyclerPanelBinding.
                    case 34: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new RecyclerPanelBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 35: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 36: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new SvgaBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 37: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogCommonBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 38: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ButtonLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 39: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogDateTimePickerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    // dialog_manage arrives as 40 and gets SimpleListBinding.
                    case 40: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new SimpleListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 41: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new GridCardsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 42: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ButtonFormBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 43: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogSvgaPreviewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    // dialog_button_image (44) constructs ButtonImageBindingImpl. This is the only
                    // class in the file whose name ends in Impl rather than Binding.
                    case 44: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ButtonImageBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 45: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new RatingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 46: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogList2Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 47: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ButtonListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 48: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DialogInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 49: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ChartPanelBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    // Case 50 is the last index this switch handles.
                    case 50: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new HistoryScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                }
                // Java needs a return after the switch. With the current table every index in 1 to
                // 50 returns or throws first, so this is reached only if an index in this range
                // loses its case.
                return null;
            }
            // Indices 51 to 100 are handled by the static helper, which receives the same tag
            // already read and checked for null.
            if(batch == 1) {
                // The helper's result, whether a binding or null, is returned unchanged. Any
                // IllegalArgumentException it throws propagates to the caller.
                return createBindingForIndex(bindingComponent, view, localizedLayoutId, tag);
            }
            // Batch 2 covers 101 to 150, but only 101 to 105 are present in the table.
            if(batch == 2) {
                switch(localizedLayoutId) {
                    // view_status at 101 is the first layout in this range and builds
                    // StatusBinding. Trace: (101 - 1) / 50 = 2.
                    case 101: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new StatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    // view_item_summary (102) builds ItemSummaryBinding. view_info_card (103) and
                    // view_item_header (104) follow with InfoCardBinding and ItemHeaderBinding.
                    case 102: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ItemSummaryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 103: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new InfoCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 104: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ItemHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    // view_line_chart is index 105, the last table entry, and gets
                    // LineChartBinding.
                    case 105: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LineChartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                }
                // Covers an index from 106 to 150 with no case. The current table assigns none of
                // them.
                return null;
            }
        }
        // Reached when the layout is not in the table (index 0) or when its index is above 150,
        // giving batch 3 or more. Either way null tells the runtime this mapper has no binding for
        // it.
        return null;
    }
}
