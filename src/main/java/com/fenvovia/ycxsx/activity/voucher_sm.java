/*
 * Explains vouchers or a cash-withdrawal activity, chosen by the Intent's title extra, and shows
 * the content either as an image or in a web view. For the withdrawal title, the content is a
 * fixed image path passed through AppRetrofit.host. Otherwise the presenter fetches the content
 * and calls setdata.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.ctr.voucher_smCtr;
import com.fenvovia.ycxsx.pre.voucher_smPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.view.NoScrollWebView;

//兑换券说明
public class voucher_sm extends BaseActivity<voucher_smPre> implements voucher_smCtr.View{

    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.imgview)
    ImageView imageView;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_sm;
    }

    @Override
    public void initView() {
       String title= getIntent().getStringExtra("title");
        // Only an exact match of the withdrawal title takes this branch, and a missing or
        // different title falls back to the voucher explanation.
        if(title!=null&&title.equals("零钱提现活动说明")){
            tv_title.setText(title);
            setdata(com.fenvovia.ycxsx.net.api.AppRetrofit.host("http://203.0.113.13/userCodeImg/tiXianDetailedExplain.jpg"));
        }else{
            tv_title.setText("兑换券说明");
            //获取说明
            mPresenter.getdata();
        }

    }

    @OnClick(R.id.title_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }

    @Override
    public void setdata(String data) {
        // When the value fails CommonUtils.isNotEmpty, neither view is touched and both keep their
        // layout visibility.
        if (CommonUtils.isNotEmpty(data)) {
            // A value such as "a.jpg" goes to the image view through GlideUtils; anything else is
            // loaded in the web view. Only one of the two views is left visible.
            if(data.endsWith("png")||data.endsWith("jpg")){
                GlideUtils.load(this,data,imageView);
                imageView.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
            }else{
                loadUrl(mContext, webview, data);
                imageView.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            }
        }
    }
}
