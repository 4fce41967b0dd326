package com.norrolio.arad.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MVP 中 Presenter 的基类。
 * <p>
 * 由 ToolBarActivity / ToolBarFragment 根据泛型参数创建，设置 mView、mModel、mContext（宿主 Activity）
 * 之后调用 {@link #onStart()}；界面销毁时调用 {@link #onDestroy()}。
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    protected V mView;
    protected M mModel;
    /** 宿主 Activity */
    protected Context mContext;
    /** 订阅管理，onDestroy 时清除 */
    protected CompositeDisposable mRxManage = new CompositeDisposable();

    /**
     * 绑定界面、Model 和 Context，只由 ToolBarActivity / ToolBarFragment 调用
     */
    final void attachMvp(Context context, V view, M model) {
        this.mContext = context;
        this.mView = view;
        this.mModel = model;
    }

    /**
     * mView、mModel、mContext 设置之后调用一次
     */
    public void onStart() {
    }

    /**
     * 界面销毁时调用一次，取消所有订阅
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}
