package app.view.state.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh and load-more wrapper around a list. wrap puts it in the list's place with a
 * header above the list and a footer below it. Pulling the list down past the header's height
 * (while it is at its top) calls onRefresh; scrolling a RecyclerView to its end calls onLoadMore,
 * until setNoMoreData(true). refresh() and loadMore() start the same from code. The host ends
 * either with finishLoading.
 */
public class StatusLayout extends LinearLayout {

    public final View content;
    public final StatusView header;
    public final StatusView footer;
    public final Options options = new Options();
    public Listener listener;
    public boolean loading;
    public boolean noMoreData;

    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public StatusLayout(Context context, View content, boolean horizontal) {
        super(context);
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        this.content = content;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        header = new StatusView(context, padding);
        footer = new StatusView(context, padding);
        addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, horizontal
                ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    /** Puts a StatusLayout in content's place in its parent, with content inside it. */
    public static StatusLayout wrap(View content, boolean horizontal) {
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = parent == null ? -1 : parent.indexOfChild(content);
        if (parent != null) {
            parent.removeView(content);
        }
        StatusLayout layout = new StatusLayout(content.getContext(), content, horizontal);
        if (parent != null) {
            parent.addView(layout, index, params);
        }
        return layout;
    }

    public StatusLayout setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Options getOptions() {
        return options;
    }

    public StatusView getHeader() {
        return header;
    }

    public StatusView getFooter() {
        return footer;
    }

    /** Starts a refresh: the no-more state is cleared and the listener's onRefresh is called. */
    public void refresh() {
        if (loading) {
            return;
        }
        loading = true;
        noMoreData = false;
        header.show("正在刷新…");
        footer.hide();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Starts loading the next page, unless a load runs or there is no more data. */
    public void loadMore() {
        if (loading || noMoreData) {
            return;
        }
        loading = true;
        footer.show("正在加载…");
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /** Ends a refresh or load-more, whether it succeeded or not; a later pull or scroll can load again. */
    public void finishLoading(boolean success) {
        loading = false;
        header.hide();
        if (noMoreData) {
            footer.show("没有更多数据了");
        } else {
            footer.hide();
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData && !loading) {
            footer.show("没有更多数据了");
        } else if (!loading) {
            footer.hide();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !loading
                && ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float pulled = ev.getY() - downY;
        int threshold = header.getView().getMeasuredHeight() > 0
                ? header.getView().getMeasuredHeight() : touchSlop * 4;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.show(pulled >= threshold ? "释放刷新" : "下拉刷新");
                // The header follows the finger up to its height plus the over-pull ratio.
                header.getView().setTranslationY(Math.min(Math.max(pulled - threshold, 0f),
                        threshold * options.ratio));
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                header.getView().setTranslationY(0f);
                if (pulled >= threshold) {
                    refresh();
                } else {
                    header.hide();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                header.getView().setTranslationY(0f);
                header.hide();
                return true;
            default:
                return true;
        }
    }

    /** The header or footer row: a line of text shown only while it has something to say. */
    public static class StatusView {
        public final TextView view;

        StatusView(Context context, int padding) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, padding, padding, padding);
            view.setVisibility(GONE);
        }

        public View getView() {
            return view;
        }

        void show(CharSequence text) {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }

        void hide() {
            view.setVisibility(GONE);
        }
    }

    public static class Options {
        /** How far beyond its own height the header may be pulled, as a fraction of that height. */
        public float ratio = 0.5f;

        public Options setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    public interface Listener {
        void onLoadMore(StatusLayout layout);

        void onRefresh(StatusLayout layout);
    }
}
