/*
 * Shows a two-page gift card screen in which a tab strip and a ViewPager stay in step: page 0 is
 * BuyGiftcardFragment and page 1 is MyGiftcardFragment. The activity and its fragments talk over
 * the default EventBus. It subscribes to events that switch the delete and cancel controls, the
 * shadow cancel image, the red point and the current page. When those controls are clicked, it
 * posts delete_giftcardEventBus and show_shadow events back. The presenter supplies the purchase
 * notes through setDialogDes and turns on the point through showPoint; the notes must arrive
 * before the pay introduction dialog can open. When opened with fromType 1, the screen starts on
 * page 1 and, on leaving, reopens MainActivity with fromtype 200 instead of only finishing.
 */
package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.cancle_point;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.delete_giftcardEventBus;
import com.fenvovia.ycxsx.bean.eventbus.show_deleteBtnEventBus;
import com.fenvovia.ycxsx.bean.eventbus.show_shadow;
import com.fenvovia.ycxsx.bean.eventbus.switch_giftcard_EventBus;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.ctr.GiftcardCtr;
import com.fenvovia.ycxsx.fragment.BuyGiftcardFragment;
import com.fenvovia.ycxsx.fragment.MyGiftcardFragment;
import com.fenvovia.ycxsx.pre.GiftcardPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Giftcard extends BaseActivity<GiftcardPre> implements GiftcardCtr.View {
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;
    ArrayList<Fragment> mFragments;
    private MyFragmentAdapter adapter;
    /**
     * Stays -1 unless the launching extras carry "fromType"; only the value 1 changes behaviour,
     * in the starting page, the return click and the back key.
     */
    private int fromType = -1;
    /**
     * Null until the presenter calls setDialogDes, so the pay introduction click checks it before
     * opening the dialog.
     */
    private giftCardPurchaseNotesBean notesBean;
    /**
     * Static, so it is shared by every instance of this screen and keeps its value between them
     * until onDestroy sets it back to 0. Only the value 2 is acted on here: landing on page 1 then
     * shows the delete button.
     */
    public static int select_position = 0;

    @BindView(R.id.layout_delete)
    LinearLayout layout_delete;
    @BindView(R.id.title_delete_cancle)
    TextView title_delete_cancle;
    @BindView(R.id.order_viewpager)
    ViewPager order_viewpager;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.img_point)
    ImageView img_point;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.img_cancle)
    ImageView img_cancle;
    @BindView(R.id.title_pay_introduce)
    TextView title_pay_introduce;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        // After a payment succeeds, fetches the list again with arguments (1, 1), the same call
        // onResume makes, so the data is refreshed without leaving the screen.
        mPresenter.getgiftCardExpiredList(1, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(show_deleteBtnEventBus event) {
        // 1 shows the delete button and hides cancel, 2 does the reverse, 3 hides both; any other
        // value leaves both controls as they are.
        if (event.getShow() == 1) {
            layout_delete.setVisibility(View.VISIBLE);
            title_delete_cancle.setVisibility(View.GONE);
        } else if (event.getShow() == 2) {
            layout_delete.setVisibility(View.GONE);
            title_delete_cancle.setVisibility(View.VISIBLE);
        } else if (event.getShow() == 3) {
            layout_delete.setVisibility(View.GONE);
            title_delete_cancle.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(cancle_point cancle_point) {
        if (CommonUtils.isNotEmpty(img_point)) {
            // INVISIBLE rather than GONE keeps the point's space in the layout; showPoint makes it
            // visible again.
            img_point.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(show_shadow show_state) {
        if (show_state.getShow()) {
            img_cancle.setVisibility(View.VISIBLE);
        } else {
            img_cancle.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(switch_giftcard_EventBus giftcardEventBus) {
        // Only type 1 is acted on; moving to page 0 goes through onPageSelected, which ends any
        // delete mode and shows the pay introduction.
        if (giftcardEventBus.getSwitch_type() == 1) {
            order_viewpager.setCurrentItem(0);
        }
    }

    @OnClick({R.id.layout_delete, R.id.title_delete_cancle, R.id.title_return,
            R.id.img_cancle, R.id.title_pay_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The delete and cancel cases toggle each other: entering delete mode posts true and
            // shows cancel, leaving it posts false and shows delete, so exactly one of the pair
            // stays visible.
            case R.id.layout_delete:
                EventBus.getDefault().post(new delete_giftcardEventBus(true));
                layout_delete.setVisibility(View.GONE);
                title_delete_cancle.setVisibility(View.VISIBLE);
                break;
            case R.id.title_delete_cancle:
                EventBus.getDefault().post(new delete_giftcardEventBus(false));
                title_delete_cancle.setVisibility(View.GONE);
                layout_delete.setVisibility(View.VISIBLE);
                break;
            case R.id.title_return:
                // Same steps as the back key branch in onKeyDown: clear the stack through
                // finishAll_main("Giftcard"), then reopen MainActivity with fromtype 200. A change
                // here must be made in both places.
                if (fromType == 1) {
                    ActivityTaskManager.getInstance().finishAll_main("Giftcard");
                    Intent intent = new Intent(this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromtype", 200);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.img_cancle:
                // Hides the shadow's cancel image first, then posts a show_shadow with cancle set
                // to true so subscribers can close their shadow.
                img_cancle.setVisibility(View.GONE);
                show_shadow shadowEvent = new show_shadow();
                shadowEvent.setCancle(true);
                EventBus.getDefault().post(shadowEvent);
                break;
            case R.id.title_pay_introduce:

                // The notes load asynchronously from get_Des, so a click before they arrive, or
                // after the request fails, shows a toast instead of an empty dialog.
                if (CommonUtils.isNotEmpty(notesBean)) {
                    show_dialog();
                } else {
                    ToastUitl.showShort("加载失败");
                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftcard;
    }

    @Override
    public void initView() {
        // Registered before the presenter calls and the pager setup below, so events posted while
        // they run are already received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        SystemBarHelper.immersiveStatusBar(this, 0);
        Bundle b = getIntent().getExtras();
        if (CommonUtils.isNotEmpty(b)) {
            if (b.containsKey("fromType")) {
                fromType = b.getInt("fromType");
            }
        }
        // Requests the purchase notes; the result comes back through setDialogDes.
        mPresenter.get_Des(1);
        init_fragment();
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    public void init_fragment() {
        mFragments = new ArrayList<>();
        // The explicit indices line up fragments, titles and tab entities, because a tab position
        // is used directly as the pager index.
        mFragments.add(0, new BuyGiftcardFragment());
        mFragments.add(1, new MyGiftcardFragment());
        titles = new ArrayList<>();
        titles.add(0, "购买礼品卡");
        titles.add(1, "我的礼品卡");
        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        orderTablayout.setTabData(mTabEntities);
        // The adapter is built here but attached only after both listeners are in place.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab click that changes the page only moves the pager and returns;
                // onPageSelected then does the visibility and tracking work, so it is not done
                // twice.
                if (order_viewpager.getCurrentItem() != position) {
                    order_viewpager.setCurrentItem(position);
                    return;
                }
                // Leaving for page 0 posts false and hides both delete controls, so any delete
                // mode on page 1 ends. When the pager moves, onPageSelected does this instead.
                if (position == 0) {
                    title_pay_introduce.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new delete_giftcardEventBus(false));
                    layout_delete.setVisibility(View.GONE);
                    title_delete_cancle.setVisibility(View.GONE);
                    // Records a tracking event for opening the buy page, with the device MAC, the
                    // user id and the current time in milliseconds.
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_3_0046", "3", "购买礼品卡", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                } else {
                    title_pay_introduce.setVisibility(View.GONE);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_3_0054", "3", "我的礼品卡", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        order_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes the pager instead of tapping a
                // tab.
                orderTablayout.setCurrentTab(position);
                if (position == 0) {
                    title_pay_introduce.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new delete_giftcardEventBus(false));
                    layout_delete.setVisibility(View.GONE);
                    title_delete_cancle.setVisibility(View.GONE);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_3_0046", "3", "购买礼品卡", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                } else {
                    title_pay_introduce.setVisibility(View.GONE);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_3_0054", "3", "我的礼品卡", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    // On page 1, the delete button is shown only when select_position is 2;
                    // otherwise the controls keep their current state.
                    if (select_position == 2) {
                        layout_delete.setVisibility(View.VISIBLE);
                        title_delete_cancle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        order_viewpager.setAdapter(adapter);
        // The page listener is already attached, so this jump to page 1 runs onPageSelected(1),
        // which sets the controls and records the page 1 tracking event.
        if (fromType == 1) {
            order_viewpager.setCurrentItem(1);
        }
    }

    public void show_dialog() {
        // Records a tracking event for opening the purchase notes before the dialog is built.
        Maidian_Info info = new Maidian_Info("PC_4_0047", "4", "购买须知", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + "");
        MaiDianHelper.getInstance().Add_data(mContext, info);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int padding = DisplayUtils.dp2px(mContext, 80f);
        XXDialog dialog = new XXDialog(this, R.layout.pay_introduce_item) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                // Both the close image and the cancel button only dismiss the dialog.
                Button cancel = dialogViewHolder.getConvertView().findViewById(R.id.btn_cancle);
                TextView tv_text = dialogViewHolder.getConvertView().findViewById(R.id.tv_text);
                ImageView img_close = dialogViewHolder.getConvertView().findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                // The caller has already checked that notesBean is set before building this
                // dialog.
                tv_text.setText(notesBean.getData().getPurchaseInstructions());
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

            }
        };

        // The dialog animates in from the bottom to the middle with the background dimmed to 0.5.
        // Its dismiss and cancel listeners do nothing.
        dialog.fromBottomToMiddle()
                .backgroundLight(0.5)
                .setDialogDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, so the list and the point follow
        // changes made on other screens.
        mPresenter.getgiftCardExpiredList(1, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the shared static so the next instance starts without the delete button shown on
        // page 1.
        select_position = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here by finishing directly, with the same fromType 1 path as the
        // return click; super is not called for this key. Other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromType == 1) {
                ActivityTaskManager.getInstance().finishAll_main("Giftcard");
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromtype", 200);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return false;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setDialogDes(giftCardPurchaseNotesBean bean) {
        notesBean = bean;
    }

    @Override
    public void showPoint() {
        // Bindings set img_point to null when they are cleared, so a presenter callback that
        // arrives after that returns without doing anything.
        if (img_point == null) {
            return;
        }
        img_point.setVisibility(View.VISIBLE);
    }
}
