package com.norrolio.arad.base;

/**
 * MVP 中 View 的公共方法：进度框和内容状态（加载中 / 完成 / 空 / 错误）。
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void contentLoading();

    void contentLoadingComplete();

    void contentLoadingError();

    void contentLoadingEmpty();
}
