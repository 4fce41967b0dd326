/*
 * Base RxJava observer, so subclasses override only what they need. It keeps the subscription in
 * selfDisposable and ignores items and completion. On error it prints the stack trace and toasts
 * either the AradException message or a generic network hint.
 */
package com.norrolio.l4_bottom_tab.support;

import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {

    protected Disposable selfDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        selfDisposable = d;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only AradException messages are shown as they are; every other error gets the fixed
        // network message.
        if(e instanceof AradException){
            MessageUtils.showShortToast(Arad.app,e.getMessage());
        }else{
            MessageUtils.showShortToast(Arad.app,"请检查网络");
        }
    }

    @Override
    public void onComplete() {
    }
}
