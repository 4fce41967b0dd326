/*
 * Comment form for one of three kinds of target, chosen by the "type" extra and identified by the
 * "id" extra. On creation it builds a three-column label grid, which is filled when the presenter
 * returns the labels for that type. It also builds a four-column photo grid backed by
 * selectMedias, the list the picker, preview and delete dialog all work on. Submitting requires
 * text, builds a parameter map whose keys depend on the type, and hands it with the photo paths to
 * the presenter. Success posts an AddCommentEvent on the bus and closes the screen, while failure
 * shows the message as a toast.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.support.recyclerview.divider.VerticalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.LabelGridAdapter;
import com.norrolio.l4_bottom_tab.adapter.PhotoGridAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.mvp.contract.AddScenicCommentContract;
import com.norrolio.l4_bottom_tab.mvp.model.AddScenicCommentModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.AddScenicCommentPresenterImpl;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.ImageConfigUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCommentActivity extends STBaseActivity<AddScenicCommentPresenterImpl, AddScenicCommentModelImpl> implements AddScenicCommentContract.View, PictureConfig.OnSelectResultCallback, PhotoGridAdapter.Action {

    /**
     * Values of the "type" extra; they choose the target key in publish() and are passed to the
     * presenter for both labels and publishing.
     */
    public static final int TYPE_SCENIC = 0;
    public static final int TYPE_TOILET = 1;
    public static final int TYPE_SIGN_IN = 2;

    /**
     * Changed only in place and handed to the adapter, the picker and the preview. onImageClick
     * and onImageLongClick compare positions against its size to tell a photo cell from any other
     * cell.
     */
    private List<LocalMedia> selectMedias = new ArrayList<>();
    private PhotoGridAdapter photoGridAdapter;
    private LabelGridAdapter labelGridAdapter;

    @BindView(R.id.img_submit)
    ImageView imgSubmit;
    //    0-景点，1-厕所，2-签到
    private int type;
    private String id;
    @BindView(R.id.grid_label)
    RecyclerView gridLabel;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.grid_pic)
    RecyclerView gridPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        ButterKnife.bind(this);

        // A missing type falls back to TYPE_SCENIC; a missing id stays null and is put into the
        // params as null.
        type = getIntent().getIntExtra("type", TYPE_SCENIC);
        id = getIntent().getStringExtra("id");

        initLabelGrid();
        initPhotoPicker();

        // The presenter answers through onLoadLabelComplete, which replaces the label grid's list.
        mPresenter.loadLabel(type);

    }


    private void initLabelGrid() {
        labelGridAdapter = new LabelGridAdapter(this);
        gridLabel.setLayoutManager(new GridLayoutManager(this, 3));
        gridLabel.setAdapter(labelGridAdapter);
        // The transparent dividers serve only as spacing: 16 dp between columns and 12 dp between
        // rows.
        gridLabel.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .size(AndroidUtil.dp2px(this, 16)).color(Color.TRANSPARENT).build()
        );
        gridLabel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(AndroidUtil.dp2px(this, 12)).color(Color.TRANSPARENT).build()
        );
        // Nested scrolling is off so the grid moves with its scrolling parent instead of scrolling
        // on its own.
        gridLabel.setNestedScrollingEnabled(false);
    }

    @Override
    public void onLoadLabelComplete(List<LabelItem> labels) {
        labelGridAdapter.setList(labels);
    }

    @Override
    public String setupToolBarTitle() {
        return "评价";
    }

    private void initPhotoPicker() {
        photoGridAdapter = new PhotoGridAdapter(this, selectMedias, this);
        gridPic.setLayoutManager(new GridLayoutManager(this, 4));
        gridPic.setAdapter(photoGridAdapter);
        gridPic.setNestedScrollingEnabled(false);
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> resultList) {
        // A null or empty result keeps the current selection. Otherwise the result replaces the
        // list as a whole, and since the picker was opened with selectMedias preselected, this
        // does not drop earlier photos the user kept.
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        selectMedias.clear();
        selectMedias.addAll(resultList);
        photoGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void publishSuccess(JsonObject response) {
        Arad.bus.post(new EventModel.AddCommentEvent(type, id, response));
        finish();
    }

    @Override
    public void publishFailure(String msg) {
        MessageUtils.showShortToast(this, msg);
    }

    @OnClick({R.id.img_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_submit:
                // Only empty text is rejected; whitespace-only text passes, and neither a rating
                // nor a label is required.
                if (editContent.getText().length() == 0) {
                    MessageUtils.showShortToast(this, "请输入评价内容");
                    return;
                }
                publish();
                break;
        }
    }

    private void publish() {
        Map<String, Object> params = new HashMap<>();
        // The target key depends on the type: a toilet comment sends toiletId and labelId, and
        // checked labels 3 and 7 become "3,7". A sign-in sends signId and no labels. Any other
        // type value adds no target key at all.
        switch (type) {
            case TYPE_SCENIC:
                params.put("scenicId", id);

                params.put("tabelId", TextUtils.join(",", labelGridAdapter.getCheckedLabel()));
                break;
            case TYPE_TOILET:
                params.put("toiletId", id);

                params.put("labelId", TextUtils.join(",", labelGridAdapter.getCheckedLabel()));
                break;
            case TYPE_SIGN_IN:
                params.put("signId", id);
                break;
        }

        String userId = AppHolder.getInstance().user.getUserId();

        // userId is left out rather than sent empty when the held user has no id, as with the
        // empty User that StartActivity sets.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        params.put("score", ratingBar.getRating());
        params.put("conent", editContent.getText().toString());

        params.put("commentsId", "FFFFFF");
        params.put("firstmesId", "FFFFFF");

        // Photo paths are read from selectMedias at submit time, so photos deleted beforehand are
        // not sent.
        mPresenter.publish(type, params, ImageConfigUtil.toStringList(selectMedias));
    }

    @Override
    public void onImageClick(final PhotoGridAdapter adapter, final int position) {
        // Positions below the list size are photos and open the preview; any other position opens
        // the picker.
        if (position < selectMedias.size()) {
            PictureConfig.getPictureConfig().externalPicturePreview(this, position, selectMedias);
        } else {
            FunctionConfig config = ImageConfigUtil.getDefaultConfig(this);
            // The picker opens in mode 1, allows at most 9 items and starts with the current
            // photos selected; the result comes back to onSelectSuccess.
            config.setSelectMode(1);
            config.setMaxSelectNum(9);
            config.setSelectMedia(selectMedias);
            PictureConfig.init(config);
            PictureConfig.getPictureConfig().openPhoto(this,this);
        }
    }

    @Override
    public boolean onImageLongClick(final PhotoGridAdapter adapter, final int position) {
        // Only photo positions get the confirm dialog. Its message uses a 1-based number, so
        // position 0 asks about picture 1. On "是" the item is removed, then notifyItemRemoved
        // updates the grid at that same index.
        if (position < selectMedias.size()) {
            new AlertDialog.Builder(this)
                    .setMessage("是否删除第" + (position + 1) + "张图片")
                    .setNegativeButton("否", null)
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectMedias.remove(position);
                            photoGridAdapter.notifyItemRemoved(position);
                        }
                    })
                    .create()
                    .show();
        }
        return false;
    }

    @Override
    public void onDeleteBtnClick(PhotoGridAdapter adapter, int position) {
        // The delete button reuses the long-press path, so it gets the same bounds check and
        // confirmation dialog.
        onImageLongClick(adapter, position);
    }
}
