/*
 * Binds the test result activity's view fields to its layout by id and clears them on unbind.
 * Unlike the introduction binding it attaches no click listeners, so the activity must wire its
 * buttons itself. Bind once after the layout is set, and unbind at most once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;

public class TrainingCampTestResult_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set. unbind nulls this to detect a second call.
   */
  private TrainingCampTestResult target;

  @UiThread
  public TrainingCampTestResult_ViewBinding(TrainingCampTestResult target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingCampTestResult_ViewBinding(TrainingCampTestResult target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so layout changes show up here at bind time.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_testname = Utils.findRequiredViewAsType(source, R.id.tv_testname, "field 'tv_testname'", TextView.class);
    target.img_result = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'img_result'", ImageView.class);
    target.tv_resultText = Utils.findRequiredViewAsType(source, R.id.tv_resultText, "field 'tv_resultText'", TextView.class);
    target.tv_testNum = Utils.findRequiredViewAsType(source, R.id.tv_testNum, "field 'tv_testNum'", TextView.class);
    target.tv_successNum = Utils.findRequiredViewAsType(source, R.id.tv_successNum, "field 'tv_successNum'", TextView.class);
    target.tv_testTime = Utils.findRequiredViewAsType(source, R.id.tv_testTime, "field 'tv_testTime'", TextView.class);
    target.tv_testTime_fen = Utils.findRequiredViewAsType(source, R.id.tv_testTime_fen, "field 'tv_testTime_fen'", TextView.class);
    target.tv_testTime2 = Utils.findRequiredViewAsType(source, R.id.tv_testTime2, "field 'tv_testTime2'", TextView.class);
    target.tv_testTime_miao = Utils.findRequiredViewAsType(source, R.id.tv_testTime_miao, "field 'tv_testTime_miao'", TextView.class);
    // The four btn_ fields are bound as TextView. The layout may use any TextView subclass for
    // them, but the activity's fields must be declared as TextView or a supertype.
    target.btn_success_testAgain = Utils.findRequiredViewAsType(source, R.id.btn_success_testAgain, "field 'btn_success_testAgain'", TextView.class);
    target.btn_testShare = Utils.findRequiredViewAsType(source, R.id.btn_testShare, "field 'btn_testShare'", TextView.class);
    target.btn_fail_testAgain = Utils.findRequiredViewAsType(source, R.id.btn_fail_testAgain, "field 'btn_fail_testAgain'", TextView.class);
    target.btn_success_share = Utils.findRequiredViewAsType(source, R.id.btn_success_share, "field 'btn_success_share'", TextView.class);
    // The recyclerView field is bound from R.id.Recy, with a capital R, and that view must be a
    // MyRecycleView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.Recy, "field 'recyclerView'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCampTestResult target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout once the activity is torn
    // down.
    target.title_return = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_testname = null;
    target.img_result = null;
    target.tv_resultText = null;
    target.tv_testNum = null;
    target.tv_successNum = null;
    target.tv_testTime = null;
    target.tv_testTime_fen = null;
    target.tv_testTime2 = null;
    target.tv_testTime_miao = null;
    target.btn_success_testAgain = null;
    target.btn_testShare = null;
    target.btn_fail_testAgain = null;
    target.btn_success_share = null;
    target.recyclerView = null;
  }
}
