/*
 * Runs the launch screen that decides where the app goes next. initActivityStyle makes the window
 * fullscreen with no title. When the guide flag is set, initView saves a MAC address if none is
 * stored and records a tracking entry, then calls finishSplash straight away. finishSplash opens
 * MainActivity when the guide flag is set; otherwise it logs a download event and opens
 * GuideActivity, finishing the splash in both cases. finish cancels the countdown if one exists.
 * MyCount shows the remaining seconds and calls finishSplash when it ends.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.ctr.SplashActivityCtr;
import com.fenvovia.ycxsx.pre.SplashActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

public class SplashActivity extends BaseActivity<SplashActivityPre> implements SplashActivityCtr.View
{

    @BindView(R.id.splash_time)
    TextView splashTime;

    private MyCount myCount;//倒计时

    @Override
    protected void initActivityStyle()
    {
        super.initActivityStyle();
        // requestWindowFeature must run before the content view is added, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
    }

    @Override
    public void initPresenter()
    {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_splash;
    }

    @Override
    public void initView()
    {
        SystemBarHelper.immersiveStatusBar(this, 0);//@@设定了全屏
        // The guide flag from SPOperation means the guide has been seen; tracking runs only in
        // that case.
        if( SPOperation.getGuide(this))
        {

            //判断一下Mac地址
            if( CommonUtils.isEmpty( SPOperation.getMac(mContext)))
            {
                SPOperation.setMac(mContext,CommonUtils.getMacAddress(mContext));
            }
            //mac地址不为空
            MaiDianHelper. getInstance().insertMaiDian(mContext);


        }
        if(SPOperation.getUID(App.getAppContext())!=-1 && CommonUtils.isNotEmpty(SPOperation.getUID(mContext)))
        {
            SPOperation.getUID(mContext);
        }
        // Called at once, so leaving the splash does not wait for any countdown.
        finishSplash();
    }


    /**
     * 跳转到首页或者引导页
     */
    private void finishSplash()
    {
        // Same flag as in initView: set goes to MainActivity, unset goes to the guide.
        if (SPOperation.getGuide(this))
        {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else
        {
            //记录行为
            Maidian_Info info = new Maidian_Info("AA_0_0007", "0", "下载app", "2", SPOperation.getMac(mContext),
                    "" + SPOperation.getUID(mContext), "", "", "", "", "1", "" + System.currentTimeMillis());
            MaiDianHelper.getInstance().Add_data(mContext,info);


            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
    }

    @Override
    public void showLoading(String title)
    {

    }

    @Override
    public void stopLoading()
    {

    }

    @Override
    public void showErrorTip(String msg)
    {

    }

    /**
     * Tapping the countdown text skips straight to the next screen.
     */
    @OnClick(R.id.splash_time)
    public void onViewClicked()
    {
        finishSplash();
    }

    @Override
    public void finish()
    {
        // Cancelling the timer keeps its onFinish from calling finishSplash again after this
        // activity is gone.
        if (CommonUtils.isNotEmpty(myCount))
        {
            myCount.cancel();
        }
        super.finish();
    }

    /**
     * 启动页倒计时
     */
    private class MyCount extends CountDownTimer
    {

        public MyCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish()
        {// 计时完毕时触发
            // Hands finishSplash to the UI thread, since it starts activities.
            runOnUiThread(() -> finishSplash());//runOnUiThread()在UI线程中执行
        }

        @Override
        public void onTick(final long millisUntilFinished)
        {// 计时过程显示
            runOnUiThread(() -> {
                // Integer division truncates: 4300ms left shows "4s  |  跳过". The round trip
                // through parseInt leaves the value unchanged.
                String s = millisUntilFinished / 1000 + "";
                int i = Integer.parseInt(s);
                s = i + "s  |  跳过";
                splashTime.setText(s);
            });//runOnUiThread()在UI线程中执行
        }
    }

}
