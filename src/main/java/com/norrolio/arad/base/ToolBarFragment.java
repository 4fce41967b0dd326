/*
 * Fragment counterpart of ToolBarActivity, without swipe-back or the status-bar hook. onCreate
 * creates and binds the presenter and model once. onViewCreated runs the toolbar hooks against the
 * fragment's own view. The BaseView methods show the dialog on the host Activity and switch
 * content-state views found under getView().
 */
package com.norrolio.arad.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 带标题栏的 Fragment 基类。
 * <p>
 * 生命周期：
 * <ol>
 * <li>onCreate：按子类的泛型参数创建 Model 和 Presenter → 绑定（界面、同一个 Model、宿主 Activity）
 * → Presenter.onStart()。Presenter 活到 onDestroy，视图重建不影响它；</li>
 * <li>onViewCreated：在 view 中查找 toolbar_title / toolbar_leftbtn / toolbar_rightbtn →
 * setupToolBarTitle() → setupToolBarLeftButton(v) → setupToolBarRightButton(v)；找不到的视图对应的钩子不调用；</li>
 * <li>onDestroy：关闭进度框 → Presenter.onDestroy() → 清除 mRxManage。</li>
 * </ol>
 */
public class ToolBarFragment<P extends BasePresenter, M extends BaseModel> extends Fragment
        implements BaseView {

    protected P mPresenter;
    protected M mModel;
    /** 订阅管理，onDestroy 时清除 */
    protected CompositeDisposable mRxManage = new CompositeDisposable();

    private final ProgressDialogHolder progress = new ProgressDialogHolder();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skips creation when either field is already set, so a fragment whose onCreate runs again
        // keeps its presenter; if the lookup yielded two nulls, it is simply repeated.
        if (mPresenter == null && mModel == null) {
            Object[] mvp = MvpFactory.create(getClass(), ToolBarFragment.class);
            mPresenter = (P) mvp[0];
            mModel = (M) mvp[1];
            if (mPresenter != null) {
                // The presenter's context is the host Activity, not the fragment; it is available
                // here because onCreate runs after the fragment is attached.
                mPresenter.attachMvp(getActivity(), this, mModel);
                mPresenter.onStart();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run on every view creation, for example after returning from the back stack,
        // so overrides set their listeners again on the new views.
        setupToolBar(view);
    }

    private void setupToolBar(View root) {
        if (root == null) {
            return;
        }
        View title = root.findViewById(R.id.toolbar_title);
        View leftButton = root.findViewById(R.id.toolbar_leftbtn);
        View rightButton = root.findViewById(R.id.toolbar_rightbtn);

        if (title != null) {
            String text = setupToolBarTitle();
            if (title instanceof TextView) {
                ((TextView) title).setText(text == null ? "" : text);
            }
        }
        if (leftButton != null) {
            leftButton.setVisibility(setupToolBarLeftButton(leftButton) ? View.VISIBLE : View.GONE);
        }
        if (rightButton != null) {
            rightButton.setVisibility(setupToolBarRightButton(rightButton) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The dialog belongs to the host Activity, which may outlive this fragment, so it is
        // dismissed here.
        progress.dismiss();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManage.clear();
        super.onDestroy();
    }

    // ---------------------------------------------------------------- 标题栏钩子

    /**
     * 标题栏 toolbar_title 的文字
     */
    public String setupToolBarTitle() {
        return "";
    }

    /**
     * 设置左按钮 toolbar_leftbtn，返回 true 显示、false 隐藏。默认点击返回
     */
    public boolean setupToolBarLeftButton(View leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive after the fragment is detached find no Activity and are
                // ignored.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        return true;
    }

    /**
     * 设置右按钮 toolbar_rightbtn，返回 true 显示、false 隐藏。默认隐藏
     */
    public boolean setupToolBarRightButton(View rightButton) {
        return false;
    }

    // ---------------------------------------------------------------- 跳转

    /**
     * 打开一个 Activity
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    // ---------------------------------------------------------------- BaseView

    @Override
    public void showProgress() {
        // ProgressDialogHolder ignores a null or finishing Activity, so this does nothing while
        // the fragment is detached.
        progress.show(getActivity());
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void contentLoading() {
        applyContentState(ContentStates.LOADING);
    }

    @Override
    public void contentLoadingComplete() {
        applyContentState(ContentStates.COMPLETE);
    }

    @Override
    public void contentLoadingError() {
        applyContentState(ContentStates.ERROR);
    }

    @Override
    public void contentLoadingEmpty() {
        applyContentState(ContentStates.EMPTY);
    }

    private void applyContentState(int state) {
        // Before the view is created or after it is destroyed there is nothing to switch, and the
        // call is ignored.
        View root = getView();
        if (root == null) {
            return;
        }
        ContentStates.apply(state,
                root.findViewById(R.id.arad_content),
                root.findViewById(R.id.arad_loading_empty),
                root.findViewById(R.id.arad_loading_error));
    }
}
