/*
 * Collects a home-recycling appointment and submits it as one parameter map through MinePresenter.
 * The presenter supplies the user's first address and the waste types (showRecycleForm) and the
 * time slots (showTimeGroups); two OptionPickers let the user choose a type and a time. Photos
 * come from the camera or the gallery, are cropped by UCrop into croppedFile, uploaded as Base64,
 * and added to ImgUploadView through showUploadedImage. params is shared state: initViews puts the
 * token, showRecycleForm adds address_id, onOptionSelect adds type, time1 and time2, and
 * onSaveClick adds title, beizhu and pic before submitting.
 */
package com.galtavia.classification.module.homerecycle;

import androidx.collection.ArrayMap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.Base64Utils;
import app.storage.ToastUtil;
import app.widget.PicturePopup;
import app.mine.presenter.MineContract;
import app.mine.presenter.MinePresenter;
import app.classification.model.knowledge.RecycleForm;
import app.classification.model.knowledge.TimeGroup;
import app.address.bean.UploadedImage;
import app.user.UserPrefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yalantis.ucrop.UCrop;
import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.view.ImgUploadView;

import java.io.File;
import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * 在家中回收
 */
public class HomeRecycleFragment extends PermissionFragment
  implements MineContract.View, OptionPicker.OnOptionSelectListener, ImgUploadView.Listener, PicturePopup.PictureSelectListener {

  /**
   * Request codes tell the results in onActivityResult apart; REQUEST_PERMISSION is passed to
   * EasyPermissions when camera access is missing.
   */
  public static final int REQUEST_CAMERA = 254;
  public static final int REQUEST_GALLERY = 255;
  public static final int REQUEST_CROP = 253;
  public static final int REQUEST_PERMISSION = 4081;
  @BindView(R.id.tb_fragment_home_recycle)
  public Toolbar tbFragmentHomeRecycle;
  @BindView(R.id.view_top_fragment_home_recycle)
  public View viewTopAddress;
  @BindView(R.id.tv_type_fragment_home_recycle)
  public TextView tvType;
  @BindView(R.id.et_note_fragment_home_recycle)
  public EditText etNote;
  @BindView(R.id.upload_view_fragment_home_recycle)
  public ImgUploadView imgUploadView;
  @BindView(R.id.tv_name_fragment_home_recycle)
  public TextView tvName;
  @BindView(R.id.tv_phone_fragment_home_recycle)
  public TextView tvPhone;
  @BindView(R.id.tv_address_details_fragment_home_recycle)
  public TextView tvAddress;
  @BindView(R.id.et_item_name_fragment_home_recycle)
  public EditText etItemName;
  @BindView(R.id.tv_ap_time_fragment_home_recycle)
  public TextView tvApTime;

  public MineContract.Presenter presenter;
  /**
   * Kept for the fragment's whole life, so every key written earlier stays in place for later
   * submissions unless overwritten.
   */
  public ArrayMap<String, String> params;
  public OptionPicker typePicker; // 废品分类 一级
  public OptionPicker timePicker; // 预约时间
  public PicturePopup picturePopup;
  public String[] cameraPermissions = new String[] {Manifest.permission.CAMERA};
  public UCrop.Options cropOptions; // 裁剪图片的设置
  /**
   * Where the camera writes its picture; onActivityResult crops from this field, not from the
   * result intent.
   */
  public Uri photoUri;
  /**
   * Created once and reused, so each new capture overwrites the same avatar.jpeg.
   */
  public File avatarFile; // 用户头像文件
  public File croppedFile;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home_recycle;
  }

  private void openCamera() {
    // Without camera permission this only asks for it and returns; the camera is not opened in
    // this call.
    if (!EasyPermissions.hasPermissions(requireActivity(), cameraPermissions)) {
      EasyPermissions.requestPermissions(this, "需要授予相关权限", REQUEST_PERMISSION, cameraPermissions);
      return;
    }
    if (avatarFile == null) {
      avatarFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpeg");
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      photoUri = Uri.fromFile(avatarFile);
    } else {
      photoUri = FileProvider.getUriForFile(requireActivity(), "com.galtavia.classification.fileprovider", avatarFile);
    }

    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Ensure that there's a camera activity to handle the intent
    if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
      // 授予临时权限
      takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      // With EXTRA_OUTPUT the camera writes the full image to photoUri, which is why the
      // REQUEST_CAMERA case reads photoUri rather than the result intent.
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
      startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    } else {
      ToastUtil.show(requireActivity(), "未找到受支持应用");
    }
  }

  private void openGallery() {
    Intent intent = new Intent(Intent.ACTION_PICK);
    // The picked image's URI comes back as the result intent's data, read in the REQUEST_GALLERY
    // case.
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
      // 授予临时权限
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      startActivityForResult(intent, REQUEST_GALLERY);
    } else {
      ToastUtil.show(requireActivity(), "未找到受支持应用");
    }
  }

  public static HomeRecycleFragment newInstance() {
    return new HomeRecycleFragment();
  }

  @Override
  public void onVisible() {
    super.onVisible();
    // The form is fetched again each time the fragment becomes visible.
    presenter.loadRecycleForm(); // 加载内容
  }

  @Override
  public void onAddImageClick() {
    hideSoftInput();
    // The popup is built on first use and reused for later taps.
    if (picturePopup == null) {
      picturePopup = new PicturePopup(requireActivity(), this);
    }
    picturePopup.showPopup();

  }

  @Override
  public void initViews() {
    // Used by cropImage: JPEG output at quality 90, with UCrop's bottom controls hidden.
    cropOptions = new UCrop.Options();
    cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    cropOptions.setCompressionQuality(90);
    cropOptions.setHideBottomControls(true);

    tbFragmentHomeRecycle.setNavigationOnClickListener(v -> requireActivity().finish());

    // Both pickers report to this fragment. They differ only in the second argument (1 or 2),
    // which the selection callback checks with picker.getHierarchy() == 1.
    typePicker = new OptionPicker.Builder(requireActivity(), 1, this).create();
    timePicker = new OptionPicker.Builder(requireActivity(), 2, this).create();

    imgUploadView.setListener(this);

    // The map starts with the token here, before any presenter callback or picker selection writes
    // into it.
    params = new ArrayMap<>();
    params.put("token", UserPrefs.getInstance().getToken());

    // The constructor hands itself back through setPresenter; presenter stays null until this line
    // runs.
    new MinePresenter(this);
  }

  @Override
  public void hideLoading() {
    loadingDialog.dismiss();
  }

  @Override
  public void showTimeGroups(List<TimeGroup> timeGroups) {
    // The groups are given as the picker's single root list; the selection callback then reads two
    // levels from it, data[0] and data[1].
    timePicker.setData(new List[] {timeGroups});
  }

  @Override
  public void showLoading() {
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any non-OK result, such as a cancelled crop, only logs the request code and stops.
    if (Activity.RESULT_OK != resultCode) {
      Timber.e(String.valueOf(requestCode));
      return;
    }

    switch (requestCode) {
      case REQUEST_CROP:
        // 裁剪头像成功
        presenter.uploadImage(UserPrefs.getInstance().getToken(), Base64Utils.imageFileToBase64(croppedFile.getPath()));
        break;
      case REQUEST_CAMERA:
        // 进入裁剪
        cropImage(photoUri);
        break;
      case REQUEST_GALLERY:
        // 进入裁剪
        cropImage(data.getData());
        break;
    }
  }

  @OnClick(R.id.view_top_fragment_home_recycle)
  public void onAddressClick() {
    // Opens the mine screen on its address fragment, with the use button shown.
    ARouter.getInstance()
      .build("/app/mine_activity")
      .withBoolean("show_use_button", true)
      .withInt("fragment_flag", MineActivity.FRAGMENT_ADDRESS)
      .navigation();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter.isViewAttached()) {
      presenter.detachView();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Attached on every resume and detached only in onDestroy.
    presenter.attachView(this);
  }

  @OnClick(R.id.btn_save_fragment_home_recycler)
  public void onSaveClick() {
    // Only the photo list is checked; title and note are sent as typed, even when empty.
    if (TextUtils.isEmpty(imgUploadView.getImagesUrl())) {
      showMessage("请上传照片");
      return;
    }

    // put overwrites the values from an earlier attempt, since params outlives each click.
    params.put("title", etItemName.getText().toString());
    params.put("beizhu", etNote.getText().toString());
    params.put("pic", imgUploadView.getImagesUrl());

    presenter.submitAppointment(params);
  }

  @OnClick({R.id.tv_type_fragment_home_recycle})
  public void showTypeSelector() {
    hideSoftInput();
    typePicker.show();
  }

  @OnClick(R.id.tv_ap_time_fragment_home_recycle)
  public void showTimeSelector() {
    hideSoftInput();
    timePicker.show();
  }

  @Override
  public Object getViewState() {
    return this;
  }

  @Override
  public void onSubmitSuccess() {
    requireActivity().finish();
  }

  @Override
  public void showRecycleForm(RecycleForm form) { // 展示个人信息
    if (form != null) {
      // Address fields and address_id are filled only when the form has a first address; the type
      // list is set either way.
      if (form.getFirstAddressInfo() != null) {
        tvName.setText(form.getFirstAddressInfo().getName());
        tvPhone.setText(form.getFirstAddressInfo().getMobile());
        tvAddress.setText(form.getFirstAddressInfo().getAddressText());
        params.put("address_id", form.getFirstAddressInfo().getAddressId());
      }
      typePicker.setData(new List[] {form.getTypeList()});
    }
  }

  @Override
  public void showUploadedImage(UploadedImage uploadedImage) { // 展示图片 上传了图片
    imgUploadView.addImage(uploadedImage);
  }

  @Override
  public void setPresenter(MineContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showMessage(String msg) {
    ToastUtil.show(getActivity(), msg);
  }

  @Override
  public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] data) {
    // 废品分类选中
    if (picker.getHierarchy() == 1) {
      // Only the first level is read for the type picker; the value goes into params and the
      // display text onto the label.
      params.put("type", data[0].getValue());
      tvType.setText(data[0].getCharSequence());
    } else {
      // 预约时间选中
      params.put("time1", data[0].getValue());
      params.put("time2", data[1].getValue());
      // The label joins the two values with no separator; for example, values "A" and "B" show as
      // "AB".
      tvApTime.setText(TextUtils.concat(data[0].getValue(), data[1].getValue()));
    }
  }

  @Override
  public void onPictureSourceSelected(int id) {
    // Only the gallery and capture button ids act; any other id does nothing.
    switch (id) {
      case R.id.btn_gallery_popup_picture_select:
        openGallery();
        break;
      case R.id.btn_capture_popup_picture_select:
        openCamera();
        break;
    }
  }

  private void cropImage(Uri uri) {
    if (uri != null) {
      // Created once and reused, so each crop overwrites avatar_cropped.jpeg.
      if (croppedFile == null) {
        croppedFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar_cropped.jpeg");
      }

      // Produces a square image at most 150 by 150 pixels in croppedFile; the result returns to
      // this fragment with REQUEST_CROP.
      UCrop.of(uri, Uri.fromFile(croppedFile))
        .withAspectRatio(1f, 1f)
        .withMaxResultSize(150, 150)
        .withOptions(cropOptions)
        .start(requireActivity(), this, REQUEST_CROP);
    } else {
      ToastUtil.show(requireActivity(), "获取图片失败");
    }
  }
}
