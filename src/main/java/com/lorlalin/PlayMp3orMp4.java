/*
 * Plays the media address in mscactivitymode.info in a VideoView that has a MediaController. A
 * loading toast and the MSCTool dialog show first, and the dialog is closed once the player
 * reports it is prepared.
 */
package com.lorlalin;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lorlalin.fengshangquan.R;

import klr.tool.MSCTool;

public class PlayMp3orMp4 extends ZRActivity {
    VideoView video1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zrplay);
        setMSCtitle("多媒体播放器");
        video1 = findViewById(R.id.id_playmp4);
        MediaController mediaController = new MediaController(this);
        toast("载入中");
        MSCTool.ShowDialog();
        // The address string is parsed into a Uri, and VideoView starts preparing it in the
        // background.
        video1.setVideoURI(Uri.parse(mscactivitymode.info));
        video1.setMediaController(mediaController);
        // Linking both ways lets the controller's play, pause and seek buttons act on video1.
        mediaController.setMediaPlayer(video1);
        video1.requestFocus();
        video1.start();
        video1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                MSCTool.DismissDialog();
            }
        });

    }

}
