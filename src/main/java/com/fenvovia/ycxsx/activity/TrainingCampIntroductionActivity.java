/*
 * Shows a training camp's introduction page and lets the user join it. initView reads the extras,
 * wires the click handlers and asks the presenter for the camp data. The presenter answers through
 * setintroductionBean, which fills the page and picks one of three bottom states: joined, a
 * discount with a countdown, or the plain price. Tapping a price bar calls pay, which either opens
 * the payment screen or starts a free order through the presenter; the results come back through
 * setcreateOrder, setyiBeiConsume, setcanPlay or show_PayErrorDialog, and canPay blocks repeat
 * taps in between. The introduction audio plays on a MediaPlayer that is built on first use, a
 * Handler loop copies its position to the seek bar, and onPause and onDestroy stop or free the
 * players and timers.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivcplayerexpand.widget.IntroductionAliyunVodPlayerView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TrainingCampIntroductionBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.ctr.TrainingCampIntroductionActivityCtr;
import com.fenvovia.ycxsx.pre.TrainingCampIntroductionActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IndicatorSeekBar;

import java.io.IOException;
import java.util.List;

//训练营介绍
/**
 * Introduction of a training camp before joining: cover, title, learners and opening date, an
 * optional audio or video introduction, the description, and the price with an optional
 * time-limited discount. A free camp is joined here (an order of 0 paid from the balance); a
 * paid one goes to OrderPayment. Once joined, the bottom bar leads to the camp homepage. Extras:
 * seriesId, and fromtype with relationId when the camp is opened from a recommendation.
 */
public class TrainingCampIntroductionActivity extends BaseActivity<TrainingCampIntroductionActivityPre> implements TrainingCampIntroductionActivityCtr.View {
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_studyNum)
    TextView tv_studyNum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_AudioTitle)
    TextView tv_AudioTitle;
    @BindView(R.id.tv_AudioTime)
    TextView tv_AudioTime;
    @BindView(R.id.img_AudioPlay)
    ImageView img_AudioPlay;
    /**
     * Not bound by annotation like the fields around it; initView looks it up with findViewById,
     * so it is null until initView has run.
     */
    TextView tv_AudioPlayWord;
    @BindView(R.id.rel_audio)
    RelativeLayout rel_audio;
    @BindView(R.id.rel_video)
    RelativeLayout rel_video;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rel_bottom)
    RelativeLayout rel_bottom;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_dolor)
    TextView tv_dolor;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_xsyh_big)
    ImageView img_xsyh_big;
    @BindView(R.id.img_xsyh_small)
    ImageView img_xsyh_small;
    @BindView(R.id.layout_countdown)
    LinearLayout layout_countdown;
    @BindView(R.id.tv_time0)
    TextView tv_time0;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.layout_diacountPay)
    LinearLayout layout_diacountPay;
    @BindView(R.id.tv_newPrice)
    TextView tv_newPrice;
    @BindView(R.id.tv_oldPrice)
    TextView tv_oldPrice;
    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;
    @BindView(R.id.img_tx1)
    ImageView img_tx1;
    @BindView(R.id.img_tx2)
    ImageView img_tx2;
    @BindView(R.id.img_tx3)
    ImageView img_tx3;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.tv_havepay)
    TextView tv_havepay;
    @BindView(R.id.tv_havepayshare)
    TextView tv_havepayshare;
    @BindView(R.id.layout_havepay)
    LinearLayout layout_havepay;
    @BindView(R.id.img_hb)
    ImageView img_hb;
    @BindView(R.id.img_giftcard)
    ImageView img_giftcard;
    @BindView(R.id.indicator_seek_bar)
    IndicatorSeekBar indicator_seek_bar;
    @BindView(R.id.rel_bar)
    RelativeLayout rel_bar;
    @BindView(R.id.video_view)
    IntroductionAliyunVodPlayerView AlivideoPlayer;

    /**
     * Read from the extras and kept at 0 when there are none; openHomepage passes this value
     * rather than the one in the loaded data.
     */
    private int seriesId;
    /**
     * fromtype and relationId default to 0 and are only passed on, either to the payment screen or
     * to the free order.
     */
    private int fromtype = 0;
    private int relationId = 0;
    /**
     * Last camp data from the presenter. It is null until the first answer, and pay, toggleAudio
     * and onResume check it before they act.
     */
    private TrainingCampIntroductionBean introductionBean;
    /**
     * False while an order is on its way, so a second tap sends nothing.
     */
    private boolean canPay = true;
    private CountDownTimer countDownTimer;
    /**
     * Created on the first play tap and kept for pause and resume; it is released in onDestroy, or
     * at once if its data source cannot be set.
     */
    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler();
    /**
     * Copies the playback position in milliseconds to the seek bar every 500 ms. It stops
     * rescheduling itself once the player is paused or finished, so each start or resume has to
     * post it again.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                indicator_seek_bar.setProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_camp_introduction;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seriesId = extras.getInt("seriesId");
            fromtype = extras.getInt("fromtype", 0);
            relationId = extras.getInt("relationId", 0);
        }
        // One listener is shared by the share icon, the poster icon and the share text in the
        // joined panel.
        View.OnClickListener share = v -> {
            if (isLogin()) {
                // The share info request chains the poster; the poster opens the share dialog.
                mPresenter.getShareInfo(seriesId, 6);
            }
        };
        img_share.setOnClickListener(share);
        img_hb.setOnClickListener(share);
        tv_havepayshare.setOnClickListener(share);
        img_giftcard.setOnClickListener(v -> {
            if (isLogin()) {
                startActivity(Giftcard.class);
            }
        });
        tv_havepay.setOnClickListener(v -> openHomepage());
        img_AudioPlay.setOnClickListener(v -> toggleAudio());
        tv_AudioPlayWord = findViewById(R.id.tv_AudioPlayWord);
        indicator_seek_bar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float width1) {
            }

            @Override
            public void onProgressChanged() {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The seek bar's max is set to the duration in milliseconds, so its progress is
            // already a playback position; the player seeks only when the finger is lifted.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
        // The joined, audio and video panels stay hidden until the loaded data says which of them
        // to show.
        layout_havepay.setVisibility(View.GONE);
        rel_audio.setVisibility(View.GONE);
        rel_video.setVisibility(View.GONE);
        mPresenter.getintroduct(seriesId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the payment, the camp may have been bought.
        if (introductionBean != null) {
            mPresenter.getintroduct(seriesId);
        }
    }

    @Override
    public void setintroductionBean(TrainingCampIntroductionBean bean) {
        introductionBean = bean;
        // getData is used without a null check, so an answer without data would fail here.
        TrainingCampIntroductionBean.DataBean data = bean.getData();
        GlideUtils.load(mContext, data.getSeriesListImg(), img_pic);
        tv_title.setText(data.getSeriesTitle());
        tv_studyNum.setText(data.getSeriesViewCount() + "人已报名");
        // An unlock time of 0 or less leaves tv_time as it was laid out. A positive cycle appends
        // the period number after the opening date.
        if (data.getUnlockTime() > 0) {
            String time = CommonUtils.timeStamp2Date(data.getUnlockTime(), "yyyy-MM-dd") + "开营";
            if (data.getCycle() > 0) {
                time = time + " 第" + data.getCycle() + "期";
            }
            tv_time.setText(time);
        }
        if (CommonUtils.isNotEmpty(data.getSeriesContent())) {
            webview.loadDataWithBaseURL(null, data.getSeriesContent(), "text/html", "utf-8", null);
        }

        //介绍音频
        if (CommonUtils.isNotEmpty(data.getIntroduceAudioUrl())) {
            rel_audio.setVisibility(View.VISIBLE);
            tv_AudioTitle.setText(data.getIntroduceAudioTitle());
            // The length is in seconds and the seconds are not padded, so 125 shows as 2分5秒 and 65
            // as 1分5秒.
            tv_AudioTime.setText(data.getIntroduceAudioTime() / 60 + "分" + data.getIntroduceAudioTime() % 60 + "秒");
        } else {
            rel_audio.setVisibility(View.GONE);
        }
        //介绍视频
        if (CommonUtils.isNotEmpty(data.getIntroduceVideoUrl())) {
            rel_video.setVisibility(View.VISIBLE);
            // Autoplay is off, so only the cover image shows until the user starts the player.
            AlivideoPlayer.setAutoPlay(false);
            AlivideoPlayer.setCoverUri(data.getIntroduceVideoImg());
        } else {
            rel_video.setVisibility(View.GONE);
        }

        //已报名的学员头像
        ImageView[] heads = {img_tx1, img_tx2, img_tx3};
        List<String> headImgs = data.getHeadImgList();
        for (int i = 0; i < heads.length; i++) {
            if (headImgs != null && i < headImgs.size()) {
                heads[i].setVisibility(View.VISIBLE);
                GlideUtils.load_roundCorner(mContext, headImgs.get(i), heads[i], 50);
            } else {
                heads[i].setVisibility(View.GONE);
            }
        }

        //底部
        if (data.getIsPay() == 1) {
            rel_bottom.setVisibility(View.GONE);
            layout_havepay.setVisibility(View.VISIBLE);
            return;
        }
        layout_havepay.setVisibility(View.GONE);
        rel_bottom.setVisibility(View.VISIBLE);
        // The discount end is compared with System.currentTimeMillis, so it is an epoch time in
        // milliseconds. The time left is computed once here and handed to the timer.
        long left = data.getDiscountEndTime() - System.currentTimeMillis();
        // The discount is shown only when it is positive and still running. For example, a
        // discount price of 9.9 ending an hour from now shows the discount bar with a one-hour
        // countdown, while a discount price of 0 or an end time already passed falls through to
        // the plain price.
        if (data.getDiscountPrice() > 0 && left > 0) {
            //限时优惠
            layout_pay.setVisibility(View.GONE);
            layout_diacountPay.setVisibility(View.VISIBLE);
            layout_countdown.setVisibility(View.VISIBLE);
            img_xsyh_big.setVisibility(View.VISIBLE);
            tv_newPrice.setText(CommonUtils.double_0(data.getDiscountPrice()));
            tv_oldPrice.setText("¥" + CommonUtils.double_0(data.getSeriesPrice()));
            CommonUtils.tv_adddeleteline(tv_oldPrice);
            tv_end.setText("距结束");
            startCountDown(left);
        } else {
            layout_diacountPay.setVisibility(View.GONE);
            layout_countdown.setVisibility(View.GONE);
            img_xsyh_big.setVisibility(View.GONE);
            layout_pay.setVisibility(View.VISIBLE);
            // A price of 0 hides the currency sign and shows the free sign-up label instead of the
            // amount.
            if (data.getSeriesPrice() > 0) {
                tv_dolor.setVisibility(View.VISIBLE);
                tv_price.setText(CommonUtils.double_0(data.getSeriesPrice()) + " 立即报名");
            } else {
                tv_dolor.setVisibility(View.GONE);
                tv_price.setText("免费报名");
            }
        }
    }

    /**
     * Days, hours, minutes and seconds left of the discount.
     */
    private void startCountDown(long millis) {
        // onResume and onFinish both reload the data, and each reload can start a new countdown;
        // cancelling the old timer keeps two timers from writing the same four views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // For example, 90061000 ms left gives s = 90061, which shows 1 day and 01, 01, 01
                // for hours, minutes and seconds. The days field is not padded.
                long s = left / 1000;
                tv_time0.setText(String.valueOf(s / 86400));
                tv_time1.setText(String.format("%02d", s % 86400 / 3600));
                tv_time2.setText(String.format("%02d", s % 3600 / 60));
                tv_time3.setText(String.format("%02d", s % 60));
            }

            @Override
            public void onFinish() {
                // The discount is over: reload the prices.
                mPresenter.getintroduct(seriesId);
            }
        }.start();
    }

    private void toggleAudio() {
        if (introductionBean == null) {
            return;
        }
        // The first tap builds and prepares the player; later taps only pause or resume it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(introductionBean.getData().getIntroduceAudioUrl());
            } catch (IOException e) {
                ToastUitl.showShort("播放失败");
                // The half-built player is released and the field cleared, so the next tap tries
                // again from scratch.
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            // Playback starts in the prepared callback, not right after prepareAsync. The seek
            // bar's range is set here because the duration is only known once the player is
            // prepared.
            mediaPlayer.setOnPreparedListener(mp -> {
                indicator_seek_bar.setMax(mp.getDuration());
                mp.start();
                img_AudioPlay.setImageResource(R.drawable.audio_pause);
                tv_AudioPlayWord.setText("暂停");
                handler.post(progressTask);
            });
            // On completion the button is reset and progressTask ends on its own because isPlaying
            // is false; the next tap takes the resume branch.
            mediaPlayer.setOnCompletionListener(mp -> {
                img_AudioPlay.setImageResource(R.drawable.audio_play);
                tv_AudioPlayWord.setText("播放");
                indicator_seek_bar.setProgress(0);
            });
            mediaPlayer.prepareAsync();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            img_AudioPlay.setImageResource(R.drawable.audio_play);
            tv_AudioPlayWord.setText("播放");
        } else {
            mediaPlayer.start();
            img_AudioPlay.setImageResource(R.drawable.audio_pause);
            tv_AudioPlayWord.setText("暂停");
            handler.post(progressTask);
        }
    }

    /**
     * Both the discount bar and the plain price bar lead to the same pay step.
     */
    @OnClick({R.id.img_back, R.id.layout_diacountPay, R.id.layout_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_diacountPay:
            case R.id.layout_pay:
                pay();
                break;
        }
    }

    /**
     * A free camp is joined at once with an order of 0 paid from the balance; a priced one goes
     * to the payment screen.
     */
    private void pay() {
        if (!isLogin() || introductionBean == null || !canPay) {
            return;
        }
        TrainingCampIntroductionBean.DataBean data = introductionBean.getData();
        // The discount is checked again against the current time instead of trusting what is on
        // screen. A discount that ran out after the last load is therefore charged at the series
        // price.
        boolean discount = data.getDiscountPrice() > 0 && data.getDiscountEndTime() > System.currentTimeMillis();
        double price = discount ? data.getDiscountPrice() : data.getSeriesPrice();
        // For example, a series price of 0 with no running discount gives price 0 and a free join,
        // while a running discount of 9.9 on a series price of 99 sends 9.9 to the payment screen.
        // Note that the bundle does not carry the price.
        if (price > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("seriesId", data.getSeriesId());
            bundle.putInt("fromtype", fromtype);
            bundle.putInt("relationId", relationId);
            bundle.putInt("campPeriodId", data.getCampPeriodId());
            startActivity(OrderPayment.class, bundle);
        } else {
            // Cleared before the request. setyiBeiConsume, setcanPlay and show_PayErrorDialog each
            // set it back to true.
            canPay = false;
            // Sends a paid amount of 0.0 along with the list price, the camp and period ids and
            // the recommendation source.
            mPresenter.createOrder3(0.0, data.getSeriesPrice(), data.getSeriesId(), 2, 6, data.getCampPeriodId(), fromtype, relationId, -1);
        }
    }

    @Override
    public void setcreateOrder(createOrderBean createOrderbean) {
        // The new order id goes straight to the presenter's next step; this view shows nothing in
        // between.
        mPresenter.getPrepayInfo2(createOrderbean.getData().getOrderId());
    }

    @Override
    public void setyiBeiConsume(int orderId) {
        canPay = true;
        ToastUitl.showShort("报名成功");
        openHomepage();
        finish();
    }

    @Override
    public void setcanPlay() {
        canPay = true;
    }

    @Override
    public void show_PayErrorDialog() {
        canPay = true;
        ToastUitl.showShort("报名失败，请稍后再试");
    }

    private void openHomepage() {
        Bundle bundle = new Bundle();
        bundle.putInt("seriesId", seriesId);
        startActivity(TrainingCampHomepageActivity.class, bundle);
    }

    @Override
    public void setShareInfo(ShareInfoBean2 shareInfoBean) {
    }

    /**
     * The poster comes as an image address or as Base64 image bytes.
     */
    @Override
    public void setPosterInfo(PosterInfoBean info) {
        final String poster = info.getData();
        if (CommonUtils.isEmpty(poster)) {
            ToastUitl.showShort("分享失败");
            return;
        }
        // The prefix test matches both http and https addresses.
        if (poster.startsWith("http")) {
            // The image is downloaded off the main thread, and the dialog is shown back on the UI
            // thread.
            new Thread(() -> {
                final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, poster);
                runOnUiThread(() -> showShareDialog(bitmap));
            }).start();
        } else {
            // Everything up to the first comma, such as a data URI header, is dropped. When there
            // is no comma, indexOf returns -1 and the whole string is decoded.
            byte[] bytes = Base64.decode(poster.substring(poster.indexOf(",") + 1), Base64.DEFAULT);
            showShareDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also resets the button. progressTask stops by itself on its next run because
        // isPlaying is false.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            img_AudioPlay.setImageResource(R.drawable.audio_play);
            tv_AudioPlayWord.setText("播放");
        }
        AlivideoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending progress task keeps it from reading a player that is released just
        // below.
        handler.removeCallbacks(progressTask);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The video player view is destroyed before super.onDestroy, while the activity is still
        // in place.
        AlivideoPlayer.onDestroy();
        super.onDestroy();
    }

    /**
     * The loading and error callbacks from the view contract do nothing on this screen.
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
