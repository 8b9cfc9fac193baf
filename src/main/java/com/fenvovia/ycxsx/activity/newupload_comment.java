/*
 * Composes and sends a comment or a reply of up to 500 characters. initView sets up the input
 * filters and a live counter, then reads from the launching Intent which kind of post to make,
 * along with the ids and the hint name that go with it. Pressing send passes a 3-second click
 * throttle and the now_send flag, validates the trimmed text and calls the presenter, which
 * reports back through uploadResult. On success a CommentRefreshEventBus event with refresh set is
 * posted so that listening screens such as newcomment_detail reload, and this screen closes.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.eventbus.CommentRefreshEventBus;
import com.fenvovia.ycxsx.ctr.newupload_commentCtr;
import com.fenvovia.ycxsx.pre.newupload_commentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 发表评论
 * 字数限制：五百个字
 */
public class newupload_comment extends BaseActivity<newupload_commentPre> implements newupload_commentCtr.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_newupload_comment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.edi_comment)
    EditText editText;
    @BindView(R.id.tv_Num)
    TextView tv_Num;
    /**
     * True from the moment a send starts until uploadResult runs, so a second tap cannot post the
     * same text twice.
     */
    private Boolean now_send = false;   //现在是否在发送
    private String seriesId, courseId, pid, targetId, type, upload_type;
    /**
     * Stays "1" when the extras carry no commentType.
     */
    private String commentType = "1";
    /**
     * Used only to build the input hint.
     */
    private String name = "";
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.edi_comment};
    }
    @Override
    public void initView() {
        //表情限制
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // LengthFilter truncates any input beyond 500 characters, so the counter and the send-time
        // length check normally never see more than 500.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500), emojiFilter});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editText.getText().toString();
                if (text.length() > 500) {
                    tv_Num.setText("500/500");
                } else {
                    tv_Num.setText(text.length() + "/500");
                }
            }
        });
        // All extras are optional and overwrite the field defaults only when present.
        Bundle bundle = getIntent().getExtras();
        if (CommonUtils.isNotEmpty(bundle)) {
            if (bundle.containsKey("commentType")) {
                commentType = bundle.getString("commentType");
            }
            if (bundle.containsKey("seriesId")) {
                seriesId = bundle.getString("seriesId");
            }
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getString("courseId");
            }
            if (bundle.containsKey("pid")) {
                pid = bundle.getString("pid");
            }
            if (bundle.containsKey("targetId")) {
                targetId = bundle.getString("targetId");
            }
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }
            if (bundle.containsKey("upload_type")) {
                upload_type = bundle.getString("upload_type");
            }
            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
                editText.setHint("回复" + name + ":");
            }
            // Checked after name, so when both are given, name2 wins for both the hint and the
            // stored name.
            if (bundle.containsKey("name2")) {
                name = bundle.getString("name2");
                editText.setHint("@" + name);
            }
        }
    }

    @OnClick({R.id.tv_cancle, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_send:
                // Taps rejected by CommonUtils.isFastClick(3000) return without any message.
                if (!CommonUtils.isFastClick(3000)) return;
                if (!now_send) {
                    now_send = true;
                    // Validation uses the trimmed text, so input made only of spaces counts as
                    // empty. In both error branches now_send is cleared again so the user can
                    // retry.
                    String context = editText.getText().toString().trim();
                    if (context.length() == 0) {
                        now_send = false;
                        ToastUitl.showShort("内容不能为空");
                    } else if (context.length() > 500) {
                        now_send = false;
                        ToastUitl.showShort("最多输入500字");
                    } else {
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AD_5_0015", "5", "观点发送", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "" + courseId, "", "", "", "" + System.currentTimeMillis()));
                        now_send = true;
                        // upload_type "1" posts a new comment on the course. "2", the value
                        // newcomment_detail passes, posts a reply using pid, targetId, type and
                        // commentType.
                        if (upload_type.equals("1")) {
                            mPresenter.upload_comment(seriesId, courseId, context);
                        } else if (upload_type.equals("2")) {
                            mPresenter.upload_reply(targetId, pid, seriesId, courseId, context, type, commentType);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The flag is cleared first so that a failed attempt can be retried. A true isFalse means
     * success, and the refresh event is posted before finish so that newcomment_detail reloads its
     * first page of replies.
     */
    @Override
    public void uploadResult(Boolean isFalse) {
        now_send = false;
        if (isFalse) {
            Toast.makeText(mContext, "发表成功", Toast.LENGTH_SHORT).show();
            CommentRefreshEventBus refreshEventBus = new CommentRefreshEventBus();
            refreshEventBus.setRefresh(true);
            EventBus.getDefault().post(refreshEventBus);
            finish();
        } else {
            Toast.makeText(mContext, "发表失败", Toast.LENGTH_SHORT).show();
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

    }
}
