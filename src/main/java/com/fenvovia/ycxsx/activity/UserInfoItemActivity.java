/*
 * Screen for editing one profile text value, the nickname or the company name, chosen by the "Key"
 * extra, with the title and current value also passed in through the Intent. initView installs
 * input filters, loads the cached user JSON from SPOperation, and turns the save button on only
 * while the trimmed text differs from the original and is not empty. Save sends the key and
 * trimmed text through the presenter. When the presenter calls sendInfoResult with success, the
 * new value is written into the cached user object, saved back, and announced on EventBus before
 * the screen closes. Touches outside registered views hide the keyboard and clear focus from the
 * edit field.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.userProfileTemplateBean;
import com.fenvovia.ycxsx.ctr.UserInfoItemActivityCtr;
import com.fenvovia.ycxsx.pre.UserInfoItemActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.KeyBoardUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：用户个人信息(昵称和公司)修改
 */
public class UserInfoItemActivity extends BaseActivity<UserInfoItemActivityPre> implements UserInfoItemActivityCtr.View {

    /**
     * Bound by UserInfoItemActivity_ViewBinding; the ids here must match the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.title_cancel)
    TextView infoitemCancel;

    @BindView(R.id.title_save)
    TextView infoitemSave;

    @BindView(R.id.title_title)
    TextView infoitemTitle;

    @BindView(R.id.infoitem_value)
    EditText infoitemValue;

    @BindView(R.id.infoitem_clear)
    Button infoitemClear;

    /**
     * Profile field being edited; "wxNickName" and "company" are the values handled by the
     * filters, hints, caching and event posting.
     */
    private String key;
    /**
     * Original value from the Intent, compared against the edit text to decide if save is enabled,
     * then overwritten with the saved text in setUserInfo.
     */
    private String value;
    private String title;
    /**
     * Cached user record parsed from SPOperation; it is changed in place on success and written
     * back as JSON.
     */
    private UserInfoBean.DataBean userInfo;
    private IOSLoadingDialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfoitem;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Title and key are read before anything else because the filter setup below branches on
        // key immediately.
        title = intent.getStringExtra("Title");
        key = intent.getStringExtra("Key");
        //过滤emoji表情以及超过限制长度 昵称规定最大长度10，公司规定最大长度25
        if (key.equals("wxNickName") || key.equals("company")) {
            // Rejects a whole insertion, typed or pasted, when any character of the inserted text
            // falls in the pattern's ranges.
            InputFilter emojiFilter = new InputFilter() {
                Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    Matcher emojiMatcher = emoji.matcher(source);
                    // Matches against the entire source sequence rather than just start..end, and
                    // one match is enough to reject.
                    if (emojiMatcher.find()) {
                        Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                        // Returning an empty string replaces the inserted text with nothing, so
                        // the edit is dropped; null below keeps the input unchanged.
                        return "";
                    }
                    return null;
                }
            };
            if (key.equals("wxNickName")) {
                // Filters run in array order, so LengthFilter first cuts the insertion to fit 10
                // characters (25 for company), and the emoji check sees only what survives.
                infoitemValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emojiFilter});
            } else {
                infoitemValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25), emojiFilter});
            }

        }
        value = intent.getStringExtra("Value");

        // A missing or empty key closes the screen before any user data is read.
        if (CommonUtils.isEmpty(key)) {
            finish();
            return;
        }
        String userInfoStr = SPOperation.getUserInfo(this);
        // Parsed once here; sendInfoResult later mutates and reserializes this same object.
        userInfo = JSON.parseObject(userInfoStr, UserInfoBean.DataBean.class);

        // Starts disabled because the field begins equal to the original value.
        infoitemSave.setEnabled(false);
        if (key.equals("wxNickName")) {
            infoitemValue.setHint("请输入昵称");
        } else if (key.equals("company")) {
            infoitemValue.setHint("请输入企业名称");
        }
        // The placeholder text is not copied into the box, so the field starts empty and the hint
        // shows instead.
        if (!value.equals("未填写")) {
            infoitemValue.setText(value);
        }
        infoitemValue.requestFocus();
        // Recomputes save state after every edit; it is added after setText so the initial fill
        // does not trigger it.
        infoitemValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString().trim();
                // The length checks use the trimmed text, so surrounding spaces do not count; for
                // example 12 trimmed characters under key "name" show a toast and delete positions
                // 10 to 12.
                if (key.equals("name") && temp.length() > 10) {
                    ToastUitl.showShort(title + "长度不超过10");
                    // Deleting from the Editable fires afterTextChanged again with the shortened
                    // text, which then reaches the save check in the else branch.
                    edt.delete(10, temp.length());
                } else if (key.equals("company") && temp.length() > 30) {
                    ToastUitl.showShort(title + "长度不超过30");
                    edt.delete(30, temp.length());
                } else {
                    // Example: with original value "Acme", typing "Acme " trims to "Acme" and
                    // keeps save disabled, while "Acme2" enables it with the enabled colour.
                    if (value.equals(edt.toString().trim()) ||
                            CommonUtils.isEmpty(edt.toString().trim())) {
                        infoitemSave.setTextColor(Color.parseColor("#969fa9"));
                        infoitemSave.setEnabled(false);
                    } else {
                        infoitemSave.setTextColor(Color.parseColor("#1fdc84"));
                        infoitemSave.setEnabled(true);
                    }
                }

            }
        });

    }

    @Override
    public void showLoading(String title) {
        // Stores the dialog so stopLoading can dismiss this same instance.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        // Guards against stopLoading arriving before showLoading or after the dialog was already
        // closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Clicking the edit field itself also reaches this method, but no case matches its id, so
     * nothing happens.
     */
    @OnClick({R.id.infoitem_clear, R.id.title_cancel, R.id.title_save, R.id.infoitem_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_save:
                // Records a tracking entry with device MAC, user id and the current time before
                // the request is sent.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0019",
                        "4", "个人资料完成按钮", "2",
                        SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                        "", "", "", "", "", System.currentTimeMillis() + ""));
                // The result is asynchronous and comes back through sendInfoResult; the save
                // button is not disabled in the meantime.
                mPresenter.sendInfo(key, infoitemValue.getText().toString().trim());
                break;
            case R.id.infoitem_clear:
                infoitemValue.setText("");
                // Clearing empties the text and the watcher already disables save for empty text;
                // the explicit disable also sets the disabled colour.
                infoitemSave.setTextColor(Color.parseColor("#969fa9"));
                infoitemSave.setEnabled(false);
                break;
        }
    }


    @Override
    public void setUserinfoData(userProfileTemplateBean profileTemplateBean) {

    }

    @Override
    public void updataUserInfo() {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so a drag that starts inside a view is never treated
        // as an outside touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View[] viewss = filterViewByIds();
            if (!isTouchView(viewss, ev)) {
                //根据id判断是否为空则不做处理
                if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                    // Without registered edit ids there is nothing to unfocus, so the event passes
                    // straight through.
                    return super.dispatchTouchEvent(ev);
                }
                // 获取焦点
                View view = getCurrentFocus();
                // 获取View的id判断是否属于处理之内
                boolean isFocus = isFocusEditText(view, hideSoftByEditViewIds());
                // The keyboard is hidden only when the focused view is one of the ids from
                // hideSoftByEditViewIds, not for any focused view.
                if (isFocus) {
                    // 隐藏键盘
                    KeyBoardUtils.hideInputForce(this);
                    // 清空焦点
                    clearViewFocus(view, hideSoftByEditViewIds());
                }
            }
        }
        // The event is always dispatched normally afterwards, so hiding the keyboard does not
        // consume the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Builds a new array each call; dispatchTouchEvent calls this several times per outside
        // touch.
        int ids[] = new int[]{R.id.infoitem_value};
        return ids;
    }

    @Override
    public void setHeadImg(boolean isSuccess, String img) {

    }

    @Override
    public void sendInfoResult(boolean isSuccess) {
        if (isSuccess) {
            // The cached object must be updated before serializing so the stored JSON carries the
            // new value.
            setUserInfo();
            String userInfoStr = CommonUtils.toJSONString(userInfo);
            SPOperation.setUserInfo(this, userInfoStr);
            ToastUitl.showShort("修改成功");
            // Posts event code 3 for a nickname change and 4 for any other key, so listeners can
            // refresh the matching field.
            if (key.equals("wxNickName")) {
                EventBus.getDefault().post(new LoginEvent(3));
            } else {
                EventBus.getDefault().post(new LoginEvent(4));
            }
            finish();
        } else {
            // On failure the screen stays open with the user's text so it can be saved again.
            ToastUitl.showShort("修改" + title + "失败");
        }
    }

    private void setUserInfo() {
        // Overwrites value with the saved text, so the original value is no longer available after
        // success.
        value = infoitemValue.getText().toString().trim();
        if (key.equals("wxNickName")) {
            userInfo.setWxNickName(value);
        } else if (key.equals("company")) {
            userInfo.setCompany(value);
        }
    }


}
