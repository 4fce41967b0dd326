/*
 * Bottom-sheet dialog that shows a fixed grid of five share targets and passes the chosen one to
 * ShareUtil.shareMedia. The nested Builder copies the share text, link, thumbnail and result
 * listener straight into the fragment's private fields. Tapping a grid cell stores a display name
 * and a platform code in fields, starts the share and dismisses the sheet. The single
 * shareListener later reads those two fields to report success, failure or cancel to the
 * ShareResultListener. The icon array, the label array and the click switch are all indexed by
 * adapter position, so their orders must stay aligned.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norrolio.l2_shareutil.ShareUtil;
import com.norrolio.l2_shareutil.share.ShareListener;
import com.norrolio.l4_bottom_tab.R;

public class ShareDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.text_cancel)
    TextView textCancel;


    /**
     * Starts empty and is set only by a grid tap. While it stays empty, share callbacks are not
     * forwarded to resultListener.
     */
    private String platformName = "";
    /**
     * Platform code of the current share, stored here so the shareListener callbacks can report
     * it.
     */
    private int platform;
    private String shareTitle;
    private String shareSummer;

    private String shareUrl;
    private Bitmap shareThumb;
    private String shareThumbUrlOrPath;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Four columns, so the five targets fill one row of four and a second row of one.
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(new ItemAdapter(imgResIds, texts));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @OnClick(R.id.text_cancel)
    public void onViewClicked() {
        dismiss();
    }


    private ShareResultListener resultListener;

    public static class Builder {
        private String title;
        private String summer;
        private String url;

        private Bitmap thumb;
        private String thumbUrlOrPath;

        private ShareResultListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSummer(String summer) {
            this.summer = summer;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setThumb(Bitmap thumb) {
            this.thumb = thumb;
            return this;
        }

        public Builder setThumbUrlOrPath(String thumbUrlOrPath) {
            this.thumbUrlOrPath = thumbUrlOrPath;
            return this;
        }

        public Builder setListener(ShareResultListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null title, summary or URL becomes "". thumb and thumbUrlOrPath stay nullable because
         * shareTo chooses between them.
         */
        public ShareDialogFragment build() {
            ShareDialogFragment fragment = new ShareDialogFragment();

            fragment.shareTitle = null == title ? "" : title;
            fragment.shareSummer = null == summer ? "" : summer;
            fragment.shareUrl = null == url ? "" : url;
            fragment.shareThumb = thumb;
            fragment.shareThumbUrlOrPath = thumbUrlOrPath;
            fragment.resultListener = this.listener;

            return fragment;
        }
    }


    private void shareTo(int platform) {
        this.platform = platform;

        // A non-empty thumbUrlOrPath takes priority over the bitmap. Otherwise the bitmap is used,
        // or the launcher icon decoded from resources when no bitmap was set. In both branches the
        // outcome goes to shareListener.
        if (!TextUtils.isEmpty(shareThumbUrlOrPath)) {
            ShareUtil.shareMedia(getContext(),
                    platform,
                    shareTitle, shareSummer, shareUrl, shareThumbUrlOrPath,
                    shareListener
            );
        } else {
            ShareUtil.shareMedia(getContext(),
                    platform,
                    shareTitle, shareSummer, shareUrl,
                    shareThumb != null ? shareThumb : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher),
                    shareListener
            );
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //  item采用样式固定的demo
    ////////////////////////////////////////////////////////////////////////////////////

    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Parallel arrays: imgList sets the item count, so textList must be at least as long.
         */
        private int[] imgList;
        private String[] textList;


        ItemAdapter(int[] imgList, String[] textList) {
            this.imgList = imgList;
            this.textList = textList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.img.setImageResource(imgList[position]);
            holder.text.setText(textList[position]);
        }

        @Override
        public int getItemCount() {
            return imgList.length;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView text;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_share, parent, false));
            img = (ImageView) itemView.findViewById(R.id.img);
            text = (TextView) itemView.findViewById(R.id.text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while a layout is pending. That
                    // value, or any position above 4, matches no case, so the sheet just closes
                    // without sharing.
                    int pos = ViewHolder.this.getAdapterPosition();
                    // Positions 0 to 4 map to platform codes 3, 1, 4, 2 and 5, which differ from
                    // the positions. Reordering imgResIds or texts means reordering these cases to
                    // match.
                    switch (pos) {
                        case 0:
                            platformName = "微信";
                            shareTo(3);
                            break;

                        case 1:
                            platformName = "QQ";
                            shareTo(1);
                            break;

                        case 2:
                            platformName = "朋友圈";
                            shareTo(4);
                            break;

                        case 3:
                            platformName = "QQ空间";
                            shareTo(2);
                            break;

                        case 4:
                            platformName = "微博";
                            shareTo(5);
                            break;
                    }

                    // Dismissal follows straight after shareTo starts the share. Results arrive
                    // later through shareListener, which reads platform and platformName from this
                    // instance.
                    dismiss();
                }
            });
        }
    }

    /**
     * Icons in grid order. Index i pairs with texts[i] and with case i in the click switch.
     */
    private int[] imgResIds = new int[]{
            R.drawable.share2,
            R.drawable.share3,
            R.drawable.share1,
            R.drawable.share4,
            R.drawable.share5
    };

    private String[] texts = new String[]{
            "微信",
            "QQ",
            "微信朋友圈",
            "QQ空间",
            "微博"
    };

    /**
     * One listener serves every share started from this dialog. Each callback forwards only when
     * platformName is set and a result listener exists, so a dialog built without setListener
     * drops all results.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            if (!TextUtils.isEmpty(platformName) && null != resultListener) {
                resultListener.onShareSuccess(platform, platformName);
            }
        }

        @Override
        public void shareFailure(Exception e) {
            if (!TextUtils.isEmpty(platformName) && null != resultListener) {
                resultListener.onShareFailure(platform, platformName, e);
            }
        }

        @Override
        public void shareCancel() {
            if (!TextUtils.isEmpty(platformName) && null != resultListener) {
                resultListener.onShareCancel(platform, platformName);
            }
        }
    };


    /**
     * The caller supplies this through Builder.setListener. Each method receives the platform code
     * and display name stored when the grid cell was tapped.
     */
    public interface ShareResultListener {
        void onShareSuccess(int platform, String platformName);

        void onShareFailure(int platform, String platformName, Exception e);

        void onShareCancel(int platform, String platformName);
    }
}
