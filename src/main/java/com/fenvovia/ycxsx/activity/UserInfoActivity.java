/*
 * Shows the signed-in user's profile and lets them edit it. Stored profile JSON from SPOperation
 * is parsed into userInfo and copied into the rows. initUserInfo runs again whenever a LoginEvent
 * of change type 3 or 4 arrives, or when the presenter calls updataUserInfo. Tapping a row either
 * opens another editing activity or, for sex, age, life stage, education and job, shows a
 * wheel-picker dialog; the option lists come from the template the presenter passes to
 * setUserinfoData, and the chosen option goes out through sendInfo2. A new avatar goes through a
 * storage-permission prompt, a crop screen with request code 101 and a background Base64 encode,
 * then updateUserAvatar, with the outcome returned through setHeadImg.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.userProfileTemplateBean;
import com.fenvovia.ycxsx.ctr.UserInfoItemActivityCtr;
import com.fenvovia.ycxsx.pre.UserInfoItemActivityPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.FileUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.pl.wheelview.WheelView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View for UserInfoItemActivityPre; mPresenter and mContext are inherited and used
 * without being declared here.
 */
public class UserInfoActivity extends BaseActivity<UserInfoItemActivityPre> implements UserInfoItemActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Kept in a field so the button listeners built inside the dialog's own convert callback can
     * dismiss it; each avatar tap replaces it with a new dialog.
     */
    XXDialog descDialog;
    /**
     * Path of the cropped image returned under request code 101; the file is deleted once it has
     * been encoded.
     */
    private String mPhotoPath;
    @BindView(R.id.change_head_photo)
    CircleImageView changeHeadPhoto;
    @BindView(R.id.user_UUID)
    SuperTextView user_UUID;
    @BindView(R.id.user_tel)
    SuperTextView userTel;
    @BindView(R.id.user_sex)
    SuperTextView userSex;
    @BindView(R.id.user_nickname)
    SuperTextView userNickname;
    @BindView(R.id.user_city)
    SuperTextView userCity;
    @BindView(R.id.user_industry)
    TextView userIndustry;
    @BindView(R.id.user_job)
    SuperTextView userJob;
    @BindView(R.id.user_company_name)
    SuperTextView userCompanyName;
    @BindView(R.id.user_company_type)
    SuperTextView userCompanyType;
    @BindView(R.id.user_company_person)
    SuperTextView userCompanyPerson;
    @BindView(R.id.user_outputvalue)
    SuperTextView userOutputvalue;
    @BindView(R.id.ll_changephoto)
    LinearLayout llChangephoto;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.rel_uuid)
    RelativeLayout rel_uuid;
    @BindView(R.id.user_age)
    SuperTextView user_age;
    @BindView(R.id.user_Lifestage)
    SuperTextView user_Lifestage;
    @BindView(R.id.user_education)
    SuperTextView user_education;
    /**
     * Last profile parsed from stored JSON; it stays null until initUserInfo parses something, and
     * setHeadImg writes the new avatar back only when it is set.
     */
    private UserInfoBean.DataBean userInfo;
    /**
     * Current picker choice, shared between the wheel's select listener and the confirm button in
     * showUserInfoDialog.
     */
    String selectText;
    /**
     * Option lists for the picker rows; null until setUserinfoData runs, and every picker row
     * checks it before opening a dialog.
     */
    private userProfileTemplateBean profileTemplateBean;

    /**
     * Runs on the main thread because it touches views. Change types 3 and 4 re-render from stored
     * data and all other types are ignored. Type 4 is also posted by sendInfoResult, so this
     * activity receives its own event too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        if (loginEvent.getChangeType() == 3 || loginEvent.getChangeType() == 4) {
            initUserInfo();
        }
    }

    /**
     * Gives this activity to the presenter as its view, so presenter results arrive through the
     * View callbacks further down.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Registers on the bus here, undone in onDestroy. Stored values are shown at once and
     * getUserInfo is called after; the picker rows call getUserInfo again as a retry when the
     * option template is missing.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.s_user_data);
        userTel.setRightString(SPOperation.getUserPhone(this));
        // When no UUID is stored the whole UUID row, copy button included, is hidden.
        if (CommonUtils.isNotEmpty(SPOperation.getUuID(mContext))) {
            rel_uuid.setVisibility(View.VISIBLE);
            user_UUID.setRightString(SPOperation.getUuID(mContext));
        } else {
            rel_uuid.setVisibility(View.GONE);
        }
        initUserInfo();
        mPresenter.getUserInfo();
    }

    /**
     * Fills rows only from stored JSON. A row is set only when its value is non-empty, so a row
     * filled earlier keeps its old text if the stored value later becomes empty. A parse error is
     * caught and printed, and a null result skips every row, so in both cases the screen stays as
     * it was.
     */
    private void initUserInfo() {
        try {
            userInfo = JSON.parseObject(SPOperation.getUserInfo(UserInfoActivity.this), UserInfoBean.DataBean.class);
            if (CommonUtils.isNotEmpty(userInfo)) {
                // Loads the stored avatar URL and passes the default head drawable as the fallback
                // image.
                GlideUtils.load(this, userInfo.getWxHeadImg(), changeHeadPhoto, R.drawable.icon_head_defalt);
                // The empty check guards the unboxed comparisons. Only codes 1 and 2 are mapped, 2
                // to one fixed label and 1 to the other, and any other code leaves the row
                // unchanged. The label shown here is later matched against the template's sex
                // values to preselect the picker.
                if (CommonUtils.isNotEmpty(userInfo.getWxSex()) && (userInfo.getWxSex() == 1 || userInfo.getWxSex() == 2)) {
                    // Opaque dark grey is set on every row that receives a stored value, marking
                    // it as filled.
                    userSex.setRightTextColor(0xFF333333);
                    userSex.setRightString(userInfo.getWxSex() == 2 ? "小仙女" : "男子汉");
                }
                if (CommonUtils.isNotEmpty(userInfo.getWxNickName())) {
                    userNickname.setRightTextColor(0xFF333333);
                    userNickname.setRightString(userInfo.getWxNickName());
                }
                if (CommonUtils.isNotEmpty(userInfo.getDicJobStr())) {
                    userJob.setRightTextColor(0xFF333333);
                    userJob.setRightString(userInfo.getDicJobStr());
                }
                if (CommonUtils.isNotEmpty(userInfo.getCompany())) {
                    userCompanyName.setRightTextColor(0xFF333333);
                    userCompanyName.setRightString(userInfo.getCompany());
                }
                if (CommonUtils.isNotEmpty(userInfo.getDicCityStr())) {
                    userCity.setRightTextColor(0xFF333333);
                    userCity.setRightString(userInfo.getDicCityStr());
                }
                // userIndustry is a plain TextView, so it uses setTextColor and setText instead of
                // the SuperTextView right-side setters.
                if (CommonUtils.isNotEmpty(userInfo.getDicIndustryStr())) {
                    userIndustry.setTextColor(0xFF333333);
                    userIndustry.setText(userInfo.getDicIndustryStr());
                }
                if (CommonUtils.isNotEmpty(userInfo.getDicComptypeStr())) {
                    userCompanyType.setRightTextColor(0xFF333333);
                    userCompanyType.setRightString(userInfo.getDicComptypeStr());
                }
                if (CommonUtils.isNotEmpty(userInfo.getDicEmpNumStr())) {
                    userCompanyPerson.setRightTextColor(0xFF333333);
                    userCompanyPerson.setRightString(userInfo.getDicEmpNumStr());
                }
                if (CommonUtils.isNotEmpty(userInfo.getDicProductNumStr())) {
                    userOutputvalue.setRightTextColor(0xFF333333);
                    userOutputvalue.setRightString(userInfo.getDicProductNumStr());
                }
                // Ages of zero or below count as unset. The row keeps its placeholder, so the age
                // picker later opens at its default of 25.
                if (CommonUtils.isNotEmpty(userInfo.getAge()) && userInfo.getAge() > 0) {
                    user_age.setRightTextColor(0xFF333333);
                    user_age.setRightString(userInfo.getAge() + "");
                }
                if (CommonUtils.isNotEmpty(userInfo.getMarriageStr())) {
                    user_Lifestage.setRightTextColor(0xFF333333);
                    user_Lifestage.setRightString(userInfo.getMarriageStr() + "");
                }
                if (CommonUtils.isNotEmpty(userInfo.getEducationStr())) {
                    user_education.setRightTextColor(0xFF333333);
                    user_education.setRightString(userInfo.getEducationStr() + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for all tappable rows, dispatching on the view id. Rows that lead to another
     * screen record a click event with MaiDianHelper first; the picker rows and the copy button do
     * not.
     */
    @OnClick({R.id.title_return, R.id.change_head_photo, R.id.user_nickname, R.id.user_sex, R.id.user_job, R.id.user_company_name, R.id.user_city,
            R.id.user_industry, R.id.user_company_type, R.id.user_company_person, R.id.user_outputvalue, R.id.ll_changephoto, R.id.tv_copy, R.id.user_age, R.id.user_Lifestage, R.id.user_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            // Both the avatar row and the avatar image start the same flow: an explanation dialog,
            // then a storage permission request, then the crop screen.
            case R.id.ll_changephoto:
            case R.id.change_head_photo:
                //点击埋点代码
                MaiDianHelper.getInstance().Add_data(
                        mContext, new Maidian_Info("PC_3_0009", "3", "头像", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                // Cancelling this dialog only dismisses it, so no permission is requested and the
                // crop screen is never opened.
                descDialog = new XXDialog(this, R.layout.dialog_desc) {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        TextView clearCancelView = holder.getView(R.id.clear_cancel);
                        TextView clearView = holder.getView(R.id.clear);
                        TextView textView = holder.getView(R.id.call_number);
                        textView.setText("为了获取系统照片,选择头像,需要存储权限才行,请您授权!");
                        clearCancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                descDialog.dismiss();
                            }
                        });
                        clearView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                descDialog.dismiss();
                                // The permission is requested only after the user confirms, and
                                // the explanation dialog is closed first. Request code 1 belongs
                                // to this permission call and is unrelated to the activity result
                                // code.
                                AndPermission.with(UserInfoActivity.this)
                                        .requestCode(1)
                                        .permission(Permission.STORAGE)
                                        .callback(new PermissionListener() {
                                            @Override
                                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                                Intent intent = new Intent(UserInfoActivity.this, CropImageActivity.class);
                                                // 101 is the request code onActivityResult checks
                                                // before reading the cropped photo path.
                                                startActivityForResult(intent, 101);
                                            }

                                            @Override
                                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                                ToastUitl.showShort(UserInfoActivity.this.getString(R.string.s_no_sd_permi));
                                            }
                                        }).start();
                            }
                        });
                    }
                };
                // Touching outside does not close this dialog and neither does the cancel action,
                // so one of its two buttons must be used.
                descDialog.setCanceledOnTouchOutside(false).setCancelAble(false).backgroundLight(0.4).fromBottomToMiddle().showDialog();
                break;
            case R.id.tv_copy:     //  复制 uuid
                // Nothing is copied and no toast is shown when no UUID is stored.
                if (CommonUtils.isNotEmpty(SPOperation.getUuID(mContext))) {
                    CommonUtils.copy(mContext, SPOperation.getUuID(mContext));
                    ToastUitl.showShort("复制成功");
                }
                break;
            case R.id.user_outputvalue:  // 月销售额
                //点击埋点代码
                MaiDianHelper.getInstance().Add_data(
                        mContext, new Maidian_Info("PC_3_0018", "3", "产值", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                // Sales amount, staff count, city, industry and company type each open their own
                // screen with no extras; their results return through the stored profile and the
                // LoginEvent refresh.
                Intent salesmeAmount = new Intent(UserInfoActivity.this, SalesamountActivity.class);
                startActivity(salesmeAmount);
                break;
            case R.id.user_company_person: //公司人员
                //点击埋点代码
                MaiDianHelper.getInstance().Add_data(
                        mContext, new Maidian_Info("PC_3_0017", "3", "企业人数", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                startActivity(new Intent(UserInfoActivity.this, EmployeenumActivity.class));
                break;

            case R.id.user_city:   // 所在城市
                //点击埋点代码
                MaiDianHelper.getInstance().Add_data(
                        mContext, new Maidian_Info("PC_3_0015", "3", "所在城市", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                Intent city = new Intent(UserInfoActivity.this, CityActivity.class);
                startActivity(city);
                break;
            case R.id.user_industry: // 行业
                //点击埋点代码
                MaiDianHelper.getInstance().Add_data(
                        mContext, new Maidian_Info("PC_3_0012", "3", "行业", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                Intent industry = new Intent(UserInfoActivity.this, IndustryActivity.class);
                startActivity(industry);
                break;
            case R.id.user_company_name:
                //点击埋点代码
                MaiDianHelper.getInstance().Add_data(
                        mContext, new Maidian_Info("PC_3_0014", "3", "企业名称", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                // Opens UserInfoItemActivity with Title, Key and Value extras. Key names the
                // profile field, and Value is the text the row currently shows, which is still the
                // placeholder when the field was never filled.
                Intent companyName = new Intent(UserInfoActivity.this, UserInfoItemActivity.class);
                companyName.putExtra("Title", userCompanyName.getLeftString());
                companyName.putExtra("Key", "company");
                companyName.putExtra("Value", userCompanyName.getRightString());
                startActivity(companyName);
                break;
            case R.id.user_company_type:
                //点击埋点代码
                MaiDianHelper.getInstance().Add_data(
                        mContext, new Maidian_Info("PC_3_0016", "3", "企业类型", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                startActivity(new Intent(UserInfoActivity.this, CompanytypeActivity.class));
                break;
            case R.id.user_age://年龄
                // Picker rows need the option template. Without it a failure toast is shown and
                // getUserInfo is called again, so a later tap can open the picker.
                if (CommonUtils.isNotEmpty(profileTemplateBean) && CommonUtils.isNotEmpty(profileTemplateBean.getData())) {
                    // When the row still shows the placeholder, the picker opens at age 25 instead
                    // of the first entry.
                    if (user_age.getRightString().equals("未填写")) {
                        showUserInfoDialog(5, profileTemplateBean, "25");
                    } else {
                        showUserInfoDialog(5, profileTemplateBean, user_age.getRightString());
                    }
                } else {
                    ToastUitl.showShort("获取信息失败");
                    mPresenter.getUserInfo();
                }
                break;
            // Life stage uses type 2. For a placeholder row a fixed default label is passed, and
            // it is preselected only if the template's marriage list contains it; otherwise the
            // first entry is used.
            case R.id.user_Lifestage://人生阶段
                if (CommonUtils.isNotEmpty(profileTemplateBean) && CommonUtils.isNotEmpty(profileTemplateBean.getData())) {
                    if (user_Lifestage.getRightString().equals("未填写")) {
                        showUserInfoDialog(2, profileTemplateBean, "恋爱ing");
                    } else {
                        showUserInfoDialog(2, profileTemplateBean, user_Lifestage.getRightString());
                    }
                } else {
                    ToastUitl.showShort("获取信息失败");
                    mPresenter.getUserInfo();
                }
                break;
            // Education uses type 1 with the same fallback: the fixed default is preselected only
            // when the template's education list holds that exact string.
            case R.id.user_education://学历
                if (CommonUtils.isNotEmpty(profileTemplateBean) && CommonUtils.isNotEmpty(profileTemplateBean.getData())) {
                    if (user_education.getRightString().equals("未填写")) {
                        showUserInfoDialog(1, profileTemplateBean, "本科");
                    } else {
                        showUserInfoDialog(1, profileTemplateBean, user_education.getRightString());
                    }
                } else {
                    ToastUitl.showShort("获取信息失败");
                    mPresenter.getUserInfo();
                }
                break;
            // Sex uses type 3. A filled row passes its current label, which initUserInfo took from
            // the same fixed pair, so it is preselected only when the template uses identical
            // strings.
            case R.id.user_sex:   // 性别
                if (CommonUtils.isNotEmpty(profileTemplateBean) && CommonUtils.isNotEmpty(profileTemplateBean.getData())) {
                    if (userSex.getRightString().equals("未填写")) {
                        showUserInfoDialog(3, profileTemplateBean, "小仙女");
                    } else {
                        showUserInfoDialog(3, profileTemplateBean, userSex.getRightString());
                    }
                } else {
                    ToastUitl.showShort("获取信息失败");
                    mPresenter.getUserInfo();
                }
                break;
            // Job level uses type 4, and the choice is later sent under the key "job".
            case R.id.user_job: // 职位
                if (CommonUtils.isNotEmpty(profileTemplateBean) && CommonUtils.isNotEmpty(profileTemplateBean.getData())) {
                    if (userJob.getRightString().equals("未填写")) {
                        showUserInfoDialog(4, profileTemplateBean, "中流砥柱");
                    } else {
                        showUserInfoDialog(4, profileTemplateBean, userJob.getRightString());
                    }
                } else {
                    ToastUitl.showShort("获取信息失败");
                    mPresenter.getUserInfo();
                }
                break;
            case R.id.user_nickname:  // 昵称
                //点击埋点代码
                MaiDianHelper.getInstance().Add_data(
                        mContext, new Maidian_Info("PC_3_0010", "3", "昵称", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                // Same editor screen as company name, with Key "wxNickName" and the shown nickname
                // as Value.
                Intent nickname = new Intent(UserInfoActivity.this, UserInfoItemActivity.class);
                nickname.putExtra("Title", userNickname.getLeftString());
                nickname.putExtra("Key", "wxNickName");
                nickname.putExtra("Value", userNickname.getRightString());
                startActivity(nickname);
                break;

        }
    }

    /**
     * Reacts only to the crop result. A null Intent means no photo came back, so nothing is
     * uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data == null) return;
            try {
                mPhotoPath = data.getStringExtra("PhotoPath");
                // Decoding and compressing the image run off the main thread, and the presenter
                // call is posted back to the UI thread with runOnUiThread.
                new Thread(() -> {
                    String base64 = BitmapUtils.getBase64(mPhotoPath, 200, 200, 80);
                    // The temporary file is deleted right after encoding, whether or not text came
                    // out, so another upload needs a new crop.
                    FileUtils.deleteFile(mPhotoPath);
                    // An empty encoding skips the upload with no toast.
                    if (CommonUtils.isNotEmpty(base64)) {
                        runOnUiThread(() -> {
                            mPresenter.updateUserAvatar(base64);
                        });
                    }
                }).start();
            } catch (Exception e) {
                // Only failures while reading the extra or starting the thread land here; the
                // thread's own work runs after this block has returned.
                e.printStackTrace();
                ToastUitl.showShort("获取头像失败");
            }
        }
    }

    /**
     * This callback, showLoading and stopLoading do nothing, so the screen shows no presenter
     * error text or loading indicator.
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

    /**
     * On success it posts LoginEvent(4), which every subscriber receives, this activity's own
     * eventbus handler included. It then asks for fresh details with getMyUserInfoDetail. Failure
     * shows only a toast.
     */
    @Override
    public void sendInfoResult(boolean isSuccess) {
        if (isSuccess) {
            ToastUitl.showShort("修改成功");
            EventBus.getDefault().post(new LoginEvent(4));
            mPresenter.getMyUserInfoDetail();
        } else {
            ToastUitl.showShort("修改失败");

        }
    }

    /**
     * On success the image is loaded straight from the returned URL, without waiting for a profile
     * refresh.
     */
    @Override
    public void setHeadImg(boolean success, String wxHeadImg) {
        if (success) {
            GlideUtils.load(this, wxHeadImg, changeHeadPhoto, R.drawable.icon_head_defalt);
            ToastUitl.showShort("修改成功");
            // When a stored profile was loaded, writes the new avatar URL into its JSON, so later
            // re-reads of stored data keep the new image.
            if (userInfo != null) {
                userInfo.setWxHeadImg(wxHeadImg);
                SPOperation.setUserInfo(this, CommonUtils.toJSONString(userInfo));
            }
        } else {
            ToastUitl.showShort("图片上传失败");
        }
    }

    @Override
    public void setUserinfoData(userProfileTemplateBean profileTemplateBean) {
        // Stores the template read by the picker rows and showUserInfoDialog; until this runs,
        // those rows only show the failure toast.
        this.profileTemplateBean = profileTemplateBean;
    }

    //更新用户信息数据
    @Override
    public void updataUserInfo() {
        // Re-renders from stored JSON only, so it shows whatever profile data is saved at the
        // moment it is called.
        initUserInfo();
    }


    /**
     * 性别 角色定位弹框
     */
    public void showUserInfoDialog(int type, userProfileTemplateBean response, String text) {
        // The dialog spans the full screen width and is 285 dp tall. It slides in from the bottom
        // and can be closed only with its two buttons.
        new XXDialog(this, R.layout.showserinfo_layout) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                TextView cancle = dialogViewHolder.getConvertView().findViewById(R.id.tv_cancle);
                TextView upload = dialogViewHolder.getConvertView().findViewById(R.id.tv_upload);
                WheelView wheelView = dialogViewHolder.getConvertView().findViewById(R.id.wheelView);
                // Reset on every build so a choice from an earlier dialog cannot carry into this
                // one.
                selectText = "";
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectText is empty only when the option list was empty and the setup
                        // below returned early; otherwise the first or the preselected entry is
                        // always assigned.
                        if (CommonUtils.isEmpty(selectText)) {
                            ToastUitl.showShort("选中为空");
                        } else {
                            // If no template entry equals selectText, id stays 0 and 0 is sent.
                            int id = 0;
                            if (type == 1) {  // 学历
                                for (int i = 0; i < response.getData().getEducation().size(); i++) {
                                    if (response.getData().getEducation().get(i).getValue().equals(selectText)) {
                                        id = response.getData().getEducation().get(i).getId();
                                        break;
                                    }
                                }
                                mPresenter.sendInfo2("education", id);
                            } else if (type == 2) {   // 人生阶段
                                for (int i = 0; i < response.getData().getMarriage().size(); i++) {
                                    if (response.getData().getMarriage().get(i).getValue().equals(selectText)) {
                                        id = response.getData().getMarriage().get(i).getId();
                                        break;
                                    }
                                }
                                mPresenter.sendInfo2("marriage", id);
                            } else if (type == 3) {  // 性别
                                for (int i = 0; i < response.getData().getSex().size(); i++) {
                                    if (response.getData().getSex().get(i).getValue().equals(selectText)) {
                                        id = response.getData().getSex().get(i).getId();
                                        break;
                                    }
                                }
                                mPresenter.sendInfo2("wxSex", id);
                            } else if (type == 4) {  // 职级
                                for (int i = 0; i < response.getData().getJobLevel().size(); i++) {
                                    if (response.getData().getJobLevel().get(i).getValue().equals(selectText)) {
                                        id = response.getData().getJobLevel().get(i).getId();
                                        break;
                                    }
                                }
                                mPresenter.sendInfo2("job", id);
                            } else if (type == 5) {  // 年龄
                                // Age is sent as the number itself, not as a template id; the age
                                // list holds only digit strings, so the parse gets a number.
                                mPresenter.sendInfo2("age", Integer.valueOf(selectText));
                            }
                            dismiss();
                        }
                    }
                });

                List<String> list = new ArrayList<>();
                // Index of the entry equal to text, or -1 when none matches. The loops do not
                // break, so with repeated values the last match wins.
                int data = -1;

                if (type == 1) {  // 学历
                    // With an empty list the wheel gets no data and selectText stays empty, so
                    // confirm only shows the empty-selection toast.
                    if (CommonUtils.isEmpty(response.getData().getEducation())) {
                        return;
                    }
                    for (int i = 0; i < response.getData().getEducation().size(); i++) {
                        list.add("" + response.getData().getEducation().get(i).getValue());
                        if (response.getData().getEducation().get(i).getValue().equals(text)) {
                            data = i;
                        }
                    }
                    wheelView.setData((ArrayList) list);
                    // Falls back to index 0 when text is empty or absent from the list. For
                    // example, a default education label missing from the template preselects the
                    // first education option.
                    if (CommonUtils.isEmpty(text) || data == -1) {
                        wheelView.setDefault(0);
                        selectText = list.get(0);
                    } else {
                        wheelView.setDefault(data);
                        selectText = list.get(data);
                    }
                } else if (type == 2) {    // 人生阶段
                    if (CommonUtils.isEmpty(response.getData().getMarriage())) {
                        return;
                    }
                    for (int i = 0; i < response.getData().getMarriage().size(); i++) {
                        list.add("" + response.getData().getMarriage().get(i).getValue());
                        if (response.getData().getMarriage().get(i).getValue().equals(text)) {
                            data = i;
                        }
                    }
                    wheelView.setData((ArrayList) list);
                    if (CommonUtils.isEmpty(text) || data == -1) {
                        wheelView.setDefault(0);
                        selectText = list.get(0);
                    } else {
                        wheelView.setDefault(data);
                        selectText = list.get(data);
                    }
                } else if (type == 3) {     // 性别
                    if (CommonUtils.isEmpty(response.getData().getSex())) {
                        return;
                    }
                    for (int i = 0; i < response.getData().getSex().size(); i++) {
                        list.add("" + response.getData().getSex().get(i).getValue());
                        if (response.getData().getSex().get(i).getValue().equals(text)) {
                            data = i;
                        }
                    }
                    wheelView.setData((ArrayList) list);
                    if (CommonUtils.isEmpty(text) || data == -1) {
                        wheelView.setDefault(0);
                        selectText = list.get(0);
                    } else {
                        wheelView.setDefault(data);
                        selectText = list.get(data);
                    }
                } else if (type == 4) {     // 职级
                    if (CommonUtils.isEmpty(response.getData().getJobLevel())) {
                        return;
                    }
                    for (int i = 0; i < response.getData().getJobLevel().size(); i++) {
                        list.add("" + response.getData().getJobLevel().get(i).getValue());
                        if (response.getData().getJobLevel().get(i).getValue().equals(text)) {
                            data = i;
                        }
                    }
                    wheelView.setData((ArrayList) list);
                    if (CommonUtils.isEmpty(text) || data == -1) {
                        wheelView.setDefault(0);
                        selectText = list.get(0);
                    } else {
                        wheelView.setDefault(data);
                        selectText = list.get(data);
                    }
                } else if (type == 5) {     // 年龄
                    // Builds the 91 strings "10" to "100", with age i at index i - 10. So text
                    // "25" gives data 15 and list.get(15) is "25". An age outside the range, such
                    // as 8, leaves data at -1 and preselects "10".
                    for (int i = 10; i < 101; i++) {
                        list.add("" + i);
                        if ((String.valueOf(i)).equals(text)) {
                            data = i - 10;
                        }
                    }
                    wheelView.setData((ArrayList) list);
                    if (CommonUtils.isEmpty(text) || data == -1) {
                        wheelView.setDefault(0);
                        selectText = list.get(0);
                    } else {
                        wheelView.setDefault(data);
                        selectText = list.get(data);
                    }
                }

                // Only a finished scroll updates selectText; positions reported while scrolling
                // are ignored.
                wheelView.setOnSelectListener(new com.pl.wheelview.WheelView.OnSelectListener() {
                    @Override
                    public void endSelect(int id, String text) {
                        selectText = text;
                    }

                    @Override
                    public void selecting(int id, String text) {

                    }
                });

            }
        }
                .fromBottom()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .backgroundLight(0.4)
                .setWidthAndHeight(getScreenWidth(), DisplayUtils.dp2px(mContext, 285))
                .showDialog();
    }


    @Override
    protected void onDestroy() {
        // Removes the subscription made in initView, so no further events are delivered to the
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }


}
