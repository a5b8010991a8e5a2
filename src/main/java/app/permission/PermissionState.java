package app.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import common.AppContext;

/** Whether the camera, which measures the pulse, may be used. */
public final class PermissionState {
    public static final PermissionState INSTANCE = new PermissionState();

    private PermissionState() {
    }

    public static boolean isGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
