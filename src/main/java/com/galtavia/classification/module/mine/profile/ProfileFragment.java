/*
 * Profile screen that shows name, gender, phone and avatar and lets the user change them.
 * Presenter results (showDetail, showUpdated, showAvatar) are first written to UserPrefs, and
 * refreshUserInfo then redraws every view from UserPrefs, so the views show only what is cached
 * there. An avatar change runs in order: takePhoto or pickImage, then onActivityResult starts
 * startCrop, then the crop result is encoded as base64 and sent with presenter.updateAvatar.
 * Gender changes go through GenderPopup to presenter.edit, and name and phone changes open other
 * screens.
 */
package com.galtavia.classification.module.mine.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.image.GlideApp;
import app.item.edit.EditContract;
import app.item.edit.EditPresenter;
import app.storage.Base64Utils;
import app.storage.ToastUtil;
import app.user.UserPrefs;
import app.user.model.UserInfo;
import app.widget.GenderPopup;
import app.widget.PicturePopup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yalantis.ucrop.UCrop;
import com.galtavia.classification.R;
import com.galtavia.classification.module.account.AccountActivity;
import com.galtavia.classification.module.mine.changename.ChangeNameFragment;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class ProfileFragment extends PermissionFragment
        implements EditContract.View, PicturePopup.PictureSelectListener, GenderPopup.GenderSelectListener {
    public static final int REQUEST_PICK_IMAGE = 0xff;
    public static final int REQUEST_CAPTURE_IMAGE = 0xfe;
    public static final int REQUEST_CROP_IMAGE = 0xfd;
    public static final int REQUEST_CAMERA_PERMISSION = 0xff1;
    /**
     * avatarFile is the camera's output target and croppedFile the crop's; each is created once
     * and reused, so every new photo or crop overwrites the same file.
     */
    public File avatarFile, croppedFile;
    /**
     * Set in takePhoto and read again in onActivityResult, because the capture result is taken
     * from this field rather than from the returned intent.
     */
    public Uri avatarUri;
    public GenderPopup genderDialog;
    public PicturePopup avatarDialog;
    @BindView(R.id.tb_fragment_profile)
    public Toolbar tbFragmentProfile;
    @BindView(R.id.iv_avatar_fragment_profile)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name_fragment_profile)
    public TextView tvName;
    @BindView(R.id.tv_gender_fragment_profile)
    public TextView tvGender;
    @BindView(R.id.tv_phone_fragment_profile)
    public TextView tvPhone;
    /**
     * Built in initViews and passed to every crop: JPEG at quality 65 with the bottom controls
     * hidden.
     */
    public UCrop.Options options;
    public EditContract.Presenter presenter;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The profile is fetched again on each onVisible call; the answer arrives in showDetail.
        presenter.load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void initViews() {
        options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(65);
        options.setHideBottomControls(true);

        tbFragmentProfile.setNavigationOnClickListener(l -> requireActivity().finish());

        new EditPresenter(this);
    }

    /**
     * EasyPermissions calls this once the camera permission asked for in takePhoto is granted, so
     * the photo flow resumes where it stopped.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    public void afterCameraPermissionGranted() {
        takePhoto();
    }

    @OnClick(R.id.btn_text_avatar_fragment_profile)
    public void avatarOnClick() {
        // The popup is created on first use and reused afterwards.
        if (avatarDialog == null)
            avatarDialog = new PicturePopup(requireActivity(), this);
        avatarDialog.show();
    }

    @Override
    public void showDetail(UserInfo data) {
        // All four server values are cached before the refresh, because refreshUserInfo reads only
        // UserPrefs.
        UserPrefs.getInstance().setName(data.getName());
        UserPrefs.getInstance().setGender(data.getSex());
        UserPrefs.getInstance().setPhone(data.getUserTel());
        UserPrefs.getInstance().setAvatar(data.getUserPic());
        refreshUserInfo();
    }

    @OnClick(R.id.btn_phone_fragment_profile)
    public void bindPhoneClick() {
        // ARouter opens the activity registered under this path, and the int extra selects its
        // phone fragment.
        ARouter.getInstance().build("/app/account_activity")
                .withInt("fragment_flag", AccountActivity.FRAGMENT_PHONE)
                .navigation();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showAvatar(String url) {
        UserPrefs.getInstance().setAvatar(url);
        refreshUserInfo();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @OnClick(R.id.btn_gender_fragment_profile)
    public void genderOnClick() {
        if (genderDialog == null)
            genderDialog = new GenderPopup(requireActivity(), this);
        genderDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results only log the request code, so no crop or upload follows.
        if (Activity.RESULT_OK != resultCode) {
            Timber.e(String.valueOf(requestCode));
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE_IMAGE:
                // The camera wrote the image to avatarUri, so the crop starts from that field.
                startCrop(avatarUri);
                break;
            case REQUEST_PICK_IMAGE:
                // For the gallery the chosen image's Uri comes from the returned intent; a null
                // Uri ends in startCrop's failure toast.
                startCrop(data.getData());
                break;
            case REQUEST_CROP_IMAGE:
                // The crop has written croppedFile, which is read from its path, encoded as base64
                // and sent together with the stored token.
                String base64 = Base64Utils.imageFileToBase64(croppedFile.getPath());
                presenter.updateAvatar(UserPrefs.getInstance().getToken(), base64);
                break;
        }
    }

    @OnClick(R.id.btn_name_fragment_profile)
    public void onChangeNameClick() {
        startFragment(ChangeNameFragment.newInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids detaching a view that is not attached.
        if (presenter.isViewAttached())
            presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached again on every resume.
        presenter.attachView(this);
    }

    @Override
    public void setPresenter(EditContract.Presenter p) {
        presenter = p;
    }

    @Override
    public void showUpdated(UserInfo item) {
        // Only name and gender are updated here; phone and avatar keep their cached values.
        UserPrefs.getInstance().setName(item.getName());
        UserPrefs.getInstance().setGender(item.getSex());
        refreshUserInfo();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @Override
    public void onPictureSourceSelected(int sourceId) {
        // Only the two popup button ids are handled; any other id does nothing.
        switch (sourceId) {
            case R.id.btn_capture_popup_picture_select:
                takePhoto();
                break;
            case R.id.btn_gallery_popup_picture_select:
                pickImage();
                break;
        }
    }

    private void startCrop(Uri uri) {
        // A null Uri shows a failure toast instead of starting a crop.
        if (uri != null) {
            if (croppedFile == null) {
                croppedFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar_cropped.jpeg");
            }
            // The crop is square, at most 150 by 150, written to croppedFile, and its result
            // returns to this fragment's onActivityResult as REQUEST_CROP_IMAGE.
            UCrop.of(uri, Uri.fromFile(croppedFile))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(150, 150)
                    .withOptions(options)
                    .start(requireActivity(), this, REQUEST_CROP_IMAGE);
        } else ToastUtil.show(requireActivity(), "获取图片失败");
    }

    @Override
    public void onGenderSelected(View genderRadio, String value) {
        // Passes null for the name argument and the selected value for gender; the response comes
        // back in showUpdated.
        presenter.edit(UserPrefs.getInstance().getToken(), null, value);
    }

    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    // 拍照
    private void takePhoto() {

        // Without the permission the request is made and the method returns; on a grant,
        // afterCameraPermissionGranted runs takePhoto again.
        if (!EasyPermissions.hasPermissions(requireActivity(), cameraPermissions)) {
            EasyPermissions.requestPermissions(this, "需要授予相关权限",
                    REQUEST_CAMERA_PERMISSION, cameraPermissions);
            return;
        }

        if (avatarFile == null)
            avatarFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpeg");
        // Before Android N a file Uri can be handed to another app; from N onward that throws
        // FileUriExposedException, so a FileProvider content Uri is used, and its authority must
        // match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            avatarUri = Uri.fromFile(avatarFile);
        } else {
            avatarUri = FileProvider.getUriForFile(requireActivity(), "com.galtavia.classification.fileprovider", avatarFile);
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null resolveActivity means no app handles the intent; a toast replaces the
        // ActivityNotFoundException that startActivityForResult would throw.
        if (capture.resolveActivity(requireActivity().getPackageManager()) != null) {
            // The grant flags let the camera app write to the content Uri given in EXTRA_OUTPUT.
            capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION).putExtra(MediaStore.EXTRA_OUTPUT, avatarUri);
            startActivityForResult(capture, REQUEST_CAPTURE_IMAGE);
        } else ToastUtil.show(requireActivity(), "未找到受支持应用");
    }

    // 从相册（或第三方应用）获取图片
    private void pickImage() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in external media storage.
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (pick.resolveActivity(requireActivity().getPackageManager()) != null) {
            pick.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        } else ToastUtil.show(requireActivity(), "未找到受支持应用");
    }

    /**
     * Reads all four values from UserPrefs; Glide shows the avatar circle-cropped, with a default
     * placeholder and a half-size thumbnail loaded first.
     */
    private void refreshUserInfo() {
        tvPhone.setText(UserPrefs.getInstance().getPhone());
        tvGender.setText(UserPrefs.getInstance().getGender());
        tvName.setText(UserPrefs.getInstance().getName());
        GlideApp.withFragment(this)
                .load(UserPrefs.getInstance().getAvatar())
                .placeholder(R.drawable.ic_avatar_default)
                .circleCrop()
                .thumbnail(0.5f)
                .into(ivAvatar);
    }
}
