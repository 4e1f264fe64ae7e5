/*
 * Hosts a QR scanning fragment and routes on the decoded text. Leading digits pick the screen: "3"
 * needs an id after an underscore and opens the binding screen, while "4" opens the delivery
 * screen. Any other result leaves the scanner in place.
 */
package com.galtavia.classification.module.qrcode;

import android.text.TextUtils;

import app.scan.callback.OnScanResultListener;
import app.storage.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.base_module.fragment.ScanQRCodeFragment;
import com.galtavia.classification.R;
import com.galtavia.classification.module.qrcode.binding.ScanBindingCodeFragment;
import com.galtavia.classification.module.qrcode.delivery.ScanDeliveryCodeFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/app/scan_qr_code_activity")
public class ScanCodeActivity extends WrapperActivity implements OnScanResultListener {

    public ScanQRCodeFragment scanFragment;
    public Pattern typePattern = Pattern.compile("^\\d*");
    /**
     * The lookbehind requires an underscore right before the trailing digits, so "3_1024" yields
     * "1024" and "3_" yields an empty match.
     */
    public Pattern bindingIdPattern = Pattern.compile("(?<=_)\\d*$");

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public boolean onScanResult(String result) {
        // The leading digits give the code type, the digits after '_' the user id


        Matcher typeMatch = typePattern.matcher(result);
        // Example: "3_1024" gives type "3" and id "1024". "312" gives type "312", which matches no
        // branch. Text starting with a letter still succeeds in find with an empty type, so it is
        // silently ignored.
        Matcher bindingIdMatch = bindingIdPattern.matcher(result);

        if (typeMatch.find()) {
            if (TextUtils.equals("3", typeMatch.group())) {
                // Fails for "3abc" or "3_12a", because the digits must reach the end of the text,
                // so the toast is shown instead.
                if (bindingIdMatch.find()) {
                    ScanBindingCodeFragment fragment = ScanBindingCodeFragment.newInstance(bindingIdMatch.group());
                    replaceFragment(fragment, false);
                }
                else
                    ToastUtil.show(this, "参数错误");
            } else if (TextUtils.equals("4", typeMatch.group())) {
                replaceFragment(ScanDeliveryCodeFragment.newInstance(), false);
            }
        }

        // Always reports the result as handled, even when no branch matched.
        return true;
    }

    @Override
    public void initData() {
        // Reuses an existing scanner fragment so the callback is registered only once.
        if (scanFragment == null) {
            scanFragment = ScanQRCodeFragment.newInstance();
            scanFragment.setAnalyzeCallback(this);
        }
        loadFragment(R.id.fl_container_activity_scan_code, scanFragment, false, false);
    }
}
