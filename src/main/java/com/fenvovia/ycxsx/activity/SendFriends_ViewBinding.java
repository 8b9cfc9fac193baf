// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Finds ten views of a SendFriends screen, five images and five text views, in a root view and
 * writes each into the matching activity field; unbind sets the same ten fields back to null. The
 * views must be bound before the activity touches any of these fields.
 */
public class SendFriends_ViewBinding implements Unbinder {
  private SendFriends target;

  @UiThread
  public SendFriends_ViewBinding(SendFriends target) {
    // With no root given, lookups search the decor view, which covers the whole window including
    // the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFriends_ViewBinding(SendFriends target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of another class, stops the constructor
    // with an IllegalStateException that names the field.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.img_sendFri = Utils.findRequiredViewAsType(source, R.id.img_sendFri, "field 'img_sendFri'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tv_Num'", TextView.class);
    target.tv_cardtitle = Utils.findRequiredViewAsType(source, R.id.tv_cardtitle, "field 'tv_cardtitle'", TextView.class);
    target.tv_allNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tv_allNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFriends target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.img_pic = null;
    target.img_sendFri = null;
    target.img_delete = null;
    target.img_add = null;
    target.tv_title = null;
    target.tv_all = null;
    target.tv_Num = null;
    target.tv_cardtitle = null;
    target.tv_allNum = null;
  }
}
