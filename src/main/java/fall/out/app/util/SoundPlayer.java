/*
 * Plays asset sound files through one MediaPlayer held by a lazily created singleton. play keeps
 * the player while the same asset path is requested and replaces it when the path changes. stop
 * halts playback. release frees the player and resets all state, so the next play builds a new
 * one.
 */
package fall.out.app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundPlayer {
	private float leftVolume;
	private float rightVolume;
	private static SoundPlayer instance;
	private Context context;

	private MediaPlayer player;
	private String currentPath;
	private boolean paused;

	private SoundPlayer(Context context) {
		this.context = context;
		reset();
	}

	/**
	 * There is no synchronization. The context passed on the first call is the one kept; contexts
	 * passed later are ignored.
	 */
	public static SoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundPlayer(context);
		}

		return instance;
	}

	private void reset() {
		leftVolume = 1.0f;
		rightVolume = 1.0f;

		player = null;
		paused = false;

		currentPath = null;
	}

	public void release() {
		if (player != null) {
			player.release();
		}

		reset();
	}

	/**
	 * 播放声音.
	 */
	public void play(String path, boolean loop) {
		// When currentPath is null (first use or after release) a player is built. currentPath is
		// set even if createPlayer returned null, so a failed path is not tried again until a
		// different path is played or release is called.
		if (currentPath == null) {
			player = createPlayer(path);
			currentPath = path;
		} else {
			if (!currentPath.equals(path)) {
				if (player != null) {
					player.release();
				}

				player = createPlayer(path);
				currentPath = path;
			}
		}

		// A used MediaPlayer can only restart after stop and a new prepare, so every play restarts
		// the sound from the beginning with the requested looping.
		if (player != null) {
			player.stop();
			player.setLooping(loop);

			try {
				player.prepare();
				player.seekTo(0);
				player.start();

				paused = false;
			} catch (Exception e) {
				e.toString();
			}
		}
	}

	/**
	 * 停止播放.
	 */
	public void stop() {
		if (player != null) {
			player.stop();
			paused = false;
		}
	}

	/**
	 * Returns null if the asset cannot be opened or the player cannot be set up; the volume comes
	 * from fields that reset sets to full.
	 */
	private MediaPlayer createPlayer(String path) {
		MediaPlayer mediaPlayer = null;
		try {
			AssetFileDescriptor fileDescriptor = context.getAssets().openFd(path);

			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			mediaPlayer.prepare();
			mediaPlayer.setVolume(leftVolume, rightVolume);
		} catch (Exception ioe) {
			mediaPlayer = null;
			String ex = "create mediaplayer for music " + ioe.toString();
		}

		return mediaPlayer;
	}
}
