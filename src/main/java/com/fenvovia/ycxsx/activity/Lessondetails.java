/*
 * Shows a lesson's details and offers three ways to join it. initView requests lesson data with
 * the fixed argument 1. The presenter returns the data through setdata, which stores the bean and
 * fills the price buttons, title and web content, each only when its value is non-empty. Clicks on
 * the alone and organize buttons then open FillOrder or AllPinke using that bean. The free button
 * opens FreeTeam without using it.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.ctr.LessondetailsCtr;
import com.fenvovia.ycxsx.pre.LessondetailsPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.NoScrollWebView;

public class Lessondetails extends BaseActivity<LessondetailsPre> implements LessondetailsCtr.View{



    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.tv_alone)
    TextView tv_alone;
    @BindView(R.id.tv_organize)
    TextView tv_organize;
    @BindView(R.id.tv_free)
    TextView tv_free;
    /**
     * Null until setdata runs; the click handlers read it.
     */
    LessondetailsBean bean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {

        // The same literal 1 is later passed as the id to FillOrder and FreeTeam.
        mPresenter.getdata(1);
    }

    @OnClick({R.id.title_return,R.id.tv_alone, R.id.tv_organize, R.id.tv_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_alone:
                // the lesson data may not have arrived yet
                if (bean != null && CommonUtils.isNotEmpty(bean.getData().getPrice())){
                    Intent intent = new Intent(Lessondetails.this, FillOrder.class);
                    Bundle bundle = new Bundle();
                    // id and hd_id are both fixed at 1. The price travels as a string.
                    bundle.putInt("id", 1);
                    bundle.putInt("hd_id", 1);
                    bundle.putString("price",bean.getData().getPrice()+"");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_organize:
                // Navigation depends on the label having non-blank text. setdata writes this label
                // only when a minimum price is present.
                if (!tv_organize.getText().toString().trim().equals("")) {

                    Intent intent = new Intent(Lessondetails.this, AllPinke.class);
                    Bundle bundle = new Bundle();

                    // The whole data object is passed through the bundle, so its type must be
                    // Serializable.
                    bundle.putSerializable("data",bean.getData());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_free:
                // Opens FreeTeam with the fixed id 1, whether or not lesson data has loaded.
                Intent intent = new Intent(Lessondetails.this, FreeTeam.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void setdata(LessondetailsBean bean) {
        this.bean = bean;
        if (CommonUtils.isNotEmpty(bean.getData().getPrice())){
            // For example, a price of 99 shows "99元" on the first line and "单独参课" on the second.
            tv_alone.setText(bean.getData().getPrice() + "元\n单独参课");
        }
        if (CommonUtils.isNotEmpty(bean.getData().getMinPrice())){
            tv_organize.setText(bean.getData().getMinPrice() + "元\n与好友组队加入");
        }

        if (CommonUtils.isNotEmpty(bean.getData().getDetails())){
            // Web content is loaded only when details are present, so an empty value leaves the
            // web view as it was.
            loadUrl(mContext,webview,bean.getData().getDetails());
        }

        if (CommonUtils.isNotEmpty(bean.getData().getCourse_name())){
            tv_title.setText(bean.getData().getCourse_name());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lessondetails;
    }

    /**
     * Error tips and loading states are ignored on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
