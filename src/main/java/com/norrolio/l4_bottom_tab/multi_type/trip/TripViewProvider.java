/*
 * Renders one MyTrip record as a row of a multi-type list and opens a detail screen when the row
 * is tapped. Creating a row inflates the item layout and, on the first call only, builds a circle
 * image transformation from that row's context. Binding fills the text fields, stores the record
 * as a tag on the clickable container, and fills as many picture slots as both the record and the
 * strip allow. One provider instance is the click listener for every row and reads the record back
 * from the tag.
 */
package com.norrolio.l4_bottom_tab.multi_type.trip;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.MyTrip;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInDetailActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class TripViewProvider extends ItemViewProvider<MyTrip, TripViewProvider.ViewHolder>
        implements View.OnClickListener {

    /**
     * Built once, from the context of the first row created, and kept for all later rows.
     */
    private CircleTransformation cirtrans;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_my_trip, parent, false));
        if (cirtrans == null) {
            cirtrans = new CircleTransformation(holder.itemView.getContext());
        }

        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyTrip item) {
        Context context = holder.itemView.getContext();

        //set tag
        holder.rlTrip.setTag(R.id.tag, item);
        // Rows are recycled, so the tag is rewritten on every bind; this keeps onClick reading the
        // record the row shows now.
        holder.rlTrip.setOnClickListener(this);


        holder.tripDate.setText(item.getDayTime());
        holder.tripCity.setText(item.getCity());
        holder.tripContent.setText(item.getContent());
        holder.tripLoc.setText(item.getScenicName());
        // Appending an empty string turns the count into text, so setText gets a string and not a
        // number it could take as a resource id.
        holder.tripLike.setText(item.getLikeNum() + "");
        holder.tripComment.setText(item.getComNum() + "");

        //setImage
        if (item.getImgList() != null && item.getImgList().size() > 0) {
            holder.llTripPic.setVisibility(View.VISIBLE);
            List<MyTrip.ImgListBean> imgList = item.getImgList();
            final int imgViewCount = holder.llTripPic.getChildCount();  //imageView总数
            final int min = Math.min(imgList.size(), imgViewCount);  //两者最小值
            final int max = Math.max(imgList.size(), imgViewCount);  //两者最大值
            // The loop runs to the larger count, but only indexes below min load an image, and
            // indexes from min up to the slot count are hidden. Example: 2 images and 3 slots give
            // min 2 and max 3, so slots 0 and 1 show images and slot 2 is hidden. With 5 images
            // and 3 slots, all 3 slots are filled and images 3 and 4 are not shown.
            for (int i = 0; i < max; i++) {
                if (i < min) {  //图片显示
                    ImageView img = (ImageView) holder.llTripPic.getChildAt(i);
                    img.setVisibility(View.VISIBLE);
                    Glide.with(context).load(imgList.get(i).getImg()).into(img);
                } else if (i < imgViewCount) {  //无需显示的imageview隐藏
                    // A recycled row may still show a picture from an earlier record, so unused
                    // slots are hidden. INVISIBLE, unlike GONE, keeps their space in the strip.
                    holder.llTripPic.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // A null or empty image list takes the whole picture strip out of the layout.
            holder.llTripPic.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Only the row container registers this provider as listener, so rl_trip is the one case
        // that acts.
        switch (v.getId()) {
            case R.id.rl_trip:
                MyTrip item = (MyTrip) v.getTag(R.id.tag);
                Intent intent = new Intent(context, SignInDetailActivity.class);
                // The detail screen gets only the record's sign id, under the key signId.
                intent.putExtra("signId", item.getSignId());
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The constructor's ButterKnife.bind call fills the fields through the matching binding class,
     * which looks each view up by its id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trip_date)
        TextView tripDate;
        @BindView(R.id.trip_city)
        TextView tripCity;
        @BindView(R.id.trip_content)
        TextView tripContent;
        @BindView(R.id.ll_trip_pic)
        LinearLayout llTripPic;
        @BindView(R.id.trip_loc)
        TextView tripLoc;
        @BindView(R.id.trip_like)
        TextView tripLike;
        @BindView(R.id.trip_comment)
        TextView tripComment;
        @BindView(R.id.rl_trip)
        RelativeLayout rlTrip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
