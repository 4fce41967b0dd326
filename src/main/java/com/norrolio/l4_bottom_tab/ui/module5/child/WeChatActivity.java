/*
 * Loads a QR code image, an avatar image and a name from one remote API call and shows them, then
 * lets the user save the QR code into the device gallery. initView shows progress, subscribes to
 * the request and tracks the subscription in mRxManage; onNext reads three JSON fields and hands
 * the two image URLs to Glide. The QR bitmap that Glide delivers is kept in qrBitmap, and the save
 * button only writes a file once it is set. Saving runs in an AsyncTask that writes a JPEG to
 * external storage and registers it with MediaStore off the main thread, then reports the result
 * on the main thread.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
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
import com.norrolio.l4_bottom_tab.support.ClickAnimation;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.CloseUtil;
import com.norrolio.l4_bottom_tab.util.JsonHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class WeChatActivity extends STBaseActivity {


    @BindView(R.id.wechat_head)
    ImageView wechatHead;
    @BindView(R.id.wechat_name)
    TextView wechatName;
    @BindView(R.id.wechat_QR)
    ImageView wechatQR;
    @BindView(R.id.wechat_save)
    ImageView wechatSave;

    /**
     * Null until Glide has delivered the QR image to wechatQR; onViewClicked uses this as the
     * "loaded" check and saves this exact bitmap rather than downloading it again.
     */
    private Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        wechatSave.setOnTouchListener(new ClickAnimation(0.9f));

        // Each of the two terminal callbacks below, onNext and onError, hides this progress
        // indicator again.
        showProgress();
        APIFactory.getApiInstance()
                .zwwx()
                .compose(RxHelper.<JsonObject>handleResult())
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Called after hiding progress so the default error handling in
                        // SimpleObserver still runs.
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adding the Disposable to mRxManage keeps this request with the
                        // activity's other subscriptions.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        hideProgress();
                        final JsonHelper helper = JsonHelper.from(jsonObject);
                        Glide.with(WeChatActivity.this)
                                .load(helper.getString("qrCode"))
                                .asBitmap()
                                .into(new BitmapImageViewTarget(wechatQR) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        // Captures the bitmap at the moment Glide sets it on the
                                        // view, so the saved image matches what is shown.
                                        qrBitmap = resource;
                                    }
                                });
                        Glide.with(WeChatActivity.this)
                                .load(helper.getString("imgPath"))
                                .into(wechatHead);
                        wechatName.setText(helper.getString("name"));
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        return "微信公众号";
    }

    @OnClick(R.id.wechat_save)
    public void onViewClicked() {
        // Tapping save before the QR image arrives only shows a toast asking the user to wait.
        if (qrBitmap == null) {
            MessageUtils.showShortToast(this, "图像未加载完成, 请稍后");
        } else {
            savePictureToGallery(qrBitmap);
        }
    }

    private void savePictureToGallery(Bitmap bmp) {
        new AsyncTask<Bitmap, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            protected String doInBackground(Bitmap... params) {
                Bitmap bmp = params[0];
                // Target folder is "Picture" directly under the external storage root, so a single
                // mkdir is enough to create it.
                File appDir = new File(Environment.getExternalStorageDirectory(), "Picture");
                // Returning null here makes onPostExecute show the failure toast instead of the
                // success dialog.
                if (!appDir.exists() && !appDir.mkdir()) {
                    return null;
                }
                // A millisecond timestamp name keeps repeated saves from overwriting each other.
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(appDir, fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Quality 100 is the top of the 0–100 JPEG scale.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // Runs on both the success and the exception path, so the stream is closed
                    // before MediaStore reads the file.
                    CloseUtil.close(fos);
                }
                String path = file.getAbsolutePath();
                try {
                    // insertImage copies the written file into the media store; a null result or a
                    // missing file counts as failure even though the JPEG already exists on disk.
                    if (MediaStore.Images.Media.insertImage(getContentResolver(),
                            path, fileName, null) == null) {
                        return null;
                    }
                    return path;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String path) {
                // onPostExecute runs on the main thread, so hiding progress and showing dialogs is
                // allowed here.
                hideProgress();
                if (path != null) {
                    // Asks the media scanner to index the new file path so gallery apps can see
                    // it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + path)));

                    new AlertDialog.Builder(WeChatActivity.this)
                            .setTitle(R.string.alert_title)
                            .setMessage("保存成功! 请打开微信扫一扫, 从相册选取二维码, 关注我们吧!")
                            .setPositiveButton(R.string.alert_ok, null)
                            .create()
                            .show();

                } else {
                    MessageUtils.showShortToast(WeChatActivity.this, "保存失败");
                }
            }
        }.execute(bmp);
    }
}
