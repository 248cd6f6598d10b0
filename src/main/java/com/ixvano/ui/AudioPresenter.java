/*
 * Plays one sound file through an Android MediaPlayer and reports progress to a MediaListener
 * through mediaAction events. setSound stores the sound and builds a prepared player with
 * initMediaPlayer. It must come first, since the playback calls throw ILLEGAL_STATE without a
 * sound. play, pause, restart and stop drive the player and send events, and onCompletion counts
 * down loops. The constructor registers with DoAStateNotifier. Depending on DoAActivity's
 * resume-restart flag, an activity pause either releases the player and reports AUDIO_COMPLETE or
 * only mutes it. play and restart do nothing until resume.
 */
package com.ixvano.ui;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAStateNotifier;
import jp.co.pelvedex.doalib.R;

public class AudioPresenter implements
        MediaPresenter,
        MediaPlayer.OnCompletionListener {
    private static final boolean DEBUG = true;
    /**
     * Event codes, such as AUDIO_PAUSED = 5, and attribute ids, such as CHANGE_TEMPO = 5, share
     * values but travel in separate arguments. setAttribute handles only SET_VOLUME and
     * LOOP_COUNT.
     */
    public static final int ATTR_SYNC_OFF = 0x00000000;
    public static final int ATTR_SYNC_ON = 0x00000001;
    public static final int AUDIO_PLAYING = 1;
    public static final int AUDIO_STOPPED = 2;
    public static final int AUDIO_COMPLETE = 3;
    public static final int AUDIO_SYNC = 4;
    public static final int AUDIO_PAUSED = 5;
    public static final int AUDIO_RESTARTED = 6;
    public static final int AUDIO_LOOPED = 7;
    public static final int CHANGE_TEMPO = 5;
    public static final int PRIORITY = 1;
    public static final int MIN_PRIORITY = 1;
    public static final int MAX_PRIORITY = 10;
    public static final int NORM_PRIORITY = 5;
    public static final int SET_VOLUME = 4;
    public static final int SYNC_MODE = 2;
    public static final int TRANSPOSE_KEY = 3;
    public static final int MIN_OPTION_ATTR = 0x00000080;
    public static final int MAX_OPTION_ATTR = 0x000000ff;
    public static final int LOOP_COUNT = 6;
    
    protected static final int MIN_VENDOR_ATTR = 0x00000040;
    protected static final int MAX_VENDOR_ATTR = 0x0000007f;
    protected static final int MIN_VENDOR_AUDIO_EVENT = 0x00000040;
    protected static final int MAX_VENDOR_AUDIO_EVENT = 0x0000007f;
    
    /**
     * Set only by pause. Cleared by restart, stop and releaseMediaPlayer, and restart resumes only
     * while it is true.
     */
    private boolean mIsPause = false;
    private MediaListener mListener = null;
    private MediaSoundImpl mMediaSound = null;
    private MediaPlayer mPlayer = null;
    /**
     * -1 loops forever. n > 0 plays the sound n more times, and 0 ends with AUDIO_COMPLETE.
     */
    private int mLoopCount = 0;
    /**
     * True from an activity pause until the matching resume.
     */
    private boolean mIsAndroidStatePause = false;
    /**
     * Player volume from 0 to 1, taken from a percentage. 50 becomes 0.5f.
     */
    private float mVolume = 0.5f;
    private boolean mIsMute = false;
    private DoAStateNotifier.OnNotifyListener mNotifyListener
            = new DoAStateNotifier.OnNotifyListener() {
        @Override
        public void onResume() {
            if (DoAActivity.getInstance().getEnableAudioPresenterResumeRestart()) {
                // The player was kept while muted, so unmuting restores mVolume.
                mute(false);
            }
            mIsAndroidStatePause = false;
        }

        @Override
        public void onPause() {
            if (!DoAActivity.getInstance().getEnableAudioPresenterResumeRestart()) {
                try {
                    // With resume-restart disabled, the player is released and the listener hears
                    // AUDIO_COMPLETE. A later play builds a new player.
                    releaseMediaPlayer();

                    if ((mListener != null) && (mMediaSound != null)) {
                        Log.v("MediaPlayer", "onPause mediaAction! mMediaSound.mFilePath:"
                                + mMediaSound.mFilePath.toString());
                        mListener.mediaAction(AudioPresenter.this, AUDIO_COMPLETE, 0);
                    }
                } catch (IllegalStateException e) {
                    if (DEBUG) Log.v("MediaPlayer", "IllegalStateException(518):" + e.toString());
                }
            }
            else {
                mute(true);
            }
            mIsAndroidStatePause = true;
        }
    };

    protected AudioPresenter() {
        super();

        // Each instance registers its own listener, and each getAudioPresenter call creates a new
        // instance.
        DoAStateNotifier.addStateNotifySystem(mNotifyListener);
    }
    
    public Audio3D getAudio3D() {
        Log.v("DoAStub", "AudioPresenter.getAudio3D");
        return null;
    }
    
    public static AudioPresenter getAudioPresenter() {
        return new AudioPresenter();
    }
    
    /**
     * The pan argument is ignored.
     */
    public static AudioPresenter getAudioPresenter(int pan) {
        return new AudioPresenter();
    }
    
    public static AudioTrackPresenter getAudioTrackPresenter() {
        Log.v("DoAStub", "AudioPresenter.getAudioTrackPresenter");
        return null;
    }
    
    public void setSound(MediaSound source) {
        DoAActivity.getInstance().goneBanner();
        
        if (source == null) {
            throw new NullPointerException();
        }

        if (!(source instanceof MediaSound)) {
            throw new UIException(UIException.UNSUPPORTED_FORMAT);
        }

        // A MediaSound of another type makes this cast throw ClassCastException.
        mMediaSound = (MediaSoundImpl) source;
        // Any previous player is released before the new one is built.
        initMediaPlayer();
    }
    
    public void setData(MediaData data) {
        Log.v("DoAStub", "AudioPresenter.setData");
    }
    
    public MediaResource getMediaResource() {
        return mMediaSound;
    }
    
    public void play() {
        play(0);
    }
    
    /**
     * The offset is in milliseconds, as MediaPlayer.seekTo expects.
     */
    public void play(int offset) {
        DoAActivity.getInstance().goneBanner();
        
        if (mMediaSound == null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }

        if (offset < 0) {
            throw new IllegalArgumentException();
        }

        // While the activity is paused, play is ignored and no event is sent.
        if (!mIsAndroidStatePause) {

            Log.v("MediaPlayer", "play:" + mMediaSound.mFilePath);
            // A pause with resume-restart disabled released the player; the sound gets a new one.
            if (mPlayer == null) {
                initMediaPlayer();
            }
            
            try {
                // Seeking on every call makes play start over, even after a pause; restart is what
                // resumes. Setting the volume again applies any value stored while no player
                // existed.
                mPlayer.seekTo(offset);
                mPlayer.setVolume(mVolume, mVolume);
                mPlayer.start();
            } catch (Exception e) {
                // Dropping the reference makes the next play build a new player.
                mPlayer = null;
                throw new UIException(UIException.ILLEGAL_STATE);
            }
        
            if (mListener != null) {
                mListener.mediaAction(this, AUDIO_PLAYING, 0);
            }
        }
    }
    
    public void pause(){
        if (mMediaSound == null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }

        // pause has an effect only while the player is playing. Otherwise no event is sent. A
        // player released by an activity pause plays nothing.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();

            mIsPause = true;
            if (mListener != null) {
                mListener.mediaAction(this, AUDIO_PAUSED, 0);
            }
        }
    }
    
    public void restart(){
        if (mMediaSound == null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }
        
        if (!mIsAndroidStatePause) {
            // Resumes only after pause had set mIsPause; otherwise nothing happens and no event is
            // sent.
            if (mIsPause) {
                mIsPause = false;
                try {    
                    mPlayer.setVolume(mVolume, mVolume);
                    mPlayer.start();
                } catch (Exception e) {
                    mPlayer = null;
                    throw new UIException(UIException.ILLEGAL_STATE);
                }
            
                if (mListener != null) {
                    mListener.mediaAction(this, AUDIO_RESTARTED, 0);
                }
            }
        }
    }
    
    public int getCurrentTime(){
        if (mMediaSound == null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }
        // A player released by an activity pause is made again for the sound, at its start.
        if (mPlayer == null) {
            initMediaPlayer();
        }
        
        // Position in milliseconds; getDuration below is also in milliseconds.
        return mPlayer.getCurrentPosition();
    }
    
    public int getTotalTime(){
        if (mMediaSound == null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }
        if (mPlayer == null) {
            initMediaPlayer();
        }
        
        return mPlayer.getDuration();
    }
    
    public void setSyncEvent(int time, int event) {
        Log.v("DoAStub", "AudioPresenter.setSyncEvent");
    }
    
    public void stop() {
        if (mMediaSound == null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }

        mIsPause = false;

        Log.v("MediaPlayer", "stop:" + mMediaSound.mFilePath);

        if (mPlayer != null) {
            // Pausing instead of stopping keeps the player prepared, so a later play seeks to 0
            // and starts without a new player. AUDIO_STOPPED is sent even when no player exists.
            mPlayer.pause();
        }

        if (mListener != null && mMediaSound != null) {
            mListener.mediaAction(this, AUDIO_STOPPED, 0);
        }
    }

    public void setAttribute(int attr, int value) {
        switch (attr) {
        case SET_VOLUME:
            float vol = value / 100f;
            // Without a player, the value is stored without the 0–100 check, and play applies it
            // later.
            if (mPlayer == null) {
                mVolume = vol;
                return ;
            }

            if (value < 0 || value > 100) {
                throw new IllegalArgumentException();
            }
            mPlayer.setVolume(vol, vol);
            mVolume = vol;
            break;
            
        case LOOP_COUNT:
            if (value < -1) {
                throw new IllegalArgumentException();
            }
            mLoopCount = value;
            // -1 loops forever through the player. Counts of 0 or more are handled in
            // onCompletion. Without a player yet, initMediaPlayer applies it.
            if (mPlayer != null) {
                mPlayer.setLooping(value == -1);
            }
            break;
        }
    }
    
    public void setMediaListener(MediaListener listener) {
        mListener = listener;
    }

    public void mute(boolean mute) {
        if (mPlayer != null) {
            try {
                if (mute) {
                    // Only the player's volume goes to zero and mVolume is kept, so unmuting
                    // restores it. Without a player nothing changes.
                    mPlayer.setVolume(0, 0);
                }
                else {
                    mPlayer.setVolume(mVolume, mVolume);
                }
            } catch (IllegalStateException e) {
            }

            mIsMute = mute;
        }
    }
    
    private void initMediaPlayer() {
        // Releasing first means only one player is held, and mIsPause is cleared.
        releaseMediaPlayer();
        
        mPlayer = new MediaPlayer();
        // The player keeps its own copy of the descriptor, so the stream is closed after use.
        try (FileInputStream fis = new FileInputStream(mMediaSound.mFilePath)) {
            mPlayer.setDataSource(fis.getFD());
        } catch (IllegalArgumentException e) {
            releaseMediaPlayer();
            throw new UIException(UIException.ILLEGAL_STATE);
        } catch (IllegalStateException e) {
            releaseMediaPlayer();
            throw new UIException(UIException.ILLEGAL_STATE);
        } catch (IOException e) {
            releaseMediaPlayer();

            // Only an IOException with exactly this message switches to the bundled silent sound.
            // create returns a prepared player, so the method returns here and skips prepare.
            if (e.getMessage().equals("setDataSourceFD failed.: status=0x80000000")) {
                // fall back to a silent sound
                mPlayer = MediaPlayer.create(DoAActivity.getInstance(), R.raw.doalib_silent);
                mPlayer.setOnCompletionListener(this);
                return ;
            }
            else {
                throw new UIException(UIException.ILLEGAL_STATE);
            }
        }
        try {
            mPlayer.prepare();
        } catch (IllegalStateException e) {
            releaseMediaPlayer();
            throw new UIException(UIException.ILLEGAL_STATE);
        } catch (IOException e) {
            releaseMediaPlayer();
            // A prepare failure with exactly this message also switches to the silent sound. It
            // then falls through to the listener and looping setup below.
            if (e.getMessage().equals("Prepare failed.: status=0x1")) {
                mPlayer = MediaPlayer.create(DoAActivity.getInstance(), R.raw.doalib_silent);
            }
            else {
                throw new UIException(UIException.ILLEGAL_STATE);
            }
        }
        mPlayer.setOnCompletionListener(this);
        // Looping is left to the player only for -1.
        mPlayer.setLooping(mLoopCount == -1);
    }

    private void releaseMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Clearing the flag stops restart from resuming a released player.
        mIsPause = false;
    }

    public void onCompletion(MediaPlayer mp) {
        Log.v("MediaPlayer", "onCompletion:" + mMediaSound.mFilePath);
        // For example, LOOP_COUNT 2 sends AUDIO_LOOPED with 2, then with 1, and ends with
        // AUDIO_COMPLETE. The sound plays three times. With -1 the player loops itself and neither
        // branch runs.
        if (mLoopCount == 0) {
            if (mListener != null) {
                mListener.mediaAction(this, AUDIO_COMPLETE, 0);
            }
        }
        else if (mLoopCount >= 0) {
            if (mListener != null) {
                mListener.mediaAction(this, AUDIO_LOOPED, mLoopCount);
            }
            mLoopCount--;
           // play seeks back to 0 and sends AUDIO_PLAYING again.
           play();
        }
    }
}
