package cn.velvivik.velvivik.look;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.CameraEventTracker;
import cn.velvivik.velvivik.look.editor.LookEditorFragment;

import ly.img.android.sdk.models.state.manager.SettingsList;
import ly.img.android.ui.activities.CameraPreviewBuilder;
import ly.img.android.ui.activities.ImgLyIntent;

/**
 * Takes or picks a photo with the camera and editor. The mode comes under SELECT_A_PHOTO_MODE:
 * for a profile picture or a chat image the photo's path goes back under UPDATE_USER_PIC_KEY;
 * for a new look (the default) the look editor opens on it.
 */
public class AddLookActivity extends AppCompatActivity {

    public enum ActionType {
        NEW_LOOK,
        UPDATE_USER_PIC,
        CHAT_IMAGE
    }

    private static final int REQUEST_CAMERA = 1;

    private ActionType actionType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_look);

        actionType = (ActionType) getIntent().getSerializableExtra(Constant.SELECT_A_PHOTO_MODE);
        if (actionType == null) {
            actionType = ActionType.NEW_LOOK;
        }

        // After a restore the camera has already run, and the editor fragment comes back by itself.
        if (savedInstanceState == null) {
            openCamera();
        }
    }

    private void openCamera() {
        final SettingsList settingsList = new SettingsList();
        settingsList.setEventTracker(new CameraEventTracker());
        new CameraPreviewBuilder(this)
                .setSettingsList(settingsList)
                .startActivityForResult(this, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        final String photoPath = (resultCode == RESULT_OK && data != null)
                ? data.getStringExtra(ImgLyIntent.RESULT_IMAGE_PATH) : null;
        // Leaving the camera without a photo leaves this screen too.
        if (TextUtils.isEmpty(photoPath)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        switch (actionType) {
            case UPDATE_USER_PIC:
            case CHAT_IMAGE:
                final Intent result = new Intent();
                result.putExtra(Constant.UPDATE_USER_PIC_KEY, photoPath);
                setResult(RESULT_OK, result);
                finish();
                break;
            default:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.add_look_container, LookEditorFragment.newInstance(photoPath))
                        .commitAllowingStateLoss();
        }
    }
}
