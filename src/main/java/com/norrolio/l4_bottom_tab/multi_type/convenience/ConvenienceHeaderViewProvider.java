package com.norrolio.l4_bottom_tab.multi_type.convenience;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ServiceResponse;
import com.norrolio.l4_bottom_tab.support.GlideImageLoader;
import com.norrolio.l4_bottom_tab.ui.module3.NearbyUserActivity;
import com.norrolio.l4_bottom_tab.ui.module3.scenic_help.ScenicHelpActivity;
import com.norrolio.l4_bottom_tab.ui.module3.strategy.StrategyList2Activity;
import com.norrolio.l4_bottom_tab.util.UrlDistributer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 便民页的表头: 轮播图和服务入口宫格.
 * <p>
 * 轮播图和入口点击后打开各自的 url. 入口的 url 若是 "lvyou://service/名称", 打开 app 内对应的页面
 * (scenic_help 景区帮助, strategy 攻略, nearby_user 附近的人); 其它 url 交给 UrlDistributer.
 */
public class ConvenienceHeaderViewProvider extends ItemViewProvider<ConvenienceHeader, ConvenienceHeaderViewProvider.ViewHolder> {

    static final String SERVICE_SCHEME = "lvyou";
    static final String SERVICE_HOST = "service";

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_convenience_header, parent, false));
        // Four columns, so ten actions fill two full rows plus two cells on a third row.
        holder.gridActions.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        // Scroll gestures inside the grid are not dispatched as nested scrolls.
        holder.gridActions.setNestedScrollingEnabled(false);
        // The adapter lives on the holder and is reused for every bind. Only its list changes.
        holder.actionAdapter = new ActionAdapter();
        holder.gridActions.setAdapter(holder.actionAdapter);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ConvenienceHeader header) {
        // A null list is treated as empty, so the banner is hidden instead of failing. The
        // variable is final so the click listener indexes the same list this bind used.
        final List<ServiceResponse.BannerItem> bannerItems =
                header.bannerItems == null ? new ArrayList<ServiceResponse.BannerItem>() : header.bannerItems;

        if (bannerItems.isEmpty()) {
            holder.banner.setVisibility(View.GONE);
        } else {
            holder.banner.setVisibility(View.VISIBLE);
            List<String> titles = new ArrayList<>();
            for (ServiceResponse.BannerItem item : bannerItems) {
                titles.add(item.getTitle());
            }
            // The whole banner is reconfigured on every bind, with a new image loader and a new
            // listener, replacing whatever the recycled holder had.
            holder.banner.setImageLoader(new GlideImageLoader());
            holder.banner.setImages(bannerItems);
            holder.banner.setBannerTitles(titles);
            holder.banner.isAutoPlay(true);
            // Auto-play advances the banner every 3000 ms.
            holder.banner.setDelayTime(3000);
            holder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // 点击的位置对应本次绑定的轮播列表
                    if (position >= 0 && position < bannerItems.size()) {
                        UrlDistributer.distribute(bannerItems.get(position).getUrl()).subscribe();
                    }
                }
            });
            holder.banner.start();
        }

        // setList turns a null header.actions into an empty list, which then hides the grid on the
        // next line.
        holder.actionAdapter.setList(header.actions);
        // Reads the count after setList, so the visibility matches the new list.
        holder.gridActions.setVisibility(holder.actionAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 打开一个服务入口
     */
    static void openAction(Context context, ServiceResponse.Action action) {
        // A null or empty URL does nothing.
        String url = action.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (SERVICE_SCHEME.equals(uri.getScheme()) && SERVICE_HOST.equals(uri.getHost())) {
            Class<?> target = null;
            String name = uri.getLastPathSegment();
            if ("scenic_help".equals(name)) {
                target = ScenicHelpActivity.class;
            } else if ("strategy".equals(name)) {
                target = StrategyList2Activity.class;
            } else if ("nearby_user".equals(name)) {
                target = NearbyUserActivity.class;
            }
            if (target != null) {
                Intent intent = new Intent(context, target);
                // A non-Activity context, such as an application context, needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return;
        }
        // Any other scheme or host, such as an https link, goes to UrlDistributer.
        UrlDistributer.distribute(url).subscribe();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final Banner banner;
        final RecyclerView gridActions;
        ActionAdapter actionAdapter;

        ViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
            gridActions = (RecyclerView) itemView.findViewById(R.id.grid_actions);
        }
    }

    /**
     * 服务入口宫格: 图标 + 名称
     */
    static class ActionAdapter extends RecyclerView.Adapter<ActionViewHolder> {

        /**
         * Starts empty and is never null, because setList replaces null with a new empty list.
         */
        private List<ServiceResponse.Action> list = new ArrayList<>();

        void setList(List<ServiceResponse.Action> list) {
            // Keeps the caller's list rather than copying it. Later changes to that list appear
            // only after another notify.
            this.list = list == null ? new ArrayList<ServiceResponse.Action>() : list;
            // Redraws the whole grid, with no per-item updates.
            notifyDataSetChanged();
        }

        @Override
        public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ActionViewHolder holder = new ActionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_convenience_action, parent, false));
            // The listener is set once per holder and looks up its action by position at tap time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // Checks against the current list size, because the list may have been swapped
                    // for a shorter one between layout and the tap.
                    if (position != RecyclerView.NO_POSITION && position < list.size()) {
                        openAction(v.getContext(), list.get(position));
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ActionViewHolder holder, int position) {
            // The position comes from getItemCount, which reads the same list, so it is always
            // within range here.
            ServiceResponse.Action action = list.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(action.getIcon())
                    .placeholder(R.drawable.shape_photo_loading)
                    .into(holder.img);
            holder.text.setText(action.getName());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class ActionViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView text;

        ActionViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
