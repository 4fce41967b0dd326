/*
 * Exposes the view, presenter and model of an MVP trio. Each is declared non-null, so callers do
 * not null-check them.
 */
package com.norrolio.l4_bottom_tab.support;

import android.support.annotation.NonNull;

import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;

public interface MvpHolder {
    @NonNull
    BaseView getMvpView();
    @NonNull
    BasePresenter getMvpPresenter();
    @NonNull
    BaseModel getMvpModel();
}
