package app.base;

/**
 * Base interface that our Presenters will extend in order to use it with
 * view implementations.
 * 代表拿到数据后，选择去相应的视图，或是向Model层拿取数据。
 *
 * @param <V> the type of view the presenter should manage
 */
public interface Presenter<V extends MvpView> {

    /**
     * 与某个视图对应起来
     */
    void attachView(V view);

    /**
     * 判断是否与某个视图对应着
     *
     * @return <em>true</em> if a view is attached to this presenter
     * <em>false</em> otherwise
     */
    boolean isViewAttached();

    /**
     * 将某个视图在本presenter中剥离出来
     */
    void detachView();

}
