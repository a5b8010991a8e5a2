/*
 * Abstract base that adds notification-permission checks on top of HomeViewModel. Both checks
 * report true only on API level 33 or later and only while NotificationPermission is not granted.
 * isNotificationPermissionPending also reads a cached boolean preference that defaults to false,
 * and it reports pending only while that preference is false.
 */
package app.health.viewmodel;
import core.CachedValue;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Build;

import app.permission.NotificationPermission;
import strings.StringDecoder;
import common.AppContext;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 通知权限状态的共享基类
 */
public abstract class NotificationPermissionViewModel extends HomeViewModel {

    /**
     * 委托属性引用
     */
    public static final KProperty<Object>[] delegates;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(NotificationPermissionViewModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        Reflection.property1(reference);
        properties[0] = reference;
        delegates = properties;
    }

    /**
     * 检查通知权限是否待处理
     */
    public static final boolean isNotificationPermissionPending() {
        CachedValue preference = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""),
                Boolean.FALSE);
        KProperty<Object>[] properties = delegates;
        boolean pending = false;
        KProperty<Object> property = properties[0];
        // With the preference false, SDK 34 and permission not granted, the result is true; with
        // the preference true, it is false whatever the permission state.
        if (!(Boolean) preference.getValue() && Build.VERSION.SDK_INT >= 33) {
            if (!NotificationPermission.isGranted()) {
                pending = true;
            }
        }
        return pending;
    }

    /**
     * 检查是否需要通知权限
     */
    public static final boolean needsNotificationPermission() {
        // Unlike the pending check, this ignores the cached preference entirely.
        return !NotificationPermission.isGranted() && Build.VERSION.SDK_INT >= 33;
    }
}
