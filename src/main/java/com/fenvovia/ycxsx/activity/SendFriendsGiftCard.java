/*
 * Runs the screen for buying copies of one gift card to give to friends: the presenter is asked
 * for the card of a series, setavailableBuyGiftCardBean fills the page and pre-selects one copy,
 * and the plus, minus, tier and list buttons change the quantity. The quantity lives in five
 * fields that addgiftcard and both delete_giftcard overloads keep in step: selectNum,
 * selectAllPrice, cardid_list, cardid_Map and cardBean_Map. After each change setSendTextBac
 * recolours the buy-N-get-M tier buttons. addView flies a numbered badge from the tapped view to
 * the counter, and onAnimationEnd removes it. The pay button hands the collections and total to
 * OrderPayment.
 */
package com.fenvovia.ycxsx.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.availableBuyGiftCardBean;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.ctr.SendFriendsGiftCardCtr;
import com.fenvovia.ycxsx.pre.SendFriendsGiftCardPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.PointFTypeEvaluator;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MoveImageView;
import com.tencent.stat.StatService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 赠送好友礼品卡
 */
public class SendFriendsGiftCard extends BaseActivity<SendFriendsGiftCardPre> implements SendFriendsGiftCardCtr.View, Animator.AnimatorListener {
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_ba)
    ImageView img_ba;
    @BindView(R.id.img_)
    ImageView img_;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_send1)
    TextView tv_send1;
    @BindView(R.id.img_line1)
    ImageView img_line1;
    @BindView(R.id.tv_send2)
    TextView tv_send2;
    @BindView(R.id.tv_send3)
    TextView tv_send3;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.img_line2)
    ImageView img_line2;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.rel_showNum)
    LinearLayout rel_showNum;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_dia)
    LinearLayout layout_dia;
    @BindView(R.id.img_cancle)
    ImageView img_cancle;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.layout_send)
    LinearLayout layout_send;
    @BindView(R.id.layout_container)
    RelativeLayout container;

    /**
     * Pattern "######0.00" with US symbols always gives at least one integer digit, exactly two
     * decimals and a dot separator, so Double.valueOf can parse the formatted text back when the
     * running total is rounded.
     */
    private DecimalFormat df;//格式化类，达到小数位自定义
    /**
     * Used when the launching intent has no seriesId extra; it is sent to the presenter and to the
     * analytics event on pay.
     */
    private int seriesId = 117;
    /**
     * Total number of copies selected across all card ids; it always equals the sum of the values
     * in cardid_Map, and the bottom bar and badges read it.
     */
    private int selectNum;//选中礼品卡数量
    /**
     * Card id to selected count; an id has an entry only while its count is above zero, because
     * the delete methods remove it rather than store zero.
     */
    private Map<Integer,Integer> cardid_Map=new HashMap<>();

    @BindView(R.id.tv_giftNum)
    TextView tv_giftNum;
    @BindView(R.id.tv_allPrice)
    TextView tv_allPrice;
    /**
     * Stays null until setavailableBuyGiftCardBean runs, which is why the add and tier click
     * handlers return early while it is empty.
     */
    private availableBuyGiftCardBean responseBean;
   /**
    * Per-id snapshot of the card built on first add, used for the price on delete, the row names
    * in the list and the payment page; it is removed together with the id's count.
    */
   public Map<Integer,availableGiftCardListBean.DataBean.ResultBean> cardBean_Map=new HashMap<>();
    /**
     * Ids in the order they were first selected, with no duplicates; it is the live backing list
     * of the selection adapter, and its size being zero marks the very first add.
     */
    private List<Integer>cardid_list=new ArrayList<>();//选中礼品卡ID集合
    /**
     * Rounded to two decimals after every add or delete, so repeated double arithmetic does not
     * drift in the total shown.
     */
    private double selectAllPrice=0;//选中礼品卡总价格
    private CommonAdapter<Integer> selectGiftcardAdapter;
    @BindView(R.id.recy_select)
    RecyclerView recy_select;
    /**
     * Stays -1 when the intent carries no seriesType; it is passed unchanged to the presenter.
     */
    private int seriesType=-1;
    /**
     * View the next flight animation starts from; it is stored by addgiftcard because on the first
     * add the animation runs later from the handler, and it is null for adds that should not
     * animate.
     */
    ImageView start_img;//开始动画图片
    /**
     * Count of the most recent add; addView prints it on the flying badge.
     */
    private int add_Num;//添加到购物车数量
    @BindView(R.id.tv_Num)
    TextView tv_Num;
    //开启点击添加动画
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 100 comes only from the delayed thread in addgiftcard; the handler was
            // created with the activity, so addView runs on the UI thread even though the sender
            // is a background thread.
            if(msg.what==100){
                if(CommonUtils.isNotEmpty(start_img)){
                    addView(start_img);
                }
            }
            return false;
        }
    });
    @Override
    public void initPresenter() {
        // Links the presenter back to this view so it can deliver the card through
        // setavailableBuyGiftCardBean.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {

        SystemBarHelper.immersiveStatusBar(this, 0);
        tv_title.setText("送给好友");
        // Built before any add can happen, since addgiftcard and the delete methods use df to
        // round the total.
        df=new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        Bundle bundle=getIntent().getExtras();
        // Extras are optional; a missing bundle or key keeps the field defaults (117 and -1).
        if(bundle!=null){
            if(bundle.containsKey("seriesId")){
                seriesId=bundle.getInt("seriesId");
            }
            if(bundle.containsKey("seriesType")){
                seriesType=bundle.getInt("seriesType");
            }
        }
        // The response is applied in setavailableBuyGiftCardBean; until then responseBean is null
        // and most buttons do nothing.
        mPresenter.getData(seriesId,seriesType);
        addlistener();
    }

    private void addlistener(){
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
     img_add.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             // Ignores taps until the card data has arrived.
             if(CommonUtils.isEmpty(responseBean)){
                 return;
             }
             // Adds one copy and starts the badge flight from the plus button itself.
             addgiftcard(responseBean.getData().getCardId(),responseBean,img_add,1);
             setSendTextBac();
         }
     });
     img_delete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             // The minus button never takes the total below one; at exactly one copy it shows a
             // toast instead of deleting.
             if(selectNum==1){
                 ToastUitl.showShort("购买数量必须大于0");
             }else{
                 delete_giftcard(responseBean.getData().getCardId());
                 setSendTextBac();
             }
         }
     });
     //第一个赠送规则
     tv_send1.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             if(CommonUtils.isEmpty(responseBean)){
                 return;
             }
             // Tier button 1 sets the count of this card to exactly the tier's purchaseNum. With
             // no entry yet it adds purchaseNum copies animated from img_add; otherwise it adds or
             // removes the difference.
             if(CommonUtils.isEmpty(cardid_Map.get(responseBean.getData().getCardId()))){
                 addgiftcard(responseBean.getData().getCardId(),responseBean,img_add,responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum());
                 setSendTextBac();
             }else{
                 // Example with purchaseNum 5: a count of 2 adds 3, a count of 8 removes 3, and a
                 // count of exactly 5 matches neither branch, so nothing changes.
                 if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())<responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum()){
                     int i = responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum()-cardid_Map.get(responseBean.getData().getCardId());
                     // Reuses whatever view the previous add stored in start_img; when that was
                     // null (after the initial add or a list add) no flight is shown.
                     addgiftcard(responseBean.getData().getCardId(),responseBean,start_img,i);
                     setSendTextBac();
               }else  if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())>responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum()){
                     int i = cardid_Map.get(responseBean.getData().getCardId())-responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum();
                     // Uses the overload that removes several copies in one step; if the
                     // difference equals the whole count, the id is dropped from every collection.
                     delete_giftcard(responseBean.getData().getCardId(),i);
                     setSendTextBac();
                 }
             }
         }
     });
     //第二个赠送规则
        tv_send2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonUtils.isEmpty(responseBean)){
                    return;
                }
                // Same exact-count logic as tier 1, but read from the strategy at index 1.
                if(CommonUtils.isEmpty(cardid_Map.get(responseBean.getData().getCardId()))){
                     addgiftcard(responseBean.getData().getCardId(),responseBean,img_add,responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum());
                    setSendTextBac();
                 }else{
                     if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())<responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum()){
                         int i = responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum()-cardid_Map.get(responseBean.getData().getCardId());
                         addgiftcard(responseBean.getData().getCardId(),responseBean,start_img,i);
                         setSendTextBac();
                     }else  if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())>responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum()){
                         int i = cardid_Map.get(responseBean.getData().getCardId())-responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum();
                         delete_giftcard(responseBean.getData().getCardId(),i);
                         setSendTextBac();
                     }
                 }
            }
        });
     //第三个赠送规则
        tv_send3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonUtils.isEmpty(responseBean)){
                    return;
                }
                // Same exact-count logic as tier 1, but read from the strategy at index 2.
                if(CommonUtils.isEmpty(cardid_Map.get(responseBean.getData().getCardId()))){
                    addgiftcard(responseBean.getData().getCardId(),responseBean,img_add,responseBean.getData().getGiftCardStrategyList().get(2).getPurchaseNum());
                    setSendTextBac();
                }else{
                    if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())<responseBean.getData().getGiftCardStrategyList().get(2).getPurchaseNum()){
                        int i = responseBean.getData().getGiftCardStrategyList().get(2).getPurchaseNum()-cardid_Map.get(responseBean.getData().getCardId());
                        addgiftcard(responseBean.getData().getCardId(),responseBean,start_img,i);
                        setSendTextBac();
                    }else  if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())>responseBean.getData().getGiftCardStrategyList().get(2).getPurchaseNum()){
                        int i = cardid_Map.get(responseBean.getData().getCardId())-responseBean.getData().getGiftCardStrategyList().get(2).getPurchaseNum();
                        delete_giftcard(responseBean.getData().getCardId(),i);
                        setSendTextBac();
                    }
                }
            }
        });
    //点击显示选中礼品卡
        rel_showNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection panel opens only when something is selected, and the adapter is
                // rebuilt each time it opens.
                if(selectNum>0){
                    layout_dia.setVisibility(View.VISIBLE);
                    set_Select_giftAdapter();
                }
            }
        });
        //取消弹窗
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_dia.setVisibility(View.GONE);
            }
        });
        //去支付
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment is reachable only with at least one copy selected; otherwise a toast is
                // shown.
                if(selectNum>0){

                    //透传参数
                    Properties prop = new Properties();
                    // Sends a custom key-value analytics event carrying the seriesId before
                    // leaving the screen.
                    prop.setProperty("seriesId",seriesId+"");
                    StatService.trackCustomKVEvent(mContext, "PC_4_0051", prop);

                    Intent intent=new Intent(mContext, OrderPayment.class);
                    Bundle bundle=new Bundle();
                    // The casts work because the runtime objects are an ArrayList and HashMaps,
                    // both Serializable; OrderPayment receives the ids, the per-id snapshots, the
                    // per-id counts and the rounded total.
                    bundle.putSerializable("giftcardId", (Serializable) cardid_list);
                    bundle.putSerializable("giftcardBean", (Serializable) cardBean_Map);
                    bundle.putSerializable("giftcardNum", (Serializable) cardid_Map);
                    bundle.putDouble("giftcardPrice",selectAllPrice);
                    // Tags the payment request with fromtype 200.
                    bundle.putInt("fromtype",200);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ToastUitl.showShort("购买礼品卡为0");
                }
            }
        });
    }
    //Api得到的Bean
    @Override
    public void setavailableBuyGiftCardBean(availableBuyGiftCardBean response) {
        responseBean=response;
        // Fills the header from the response: cover image into img_ba, name, and price prefixed
        // with the yuan sign.
        GlideUtils.load(mContext,response.getData().getCardCover(),img_ba);
        tv_name.setText(response.getData().getCardName());
        tv_price.setText("￥" + CommonUtils.double_0(response.getData().getPrice()));
        // img_ is made visible only for strategyType 1; other types leave its layout visibility as
        // it is.
        if(response.getData().getStrategyType()==1){
            img_.setVisibility(View.VISIBLE);
        }
        //赠送的值
        if(CommonUtils.isNotEmpty(response.getData().getGiftCardStrategyList())){
            layout_send.setVisibility(View.VISIBLE);
            img_line1.setVisibility(View.VISIBLE);
            img_line2.setVisibility(View.VISIBLE);
            if(response.getData().getGiftCardStrategyList().size()==1){
                tv_send1.setVisibility(View.VISIBLE);
                tv_send1.setText(response.getData().getGiftCardStrategyList().get(0).getPurchaseNum()+"送"+response.getData().getGiftCardStrategyList().get(0).getDonationQuota());

            }else if(response.getData().getGiftCardStrategyList().size()==2){
                tv_send1.setVisibility(View.VISIBLE);
                tv_send2.setVisibility(View.VISIBLE);
                tv_send1.setText(response.getData().getGiftCardStrategyList().get(0).getPurchaseNum()+"送"+response.getData().getGiftCardStrategyList().get(0).getDonationQuota());
                tv_send2.setText(response.getData().getGiftCardStrategyList().get(1).getPurchaseNum()+"送"+response.getData().getGiftCardStrategyList().get(1).getDonationQuota());
            }else if(response.getData().getGiftCardStrategyList().size()==3){
                tv_send1.setVisibility(View.VISIBLE);
                tv_send2.setVisibility(View.VISIBLE);
                tv_send3.setVisibility(View.VISIBLE);
                tv_send1.setText(response.getData().getGiftCardStrategyList().get(0).getPurchaseNum()+"送"+response.getData().getGiftCardStrategyList().get(0).getDonationQuota());
                tv_send2.setText(response.getData().getGiftCardStrategyList().get(1).getPurchaseNum()+"送"+response.getData().getGiftCardStrategyList().get(1).getDonationQuota());
                tv_send3.setText(response.getData().getGiftCardStrategyList().get(2).getPurchaseNum()+"送"+response.getData().getGiftCardStrategyList().get(2).getDonationQuota());
            }
        }else{
            layout_send.setVisibility(View.GONE);
            img_line1.setVisibility(View.GONE);
            img_line2.setVisibility(View.GONE);
        }

        tv_text.setText(response.getData().getPurchaseInstructions());
        if(CommonUtils.isEmpty(responseBean)){
          return;
        }
        // Pre-selects one copy so the page opens at quantity 1; the start view is null, so the
        // delayed message posted for this first add finds no view and draws no badge.
        addgiftcard(responseBean.getData().getCardId(),responseBean,null,1);
        setSendTextBac();
    }

    /**
     * Errors and loading states from the presenter produce no UI on this screen.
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
    //添加好礼品卡点击操作2,第一个参数：card_id;第二个参数：对象;第三个参数：点击图片;第四个参数：添加数量
    public void addgiftcard(int card_id, availableBuyGiftCardBean resultBean, ImageView start_img, int add_Num){
        // Stored in fields because addView may run later from the handler and reads both values
        // there.
        this.start_img=start_img;
        this.add_Num=add_Num;
        selectNum+=add_Num;
        // Any positive add brings the bottom bar and the minus button's parent into view and
        // refreshes the count.
        if(selectNum>0){
            layout_bottom.setVisibility(View.VISIBLE);
            ((View) img_delete.getParent()).setVisibility(View.VISIBLE);
            tv_Num.setText(""+selectNum);
            // The list is still empty here only on the very first add, since the id is recorded
            // further down. In that case a plain thread sleeps about 150 ms and sends message 100,
            // so addView runs later on the UI thread after the bar shown just above.
            if(cardid_list.size()==0){
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(100);
                    }
                }.start();
            }else{
                // Later adds animate at once, but only when a start view was given.
                if(CommonUtils.isNotEmpty(start_img)){
                    addView(start_img);
                }

            }
        }
        // Price times the added count, then rounded through df; for example 9.9 × 3 =
        // 29.700000000000003 becomes "29.70" and then 29.7.
        selectAllPrice+=resultBean.getData().getPrice() * add_Num;
        selectAllPrice=Double.valueOf(df.format(selectAllPrice));
        // The snapshot is created only the first time an id is added. It copies the response's
        // fields and each strategy into the list-bean type that the panel and payment page use.
        if(CommonUtils.isEmpty(cardBean_Map.get(card_id))){
            availableGiftCardListBean.DataBean.ResultBean resultBean1=new availableGiftCardListBean.DataBean.ResultBean();
            resultBean1.setCardCover(resultBean.getData().getCardCover());
            resultBean1.setCardId(resultBean.getData().getCardId());
            resultBean1.setCardName(resultBean.getData().getCardName());
            resultBean1.setExpireTime(resultBean.getData().getExpireTime());
            resultBean1.setPrice(resultBean.getData().getPrice());
            resultBean1.setSeriesId(resultBean.getData().getSeriesId());
            resultBean1.setSeriesType(resultBean.getData().getSeriesType());
            resultBean1.setStrategyType(resultBean.getData().getStrategyType());
            List<availableGiftCardListBean.DataBean.ResultBean.GiftCardStrategyListBean> list=new ArrayList<>();
            if(CommonUtils.isNotEmpty(resultBean.getData().getGiftCardStrategyList())){
                for (int i = 0; i < resultBean.getData().getGiftCardStrategyList().size(); i++) {
                    list.add(new availableGiftCardListBean.DataBean.ResultBean.GiftCardStrategyListBean(
                            resultBean.getData().getGiftCardStrategyList().get(i).getId(),
                            resultBean.getData().getGiftCardStrategyList().get(i).getGiftCardId(),
                            resultBean.getData().getGiftCardStrategyList().get(i).getPurchaseNum(),
                            resultBean.getData().getGiftCardStrategyList().get(i).getDonationQuota()));
                }
            }
            resultBean1.setGiftCardStrategyList(list);
            cardBean_Map.put(card_id,resultBean1);
        }
        if(cardid_list.size()!=0){
            // Checks whether the id is already recorded; comparing an Integer with the int card_id
            // unboxes it, so values rather than references are compared.
            Boolean  save = false;
            for (int i = 0; i <cardid_list.size() ; i++) {//判断在集合中是否存在 如果存在则修改
                if(Integer.valueOf(cardid_list.get(i))==card_id){
                     save=true;
                    break;
                }
            }if(save){
                // Existing id: its count grows by add_Num; a new id is appended once to the list
                // with add_Num as its count.
                cardid_Map.put(card_id,cardid_Map.get(card_id)+add_Num);
            }else{
                cardid_list.add(card_id);
                cardid_Map.put(card_id,add_Num);
        }

        }else{
            cardid_list.add(card_id);
            cardid_Map.put(card_id,add_Num);

        }



        // The counter badge and total line are refreshed from the updated fields on every add.
        tv_giftNum.setVisibility(View.VISIBLE);
        tv_giftNum.setText(selectNum+"");
        tv_allPrice.setText("合计：" + CommonUtils.double_0(selectAllPrice) + "元");
    }
    //减去选中好礼品卡点击操作1
    public void delete_giftcard(int card_id){
        // Removes one copy of card_id; cardBean_Map must still hold the id because its price is
        // subtracted.
        selectNum-=1;

        selectAllPrice-=cardBean_Map.get(card_id).getPrice();
        selectAllPrice=Double.valueOf(df.format(selectAllPrice));
        // Reaching zero hides the selection panel, the bottom bar and the minus button's parent.
        if(selectNum==0){
            layout_dia.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
            ((View) img_delete.getParent()).setVisibility(View.GONE);
        }
        // A count above one is decremented; otherwise the id is dropped from the list and both
        // maps, so no zero counts are ever stored.
        if(cardid_Map.get(card_id)>1){
            cardid_Map.put(card_id,cardid_Map.get(card_id)-1);
        }else{
            // Removing through the iterator avoids a ConcurrentModificationException while
            // scanning; card_id == next() unboxes, so values are compared.
            Iterator<Integer> iterator=cardid_list.iterator();
            while(iterator.hasNext()){
                if(card_id==iterator.next()){
                    iterator.remove();
                }
            }
            cardid_Map.remove(card_id);
            cardBean_Map.remove(card_id);
        }
        // tv_Num is cleared at zero rather than showing 0, while tv_giftNum is hidden.
        if(selectNum==0){
            tv_giftNum.setVisibility(View.GONE);
            tv_Num.setText("");
        }else{
            tv_giftNum.setVisibility(View.VISIBLE);
            tv_Num.setText(""+selectNum);
        }
        tv_giftNum.setText(selectNum+"");
        tv_allPrice.setText("合计：" + CommonUtils.double_0(selectAllPrice) + "元");
    }
    //减去选中好礼品卡点击操作2
    public void delete_giftcard(int card_id,int deleteNum){
        // Removes deleteNum copies at once for the tier buttons, with the same panel hiding and
        // counter refresh as the single-copy version.
        selectNum-=deleteNum;
        selectAllPrice-=(cardBean_Map.get(card_id).getPrice()*deleteNum);
        selectAllPrice=Double.valueOf(df.format(selectAllPrice));
        if(selectNum==0){
            layout_dia.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
            ((View) img_delete.getParent()).setVisibility(View.GONE);
        }
        // Example: a count of 8 with deleteNum 3 leaves 5; when deleteNum is equal to or above the
        // count, the id is dropped from all three collections.
        if(cardid_Map.get(card_id)>deleteNum){
            cardid_Map.put(card_id,cardid_Map.get(card_id)-deleteNum);
        }else{
            Iterator<Integer> iterator=cardid_list.iterator();
            while(iterator.hasNext()){
                if(card_id==iterator.next()){
                    iterator.remove();
                }
            }
            cardid_Map.remove(card_id);
            cardBean_Map.remove(card_id);
        }
        if(selectNum==0){
            tv_giftNum.setVisibility(View.GONE);
            tv_Num.setText("");
        }else{
            tv_giftNum.setVisibility(View.VISIBLE);
            tv_Num.setText(""+selectNum);
        }
        tv_giftNum.setText(selectNum+"");
        tv_allPrice.setText("合计：" + CommonUtils.double_0(selectAllPrice) + "元");
    }
    //设置赠送背景色
    public void setSendTextBac(){
        // Without strategies there are no tier buttons to colour. This method reads responseBean,
        // so it must only run after the response has arrived.
        if(CommonUtils.isEmpty(responseBean.getData().getGiftCardStrategyList())){
            return;
        }
    // A tier counts as reached when count + 1 > purchaseNum, i.e. count >= purchaseNum. Reached
    // tiers get ro_ff6a28_3 and the others ro_ff6a28_2; with no entry for the card, no tier is
    // reached.
    if(responseBean.getData().getGiftCardStrategyList().size()==1){//一个优惠
        if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum()) {//当前礼品卡：票数+1--> >=  规则内容优惠数量 -->换成选中背景色
            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
        }else{
            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
        }
    }else if(responseBean.getData().getGiftCardStrategyList().size()==2){//两个优惠
        // strategyType 2 highlights only the highest-index tier reached; any other type highlights
        // every tier reached. With purchaseNums 3 and 5 and a count of 6, type 2 marks only the
        // second button.
        if(responseBean.getData().getStrategyType()==2){//只选中满足的最高一个优惠
            if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum()) {//判断第二个优惠数量
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_3);
            }else if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum()){//判断第一个优惠数量
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }else{//2个背景色恢复初始化
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }
        }else{//每个满足的优惠都选中
            if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum()){//判断第一个优惠数量
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
            }else{
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }
            if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum()) {//判断第二个优惠数量
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_3);
            }else{
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }
        }
    }else if(responseBean.getData().getGiftCardStrategyList().size()==3){//三个优惠
        // Checks run from the last tier to the first, so the first match is the one highlighted.
        // With purchaseNums 3, 5 and 10 and a count of 6, type 2 marks button 2, while other types
        // mark buttons 1 and 2.
        if(responseBean.getData().getStrategyType()==2){//只选中满足的最高一个优惠
            if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(2).getPurchaseNum()) {//判断第三个优惠数量
                tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_3);
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }else if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum()){//判断第二个优惠数量
                tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_2);
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_3);
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }else if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum()){//判断第一个优惠数量
                tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_2);
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
            }else{//3个背景色恢复初始化
                tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_2);
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }
        }else{//每个满足的优惠都选中
            if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(0).getPurchaseNum()){//判断第一个优惠数量
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
            }else{
                tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }
            if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(1).getPurchaseNum()) {//判断第2个优惠数量
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_3);
            }else{
                tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
            }
            if(CommonUtils.isNotEmpty(cardid_Map.get(responseBean.getData().getCardId()))&&cardid_Map.get(responseBean.getData().getCardId())+1>responseBean.getData().getGiftCardStrategyList().get(2).getPurchaseNum()) {//判断第3个优惠数量
                tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_3);
            }else{
                tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_2);
               }
            }
        }
    }
    //选中礼品卡适配器
    public void set_Select_giftAdapter(){
        // A new adapter is built each time the panel opens. It wraps cardid_list itself, so
        // notifyDataSetChanged after an add or delete shows the current ids without copying.
        selectGiftcardAdapter = new CommonAdapter<Integer>(mContext,  R.layout.buygiftcard_selectitem, cardid_list) {

            @Override
            protected void convert(final ViewHolder holder, Integer o, final int position) {
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                LinearLayout layout_add = holder.itemView.findViewById(R.id.layout_add);
                LinearLayout layout_delete = holder.itemView.findViewById(R.id.layout_delete);
                // Each row looks up the name and count by the id at its position, so both maps
                // must hold every id in the list.
                tv_title.setText(""+cardBean_Map.get(cardid_list.get(position)).getCardName());
                tv_Num.setText(""+ cardid_Map.get(cardid_list.get(position)));
                layout_add.setOnClickListener(new View.OnClickListener() {//点击添加
                    @Override
                    public void onClick(View view) {
                        // Row plus adds one copy with a null start view, so no flight is shown,
                        // then refreshes the rows and the tier colours.
                        addgiftcard(cardid_list.get(position),responseBean,null,1);
                        selectGiftcardAdapter.notifyDataSetChanged();
                        setSendTextBac();
                    }
                });
                layout_delete.setOnClickListener(new View.OnClickListener() {//点击减去
                    @Override
                    public void onClick(View view) {
                        // Uses the same minimum-one rule as the page's minus button; deleting an
                        // id's last copy removes its row on the next refresh.
                        if(selectNum==1){
                            ToastUitl.showShort("购买数量必须大于0");
                        }else{
                            delete_giftcard(cardid_list.get(position));
                            selectGiftcardAdapter.notifyDataSetChanged();
                            setSendTextBac();
                        }
                    }
                });
            }
            @Override
            public   void onBindViewHolder(ViewHolder holder,  final int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recy_select.setLayoutManager(layoutManager);
        recy_select.setAdapter(selectGiftcardAdapter);
    }
    //添加动画方法
    public void addView(ImageView startImg){
        // Window coordinates of the start view, the container and the counter are all read so they
        // can be turned into container-relative offsets.
        int[] startLocation = new int[2];
        int[] containerLocation = new int[2];
        int[]numLocation=new int[2];
        startImg.getLocationInWindow(startLocation);//获得开始动画左上角坐标
        container.getLocationInWindow(containerLocation);
        tv_giftNum.getLocationInWindow(numLocation);
        MoveImageView moveImageView = new MoveImageView(mContext);
        moveImageView.setBackgroundResource(R.drawable.add_giftcard);
        moveImageView.setTextColor(0xffffffff);
        moveImageView.setGravity(Gravity.CENTER);
        moveImageView.setTextSize(10);
        // The badge shows the count from the latest add (the add_Num field), e.g. "3" after a tier
        // button adds three copies.
        moveImageView.setText(""+add_Num);
        // The badge is placed inside the container, so the start position is the start view's
        // window position minus the container's.
        moveImageView.setX(startLocation[0]-containerLocation[0]);
        moveImageView.setY(startLocation[1]-containerLocation[1]);
        container.addView(moveImageView);
        PointF startF = new PointF();
        PointF endF = new PointF();
        PointF controllF = new PointF();
        startF.x = startLocation[0]-containerLocation[0];
        startF.y = startLocation[1]-containerLocation[1];
        endF.x = numLocation[0]-containerLocation[0];
        endF.y = numLocation[1]-containerLocation[1];
        // The control point takes the target's x and the start's y and is handed to
        // PointFTypeEvaluator together with the start and end points.
        controllF.x = endF.x;
        controllF.y = startF.y;
        // ObjectAnimator drives the property named "mPointF" on the badge, for which it looks up a
        // matching setter on MoveImageView.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(moveImageView, "mPointF", new PointFTypeEvaluator(controllF), startF, endF);
        objectAnimator.setDuration(400);
        // This activity is the listener, so onAnimationEnd can remove the badge after the 400 ms
        // flight.
        objectAnimator.addListener(this);
        objectAnimator.start();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_friends_gift_card;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
    @Override
    public void onAnimationEnd(Animator animator) {
        // The animator's target is the badge created in addView; removing it stops finished badges
        // from piling up in the container.
        MoveImageView moveImageView = (MoveImageView) ((ObjectAnimator)animator).getTarget();
        container.removeView(moveImageView);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }
    @Override
    public void onAnimationRepeat(Animator animator) {

    }

}
