/*
 * Fills a certificate card from a serialized data bean passed under the "data" argument key. It
 * loads the background and avatar images, sizes the name underline to the nickname, shows course
 * and study counts, and decodes a Base64 QR code into a bitmap. Every step after the argument
 * check reads dataBean, so the argument must be present.
 */
package com.fenvovia.ycxsx.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.myCertificateBean;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.mibeto.download.utils.DisplayUtils;

//我的证书
public class MyCertificate_Fra extends Fragment {
    myCertificateBean.DataBean dataBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mycertificate_fra_layout, null);
        Bundle bundle=getArguments();
        // dataBean is set only when the arguments contain "data"; otherwise it stays null and the
        // calls below that use it will fail.
        if(CommonUtils.isNotEmpty(bundle)&&bundle.containsKey("data")){
            dataBean= (myCertificateBean.DataBean) bundle.getSerializable("data");
        }
        ImageView img_ba=view.findViewById(R.id.img_ba);
        ImageView img_line=view.findViewById(R.id.img_line);
        ImageView img_icon=view.findViewById(R.id.img_icon);
        TextView tv_nickname=view.findViewById(R.id.tv_nickname);
        TextView tv_text=view.findViewById(R.id.tv_text);
        TextView tv_studyTime=view.findViewById(R.id.tv_studyTime);
        TextView tv_allNum=view.findViewById(R.id.tv_allNum);
        TextView tv_time=view.findViewById(R.id.tv_time);
        TextView tv_name=view.findViewById(R.id.tv_name);
        TextView tv_title=view.findViewById(R.id.tv_title);
        ImageView img_qrcode=view.findViewById(R.id.img_qrcode);
        RelativeLayout rel_ba=view.findViewById(R.id.rel_ba);

        GlideUtils.load(App.getAppContext(),dataBean.getCertificatePath(),img_ba);
        tv_nickname.setText(dataBean.getWxNickName());
        tv_name.setText(dataBean.getWxNickName());

        if(CommonUtils.isNotEmpty(dataBean.getWxNickName())){

            char[] charArray =dataBean.getWxNickName().toCharArray();
            String[] chineseText = new String[charArray.length];
            int count_other = 0;
            int count_chinese = 0;
            // Counts characters in the CJK ideograph range u4e00 to u9fa5; all other UTF-16 chars
            // count as other.
            for(int i=0;i<charArray.length;i++){
                chineseText[i]=String.valueOf(charArray[i]);
                if(chineseText[i].matches("[\\u4e00-\\u9fa5]")){
                    count_chinese=count_chinese+1;
                }
            }
            count_other=dataBean.getWxNickName().length()-count_chinese;
            // Underline width in dp is 50 plus 20 per CJK char plus 10 per other char, capped at
            // 250. For example, 2 CJK and 3 Latin chars give 50+40+30=120; 11 CJK chars give 270,
            // capped to 250.
            int width=50+count_chinese*20+count_other*10;
            if(width >250){
                width=250;
            }
            Log.e("sssssssssssss",count_chinese+",,,,,"+count_other);
            //根据姓名长度 动态设置 下划线的宽度
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(DisplayUtils.dp2px(getActivity(),width), DisplayUtils.dp2px(getActivity(),1));//代表宽高
            // The left and right margins are 30 dp each, the top margin is 3 dp, and the line is 1
            // dp tall.
            linearParams.setMargins( DisplayUtils.dp2px(getActivity(),30), DisplayUtils.dp2px(getActivity(),3), DisplayUtils.dp2px(getActivity(),30), 0);
            img_line.setLayoutParams(linearParams);

        }

        tv_text.setText(dataBean.getCertificateContent());
        GlideUtils.load_roundCorner(App.getAppContext(),dataBean.getWxHeadImg(),img_icon,50);
        tv_allNum.setText(dataBean.getCourseNum()+"");
        tv_studyTime.setText(dataBean.getStudyTime()+"");
        //base64文件流转qrcodebitmap
        byte[] bytes = Base64.decode(dataBean.getQrcode(),0);
        Bitmap bitmap= BitmapFactory.decodeByteArray(bytes,0,bytes.length);
        img_qrcode.setImageBitmap(bitmap);
        // createTime is passed to timeStamp2Date and shown as a date with the year, month and day
        // only.
        tv_time.setText(CommonUtils.timeStamp2Date(dataBean.getCreateTime(),"yyyy-MM-dd"));
        tv_title.setText("正在参加《"+dataBean.getSeriesTitle()+"》训练营");
        return view;
    }

}
