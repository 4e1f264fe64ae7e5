/*
 * Generic envelope that Gson fills from a JSON response: a code string, a msg string and a payload
 * of type T. BaseObserver reads code to decide whether data reaches onSuccess.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {
    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
