/*
 * The screen first hides the share bar and asks the presenter for the invitation list. The
 * presenter answers through setInviteFriendsList, which builds one fragment per data item, gives
 * them to the pager and rebuilds the page dots. The fragments list is shared state: the share and
 * save buttons draw the pager's current fragment view into a bitmap, so they have content only
 * after that callback. The dots are kept in list_img and recoloured on each page change.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.inviteFriendsListBean;
import com.fenvovia.ycxsx.ctr.InvitationCtr;
import com.fenvovia.ycxsx.fragment.Invitation_fra;
import com.fenvovia.ycxsx.pre.InvitationPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.mibeto.download.utils.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Invite friends: a pager of invitation cards (one Invitation_fra per card the server returns,
 * each with the user's QR code), shared as an image to a WeChat chat or the timeline, or saved to
 * the gallery. The title button opens the invitation records.
 */
public class Invitation extends BaseActivity<InvitationPre> implements InvitationCtr.View {
    /**
     * The server draws each card's QR code from this page address and the user id.
     */
    private static final String BASE_QRCODE_URL = "https://share.example/m/invitation";

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_pay_invitation)
    TextView titlePayInvitation;
    @BindView(R.id.viewPagerContainer)
    LinearLayout mViewPagerContainer;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.layout_point)
    LinearLayout layoutPoint;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_fri)
    TextView tvFri;
    @BindView(R.id.tv_savePic)
    TextView tvSavePic;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Filled by setInviteFriendsList in the order the server returns; pager position i is
     * fragments.get(i), and currentCardBitmap relies on that.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Dot views in page order; empty with fewer than two cards, which makes updataPoint do
     * nothing.
     */
    private List<ImageView> list_img = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so results come back through the
        // InvitationCtr.View callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("邀请有礼");
        titlePayInvitation.setText("邀请记录");
        // The bottom share bar appears once there is a card to share.
        layoutBottom.setVisibility(View.GONE);
        // Touches on the container's margins scroll the pager too, so the side cards can be
        // dragged.
        mViewPagerContainer.setOnTouchListener((v, event) -> mViewPager.dispatchTouchEvent(event));
        // The answer arrives later in setInviteFriendsList; until then fragments is empty and
        // currentCardBitmap returns null.
        mPresenter.inviteFriendsList(BASE_QRCODE_URL);
    }

    @Override
    public void setInviteFriendsList(inviteFriendsListBean bean) {
        // Clearing first means a repeated callback replaces the cards instead of appending to
        // them.
        fragments.clear();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            Invitation_fra fra = new Invitation_fra();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean.getData().get(i));
            fra.setArguments(bundle);
            fragments.add(fra);
            // The adapter takes one title per page; here each title is just the index as text,
            // e.g. "0", "1", "2".
            titles.add(i + "");
        }
        // Keeps every card alive off screen, so swiping back does not rebuild a card's view; with
        // zero cards ViewPager raises the limit to its minimum of 1.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // A 15 dp gap between neighbouring cards, converted to pixels.
        mViewPager.setPageMargin(DisplayUtils.dp2px(mContext, 15));
        mViewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        initPoint(fragments.size());
        // Keeps the dots in step with swipes; onPageSelected does not fire for the first page,
        // which is why updataPoint(0) follows.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updataPoint(position);
            }
        });
        updataPoint(0);
        // With an empty data list the bar stays hidden, so share and save cannot be tapped without
        // a card.
        layoutBottom.setVisibility(fragments.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * One dot per card; none for a single card.
     */
    private void initPoint(int count) {
        layoutPoint.removeAllViews();
        list_img.clear();
        // With zero or one card the strip and list_img stay empty, so no dot is drawn.
        if (count < 2) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 6 dp square with 3 dp side and 2 dp top and bottom margins, so
            // neighbouring dots sit 6 dp apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(this, 6), DisplayUtils.dp2px(this, 6));
            layoutParams.setMargins(DisplayUtils.dp2px(this, 3), DisplayUtils.dp2px(this, 2), DisplayUtils.dp2px(this, 3), DisplayUtils.dp2px(this, 2));
            imageView.setLayoutParams(layoutParams);
            layoutPoint.addView(imageView);
            list_img.add(imageView);
        }
    }

    private void updataPoint(int index) {
        for (int a = 0; a < list_img.size(); a++) {
            // Only the selected index gets the highlight drawable and every other dot gets the
            // grey one; an index outside the list leaves all dots grey.
            list_img.get(a).setBackgroundResource(index == a ? R.drawable.ro_1fdc84_1 : R.drawable.ro_6_d1d1d1);
        }
    }

    /**
     * The card on screen drawn into a bitmap, or null before the cards are shown.
     */
    private Bitmap currentCardBitmap() {
        if (fragments.size() == 0) {
            return null;
        }
        // getCurrentItem can index fragments directly because the adapter was built from this same
        // list.
        View view = fragments.get(mViewPager.getCurrentItem()).getView();
        // A fragment that has not been laid out reports a width or height of 0, which
        // Bitmap.createBitmap would reject with an exception.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // RGB_565 has no alpha and uses 2 bytes per pixel; e.g. a 1000 x 1500 px card takes about
        // 3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so areas the card leaves transparent come out white, not
        // black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.title_return, R.id.title_pay_invitation, R.id.tv_wx, R.id.tv_fri, R.id.tv_savePic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_pay_invitation:
                Bundle bundle = new Bundle();
                bundle.putString("title", "邀请记录");
                startActivity(PromoterDetailActivity.class, bundle);
                break;
            case R.id.tv_wx:
                // The first argument picks the share target: 1 here, 2 for the button below; the
                // bitmap may be null when no card is ready.
                webChatShare(1, currentCardBitmap());
                break;
            case R.id.tv_fri:
                webChatShare(2, currentCardBitmap());
                break;
            case R.id.tv_savePic:
                Bitmap bitmap = currentCardBitmap();
                // A null bitmap means no card is ready yet, so the save stops with a failure toast
                // and no file is written.
                if (CommonUtils.isEmpty(bitmap)) {
                    ToastUitl.showShort("保存失败");
                    return;
                }
                // The timestamp keeps repeated saves from overwriting each other.
                String localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + System.currentTimeMillis() + "_invitation.png";
                // PNG keeps the card lossless; the file goes into the shared public Pictures
                // directory.
                BitmapUtils.saveBitmap(bitmap, localPath, "png");
                // Lets gallery apps pick the new file up.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + localPath)));
                ToastUitl.showShort("已保存到相册");
                break;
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
