package com.norrolio.arad.http;

/**
 * 服务器响应的外层结构。
 */
public interface IHttpModel<T> {

    /** 请求是否成功 */
    boolean success();

    /** 错误码 */
    String getErrorCode();

    /** 提示信息 */
    String getMsg();

    /** 数据 */
    T getResults();
}
