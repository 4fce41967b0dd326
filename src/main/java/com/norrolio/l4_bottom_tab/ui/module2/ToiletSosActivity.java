/*
 * Shows one toilet described by intent extras, using its name as the title and also showing its
 * opening hours. From here a signed-in user can send written feedback tied to that toilet's id, or
 * dial its phone number. Feedback goes through userFeedBack, and on success the screen shows a
 * toast and finishes.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class ToiletSosActivity extends STBaseActivity {

    @BindView(R.id.img_submit)
    ImageView imgSubmit;

    @BindView(R.id.img_call)
    ImageView imgCall;

    @BindView(R.id.text_work_time)
    TextView textWorkTime;

    @BindView(R.id.edit_content)
    EditText editContent;

    /**
     * Filled from intent extras in onCreate, so any of these may be null.
     */
    private String name;
    private String id;
    private String tel;
    private String startTime;
    private String endTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_sos);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        tel = getIntent().getStringExtra("tel");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        // Hours are shown only when both ends are present; for example, "08:00" and "22:00" give
        // "08:00-22:00". Otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            textWorkTime.setText(startTime + "-" + endTime);
        }
    }

    @Override
    public String setupToolBarTitle() {
        // Falls back to a fixed label when no name was passed.
        return TextUtils.isEmpty(name) ? "厕所名称" : name;
    }

    @OnClick({R.id.img_submit, R.id.img_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_submit:
                // The login check runs before content validation, so a signed-out user is never
                // asked to fill in content first.
                if (!LoginUtil.ensureLogin(this, true)) {
                    return;
                }

                // Trimmed, so whitespace-only input counts as empty.
                String content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    MessageUtils.showShortToast(this, "请填写内容");
                    return;
                }
                showProgress();
                APIFactory.getApiInstance()
                        .userFeedBack(
                                AppHolder.getInstance().user.getUserId(),
                                content,
                                id
                        )
                        .compose(RxHelper.<JsonObject>handleJsonResult())
                        .subscribe(new SimpleObserver<JsonObject>() {
                            @Override
                            public void onError(final Throwable e) {
                                // Keeps SimpleObserver's default error handling, then removes the
                                // progress indicator.
                                super.onError(e);
                                hideProgress();
                            }

                            @Override
                            public void onSubscribe(final Disposable d) {
                                super.onSubscribe(d);
                                // Registers the subscription with mRxManage, which the base
                                // activity holds.
                                mRxManage.add(d);
                            }

                            @Override
                            public void onNext(final JsonObject jsonObject) {
                                hideProgress();
                                MessageUtils.showShortToast(ToiletSosActivity.this, "反馈成功, 我们将尽快给您答复");
                                finish();
                            }
                        });
                break;
            case R.id.img_call:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }

    }
}
