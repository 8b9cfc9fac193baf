/*
 * Reads the series and optional episode from the extras in initView, then loads the series again
 * on every onResume. setSeriesInfo fills the cover, title, episode count and HTML description. It
 * then picks between the bought layout and the price layout, and stores the data in seriesInfo for
 * the buy tap. The trial tap passes seriesId and, when present, courseId and fromTime to the
 * player. The share tap asks the presenter, and setPosterInfo turns the returned poster into a
 * Bitmap for showShareDialog.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.SeriesInfo;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.ctr.IntroductionActivityCtr;
import com.fenvovia.ycxsx.pre.IntroductionActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

//视频课简介
/**
 * Introduction of a video series the user has not bought: cover, title, episodes and the
 * description, with a trial button (the episode player, which enforces the trial rules) and a
 * buy button (OrderPayment, or the series' catalog once it is bought). Extras: seriesId, and
 * optionally courseId with fromTime to try a given episode from a given second.
 */
public class IntroductionActivity extends BaseActivity<IntroductionActivityPre> implements IntroductionActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_series_title)
    TextView tvSeriesTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_try)
    TextView tvTry;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    private int seriesId;
    /**
     * -1 means no episode was given; only values above 0 are passed on to the player.
     */
    private int courseId = -1;
    private int fromTime = 0;
    /**
     * Stays null until the first load answers; the buy tap does nothing before then.
     */
    private SeriesInfo.DataBean seriesInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // Without extras, seriesId stays 0, courseId stays -1 and fromTime stays 0.
        if (extras != null) {
            seriesId = extras.getInt("seriesId");
            courseId = extras.getInt("courseId", -1);
            fromTime = extras.getInt("fromTime", 0);
        }
        tvTitle.setText("课程简介");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a purchase made meanwhile shows at once.
        mPresenter.getSeriesInfo(seriesId);
    }

    @Override
    public void setSeriesInfo(SeriesInfo.DataBean dataBean) {
        seriesInfo = dataBean;
        GlideUtils.load(mContext, dataBean.getSeriesListImg(), imgPic);
        tvSeriesTitle.setText(dataBean.getSeriesTitle());
        // With 8 of 12 episodes out the label reads 更新至8集/共12集. With 12 of 12, or a count above
        // the total, it reads 共12集.
        if (dataBean.getUpdateNum() < dataBean.getTotalNum()) {
            tvNum.setText("更新至" + dataBean.getUpdateNum() + "集/共" + dataBean.getTotalNum() + "集");
        } else {
            tvNum.setText("共" + dataBean.getTotalNum() + "集");
        }
        // An empty description leaves the web view with whatever it already shows.
        if (CommonUtils.isNotEmpty(dataBean.getSeriesContent())) {
            webview.loadDataWithBaseURL(null, dataBean.getSeriesContent(), "text/html", "utf-8", null);
        }
        // For a bought series the price is blanked and the old price and trial button are hidden;
        // the return skips all price logic.
        if (dataBean.getIsPay() == 1) {
            tvPrice.setText("");
            tvOldPrice.setVisibility(View.GONE);
            tvBuy.setText("进入学习");
            tvTry.setVisibility(View.GONE);
            return;
        }
        // Visibility and button text are set on each call because this method runs after every
        // resume.
        tvTry.setVisibility(View.VISIBLE);
        tvBuy.setText("立即购买");
        SeriesInfo.DataBean.DiscountInfoBean discount = dataBean.getDiscountInfo();
        // The discount applies only if it exists, its price is above 0 and its end time, compared
        // in epoch milliseconds, is still ahead; an expired discount falls to the full price
        // below.
        if (CommonUtils.isNotEmpty(discount) && discount.getDiscountPrice() > 0 && discount.getEndTime() > System.currentTimeMillis()) {
            tvPrice.setText(CommonUtils.double_0(discount.getDiscountPrice()) + "壹贝");
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText(CommonUtils.double_0(dataBean.getSeriesPrice()) + "壹贝");
            CommonUtils.tv_adddeleteline(tvOldPrice);
        } else {
            tvPrice.setText(CommonUtils.double_0(dataBean.getSeriesPrice()) + "壹贝");
            tvOldPrice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_return, R.id.img_share, R.id.tv_try, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.img_share:
                // The share info request chains the poster; the poster opens the share dialog.
                if (isLogin()) {
                    mPresenter.getShareInfo(seriesId, 2);
                }
                break;
            case R.id.tv_try: {
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", seriesId);
                // A courseId of -1 or 0 is not passed on, and fromTime is passed only together
                // with a courseId.
                if (courseId > 0) {
                    bundle.putInt("courseId", courseId);
                    bundle.putInt("fromTime", fromTime);
                }
                bundle.putString("fromType", "3");
                startActivity(NewVideoDetailActivity.class, bundle);
                break;
            }
            case R.id.tv_buy:
                // Ignored before the first load or when isLogin returns false.
                if (seriesInfo == null || !isLogin()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", seriesId);
                // A bought series opens its catalog and closes this screen. Otherwise this screen
                // stays underneath OrderPayment, so returning reloads the series in onResume.
                if (seriesInfo.getIsPay() == 1) {
                    startActivity(NewVideoCatalog.class, bundle);
                    finish();
                } else {
                    bundle.putInt("seriesType", seriesInfo.getSeriesType());
                    startActivity(OrderPayment.class, bundle);
                }
                break;
        }
    }

    /**
     * Has an empty body; setPosterInfo is what acts on the share request.
     */
    @Override
    public void setShareInfo(ShareInfoBean2.DataBean dataBean) {
    }

    /**
     * The poster comes as an image address or as Base64 image bytes.
     */
    @Override
    public void setPosterInfo(PosterInfoBean bean) {
        final String poster = bean.getData();
        if (CommonUtils.isEmpty(poster)) {
            ToastUitl.showShort("分享失败");
            return;
        }
        // startsWith("http") also covers https addresses.
        if (poster.startsWith("http")) {
            // The download runs off the main thread, and the dialog is shown back on the UI
            // thread.
            new Thread(() -> {
                final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, poster);
                runOnUiThread(() -> showShareDialog(bitmap));
            }).start();
        } else {
            // Everything up to the first comma is dropped, so "prefix,payload" decodes only
            // payload. With no comma, indexOf gives -1 and the whole string is decoded.
            byte[] bytes = Base64.decode(poster.substring(poster.indexOf(",") + 1), Base64.DEFAULT);
            showShareDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only the "loadError" message shows a toast; any other message is ignored.
        if ("loadError".equals(msg)) {
            ToastUitl.showShort("加载失败");
        }
    }
}
