/*
 * Shows the share-to-earn screen. initView asks the presenter for the ranking and the campaign,
 * and the presenter answers through setranking and setshareMakeMoney. The campaign answer fills
 * the rule text, starts the countdown held in countDownTimer and lists cash-back courses whose
 * share buttons request a poster. setsharePoster then shows the poster overlay and opens the share
 * dialog once a background thread has downloaded the image; onDestroy cancels the countdown.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.rankingBean;
import com.fenvovia.ycxsx.bean.shareMakeMoneyBean;
import com.fenvovia.ycxsx.bean.sharePosterBean;
import com.fenvovia.ycxsx.ctr.ShareGetMoneyActivityCtr;
import com.fenvovia.ycxsx.pre.ShareGetMoneyActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MaskImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

//分享赚钱
/**
 * Share to earn: the top three of the referral ranking, the courses that pay a cash-back when a
 * friend buys through the user's poster, the time left of the campaign and its rules. Sharing a
 * course fetches the user's poster for it and opens the share dialog with that image.
 */
public class ShareGetMoneyActivity extends BaseActivity<ShareGetMoneyActivityPre> implements ShareGetMoneyActivityCtr.View {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.sv)
    HorizontalScrollView mSv;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.img_bd1)
    ImageView img_bd1;
    @BindView(R.id.img_bd2)
    ImageView img_bd2;
    @BindView(R.id.img_bd3)
    ImageView img_bd3;
    @BindView(R.id.tv_bd1_price)
    TextView tv_bd1_price;
    @BindView(R.id.tv_bd2_price)
    TextView tv_bd2_price;
    @BindView(R.id.tv_bd3_price)
    TextView tv_bd3_price;
    @BindView(R.id.tv_bd_detail)
    TextView tv_bd_detail;
    @BindView(R.id.rel_data)
    RecyclerView rel_data;
    @BindView(R.id.lay_time)
    LinearLayout lay_time;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_time4)
    TextView tv_time4;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.img_mc)
    MaskImageView img_mc;
    @BindView(R.id.layout_pic)
    RelativeLayout layout_pic;
    @BindView(R.id.layout_center)
    LinearLayout layout_center;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    /**
     * Only one countdown runs at a time: startCountDown cancels the old timer before making a new
     * one, and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_get_money;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        img_back.setOnClickListener(v -> finish());
        //奖励记录
        tv_record.setOnClickListener(v -> startActivity(WithdrawalRecordActivity.class));
        //排行榜
        tv_bd_detail.setOnClickListener(v -> startActivity(ShareGetMoneyListActivity.class));
        // The poster overlay closes on a tap outside the picture.
        layout_pic.setVisibility(View.GONE);
        layout_pic.setOnClickListener(v -> layout_pic.setVisibility(View.GONE));
        // Both requests go out together; their callbacks fill separate views, so the order in
        // which they arrive does not matter.
        mPresenter.getranking();
        mPresenter.getshareMakeMoney();
    }

    /**
     * Only the first three of the ranking show here; the full list is on ShareGetMoneyListActivity.
     */
    @Override
    public void setranking(rankingBean rankingBean) {
        List<rankingBean.DataBean.RankingBeanListBean> list = rankingBean.getData().getRankingBeanList();
        // An empty ranking returns early, leaving the three slots as the layout drew them.
        if (CommonUtils.isEmpty(list)) {
            return;
        }
        ImageView[] icons = {img_bd1, img_bd2, img_bd3};
        TextView[] prices = {tv_bd1_price, tv_bd2_price, tv_bd3_price};
        // Slots past the end of the list only lose their price text, while their avatar stays
        // unchanged. With two entries, slots 0 and 1 get an avatar and a price and slot 2 gets an
        // empty price.
        for (int i = 0; i < icons.length; i++) {
            if (i < list.size()) {
                GlideUtils.load_roundCorner(mContext, list.get(i).getWxHeadImg(), icons[i], 50);
                prices[i].setText("¥" + CommonUtils.double_0(list.get(i).getBonus()));
            } else {
                prices[i].setText("");
            }
        }
    }

    @Override
    public void setshareMakeMoney(shareMakeMoneyBean shareMakeMoneyBean) {
        final shareMakeMoneyBean.DataBean data = shareMakeMoneyBean.getData();
        //活动规则
        if (CommonUtils.isNotEmpty(data.getRule())) {
            // The rule is HTML text rather than an address, so it loads as data with no base URL.
            webview.loadDataWithBaseURL(null, data.getRule(), "text/html", "utf-8", null);
        }
        //活动倒计时
        startCountDown(data.getEndTime() - System.currentTimeMillis());
        //返现课程
        if (CommonUtils.isNotEmpty(data.getCashBackCoursesList())) {
            // The list sits inside the scrolling page, so its own nested scrolling is off and the
            // page scrolls as one.
            rel_data.setNestedScrollingEnabled(false);
            rel_data.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter is built for each campaign answer, so a repeated answer replaces the
            // list.
            rel_data.setAdapter(new CommonAdapter<shareMakeMoneyBean.DataBean.CashBackCoursesListBean>(mContext, R.layout.activity_share_get_money_item, data.getCashBackCoursesList()) {
                @Override
                protected void convert(ViewHolder holder, final shareMakeMoneyBean.DataBean.CashBackCoursesListBean item, int position) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_money = holder.itemView.findViewById(R.id.tv_money);
                    TextView tv_share = holder.itemView.findViewById(R.id.tv_share);
                    GlideUtils.load_roundCorner(mContext, item.getSeriesListImg(), img_pic, 5);
                    tv_title.setText(item.getSeriesTitle());
                    tv_money.setText("分享赚¥" + CommonUtils.double_0(item.getCashBackAmount()));
                    // Each share button asks for the poster of its own course; the answer comes
                    // back in setsharePoster.
                    tv_share.setOnClickListener(v -> mPresenter.getsharePoster(item));
                }
            });
        }
    }

    /**
     * Shows the poster and, once its image is loaded, the share dialog with it.
     */
    @Override
    public void setsharePoster(sharePosterBean sharePosterBean) {
        final String posterUrl = sharePosterBean.getData();
        // The overlay appears first with the poster drawn by Glide, while the bitmap for sharing
        // is fetched separately.
        layout_pic.setVisibility(View.VISIBLE);
        GlideUtils.load(mContext, posterUrl, img_mc);
        // Glide's blocking download must run off the main thread.
        new Thread(() -> {
            final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, posterUrl);
            // The toast and the dialog must run on the main thread, so the result is posted back.
            // A null bitmap means the download failed, and no dialog opens.
            runOnUiThread(() -> {
                if (bitmap == null) {
                    ToastUitl.showShort("分享失败");
                } else {
                    showShareDialog(bitmap);
                }
            });
        }).start();
    }

    /**
     * Days, hours, minutes and seconds left; the row hides once the campaign is over.
     */
    private void startCountDown(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // getEndTime is compared with System.currentTimeMillis, so it is in epoch milliseconds. A
        // campaign that has already ended gives zero or less and hides the row without starting a
        // timer.
        if (millis <= 0) {
            lay_time.setVisibility(View.GONE);
            return;
        }
        lay_time.setVisibility(View.VISIBLE);
        // Ticks once a second until millis runs out, then onFinish hides the row.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Example: 93,784,000 ms left gives s = 93784, shown as 1 day, 02 h (7384 / 3600),
                // 03 min (184 / 60) and 04 s.
                long s = left / 1000;
                tv_time1.setText(String.valueOf(s / 86400));
                tv_time2.setText(String.format("%02d", s % 86400 / 3600));
                tv_time3.setText(String.format("%02d", s % 3600 / 60));
                tv_time4.setText(String.format("%02d", s % 60));
            }

            @Override
            public void onFinish() {
                lay_time.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from updating the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The loading and error callbacks are empty, so a failed request leaves the screen as it was.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
