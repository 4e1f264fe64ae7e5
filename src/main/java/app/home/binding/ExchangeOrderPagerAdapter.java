package app.home.binding;

import a.m.a.g_2;
import a.m.a.k;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtavia.classification.module.mine.orders.MyOrderTabFragment;

import org.jetbrains.annotations.NotNull;

public class ExchangeOrderPagerAdapter extends k {

        public String[] titles = new String[]{"全部","兑换中","已兑换"};
        public ExchangeOrderPagerAdapter(g_2 fm) {
            super(fm,1);
        }

        @Nullable
        @Override
        public CharSequence a(int position) {
            // position indexes titles directly, so it must stay below titles.length.
            return titles[position];
        }

        @NotNull
        @Override
        public Fragment c(int position) {
            // Each tab's fragment gets its position as a string, from "0" to "2".
            return MyOrderTabFragment.newInstance(String.valueOf(position));
        }

        @Override
        public int a() {
            // Must equal titles.length, which is 3. A larger value would let a(int) index past the
            // end of titles.
            return 3;
        }
    }
