/*
 * Drives a three-page tabbed pager. Position p gets titles[p] as its tab label and a
 * MyOrderTabFragment made from String.valueOf(p), so the pages receive "0", "1" and "2". The pager
 * asks getCount first, then getPageTitle and getItem for each position.
 */
package app.home.binding;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavia.classification.module.mine.orders.MyOrderTabFragment;

import org.jetbrains.annotations.NotNull;

public class ExchangeOrderPagerAdapter extends FragmentPagerAdapter {

        public String[] titles = new String[]{"全部","兑换中","已兑换"};
        public ExchangeOrderPagerAdapter(FragmentManager fm) {
            // The 1 is FragmentPagerAdapter's behavior flag that keeps only the current page
            // resumed.
            super(fm,1);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            return MyOrderTabFragment.newInstance(String.valueOf(position));
        }

        @Override
        public int getCount() {
            // Must equal titles.length, which is 3. A larger value would let getPageTitle(int) index past the
            // end of titles.
            return 3;
        }
    }
