/*
 * Form for creating or editing one address, sent through the presenter as a map of name, phone,
 * detail text and region codes. initViews fills a shared params map with the token and, when
 * editing, the address id, and builds three option pickers. onViewReady loads the existing
 * address, if any, and the province list. Picking a region stores the district code the street
 * picker needs, and picking a street stores the code the community picker needs; each choice
 * writes its codes into params. Save validates the form, adds name, mobile and address to params,
 * and calls addAddress or updateAddress depending on whether an id was given.
 */
package com.galtavia.classification.module.mine.address.edit;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.address.contract.AddressContract;
import app.address.bean.AddressDetail;
import app.address.region.Town;
import app.address.region.Province;
import app.address.region.Street;
import app.address.contract.AddressEditPresenterImpl;
import app.user.UserPrefs;

import com.galtavia.classification.R;

import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

/**
 * 添加地址的fragment
 *
 * @see R.layout#fragment_edit_address
 */
public class EditAddressFragment extends PermissionFragment implements AddressContract.AddressEditView, OptionPicker.OnOptionSelectListener {

    /**
     * Bundle key for the id given to newInstance; a null or empty value means add mode.
     */
    public static final String ADDRESS_ID = "address_id";

    @BindView(R.id.tb_fragment_edit_address)
    public Toolbar tbFragmentEditAddress;

    @BindView(R.id.tv_address_fragment_edit_address)
    public TextView tvAddress;

    @BindView(R.id.tv_street_fragment_edit_address)
    public TextView tvStreet;

    @BindView(R.id.tv_community_fragment_edit_address)
    public TextView tvCommunity;

    @BindView(R.id.et_name_fragment_scan_delivery_code)
    public EditText etName;

    @BindView(R.id.et_phone_fragment_scan_delivery_code)
    public EditText etPhone;

    @BindView(R.id.et_address_details_fragment_scan_delivery_code)
    public EditText etAddressDetails;

    /**
     * Three-level picker for the region chain; its data comes from showProvinces.
     */
    public OptionPicker regionPicker;
    /**
     * Two-level street picker and one-level community picker, each filled and shown only when the
     * presenter returns a non-empty list.
     */
    public OptionPicker streetPicker, communityPicker;
    public String addressId;
    /**
     * Created lazily in onOptionSelect and reused by applyRegion and applyStreet, which empty it
     * before building new display text.
     */
    public StringBuilder addressBuilder;

    public boolean regionsLoaded;// 省市区数据是否加载完成
    /**
     * districtCode feeds loadStreets and communityCode feeds loadTowns; both stay null until a
     * region or street is picked or an existing address is shown.
     */
    public String communityCode, districtCode;

    public AddressContract.AddressEditPresenter presenter;

    /**
     * Request body shared by every step: token and address_id come from initViews, region codes
     * from the pickers or showAddressDetail, and name, mobile and address from submit. Keys are
     * never removed, so a code from an earlier pick stays until the same key is written again.
     */
    public ArrayMap<String, String> params;

    /**
     * Returns true when something is missing, after a toast naming the field. Fields are checked
     * in form order and checking stops at the first gap; the address view is the only one not
     * trimmed. Example: name filled and phone blank gives the phone prompt and true, even if later
     * fields are blank too.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage("请输入姓名");
            return true;
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            showMessage("请输入手机号");
            return true;
        } else if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            showMessage("请选择地址");
            return true;
        } else if (TextUtils.isEmpty(tvStreet.getText().toString().trim())) {
            showMessage("请选择街道/社区");
            return true;
        } else if (TextUtils.isEmpty(tvCommunity.getText().toString().trim())) {
            showMessage("请选择小区");
            return true;
        } else if (TextUtils.isEmpty(etAddressDetails.getText().toString().trim())) {
            showMessage("请输入详细地址");
            return true;
        } else {
            return false;
        }
    }

    private void submit() {
        params.put("name", etName.getText().toString());
        params.put("mobile", etPhone.getText().toString());
        params.put("address", etAddressDetails.getText().toString());
        // A null or empty id means the fragment was opened for adding.
        if (TextUtils.isEmpty(addressId)) {
            presenter.addAddress(params);
        } else {
            presenter.updateAddress(params);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_address;
    }

    @Override
    public void initViews() {
        // Created before the arguments are read because the address id is stored in it right away.
        params = new ArrayMap<>();
        if (getArguments() != null) {
            addressId = getArguments().getString(ADDRESS_ID);
            if (!TextUtils.isEmpty(addressId)) {
                params.put("address_id", addressId);
            }
        }
        params.put("token", UserPrefs.getInstance().getToken());
        // The back arrow pops this fragment rather than finishing the activity.
        tbFragmentEditAddress.setNavigationOnClickListener(v -> pop());
        // The values 3, 2 and 1 are the ones checked in onOptionSelect() to decide which apply method runs.
        regionPicker = new OptionPicker.Builder(requireActivity(), 3, this).create();
        streetPicker = new OptionPicker.Builder(requireActivity(), 2, this).create();
        communityPicker = new OptionPicker.Builder(requireActivity(), 1, this).create();
        // Not stored; presenter comes only from setPresenter, which must have run before
        // onViewReady uses it.
        new AddressEditPresenterImpl(this);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);
        // Only edit mode requests the saved address; the province list is requested in both modes,
        // since the region picker stays unusable until showProvinces sets regionsLoaded.
        if (!TextUtils.isEmpty(addressId)) {
            presenter.loadAddressDetail(addressId);
        }
        presenter.loadProvinces();
    }

    @Override
    public void showTowns(List<Town> towns) {
        if (towns == null || towns.size() <= 0) {
            showMessage("暂无小区");
        } else {
            // A one-element array gives the single-level picker its only column.
            communityPicker.setData(new List[]{towns});
            communityPicker.show();
        }
    }

    @Override
    public void showProvinces(List<Province> provinces) {
        // Opens the address field to clicks; until now selectAddressClick only shows a wait
        // message.
        regionsLoaded = true;
        regionPicker.setData(new List[]{provinces});
    }

    @Override
    public void showStreets(List<Street> streets) {
        if (streets == null || streets.size() <= 0) {
            showMessage("暂无街道/社区");
        } else {
            streetPicker.setData(new List[]{streets});
            streetPicker.show();
        }
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @OnClick(R.id.tv_community_fragment_edit_address)
    public void onCommunityClick() {
        // Uses the code from the last street pick or from showAddressDetail.
        presenter.loadTowns(communityCode);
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
        presenter.attachView(this);
    }

    @OnClick(R.id.btn_save_fragment_edit_address)
    public void onSaveBtnClick() {
        // 验证用户输入是否有误
        if (validateInput()) {
            return;
        }
        submit();
    }

    @OnClick(R.id.tv_address_fragment_edit_address)
    public void selectAddressClick() {
        if (regionsLoaded) {
            regionPicker.show();
        } else {
            showMessage("正在获取地址信息请稍后");
        }
    }

    @OnClick(R.id.tv_street_fragment_edit_address)
    public void selectStreetClick() {
        // districtCode is set by a region pick that includes a district, or by showAddressDetail.
        presenter.loadStreets(districtCode);
    }

    @Override
    public void onSaveSuccess() {
        // 增加地址数量
        if (TextUtils.isEmpty(addressId)) {
            // Only adding raises the stored address count; an edit leaves it as it is.
            UserPrefs.getInstance().setAddressNum(UserPrefs.getInstance().getAddressNum() + 1);
        }
        pop();
    }

    private void applyStreet(OptionDataSet[] addressItem) {
        // The reused builder is emptied so the new street text does not follow the previous pick's
        // text.
        if (addressBuilder.length() > 0) {
            addressBuilder.delete(0, addressBuilder.length());
        }
        // Either level may be null and is then skipped, leaving its params key at the earlier
        // value. Example: street S with community C gives the text "SC" with no separator and sets
        // communityCode to C's value.
        if (addressItem[0] != null) {
            addressBuilder.append(addressItem[0].getCharSequence());
            params.put("jiedao", addressItem[0].getValue());
        }
        if (addressItem[1] != null) {
            communityCode = addressItem[1].getValue();
            addressBuilder.append(addressItem[1].getCharSequence());
            params.put("shequ", addressItem[1].getValue());
        }
        if (addressBuilder != null && addressBuilder.length() > 0) {
            tvStreet.setText(addressBuilder.toString());
        }
        // Community text is cleared because it belonged to the old street, so validateInput makes
        // the user pick it again.
        tvCommunity.setText(null);
    }

    private void applyRegion(OptionDataSet[] addressItem) {
        if (addressBuilder.length() > 0) {
            addressBuilder.delete(0, addressBuilder.length());
        }
        // Example: province P, city C and district D give the text "PCD" and set sheng, shi, qu
        // and districtCode; if the district level is null, qu and districtCode keep their earlier
        // values.
        params.put("sheng", addressItem[0].getValue());
        addressBuilder.append(addressItem[0].getCharSequence());
        if (addressItem[1] != null) {
            params.put("shi", addressItem[1].getValue());
            addressBuilder.append(addressItem[1].getCharSequence());
        }
        if (addressItem[2] != null) {
            params.put("qu", addressItem[2].getValue());
            districtCode = addressItem[2].getValue();
            addressBuilder.append(addressItem[2].getCharSequence());
        }
        // Street and community are cleared since they belonged to the previous district, and
        // validateInput refuses to save until both are chosen again.
        tvCommunity.setText(null);
        tvStreet.setText(null);
        tvAddress.setText(addressBuilder.toString());
    }

    private void applyCommunity(OptionDataSet[] addressItem) {
        // Only the first level is read because this picker was built with one level.
        params.put("xiang", addressItem[0].getValue());
        tvCommunity.setText(addressItem[0].getCharSequence());
    }

    /**
     * Passing null opens add mode, as AddressFragment does from its add button.
     */
    public static EditAddressFragment newInstance(String id) {
        EditAddressFragment addressFragment = new EditAddressFragment();
        Bundle args = new Bundle();
        args.putString(ADDRESS_ID, id);
        addressFragment.setArguments(args);
        return addressFragment;
    }

    @Override
    public void showAddressDetail(AddressDetail addressDetail) {
        // A null detail only shows a toast, leaving the form and params as initViews left them.
        if (addressDetail == null) {
            showMessage("暂无地址信息");
        } else {
            etName.setText(addressDetail.getName());
            etPhone.setText(addressDetail.getMobile());
            tvAddress.setText(addressDetail.getRegionName());
            etAddressDetails.setText(addressDetail.getAddress());
            tvCommunity.setText(addressDetail.getDetailed());
            tvStreet.setText(addressDetail.getFullStreet());
            // Seeds the codes and params that the pickers would otherwise set, so saving without
            // touching the pickers resends the stored values.
            districtCode = addressDetail.getDistrict();
            communityCode = addressDetail.getCommunityName();
            params.put("sheng", addressDetail.getProvinceName());
            params.put("shi", addressDetail.getCityName());
            params.put("qu", addressDetail.getDistrict());
            params.put("jiedao", addressDetail.getSubdistrict());
            params.put("shequ", addressDetail.getCommunityName());
            params.put("xiang", addressDetail.getTownship());
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void setPresenter(AddressContract.AddressEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @Override
    public void onOptionSelect(OptionPicker view, int[] indices, OptionDataSet[] addressItems) {
        // Created here, before any apply method runs, because applyRegion and applyStreet call
        // length() on it at once.
        if (addressBuilder == null) {
            addressBuilder = new StringBuilder();
        }
        // Dispatches on the level count each picker was built with in initViews; any value other
        // than 3 or 2 goes to the community handler.
        if (view.getHierarchy() == 3) {
            applyRegion(addressItems);
        } else if (view.getHierarchy() == 2) {
            applyStreet(addressItems);
        } else {
            applyCommunity(addressItems);
        }
    }
}
