/*
 * Hosts one of several "mine" screens inside a single activity, chosen by the fragment_flag extra
 * that routing injects into fragmentFlag. initData calls loadFragment. loadFragment maps the flag
 * to a new fragment instance, sets the status bar colour for three of the screens, and loads the
 * fragment into the activity's container. The show_use_button extra reaches only the address
 * screen.
 */
package com.galtavia.classification.module.mine;

import app.storage.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;
import com.galtavia.classification.module.homerecycle.HomeRecycleFragment;
import com.galtavia.classification.module.mine.address.AddressFragment;
import com.galtavia.classification.module.mine.deliveryrecord.DeliveryRecordFragment;
import com.galtavia.classification.module.mine.homebinding.HomeBindFragment;
import com.galtavia.classification.module.mine.orders.MyOrdersIndexFragment;
import com.galtavia.classification.module.mine.pointrecord.PointRecordFragment;
import com.galtavia.classification.module.mine.profile.ProfileFragment;
import com.galtavia.classification.module.mine.settings.SettingsFragment;

import me.yokeyword.fragmentation.ISupportFragment;

@Route(path = "/app/mine_activity")
public class MineActivity extends WrapperActivity {

    /**
     * Accepted values for fragment_flag, 0xf0 to 0xf7. loadFragment switches on these, so a caller
     * must send one of them to get a screen.
     */
    public final static int FRAGMENT_ADDRESS = 0xf0;
    public final static int FRAGMENT_HOME_BIND = 0xf1;
    public final static int FRAGMENT_MY_ORDERS = 0xf2;
    public final static int FRAGMENT_HOME_RECYCLE = 0xf3;
    public final static int FRAGMENT_SETTINGS = 0xf4;
    public final static int FRAGMENT_PROFILE = 0xf5;
    public final static int FRAGMENT_POINT_RECORD = 0xf6;
    public final static int FRAGMENT_DELIVERY_RECORD = 0xf7;
    public final static String EXTRA_SHOW_USE_BUTTON = "show_use_button";

    /**
     * Stays 0 when the intent has no fragment_flag. 0 matches none of the FRAGMENT_ constants, so
     * loadFragment then takes the default branch.
     */
    @Autowired(name = "fragment_flag")
    public int fragmentFlag;
    @Autowired(name = EXTRA_SHOW_USE_BUTTON)
    public boolean showUseButton;

    /**
     * Assigned in loadFragment, but only when the flag matches a case.
     */
    public ISupportFragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initData() {
        loadFragment();
    }

    private void loadFragment() {
        switch (fragmentFlag) {
            case FRAGMENT_ADDRESS:
                currentFragment = AddressFragment.newInstance(showUseButton);
                break;
            case FRAGMENT_HOME_BIND:
                setStatusBarColor("#2b4ffB");
                currentFragment = HomeBindFragment.newInstance();
                break;
            case FRAGMENT_MY_ORDERS:
                currentFragment = MyOrdersIndexFragment.newInstance();
                break;
            case FRAGMENT_HOME_RECYCLE:
                currentFragment = HomeRecycleFragment.newInstance();
                break;
            case FRAGMENT_SETTINGS:
                currentFragment = SettingsFragment.newInstance();
                break;
            case FRAGMENT_PROFILE:
                currentFragment = ProfileFragment.newInstance();
                break;
            case FRAGMENT_POINT_RECORD:
                setStatusBarColor("#ff2b4ffB");
                currentFragment = PointRecordFragment.newInstance();
                break;
            case FRAGMENT_DELIVERY_RECORD:
                setStatusBarColor("#ff22DFD9");
                currentFragment = DeliveryRecordFragment.newInstance();
                break;
            // An unknown flag only shows a toast. currentFragment is not assigned here, so
            // whatever it already held, null at first, is what gets passed to the container load
            // below.
            default:
                ToastUtil.show(this, "页面走丢啦");
                break;
        }
        // Runs after the switch for every branch. The status bar colour is therefore set before
        // the fragment is placed in fl_container_activity_mine.
        loadFragment(R.id.fl_container_activity_mine, currentFragment, true, false);
    }
}
