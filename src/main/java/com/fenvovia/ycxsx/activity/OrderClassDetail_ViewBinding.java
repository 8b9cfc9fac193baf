// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.NoScrollWebView;

/**
 * Binds the four views of OrderClassDetail by id and sends clicks on the back arrow and on tv_text
 * to the activity's onViewClicked. unbind() clears the fields and detaches both listeners, and may
 * run only once.
 */
public class OrderClassDetail_ViewBinding implements Unbinder {
  private OrderClassDetail target;

  /**
   * Held only so unbind() can remove this listener; the activity's own field is nulled separately.
   */
  private View titleReturnClickView;

  private View tvTextClickView;

  @UiThread
  public OrderClassDetail_ViewBinding(OrderClassDetail target) {
    // The window's decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderClassDetail_ViewBinding(final OrderClassDetail target, View source) {
    this.target = target;

    View view;
    // The field img_back is bound to the title_return id. If that id is missing, findRequiredView
    // throws and its message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view must be a NoScrollWebView; findRequiredViewAsType throws if the view under this id
    // has another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onViewClicked'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
    tvTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderClassDetail target = this.target;
    // target is nulled on the first unbind(), so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.webview = null;
    target.tv_text = null;

    // Both listeners capture target, so detaching them releases the activity from the views.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    tvTextClickView.setOnClickListener(null);
    tvTextClickView = null;
  }
}
