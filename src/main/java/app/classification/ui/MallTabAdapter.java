/*
 * Pager adapter with one MallTabFragment page per column, made from the column's id and titled
 * with its name. Pages are created on first request in getItem and kept in the fragments array, so
 * each position reuses the same instance.
 */
package app.classification.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.classification.model.ColumnTab;

import com.galtavia.classification.module.main.mall.tab.MallTabFragment;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MallTabAdapter extends FragmentPagerAdapter {

    public List<ColumnTab> columns;

    /**
     * Starts with room for 3 pages and grows to the number of columns when more are asked for.
     */
    public Fragment[] fragments = new Fragment[3];


    public MallTabAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setColumns(List<ColumnTab> columns) {
        this.columns = columns;
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // pages are created once and cached
        if (position >= fragments.length)
            fragments = Arrays.copyOf(fragments, columns.size());
        // Example: with 5 columns, a first request for position 3 grows the array from 3 to 5
        // slots, finds this slot empty and fills it; later requests return the stored fragment.
        if (fragments[position] == null)
            fragments[position] = MallTabFragment.newInstance(columns.get(position).getId());
        return fragments[position];
    }

    @Override
    public int getCount() {
        // Page count follows the columns list; with no columns set there are no pages.
        return columns == null ? 0 : columns.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return columns.get(position).getName();
    }
}
