/*
 * Lets the user write a sign-in text and pick photos, then passes both to the presenter to
 * publish. Picked photos live in selectMedias, the same list instance PhotoGridAdapter was built
 * with, so the picker callback, the delete dialog and the submit check all read and change one
 * list. The toolbar fades in as the content scrolls: onScrollChange turns the scroll offset into a
 * fraction of maxScrollRange, which is only known after the first layout pass. After a successful
 * publish it opens SignInSuccessActivity with the returned score and both ids, then closes itself.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.PhotoGridAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.mvp.contract.ScenicSignInContract;
import com.norrolio.l4_bottom_tab.mvp.model.ScenicSignInModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ScenicSignInPresenterImpl;
import com.norrolio.l4_bottom_tab.support.AndroidBug5497Workaround;
import com.norrolio.l4_bottom_tab.util.ImageConfigUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布今日评论
 */
public class SignInActivity extends STBaseActivity<ScenicSignInPresenterImpl, ScenicSignInModelImpl> implements
        PictureConfig.OnSelectResultCallback, ScenicSignInContract.View, NestedScrollView.OnScrollChangeListener,
        PhotoGridAdapter.Action {

    @BindView(R.id.shadow_line)
    View shadowLine;
    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_bg)
    View toolbarBg;
    @BindView(R.id.scroll_content)
    NestedScrollView scrollContent;
    @BindView(R.id.img_submit)
    ImageView imgSubmit;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.grid_pic)
    RecyclerView gridPic;

    /**
     * Backing list for the photo grid. The adapter holds this same instance, so it must be changed
     * in place (clear, addAll, remove) and never reassigned, with a notify call after each change.
     */
    private List<LocalMedia> selectMedias = new ArrayList<>();

    // layout state
    private float fraction;
    /**
     * Starts at -1 so the first computed fraction, even 0, never equals it and the toolbar state
     * is always applied once.
     */
    private float lastFraction = -1f;
    /**
     * Resource id currently shown on the back button, so setImageResource runs only when the icon
     * really switches. It starts at 0, which matches neither back icon.
     */
    private int leftSrc;
    /**
     * Scroll distance over which the toolbar goes from clear to opaque: 225dp minus the toolbar's
     * bottom edge. It stays 0 until the posted runnable in onCreate sets it.
     */
    private int maxScrollRange;
    private PhotoGridAdapter photoGridAdapter;
    private AndroidBug5497Workaround workaround;
    private String scenicId;                                // 景区id
    private String spotId;                                  // 景点id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Kept in a field so onDestroy can release it.
        workaround = AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);

        // The toolbar's bottom is only known after layout, so the range is computed in a posted
        // runnable. Calling onScrollChange with offset 0 then applies the initial faded state.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                maxScrollRange = AndroidUtil.dp2px(Arad.app, 225) - toolbar.getBottom();
                onScrollChange(scrollContent, 0, 0, 0, 0);
            }
        });
        // Both ids are only passed through, to publish and to the success screen.
        scenicId = getIntent().getStringExtra("scenicId");
        spotId = getIntent().getStringExtra("spotId");

        // register event
        scrollContent.setOnScrollChangeListener(this);
        initPhotoPicker();
    }

    @Override
    protected void onDestroy() {
        workaround.release();
        super.onDestroy();
    }

    @Override
    public String setupToolBarTitle() {
        return "今日签到";
    }

    private void initPhotoPicker() {
        photoGridAdapter = new PhotoGridAdapter(this, selectMedias, this);
        // Four photos per row.
        gridPic.setLayoutManager(new GridLayoutManager(this, 4));
        gridPic.setAdapter(photoGridAdapter);
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> resultList) {
        // A null or empty result leaves the current selection untouched. Any other result replaces
        // the whole selection rather than being appended.
        if (resultList == null || resultList.isEmpty()) return;
        selectMedias.clear();
        selectMedias.addAll(resultList);
        photoGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void publishSuccess(JsonObject response) {
        Intent intent = new Intent(this, SignInSuccessActivity.class);
        // Reads an integer score from the response. Gson's get returns null for a missing key, so
        // getAsInt would then throw.
        intent.putExtra("score", response.get("score").getAsInt());
        intent.putExtra("scenicId", scenicId);
        intent.putExtra("spotId", spotId);
        startActivity(intent);
        // Finishing here means Back from the success screen does not return to the filled-in form.
        finish();
    }

    @Override
    public void publishFailure(String msg) {
        MessageUtils.showShortToast(this, msg);
    }

    @OnClick(R.id.img_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_submit:
                // At least one photo is required. The text may be empty.
                if (selectMedias.isEmpty()) {
                    MessageUtils.showShortToast(this, "请上传图片");
                    return;
                }
                mPresenter.publish(editContent.getText().toString(), ImageConfigUtil.toStringList(selectMedias),
                        scenicId, spotId);
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With maxScrollRange 300, scrollY 150 gives 0.5 and scrollY 450 gives 1.5, which is
        // clamped to 1. Before the range is set it is 0: scrollY 0 gives 0/0 = NaN and is skipped,
        // while a positive scroll gives Infinity and clamps to 1.
        fraction = (float) scrollY / maxScrollRange;

        if (Float.isNaN(fraction)) return;

        if (fraction > 1f) fraction = 1f;
        if (fraction < 0f) fraction = 0f;
        // Once the value is clamped, further scrolling past the range keeps the fraction at 1, and
        // this check skips the redundant redraw.
        if (lastFraction == fraction) return;
        lastFraction = fraction;

        //透明btn 标题 阴影条 兼容透明栏 替换返回按钮图标
        toolbarBg.setAlpha(fraction);

        // The shadow line shows only when the toolbar is fully opaque.
        if (fraction == 1) {
            if (shadowLine.getVisibility() != View.VISIBLE) shadowLine.setVisibility(View.VISIBLE);
        } else if (fraction < 1) {
            if (shadowLine.getVisibility() != View.GONE) shadowLine.setVisibility(View.GONE);
        }

        // Passes 64 × fraction, a value from 0 to 64.
        StatusBarUtil.setTranslucentForImageView(this, (int) (64 * fraction), toolbar);
        // Past halfway the back icon switches and the title fades in over the second half. For
        // example, 0.75 gives title alpha (0.75−0.5)/0.5 = 0.5.
        if (fraction > 0.5) {
            if (leftSrc != R.drawable.sel_back) {
                leftSrc = R.drawable.sel_back;
                toolbarLeftbtn.setImageResource(leftSrc);
            }
            toolbarTitle.setAlpha((fraction - 0.5f) / 0.5f);
        } else {
            if (leftSrc != R.drawable.back_1) {
                leftSrc = R.drawable.back_1;
                toolbarLeftbtn.setImageResource(leftSrc);
            }
            toolbarTitle.setAlpha(0f);
        }
    }

    @Override
    public void onImageClick(PhotoGridAdapter adapter, int position) {
        // Positions inside the list open a preview of that photo. Any other position opens the
        // picker.
        if (position < selectMedias.size()) {
            PictureConfig.getPictureConfig().externalPicturePreview(this, position, selectMedias);
        } else {
            FunctionConfig config = ImageConfigUtil.getDefaultConfig(this);
            // Allows up to 9 photos and hands the current selection to the picker.
            config.setSelectMode(1);
            config.setMaxSelectNum(9);
            config.setSelectMedia(selectMedias);
            // init is called before openPhoto so the picker opens with this config.
            PictureConfig.init(config);
            PictureConfig.getPictureConfig().openPhoto(this, this);
        }
    }

    @Override
    public boolean onImageLongClick(PhotoGridAdapter adapter, final int position) {
        // Only positions holding a photo can be deleted. Any other position returns false and
        // leaves the long click unconsumed. The dialog shows the 1-based number, for example
        // position 0 shows 1.
        if (position < selectMedias.size()) {
            new AlertDialog.Builder(this)
                    .setMessage("是否删除第" + (position + 1) + "张图片")
                    .setNegativeButton("否", null)
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the position captured when the dialog opened.
                            selectMedias.remove(position);
                            photoGridAdapter.notifyItemRemoved(position);
                        }
                    }).create().show();
            return true;
        }
        return false;
    }

    @Override
    public void onDeleteBtnClick(PhotoGridAdapter adapter, int position) {
        // The delete button reuses the long-click confirm dialog and ignores its return value.
        onImageLongClick(adapter, position);
    }
}
