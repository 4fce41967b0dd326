/*
 * Collects a new toilet entry (name, address, coordinates, service count, manager name and phone,
 * opening and closing times, status and accessibility flags) plus photos chosen through a picker
 * capped at nine, and submits it. The address and coordinates arrive as intent extras in onCreate.
 * The photos live in selectMedias, which the picker callback, the grid adapter and the delete
 * dialog all share and change in place. Time dialogs report back through onTimeSelect, keyed by
 * the id each dialog was built with. On submit, publish checks the form, uploads the photos, calls
 * the add endpoint with the uploaded paths, posts a bus event and closes the screen on success.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.norrolio.l4_bottom_tab.ui.common.SelTimeDialogFragment;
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

/**
 * 添加厕所
 */
public class AddToiletActivity extends STBaseActivity implements
        PictureConfig.OnSelectResultCallback, SelTimeDialogFragment.OnTimeSelectListener, PhotoGridAdapter.Action {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate. They are null before that call
     * and after the binding is unbound.
     */
    @BindView(R.id.text_rules)
    TextView textRules;
    @BindView(R.id.grid_pic)
    RecyclerView gridPic;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.rb_using)
    RadioButton rbUsing;
    @BindView(R.id.rb_maintaining)
    RadioButton rbMaintaining;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.ll_start_time_wrapper)
    LinearLayout llStartTimeWrapper;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.ll_end_time_wrapper)
    LinearLayout llEndTimeWrapper;
    @BindView(R.id.img_add_pic)
    ImageView imgAddPic;
    @BindView(R.id.edit_toilet_name)
    EditText editToiletName;
    @BindView(R.id.edit_people)
    EditText editPeople;
    @BindView(R.id.rg_disabled)
    RadioGroup rgDisabled;

    /**
     * This list is the same object PhotoGridAdapter holds, so it is only changed in place with
     * clear, addAll and remove. Assigning a new list here would leave the grid showing the old
     * one.
     */
    private List<LocalMedia> selectMedias = new ArrayList<>();

    private PhotoGridAdapter photoGridAdapter;

    /**
     * The caller supplies these location values; lag holds the latitude read from the "lat" extra.
     * Both coordinates default to 0 when their extras are absent, and they are sent unchanged with
     * the submission.
     */
    private String address;
    private double lag;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_toilet);
        // This call must come before any use of the bound views below, since they are null until
        // it runs.
        ButterKnife.bind(this);


        address = getIntent().getStringExtra("address");
        lag = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        editAddress.setText(address);

        textRules.setClickable(true);
        textRules.setText("您添加的厕所经后台审核通过后，将送您对应积分，积分后期可兑换礼品。");

        // This needs gridPic, so it runs only after binding.
        initPhotoPicker();
    }

    @Override
    public String setupToolBarTitle() {
        return "添加厕所";
    }

    @OnClick({R.id.img_add_pic, R.id.ll_start_time_wrapper,
            R.id.ll_end_time_wrapper, R.id.text_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add_pic:
                // Select mode 1 and a cap of nine are set, and the current selection is handed to
                // the config. The result comes back in onSelectSuccess. onImageClick builds the
                // same config, so change both together.
                FunctionConfig config = ImageConfigUtil.getDefaultConfig(this);
                config.setSelectMode(1);
                config.setMaxSelectNum(9);
                config.setSelectMedia(selectMedias);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(this, this);
                break;
            case R.id.ll_start_time_wrapper:
                // Each dialog carries an id that onTimeSelect switches on. It opens with the time
                // currently shown, which is empty on first use.
                new SelTimeDialogFragment.Build().setId("start_time")
                        .setListener(this)
                        .setSelectTime(textStartTime.getText().toString())
                        .build()
                        .show(getSupportFragmentManager(), "sel_start_time");
                break;
            case R.id.ll_end_time_wrapper:
                new SelTimeDialogFragment.Build().setId("end_time")
                        .setListener(this)
                        .setSelectTime(textEndTime.getText().toString())
                        .build()
                        .show(getSupportFragmentManager(), "sel_end_time");
                break;
            case R.id.text_submit:
                publish();
                break;
        }
    }

    private void publish() {

        // The photo check comes first and stops submission with a dialog before any field is
        // checked.
        if (selectMedias.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.alert_title)
                    .setMessage("请选择图片, 以便我们进行审核")
                    .setPositiveButton(R.string.alert_ok, null)
                    .create()
                    .show();
            return;
        }

        // Fields are checked in this order, and only the first empty one is flagged per tap. For
        // example, with both the toilet name and the phone empty, only the toilet name shows an
        // error. Only length is tested, so whitespace-only input passes.
        if (editToiletName.getText().length() == 0) {
            editToiletName.setError("请输入厕所名称");
        } else if (editAddress.getText().length() == 0) {
            editAddress.setError("请输入地址");
        } else if (editPeople.getText().length() == 0) {
            editPeople.setError("请输入服务人数");
        } else if (editName.getText().length() == 0) {
            editName.setError("请输入管理员名称");
        } else if (editPhone.getText().length() == 0) {
            editPhone.setError("请输入管理员电话");
        } else if (textStartTime.getText().length() == 0) {
            MessageUtils.showShortToast(this, "请选择上班时间");
        } else if (textEndTime.getText().length() == 0) {
            MessageUtils.showShortToast(this, "请选择下班时间");
        } else {

            // When ensureLogin returns false, nothing is sent and no progress is shown.
            if (LoginUtil.ensureLogin(this,true)) {
                showProgress();
                // Each local photo path is uploaded, and toList gathers every emitted pair into
                // one list, so the request waits for all uploads. If any upload errors, the chain
                // goes straight to onError and addToilet is never called.
                UploadUtil
                        .uploadPictures(ImageConfigUtil.toStringList(selectMedias))
                        .observeOn(Schedulers.io())
                        .toList()
                        .map(new Function<List<Pair<String, String>>, List<String>>() {

                            @Override
                            public List<String> apply(@NonNull List<Pair<String, String>> pairs) throws Exception {
                                List<String> list = new ArrayList<>();
                                // Only the second element of each pair is kept, in emission order.
                                for (Pair<String, String> pair : pairs) {
                                    list.add(pair.second);
                                }
                                return list;
                            }
                        })
                        .toObservable()
                        .flatMap(new Function<List<String>, ObservableSource<JsonObject>>() {

                            @Override
                            public ObservableSource<JsonObject> apply(@NonNull List<String> list) throws Exception {
                                // The path list is sent as one comma-separated string, e.g. [a, b]
                                // becomes "a,b". Status sends 0 when rb_using is checked and 1
                                // otherwise, including when nothing is checked. The disabled flag
                                // sends 1 only for rb_disabled_yes. Form values are read here,
                                // after the uploads finish, not at the moment submit was tapped.
                                return APIFactory.getApiInstance()
                                        .addToilet(
                                                AppHolder.getInstance().user.getUserId()
                                                , editToiletName.getText().toString()
                                                , editAddress.getText().toString()
                                                , lag
                                                , lng
                                                , TextUtils.join(",", list)
                                                , editPhone.getText().toString()
                                                , textStartTime.getText().toString()
                                                , textEndTime.getText().toString()
                                                , editName.getText().toString()
                                                , rgStatus.getCheckedRadioButtonId() == R.id.rb_using ? 0 : 1
                                                , rgDisabled.getCheckedRadioButtonId() == R.id.rb_disabled_yes ? 1 : 0
                                                , editPeople.getText().toString()
                                        );
                            }
                        })
                        .compose(RxHelper.<JsonObject>handleJsonResult())
                        .subscribe(new SimpleObserver<JsonObject>() {

                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                e.printStackTrace();
                                // AradException messages are shown as they are, and any other
                                // throwable gets a generic network message. hideProgress runs
                                // first so the spinner is cleared on failure.
                                if (e instanceof AradException) {
                                    MessageUtils.showShortToast(AddToiletActivity.this, e.getMessage());
                                } else {
                                    MessageUtils.showShortToast(AddToiletActivity.this, "请检查网络");
                                }
                            }

                            @Override
                            public void onNext(JsonObject jsonObject) {
                                hideProgress();
                                MessageUtils.showShortToast(AddToiletActivity.this, "提交成功, 我们将尽快审核");
                                // The event is posted before finish so bus listeners learn of the
                                // new entry. The screen closes on the first result.
                                Arad.bus.post(new EventModel.AddToiletEvent());
                                finish();
                            }
                        });
            }
        }
    }

    private void initPhotoPicker() {
        photoGridAdapter = new PhotoGridAdapter(this, selectMedias, this);

        // With nested scrolling off, the grid moves with its parent instead of scrolling on its
        // own. It is laid out in four columns.
        gridPic.setNestedScrollingEnabled(false);
        gridPic.setLayoutManager(new GridLayoutManager(this, 4));
        gridPic.setAdapter(photoGridAdapter);
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> resultList) {
        // A null or empty result leaves selectMedias as it was but shows the add button and hides
        // the grid. Otherwise the list is refilled in place so the adapter sees the new items.
        if (resultList == null || resultList.isEmpty()) {
            imgAddPic.setVisibility(View.VISIBLE);
            gridPic.setVisibility(View.GONE);
        } else {
            selectMedias.clear();
            selectMedias.addAll(resultList);
            photoGridAdapter.notifyDataSetChanged();

            imgAddPic.setVisibility(View.GONE);
            gridPic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimeSelect(String id, String time) {
        // These ids match the ones set in onViewClicked; any other id is ignored.
        switch (id) {
            case "start_time":
                textStartTime.setText(time);
                break;
            case "end_time":
                textEndTime.setText(time);
                break;
        }
    }

    @Override
    public void onImageClick(PhotoGridAdapter adapter, int position) {
        // A position inside the list previews that photo. Any position at or past its end opens
        // the picker with the same config as the add button.
        if (position < selectMedias.size()) {
            PictureConfig.getPictureConfig().externalPicturePreview(this, position, selectMedias);
        } else {
            FunctionConfig config = ImageConfigUtil.getDefaultConfig(this);
            config.setSelectMode(1);
            config.setMaxSelectNum(9);
            config.setSelectMedia(selectMedias);
            PictureConfig.init(config);
            PictureConfig.getPictureConfig().openPhoto(this, this);
        }
    }

    @Override
    public boolean onImageLongClick(PhotoGridAdapter adapter, final int position) {
        final boolean handled;
        // Only positions inside the list offer deletion and report the press as handled; others
        // return false. The message numbers photos from 1, e.g. position 0 is shown as picture 1.
        // Removal happens only on confirm, and once the list is empty the add button replaces the
        // grid.
        if (position < selectMedias.size()) {
            new AlertDialog.Builder(this)
                    .setMessage("是否删除第" + (position + 1) + "张图片")
                    .setNegativeButton("否", null)
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectMedias.remove(position);
                            photoGridAdapter.notifyItemRemoved(position);
                            if (!selectMedias.isEmpty()) {
                                imgAddPic.setVisibility(View.GONE);
                                gridPic.setVisibility(View.VISIBLE);
                            } else {
                                imgAddPic.setVisibility(View.VISIBLE);
                                gridPic.setVisibility(View.GONE);
                            }
                        }
                    })
                    .create()
                    .show();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onDeleteBtnClick(PhotoGridAdapter adapter, int position) {
        // The delete button goes through the same confirm dialog, and the boolean result is
        // dropped.
        onImageLongClick(adapter, position);
    }
}
