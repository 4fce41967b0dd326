/*
 * Lets a signed-in user submit a correction for the toilet named by the "toiletId" extra. The
 * correction can hold a new name, a disabled-access yes/no choice, up to nine photos and a
 * location picked in AddPositionActivity. Photos live in selectMedias, which PhotoGridAdapter
 * shows and the picker callbacks replace or trim, while the location fields are set only in
 * onActivityResult. On submit, publish uploads the photos and joins the second value of each
 * returned pair with commas. It then sends everything through corrigendum and, on success, posts
 * an AddToiletEvent on the bus and finishes.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.PhotoGridAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.AddPositionActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.ImageConfigUtil;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.util.UploadUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CorrectToiletActivity extends STBaseActivity implements PhotoGridAdapter.Action, PictureConfig.OnSelectResultCallback {

    /**
     * Request code that ties the AddPositionActivity launch in onViewClicked to its handling in
     * onActivityResult.
     */
    private static final int REQ_GET_POS = 0x141;
    @BindView(R.id.edit_toilet_name)
    EditText editToiletName;
    @BindView(R.id.rg_disabled)
    RadioGroup rgDisabled;
    @BindView(R.id.grid_pic)
    RecyclerView gridPic;
    @BindView(R.id.btn_location)
    Button btnLocation;

    /**
     * Stays null when the launching intent has no "toiletId" extra, and is passed to corrigendum
     * as it is.
     */
    private String toiletId;
    private PhotoGridAdapter photoGridAdapter;
    /**
     * Handed to the adapter at construction, so every change to this list is followed by a notify
     * call on photoGridAdapter.
     */
    private final List<LocalMedia> selectMedias = new ArrayList<>();
    /**
     * Boxed so that lat and lng stay null until a location result arrives; corrigendum then
     * receives null coordinates.
     */
    private Double lat;
    private Double lng;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_toilet);
        // Binding must come before initPhotoPicker, which uses gridPic.
        ButterKnife.bind(this);

        toiletId = getIntent().getStringExtra("toiletId");

        initPhotoPicker();
    }

    @Override
    public String setupToolBarTitle() {
        return "勘误";
    }

    private void initPhotoPicker() {
        photoGridAdapter = new PhotoGridAdapter(this, selectMedias, this);
        gridPic.setNestedScrollingEnabled(false);
        // Four photo cells per row.
        gridPic.setLayoutManager(new GridLayoutManager(this, 4));
        gridPic.setAdapter(photoGridAdapter);
    }

    @OnClick({R.id.text_submit, R.id.btn_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_submit:
                publish();
                break;
            case R.id.btn_location:
                Intent intent = new Intent(this, AddPositionActivity.class);
                // The chosen position comes back through onActivityResult under REQ_GET_POS.
                intent.putExtra("show_type", "get_pos");
                startActivityForResult(intent, REQ_GET_POS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves any earlier location untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_GET_POS:
                    if (data != null) {
                        // Missing extras fall back to 0.0, so a result without coordinates sets
                        // them to 0.0 rather than leaving them null.
                        lat = data.getDoubleExtra("lat", 0.0);
                        lng = data.getDoubleExtra("lng", 0.0);
                        address = data.getStringExtra("address");
                        // With no address the button goes back to its prompt label, although the
                        // coordinates from the result are still kept.
                        if (TextUtils.isEmpty(address)) {
                            btnLocation.setText("去定位");
                        } else {
                            btnLocation.setText(address);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onImageClick(final PhotoGridAdapter adapter, final int position) {
        // Positions below the list size are existing photos and open a preview; any position at or
        // past the size opens the picker instead.
        if (position < selectMedias.size()) {
            PictureConfig.getPictureConfig().externalPicturePreview(this, position, selectMedias);
        } else {
            FunctionConfig config = ImageConfigUtil.getDefaultConfig(this);
            // Single mode 1 with at most nine photos; the current list is handed to the config
            // before PictureConfig.init, which has to run before openPhoto.
            config.setSelectMode(1);
            config.setMaxSelectNum(9);
            config.setSelectMedia(selectMedias);
            PictureConfig.init(config);
            PictureConfig.getPictureConfig().openPhoto(this, this);
        }
    }

    @Override
    public boolean onImageLongClick(final PhotoGridAdapter adapter, final int position) {
        // Only existing photos can be deleted; returning false for the add cell leaves the long
        // click unhandled.
        if (position < selectMedias.size()) {
            new AlertDialog.Builder(this).setMessage("是否删除第" + (position + 1) + "张图片")
                    .setNegativeButton("否", null)
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Uses the position captured when the dialog was built, and removes
                            // just that item so the grid can animate the single removal.
                            selectMedias.remove(position);
                            photoGridAdapter.notifyItemRemoved(position);
                        }
                    }).create().show();
            return true;
        }
        return false;
    }

    @Override
    public void onDeleteBtnClick(final PhotoGridAdapter adapter, final int position) {
        // The delete button goes through the same confirmation dialog; its boolean result is
        // ignored here.
        onImageLongClick(adapter, position);
    }

    @Override
    public void onSelectSuccess(final List<LocalMedia> resultList) {
        // A null or empty pick keeps the previous photos instead of clearing them.
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        // The pick replaces the whole list rather than appending to it.
        selectMedias.clear();
        selectMedias.addAll(resultList);
        photoGridAdapter.notifyDataSetChanged();
    }

    private void publish() {
        // Passes when any one of the four inputs is set; for example, choosing only a
        // disabled-access option is enough. A checked id of -1 means no radio button is selected.
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(editToiletName.getText()) && selectMedias.isEmpty() && rgDisabled.getCheckedRadioButtonId() == -1) {
            MessageUtils.showShortToast(this, "请至少填写一个");
            return;
        }

        // Stops here when ensureLogin returns false.
        if (!LoginUtil.ensureLogin(this, true)) {
            return;
        }

        // Hidden again in both onNext and onError below.
        showProgress();
        // Collects all upload results with toList and keeps only each pair's second value, in the
        // order emitted; for example, two uploads with second values "a" and "b" become "a,b"
        // after the join below.
        UploadUtil.uploadPictures(ImageConfigUtil.toStringList(selectMedias))
                .observeOn(Schedulers.io())
                .toList()
                .map(new Function<List<Pair<String, String>>, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull List<Pair<String, String>> pairs) throws Exception {
                        List<String> list = new ArrayList<>();
                        for (Pair<String, String> pair : pairs) {
                            list.add(pair.second);
                        }
                        return list;
                    }
                })
                .toObservable()
                .flatMap(new Function<List<String>, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(@NonNull List<String> strings) throws Exception {
                        // Reads the name and radio state when the request is built, not when the
                        // button was tapped. Disabled access maps yes to "1", no to "0" and no
                        // choice to null.
                        return APIFactory.getApiInstance().corrigendum(
                                AppHolder.getInstance().user.getUserId(),
                                toiletId,
                                lat,
                                lng,
                                address,
                                TextUtils.join(",", strings),
                                editToiletName.getText().toString(),
                                rgDisabled.getCheckedRadioButtonId() == R.id.rb_disabled_yes ? "1" : rgDisabled.getCheckedRadioButtonId() == R.id.rb_disabled_no ? "0" : null
                        );
                    }
                })
                .compose(RxHelper.<JsonObject>handleJsonResult())
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(final Throwable e) {
                        hideProgress();
                        e.printStackTrace();
                        // AradException messages are shown as they are; any other error gets the
                        // generic network toast.
                        if (e instanceof AradException) {
                            MessageUtils.showShortToast(CorrectToiletActivity.this, e.getMessage());
                        } else {
                            MessageUtils.showShortToast(CorrectToiletActivity.this, "请检查网络");
                        }
                    }

                    @Override
                    public void onNext(final JsonObject jsonObject) {
                        hideProgress();
                        MessageUtils.showShortToast(CorrectToiletActivity.this, "提交成功, 我们将尽快审核");
                        // Lets bus subscribers know that toilet data has changed before this
                        // screen closes.
                        Arad.bus.post(new EventModel.AddToiletEvent());
                        finish();
                    }
                });
    }
}
