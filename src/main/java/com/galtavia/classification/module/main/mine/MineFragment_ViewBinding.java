/*
 * Connects MineFragment to its inflated layout. The constructor looks up views by id, stores five
 * of them in the fragment's fields and attaches a debouncing click listener to twelve, each
 * forwarding to mineBtnClick. Every clicked view is also kept in a field of its own so that unbind
 * can later remove its listener. unbind clears the fragment's fields and those listeners, and it
 * works only once per instance; a second call throws.
 */
package com.galtavia.classification.module.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class MineFragment_ViewBinding implements Unbinder {

   /**
    * Cleared first in unbind; a null value marks the bindings as already released.
    */
   public MineFragment target;
   /**
    * Each View field is kept only so unbind can reach the view after the constructor's local
    * variable is gone.
    */
   public View avatarView;
   public View pointsView;
   public View deliveryView;
   public View addressButton;
   public View homeBindButton;
   public View homeRecycleButton;
   public View myOrderButton;
   public View settingsButton;
   public View editView;
   public View pointRecordButton;
   public View deliveryRecordButton;
   public View qrCodeRecycleButton;

   /**
    * Expects source to be the inflated fragment_mine layout. Each findRequired call fails if its
    * id is missing, and the quoted description names the field or method in that failure.
    */
   @UiThread
   public MineFragment_ViewBinding(MineFragment target, View source) {
      this.target = target;

      // These two text views are not click targets, so they are only looked up and typed.
      target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_fragment_mine, "field 'tvNickName'", TextView.class);
      target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_fragment_mine, "field 'tvAddress'", TextView.class);
      // A view that is both a field and a click target is found once untyped, then cast for the
      // field, while the plain View gets the listener.
      View view = Utils.findRequiredView(source, R.id.iv_avatar_fragment_mine, "field 'ivAvatar' and method 'mineBtnClick'");
      target.ivAvatar = Utils.castView(view, R.id.iv_avatar_fragment_mine, "field 'ivAvatar'", ImageView.class);
      avatarView = view;
      // The debouncing listener drops a repeat click that arrives before it re-enables itself on
      // the next main-thread pass, so a quick double tap calls mineBtnClick once. ButterKnife
      // shares that flag across such listeners, so the block also covers taps on the other buttons
      // here.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_points_record_fragment_mine, "field 'tvPoints' and method 'mineBtnClick'");
      target.tvPoints = Utils.castView(view, R.id.tv_points_record_fragment_mine, "field 'tvPoints'", TextView.class);
      pointsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_delivery_record_fragment_mine, "field 'tvDelivery' and method 'mineBtnClick'");
      target.tvDelivery = Utils.castView(view, R.id.tv_delivery_record_fragment_mine, "field 'tvDelivery'", TextView.class);
      deliveryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      // The remaining nine ids are click targets only, with no matching field in the fragment.
      view = Utils.findRequiredView(source, R.id.btn_address_fragment_mine, "method 'mineBtnClick'");
      addressButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_home_bind_fragment_mine, "method 'mineBtnClick'");
      homeBindButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_home_recycle_fragment_mine, "method 'mineBtnClick'");
      homeRecycleButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_my_order_fragment_mine, "method 'mineBtnClick'");
      myOrderButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_settings_fragment_mine, "method 'mineBtnClick'");
      settingsButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_edit_fragment_mine, "method 'mineBtnClick'");
      editView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_point_record_fragment_mine, "method 'mineBtnClick'");
      pointRecordButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_delivery_record_fragment_mine, "method 'mineBtnClick'");
      deliveryRecordButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
      // A tap here makes mineBtnClick build the QR popup if needed and request account data.
      view = Utils.findRequiredView(source, R.id.btn_qr_code_recycle_fragment_mine, "method 'mineBtnClick'");
      qrCodeRecycleButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.mineBtnClick(clickedView);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      MineFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Because target is nulled before anything else, the binder counts as released even if a
      // later step fails.
      this.target = null;

      // Clearing the fragment's fields drops its references to views of a layout that is being
      // torn down.
      target.tvNickName = null;
      target.tvAddress = null;
      target.ivAvatar = null;
      target.tvPoints = null;
      target.tvDelivery = null;

      // Each anonymous listener captured target, so removing the listeners breaks the chain from
      // view to listener to fragment.
      avatarView.setOnClickListener(null);
      avatarView = null;
      pointsView.setOnClickListener(null);
      pointsView = null;
      deliveryView.setOnClickListener(null);
      deliveryView = null;
      addressButton.setOnClickListener(null);
      addressButton = null;
      homeBindButton.setOnClickListener(null);
      homeBindButton = null;
      homeRecycleButton.setOnClickListener(null);
      homeRecycleButton = null;
      myOrderButton.setOnClickListener(null);
      myOrderButton = null;
      settingsButton.setOnClickListener(null);
      settingsButton = null;
      editView.setOnClickListener(null);
      editView = null;
      pointRecordButton.setOnClickListener(null);
      pointRecordButton = null;
      deliveryRecordButton.setOnClickListener(null);
      deliveryRecordButton = null;
      qrCodeRecycleButton.setOnClickListener(null);
      qrCodeRecycleButton = null;
   }
}
