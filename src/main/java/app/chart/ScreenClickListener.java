/*
 * Click listener for ChartFragment in which the action code picks one of three paths. Code 0 logs
 * a FUNCTION event, then does one of three things: starts automatic measuring when the permission
 * is granted, opens the function manager screen for heart rate when a stored counter is at least
 * 2, or otherwise launches the camera request through resultLauncher2. Code 1 passes blood sugar
 * to the fragment's handleState, and any other code passes BMI.
 */
package app.chart;

import action.ActionType;

import strings.StringDecoder;

import android.content.Intent;
import android.view.View;

import app.health.viewmodel.ChartViewModel;
import com.health.app.obvalin.view.page.FuncManagerScreen;

import java.util.LinkedHashMap;
import kotlin.reflect.KProperty;
import core.CachedValue;

public final class ScreenClickListener implements View.OnClickListener {
    public final int action;
    
    public final ChartFragment fragment;

    public ScreenClickListener(ChartFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                
                ChartFragment f = fragment;
                KProperty<Object>[] propertyRefs = ChartFragment.propertyRefs;

                String screen = strings.StringDecoder.decode("");
                analytics.EventCategory eventCategory = analytics.EventCategory.APP;
                analytics.EventAction action = analytics.EventAction.TRACK;
                analytics.EventLabel item = analytics.EventLabel.FUNCTION;

                // The extra map carries the label's code under EventLogger.PARAM_KEY and is logged
                // together with the event.
                LinkedHashMap extra = new LinkedHashMap();

                String code = item.code;
                extra.put(analytics.EventLogger.PARAM_KEY, code);

                analytics.EventLogger.logEvent(eventCategory, action, screen, extra);

                f.getClass();

                boolean isActive = app.permission.PermissionState.isGranted();
                // A granted permission ends the click early: automatic measuring starts if the
                // view model exists, and the counter check is skipped.
                if (isActive) {
                    ChartViewModel viewModel = f.viewModel;
                    if (viewModel != null) {
                        viewModel.startAutoMeasure();
                    }
                    return;
                }

                CachedValue cachedVal =
                        CachedValue.create(common.AppContext.AppContextHolder,
                                strings.StringDecoder.decode(""), 0);
                KProperty<Object> property = ChartFragment.propertyRefs[1];
                // The stored counter defaults to 0. Values 0 and 1 launch the camera request,
                // while 2 or more, for example 3, navigate straight to FuncManagerScreen carrying
                // the heart rate code.
                int storedValue = ((Number) cachedVal.get()).intValue();

                if (storedValue >= 2) {
                    ChartViewModel viewModel = f.viewModel;
                    if (viewModel != null) {
                        Intent intent = new Intent();
                        String key = strings.StringDecoder.decode("");
                        int pageCode = types.ActionKind.HEART_RATE.value;
                        intent.putExtra(key, pageCode);

                        // Flags 4 and the FuncManagerScreen target are handed to Navigator
                        // together with the view model; if the view model is null, nothing opens
                        // and the camera is not launched.
                        app.base.Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
                    }
                } else {
                    f.resultLauncher2.launch(ActionType.CAMERA);
                }
                break;
            }

            
            case 1: {
                ChartFragment f = fragment;

                types.ActionKind action = types.ActionKind.BLOOD_SUGAR;
                f.handleState(action);
                break;
            }

            default: {
                ChartFragment f = fragment;

                types.ActionKind action = types.ActionKind.BMI;
                f.handleState(action);
                break;
            }
        }
    }
}
