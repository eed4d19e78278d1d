// Stand-in for the CC live push SDK's DWPushSession (the SDK is not served): login, a camera preview on the DWTextureView through the framework camera, and push state reported to the listeners; nothing is streamed.
package com.bokecc.sdk.mobile.push.core;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.TextureView;

import com.bokecc.sdk.mobile.push.core.listener.DWOnPushStatusListener;
import com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener;
import com.bokecc.sdk.mobile.push.entity.PushConfig;
import com.bokecc.sdk.mobile.push.entity.RoomInfo;
import com.bokecc.sdk.mobile.push.exception.DWPushException;

import org.json.JSONObject;

public class DWPushSession {

    private static final DWPushSession instance = new DWPushSession();

    private RoomInfo roomInfo;
    private TextureView textureView;
    private DWPushConfig config;
    private DWOnPushStatusListener statusListener;
    private Camera camera;
    private int facing;

    public static DWPushSession getInstance() {
        return instance;
    }

    /**
     * Succeeds, with the default PushConfig, for a non-empty user and room.
     */
    public void login(String userId, String roomId, String viewerName, String viewerToken, OnLoginStatusListener listener) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId)) {
            listener.failed(new DWPushException("userId and roomId are required"));
            return;
        }
        roomInfo = new RoomInfo(roomId);
        try {
            listener.successed(new PushConfig(new JSONObject()));
        } catch (Exception e) {
            listener.failed(new DWPushException(e.getMessage()));
        }
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setTextureView(TextureView view) {
        textureView = view;
    }

    /**
     * Opens the configured camera and shows its preview once the texture view has a surface.
     */
    public void prepare(DWPushConfig pushConfig) {
        config = pushConfig;
        facing = pushConfig.cameraType;
        if (textureView == null) return;
        if (textureView.isAvailable()) {
            openCamera();
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                closeCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        closeCamera();
        openCamera();
    }

    /**
     * Reports onSuccessed once prepared and logged in, onFailed otherwise.
     */
    public void start(DWPushConfig pushConfig, DWOnPushStatusListener listener) {
        if (config == null || roomInfo == null) {
            listener.onFailed("not prepared or not logged in");
            return;
        }
        statusListener = listener;
        listener.onSuccessed();
    }

    public void stop() {
        statusListener = null;
    }

    public void onResume() {
        if (config != null && textureView != null && textureView.isAvailable()) openCamera();
    }

    public void onPause() {
        closeCamera();
    }

    public void onDestory() {
        stop();
        closeCamera();
        textureView = null;
        config = null;
    }

    /**
     * Ends the login as well; a closed push is reported to its listener.
     */
    public void release() {
        if (statusListener != null) statusListener.onClosed(0);
        onDestory();
        roomInfo = null;
    }

    private void openCamera() {
        if (camera != null || textureView == null || !textureView.isAvailable()) return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != facing) continue;
            try {
                camera = Camera.open(id);
                camera.setPreviewTexture(textureView.getSurfaceTexture());
                camera.startPreview();
            } catch (Exception e) {
                closeCamera();
            }
            return;
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
