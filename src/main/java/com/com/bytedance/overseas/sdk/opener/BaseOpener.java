/*
 * Drives the handling of a click on an ad model: handleClick tries the link from ah(), then the
 * package from appInfo, then a schema or market link, and when there is no app info it finally
 * calls z_2.a with V(), calling c(true) on the model after whichever step succeeds. The context is
 * held weakly, and getContext falls back to n_2.a() once it is gone. reported and forceReport
 * together gate the failure branch of tryOpenUrl. The static sMarketInstalled cache is filled by
 * checkMarketInstalled and read by openWithFallbacks. Each launch step catches its own errors so
 * the chain can continue.
 */
package com.com.bytedance.overseas.sdk.opener;

import util.MessageBuilder;

import strings.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.c.c_2;
import com.bytedance.sdk.openadsdk.core.model.p_2;
import com.bytedance.sdk.openadsdk.core.n_2;
import com.bytedance.sdk.openadsdk.core.z_2;
import com.bytedance.sdk.openadsdk.o.aa;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseOpener implements Openable{

    /**
     * A WeakReference does not keep the context, such as an Activity, from being collected;
     * getContext covers the cleared case.
     */
    private WeakReference<Context> contextRef;
    public p_2 adModel;
    public com.bytedance.sdk.openadsdk.core.model.c appInfo;
    public String tag;

    /**
     * Three states: null until checkMarketInstalled runs; openWithFallbacks treats null the same
     * as false.
     */
    public static Boolean sMarketInstalled;
    public boolean reported = false;
    /**
     * Set by handleClick after a URL success and by every tryOpenMarket call; once true, the
     * failure branch of tryOpenUrl fires again even though reported is already set.
     */
    public final AtomicBoolean forceReport = new AtomicBoolean(false);

    private boolean interrupted = false;

    public BaseOpener(Context context, p_2 adModel, String tag) {
        this.contextRef = new WeakReference<>(context);
        this.adModel = adModel;
        // adModel must be non-null, because ag() is called on it here; appInfo is read once, while
        // handleClick rereads ag() for its last branch.
        this.appInfo = adModel.ag();
        this.tag = tag;
        l.b(StringDecoder.decode(""), tag, MessageBuilder.append("", new StringBuilder(), tag));
        // n_2.a(context) is called only while n_2.a() is null, so later openers keep whatever
        // context was given first.
        if (n_2.a() == null) {
            n_2.a(context);
        }
    }

    @Override
    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    public boolean tryOpenUrl() {
        if (adModel.ah() != null) {
            final String str = adModel.ah().a();
            // The intent is started only if aa.a(context, intent) returns true; an empty link, a
            // false result or a thrown start all fall to the failure branch below.
            if ((!TextUtils.isEmpty(str))) {
                Uri uri = Uri.parse(str);
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                if (aa.a(getContext(), intent)) {
                    if (!(getContext() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        Map<String, Object> extMap = new HashMap<>();
                        fillReportMap(extMap);
                        // The map is passed to c_2.e before startActivity, so a start that throws
                        // has already sent it and still reaches the failure branch.
                        c_2.e(n_2.a(), adModel, tag, StringDecoder.decode(""), extMap);
                        getContext().startActivity(intent);
                        com.bytedance.sdk.openadsdk.c.l.a().a(adModel, tag);
                        return true;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
            // Worked case: first failed click fires this and sets reported; if tryOpenApp also
            // fails, tryOpenMarket sets forceReport, so the next failed click fires again.
            if (!reported || forceReport.get()) {
                reported = true;
                Map<String, Object> extMap = new HashMap<>();
                fillReportMap(extMap);
                c_2.e(getContext(), adModel, tag, StringDecoder.decode(""), extMap);
            }
        }
        return false;
    }

    @Override
    public void handleClick() {
        // With no live context and a null n_2.a() fallback, nothing is tried.
        if (getContext() == null) return;
        if (tryOpenUrl()) {
            forceReport.set(true);
            adModel.c(true);
        } else if (tryOpenApp()) {
            adModel.c(true);
        } else if (tryOpenMarket()) {
            adModel.c(true);
        } else {
            // Last resort only for models without app info; z_2.a gets V() and the tag passed
            // through aa.a.
            if (adModel.ag() == null && adModel.V() != null) {
                z_2.a(getContext(), adModel.V(), adModel, aa.a(tag), tag, true);
                adModel.c(true);
            }
        }
    }

    @Override
    public boolean tryOpenMarket() {
        // Set before the appInfo check, so even a model without app info turns on forceReport.
        forceReport.set(true);
        if (appInfo == null) {
            return false;
        }
        return tryOpenWithFallback(getContext(), appInfo.a(), appInfo.c());
    }

    public boolean tryOpenWithFallback(Context context, String schema, String pkg) {
        return openWithFallbacks(context, schema, pkg, tag, adModel);
    }

    /**
     * Returns at the first launch that starts: the schema itself when it contains a decoded
     * marker, then a URI of a decoded prefix plus pkg pinned to one package, then that URI
     * unpinned. Each attempt swallows its errors and falls through, and only the second and third
     * require a non-null context and non-empty pkg.
     */
    public static boolean openWithFallbacks(Context context, String schema, String pkg, String tag, p_2 adModel) {
        Map<String, Object> extMap = new HashMap<>();
        // A null sMarketInstalled picks the same value as false.
        extMap.put(StringDecoder.decode(""), sMarketInstalled != null && sMarketInstalled ? StringDecoder.decode("") : StringDecoder.decode(""));
        // tag is a parameter copy, so removing the decoded substring changes only what this call
        // passes on.
        if (!TextUtils.isEmpty(tag) && tag.contains(StringDecoder.decode(""))) {
            tag = tag.replace(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(schema) && schema.contains(StringDecoder.decode(""))) {
            try {
                Intent gpIntent = new Intent(StringDecoder.decode(""), Uri.parse(schema));
                // The schema intent always gets FLAG_ACTIVITY_NEW_TASK, whatever kind of context
                // is given.
                gpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(gpIntent);
                l.c(StringDecoder.decode(""), StringDecoder.decode(""));
                l.c(StringDecoder.decode(""), StringDecoder.decode("") + schema);
                c_2.b(context, adModel, tag, StringDecoder.decode(""), extMap);
                l.b(StringDecoder.decode(""), tag, extMap.toString());
                return true;
            } catch (Throwable ex) {
            }
        }

        if (context != null && pkg != null && !TextUtils.isEmpty(pkg)) {
            l.c(StringDecoder.decode(""), StringDecoder.decode("") + pkg);
            try {
                Intent marketIntent = new Intent(StringDecoder.decode(""));
                Uri marketUri = Uri.parse(StringDecoder.decode("") + pkg);
                marketIntent.setData(marketUri);
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(marketIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    // A resolver counts only if its package equals the decoded name and that
                    // package has a launch intent; the first match starts and returns.
                    if (resolveInfo.activityInfo.packageName.equals(StringDecoder.decode("")) && context.getPackageManager().getLaunchIntentForPackage(StringDecoder.decode("")) != null) {
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setData(marketUri);
                        intent.setPackage(StringDecoder.decode(""));
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        extMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        c_2.b(context, adModel, tag, StringDecoder.decode(""), extMap);
                        return true;
                    }
                }
            } catch (Throwable t) {

            }

            // Reached when no resolver matched or the pinned start threw; the same URI is tried
            // without setPackage.
            try {
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + pkg));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                extMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                c_2.b(context, adModel, tag, StringDecoder.decode(""), extMap);
                return true;
            } catch (Throwable t) {

            }
        }
        return false;
    }

    /**
     * Sets the cache to true if any activity resolving a fixed decoded URI belongs to the decoded
     * package, otherwise false, including when the query throws.
     */
    public static void checkMarketInstalled(Context context) {
        Intent firstGpIntent = new Intent(StringDecoder.decode(""));
        firstGpIntent.setData(Uri.parse(StringDecoder.decode("")));
        try {
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(firstGpIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : list) {
                if (resolveInfo.activityInfo.packageName.equals(StringDecoder.decode(""))) {
                    sMarketInstalled = true;
                    return;
                }
            }
        } catch (Throwable throwable) {
            sMarketInstalled = false;
        }
        sMarketInstalled = false;
    }

    private void fillReportMap(Map<String, Object> extMap) {
        if (adModel != null && !adModel.aC()) {
            extMap.put(StringDecoder.decode(""), adModel != null && !adModel.a());
        }
    }

    @Override
    public boolean tryOpenApp() {
        if (appInfo == null) {
            return false;
        }
        // Gates in order: app info present, ay() not zero, non-empty package accepted by aa.b,
        // then a non-null intent from aa.a; any failure returns false.
        if (adModel != null && adModel.ay() == 0) {
            return false;
        }
        String packageName = appInfo.c();
        if (!TextUtils.isEmpty(packageName) && aa.b(getContext(), packageName)) {
            Intent launchIntent = aa.a(getContext(), packageName);
            if (launchIntent == null) {
                return false;
            }
            // The map goes to c_2.e only after startActivity returns; a thrown start is printed
            // and false is returned.
            launchIntent.putExtra(StringDecoder.decode(""), true);
            try {
                getContext().startActivity(launchIntent);
                Map<String, Object> extMap = new HashMap<>();
                fillReportMap(extMap);
                c_2.e(getContext(), adModel, tag, StringDecoder.decode(""), extMap);
                return true;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return false;
    }

    public Context getContext() {
        // Prefers the live context; when the reference is cleared it returns n_2.a(), which can
        // itself be null, as handleClick checks.
        return (contextRef != null && contextRef.get() != null) ? contextRef.get() : n_2.a();
    }
}
