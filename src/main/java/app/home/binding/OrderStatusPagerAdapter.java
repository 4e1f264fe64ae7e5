/*
 * Drives a four-page tabbed pager. Position p gets titles[p] as its label and a
 * HomeRecycleTabFragment built from String.valueOf(p), so the pages receive "0" to "3".
 */
package app.home.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavia.classification.module.mine.homerecycle.tab.HomeRecycleTabFragment;

public class OrderStatusPagerAdapter extends FragmentPagerAdapter {
   public String[] titles = new String[]{"全部","交易中","交易完成","交易失败"};
    public OrderStatusPagerAdapter(@NonNull FragmentManager fm) {
        // The 1 is FragmentPagerAdapter's behavior flag that keeps only the current page resumed.
        super(fm,1);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return HomeRecycleTabFragment.newInstance(String.valueOf(position));
    }

    @Override
    public int getCount() {
        // Must equal titles.length, which is 4. A larger value would let getPageTitle(int) index past the end
        // of titles.
        return 4;
    }
}
