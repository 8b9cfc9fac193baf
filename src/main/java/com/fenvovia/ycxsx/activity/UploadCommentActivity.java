/*
 * Composes a comment or a reply. It reads the target and reply context from intent extras, limits
 * input to 500 chars without emoji, and sends through the presenter, which reports back via
 * uploadResult. contentId stays "-1" for a top-level comment; any other value makes the send a
 * reply and changes the hint and toasts. On success it posts a RefreshEvent and, when opened from
 * "detail", opens the comment list before finishing.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.UploadCommentCtr;
import com.fenvovia.ycxsx.pre.UploadCommentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UploadCommentActivity extends BaseActivity<UploadCommentPre> implements UploadCommentCtr.View {

    String parentCommentId = "";//父级评论
    /**
     * The value "-1" means a new comment; anything else marks a reply and selects upload_reply.
     */
    String contentId="-1";
    String oId = "",oType = "",type="",from = "";
    String name ="";
    String zanNum = "0";
    Boolean isZan =false;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.edi_comment)
    EditText editText;
    @BindView(R.id.tv_Num)
    TextView tv_Num;
    /**
     * Stays true while a send is in flight; it is cleared on a validation failure or in
     * uploadResult.
     */
    Boolean now_send = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_comment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {


        //过滤表情输入
        InputFilter emoji = new InputFilter() {
            Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One match anywhere drops the whole insertion by returning an empty string, so
                // pasting "ok" followed by one emoji inserts nothing. Returning null keeps the
                // input unchanged.
                Matcher emojiMatcher = emojiPattern.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };

        // LengthFilter runs first and caps the text at 500 chars; the emoji filter then sees what
        // is left.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500), emoji});


        // Each extra is read only if its key is present, so missing keys keep the field defaults
        // above.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("parentCommentId")){
                parentCommentId = bundle.getString("parentCommentId");
            }
            if(bundle.containsKey("oId")){
                oId = bundle.getString("oId");
            }
            if(bundle.containsKey("oType")){
                oType = bundle.getString("oType");
            }
            if(bundle.containsKey("contentId")){
                contentId = bundle.getString("contentId");
            }
            if(bundle.containsKey("from")){
                from = bundle.getString("from");
            }
            if(bundle.containsKey("type")){
                type = bundle.getString("type");
            }
            if(bundle.containsKey("name")){
                name = bundle.getString("name");
            }
            if(bundle.containsKey("zanNum")){
                zanNum = bundle.getString("zanNum");
            }
            if (bundle.containsKey("isZan")) {
                isZan = bundle.getBoolean("isZan");
                Log.e("isZan","" + isZan);
            }
            // For replies, the hint names the user being replied to.
            if( !contentId.equals("-1")){
                editText.setHint("回复"+name+":");
            }
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter; for example, 12 chars shows 12/500. The over-500 branch
                // caps the label at 500/500.
                String str = editText.getText().toString();
                if (str.length() > 500) {
                    tv_Num.setText("500/500");
                } else {
                    tv_Num.setText(str.length()+ "/500");
                }
            }
        });
    }
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.edi_comment};
    }

    @OnClick({R.id.tv_cancle, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_send:
                // Returns at once when isFastClick(5000) is false, before now_send is touched.
                if (!CommonUtils.isFastClick(5000)) {
                    return;
                }
                // Ignores taps while an earlier send still awaits its result.
                if (now_send)
                    return;
                now_send = true;
                String content = editText.getText().toString().trim();
                // An empty trimmed text resets the flag so the user can retry after the toast.
                if (content.length() == 0){
                    now_send = false;
                    ToastUitl.showShort("内容不能为空");
                    return;
                }else if (content.length() > 500){
                    now_send = false;
                    ToastUitl.showShort( "最多输入500字");
                }else {
                    now_send = true;
                    if(contentId.equals("-1")){//评论
                        mPresenter.upload_comment(oId,oType,content);
                    }else{//回复
                        mPresenter.upload_reply(parentCommentId,contentId,oId,oType,content,type);
                    }
                }
                break;
        }
    }

    @Override
    public void uploadResult(Boolean Result) {
        // Clears the flag first, so the send button works again after both success and failure.
        now_send =false;
        if(Result){
            if(contentId.equals("-1")){
                ToastUitl.showShort("评论成功");
            }else{
                ToastUitl.showShort("回复成功");
            }
            // Posts RefreshEvent(true) on the default EventBus for any subscriber that reloads
            // comments.
            EventBus.getDefault().post(new RefreshEvent(true));
            if(from.equals("detail")){
               // Opened from detail, it forwards oId, oType, zanNum and isZan to
               // CommentListActivity. The "" + oId concatenation turns a null oId into "null".
               Intent  intent =  new Intent(mContext, CommentListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("oId", "" + oId);
                bundle.putString("oType", oType);
                bundle.putString("zanNum", zanNum);
                bundle.putBoolean("isZan", isZan);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            finish();
        }else{
            if(contentId.equals("-1")){
                ToastUitl.showShort("评论失败");
            }else{
                ToastUitl.showShort("回复失败");
            }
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
