/*
 * Builds the orders screen as a toolbar plus a TabLayout linked to a ViewPager whose pages come
 * from ExchangeOrderPagerAdapter.
 */
package com.galtavia.classification.module.mine.orders;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.home.binding.ExchangeOrderPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.classification.R;

public class MyOrdersIndexFragment extends PermissionFragment {
    @BindView(R.id.tb_fragment_my_orders)
    public Toolbar tbFragmentMyOrders;
    @BindView(R.id.tl_fragment_my_orders)
    public TabLayout tlFragmentMyOrders;
    @BindView(R.id.vp_fragment_my_orders)
    public ViewPager vpFragmentMyOrders;


    public static MyOrdersIndexFragment newInstance() {
        return new MyOrdersIndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_orders_index;
    }

    @Override
    public void initViews() {
        // The navigation icon finishes the whole host activity instead of popping this fragment.
        tbFragmentMyOrders.setNavigationOnClickListener(toolbar -> requireActivity().finish());
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpFragmentMyOrders.setAdapter(new ExchangeOrderPagerAdapter(getChildFragmentManager()));
        // Tabs take their titles and selection from the pager's adapter, so the adapter must be
        // set first.
        tlFragmentMyOrders.setupWithViewPager(vpFragmentMyOrders);
    }
}
