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
import app.ui.binding.ChartListBinding2;
import app.ui.binding.ChartPanelBinding;
import app.ui.binding.ChartReportBinding;
import app.ui.binding.CheckableTextBinding;
import app.ui.binding.ClickableInfoBinding;
import app.ui.binding.DetailPageBinding;
import app.ui.binding.DetailPageBinding2;
import app.ui.binding.DetailPanelBinding;
import app.ui.binding.DualButtonBinding;
import app.ui.binding.DualButtonBinding2;
import app.ui.binding.GridCardsBinding;
import app.ui.binding.GuidedImageBinding;
import app.ui.binding.HealthDetailBinding;
import app.ui.binding.HealthDetailBinding2;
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
import app.ui.binding.LayoutBinding15;
import app.ui.binding.LayoutBinding18;
import app.ui.binding.LayoutBinding20;
import app.ui.binding.LayoutBinding22;
import app.ui.binding.LayoutBinding23;
import app.ui.binding.LayoutBinding27;
import app.ui.binding.LayoutBinding28;
import app.ui.binding.LayoutBinding3;
import app.ui.binding.LayoutBinding31;
import app.ui.binding.LayoutBinding32;
import app.ui.binding.LayoutBinding35;
import app.ui.binding.LayoutBinding39;
import app.ui.binding.LayoutBinding4;
import app.ui.binding.LayoutBinding43;
import app.ui.binding.ButtonImageBindingImpl;
import app.ui.binding.LayoutBinding48;
import app.ui.binding.LayoutBinding51;
import app.ui.binding.LayoutBinding57;
import app.ui.binding.LayoutBinding66;
import app.ui.binding.LayoutBinding76;
import app.ui.binding.LayoutBinding81;
import app.ui.binding.LayoutBinding82;
import app.ui.binding.LayoutBinding83;
import app.ui.binding.LayoutBinding84;
import app.ui.binding.LayoutBinding87;
import app.ui.binding.LayoutBinding9;
import app.ui.binding.LineChartBinding;
import app.ui.binding.ListBinding2;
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
import app.ui.binding.ReportDetailBinding2;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.SelectableLabelBinding;
import app.ui.binding.SelectableRowBinding;
import app.ui.binding.SelectableTextBinding;
import app.ui.binding.SelectableTextBinding2;
import app.ui.binding.SettingsScreenBinding;
import app.ui.binding.SimpleListBinding;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.SingleTextBinding2;
import app.ui.binding.StatsBinding2;
import app.ui.binding.StatusBinding;
import app.ui.binding.SvgaBannerBinding;
import app.ui.binding.SvgaBinding;
import app.ui.binding.SvgaCardBinding;
import app.ui.binding.SvgaLayoutBinding;
import app.ui.binding.TabSelectorBinding;
import app.ui.binding.TitleBinding2;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.ValueListBinding;
import app.ui.binding.WheelPickerBinding2;
import app.ui.binding.WheelPickerBinding3;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray LAYOUT_ID_TO_INDEX;

    static {
        LAYOUT_ID_TO_INDEX = new SparseIntArray(105);
        LAYOUT_ID_TO_INDEX.put(2131558428, 1);
        LAYOUT_ID_TO_INDEX.put(2131558429, 2);
        LAYOUT_ID_TO_INDEX.put(2131558430, 3);
        LAYOUT_ID_TO_INDEX.put(2131558431, 4);
        LAYOUT_ID_TO_INDEX.put(2131558432, 5);
        LAYOUT_ID_TO_INDEX.put(2131558433, 6);
        LAYOUT_ID_TO_INDEX.put(2131558434, 7);
        LAYOUT_ID_TO_INDEX.put(2131558435, 8);
        LAYOUT_ID_TO_INDEX.put(2131558436, 9);
        LAYOUT_ID_TO_INDEX.put(2131558437, 10);
        LAYOUT_ID_TO_INDEX.put(2131558438, 11);
        LAYOUT_ID_TO_INDEX.put(2131558439, 12);
        LAYOUT_ID_TO_INDEX.put(2131558440, 13);
        LAYOUT_ID_TO_INDEX.put(2131558441, 14);
        LAYOUT_ID_TO_INDEX.put(2131558442, 15);
        LAYOUT_ID_TO_INDEX.put(2131558443, 16);
        LAYOUT_ID_TO_INDEX.put(2131558444, 17);
        LAYOUT_ID_TO_INDEX.put(2131558445, 18);
        LAYOUT_ID_TO_INDEX.put(2131558446, 19);
        LAYOUT_ID_TO_INDEX.put(2131558447, 20);
        LAYOUT_ID_TO_INDEX.put(2131558448, 21);
        LAYOUT_ID_TO_INDEX.put(2131558449, 22);
        LAYOUT_ID_TO_INDEX.put(2131558450, 23);
        LAYOUT_ID_TO_INDEX.put(2131558451, 24);
        LAYOUT_ID_TO_INDEX.put(2131558578, 25);
        LAYOUT_ID_TO_INDEX.put(2131558579, 26);
        LAYOUT_ID_TO_INDEX.put(2131558580, 27);
        LAYOUT_ID_TO_INDEX.put(2131558581, 28);
        LAYOUT_ID_TO_INDEX.put(2131558582, 29);
        LAYOUT_ID_TO_INDEX.put(2131558583, 30);
        LAYOUT_ID_TO_INDEX.put(2131558584, 31);
        LAYOUT_ID_TO_INDEX.put(2131558585, 32);
        LAYOUT_ID_TO_INDEX.put(2131558586, 33);
        LAYOUT_ID_TO_INDEX.put(2131558587, 34);
        LAYOUT_ID_TO_INDEX.put(2131558588, 35);
        LAYOUT_ID_TO_INDEX.put(2131558589, 36);
        LAYOUT_ID_TO_INDEX.put(2131558590, 37);
        LAYOUT_ID_TO_INDEX.put(2131558591, 38);
        LAYOUT_ID_TO_INDEX.put(2131558592, 39);
        LAYOUT_ID_TO_INDEX.put(2131558593, 40);
        LAYOUT_ID_TO_INDEX.put(2131558594, 41);
        LAYOUT_ID_TO_INDEX.put(2131558595, 42);
        LAYOUT_ID_TO_INDEX.put(2131558596, 43);
        LAYOUT_ID_TO_INDEX.put(2131558597, 44);
        LAYOUT_ID_TO_INDEX.put(2131558598, 45);
        LAYOUT_ID_TO_INDEX.put(2131558599, 46);
        LAYOUT_ID_TO_INDEX.put(2131558600, 47);
        LAYOUT_ID_TO_INDEX.put(2131558601, 48);
        LAYOUT_ID_TO_INDEX.put(2131558607, 49);
        LAYOUT_ID_TO_INDEX.put(2131558608, 50);
        LAYOUT_ID_TO_INDEX.put(2131558609, 51);
        LAYOUT_ID_TO_INDEX.put(2131558610, 52);
        LAYOUT_ID_TO_INDEX.put(2131558611, 53);
        LAYOUT_ID_TO_INDEX.put(2131558612, 54);
        LAYOUT_ID_TO_INDEX.put(2131558613, 55);
        LAYOUT_ID_TO_INDEX.put(2131558614, 56);
        LAYOUT_ID_TO_INDEX.put(2131558615, 57);
        LAYOUT_ID_TO_INDEX.put(2131558616, 58);
        LAYOUT_ID_TO_INDEX.put(2131558617, 59);
        LAYOUT_ID_TO_INDEX.put(2131558618, 60);
        LAYOUT_ID_TO_INDEX.put(2131558619, 61);
        LAYOUT_ID_TO_INDEX.put(2131558620, 62);
        LAYOUT_ID_TO_INDEX.put(2131558621, 63);
        LAYOUT_ID_TO_INDEX.put(2131558622, 64);
        LAYOUT_ID_TO_INDEX.put(2131558623, 65);
        LAYOUT_ID_TO_INDEX.put(2131558624, 66);
        LAYOUT_ID_TO_INDEX.put(2131558625, 67);
        LAYOUT_ID_TO_INDEX.put(2131558626, 68);
        LAYOUT_ID_TO_INDEX.put(2131558627, 69);
        LAYOUT_ID_TO_INDEX.put(2131558628, 70);
        LAYOUT_ID_TO_INDEX.put(2131558629, 71);
        LAYOUT_ID_TO_INDEX.put(2131558630, 72);
        LAYOUT_ID_TO_INDEX.put(2131558631, 73);
        LAYOUT_ID_TO_INDEX.put(2131558632, 74);
        LAYOUT_ID_TO_INDEX.put(2131558633, 75);
        LAYOUT_ID_TO_INDEX.put(2131558634, 76);
        LAYOUT_ID_TO_INDEX.put(2131558635, 77);
        LAYOUT_ID_TO_INDEX.put(2131558636, 78);
        LAYOUT_ID_TO_INDEX.put(2131558637, 79);
        LAYOUT_ID_TO_INDEX.put(2131558638, 80);
        LAYOUT_ID_TO_INDEX.put(2131558639, 81);
        LAYOUT_ID_TO_INDEX.put(2131558640, 82);
        LAYOUT_ID_TO_INDEX.put(2131558641, 83);
        LAYOUT_ID_TO_INDEX.put(2131558642, 84);
        LAYOUT_ID_TO_INDEX.put(2131558643, 85);
        LAYOUT_ID_TO_INDEX.put(2131558644, 86);
        LAYOUT_ID_TO_INDEX.put(2131558645, 87);
        LAYOUT_ID_TO_INDEX.put(2131558646, 88);
        LAYOUT_ID_TO_INDEX.put(2131558647, 89);
        LAYOUT_ID_TO_INDEX.put(2131558648, 90);
        LAYOUT_ID_TO_INDEX.put(2131558649, 91);
        LAYOUT_ID_TO_INDEX.put(2131558650, 92);
        LAYOUT_ID_TO_INDEX.put(2131558651, 93);
        LAYOUT_ID_TO_INDEX.put(2131558653, 94);
        LAYOUT_ID_TO_INDEX.put(2131558887, 95);
        LAYOUT_ID_TO_INDEX.put(2131558888, 96);
        LAYOUT_ID_TO_INDEX.put(2131558895, 97);
        LAYOUT_ID_TO_INDEX.put(2131558896, 98);
        LAYOUT_ID_TO_INDEX.put(2131558897, 99);
        LAYOUT_ID_TO_INDEX.put(2131558898, 100);
        LAYOUT_ID_TO_INDEX.put(2131558899, 101);
        LAYOUT_ID_TO_INDEX.put(2131558900, 102);
        LAYOUT_ID_TO_INDEX.put(2131558901, 103);
        LAYOUT_ID_TO_INDEX.put(2131558902, 104);
        LAYOUT_ID_TO_INDEX.put(2131558903, 105);
    }

    // Creates the bindings for layout indices 51 to 100
    public static ViewDataBinding createBindingForIndex(DataBindingComponent component, View view, int internalId,
                                                        Object tag) {
        switch (internalId) {
            case 51: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new LayoutBinding51(component, view);
                }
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
            case 54: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ReportDetailBinding2(component, view);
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
                    return new LayoutBinding57(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 58: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ReportDetailBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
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
                    return new ChartListBinding2(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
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
                    return new LayoutBinding66(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 67: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BmiRecordItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 68: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ItemImageBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 69: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BmiHistoryBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 70: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new BPRecordScreenBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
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
            case 75: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SelectableRowBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 76: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new LayoutBinding76(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 77: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SelectableItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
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
            case 81: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new LayoutBinding81(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 82: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new LayoutBinding82(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 83: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new LayoutBinding83(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 84: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new LayoutBinding84(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 85: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new SelectableTextBinding2(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 86: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 87: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new LayoutBinding87(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 88: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new HeartDataItemBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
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
                    return new SingleTextBinding2(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 93: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new TitleBinding2(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
            case 94: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new StatsBinding2(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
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
            case 100: {
                if (strings.StringDecoder.decode("").equals(tag)) {
                    return new ButtonsLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(),  tag));
            }
        }
      return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length != 0 && LAYOUT_ID_TO_INDEX.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(strings.StringDecoder.decode(""));
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_ID_TO_INDEX.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(strings.StringDecoder.decode(""));
            }
            // Layout indices are handled in batches of 50
            int batch = (localizedLayoutId - 1) / 50;
            if(batch == 0) {
                switch(localizedLayoutId) {
                    case 1: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ClickableInfoBinding(bindingComponent, view);
                        }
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
                            return new LayoutBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 4: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LayoutBinding4(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 5: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new DetailPageBinding2(bindingComponent, view);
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
                            return new HealthDetailBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 9: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LayoutBinding9(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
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
                            return new LayoutBinding15(bindingComponent, view);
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
                            return new LayoutBinding18(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 19: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new MainMenuBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 20: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LayoutBinding20(bindingComponent, view);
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
                            return new LayoutBinding22(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 23: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LayoutBinding23(bindingComponent, view);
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
                            return new WheelPickerBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 26: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new WheelPickerBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 27: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LayoutBinding27(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 28: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LayoutBinding28(bindingComponent, view);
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
                            return new LayoutBinding31(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 32: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LayoutBinding32(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 33: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ListRowStatsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 34: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new RecyclerPanelBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 35: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LayoutBinding35(bindingComponent, view);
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
                            return new DualButtonBinding2(bindingComponent, view);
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
                            return new LayoutBinding39(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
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
                            return new LayoutBinding43(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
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
                            return new ListBinding2(bindingComponent, view);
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
                            return new LayoutBinding48(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 49: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new ChartPanelBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                    case 50: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new HistoryScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                }
                return null;
            }
            if(batch == 1) {
                return createBindingForIndex(bindingComponent, view, localizedLayoutId, tag);
            }
            if(batch == 2) {
                switch(localizedLayoutId) {
                    case 101: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new StatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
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
                    case 105: {
                        if(strings.StringDecoder.decode("").equals(tag)) {
                            return new LineChartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(MessageBuilder.append("",new StringBuilder(), tag));
                    }
                }
                return null;
            }
        }
        return null;
    }
}
