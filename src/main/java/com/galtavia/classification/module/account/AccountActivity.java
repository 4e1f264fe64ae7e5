/*
 * Hosts one account screen chosen by the fragment_flag route extra: change password, change phone,
 * or login for any other value. Route extras fill fragmentFlag and changePasswordTitle, and
 * initData then loads the matching fragment into the layout's single container.
 */
package com.galtavia.classification.module.account;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;
import com.galtavia.classification.module.account.changepassword.ChangePasswordFragment;
import com.galtavia.classification.module.account.login.LoginFragment;
import com.galtavia.classification.module.account.phone.ChangePhoneFragment;

@Route(path = "/app/account_activity")
public class AccountActivity extends WrapperActivity {

    public static final String CHANGE_PASSWORD_TITLE_KEY = "change_password_title";

    @Autowired(name = "fragment_flag")
    public int fragmentFlag;

    /**
     * The flag values are 254 and 255; callers pass these in fragment_flag to select the password
     * or phone screen.
     */
    public final static int FRAGMENT_PASSWORD = 0xfe;
    public final static int FRAGMENT_PHONE = 0xff;

    @Autowired(name = CHANGE_PASSWORD_TITLE_KEY)
    public String changePasswordTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initData() {
        showFragment();
    }

    private void showFragment() {
        switch (fragmentFlag) {
            case FRAGMENT_PASSWORD:
                //修改密码界面
                loadFragment(R.id.fl_container_activity_account,
                        ChangePasswordFragment.newInstance(),
                        true, false);
                break;
            case FRAGMENT_PHONE:
                loadFragment(R.id.fl_container_activity_account,
                        ChangePhoneFragment.newInstance(), true, false);
                break;
            // Any unknown flag, including the default 0 when no extra was sent, falls back to the
            // login screen.
            default:
                loadFragment(R.id.fl_container_activity_account,
                        LoginFragment.newInstance(),
                        true, false);
        }
    }
}
