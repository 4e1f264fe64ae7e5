/*
 * Base RxJava observer for ApiResult streams that turns every outcome into exactly one of two
 * callbacks, onSuccess or onFailure. onNext routes by the envelope's code, and onError passes the
 * throwable with a message built by ErrorMessageParser.parse. On the rejected-login code it also
 * wipes UserPrefs before onFailure runs.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.storage.AppContext;
import app.storage.ToastUtil;
import app.storage.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import timber.log.Timber;

public abstract class BaseObserver<T> implements Observer<ApiResult<T>> {
    public static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
        // With no active network, the request is disposed and onError runs at once, so the
        // subscriber gets onFailure and nothing else.
        if (isNetworkAvailable()) {
            Timber.tag(TAG).d("onSubscribe: subscribed");
        } else {
            d.dispose();
            onError(new UnknownHostException());
        }
    }

    @Override
    public void onNext(ApiResult<T> result) {
        // "0000" means success and "1000" means the login was rejected. Any other code is a
        // failure carrying the server's msg.
        if (TextUtils.equals("0000", result.getCode())) {
            onSuccess(result.getData());
        } else if (TextUtils.equals("1000", result.getCode())) {
            if (!TextUtils.isEmpty(UserPrefs.getInstance().getToken())) {
                // clear() empties the whole user preference file, so getToken returns ""
                // afterwards and later GET requests go out without a token.
                UserPrefs.getInstance().clear();
                ToastUtil.show(AppContext.getInstance().getContext(), "请重新登录");
                onFailure(null, result.getMsg());
            } else if (TextUtils.isEmpty(UserPrefs.getInstance().getToken())) {
                onFailure(null, "尚未登录");
            }
        } else {
            onFailure(null, result.getMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        onFailure(t, ErrorMessageParser.parse(t));
    }

    @Override
    public void onComplete() {
        Timber.tag(TAG).d("onComplete: completed");
    }

    public abstract void onSuccess(T t);

    /**
     * e is null for failures decoded from a response body, and non-null only when the failure
     * comes through onError.
     */
    public abstract void onFailure(Throwable e, String errorMsg);

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            } else {
                return networkInfo.isAvailable();
            }
        } else {
            return false;
        }
    }

}
