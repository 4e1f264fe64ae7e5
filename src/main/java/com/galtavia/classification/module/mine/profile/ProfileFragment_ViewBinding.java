/*
 * Butter Knife binding for ProfileFragment: the constructor finds five views and writes them into
 * the fragment's fields, then wires four buttons to the fragment's click methods. Each button is
 * kept in a field so that unbind can remove its listener before clearing the references. unbind
 * works only once per binding.
 */
package com.galtavia.classification.module.mine.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  /**
   * The four button fields exist only so unbind can remove their listeners.
   */
  public View avatarView;

  public View genderView;

  public View phoneView;

  public View nameView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    target.tbFragmentProfile = Utils.findRequiredViewAsType(source, R.id.tb_fragment_profile, "field 'tbFragmentProfile'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_fragment_profile, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_profile, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender_fragment_profile, "field 'tvGender'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_fragment_profile, "field 'tvPhone'", TextView.class);
    // findRequiredView throws if the id is missing; the quoted method name goes into that message.
    avatarView = Utils.findRequiredView(source, R.id.btn_text_avatar_fragment_profile, "method 'avatarOnClick'");
    // DebouncingOnClickListener ignores further clicks until the re-enable posted after the first
    // click has run, so a quick double tap calls avatarOnClick once.
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avatarOnClick();
      }
    });
    genderView = Utils.findRequiredView(source, R.id.btn_gender_fragment_profile, "method 'genderOnClick'");
    genderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.genderOnClick();
      }
    });
    phoneView = Utils.findRequiredView(source, R.id.btn_phone_fragment_profile, "method 'bindPhoneClick'");
    phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindPhoneClick();
      }
    });
    nameView = Utils.findRequiredView(source, R.id.btn_name_fragment_profile, "method 'onChangeNameClick'");
    nameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeNameClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentProfile = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvPhone = null;

    // Each listener is removed before its field is cleared, so a click after unbind no longer
    // reaches the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
