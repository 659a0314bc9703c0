/*
 * Runs a camera preview, takes one picture, stores a resized JPEG and returns its path to the
 * caller. Settings come from intent extras in onCreate. The camera is opened once the preview
 * surface exists and is released on pause or when the surface goes away. onPictureTaken always
 * sets a RESULT_OK result and finishes the activity.
 */
package com.hz.camera.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.hz.camera.R;

import java.io.IOException;
import java.util.UUID;

import cn.welrimex.camera.CameraUtil;

/**
 * <p> 自定义相机 </p>
 * cType 1: 按快门拍照; cType 2: 预览开始后自动拍照. 结果: photoPath, isSaveSucc
 */
public class CameraAty extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {
	private static final String TAG = "CameraAty";
	private Camera camera;
	private int cType;
	private boolean isFront;
	private int takePictureWidth;
	private int takePictureHeight;
	private boolean isTaking = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		Intent intent = getIntent();
		cType = intent.getIntExtra("cType", 1);
		isFront = intent.getBooleanExtra("isFront", false);
		// With no size extras, the saved picture is 320x240.
		takePictureWidth = intent.getIntExtra("takePictureWidth", 320);
		takePictureHeight = intent.getIntExtra("takePictureHeight", 240);

		((SurfaceView) findViewById(R.id.cameraView)).getHolder().addCallback(this);
		findViewById(R.id.btn_shutter_camera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePicture();
			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera = Camera.open(getCameraId());
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			Log.e(TAG, "open camera failed", e);
			releaseCamera();
			// No result is set on this path, so the caller receives the activity's default
			// RESULT_CANCELED.
			finish();
			return;
		}
		if (cType == 2) {
			takePicture();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	private int getCameraId() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		// isFront is part of the loop condition, so a back-camera request skips the search.
		// Without a front-facing camera, camera 0 is used as well.
		for (int i = 0; isFront && i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				return i;
			}
		}
		return 0;
	}

	private void takePicture() {
		if (camera != null && !isTaking) {
			// The flag is never cleared, because the activity finishes after the first picture. It
			// blocks a second capture while one is in progress.
			isTaking = true;
			camera.takePicture(null, null, this);
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera cam) {
		Intent result = new Intent();
		boolean isSaveSucc = false;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap != null) {
			String path = CameraUtil.getStorageDir() + "/ci_" + UUID.randomUUID().toString() + ".jpg";
			try {
				// The picture is scaled to exactly the requested size, ignoring its aspect ratio:
				// a 640x480 capture becomes 320x240 with the defaults.
				CameraUtil.saveBitmap(path, Bitmap.createScaledBitmap(bitmap, takePictureWidth, takePictureHeight, true));
				result.putExtra("photoPath", path);
				isSaveSucc = true;
			} catch (IOException e) {
				Log.e(TAG, "save picture failed", e);
			}
		}
		// When decoding or saving fails, isSaveSucc is false and photoPath is absent, yet the
		// result code is still RESULT_OK.
		result.putExtra("isSaveSucc", isSaveSucc);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		releaseCamera();
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
