/*
 * Base Activity that joins MVP creation, the toolbar hooks, edge-swipe back and the BaseView
 * progress and content-state methods. The presenter is bound inside onCreate, before the subclass
 * body continues. Toolbar lookup waits for onPostCreate, when the subclass's layout exists.
 * dispatchTouchEvent routes every touch through the SlideBackHelper before normal dispatch. The
 * dialog holder and mRxManage belong to this Activity, while the presenter clears its own
 * subscriptions in its onDestroy.
 */
package com.norrolio.arad.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 带标题栏的 Activity 基类。
 * <p>
 * 生命周期：
 * <ol>
 * <li>onCreate：准备侧滑返回 → 按子类的泛型参数创建 Model 和 Presenter → 绑定（界面、同一个 Model、本 Activity）
 * → Presenter.onStart() → 回到子类（setContentView 等）；</li>
 * <li>onPostCreate（子类 onCreate 结束之后）：在布局中查找 toolbar / toolbar_title / toolbar_leftbtn /
 * toolbar_rightbtn → setStatusBar() → setupToolBarTitle() → setupToolBarLeftButton(v) →
 * setupToolBarRightButton(v)；找不到的视图对应的钩子不调用；按钮的返回值决定是否显示；</li>
 * <li>onDestroy：关闭进度框 → Presenter.onDestroy() → 清除 mRxManage。</li>
 * </ol>
 * 库不会把界面注册到 Arad.bus。
 */
public class ToolBarActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity
        implements BaseView {

    protected P mPresenter;
    protected M mModel;
    /** 订阅管理，onDestroy 时清除 */
    protected CompositeDisposable mRxManage = new CompositeDisposable();

    private SlideBackHelper slideBackHelper;
    /** onCreate 之前调用开关时先记在这里 */
    private boolean slideBackEnabled = true;

    private final ProgressDialogHolder progress = new ProgressDialogHolder();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        slideBackHelper = new SlideBackHelper(this);
        // Applies a disableSlideBack made before onCreate, when the helper did not exist yet;
        // slideBackEnabled remembers that choice.
        slideBackHelper.setEnabled(slideBackEnabled);

        Object[] mvp = MvpFactory.create(getClass(), ToolBarActivity.class);
        mPresenter = (P) mvp[0];
        mModel = (M) mvp[1];
        // With no concrete type arguments mPresenter stays null and is never started, so
        // subclasses must check it; mModel can still be set when only the presenter type is
        // abstract.
        if (mPresenter != null) {
            mPresenter.attachMvp(this, this, mModel);
            // When the subclass calls super.onCreate first, onStart runs before its
            // setContentView, so the presenter cannot reach views from there.
            mPresenter.onStart();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs here rather than in onCreate because the toolbar views exist only after the
        // subclass has set its content view.
        setupToolBar();
    }

    private void setupToolBar() {
        View title = findViewById(R.id.toolbar_title);
        View leftButton = findViewById(R.id.toolbar_leftbtn);
        View rightButton = findViewById(R.id.toolbar_rightbtn);

        // setStatusBar runs even when none of the toolbar views are present.
        setStatusBar();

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
    protected void onDestroy() {
        // Dismissed first so the dialog's window is not left attached to an Activity that is going
        // away.
        progress.dismiss();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManage.clear();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumed events never reach the views; since the helper returns false for every down,
        // children still see the start of each gesture.
        if (slideBackHelper != null && slideBackHelper.handleTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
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
                onBackPressed();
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

    /**
     * 设置状态栏，布局建立之后、标题栏钩子之前调用一次
     */
    protected void setStatusBar() {
    }

    /**
     * 布局中 id 为 toolbar 的 Toolbar，没有时为 null
     */
    public Toolbar getToolbar() {
        View view = findViewById(R.id.toolbar);
        // A view of another type under that id also gives null.
        return view instanceof Toolbar ? (Toolbar) view : null;
    }

    // ---------------------------------------------------------------- 侧滑返回

    /**
     * 开启侧滑返回（默认开启）
     */
    public void enableSlideBack() {
        slideBackEnabled = true;
        if (slideBackHelper != null) {
            slideBackHelper.setEnabled(true);
        }
    }

    /**
     * 关闭侧滑返回
     */
    public void disableSlideBack() {
        slideBackEnabled = false;
        if (slideBackHelper != null) {
            slideBackHelper.setEnabled(false);
        }
    }

    // ---------------------------------------------------------------- 跳转

    /**
     * 打开另一个 Activity
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    // ---------------------------------------------------------------- BaseView

    @Override
    public void showProgress() {
        progress.show(this);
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

    /**
     * Looks the three views up on every call; ids missing from the layout are tolerated because
     * ContentStates skips null views.
     */
    private void applyContentState(int state) {
        ContentStates.apply(state,
                findViewById(R.id.arad_content),
                findViewById(R.id.arad_loading_empty),
                findViewById(R.id.arad_loading_error));
    }
}
