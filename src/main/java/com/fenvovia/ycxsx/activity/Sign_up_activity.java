/*
 * Runs an offline-course sign-up form. initView sets the title and asks the presenter for the page
 * content and the user's info. It adds an emoji-rejecting filter to the name, position and company
 * fields and tracks whether the scroll view is at its bottom. set_img loads the returned URL into
 * the web view, and setMyInfo prefills the phone. The sign-up button sends the four trimmed fields
 * through add_baoming; signupSuccess then opens SafePayment with name, phone and courseId.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.ctr.Sign_up_Ctr;
import com.fenvovia.ycxsx.pre.Sign_up_Pre;
import com.fenvovia.ycxsx.view.NoScrollWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sign_up_activity extends BaseActivity<Sign_up_Pre> implements Sign_up_Ctr.View
{
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.btn_sign_up)
    Button btn_sign_up;

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_zhiwei)
    EditText edit_zhiwei;
    @BindView(R.id.edit_companyName)
    EditText edit_companyName;

    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.webview)
    NoScrollWebView webview;

    @BindView(R.id.ScrollView)
    ScrollView scrollView;

    /**
     * Set on each touch of the scroll view: false when that touch finds the content scrolled fully
     * to the bottom, true otherwise.
     */
    Boolean is_scroller = true;
   /**
    * Fixed at 1 and passed to SafePayment under the key "courseId".
    */
   int courseId=1; //课程id  SafePayment


    @Override
    public void initPresenter()
    {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_sign_up_activity;
    }

    @Override
    public void initView()
    {
        tv_title.setText("线下课报名");
       mPresenter.get_img();
       mPresenter.getMyInfoByUserId();


        // Returning "" drops the whole inserted text if any character in it matches, and shows a
        // toast. Returning null keeps the input unchanged. The pattern matches surrogate pairs led
        // by D83C or D83D, plus the range 2600–27FF.
        InputFilter emojiFilter = new InputFilter() {
            //正则表达，过滤emoji表情
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {

                Matcher emojiMatcher = emoji.matcher(src);
                if (emojiMatcher.find()) {
                    Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters set in the layout, such as a length limit. The phone
        // field gets no filter.
        edit_name.setFilters(new InputFilter[]{emojiFilter});
        edit_zhiwei.setFilters(new InputFilter[]{emojiFilter});
        edit_companyName.setFilters(new InputFilter[]{emojiFilter});

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height. A 2000px child in an 800px view is at the bottom at scrollY 1200.
                // Returning false lets the ScrollView still handle the touch.
                if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() ==scrollView.getScrollY()) {
                    is_scroller = false;
                }else {
                    is_scroller = true;
                }

                return false;
            }
        });

    }
    @OnClick({R.id.title_return, R.id.btn_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
               finish();
                break;
            case R.id.btn_sign_up:
                // The sign-up is sent first; signupSuccess then opens the payment with the trimmed
                // name and phone.
                mPresenter.add_baoming(edit_name.getText().toString().trim(), edit_phone.getText().toString().trim(),
                        edit_companyName.getText().toString().trim(), edit_zhiwei.getText().toString().trim());

                break;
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

    @Override
    public void set_img(String url)
    {
        loadUrl(this,webview,url);
    }

    @Override
    public void setMyInfo(UserInfoBean.DataBean myInfoBean)
    {
        // Overwrites whatever the user has typed in the phone field when this callback arrives.
        edit_phone.setText(myInfoBean.getPhone());
    }

    @Override
    public void signupSuccess()
    {
            // The name and phone are read again at success time, so edits made after pressing the
            // button are what SafePayment receives.
            Intent intent=new Intent(this,SafePayment.class);
            Bundle bundle=new Bundle();
            bundle.putString("name",edit_name.getText().toString().trim());
            bundle.putString("phone",edit_phone.getText().toString().trim());
            bundle.putInt("courseId",courseId);
            intent.putExtras(bundle);
            startActivity(intent);
    }
}
