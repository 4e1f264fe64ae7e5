package app.home.binding;

import a.m.a.g_2;
import a.m.a.k;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtavia.classification.module.mine.homerecycle.tab.HomeRecycleTabFragment;

public class OrderStatusPagerAdapter extends k {
   public String[] titles = new String[]{"全部","交易中","交易完成","交易失败"};
    public OrderStatusPagerAdapter(@NonNull g_2 fm) {
        super(fm,1);
    }

    @Nullable
    @Override
    public CharSequence a(int position) {
        // position indexes titles directly, so it must stay below titles.length.
        return titles[position];
    }

    @NonNull
    @Override
    public Fragment c(int position) {
        // Each tab's fragment gets its position as a string, from "0" to "3".
        return HomeRecycleTabFragment.newInstance(String.valueOf(position));
    }

    @Override
    public int a() {
        // Must equal titles.length, which is 4. A larger value would let a(int) index past the end
        // of titles.
        return 4;
    }
}
