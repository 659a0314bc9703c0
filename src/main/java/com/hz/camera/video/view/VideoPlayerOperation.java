/*
 * Declares the playback contract a video view implements: start a file by path, query whether it
 * is playing and where it is, and stop, pause, resume or seek.
 */
package com.hz.camera.video.view;

import java.io.IOException;

/**
 * 视频播放器基本操作
 */
public interface VideoPlayerOperation {
	/**
	 * 播放视频
	 * @throws SecurityException 
	 * @throws IllegalArgumentException 
	 */
	public void playVideo(String path) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException;
	public boolean isPlaying();
	public void stopPlay();
	public void pausedPlay();
	public void resumePlay();
	public void seekPosition(int position);
	public int  getCurrentPosition();
}
