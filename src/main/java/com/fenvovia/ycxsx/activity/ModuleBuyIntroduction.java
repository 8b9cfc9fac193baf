/*
 * Shows the buy introduction page for a column (type 7) or subscription (type 8) product. The
 * intent supplies productId and type. The presenter is asked for share info and a member coupon
 * once at start, and for the product introduction on every resume; its callbacks then fill the
 * page. setProductIntroduceBean loads the HTML body into the WebView and uses memberPay to choose
 * which of four bottom panels to show: buy, renew, already owned, or pay a difference.
 * setShareInfo stores the share data and fetches a thumbnail on a worker thread into mBitmap, and
 * the share button needs both before it can open the dialog.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.eventbus.Changemainfragment;
import com.fenvovia.ycxsx.bean.eventbus.DesNewVideoDetailBus;
import com.fenvovia.ycxsx.bean.productIntroduceBean;
import com.fenvovia.ycxsx.bean.selectMemberCouponBean;
import com.fenvovia.ycxsx.ctr.ModuleBuyIntroductionCtr;
import com.fenvovia.ycxsx.pre.ModuleBuyIntroductionPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * @类的介绍 用来展示会员或订阅器介绍的页面
 */
public class ModuleBuyIntroduction extends BaseActivity<ModuleBuyIntroductionPre> implements ModuleBuyIntroductionCtr.View {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rel_havepay)
    RelativeLayout rel_havepay;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.title_share)
    ImageView title_share;
    @BindView(R.id.img_usericon)
    ImageView img_usericon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.img_gotostudy)
    ImageView img_gotostudy;
    @BindView(R.id.rel_pay)
    RelativeLayout rel_pay;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_des2)
    TextView tv_des2;
    @BindView(R.id.tv_subscrib)
    TextView tv_subscrib;
    @BindView(R.id.img_sendgiftcard)
    ImageView img_sendgiftcard;
    @BindView(R.id.lay_bottom)
    RelativeLayout lay_bottom;
    @BindView(R.id.rel_bucha)
    RelativeLayout rel_bucha;
    @BindView(R.id.tv_buchaPay)
    TextView tv_buchaPay;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_des1)
    TextView tv_des1;
    @BindView(R.id.img_coupon)
    ImageView img_coupon;
    @BindView(R.id.rel_xufei)
    RelativeLayout rel_xufei;
    @BindView(R.id.img_xufeiusericon)
    ImageView img_xufeiusericon;
    @BindView(R.id.tv_xufeiname)
    TextView tv_xufeiname;
    @BindView(R.id.tv_xufeides)
    TextView tv_xufeides;
    @BindView(R.id.tv_xufeiPay)
    TextView tv_xufeiPay;
    @BindView(R.id.tv_xufei_price)
    TextView tv_xufei_price;
    @BindView(R.id.tv_xufei_des)
    TextView tv_xufei_des;
    @BindView(R.id.tv_xufei_discount)
    TextView tv_xufei_discount;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_king)
    ImageView img_king;
    @BindView(R.id.img_coupon2)
    ImageView img_coupon2;
    /**
     * Stays 0 when the intent has no productId extra, and that 0 is then sent in every presenter
     * request and order intent.
     */
    private int productId;
    private int type;//区别 给专栏或订阅号会员介绍 7是专栏 8是订阅器
    /**
     * Null until the presenter calls setShareInfo; the share button refuses to share while it is
     * null.
     */
    private ShareInfoBean2.DataBean shareInfo;
    private Bitmap mBitmap;//从网络中获取到的用于分享的bitmap

    @Override
    public int getLayoutId() {
        return R.layout.activity_module_buy_introduction;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Extras are optional: a missing key leaves productId or type at 0, and with type 0
        // neither share-info branch below runs, so sharing always reports failure.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("productId")) {
                productId = bundle.getInt("productId");
            }
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
        }
        // The second argument to getShareInfo differs per product kind, 14 for type 7 and 15 for
        // type 8; no share info is requested for any other type.
        if (type == 7) {
            mPresenter.getShareInfo(productId, 14);
        } else if (type == 8) {
            mPresenter.getShareInfo(productId, 15);
        }
        // Requests a coupon to offer; the answer arrives in setselectMemberCoupon, which opens the
        // coupon dialog.
        mPresenter.getselectMemberCoupon(1, productId, type, 2);
        addlistener();
    }

    private void addlistener() {
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The gift card and the three pay buttons pass the product under the keys seriesId and
        // seriesType, not the productId and type keys this screen reads.
        img_sendgiftcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModuleBuyIntroduction.this, SendFriendsGiftCard.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", productId);
                bundle.putInt("seriesType", type);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        title_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the share data and the downloaded thumbnail must be ready; a tap before the
                // background load in setShareInfo finishes, or after that load failed, shows the
                // failure toast instead.
                if (mBitmap != null && shareInfo != null) {
                    if (type == 7) {
                        // With userType 2 the current user's own UID fills both the pid and pmid
                        // parameters; otherwise pmid carries the promoter id from the share info.
                        // The st parameter equals type, and types 7 and 8 use different page
                        // paths.
                        if (shareInfo.getUserType() == 2) {
                            showShareDialog2(shareInfo.getShareTitle(), shareInfo.getShareDetail(),
                                    "https://course-site.example/m/bookVipIntro?sid="
                                            + productId + "&pid=" + SPOperation.getUID(mContext) + "&pmid="
                                            + SPOperation.getUID(mContext) + "&st=7", mBitmap);
                        } else {
                            showShareDialog2(shareInfo.getShareTitle(), shareInfo.getShareDetail(),
                                    "https://course-site.example/m/bookVipIntro?sid="
                                            + productId + "&pid=" + SPOperation.getUID(mContext) +
                                            "&pmid=" + shareInfo.getPromoterId() + "&st=7", mBitmap);
                        }
                    } else if (type == 8) {
                        // Same parameter rules as the type 7 branch, built on the subscription
                        // page path.
                        if (shareInfo.getUserType() == 2) {
                            showShareDialog2(shareInfo.getShareTitle(), shareInfo.getShareDetail(),
                                    "https://course-site.example/m/club?sid=" + productId + "&pid="
                                            + SPOperation.getUID(mContext) + "&pmid=" + SPOperation.getUID(mContext) +
                                            "&st=8", mBitmap);
                        } else {
                            showShareDialog2(shareInfo.getShareTitle(), shareInfo.getShareDetail(),
                                    "https://course-site.example/m/club?sid=" + productId + "&pid="
                                            + SPOperation.getUID(mContext) + "&pmid=" + shareInfo.getPromoterId() +
                                            "&st=8", mBitmap);
                        }
                    }
                } else {
                    ToastUitl.showShort("分享失败");
                }
            }
        });
        img_gotostudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls ActivityTaskManager.finishAll_main and then posts two events; the first
                // Changemainfragment argument is 0 for type 7 and 1 for every other type,
                // including 0.
                if (type == 7) {
                    ActivityTaskManager.getInstance().finishAll_main();
                    EventBus.getDefault().post(new DesNewVideoDetailBus(true));
                    EventBus.getDefault().post(new Changemainfragment(0, type));
                } else {
                    ActivityTaskManager.getInstance().finishAll_main();
                    EventBus.getDefault().post(new DesNewVideoDetailBus(true));
                    EventBus.getDefault().post(new Changemainfragment(1, type));
                }
            }
        });
        // tv_subscrib, tv_buchaPay and tv_xufeiPay start identical OrderPayment intents; only the
        // visible panel decides which one the user can tap.
        tv_subscrib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModuleBuyIntroduction.this, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", productId);
                bundle.putInt("seriesType", type);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_buchaPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModuleBuyIntroduction.this, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", productId);
                bundle.putInt("seriesType", type);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_xufeiPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModuleBuyIntroduction.this, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", productId);
                bundle.putInt("seriesType", type);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView means every return to this screen, for example
        // after OrderPayment, requests the introduction again and redraws the panels through
        // setProductIntroduceBean. The request uses whatever productId and type hold at that
        // moment.
        mPresenter.getProductIntroduce(productId, type);

    }

    @Override
    public void setProductIntroduceBean(productIntroduceBean response) {
        // getProductContent is handed to the base class loadUrl together with the WebView; the
        // panels below are set independently of it.
        loadUrl(this, webview, response.getData().getProductContent());
        // couponsMark 1 shows both coupon badges; any other value hides both.
        if (response.getData().getProduct().getCouponsMark() == 1) {
            //优惠卷信息
            img_coupon.setVisibility(View.VISIBLE);
            img_coupon2.setVisibility(View.VISIBLE);
        } else {
            img_coupon.setVisibility(View.GONE);
            img_coupon2.setVisibility(View.GONE);
        }

        // The parent of img_sendgiftcard is toggled so the whole container appears or disappears,
        // not just the icon.
        if (response.getData().getHasConfGiftCard() == 1) {
            //礼物卡
            ((View) img_sendgiftcard.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) img_sendgiftcard.getParent()).setVisibility(View.GONE);
        }

        // memberPay picks the bottom panel: 0 not yet bought, 1 bought, 2 difference to pay. Any
        // other value leaves all panels as they were.
        if (response.getData().getProduct().getMemberPay() == 0) {
            rel_xufei.setVisibility(View.GONE);
            rel_havepay.setVisibility(View.GONE);
            rel_pay.setVisibility(View.VISIBLE);
            rel_bucha.setVisibility(View.GONE);
            // Only types 7 and 8 fill the price texts; for another type the buy panel shows with
            // whatever text its layout holds.
            if (type == 7) {
                //没有开通会员
                if (response.getData().getProduct().getDiscountPrice() > 0) {
                    String price = "¥" + CommonUtils.double_0(response.getData().getProduct().getProductPrice());
                    tv_price.setText("¥" + CommonUtils.double_0(response.getData().getProduct().getDiscountPrice()) + " ");
                    SpannableString spannableString = new SpannableString(price + "/解锁全部" + response.getData().getProduct().getProductName() + "权益");
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    // SPAN_INCLUSIVE_EXCLUSIVE extends the strike to text inserted at the start
                    // but not to text added right after the price.
                    spannableString.setSpan(strikethroughSpan, 0, price.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_des2.setText(spannableString);
                } else {
                    tv_price.setText("¥" + CommonUtils.double_0(response.getData().getProduct().getProductPrice()));
                    tv_des2.setText("解锁全部" + response.getData().getProduct().getProductName() + "权益");
                }


                tv_subscrib.setText("立即开通会员");
            } else if (type == 8) {
                //没有开通订阅器
                if (response.getData().getProduct().getDiscountPrice() > 0) {
                    String price = "¥" + CommonUtils.double_0(response.getData().getProduct().getProductPrice());
                    tv_price.setText("¥" + CommonUtils.double_0(response.getData().getProduct().getDiscountPrice()) + " ");
                    SpannableString spannableString = new SpannableString(price + "/订阅全部" + response.getData().getProduct().getProductName());
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    spannableString.setSpan(strikethroughSpan, 0, price.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_des2.setText(spannableString);
                } else {
                    tv_price.setText("¥" + CommonUtils.double_0(response.getData().getProduct().getProductPrice()));
                    tv_des2.setText("订阅全部" + response.getData().getProduct().getProductName());
                }
                tv_subscrib.setText("订阅" + response.getData().getProduct().getProductName());
            }
        } else if (response.getData().getProduct().getMemberPay() == 1) {
            // img_gotostudy is only made visible here and is never hidden by this method, so it
            // stays shown once set.
            img_gotostudy.setVisibility(View.VISIBLE);
            //已经开通会员
            if (type == 7) {
                //已经开通会员
                rel_xufei.setVisibility(View.VISIBLE);
                rel_havepay.setVisibility(View.GONE);
                rel_pay.setVisibility(View.GONE);
                rel_bucha.setVisibility(View.GONE);
                // An owned column shows the renewal panel with the user's head image and nickname
                // from the product data and the days left.
                GlideUtils.load_roundCorner(mContext, response.getData().getProduct().getWxHeadImg(), img_xufeiusericon, 100);
                tv_xufeiname.setText(response.getData().getProduct().getWxNickName());
                // surplusDays 0 reads as expiring today; any other value, including a negative
                // one, is printed as a remaining day count.
                if (response.getData().getProduct().getSurplusDays() == 0) {
                    tv_xufeides.setText(response.getData().getProduct().getProductName() + "权益今天到期");
                } else {
                    tv_xufeides.setText(response.getData().getProduct().getProductName() + "权益还剩" + response.getData().getProduct().getSurplusDays() + "天到期");
                }
                // The renewal amount is the price to pay, while the full productPrice is struck
                // through in tv_xufei_des as the reference.
                tv_xufei_price.setText("¥" + CommonUtils.double_0(response.getData().getProduct().getRenewalAmount()));


                String price = "¥" + CommonUtils.double_0(response.getData().getProduct().getProductPrice());
                SpannableString spannableString = new SpannableString(price + "/续费越早越优惠");
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, price.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_xufei_des.setText(spannableString);


                // renewalDiscount is multiplied by 100 before double_0 formats it, so a fraction
                // such as 0.05 appears as roughly 5 followed by a percent sign.
                tv_xufei_discount.setText("※每提前一个月续费优惠" + CommonUtils.double_0(response.getData().getProduct().getRenewalDiscount() * 100) + "%");
            } else if (type == 8) {
                //已经开通订阅器
                rel_xufei.setVisibility(View.GONE);
                // An owned subscription shows the plain owned panel with no renewal offer.
                rel_havepay.setVisibility(View.VISIBLE);
                rel_pay.setVisibility(View.GONE);
                rel_bucha.setVisibility(View.GONE);
                GlideUtils.load_roundCorner(mContext, response.getData().getProduct().getWxHeadImg(), img_usericon, 100);
                tv_name.setText(response.getData().getProduct().getWxNickName());
                if (response.getData().getProduct().getSurplusDays() == 0) {
                    tv_des.setText(response.getData().getProduct().getProductName() + "权益今天到期");
                } else {
                    tv_des.setText(response.getData().getProduct().getProductName() + "权益还剩" + response.getData().getProduct().getSurplusDays() + "天到期");
                }
            }
        } else if (response.getData().getProduct().getMemberPay() == 2) {
            //需要补差
            rel_xufei.setVisibility(View.GONE);
            rel_havepay.setVisibility(View.GONE);
            rel_pay.setVisibility(View.GONE);
            // Difference payment: tv_price1 shows the amount still owed, and tv_des1 strikes
            // through the full price only when discountPrice is positive.
            rel_bucha.setVisibility(View.VISIBLE);

            tv_price1.setText("补差￥" + CommonUtils.double_0(response.getData().getProduct().getProductDifferenceMoney()));
            if (response.getData().getProduct().getDiscountPrice() > 0) {
                String price = "¥" + CommonUtils.double_0(response.getData().getProduct().getProductPrice());
                SpannableString spannableString = new SpannableString(price + "/解锁全部" + response.getData().getProduct().getProductName());
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, price.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_des1.setText(spannableString);
            } else {
                tv_des1.setText("解锁全部" + response.getData().getProduct().getProductName());

            }
            tv_buchaPay.setText("补差订阅" + response.getData().getProduct().getProductName());
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void setShareInfo(ShareInfoBean2.DataBean shareInfo) {
        // The field is set at once, but sharing still waits for mBitmap, which the thread below
        // fills later.
        this.shareInfo = shareInfo;
        // submit().get() blocks until Glide finishes, and Glide rejects that blocking call on the
        // main thread, so the load runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(App.getAppContext())
                            .asBitmap()
                            .load(shareInfo.getShareImg())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on with its normal failure
                                    // handling; mBitmap stays null, so sharing keeps failing.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // A loaded image is passed to BitmapUtils.getBitmapByBitmap
                                    // with 100 by 100; a null resource falls back to the launcher
                                    // icon so sharing can still proceed.
                                    if (resource != null) {
                                        mBitmap = BitmapUtils.getBitmapByBitmap(resource, 100, 100);
                                    } else {
                                        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                    }
                                    return false;
                                }
                            }).submit().get();
                } catch (ExecutionException e) {
                    // A failed load surfaces here as ExecutionException and is only printed,
                    // leaving mBitmap as it was.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void setselectMemberCoupon(selectMemberCouponBean response) {
        // Unpacks each coupon field from the response and hands them to showMemberCouponDialog;
        // how showState and the other values affect the dialog is decided there.
        showMemberCouponDialog(response.getData().getProductId(), response.getData().getCouponId(), response.getData().getCouponName(),
                response.getData().getCouponType(), response.getData().getDiscountType(),
                response.getData().getDiscountAmount(), response.getData().getExpireTime(), response.getData().getShowState(),
                response.getData().getProductType());
    }
}
