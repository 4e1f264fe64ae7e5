/*
 * Hosts a pager of tabs, reached through its ARouter path. initData sets the toolbar's back arrow
 * to finish the activity, fills the ViewPager from an OrderStatusPagerAdapter built on the support
 * fragment manager, and then links the TabLayout to that pager. initData uses all three bound view
 * fields, so they must already be assigned when it runs.
 */
package com.galtavia.classification.module.mine.homerecycle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.home.binding.OrderStatusPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;

@Route(path = "/app/home_recycle_index_activity")
public class HomeRecycleIndexActivity extends WrapperActivity {
    @BindView(R.id.vp_activity_home_recycle_index)
    public ViewPager vpHomeRecycleIndex;
    @BindView(R.id.tl_activity_home_recycle_index)
    public TabLayout tlHomeRecycleIndex;
    @BindView(R.id.tb_activity_home_recycle_index)
    public Toolbar tbActivityHomeRecycleIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_recycle_index;
    }

    @Override
    public void initData() {
        tbActivityHomeRecycleIndex.setNavigationOnClickListener(v -> finish());
        vpHomeRecycleIndex.setAdapter(new OrderStatusPagerAdapter(getSupportFragmentManager()));
        // Runs after setAdapter, so the tabs are built from pages the pager already has.
        tlHomeRecycleIndex.setupWithViewPager(vpHomeRecycleIndex);
    }
}
