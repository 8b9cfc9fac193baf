/*
 * Builds one invitation card from a serialized DataBean passed in the fragment arguments under
 * "data". The card shows the nickname, a title built from the series title, a background image
 * loaded through GlideUtils, and a QR code decoded from Base64 text into a Bitmap. All the work
 * happens in onCreateView, so the argument has to be set before the view is created.
 */
package com.fenvovia.ycxsx.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.bean.inviteFriendsListBean;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;

public class Invitation_fra extends Fragment {

    private inviteFriendsListBean.DataBean dataBean;

    ImageView img_pic;
    ImageView img_qrcode;

    TextView tv_title;
    TextView tv_name;

    LinearLayout.LayoutParams params;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means no parent applies the layout params of the XML root.
        View view=inflater.inflate(R.layout.item_task_viewcard,null);

        Bundle bundle=getArguments();

        // dataBean is filled only when arguments exist and contain the "data" key.
        if (CommonUtils.isNotEmpty(bundle)){

            if (bundle.containsKey("data")) {

                dataBean = (inviteFriendsListBean.DataBean) bundle.getSerializable("data");
            }
        }

        img_pic=view.findViewById(R.id.img_pic);
        img_qrcode=view.findViewById(R.id.img_qrcode);

        tv_title=view.findViewById(R.id.tv_title);
        tv_name=view.findViewById(R.id.tv_name);

        tv_name.setText(dataBean.getWxNickName());

        tv_title.setText("邀请您一起学习"+dataBean.getSeriesTitle());


        GlideUtils.load(getActivity(),dataBean.getBgImg(),img_pic);


        // The qrcode field holds the image bytes as Base64 text. They are decoded with the DEFAULT
        // flags, and BitmapFactory then reads the whole byte array.
        byte[]bt =Base64.decode(dataBean.getQrcode(),Base64.DEFAULT);//Base64.DEFAULT 解码
        Bitmap bmp = BitmapFactory.decodeByteArray(bt, 0, bt.length);
        img_qrcode.setImageBitmap(bmp);

        return view;
    }
}
