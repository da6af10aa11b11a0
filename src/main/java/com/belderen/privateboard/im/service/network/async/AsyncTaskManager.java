/*
 * Runs each request on a shared cached thread pool and posts its outcome to a Handler on the main
 * looper, so listener callbacks run on the UI thread. Requests are independent of each other, and
 * requestCode is passed back unchanged so one listener can tell several requests apart.
 */
package com.belderen.privateboard.im.service.network.async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belderen.privateboard.im.service.network.http.HttpException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步请求:在后台线程执行OnDataListener.doInBackground,结果在主线程交给onSuccess,
 * 出错时交给onFailure(状态为HTTP状态码,其他异常为REQUEST_ERROR_CODE,结果为异常本身)。
 */
public class AsyncTaskManager {

    public static final int REQUEST_ERROR_CODE = -999;

    private static AsyncTaskManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context argument is not used; one instance, with its pool and handler, serves the whole
     * process.
     */
    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new AsyncTaskManager();
        }
        return instance;
    }

    public void request(final String parameter, final int requestCode, final OnDataListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object result = listener.doInBackground(requestCode, parameter);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(requestCode, result);
                        }
                    });
                } catch (final Exception e) {
                    // An HttpException keeps its own status code, for example 404 from the server
                    // or -1 for a connection or parse error; any other Exception, such as a
                    // NullPointerException in doInBackground, is reported as -999. Throwables that
                    // are not Exceptions are not caught here.
                    final int state = e instanceof HttpException ? ((HttpException) e).getStatusCode() : REQUEST_ERROR_CODE;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(requestCode, state, e);
                        }
                    });
                }
            }
        });
    }
}
