/*
 * Binds twelve views from the audio catalog fragment's layout to fields of
 * NewAudioCatalog_audiofragment with ButterKnife and clears them again on unbind(). The
 * constructor only performs lookups and sets no listeners, so click handling for these views has
 * to be wired elsewhere.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class NewAudioCatalog_audiofragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null on unbind() to mark the binding as used up.
   */
  private NewAudioCatalog_audiofragment target;

  /**
   * Any id missing from source, or any view of an unexpected type, makes ButterKnife throw an
   * IllegalStateException that cites the field named in the description string.
   */
  public NewAudioCatalog_audiofragment_ViewBinding(NewAudioCatalog_audiofragment target,
      View source) {
    this.target = target;

    // The id recy fills the field recyclerView, so the id and field names differ; renaming either
    // means changing this string and the lookup together.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.tv_updataNum = Utils.findRequiredViewAsType(source, R.id.tv_updataNum, "field 'tv_updataNum'", TextView.class);
    target.layout_download = Utils.findRequiredViewAsType(source, R.id.layout_download, "field 'layout_download'", LinearLayout.class);
    target.layout_play = Utils.findRequiredViewAsType(source, R.id.layout_play, "field 'layout_play'", LinearLayout.class);
    target.tv_duandian = Utils.findRequiredViewAsType(source, R.id.tv_duandian, "field 'tv_duandian'", TextView.class);
    // A second set of list, count, download, play and text views with the suffix 2 mirrors the
    // first set one to one.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recyclerView2'", RecyclerView.class);
    target.tv_updataNum2 = Utils.findRequiredViewAsType(source, R.id.tv_updataNum2, "field 'tv_updataNum2'", TextView.class);
    target.layout_download2 = Utils.findRequiredViewAsType(source, R.id.layout_download2, "field 'layout_download2'", LinearLayout.class);
    target.layout_play2 = Utils.findRequiredViewAsType(source, R.id.layout_play2, "field 'layout_play2'", LinearLayout.class);
    target.tv_duandian2 = Utils.findRequiredViewAsType(source, R.id.tv_duandian2, "field 'tv_duandian2'", TextView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    // nest_scroll is bound as a LinearLayout, so the view with that id in the layout must be a
    // LinearLayout or a subclass of it.
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewAudioCatalog_audiofragment target = this.target;
    // A repeated unbind() throws here; the nulling below runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields set in the constructor are nulled so that the fragment keeps no views from
    // a destroyed layout.
    target.recyclerView = null;
    target.tv_updataNum = null;
    target.layout_download = null;
    target.layout_play = null;
    target.tv_duandian = null;
    target.recyclerView2 = null;
    target.tv_updataNum2 = null;
    target.layout_download2 = null;
    target.layout_play2 = null;
    target.tv_duandian2 = null;
    target.layout_top = null;
    target.nest_scroll = null;
  }
}
