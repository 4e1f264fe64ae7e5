/*
 * Adds permission handling, a portrait lock, a loading dialog and an initData hook on top of
 * BaseActivity. onCreate lets BaseActivity inflate, bind and inject first, then locks orientation,
 * builds the dialog and finally calls initData, so initData can use bound views and loadingDialog.
 * Permission results from the system are forwarded to EasyPermissions, which reports back through
 * onPermissionsGranted and onPermissionsDenied.
 */
package com.galtavia.base_module.base;

import androidx.appcompat.app.AlertDialog;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage.ToastUtil;

import com.galtavia.base_module.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * assist activity
 */
public abstract class WrapperActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Built in onCreate but never shown here; subclasses show and dismiss it. It is set to null in
     * onDestroy.
     */
    public AlertDialog loadingDialog;


    public abstract void initData();

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Any denial opens a dialog that sends the user to the app settings screen, whatever the
        // request code.
        new AppSettingsDialog.Builder(this)
                .setTitle("提示")
                .setRationale("需要授予相关权限，请到“应用信息->权限”中设置!")
                .setNegativeButton("取消").setPositiveButton("去设置").setThemeResId(R.style.Theme_AppCompat_Dialog_Alert).build().show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // A grant only shows a toast; the work that needed the permission is not restarted here.
        ToastUtil.show(this, "请稍后");
    }


    /**
     * change color of statusbar
     *
     * @param colorHexString
     */
    public void setStatusBarColor(String colorHexString) {
        // Below API 23 nothing changes. parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"
        // and throws IllegalArgumentException for other strings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor(colorHexString));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (!TextUtils.equals(this.getClass().getSimpleName(), "SplashActivity")) {//排除启动页与app实例的衔接的动画
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        loadingDialog = new AlertDialog.Builder(this, R.style.MDialog)
                .setCancelable(false)
                .setView(R.layout.content_loading_dialog)
                .create();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // super.onDestroy runs first. The dialog is then dismissed if it is showing, so its window
        // is not left attached to a destroyed activity.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the EasyPermissions callbacks above would never fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
