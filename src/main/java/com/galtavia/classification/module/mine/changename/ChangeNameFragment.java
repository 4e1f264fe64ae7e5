/*
 * Lets the user edit their stored name: the field is prefilled from UserPrefs, and confirm sends
 * the token and typed text to a ModifyContract presenter. A successful result writes the name back
 * to UserPrefs and leaves the screen. The presenter is attached on each resume and detached on
 * destroy.
 */
package com.galtavia.classification.module.mine.changename;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.user.model.UserInfo;
import app.user.modify.ModifyContract;
import app.user.modify.ModifyPresenterImpl;
import app.user.UserPrefs;

import com.galtavia.classification.R;

public class ChangeNameFragment extends PermissionFragment implements ModifyContract.ModifyView {

    @BindView(R.id.tb_fragment_change_name)
    public Toolbar tbFragmentChangeName;
    @BindView(R.id.et_name_fragment_change_name)
    public EditText etName;

    /**
     * Assigned only in setPresenter; onResume, onConfirmClick and onDestroy dereference it, so it
     * must be set before the fragment first resumes.
     */
    public ModifyContract.ModifyPresenter presenter;

    public static ChangeNameFragment newInstance() {
        return new ChangeNameFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_name;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void initViews() {
        tbFragmentChangeName.setNavigationOnClickListener(v -> pop());

        // The new object is not kept here; the presenter field is filled only when setPresenter is
        // called.
        new ModifyPresenterImpl(this);
        etName.setText(UserPrefs.getInstance().getName());
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void showResult(UserInfo userInfo) {
        // Stores the name the server returned, not the field text, and marks that a name exists
        // before going back.
        UserPrefs.getInstance().setName(userInfo.getName());
        UserPrefs.getInstance().setHasName(true);
        pop();
    }

    @OnClick(R.id.btn_confirm_fragment_change_name)
    public void onConfirmClick() {
        // isEmpty is true only for null or zero length, so a name of only spaces is still sent.
        if (TextUtils.isEmpty(etName.getText())) {
            showMessage("请输入姓名");
            return;
        }
        presenter.modifyInfo(UserPrefs.getInstance().getToken(),etName.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter.isViewAttached()) presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the view is attached again each time the fragment returns.
        presenter.attachView(this);
    }

    @Override
    public void setPresenter(ModifyContract.ModifyPresenter presenter) {
        this.presenter=presenter;

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }
}
