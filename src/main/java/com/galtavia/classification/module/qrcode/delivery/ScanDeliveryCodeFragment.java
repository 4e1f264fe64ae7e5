/*
 * Lets the user attach up to four pictures and submit them, next to profile figures that the
 * presenter loads. Tapping an upload slot records that slot, checks camera and storage permissions
 * and opens a source popup. The camera or gallery result comes back through onActivityResult,
 * where the picture is encoded to Base64 and sent with presenter.update and the stored token.
 * showInfo then adds the returned URL to the comma-separated deliveryCodes, draws the image into
 * the remembered slot and counts it. The delivery button sends deliveryCodes through
 * presenter.bind, and the presenter is attached in onResume and detached in onDestroy.
 */
package com.galtavia.classification.module.qrcode.delivery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.account.AccountContract;
import app.account.model.InvestmentInfo;
import app.address.bean.UploadedImage;
import app.base.PermissionFragment;
import app.image.GlideApp;
import app.review.presenter.ReviewPresenter;
import app.storage.Base64Utils;
import app.storage.UriPathResolver;
import app.storage.ToastUtil;
import app.user.UserPrefs;
import app.widget.PicturePopup;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.classification.R;

import timber.log.Timber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;

public class ScanDeliveryCodeFragment extends PermissionFragment implements AccountContract.ProfileView, PicturePopup.PictureSelectListener {

    @BindView(R.id.tb_fragment_scan_delivery_code)
    public Toolbar tbFragmentScanDeliveryCode;
    @BindView(R.id.tv_user_name_fragment_scan_delivery_code)
    public TextView tvUserName;
    @BindView(R.id.tv_name_fragment_scan_delivery_code)
    public TextView tvName;
    @BindView(R.id.tv_address_item_scan_delivery_code)
    public TextView tvAddress;
    @BindView(R.id.tv_sn_fragment_scan_delivery_code)
    public TextView tvSn;
    @BindView(R.id.tv_random_num_fragment_scan_delivery_code)
    public TextView tvRandomNum;
    @BindView(R.id.tv_point_balance_fragment_scan_delivery_code)
    public TextView tvBalance;
    @BindView(R.id.tv_trash_type_fragment_scan_delivery_code)
    public TextView tvTrashType;
    @BindView(R.id.tv_delivery_num_fragment_scan_delivery_code)
    public TextView tvDeliveryNum;
    @BindView(R.id.tv_get_point_fragment_scan_delivery_code)
    public TextView tvGetPoint;

    /**
     * Created on the first slot tap, so afterGranted depends on a slot tap having happened first.
     */
    public PicturePopup imagePopup;


    /**
     * Filled only through setPresenter; onResume, onDestroy and the upload paths use it without a
     * null check, so it must be set before the fragment resumes.
     */
    public AccountContract.ProfilePresenter presenter;
    public static final int REQUEST_PERMISSION = 4081;

    public ImageView currentImageView;
    /**
     * Upload URLs joined by commas in arrival order, e.g. "u1,u2" after two uploads; empty until
     * the first showInfo.
     */
    public StringBuilder deliveryCodes;

    /**
     * Number of images already drawn; only showInfo raises it, and onImageUpload refuses taps once
     * it reaches 4.
     */
    public int uploadCount;

    /**
     * The two request codes must differ so onActivityResult can tell camera results from gallery
     * results.
     */
    public static final int REQUEST_CAPTURE = 254;
    public static final int REQUEST_GALLERY = 255;
    /**
     * Reused for every capture, so each new photo overwrites the previous one; onActivityResult
     * reads the file before another capture can start.
     */
    public File captureFile;
    public String imageBase64;

    public String[] permissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * If a permission is missing it only requests them, and a grant then reopens the popup through
     * afterGranted rather than the camera; otherwise the camera app writes the photo into
     * captureFile.
     */
    private void openCamera() {
        if (!EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            EasyPermissions.requestPermissions(this, "需要授予相关权限", REQUEST_PERMISSION, permissions);
        } else {
            if (captureFile == null) {
                captureFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpeg");
            }

            Uri imageUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(captureFile) : FileProvider.getUriForFile(requireActivity(), "com.galtavia.classification.fileprovider", captureFile);
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // resolveActivity returns null when no installed app handles the intent; starting it
            // anyway would throw ActivityNotFoundException, so a toast is shown instead.
            if (captureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(captureIntent, REQUEST_CAPTURE);
            } else {
                ToastUtil.show(requireActivity(), "未找到受支持应用");
            }
        }
    }

    /**
     * The URI of the picked image comes back as the data of the result Intent.
     */
    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        if (galleryIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(galleryIntent, REQUEST_GALLERY);
        } else {
            ToastUtil.show(requireActivity(), "未找到受支持应用");
        }
    }

    /**
     * EasyPermissions calls this once every permission asked with REQUEST_PERMISSION is granted;
     * it reopens the popup that onImageUpload created.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION)
    public void afterGranted() {
        imagePopup.show();
    }


    public static ScanDeliveryCodeFragment newInstance() {
        return new ScanDeliveryCodeFragment();
    }

    @Override
    public void initViews() {
        tbFragmentScanDeliveryCode.setNavigationOnClickListener(v -> {
            requireActivity().finish();
        });

        // Must exist before showInfo or onDeliveryBtnClick runs, because both use it without a
        // null check.
        deliveryCodes = new StringBuilder();

        // The new object is not kept here; the presenter field is set only when setPresenter is
        // called.
        new ReviewPresenter(this);
    }


    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // The guard stops repeated showLoading calls from showing the dialog a second time.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理图片选取结果
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CAPTURE) {
                // The camera wrote the photo into captureFile through EXTRA_OUTPUT, so the photo
                // is read from that file and not from data.
                imageBase64 = Base64Utils.imageFileToBase64(captureFile.getPath());
            } else if (requestCode == REQUEST_GALLERY) {
                // The picked content URI is turned into a file path before encoding.
                imageBase64 = Base64Utils.imageFileToBase64(UriPathResolver.getPath(requireActivity(), data.getData()));
            }
            // The slot is filled later in showInfo, not here.
            presenter.update(UserPrefs.getInstance().getToken(), imageBase64);
        } else {
            // Cancelled or failed picks only log the request code, and nothing is uploaded.
            Timber.e(String.valueOf(requestCode));
        }

    }

    @OnClick(R.id.btn_delivery_fragment_scan_delivery_coder)
    public void onDeliveryBtnClick() {
        // Sends all collected URLs as one string, e.g. "u1,u2,u3"; with no uploads it sends an
        // empty string.
        presenter.bind(UserPrefs.getInstance().getToken(), deliveryCodes.toString());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_delivery_code;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips detachView when no view is attached.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.iv_upload_one_fragment_scan_delivery_code, R.id.iv_upload_two_fragment_scan_delivery_code,
            R.id.iv_upload_three_fragment_scan_delivery_code, R.id.iv_upload_four_fragment_scan_delivery_code})
    public void onImageUpload(ImageView view) {
        // Four slot views exist, so taps stop after four images are drawn; uploads still in
        // progress do not count until showInfo runs.
        if (uploadCount >= 4) {
            return;
        }
        // Remembered so that showInfo knows which slot shows the returned image, also when the
        // popup opens only after the permissions are granted (afterGranted).
        currentImageView = view;
        if (imagePopup == null) {
            imagePopup = new PicturePopup(requireActivity(), this);
        }
        if (!EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            EasyPermissions.requestPermissions(this, "需要授予相关权限", REQUEST_PERMISSION, permissions);
        } else {
            imagePopup.show();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Attaches and reloads on every resume, so the figures refresh each time the screen comes
        // back.
        presenter.attachView(this);
        presenter.loadProfile();
    }

    @Override
    public void showEmpty() {
        // With no profile to show, the hosting activity is closed.
        requireActivity().finish();
    }

    @Override
    public void showProfile(InvestmentInfo info) {
        // The phone number is shown in the user-name field.
        tvUserName.setText(info.getPhone());
        tvName.setText(info.getName());
        tvAddress.setText(info.getAddress());
        tvBalance.setText(info.getMoney());
        tvGetPoint.setText(info.getInvestPoints());
        tvDeliveryNum.setText(info.getInvestCount());
        tvTrashType.setText(info.getInvestTitle());
    }

    @Override
    public void showInfo(UploadedImage info) {
        // A comma goes before every URL but the first, e.g. "" becomes "u1" and then "u1,u2".
        if (deliveryCodes.length() > 0) {
            deliveryCodes.append(",");
        }
        deliveryCodes.append(info.getUrl());

        // Draws into the slot saved by the last onImageUpload, showing bg_upload while loading and
        // a half-size thumbnail first.
        GlideApp.withFragment(this).load(info.getImageUrl())
                .placeholder(R.drawable.bg_upload)
                .thumbnail(0.5f)
                .into(currentImageView);
        uploadCount++;
    }

    @Override
    public void setPresenter(AccountContract.ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @Override
    public void onPictureSourceSelected(int sourceType) {
        // sourceType is the id of the popup button that was pressed; any other id is ignored.
        switch (sourceType) {
            case R.id.btn_capture_popup_picture_select:
                openCamera();
                break;
            case R.id.btn_gallery_popup_picture_select:
                openGallery();
                break;
        }
    }
}
