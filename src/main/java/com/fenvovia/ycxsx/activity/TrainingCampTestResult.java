/*
 * Shows the result of one training-camp exam and lets the user retake it, confirm the report and
 * share it as an image. initView reads userExaminationId from the launch extras and asks the
 * presenter for the report. The presenter answers through setData, setCertificate and
 * setconfirmReport, which fill the shared fields schoolReportBean and certificate that every click
 * handler and dialog reads. A passed report that is still unconfirmed is confirmed when the user
 * leaves or first shares it; for a diploma-linked exam, the confirm reply triggers a certificate
 * fetch that opens the certificate dialog. Both share dialogs render part of their layout to a
 * bitmap, save it as a PNG under the public Pictures folder, announce it to the media scanner and
 * pass the file path to webChatShare.
 */
package com.fenvovia.ycxsx.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.confirmReportBean;
import com.fenvovia.ycxsx.bean.schoolReportBean;
import com.fenvovia.ycxsx.bean.userCertificateBean;
import com.fenvovia.ycxsx.ctr.TrainingCampTestResultCtr;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.TrainingCampTestResultPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;

/**
 * Implements the presenter's View contract, so results arrive only through the overridden
 * callbacks below. The loading and error callbacks have empty bodies, so nothing appears while a
 * request runs or when one fails.
 */
public class TrainingCampTestResult extends BaseActivity<TrainingCampTestResultPre> implements TrainingCampTestResultCtr.View {

    /**
     * The four result buttons are shown in one of three combinations. A passed and confirmed
     * report shows only btn_success_share. A passed but unconfirmed report shows btn_testShare and
     * btn_success_testAgain. A failed report shows only btn_fail_testAgain.
     */
    @BindView(R.id.btn_testShare)
    TextView btn_testShare;
    @BindView(R.id.btn_success_testAgain)
    TextView btn_success_testAgain;
    @BindView(R.id.btn_success_share)
    TextView btn_success_share;
    @BindView(R.id.btn_fail_testAgain)
    TextView btn_fail_testAgain;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.img_result)
    ImageView img_result;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_resultText)
    TextView tv_resultText;
    @BindView(R.id.tv_testname) TextView tv_testname;
    @BindView(R.id.tv_testNum) TextView tv_testNum;
    @BindView(R.id.tv_successNum) TextView tv_successNum;
    /**
     * The answer time is split across these views: tv_testTime with tv_testTime_fen carries whole
     * minutes, and tv_testTime2 with tv_testTime_miao carries the leftover seconds.
     */
    @BindView(R.id.tv_testTime) TextView tv_testTime;
    @BindView(R.id.tv_testTime2) TextView tv_testTime2;
    @BindView(R.id.tv_testTime_fen) TextView tv_testTime_fen;
    @BindView(R.id.tv_testTime_miao) TextView tv_testTime_miao;
    @BindView(R.id.Recy)
    MyRecycleView recyclerView;

    /**
     * Adapter for the on-screen answer list, rebuilt from the report's detail list on every
     * setData call.
     */
    private CommonAdapter<schoolReportBean.DataBean.ReportDetailListBean> workAdapter;
    /**
     * Separate adapter for the answer list drawn inside the share dialog, so that list can be
     * captured into the saved image apart from the screen list.
     */
    private CommonAdapter<schoolReportBean.DataBean.ReportDetailListBean> workAdapter2;



    /**
     * Report returned by the presenter. It is null until setData runs, which is why each click
     * handler checks it first and does nothing while it is empty.
     */
    private schoolReportBean schoolReportBean;

    /**
     * Certificate from the latest setCertificate call. It stays null when the exam has no diploma
     * or the fetch has not returned, and btn_success_share then shows a failure toast instead of
     * the certificate dialog.
     */
    private userCertificateBean certificate;

    /**
     * Falls back to 1 when the launch extras exist but lack the userExaminationId key.
     */
    private int userExaminationId = 1;

    /**
     * Kept from the launching intent so a retake can start TrainingCampTest with exactly the same
     * extras.
     */
    Bundle bundle;

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter so its replies reach setData, setCertificate and
        // setconfirmReport; the getData request in initView depends on this link.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // 设置沉浸式状态栏
        SystemBarHelper.immersiveStatusBar(this, 0);

      // With no extras the report is never requested and schoolReportBean stays null. Every button
      // except the back arrow then returns at its empty-report check.
      bundle= getIntent().getExtras();
        if (bundle!=null){
            if(bundle.containsKey("userExaminationId")){
                userExaminationId=bundle.getInt("userExaminationId");
            }
            // The reply arrives asynchronously in setData; until then the screen shows only the
            // layout defaults.
            mPresenter.getData(userExaminationId);
        }


        addlistener();

    }

    private void addlistener() {
        //点击返回
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms a passed but unconfirmed report before leaving, the same rule as the
                // back key in onKeyDown. The reply normally lands after finish, where
                // setconfirmReport returns early on isFinishing.
                if (CommonUtils.isNotEmpty(schoolReportBean)){
                    if (schoolReportBean.getData().getTestResults()==1&&schoolReportBean.getData().getState()==0){
                        //考试通过且未确认  确认报告
                        mPresenter.confirmReport(schoolReportBean.getData().getUserExamId());
                    }
                }
                // Runs whether or not the confirm call was made, so leaving never waits for the
                // server.
                finish();
            }
        });

        //点击分享
        btn_testShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isEmpty(schoolReportBean)){
                    return;
                }
                // The analytics event fires before the branch, so it is recorded for both diploma
                // and non-diploma shares.
                StatService.trackCustomKVEvent(mContext, "TCI_5_0021", null);
                // With a diploma, no dialog opens here. The confirm reply reaches
                // setconfirmReport, which fetches the certificate with isLast true; setCertificate
                // then opens the certificate dialog and switches the buttons.
                if (schoolReportBean.getData().getIsDiplomaRelation()==1){
                    //有证书  确认报告
                    mPresenter.confirmReport(schoolReportBean.getData().getUserExamId());
                }else{
                    //无证书  显示分享框
                    showdialog();
                    //只保留分享按钮
                    btn_success_testAgain.setVisibility(View.GONE);
                    btn_testShare.setVisibility(View.GONE);
                    btn_fail_testAgain.setVisibility(View.GONE);
                    btn_success_share.setVisibility(View.VISIBLE);
                    // Without a diploma the confirm is still sent so the report is marked
                    // confirmed; setconfirmReport then only sets the state to 1, because
                    // isDiplomaRelation is not 1.
                    mPresenter.confirmReport(schoolReportBean.getData().getUserExamId());
                }
            }
        });
        //点击分享
        btn_success_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isEmpty(schoolReportBean)){
                    return;
                }
                StatService.trackCustomKVEvent(mContext, "TCI_5_0021", null);
                // Unlike btn_testShare, this handler sends no confirm request, since the button is
                // shown only for a confirmed report. It relies on the certificate that setData
                // prefetched, or that setCertificate stored after a confirm.
                if (schoolReportBean.getData().getIsDiplomaRelation()==1){
                    //有证书  弹出证书框
                    if (CommonUtils.isEmpty(certificate)){
                        // Reached when the prefetch never ran or has not returned, so the
                        // certificate dialog would have no data to show.
                        ToastUitl.showShort("获取证书失败");
                        return;
                    }else{
                        lasttest_showdialog();
                    }

                }else{
                    //无证书  显示分享框
                    showdialog();
                }
            }
        });
        //点击重新考试(考试未通过)
        btn_fail_testAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isEmpty(schoolReportBean)){
                    return;
                }
                if (bundle==null) return;
                // Asks ActivityTaskManager to drop the entry registered as TrainingCampTest,
                // starts a new test screen with the same extras, then closes this result screen.
                ActivityTaskManager.getInstance().removeActivity("TrainingCampTest");
//                 跳转到答题界面
                Intent intent=new Intent(mContext,TrainingCampTest.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                finish();
            }
        });
        //点击重新考试(考试通过)
        btn_success_testAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isEmpty(schoolReportBean)){
                    return;
                }
                if (bundle==null) return;
                //再考一次
                StatService.trackCustomKVEvent(mContext, "TCI_5_0020", null);
                // The same retake sequence as the failed-exam button, with an analytics event
                // recorded first.
                ActivityTaskManager.getInstance().removeActivity("TrainingCampTest");
//                 跳转到答题界面
                Intent intent=new Intent(mContext,TrainingCampTest.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                finish();
            }
        });


    }

    /**
     * Builds the dialog's answer list from the same report detail list as the screen list. It must
     * run only after setData has stored schoolReportBean; showdialog ensures this because both of
     * its callers return on an empty report.
     */
    public void setTestAdapter2(MyRecycleView recyclerView) {//分享图中的答题列表
        workAdapter2 = new CommonAdapter<schoolReportBean.DataBean.ReportDetailListBean>(mContext, R.layout.activity_training_camp_test_result_item2, schoolReportBean.getData().getReportDetailList()) {

            @Override
            protected void convert(final ViewHolder holder, schoolReportBean.DataBean.ReportDetailListBean datalist, final int position) {
                // Views are looked up by id on every bind instead of being cached in the holder.
                final TextView tv_num = holder.getConvertView().findViewById(R.id.tv_Num);
                TextView tv_testname = holder.getConvertView().findViewById(R.id.tv_testname);
                TextView tv_chose = holder.getConvertView().findViewById(R.id.tv_chose);
                TextView tv_answer = holder.getConvertView().findViewById(R.id.tv_answer);
                TextView tv_answerText = holder.getConvertView().findViewById(R.id.tv_answerText);


                // Rows are numbered from 1, so position 0 shows "1.".
                tv_num.setText((position + 1 ) + ".");
                tv_testname.setText(datalist.getTopicContent());
                //答对绿色  答错橙色
                if (datalist.getAnswerResults()==1){
                    tv_chose.setTextColor(0xFF1FDC84);
                }else{
                    tv_chose.setTextColor(0xFFFBBA25);
                }

                // Prefixes the chosen answer with a fixed label; the question stem and the
                // analysis fill the other two rows.
                tv_chose.setText("你的选择是："+datalist.getSelectedAnswer());
                tv_answer.setText(datalist.getQuestionStem());
                tv_answerText.setText(datalist.getAnalysis());


            }



            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(workAdapter2);


    }
    /**
     * Holds the most recently built dialog, whichever of the two kinds opened last.
     */
    private XXDialog xxDialog;
    /**
     * Opens the full-screen share dialog for the exam report, sliding from the bottom to the
     * middle. Its convert callback fills the dialog from schoolReportBean and wires the close,
     * save and two share buttons. Every captured view lives inside the dialog, so the saved image
     * shows the dialog layout, not the activity screen.
     */
    public void showdialog(){
        (xxDialog=new XXDialog(mContext, R.layout.activity_training_camp_test_result_share) {
            @Override
            public void convert(DialogViewHolder holder) {

                final NestedScrollView nest_scroll = holder.getConvertView().findViewById(R.id.nest_scroll);
               final LinearLayout layout_bottom= holder.getConvertView().findViewById(R.id.layout_bottom);
                final RelativeLayout rel_progress= holder.getConvertView().findViewById(R.id.rel_progress);
                ImageView img_loading= holder.getConvertView().findViewById(R.id.img_loading);
                // Spins the loading icon one turn every 200 ms and restarts forever; the
                // surrounding progress overlay is visible only while a share image is being built.
                final ObjectAnimator animator=ObjectAnimator.ofFloat(img_loading,"rotation",0,359);
                animator.setDuration(200);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
                img_loading.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Without this cancel, the infinite animator would keep running after the
                        // dialog's views leave the window.
                        animator.cancel();
                    }
                });
                RelativeLayout rel_cancle= holder.getConvertView().findViewById(R.id.rel_cancle);
                ImageView img_cancle1= holder.getConvertView().findViewById(R.id.img_cancle1);
                ImageView img_cancle2= holder.getConvertView().findViewById(R.id.img_cancle2);

                TextView tv_testname= holder.getConvertView().findViewById(R.id.tv_testname);

                ImageView img_icon= holder.getConvertView().findViewById(R.id.img_icon);
                TextView tv_nickname= holder.getConvertView().findViewById(R.id.tv_nickname);
                TextView tv_testNum= holder.getConvertView().findViewById(R.id.tv_testNum);
                TextView tv_successNum= holder.getConvertView().findViewById(R.id.tv_successNum);
                TextView tv_testTime= holder.getConvertView().findViewById(R.id.tv_testTime);
                TextView tv_testTime2= holder.getConvertView().findViewById(R.id.tv_testTime2);
                TextView tv_testTime_fen= holder.getConvertView().findViewById(R.id.tv_testTime_fen);
                TextView tv_testTime_miao= holder.getConvertView().findViewById(R.id.tv_testTime_miao);
                ImageView img_qrcode= holder.getConvertView().findViewById(R.id.img_qrcode);
                TextView tv_title= holder.getConvertView().findViewById(R.id.tv_title);
                TextView tv_name= holder.getConvertView().findViewById(R.id.tv_name);
                ImageView img_wx= holder.getConvertView().findViewById(R.id.img_wx);
                ImageView img_fri= holder.getConvertView().findViewById(R.id.img_fri);
                ImageView img_savepic= holder.getConvertView().findViewById(R.id.img_savepic);

                MyRecycleView    recyclerView = holder.getConvertView().findViewById(R.id.recy);
                // Fills the dialog's own answer list so it becomes part of the scroll content
                // captured for the image.
                setTestAdapter2(recyclerView);
                tv_nickname.setText(schoolReportBean.getData().getWxNickName());
                tv_name.setText(schoolReportBean.getData().getWxNickName());
                GlideUtils.load_roundCorner(App.getAppContext(), schoolReportBean.getData().getWxHeadImg(), img_icon, 50);
                tv_title.setText("正在参加《"+schoolReportBean.getData().getSeriesTitle()+"》训练营");
                tv_testname.setText(schoolReportBean.getData().getExaminationName());
                tv_testNum.setText(""+schoolReportBean.getData().getSubjectNumber());
                tv_successNum.setText(""+schoolReportBean.getData().getPassSubjectNumber());

                // Splits answerTime with integer division. For 125, 125/60 = 2 minutes and 125%60
                // = 5 seconds, so both units show. For 120 the seconds unit is hidden. For 45 the
                // minute branch is skipped and all 45 go to the seconds view.
                if (schoolReportBean.getData().getAnswerTime()/60>0){
                    tv_testTime2.setVisibility(View.VISIBLE);
                    if ( schoolReportBean.getData().getAnswerTime()%60>0){
                        tv_testTime_miao.setVisibility(View.VISIBLE);
                        tv_testTime2.setText(""+ schoolReportBean.getData().getAnswerTime()%60);
                    }else{
                        tv_testTime_miao.setVisibility(View.GONE);
                    }
                    tv_testTime.setVisibility(View.VISIBLE);
                    tv_testTime_fen.setVisibility(View.VISIBLE);
                    tv_testTime.setText(""+schoolReportBean.getData().getAnswerTime()/60);

                }else{
                    tv_testTime2.setVisibility(View.VISIBLE);
                    tv_testTime_miao.setVisibility(View.VISIBLE);
                    tv_testTime2.setText(""+ schoolReportBean.getData().getAnswerTime());

                }
                // The report carries the QR code as Base64 text, decoded to bytes and then to a
                // bitmap. BitmapFactory returns null when the bytes are not an image, which leaves
                // the QR view empty.
                byte[] bytes= Base64.decode(schoolReportBean.getData().getQrcode(), Base64.DEFAULT);
                Bitmap bitmap= BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                img_qrcode.setImageBitmap(bitmap);
                // Both close icons only dismiss the dialog; no activity state changes.
                img_cancle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                img_cancle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //生成图片 绘制bitmap
                //点击保存图片
                img_savepic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //scrollView生成bitmap
                        Bitmap bitmap1 = BitmapUtils.getScrollViewBitmap(nest_scroll);
                        //linearlyaout下方区域生成bitmap
                        Bitmap bitmap2 = BitmapUtils.createBitmap(layout_bottom);
                        //合成
                        Bitmap  bitmap= BitmapUtils.newBitmap(bitmap1,bitmap2);
                        // Here the whole content of nest_scroll and the bottom bar are captured,
                        // merged and saved synchronously on the UI thread, with no progress
                        // overlay. A null merge result ends in the failure toast and no file is
                        // written.
                        if(bitmap != null) {
                            String dirDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            // The millisecond timestamp in the name keeps repeated saves from
                            // overwriting each other.
                            String myCodeFilePath=dirDir+ File.separator+System.currentTimeMillis()+"_My_QRcode.png";
                            BitmapUtils.saveBitmap(bitmap,myCodeFilePath,"png");
                            // The media-scanner broadcast with a file URI lets the new PNG appear
                            // in the device gallery.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+myCodeFilePath)));
                            ToastUitl.showShort("保存成功");
                        }else{
                            ToastUitl.showShort("保存失败");
                        }
                    }
                });

                //分享到微信
                img_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //记录
                        Maidian_Info info = new Maidian_Info("AD_5_0006","5","微信好友","2",SPOperation.getMac(mContext),""+SPOperation.getUID(mContext),"","","0","","",""+System.currentTimeMillis());
                        // Records a friend-share analytics event, carrying the device MAC and user
                        // id read through SPOperation, before any image work starts.
                        MaiDianHelper.getInstance().Add_data(mContext, info);
                        // The overlay with the spinning icon stays up until the background merge
                        // finishes.
                        rel_progress.setVisibility(View.VISIBLE);
                             // The two captures run on the UI thread, and the merge runs off the
                             // main thread while rel_progress is shown. Saving, sharing and
                             // dismissing then go back to the UI thread, and rel_progress is
                             // hidden on both the success and failure branches.
                             //scrollView生成bitmap
                             final Bitmap bitmap1 = BitmapUtils.getScrollViewBitmap(nest_scroll);
                             //linearlyaout下方区域生成bitmap
                             final Bitmap bitmap2 = BitmapUtils.createBitmap(layout_bottom);
                             new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //合成
                                    final  Bitmap myCodebitmap = BitmapUtils.newBitmap(bitmap1,bitmap2);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // webChatShare receives 1 here and 2 in the moments
                                            // handler. The path points at the PNG just saved, so
                                            // the share works from the file rather than the
                                            // bitmap.
                                            if(myCodebitmap != null) {
                                                String dirDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                                                String myCodeFilePath=dirDir+ File.separator+System.currentTimeMillis()+"_My_QRcode.png";
                                                BitmapUtils.saveBitmap(myCodebitmap,myCodeFilePath,"png");
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + myCodeFilePath)));
                                                //sdk开始分享
                                                webChatShare(1,myCodeFilePath);
                                                rel_progress.setVisibility(View.GONE);
                                                dismiss();
                                                // The share credit is requested only on the branch
                                                // where an image was produced. Report shares pass
                                                // 57; the certificate dialog passes 58.
                                                AddHistoryRecord.getInstance().addCreditByShare(schoolReportBean.getData().getSeriesId(),schoolReportBean.getData().getCampClassStudentId(),57);
                                            }else{
                                                rel_progress.setVisibility(View.GONE);
                                                ToastUitl.showShort("分享失败");
                                            }
                                        }
                                    });

                                }
                            }).start();


                    }
                });

                //分享到朋友圈
                img_fri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //记录
                        Maidian_Info info = new Maidian_Info("AD_5_0007", "5",
                                "朋友圈", "2", SPOperation.getMac(mContext), ""+SPOperation.getUID(mContext), "0", "", "0", "", "", ""+System.currentTimeMillis());
                        // The same pipeline as the friend handler, differing only in the analytics
                        // event, its arguments and the value 2 passed to webChatShare.
                        MaiDianHelper.getInstance().Add_data(mContext, info);
                        rel_progress.setVisibility(View.VISIBLE);
                        //scrollView生成bitmap
                        final Bitmap bitmap1 = BitmapUtils.getScrollViewBitmap(nest_scroll);
                        //linearlyaout下方区域生成bitmap
                        final Bitmap bitmap2 = BitmapUtils.createBitmap(layout_bottom);
                        // As in the friend handler, the merge runs on a plain new thread. A second
                        // tap while the overlay is up would start another thread and save another
                        // file.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //合成
                                final  Bitmap myCodebitmap = BitmapUtils.newBitmap(bitmap1,bitmap2);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(myCodebitmap != null) {
                                            String dirDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                                            String myCodeFilePath=dirDir+ File.separator+System.currentTimeMillis()+"_My_QRcode.png";
                                            BitmapUtils.saveBitmap(myCodebitmap,myCodeFilePath,"png");
                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + myCodeFilePath)));

                                            //sdk开始分享
                                            webChatShare(2,myCodeFilePath);
                                            rel_progress.setVisibility(View.GONE);
                                            dismiss();
                                            // The same credit value as the friend share of the
                                            // report.
                                            AddHistoryRecord.getInstance().addCreditByShare(schoolReportBean.getData().getSeriesId(),schoolReportBean.getData().getCampClassStudentId(),57);
                                        }else{
                                            rel_progress.setVisibility(View.GONE);
                                            ToastUitl.showShort("分享失败");
                                        }
                                    }
                                });

                            }
                        }).start();


                    }
                });

            }
        }).backgroundLight(0.75)
                .fromBottomToMiddle()
                .fullScreen()
                .showDialog();
    }

    /**
     * Opens the certificate dialog from the stored certificate and schoolReportBean, so both must
     * be set; btn_success_share and setCertificate check the certificate before calling. Unlike
     * the report dialog, it captures only the rel_ba container, synchronously on the UI thread,
     * with no progress overlay.
     */
    public void lasttest_showdialog(){

        // Returns when the activity is finishing, since setCertificate can call this after the
        // user has already left.
        if(isFinishing())
            return;
        (xxDialog=new XXDialog(mContext, R.layout.activity_training_camp_test_result_by) {
            @Override
            public void convert(DialogViewHolder holder) {

                LinearLayout layout = holder.getConvertView().findViewById(R.id.layout);
                RelativeLayout rel_ba = holder.getConvertView().findViewById(R.id.rel_ba);
                ImageView img_cancle1= holder.getConvertView().findViewById(R.id.img_cancle1);

                ImageView img_ba= holder.getConvertView().findViewById(R.id.img_ba);
                ImageView img_line= holder.getConvertView().findViewById(R.id.img_line);
                ImageView img_icon= holder.getConvertView().findViewById(R.id.img_icon);
                TextView tv_nickname= holder.getConvertView().findViewById(R.id.tv_nickname);
                TextView tv_text= holder.getConvertView().findViewById(R.id.tv_text);
                TextView tv_studyTime= holder.getConvertView().findViewById(R.id.tv_studyTime);
                TextView tv_allNum= holder.getConvertView().findViewById(R.id.tv_allNum);
                TextView tv_time= holder.getConvertView().findViewById(R.id.tv_time);
                TextView tv_name= holder.getConvertView().findViewById(R.id.tv_name);
                TextView tv_title= holder.getConvertView().findViewById(R.id.tv_title);
                ImageView img_qrcode= holder.getConvertView().findViewById(R.id.img_qrcode);
                ImageView img_wx= holder.getConvertView().findViewById(R.id.img_wx);
                ImageView img_fri= holder.getConvertView().findViewById(R.id.img_fri);
                ImageView img_savepic= holder.getConvertView().findViewById(R.id.img_savepic);

                // Only on screens reported wider than 1050 and taller than 1920 does the content
                // layout get MATCH_PARENT in both directions with centred gravity; smaller screens
                // keep the layout file's sizes.
                if (getScreenWidth()>1050 && getScreenHeigh()>1920){
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity= Gravity.CENTER;
                    layout.setLayoutParams(layoutParams);
                }

                // The certificate background image is loaded through GlideUtils from the
                // certificate's path.
                GlideUtils.load(App.getAppContext(), certificate.getData().getCertificatePath(), img_ba);
                tv_nickname.setText(certificate.getData().getWxNickName());

                tv_name.setText(certificate.getData().getWxNickName());

                // Sizes the underline beneath the nickname from its characters. Each char in the
                // range U+4E00 to U+9FA5 counts 20 dp and every other char 10 dp, plus 50 dp,
                // capped at 250 dp. For example, three Chinese characters and four letters give
                // 3*20 + 4*10 + 50 = 150 dp.
                if (CommonUtils.isNotEmpty(certificate.getData().getWxNickName())){
                    char[] strArray=certificate.getData().getWxNickName().toCharArray();
                    String[] strArray2=new String[strArray.length];
                    int zhongwenCount=0;//汉字的个数
                    int otherText=0;//其他字符的个数
                    for (int i = 0; i < strArray.length; i++) {
                        strArray2[i] = String.valueOf(strArray[i]);
                        // Each char is matched alone, so a character outside the Basic
                        // Multilingual Plane, stored as two chars, counts as two other characters
                        // and adds 20 dp.
                        if (strArray2[i].matches("[\u4E00-\u9FA5]")) {
                            zhongwenCount++;
                        }
                    }
                    // length() counts the same UTF-16 chars as the array, so otherText is the
                    // number of chars that failed the match.
                    otherText=certificate.getData().getWxNickName().length()-zhongwenCount;
                    int okWidth=zhongwenCount*20+otherText*10+50;//汉字按20dp 其他字符按10dp 另加50dp
                    if (okWidth>250){//最长250dp
                        okWidth=250;
                    }
                    Log.e("sssssssssssss",zhongwenCount+",,,,,"+otherText);
                    // The dp values become pixels before use: the line is 1 dp tall with 30 dp
                    // margins on both sides.
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(DisplayUtils.dp2px(mContext,okWidth), DisplayUtils.dp2px(mContext,1));
                    layoutParams.setMargins(DisplayUtils.dp2px(mContext,30),0,DisplayUtils.dp2px(mContext,30),0);
                    img_line.setLayoutParams(layoutParams);
                }

                img_cancle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                // tv_time below formats the certificate's creation timestamp as year-month-day
                // through CommonUtils.
                tv_text.setText(certificate.getData().getCertificateContent());
                GlideUtils.load_roundCorner(App.getAppContext(),certificate.getData().getWxHeadImg(),img_icon,50);
                tv_allNum.setText(""+certificate.getData().getCourseNum());
                tv_studyTime.setText(""+certificate.getData().getStudyTime());
                // Uses the same Base64-to-bitmap decoding as the report dialog, here with the
                // certificate's own QR text.
                byte[] bytes= Base64.decode(certificate.getData().getQrcode(), Base64.DEFAULT);
                Bitmap bitmap= BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                img_qrcode.setImageBitmap(bitmap);

                tv_time.setText(CommonUtils.timeStamp2Date(certificate.getData().getCreateTime(),"yyyy-MM-dd"));
                // The camp title comes from schoolReportBean rather than the certificate, so this
                // dialog also needs the report loaded.
                tv_title.setText("正在参加《"+schoolReportBean.getData().getSeriesTitle()+"》训练营");
                //点击保存图片
                img_savepic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Captures only the rel_ba container. Unlike the report dialog's save, a
                        // successful save here also dismisses the dialog.
                        Bitmap bitmap3 = BitmapUtils.createBitmap(rel_ba);

                        if(bitmap3 != null) {
                            String dirDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            String myCodeFilePath=dirDir+File.separator+System.currentTimeMillis()+"_My_QRcode.png";
                            BitmapUtils.saveBitmap(bitmap3,myCodeFilePath,"png");
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+myCodeFilePath)));
                            ToastUitl.showShort("保存成功");
                            dismiss();
                        }else{
                            ToastUitl.showShort("保存失败");
                        }
                    }
                });
                //分享到微信
                img_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //记录
                        Maidian_Info info = new Maidian_Info("AD_5_0006","5","微信好友","2",
                                SPOperation.getMac(mContext),""+SPOperation.getUID(mContext),"","","0","","",""+System.currentTimeMillis());
                        // Records the same friend-share analytics event as the report dialog
                        // before capturing.
                        MaiDianHelper.getInstance().Add_data(mContext, info);


                                // Capture, save and share all run synchronously on the UI thread
                                // here, so no progress overlay is involved.
                                Bitmap bitmap3 = BitmapUtils.createBitmap(rel_ba);
                                if(bitmap3 != null) {
                                    String dirDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                                    String myCodeFilePath=dirDir+File.separator+System.currentTimeMillis()+"_My_QRcode.png";
                                    BitmapUtils.saveBitmap(bitmap3,myCodeFilePath,"png");
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+myCodeFilePath)));
                                    //sdk开始分享
                                    webChatShare(1,myCodeFilePath);
                                    dismiss();
                                    // Credit value 58 marks a certificate share, as opposed to 57
                                    // for the report image.
                                    AddHistoryRecord.getInstance().addCreditByShare(schoolReportBean.getData().getSeriesId(),schoolReportBean.getData().getCampClassStudentId(),58);

                                }else{
                                    ToastUitl.showShort("分享失败");
                                }
                    }
                });

                //分享到朋友圈
                img_fri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //记录
                        Maidian_Info info = new Maidian_Info("AD_5_0007", "5",
                                "朋友圈", "2", SPOperation.getMac(mContext), ""+SPOperation.getUID(mContext), "0", "", "0", "", "", ""+System.currentTimeMillis());
                        // Records the moments event, then runs the same synchronous capture and
                        // save as the friend handler; only the share argument 2 differs.
                        MaiDianHelper.getInstance().Add_data(mContext, info);

                                Bitmap bitmap3 = BitmapUtils.createBitmap(rel_ba);

                                if(bitmap3 != null) {
                                    String dirDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                                    String myCodeFilePath=dirDir+File.separator+System.currentTimeMillis()+"_My_QRcode.png";
                                    BitmapUtils.saveBitmap(bitmap3,myCodeFilePath,"png");
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+myCodeFilePath)));
                                    //sdk开始分享
                                    webChatShare(2,myCodeFilePath);
                                    dismiss();
                                    AddHistoryRecord.getInstance().addCreditByShare(schoolReportBean.getData().getSeriesId(),schoolReportBean.getData().getCampClassStudentId(),58);

                                }else{
                                    ToastUitl.showShort("分享失败");
                                }
                    }
                });



            }
        }).backgroundLight(0.75)
                .fromBottomToMiddle()
                .fullScreen()
                .showDialog();
    }

    @Override
    public void setData(schoolReportBean schoolReportBean) {
        // Stores the report first, because the click handlers and both dialogs read it from this
        // field rather than from the argument.
        this.schoolReportBean=schoolReportBean;
        //头像
        GlideUtils.load_roundCorner(mContext,schoolReportBean.getData().getWxHeadImg(),img_icon,50);
        //用户名称
        tv_name.setText(schoolReportBean.getData().getWxNickName());
        //考试名称
        tv_testname.setText(schoolReportBean.getData().getExaminationName());
        //考试题目数
        tv_testNum.setText(""+schoolReportBean.getData().getSubjectNumber());
        //成功题目数
        tv_successNum.setText(""+schoolReportBean.getData().getPassSubjectNumber());
        //答题用时
        if (schoolReportBean.getData().getAnswerTime()/60>0){
            // The same minute and second split as in the share dialog: 125 puts 2 in tv_testTime
            // and 5 in tv_testTime2.
            tv_testTime.setVisibility(View.VISIBLE);
            if ( schoolReportBean.getData().getAnswerTime()%60>0){
                tv_testTime2.setText(""+schoolReportBean.getData().getAnswerTime()%60);
                tv_testTime_miao.setVisibility(View.VISIBLE);
            }else{
                tv_testTime_miao.setVisibility(View.GONE);
            }
            tv_testTime2.setVisibility(View.VISIBLE);
            tv_testTime_fen.setVisibility(View.VISIBLE);
            tv_testTime.setText(""+schoolReportBean.getData().getAnswerTime()/60);

        }else{
            tv_testTime2.setVisibility(View.VISIBLE);
            tv_testTime_miao.setVisibility(View.VISIBLE);
            tv_testTime2.setText(""+schoolReportBean.getData().getAnswerTime());

        }

        //证书信息
        if (schoolReportBean.getData().getIsDiplomaRelation()==1 && schoolReportBean.getData().getCertificateDetailId()>0){
            // Prefetches the certificate with isLast false, so setCertificate only stores it and
            // opens no dialog; btn_success_share later uses that stored copy.
            mPresenter.getCertificate(schoolReportBean.getData().getCertificateDetailId(),false);
        }
        //考试结果
        if (schoolReportBean.getData().getTestResults()==1){//通过
            // Only a test result of exactly 1 counts as passed; any other value takes the failed
            // branch.
            img_result.setBackgroundResource(R.drawable.test_success);
            tv_resultText.setText("考试通过！");
            //已确认报告  只显示分享按钮
            if (schoolReportBean.getData().getState()==1) {
                // A state of 1 marks a confirmed report, so only the share button remains.
                btn_success_testAgain.setVisibility(View.GONE);
                btn_testShare.setVisibility(View.GONE);
                btn_fail_testAgain.setVisibility(View.GONE);
                btn_success_share.setVisibility(View.VISIBLE);
            }else{
                btn_success_testAgain.setVisibility(View.VISIBLE);
                btn_testShare.setVisibility(View.VISIBLE);
                btn_fail_testAgain.setVisibility(View.GONE);
                btn_success_share.setVisibility(View.GONE);
            }
        }else{
            img_result.setBackgroundResource(R.drawable.test_fail);
            tv_resultText.setText("考试未通过！");
            btn_success_testAgain.setVisibility(View.GONE);
            btn_testShare.setVisibility(View.GONE);
            btn_fail_testAgain.setVisibility(View.VISIBLE);
            btn_success_share.setVisibility(View.GONE);
        }
        //答题列表
        workAdapter=new CommonAdapter<schoolReportBean.DataBean.ReportDetailListBean>(mContext,R.layout.activity_training_camp_test_result_item,schoolReportBean.getData().getReportDetailList()) {
            @Override
            protected void convert(final ViewHolder holder, schoolReportBean.DataBean.ReportDetailListBean datalist, final int position) {
                final TextView tv_num = holder.getConvertView().findViewById(R.id.tv_Num);
                TextView tv_testname = holder.getConvertView().findViewById(R.id.tv_testname);
                TextView tv_chose = holder.getConvertView().findViewById(R.id.tv_chose);
                TextView tv_answer = holder.getConvertView().findViewById(R.id.tv_answer);
                TextView tv_answerText = holder.getConvertView().findViewById(R.id.tv_answerText);


                // Row filling matches the share list, but this adapter uses the screen item
                // layout.
                tv_num.setText((position + 1 ) + ".");
                tv_testname.setText(datalist.getTopicContent());
                //答对绿色  答错橙色
                if (datalist.getAnswerResults()==1){
                    tv_chose.setTextColor(0xFF1FDC84);
                }else{
                    tv_chose.setTextColor(0xFFFBBA25);
                }

                tv_chose.setText("你的选择是："+datalist.getSelectedAnswer());
                tv_answer.setText(datalist.getQuestionStem());
                tv_answerText.setText(datalist.getAnalysis());

            }



            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

            }
        };
        // A fresh layout manager and adapter replace the previous ones each time a report arrives.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(workAdapter);

    }

    @Override
    public void setCertificate(userCertificateBean userCertificateBean,Boolean isLast) {
        // The certificate is stored even when isLast is false or the result is empty, replacing
        // any earlier copy.
        this.certificate=userCertificateBean;
        //需要时弹出证书框
        if (isLast){
            // With isLast true the user is waiting for the dialog, so an empty result is reported
            // with a toast and the buttons stay as they were.
            if (CommonUtils.isEmpty(userCertificateBean)){
                ToastUitl.showShort("获取证书失败");
                return;
            }else{
                lasttest_showdialog();
                //只保留分享按钮
                btn_success_testAgain.setVisibility(View.GONE);
                btn_testShare.setVisibility(View.GONE);
                btn_fail_testAgain.setVisibility(View.GONE);
                btn_success_share.setVisibility(View.VISIBLE);
            }

        }


    }

    @Override
    public void setconfirmReport(confirmReportBean confirmReportBean) {
        // Skips the update when the activity is already finishing, the usual case after the back
        // arrow or back key confirms and closes at once.
        if(isFinishing())
            return;
        // Marks the report confirmed locally so a later back press or back arrow does not send
        // another confirm.
        schoolReportBean.getData().setState(1);
        // Uses the user certificate id from the confirm reply, not the certificate detail id from
        // the report; isLast true makes setCertificate open the certificate dialog.
        if (schoolReportBean.getData().getIsDiplomaRelation()==1 && confirmReportBean.getData().getUserCertificateId()>0){
            mPresenter.getCertificate(confirmReportBean.getData().getUserCertificateId(),true);
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_camp_test_result;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back-key branch finishes the activity and returns false, so super.onKeyDown is
        // never reached for the back key; all other keys fall through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (CommonUtils.isNotEmpty(schoolReportBean)){
                    // Follows the same rule as the title back arrow: the confirm request is sent
                    // and the activity finishes without waiting for the reply.
                    if (schoolReportBean.getData().getTestResults()==1&&schoolReportBean.getData().getState()==0){
                        //考试通过且未确认  确认报告
                        mPresenter.confirmReport(schoolReportBean.getData().getUserExamId());
                        finish();
                        return false;
                    }else{
                        finish();
                        return false;
                    }
                }else{
                    finish();
                    return false;
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // Only delegates to BaseActivity; the share dialog's animator is cancelled by its own
        // detach listener once the dialog's views leave the window.
        super.onDestroy();
    }
}
