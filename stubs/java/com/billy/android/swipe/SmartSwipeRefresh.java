// Stand-in for SmartSwipe (com.billy.android.swipe, not served by Maven Central): SmartSwipeRefresh.
package com.billy.android.swipe;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull to refresh / load more around a view. translateMode puts the view in a wrapper with a
 * header above and a footer below it; pulling the view past its start (or end) moves it, with the
 * header (footer), and letting go past the header's size starts a refresh (load more), which calls
 * the data loader; so does scrolling a RecyclerView to its end (load more). startRefresh() /
 * startLoadMore() do the same without a gesture; finished(...) ends it and puts the view back.
 * After setNoMoreData(true) the footer says so and no load more starts, until the next refresh.
 */
public class SmartSwipeRefresh {
    private final View contentView;
    private final boolean horizontal;
    private final int size;
    private final RefreshView header;
    private final RefreshView footer;
    private final SwipeConsumer swipeConsumer = new SwipeConsumer();
    private SmartSwipeRefreshDataLoader dataLoader;
    private boolean loadMoreDisabled;
    private boolean refreshing;
    private boolean loadingMore;
    public boolean noMoreData;

    private SmartSwipeRefresh(View contentView, boolean horizontal) {
        this.contentView = contentView;
        this.horizontal = horizontal;
        Context context = contentView.getContext();
        size = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new RefreshView(context, "下拉刷新", "释放刷新", "正在刷新");
        footer = new RefreshView(context, "上拉加载", "释放加载", "正在加载", "没有更多数据了");

        Wrapper wrapper = new Wrapper(context);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeView(contentView);
            parent.addView(wrapper, index, params);
        }
        wrapper.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        wrapper.addView(header.view, horizontal
                ? new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.TOP));
        wrapper.addView(footer.view, horizontal
                ? new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));
        moveTo(0);
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if ((horizontal ? dx : dy) > 0 && !canScroll(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    /** Wraps the view; the header and footer move along with it (horizontal: pulled sideways). */
    public static SmartSwipeRefresh translateMode(View contentView, boolean horizontal) {
        return new SmartSwipeRefresh(contentView, horizontal);
    }

    public SmartSwipeRefresh setDataLoader(SmartSwipeRefreshDataLoader dataLoader) {
        this.dataLoader = dataLoader;
        return this;
    }

    public SmartSwipeRefresh disableLoadMore() {
        loadMoreDisabled = true;
        return this;
    }

    public SmartSwipeRefreshHeader getHeader() {
        return header;
    }

    public SmartSwipeRefreshFooter getFooter() {
        return footer;
    }

    public SwipeConsumer getSwipeConsumer() {
        return swipeConsumer;
    }

    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        setNoMoreData(false);
        refreshing = true;
        header.setState(2);
        moveTo(size);
        if (dataLoader != null) {
            dataLoader.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (loadMoreDisabled || refreshing || loadingMore || noMoreData) {
            return;
        }
        loadingMore = true;
        footer.setState(2);
        moveTo(-size);
        if (dataLoader != null) {
            dataLoader.onLoadMore(this);
        }
    }

    /** Ends the refresh or load more (success or not) and puts the view back. */
    public void finished(boolean success) {
        refreshing = false;
        loadingMore = false;
        moveTo(0);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.setState(noMoreData ? 3 : 0);
    }

    private boolean canScroll(int direction) {
        return horizontal ? contentView.canScrollHorizontally(direction) : contentView.canScrollVertically(direction);
    }

    private void moveTo(float distance) {
        if (horizontal) {
            contentView.setTranslationX(distance);
            header.view.setTranslationX(distance - size);
            footer.view.setTranslationX(distance + size);
        } else {
            contentView.setTranslationY(distance);
            header.view.setTranslationY(distance - size);
            footer.view.setTranslationY(distance + size);
        }
        // Out of sight until pulled (or refreshing / loading).
        header.view.setVisibility(distance > 0 ? View.VISIBLE : View.INVISIBLE);
        footer.view.setVisibility(distance < 0 ? View.VISIBLE : View.INVISIBLE);
        if (!refreshing && !loadingMore) {
            header.setState(distance >= size ? 1 : 0);
            footer.setState(noMoreData ? 3 : -distance >= size ? 1 : 0);
        }
    }

    /** Takes over a pull that starts where the view cannot scroll further. */
    private class Wrapper extends FrameLayout {
        private final int touchSlop;
        private float downPosition;
        private float distance;
        private boolean dragging;

        Wrapper(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private float position(MotionEvent ev) {
            return horizontal ? ev.getX() : ev.getY();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (refreshing || loadingMore) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downPosition = position(ev);
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float delta = position(ev) - downPosition;
                    dragging = Math.abs(delta) > touchSlop
                            && (delta > 0 ? !canScroll(-1) : !loadMoreDisabled && !canScroll(1));
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float max = size * (1 + swipeConsumer.getOverSwipeFactor());
                    distance = Math.max(-max, Math.min(max, position(ev) - downPosition));
                    if (loadMoreDisabled && distance < 0) {
                        distance = 0;
                    }
                    moveTo(distance);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (distance >= size) {
                        startRefresh();
                    } else if (-distance >= size && !noMoreData) {
                        startLoadMore();
                    } else {
                        moveTo(0);
                    }
                    distance = 0;
                    return true;
                default:
                    return super.onTouchEvent(ev);
            }
        }
    }

    /** The header or footer: a line of text telling the state of the pull. */
    private static class RefreshView implements SmartSwipeRefreshFooter {
        private final TextView view;
        private final String[] texts;

        RefreshView(Context context, String... texts) {
            this.texts = texts;
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
        }

        /** 0 pulling, 1 far enough to let go, 2 working, 3 (footer) no more data. */
        void setState(int state) {
            view.setText(texts[state]);
        }

        @Override
        public View getView() {
            return view;
        }
    }

    public interface SmartSwipeRefreshHeader {
        View getView();
    }

    public interface SmartSwipeRefreshFooter extends SmartSwipeRefreshHeader {
    }

    public interface SmartSwipeRefreshDataLoader {
        void onRefresh(SmartSwipeRefresh ssr);

        void onLoadMore(SmartSwipeRefresh ssr);
    }
}
