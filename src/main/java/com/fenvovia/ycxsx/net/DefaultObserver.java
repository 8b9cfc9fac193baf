/*
 * A base RxJava observer for network calls. Each emitted value goes straight to onSuccess. Each
 * error is mapped to one ExceptionReason, passed to onFail and then logged. onSubscribe stores the
 * subscription so cancle can dispose it, and subclasses supply only onSuccess and onFail.
 */
package com.fenvovia.ycxsx.net;

import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.net.gson.APIException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * 描述：OkHttp响应处理
 */
public abstract class DefaultObserver<T> implements Observer<T> {

    /**
     * Static, so it holds only the latest subscription from any observer. cancle disposes this
     * observer's own subscription.
     */
    public static Disposable disposable;

    /**
     * This observer's own subscription, set in onSubscribe. It is null until then, and in that
     * case cancle does nothing.
     */
    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable=d;
        disposable=d;
    }

    public void cancle(){
        if(mDisposable!=null){
            mDisposable.dispose();
        }
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable t) {
        // Connection, unknown-host, HTTP-status and API errors share this branch. Inside it, only
        // an APIException whose code is PARSE_ERROR counts as a parse failure, and the rest become
        // CONNECT_ERROR. For example, an HTTP 500 arrives as an HttpException and gives
        // CONNECT_ERROR.
        if (t instanceof ConnectException
                || t instanceof UnknownHostException
                || t instanceof HttpException
                || t instanceof APIException) {
            if(t instanceof APIException && ((APIException) t).getCode() == APIException.PARSE_ERROR){
                onFail(ExceptionReason.PARSE_ERROR);
                LogUtils.e("《《《数据解析失败！》》》");
            }else {
                onFail(ExceptionReason.CONNECT_ERROR);
                LogUtils.e("《《《连接错误！》》》");
            }
        } else if (t instanceof TimeoutException||t instanceof SocketTimeoutException) {
            onFail(ExceptionReason.CONNECT_ERROR);
            LogUtils.e("《《《连接超时！》》》");
        }else {
            // Any other throwable becomes UNKNOWN_ERROR.
            onFail(ExceptionReason.UNKNOWN_ERROR);
            LogUtils.e("《《《未知异常！》》》");
        }
        // In every branch the raw message is logged after onFail has already run.
        LogUtils.e(t.getMessage());
    }

    public abstract void onSuccess(T response);

    public abstract void onFail(ExceptionReason reason);

    /**
     * Completion needs no work, because results are handled item by item in onNext.
     */
    @Override
    public void onComplete() {

    }

    /**
     * 自定义异常
     */
    public enum ExceptionReason {
        /**
         * 解析错误
         */
        PARSE_ERROR,
        /**
         * 网络错误
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
        /**
         * 会话ID异常
         */
        SESSIONIDABNORMAL
    }
}
