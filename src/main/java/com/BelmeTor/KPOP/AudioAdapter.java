package com.BelmeTor.KPOP;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the player's live playlist: one row per song with its title, its played fraction and a
 * delete control.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    private final List<JcAudio> jcAudioList;
    // Keyed by the song object itself, so that the progress follows its song when a removal shifts the rows.
    private final Map<JcAudio, Float> progressMap = new HashMap<>();
    private OnItemClickListener listener;

    public AudioAdapter(List<JcAudio> jcAudioList) {
        this.jcAudioList = jcAudioList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSongItemDeleteClicked(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the played fraction (0 to 1) on the row of that song, if it is still listed. */
    public void updateProgress(JcAudio jcAudio, float progress) {
        progressMap.put(jcAudio, progress);
        int position = jcAudioList.indexOf(jcAudio);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final AudioViewHolder holder = new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false));
        // Positions are read at click time, since a removal shifts the rows below it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSongItemDeleteClicked(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        JcAudio jcAudio = jcAudioList.get(position);
        Float progress = progressMap.get(jcAudio);
        holder.title.setText(jcAudio.getTitle());
        holder.progressSong.setProgress(progress == null ? 0 : (int) (progress * holder.progressSong.getMax()));
    }

    @Override
    public int getItemCount() {
        return jcAudioList.size();
    }

    static class AudioViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progressSong;

        AudioViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            progressSong = (ProgressBar) view.findViewById(R.id.progressSong);
        }
    }
}
