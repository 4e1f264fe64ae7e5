package app.base;

/**
 * 视图需要处理的任务：
 * 1.展示提示信息，如消息提示。
 * 2.当需要从数据库或是网络获取相关数据时，展示相应的view效果（如加载提示等）。
 * 3.当需要获取从网络请求的资源时，为了展示资源，需要进行相应的view绑定相应的数据。
 *
 */
public interface MvpView<T extends Presenter> {
    /**
     * A view that can do stuff
     * 可以暂时理解为，代表着后面MvpView下对应的视图，必须从这里中继承。
     */

    void setPresenter(T presenter);

    /**
     * 展示提示信息的方法
     */
    void showMessage(String info);

    /**
     * 显示对应的加载方法
     */
    void showLoading();

    /**
     * 去除加载显示
     */
    void hideLoading();

    /**
     * Returns Object, so callers must cast it to the concrete state type.
     */
    Object getViewState();

}
