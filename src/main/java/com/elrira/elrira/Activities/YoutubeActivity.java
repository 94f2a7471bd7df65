/*
 * Plays one YouTube video whose id and title come in as intent extras, using the
 * android-youtube-player library's YouTubePlayerView. onCreate binds the views. Only when
 * "video_id" is present does it add the player view as a lifecycle observer and initialize it
 * through getyoutubevideo. The player's ready callback then loads the video from the start, muted,
 * and switches to full screen. The back icon runs the normal back navigation.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubeActivity extends AppCompatActivity
{
    Context context;
    YouTubePlayerView youtube_player_view;
    ImageView ivBack;
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);

        context = YoutubeActivity.this;
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        youtube_player_view = findViewById(R.id.youtube_player_view);

        if (getIntent().hasExtra("video_id"))
        {
            tvTitle.setText(getIntent().getStringExtra("video_title"));
            // Observing the activity lifecycle lets the player view follow the activity's pause
            // and destroy events without any manual calls.
            getLifecycle().addObserver(youtube_player_view);
            getyoutubevideo(getIntent().getStringExtra("video_id"));
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        }

    public void getyoutubevideo(final String videoid)
    {
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                youTubePlayer.loadVideo(videoid, 0f);
                youTubePlayer.mute();
                youtube_player_view.enterFullScreen();
                youtube_player_view.isFullScreen();
            }
        };

            // controls(1) makes the IFrame player show its on-screen controls.
            IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(1).build();
            youtube_player_view.initialize(listener, options);

    }
}
