/*
 * Pager adapter with one KnowledgeTabFragment page per column, built from the column's cid and
 * titled with its classTitle. Only the current page is resumed; the others are held at started.
 */
package app.classification.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.classification.model.ColumnTab;

import com.galtavia.classification.module.main.knowledge.tab.KnowledgeTabFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class KnowledgeTabAdapter extends FragmentPagerAdapter {

    public List<ColumnTab> columns;

    public KnowledgeTabAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setColumns(List<ColumnTab> columns) {
        this.columns = columns;
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentPagerAdapter calls this only when no
        // fragment for the position is already in the FragmentManager.
        return KnowledgeTabFragment.newInstance(columns.get(position).getCid());
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (columns != null) {
            return columns.get(position).getClassTitle();
        }
        return null;
    }
}
