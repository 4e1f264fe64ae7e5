/*
 * Lets the user supply photos of both sides of an identity card, uploads each one as Base64
 * through the account presenter, and then binds the two uploaded images to the account. initViews
 * creates the presenter, which hands itself back through setPresenter, then attaches it and loads
 * the account. showAccount shows any images already on file and sets canSave only for a valid
 * identity. A tap on either image records the side in `side`, makes sure camera and storage
 * permissions are held, and opens the PicturePopup. The chosen source starts the camera or
 * gallery, and onActivityResult encodes the picture and uploads it. showUploadResult stores the
 * returned image under the side recorded earlier.
 */
package com.galtavia.classification.module.mine.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.address.bean.UploadedImage;
import app.address.bean.IdentityInfo;
import app.image.GlideApp;
import app.storage.Base64Utils;
import app.storage.ToastUtil;
import app.storage.UriPathResolver;
import app.user.UserPrefs;
import app.user.account.AccountContract;
import app.user.account.AccountPresenterImpl;
import app.widget.PicturePopup;

import com.galtavia.classification.R;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * 身份认证
 */
public class BindIdCardFragment extends PermissionFragment implements AccountContract.AccountView, PicturePopup.PictureSelectListener {

    /**
     * The camera and gallery codes tell the two results apart in onActivityResult, and the
     * permissions code ties the permission request to afterGranted.
     */
    public static final int REQUEST_CODE_CAMERA = 0xfe;
    public static final int REQUEST_CODE_GALLERY = 0xff;
    public static final int REQUEST_CODE_PERMISSIONS = 0xff1;

    /**
     * Written by onImageClick and read by showUploadResult to decide which card image a finished
     * upload belongs to.
     */
    public static final int SIDE_BACK = 0;
    public static final int SIDE_FRONT = 1;

    /**
     * Always checked and requested as a pair, so lacking either one triggers a request for both.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Built on the first allowed image tap, before any permission request, so afterGranted can
     * show it; it is reused after that.
     */
    public PicturePopup imagePicker;

    @BindView(R.id.tb_fragment_binding_id_card)
    public Toolbar tbFragmentBindingIdCard;
    @BindView(R.id.iv_front_fragment_binding_id_card)
    public ImageView ivFront;
    @BindView(R.id.iv_back_fragment_binding_id_card)
    public ImageView ivBack;
    @BindView(R.id.btn_save_fragment_binding_id_card)
    public Button btnSave;


    /**
     * Created on the first camera use and reused, so each new capture overwrites the same file
     * that onActivityResult then encodes.
     */
    public File imageFile;
    /**
     * Passed to the camera as EXTRA_OUTPUT; it is a plain file URI below Android N and a
     * FileProvider content URI from N on.
     */
    public Uri imageUri;

    public AccountContract.AccountPresenter presenter;

    /**
     * Holds the side of the latest pick until its upload result arrives; a new tap before then
     * changes where that result is stored.
     */
    public int side;
    /**
     * False until showAccount sees a valid identity, and false again after showBindResult; while
     * it is false, image taps and save do nothing.
     */
    public boolean canSave;

    /**
     * Filled either from the account loaded in showAccount or from an upload result; save needs
     * both to be non-null.
     */
    public UploadedImage frontInfo, backInfo;

    public String imageBase64;


    public static BindIdCardFragment newInstance() {
        return new BindIdCardFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_binding_id_card;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    /**
     * The presenter constructor calls setPresenter, so `presenter` is set before attachView;
     * loadAccount answers through showAccount.
     */
    @Override
    public void initViews() {
        tbFragmentBindingIdCard.setNavigationOnClickListener(v -> pop());
        // registers itself through setPresenter
        new AccountPresenterImpl(this);
        presenter.attachView(this);
        presenter.loadAccount();


    }

    /**
     * Example: tapping the front image without the permissions sets side to SIDE_FRONT and
     * requests them, and afterGranted then opens the picker for that side.
     */
    @OnClick({R.id.iv_front_fragment_binding_id_card, R.id.iv_back_fragment_binding_id_card})
    public void onImageClick(ImageView v) {
        if (!canSave) {
            return;
        }
        if (imagePicker == null) {
            imagePicker = new PicturePopup(requireActivity(), this);
        }
        if (!EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            // afterGranted opens the picker for this side once the permissions are granted.
            side = v.getId() == R.id.iv_front_fragment_binding_id_card ? SIDE_FRONT : SIDE_BACK;
            EasyPermissions.requestPermissions(this, "需要授予相关权限", REQUEST_CODE_PERMISSIONS, permissions);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_fragment_binding_id_card:
                side = SIDE_BACK;
                imagePicker.show();
                break;
            case R.id.iv_front_fragment_binding_id_card:
                side = SIDE_FRONT;
                imagePicker.show();
                break;

        }
    }

    /**
     * Runs for REQUEST_CODE_PERMISSIONS once the permissions are granted. takePhoto asks with the
     * same code, so a grant there also reopens the picker instead of starting the camera.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
    public void afterGranted() {
        imagePicker.show();
    }

    /**
     * Sends the account token and the two image URLs only when both sides are present and the
     * screen is not locked.
     */
    @OnClick(R.id.btn_save_fragment_binding_id_card)
    public void onSaveClick() {
        if (canSave && frontInfo != null && backInfo != null) {
            presenter.bindAccount(UserPrefs.getInstance().getToken(), frontInfo.getUrl(), backInfo.getUrl());
        }
    }

    /**
     * A cancelled or failed result is only logged by its request code, so nothing is uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            Timber.d(String.valueOf(requestCode));
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The camera writes into imageFile through EXTRA_OUTPUT, so the result intent is
                // not read.
                imageBase64 = Base64Utils.imageFileToBase64(imageFile.getPath());
                break;
            case REQUEST_CODE_GALLERY:
                // The gallery returns a content URI, which is resolved to a file path before it is
                // encoded.
                imageBase64 = Base64Utils.imageFileToBase64(UriPathResolver.getPath(requireActivity(), data.getData()));
                break;
        }
        // The encoded image goes up with the user's token, and the result is expected back through
        // showUploadResult.
        presenter.uploadFile(UserPrefs.getInstance().getToken(), imageBase64);
    }


    @Override
    public void setPresenter(AccountContract.AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    /**
     * Checks isShowing first so overlapping requests do not show the dialog twice.
     */
    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Example: for a valid identity with only a front image, frontInfo gets that URL, the back
     * keeps its placeholder, and canSave becomes true. For an invalid identity both image views
     * are disabled and canSave stays false.
     */
    @Override
    public void showAccount(IdentityInfo info) {
        if (info.isIdentityValid() && !TextUtils.isEmpty(info.getFrontImage())) {
            if (frontInfo == null) {
                frontInfo = new UploadedImage();
            }
            frontInfo.setImageUrl(info.getFrontImage());
            GlideApp.withFragment(this).load(info.getFrontImage()).placeholder(R.drawable.bg_idcard_front).thumbnail(.5F).into(ivFront);
        }

        if (info.isIdentityValid() && !TextUtils.isEmpty(info.getBackImage())) {
            if (backInfo == null) {
                backInfo = new UploadedImage();
            }
            backInfo.setImageUrl(info.getBackImage());
            GlideApp.withFragment(this).load(info.getBackImage()).placeholder(R.drawable.bg_idcard_back).thumbnail(.5F).into(ivBack);
        }

        if (!info.isIdentityValid()) {
            ivBack.setEnabled(false);
            ivFront.setEnabled(false);
        } else {
            canSave = true;
        }
    }

    /**
     * Clearing canSave after a successful bind blocks further image taps and saves on this screen.
     */
    @Override
    public void showBindResult() {
        canSave = false;
    }

    /**
     * detachView is skipped when the view is no longer attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void showUploadResult(UploadedImage info) {
        // The UploadedImage replaces whatever was held for that side.
        if (side == SIDE_FRONT) {
            frontInfo = info;
            GlideApp.withFragment(this).load(info.getImageUrl()).placeholder(R.drawable.bg_idcard_front).thumbnail(.5F).into(ivFront);
        } else {
            backInfo = info;
            GlideApp.withFragment(this).load(info.getImageUrl()).thumbnail(.5F).placeholder(R.drawable.bg_idcard_back).into(ivBack);
        }
    }


    /**
     * srcId is the id of the popup button that was pressed; any other id is ignored.
     */
    @Override
    public void onPictureSourceSelected(int srcId) {
        switch (srcId) {
            case R.id.btn_capture_popup_picture_select:
                takePhoto();
                break;
            case R.id.btn_gallery_popup_picture_select:
                pickFromGallery();
                break;

        }

    }

    /**
     * resolveActivity guards against devices with no gallery app, which would otherwise make
     * startActivityForResult throw; in that case a toast is shown.
     */
    private void pickFromGallery() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (null != i.resolveActivity(requireActivity().getPackageManager())) {
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(i, REQUEST_CODE_GALLERY);
        } else {
            ToastUtil.show(requireActivity(), "未找到受支持应用");
        }
    }

    /**
     * Checks permissions again because this path can be reached separately from the check in
     * onImageClick.
     */
    private void takePhoto() {
        if (!EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            EasyPermissions.requestPermissions(this, "需要授予相关权限", REQUEST_CODE_PERMISSIONS, permissions);
            return;
        }
        if (imageFile == null) {
            imageFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpeg");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(imageFile);
        } else {
            imageUri = FileProvider.getUriForFile(requireActivity(), "com.galtavia.classification.fileprovider", imageFile);
        }
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (null != i.resolveActivity(requireActivity().getPackageManager())) {
            // The grant flags let the camera app write the photo through the content URI.
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(i, REQUEST_CODE_CAMERA);
        } else {
            ToastUtil.show(requireActivity(), "未找到受支持应用");
        }
    }
}
