/*
 * Carries either a server status code with its message or a cause with status -1, so
 * AsyncTaskManager can pass the code on unchanged.
 */
package com.belderen.privateboard.im.service.network.http;

/**
 * 网络请求或数据解析失败:HTTP状态码非2xx、连接出错或JSON无法解析。
 */
public class HttpException extends Exception {

    /** 服务器返回的HTTP状态码;连接或解析出错时为-1 */
    private final int statusCode;

    public HttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.statusCode = -1;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
