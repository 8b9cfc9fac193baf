/*
 * Binds AudioResultActivity's search field, cancel button and result list from a source view.
 * Clicks on the field and the button go to onViewClicked through debouncing listeners. Both
 * clickable views are kept here so unbind can remove their listeners. unbind throws if the
 * bindings were already cleared.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.PowerfulEditText;

public class AudioResultActivity_ViewBinding implements Unbinder {
  private AudioResultActivity target;

  private View searchEdtClickView;

  private View searchCancelClickView;

  public AudioResultActivity_ViewBinding(AudioResultActivity target) {
    // The decor view is used as the source, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AudioResultActivity_ViewBinding(final AudioResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_edt, "field 'searchEdt' and method 'onViewClicked'");
    target.searchEdt = Utils.castView(view, R.id.search_edt, "field 'searchEdt'", PowerfulEditText.class);
    // The reference is kept so unbind can detach this listener.
    searchEdtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result list is only bound, with no listener, so unbind only clears its field.
    target.recyAudio = Utils.findRequiredViewAsType(source, R.id.recy_audio, "field 'recyAudio'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioResultActivity target = this.target;
    // target doubles as the "already unbound" flag; it is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdt = null;
    target.searchCancel = null;
    target.recyAudio = null;

    searchEdtClickView.setOnClickListener(null);
    searchEdtClickView = null;
    searchCancelClickView.setOnClickListener(null);
    searchCancelClickView = null;
  }
}
