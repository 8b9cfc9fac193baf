/*
 * Binds the cache-detail activity's layout views into its fields and clears them again. The
 * constructor looks up each required view by resource id and stores it on the target. `unbind`
 * detaches the target and nulls the same fields. No click listeners are set, so unbinding only has
 * to drop the field references.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class NewAudioCacheDetail_ViewBinding implements Unbinder {
  private NewAudioCacheDetail target;

  /**
   * Uses the window's decor view as the lookup root. It must therefore run after the activity's
   * content view is set, or the required lookups below find nothing and throw.
   */
  public NewAudioCacheDetail_ViewBinding(NewAudioCacheDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAudioCacheDetail_ViewBinding(NewAudioCacheDetail target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source tree or the view is not of
    // the given class. The quoted text only names the field in that error.
    target.lay_back = Utils.findRequiredViewAsType(source, R.id.lay_back, "field 'lay_back'", LinearLayout.class);
    target.tv_cache_more = Utils.findRequiredViewAsType(source, R.id.tv_cache_more, "field 'tv_cache_more'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // The field name and the id differ: `tv_Allsize` receives the view with id `tv_size`.
    target.tv_Allsize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_Allsize'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.img_ba = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'img_ba'", ImageView.class);
    target.tv_SDsize = Utils.findRequiredViewAsType(source, R.id.tv_SDsize, "field 'tv_SDsize'", TextView.class);
    target.img_kong = Utils.findRequiredViewAsType(source, R.id.img_kong, "field 'img_kong'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewAudioCacheDetail target = this.target;
    // A second call finds `target` already null and fails here, because the line below clears it
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_back = null;
    target.tv_cache_more = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_Allsize = null;
    target.recyclerView = null;
    target.img_ba = null;
    target.tv_SDsize = null;
    target.img_kong = null;
  }
}
