/*
 * Overrides the app and URL steps of BaseOpener's click chain with static helpers that can also be
 * called without an instance. tryOpenApp hands appInfo's c() value to openAppByPackage. tryOpenUrl
 * tries openDeepLink on adModel.ah().a(), and on a miss passes a map from fillReportMap to c_2.e,
 * gated by reported and forceReport. Each helper catches any Throwable and returns false, so the
 * caller falls through to its next step.
 */
package com.com.bytedance.overseas.sdk.opener;

import strings.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.c.c_2;
import com.bytedance.sdk.openadsdk.c.l;
import com.bytedance.sdk.openadsdk.core.model.p_2;
import com.bytedance.sdk.openadsdk.core.n_2;
import com.bytedance.sdk.openadsdk.o.aa;

import java.util.HashMap;
import java.util.Map;

public class AppOpener extends BaseOpener
{
    public AppOpener(Context context, p_2 adModel, String tag) {
        super(context, adModel, tag);
    }

    @Override
    public boolean tryOpenApp() {
        // Without app info there is no package to start, so handleClick moves on to tryOpenMarket.
        if (appInfo == null) {
            return false;
        }
        return openAppByPackage(adModel, appInfo.c(), getContext(), tag);
    }

    @Override
    public boolean tryOpenUrl() {
        if (adModel.ah() != null) {
            boolean deeplinkRet = openDeepLink(adModel.ah().a(), getContext(), tag, adModel);
            if (deeplinkRet) {
                return true;
            } else if (!reported || forceReport.get()) {
                reported = true;
                Map<String, Object> extra = new HashMap<>();
                fillReportMap(adModel, extra);
                c_2.e(getContext(), adModel, tag, StringDecoder.decode(""), extra);
            }
        }
        return false;
    }
    /**
     * Unlike BaseOpener.tryOpenApp, there is no aa.b check here; a null intent from aa.a, or any
     * thrown error, yields false.
     */
    public static boolean openAppByPackage(p_2 adModel, String pkg, Context context, String tag) {
        // An ay() value of zero blocks the launch; a null adModel passes this check.
        if (adModel != null && adModel.ay() == 0) {
            return false;
        }
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(pkg)) {
                Intent launchIntent = aa.a(context, pkg);
                if (launchIntent == null) {
                    return false;
                }
                launchIntent.putExtra(StringDecoder.decode(""), true);
                if (!(context instanceof Activity)) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(launchIntent);
                // The map goes to c_2.e only after startActivity returns, so a failed start sends
                // nothing and leaves result false.
                Map<String, Object> extMap = new HashMap<>();
                fillReportMap(adModel, extMap);
                c_2.e(context, adModel, tag, StringDecoder.decode(""), extMap);
                result = true;
            }
        } catch (Throwable th) {}
        return result;
    }
    /**
     * Adds one boolean entry, the negation of a(), only when aC() is false; otherwise the map
     * stays empty.
     */
    private static void fillReportMap(p_2 adModel, Map<String, Object> extMap) {
        if (adModel != null && !adModel.aC()) {
            extMap.put(StringDecoder.decode(""), !adModel.a());
        }
    }
    public static boolean openDeepLink(String deeplink, Context context, String tag, p_2 adModel) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(deeplink)) {
                Uri uri = Uri.parse(deeplink);
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Here the map goes to c_2.e before startActivity, so it is sent even if the start
                // then throws and false is returned.
                Map<String, Object> extMap = new HashMap<>();
                fillReportMap(adModel, extMap);
                c_2.e(n_2.a(), adModel, tag, StringDecoder.decode(""), extMap);
                context.startActivity(intent);
                l.a().a(adModel, tag);
                result = true;
            }
        } catch (Throwable th) {}
        return result;
    }
}
