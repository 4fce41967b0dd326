/*
 * Feeds a RecyclerView with a timeline of scenic spots drawn as zigzag rows that alternate left
 * and right, each showing name, cover image, visit count and distance from a set location. It adds
 * one extra row at adapter position 1, a blank 91dp spacer with its own view type. Binding skips
 * that row and shifts later positions down by one before handing them to the header-aware base
 * adapter, which calls back into the item or header bind methods. setLatAndLng must supply the
 * origin before items bind. On attach, rows beyond position 1 slide in from alternating sides
 * using animations cached on each holder, and these are cleared on detach and recycle.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norrolio.arad.support.recyclerview.adapter.BaseHeaderAdapter;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ScenicSpot;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class SpotListAdapter extends BaseHeaderAdapter<ScenicSpot, SpotListAdapter.HeadViewHolder, SpotListAdapter.ItemViewHolder> {

    /**
     * View type reported for the spacer at adapter position 1; onCreateViewHolder checks for it to
     * build the blank view.
     */
    private static final int TYPE_PLACEHOLDER = 10;
    /**
     * Origin for the distance label; it stays null until setLatAndLng runs, and (0, 0) is treated
     * as no location.
     */
    private LatLng latLng;

    public SpotListAdapter(Context context, List<ScenicSpot> list) {
        super(context, list);
    }

    /**
     * Replaces the origin on each call; rows already on screen show the new distance only once
     * they are bound again.
     */
    public void setLatAndLng(double lat_a, double lng_a) {
        latLng = new LatLng(lat_a, lng_a);
    }

    @Override
    public int getItemCount() {
        // One more than the base count, to make room for the spacer row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is always the spacer, whatever the list holds; every other position keeps the
        // base adapter's type.
        if (position == 1) return TYPE_PLACEHOLDER;
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_PLACEHOLDER) {
            View view = new View(parent.getContext());
            // Full width and 91dp tall, converted to pixels for this context.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dp2px(parent.getContext(), 91)));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the plain
            // view.
            viewHolder = new RecyclerView.ViewHolder(view) {
            };
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The spacer has nothing to bind.
        if (position == 1) return;
        // Undoes the spacer shift: adapter position 0 stays 0, while adapter position 3, for
        // example, becomes base position 2.
        int pos = position != 0 ? position - 1 : position;
        super.onBindViewHolder(holder, pos);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_scenic, parent, false));
    }

    @Override
    public HeadViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeadViewHolder(inflater.inflate(R.layout.item_scenic_header, parent, false));
    }

    /**
     * Lays out one timeline row, with position indexing list directly. Odd positions put the
     * connector on the right and even ones on the left. The last entry hides the line and circle
     * that would lead on to a following row.
     */
    @Override
    public void onBindItemViewHolder(final ItemViewHolder holder, final int position) {
        // items alternate between the left and right side of the timeline
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // From position 2 on, a negative top margin of 16dp plus one pixel pulls the row up over
        // the one above. The first two rows get an explicit zero, because a recycled holder may
        // still carry the negative value.
        if (position > 1) {
            layoutParams.topMargin = AndroidUtil.dp2px(mContext, -16) - 1;
        } else {
            layoutParams.topMargin = 0;
        }
        if (position % 2 == 1) {
            holder.leftCircles.setVisibility(View.GONE);
            holder.leftLine.setVisibility(View.INVISIBLE);
            holder.rightCircles.setVisibility(View.VISIBLE);
            holder.rightLine.setVisibility(View.VISIBLE);
            layoutParams.leftMargin = 0;
            // A negative margin of 8dp plus one pixel on the connector side lets the row reach
            // past the edge. The opposite margin is reset to 0, since a recycled holder may hold
            // the other side's value.
            layoutParams.rightMargin = AndroidUtil.dp2px(mContext, -8) - 1;
            // Only the final list entry hides its trailing vertical line and circle, so the
            // timeline ends at the last spot.
            if (position == list.size() - 1) {
                holder.rightVLine.setVisibility(View.INVISIBLE);
                holder.rightCircleLast.setVisibility(View.INVISIBLE);
            } else {
                holder.rightVLine.setVisibility(View.VISIBLE);
                holder.rightCircleLast.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the very first row shows the top padding in place of the first circle.
            if (position == 0) {
                holder.leftTopPadding.setVisibility(View.VISIBLE);
                holder.leftCircleFirst.setVisibility(View.GONE);
            } else {
                holder.leftTopPadding.setVisibility(View.GONE);
                holder.leftCircleFirst.setVisibility(View.VISIBLE);
            }
            holder.leftCircles.setVisibility(View.VISIBLE);
            holder.leftLine.setVisibility(View.VISIBLE);
            holder.leftCircles.setVisibility(View.VISIBLE);
            holder.rightCircles.setVisibility(View.GONE);
            holder.rightLine.setVisibility(View.INVISIBLE);
            layoutParams.leftMargin = AndroidUtil.dp2px(mContext, -8) - 1;
            layoutParams.rightMargin = 0;
            if (position == list.size() - 1) {
                holder.leftVLine.setVisibility(View.INVISIBLE);
                holder.leftCircleLast.setVisibility(View.INVISIBLE);
            } else {
                holder.leftVLine.setVisibility(View.VISIBLE);
                holder.leftCircleLast.setVisibility(View.VISIBLE);
            }
        }
        // The margins were changed on the existing params object; setting it back makes the view
        // lay out again with them.
        holder.itemView.setLayoutParams(layoutParams);

        ScenicSpot spot = list.get(position);
        holder.textName.setText(spot.getSpotName());
        Glide.with(mContext).load(spot.getImage()).into(holder.imgCover);
        Log.d("Tag", latLng + " " + spot.getMapx() + " " + spot.getMapy());
        // A location of exactly (0, 0) means no location, so a fixed label is shown instead of a
        // computed distance.
        if (latLng.latitude == 0 && latLng.longitude == 0) {
            holder.textDistance.setText(">1km");
        } else {
            // The distance in metres is divided by 1000; for example, 1234.5 m becomes 1.2345 and
            // is shown as "1.23km". The spot's mapx is passed as the first LatLng argument and
            // mapy as the second.
            double distance = DistanceUtil.getDistance(latLng, new LatLng(spot.getMapx(), spot.getMapy())) / 1000f;
            holder.textDistance.setText(String.format(Locale.CHINA, "%.2fkm", distance));
        }
        // Browse count printed as a plain integer.
        holder.textVisited.setText(String.format(Locale.CHINA, "%d", spot.getBrowse()));
    }

    /**
     * Headers are shown as inflated, with no data bound.
     */
    @Override
    public void onBindHeaderViewHolder(HeadViewHolder holder, int position) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running slide-in so a holder leaving the screen does not keep animating when
        // it is reused.
        if (holder.itemView.getAnimation() != null) {
            holder.itemView.clearAnimation();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.itemView.getAnimation() != null) {
            holder.itemView.clearAnimation();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Under a staggered grid, the first row is stretched across every span.
        if (isStaggeredGridLayout(holder)) {
            handleLayoutIfStaggeredGridLayout(holder, holder.getAdapterPosition());
        }
        int pos = holder.getAdapterPosition();
        // Only rows after the spacer animate, and subtracting 2 makes the first such row index 0.
        // For example, adapter position 2 gives 0, which is even, so it slides in from the right;
        // position 3 gives 1, which is odd, so it slides in from the left.
        if (pos > 1) {
            pos -= 2;
            // The cast relies on every position above 1 being an item row.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Animation animation;
            if (pos % 2 == 1) {
                // Each animation is loaded at most once per holder and reused on later attaches.
                if (itemViewHolder.leftInAnim == null) {
                    itemViewHolder.leftInAnim = AnimationUtils.loadAnimation(mContext, R.anim.item_scenic_slide_in_left);
                }
                animation = itemViewHolder.leftInAnim;
            } else {
                if (itemViewHolder.rightInAnim == null) {
                    itemViewHolder.rightInAnim = AnimationUtils.loadAnimation(mContext, R.anim.item_scenic_slide_in_right);
                }
                animation = itemViewHolder.rightInAnim;
            }
            itemViewHolder.itemView.startAnimation(animation);
        }
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        return layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    private void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // Full span is set only for position 0; other rows keep whatever span setting their params
        // already hold.
        if (position == 0) {
            final StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
    }

    /**
     * Holds one timeline row; ButterKnife.bind in the constructor fills the annotated fields.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left_top_padding)
        View leftTopPadding;
        @BindView(R.id.left_circle_first)
        View leftCircleFirst;
        @BindView(R.id.left_circles)
        LinearLayout leftCircles;
        @BindView(R.id.left_line)
        View leftLine;
        @BindView(R.id.text_visited)
        TextView textVisited;
        @BindView(R.id.text_distance)
        TextView textDistance;
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.img_container)
        CardView imgContainer;
        @BindView(R.id.right_line)
        View rightLine;
        @BindView(R.id.right_circles)
        LinearLayout rightCircles;
        @BindView(R.id.left_v_line)
        View leftVLine;
        @BindView(R.id.left_circle_last)
        View leftCircleLast;
        @BindView(R.id.right_v_line)
        View rightVLine;
        @BindView(R.id.right_circle_last)
        View rightCircleLast;

        /**
         * Slide-in animations, loaded lazily on first attach and kept with the holder.
         */
        Animation leftInAnim;
        Animation rightInAnim;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header needs no view references, since nothing is bound into it.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        HeadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
