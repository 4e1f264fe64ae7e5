/*
 * Adds EasyPermissions handling and a loading dialog to BaseSupportFragment. System permission
 * results are passed to EasyPermissions, which calls back into onPermissionsGranted or
 * onPermissionsDenied here. The dialog exists from onAttach until onDestroy, and subclasses build
 * their views in initViews once the view is created.
 */
package app.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.storage.ToastUtil;

import com.galtavia.base_module.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class PermissionFragment extends BaseSupportFragment implements EasyPermissions.PermissionCallbacks {

    public AlertDialog loadingDialog;

    public abstract void initViews();

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        String title="提示";
        String content="需要授予相关权限，请到“应用信息->权限”中设置!";
        String nagitive_button="取消";
        String positive_button="去设置";
        new AppSettingsDialog.Builder(this).setTitle(title)
                .setRationale(content)
                .setNegativeButton(nagitive_button)
                .setPositiveButton(positive_button)
                .setThemeResId(R.style.Theme_AppCompat_Dialog_Alert)
                .build().show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Shows the same toast for every grant; neither requestCode nor perms is checked.
        ToastUtil.show(requireActivity(),"请稍后");
    }
    public void setStatusBarColor(String color) {
        // Only runs on API 23 and up. color goes through Color.parseColor, so an unrecognised
        // string throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().getWindow().setStatusBarColor(Color.parseColor(color));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Not cancelable, so the back key can't close it; code that shows it must also dismiss it.
        loadingDialog = new AlertDialog.Builder(requireActivity(), R.style.MDialog).setCancelable(false).setView(R.layout.content_loading_dialog).create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onAttach created the dialog; a dialog still showing is dismissed before the
        // reference is dropped.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This fragment is passed as the receiver for the callbacks it implements.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, when the ButterKnife bindings made in onCreateView are already in
        // place.
        initViews();
    }
}
