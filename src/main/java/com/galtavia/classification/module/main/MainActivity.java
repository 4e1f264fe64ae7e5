/*
 * Runs the app's main screen: a bottom navigation bar switches among five fragments that share one
 * container, and the title bar's text and colors follow the chosen tab. initData creates the
 * fragments once and makes this activity the home fragment's menu listener. It then wires the
 * navigation listener and loads all five fragments with the first one visible, and on first launch
 * it shows a privacy notice dialog. Every tab except home requires login, and the delivery code
 * tab also needs a saved name and at least one address; failing these, a dialog or the login route
 * opens and the selection is refused. onResume returns to the home tab when the user is logged
 * out, and home menu buttons select tabs through onMenuClick.
 */
package com.galtavia.classification.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.ActivityStack;
import app.storage.AppConfig;
import app.storage.ThrottledToast;
import app.user.UserPrefs;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.module.main.deliverycode.DeliveryCodeFragment;
import com.galtavia.classification.module.main.index.IndexFragment;
import com.galtavia.classification.module.main.knowledge.KnowledgeIndexFragment;
import com.galtavia.classification.module.main.mall.MallIndexFragment;
import com.galtavia.classification.module.main.mine.MineFragment;

import org.jetbrains.annotations.Nullable;

/**
 * Registered under this path so ARouter can open the screen by route.
 */
@Route(path = "/app/main_activity")
public class MainActivity extends WrapperActivity implements IndexFragment.OnMenuClickListener {

    /**
     * The view fields are filled from the layout by MainActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.nv_activity_main)
    public BottomNavigationView nvActivityMain;
    @BindView(R.id.tv_title_activity_main)
    public TextView tvTitleActivityMain;

    /**
     * updateTitle uses these colors: the primary color as background with white text for two tabs,
     * otherwise a white background with black text.
     */
    @BindColor(R.color.colorPrimary)
    public int colorPrimary;
    @BindColor(android.R.color.white)
    public int colorWhite;
    @BindColor(android.R.color.black)
    public int colorBlack;

    /**
     * Tab titles, one per fragment, passed to updateTitle when the matching tab is selected.
     */
    @BindString(R.string.index_fragment_title)
    public String indexTitleStr;
    @BindString(R.string.delivery_code_fragment_title)
    public String deliveryCodeTitleStr;
    @BindString(R.string.mall_index_fragment_title)
    public String mallIndexTitleStr;
    @BindString(R.string.knowledge_index_fragment_title)
    public String knowledgeIndexTitleStr;
    @BindString(R.string.mine_fragment_title)
    public String mineTitleStr;

    /**
     * The five tab fragments are created together in initData and kept for the activity's life;
     * showHideFragment switches between these instances.
     */
    public IndexFragment indexFragment;
    public DeliveryCodeFragment deliveryCodeFragment;
    public MallIndexFragment mallIndexFragment;
    public KnowledgeIndexFragment knowledgeIndexFragment;
    public MineFragment mineFragment;
    /**
     * Both dialogs are built on first use and reused afterwards.
     */
    public AlertDialog addAddressDialog;
    public AlertDialog privacyDialog;

    /**
     * Gates back presses; onBackPressed exits only when showThrottled returns true.
     */
    public ThrottledToast backPressHelper;

    @Override
    public void initData() {
        backPressHelper = new ThrottledToast(this);

        // Only indexFragment is tested because all five fragments are assigned in the same block,
        // so later initData runs keep the existing instances.
        if (indexFragment == null) {
            indexFragment = IndexFragment.newInstance();
            deliveryCodeFragment = DeliveryCodeFragment.newInstance();
            mallIndexFragment = MallIndexFragment.newInstance();
            knowledgeIndexFragment = KnowledgeIndexFragment.newInstance();
            mineFragment = MineFragment.newInstance();
        }

        // Lets menu clicks on the home fragment reach onMenuClick.
        indexFragment.setListener(this);

        setupNavigation();
        // The 0 makes indexFragment the fragment shown first; the other four are attached hidden
        // and are later shown by showHideFragment in the navigation listener.
        loadMultipleRootFragment(R.id.fl_container_activity_main, 0,
                indexFragment, deliveryCodeFragment, mallIndexFragment, knowledgeIndexFragment,
                mineFragment);

        //弹出对话框 提示用户协议和隐私政策
        if (AppConfig.getInstance().isFirstOpen()) {
            // The first-open flag is cleared only inside the dialog's two button handlers, not
            // when the dialog is shown.
            showPrivacyDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // A press that showThrottled does not accept is consumed. After the default back handling,
        // finishAllActivities is called on ActivityStack with this activity passed in.
        if (backPressHelper.showThrottled()) {
            super.onBackPressed();
            ActivityStack.getInstance().finishAllActivities(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window and the views inflated afterwards
        // use it.
        setTheme(R.style.MTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user who logged out while on another tab is sent back to home; home is the only tab
        // the navigation listener allows without login.
        if (!UserPrefs.getInstance().isLoggedIn()){
            //未登录时切回首页
            if (nvActivityMain.getSelectedItemId() != R.id.nv_index){
                // Selecting the item runs the navigation listener. The check skips that call when
                // home is already selected.
                nvActivityMain.setSelectedItemId(R.id.nv_index);
            }
        }
    }

    /**
     * A false return from the listener keeps the previous tab highlighted and changes nothing. A
     * true return accepts the tab after its fragment is shown and the title is restyled.
     */
    private void setupNavigation() {
        nvActivityMain.setOnNavigationItemSelectedListener(menuItem -> {
            // Home is always reachable; any other tab opens the account route while logged out.
            if (menuItem.getItemId() != R.id.nv_index && !UserPrefs.getInstance().isLoggedIn()) {
                //未登录，跳转到登录页面
                ARouter.getInstance().build("/app/account_activity").navigation();
                return false;
            }
            switch (menuItem.getItemId()) {
                case R.id.nv_index:
                    showHideFragment(indexFragment);
                    updateTitle(0, indexTitleStr);
                    return true;
                case R.id.nv_delivery_code:
                    // The name is checked before the address count, so with both missing only the
                    // set-name dialog appears.
                    if (!UserPrefs.getInstance().hasName()){
                        //提示用户设置名字
                        showSetNameDialog();
                        return false;
                    }

                    // A count of zero or less means no address, and the tab is refused.
                    if (UserPrefs.getInstance().getAddressNum() <= 0) {
                        //提示用户去添加地址
                        showAddAddressDialog();
                        return false;
                    }
                    showHideFragment(deliveryCodeFragment);
                    // Position 1 selects the highlighted title style in updateTitle.
                    updateTitle(1, deliveryCodeTitleStr);
                    return true;
                case R.id.nv_mall:
                    showHideFragment(mallIndexFragment);
                    updateTitle(2, mallIndexTitleStr);
                    return true;
                case R.id.nv_knowledge:
                    showHideFragment(knowledgeIndexFragment);
                    updateTitle(3, knowledgeIndexTitleStr);
                    return true;
                case R.id.nv_mine:
                    showHideFragment(mineFragment);
                    updateTitle(4, mineTitleStr);
                    return true;
            }

            // An item id not listed above is accepted without changing the fragment or the title.
            return true;
        });
    }
    /**
     * The positive button opens MineActivity on its profile page through fragment_flag, and cancel
     * only dismisses. Unlike the two cached dialogs, this one is built anew on each call.
     */
    private void showSetNameDialog(){
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("提示")
                .setMessage("未设置姓名，请完善资料")
                .setPositiveButton("设置",((di, i) ->
                        ARouter.getInstance().build("/app/mine_activity")
                                .withInt("fragment_flag", MineActivity.FRAGMENT_PROFILE)
                                .navigation(MainActivity.this)))
                .setNegativeButton("取消",((di, i) -> di.dismiss()))
                .show();

    }

    /**
     * 显示隐私政策对话框
     */
    private void showPrivacyDialog() {
        // Built once and shown again on later calls.
        if (privacyDialog == null) {
            privacyDialog = new AlertDialog.Builder(this)
                    .setMessage("为保障您的权益，使用前请仔细阅读《隐私政策》《用户协议》，也可在\t\"我的-设置\"\t中重复查看")
                    .setPositiveButton("隐私政策", ((dialog, which) -> {
                        ARouter.getInstance()
                                .build("/app/web_activity")
                                .withString("content_url", "file:///android_asset/user_privacy.html")
                                .withString("content_title", "隐私政策")
                                .navigation();

                        // Tapping either button marks first open as done, so later initData runs
                        // skip this dialog.
                        AppConfig.getInstance().setFirstOpen(false);
                    }))
                    .setNeutralButton("用户协议", ((dialog, which) -> {
                        ARouter.getInstance()
                                .build("/app/web_activity")
                                .withString("content_url", "file:///android_asset/user_agreement.html")
                                .navigation(this);
                        AppConfig.getInstance().setFirstOpen(false);
                    }))
                    .create();
        }

        privacyDialog.show();
    }

    private void showAddAddressDialog() {
        // The confirm button opens MineActivity on its address page through fragment_flag. The
        // dialog is cached like privacyDialog.
        if (addAddressDialog == null) {
            addAddressDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setPositiveButton("确认", (dialog, which) -> {
                        //跳转到个人中心地址管理
                        ARouter.getInstance()
                                .build("/app/mine_activity")
                                .withInt("fragment_flag", MineActivity.FRAGMENT_ADDRESS)
                                .navigation();
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setMessage("暂未添加地址,请先添加地址")
                    .create();
        }

        addAddressDialog.show();
    }

    /**
     * 更新标题
     */
    private void updateTitle(int position, String title) {
        tvTitleActivityMain.setText(title);
        // Positions 1 and 4 get one status bar color, white text and the primary background; every
        // other position takes the else branch. For example, updateTitle(2, mallIndexTitleStr)
        // sets black text on a white background.
        if (position == 4 || position == 1) { //投递码和我的
            setStatusBarColor("#2B4FFB");
            tvTitleActivityMain.setTextColor(colorWhite);
            tvTitleActivityMain.setBackgroundColor(colorPrimary);
        } else {
            setStatusBarColor("#FFFFFF");
            tvTitleActivityMain.setTextColor(colorBlack);
            tvTitleActivityMain.setBackgroundColor(colorWhite);
        }
    }

    /**
     * Only the redeem and news-more buttons are handled, and the position argument is ignored.
     * setSelectedItemId runs the same listener as a user tap, including the login check, so a
     * logged-out user is sent to login instead. Other ids do nothing.
     */
    @Override
    public void onMenuClick(View view, int position) {
        switch (view.getId()){
            case R.id.btn_redeem_fragment_index:
                //兑换中心
                nvActivityMain.setSelectedItemId(R.id.nv_mall);
                break;
            case R.id.btn_news_more_fragment_index:
                //自动跳转到知识库首页
                nvActivityMain.setSelectedItemId(R.id.nv_knowledge);
                break;
        }
    }
}
