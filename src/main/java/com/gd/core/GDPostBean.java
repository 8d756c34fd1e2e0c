package com.gd.core;

import java.util.HashMap;

/**
 * One request of an action: where it goes, its form body, the class its answer is read into, and
 * how GDAction treats it.
 */
public class GDPostBean {
    private String url;
    private int requestCode;
    private HashMap<String, String> bodyMap;
    private Class<?> responseClass;
    private Object obj;
    private HashMap<String, Object> data;
    // a native request's answer goes to nativeJsonRequestHandler, which tells the watcher itself
    private boolean isNative;
    // a network error is handed to the watcher as "message"
    private boolean handlerError = true;
    // a server answer other than 1000 hands its "message" to the watcher
    private boolean handlerService = true;
    // a request that timed out is sent once more
    private boolean showRetry = true;
    // the watcher is told when the request starts and ends
    private boolean showLoading = true;
    // the timeout in ms
    private int time = 10000;

    public GDPostBean(String url, int requestCode) {
        this.url = url;
        this.requestCode = requestCode;
    }

    public GDPostBean(String url, int requestCode, HashMap<String, String> bodyMap) {
        this(url, requestCode);
        this.bodyMap = bodyMap;
    }

    public GDPostBean(String url, int requestCode, HashMap<String, String> bodyMap, Class<?> responseClass) {
        this(url, requestCode, bodyMap);
        this.responseClass = responseClass;
    }

    public String getUrl() {
        return url;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public HashMap<String, String> getBodyMap() {
        return bodyMap;
    }

    public void setBodyMap(HashMap<String, String> bodyMap) {
        this.bodyMap = bodyMap;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    public boolean isHandlerError() {
        return handlerError;
    }

    public void setHandlerError(boolean handlerError) {
        this.handlerError = handlerError;
    }

    public boolean isHandlerService() {
        return handlerService;
    }

    public void setHandlerService(boolean handlerService) {
        this.handlerService = handlerService;
    }

    public boolean isShowRetry() {
        return showRetry;
    }

    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
