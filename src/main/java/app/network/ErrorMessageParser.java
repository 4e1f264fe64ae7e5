/*
 * Maps a request failure to a Chinese message by testing its class from the most to the least
 * specific.
 */
package app.network;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ErrorMessageParser {

    /**
     * Turns a request error into a message for the user; null gives the generic message.
     */
    public static String parse(Throwable t) {
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用，请检查网络连接";
        }
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (t instanceof HttpException) {
            return "服务器异常(" + ((HttpException) t).code() + ")，请稍后重试";
        }
        // This test must stay after the three above, because UnknownHostException,
        // ConnectException and SocketTimeoutException are all IOExceptions. HTTP 503 yields
        // 服务器异常(503)，请稍后重试.
        if (t instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "请求失败，请稍后重试";
    }
}
