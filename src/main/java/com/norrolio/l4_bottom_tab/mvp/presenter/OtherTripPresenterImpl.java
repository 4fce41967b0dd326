/*
 * Presenter for another user's trip page. It loads that user, whether the current user follows
 * them, and whether they may see the current user, and it can change the last two. isFollow stays
 * null until getUserFollowState answers, and follow() refuses to act until then, so the follow
 * state should be requested before the follow button is used. isAllowSeeMe starts true and is
 * replaced by getAllowSeeMe's answer or by a successful allowSeeMe call. Every request registers
 * with mRxManage, and those that show progress hide it on both outcomes.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.mvp.contract.OtherTripContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.JsonHelper;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class OtherTripPresenterImpl extends OtherTripContract.Presenter {

    /**
     * Three states: null means not loaded yet, true means following, false means not following.
     */
    private Boolean isFollow;
    /**
     * Defaults to true, so it stays true if the lookup fails or has not returned yet.
     */
    private boolean isAllowSeeMe = true;

    @Override
    public void getUser(String userId) {
        mModel.getUser(userId).subscribe(new SimpleObserver<User>() {
            @Override
            public void onError(Throwable e) {
                // Server errors carry their own message. Any other failure, such as a network
                // error, becomes a fixed prompt asking the user to check the network.
                mView.getUserError(e instanceof AradException ? e.getMessage() : "请检查网络");
            }

            @Override
            public void onNext(User user) {
                mView.getUserComplete(user);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mRxManage.add(d);
            }
        });
    }

    @Override
    public void follow(String otherUserId) {

        // Guards against toggling before the state is known, because the request code below
        // depends on the current value.
        if (isFollow==null) {
            MessageUtils.showShortToast(mContext,"请等待数据加载完成");
        }else {
            mView.showProgress();
            // Sends "2" when already following and "1" otherwise. For example, isFollow true sends
            // "2" and isFollow false sends "1".
            mModel.userFollow(AppHolder.getInstance().user.getUserId(), otherUserId, isFollow? "2":"1")
                    .subscribe(new SimpleObserver<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mRxManage.add(d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideProgress();
                            super.onError(e);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            mView.hideProgress();
                            // Flipped only after success, so a failed request leaves both the
                            // field and the view unchanged.
                            isFollow = !isFollow;
                            mView.userFollow(isFollow);

                        }
                    });
        }

    }

    @Override
    public void getUserFollowState(String otherUserId) {
        mModel.isFollow(AppHolder.getInstance().user.getUserId(), otherUserId)
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Any isFollow value other than 1 counts as not following.
                        isFollow = JsonHelper.from(jsonObject).getInt("isFollow") == 1;
                        mView.userFollow(isFollow);
                    }
                });
    }

    @Override
    public boolean isFollow() {
        // Null-safe read that reports false while the state is still loading.
        return isFollow!=null&&isFollow;
    }

    @Override
    public void getAllowSeeMe(String otherUserId) {
        mModel.isAllowSeeMe(AppHolder.getInstance().user.getUserId(), otherUserId)
                .subscribe(new SimpleObserver<JsonObject>() {
                    // A failure is ignored, so isAllowSeeMe keeps its previous value (true if
                    // never loaded).
                    @Override
                    public void onError(Throwable e) {
                        //do nothing
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        //dataInfo.status 为 0 时视为允许查看
                        isAllowSeeMe = JsonHelper.from(jsonObject).getAsJsonHelper("dataInfo").getInt("status")==0;
                    }
                });
    }

    @Override
    public boolean isAllowSeeMe() {
        return isAllowSeeMe;
    }

    @Override
    public void allowSeeMe(String otherUserId, final boolean allow) {
        mView.showProgress();
        mModel.allowSeeMe(AppHolder.getInstance().user.getUserId(), otherUserId, allow)
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.hideProgress();
                        // Stored only after the server accepts the change. No view callback
                        // follows, so the view must read isAllowSeeMe() itself.
                        isAllowSeeMe = allow;
                    }
                });
    }
}
