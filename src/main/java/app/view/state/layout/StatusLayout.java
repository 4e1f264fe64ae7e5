/*
 * Wraps a content view in SmartSwipeRefresh and acts as its data loader. A pull, or a scroll past
 * the end, reaches onRefresh or onLoadMore, which pass this layout to the Listener. The Listener
 * then calls finishLoading when its request completes, and setNoMoreData once the last page has
 * arrived. refresh and loadMore start the same flows from code.
 */
package app.view.state.layout;

import android.view.View;

import com.billy.android.swipe.SmartSwipeRefresh;

/**
 * Pull-to-refresh and load-more wrapper around a list: a thin layer over SmartSwipeRefresh
 * (translate mode) that reports to a Listener with itself as the argument.
 */
public class StatusLayout implements SmartSwipeRefresh.SmartSwipeRefreshDataLoader {

    public final SmartSwipeRefresh swipeRefresh;
    private final Options options = new Options();
    private Listener listener;

    private StatusLayout(View content, boolean horizontal) {
        // setDataLoader(this) routes the library's refresh and load-more events to the two
        // overrides below. swipeRefresh is public so callers can reach the library directly.
        swipeRefresh = SmartSwipeRefresh.translateMode(content, horizontal).setDataLoader(this);
    }

    /** Puts the refresh wrapper in content's place in its parent, with content inside it. */
    public static StatusLayout wrap(View content, boolean horizontal) {
        return new StatusLayout(content, horizontal);
    }

    public StatusLayout setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Options getOptions() {
        return options;
    }

    public SmartSwipeRefresh.SmartSwipeRefreshHeader getHeader() {
        return swipeRefresh.getHeader();
    }

    public SmartSwipeRefresh.SmartSwipeRefreshFooter getFooter() {
        return swipeRefresh.getFooter();
    }

    public void refresh() {
        swipeRefresh.startRefresh();
    }

    public void loadMore() {
        swipeRefresh.startLoadMore();
    }

    /** Ends a refresh or load-more, whether it succeeded or not; a later pull or scroll can load again. */
    public void finishLoading(boolean success) {
        swipeRefresh.finished(success);
    }

    public void setNoMoreData(boolean noMoreData) {
        swipeRefresh.setNoMoreData(noMoreData);
    }

    @Override
    public void onRefresh(SmartSwipeRefresh ssr) {
        // With no listener set, the event is dropped here, and nothing in this class calls
        // finishLoading.
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public void onLoadMore(SmartSwipeRefresh ssr) {
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /**
     * A non-static inner class, so its setters act on this layout's swipeRefresh. Each layout has
     * exactly one instance, returned by getOptions.
     */
    public class Options {
        /** How far beyond its own height the header may be pulled, as a fraction of that height. */
        public Options setRatio(float ratio) {
            swipeRefresh.getSwipeConsumer().setOverSwipeFactor(ratio);
            return this;
        }
    }

    public interface Listener {
        void onLoadMore(StatusLayout layout);

        void onRefresh(StatusLayout layout);
    }
}
