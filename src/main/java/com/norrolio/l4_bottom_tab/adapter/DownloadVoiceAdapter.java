/*
 * Shows downloaded voice clips as rows with a title, a duration and a check box that plays or
 * stops the clip's local file. Binding stores each row's clip and position as check-box tags, and
 * onCheckedChanged reads them back. It keeps at most one row checked in played, pauses the
 * previously toggled row's player, then creates, starts or stops the current row's player. Players
 * are cached per position and released only when the owner calls onDestroy.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.recyclerview.adapter.BaseAdapter;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadEntity;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadVoice;
import com.norrolio.l4_bottom_tab.util.MusicPlayer;

import java.util.List;

/**
 * 下载语音列表适配器
 *
 */
public class DownloadVoiceAdapter extends BaseAdapter<DownloadVoice, DownloadVoiceAdapter.ItemViewHolder>
        implements CheckBox.OnCheckedChangeListener, MusicPlayer.OnPlayingListener {

    private SparseArray<MusicPlayer> players = new SparseArray<>();
    /**
     * -1 means no row has been toggled yet; players.get(-1) then returns null, so nothing is
     * paused.
     */
    private int lastPos = -1;
    private SparseBooleanArray played = new SparseBooleanArray();

    public DownloadVoiceAdapter(Context context, List<DownloadVoice> datas) {
        super(context, datas);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_download_voice, parent, false));
    }

    public void onDestroy() {
        // Only positions 0 to the current item count minus one are checked for cached players.
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            MusicPlayer player = players.get(i);
            if (player != null) {
                player.onDestroy();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        DownloadVoice item = list.get(position);
        viewHolder.downloadVoiceTitle.setText(item.getSpotName());
        viewHolder.downloadVoiceTime.setText(item.getVoiceTime());

        viewHolder.downloadVoiceBtn.setTag(R.id.tag, item);
        viewHolder.downloadVoiceBtn.setTag(R.id.tag1, position);
        // The listener is detached while the checked state is restored, since setChecked on a
        // recycled row would otherwise fire onCheckedChanged and change playback.
        viewHolder.downloadVoiceBtn.setOnCheckedChangeListener(null);
        viewHolder.downloadVoiceBtn.setChecked(played.get(position));
        viewHolder.downloadVoiceBtn.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) buttonView.getTag(R.id.tag1);
        // Clearing first makes the check exclusive: checking row 5 after row 2 leaves only {5:
        // true}, and the full redraw shows row 2 unchecked.
        played.clear();
        played.put(position, isChecked);
        notifyDataSetChanged();

        // Only a change of row pauses the old player and detaches its listener; toggling the same
        // row again goes straight to start or stop below.
        if (position != lastPos) {
            MusicPlayer lastMusicPlayer = players.get(lastPos);
            if (lastMusicPlayer != null) {
                lastMusicPlayer.pause();
                lastMusicPlayer.setOnPlayingListener(null);
            }
            lastPos = position;
        }

        DownloadVoice item = (DownloadVoice) buttonView.getTag(R.id.tag);
        // Looks up the DownloadEntity by the clip's voice value; if none is found, only the check
        // state changes and nothing plays.
        DownloadEntity entity = Arad.db.getLiteOrm().queryById(item.getVoice(), DownloadEntity.class);
        if (entity != null) {
            MusicPlayer curMusicPlayer = players.get(position);
            if (curMusicPlayer == null) {
                // A new player gets the auto-play flag instead of a start call; later toggles of
                // the row call start or stop.
                curMusicPlayer = new MusicPlayer(entity.getPath());
                curMusicPlayer.setAutoPlay(true);
                curMusicPlayer.setOnPlayingListener(this);
                players.put(position, curMusicPlayer);
            } else {
                if (isChecked) {
                    curMusicPlayer.start();
                } else {
                    curMusicPlayer.stop();
                }
            }
            curMusicPlayer.setOnPlayingListener(this);
        }
    }

    @Override
    public void onPlaying(MediaPlayer mediaPlayer, long startTime, long playTime) {
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.download_voice_title)
        TextView downloadVoiceTitle;
        @BindView(R.id.download_voice_time)
        TextView downloadVoiceTime;
        @BindView(R.id.download_voice_btn)
        CheckBox downloadVoiceBtn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
