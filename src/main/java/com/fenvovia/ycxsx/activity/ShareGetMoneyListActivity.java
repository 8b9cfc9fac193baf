/*
 * Shows a referral ranking list. initView sets the title, asks the presenter for the ranking and
 * wires the back button. The list is built only when the response reaches setranking. setranking
 * makes an adapter over the ranking entries and inflates a header holding the current user's own
 * rank plus a footer. It wraps the adapter with both and attaches the result to the RecyclerView
 * in a vertical layout. Each entry row shows a medal image or a two-digit rank, then nickname,
 * referral count and bonus.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.rankingBean;
import com.fenvovia.ycxsx.ctr.ShareGetMoneyListActivityCtr;
import com.fenvovia.ycxsx.pre.ShareGetMoneyListActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

public class ShareGetMoneyListActivity extends BaseActivity<ShareGetMoneyListActivityPre> implements ShareGetMoneyListActivityCtr.View
{
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_work)
    RecyclerView rel_data;


    /**
     * Rebuilt from scratch on every setranking call, so a second response replaces the whole list
     * rather than appending to it.
     */
    CommonAdapter<rankingBean.DataBean.RankingBeanListBean> DataAdapter;
    rankingBean response;
    /**
     * Wraps DataAdapter so the header comes before the entries and the footer after them, all as
     * rows of one adapter.
     */
    private HeaderAndFooterWrapper<rankingBean.DataBean.RankingBeanListBean> headerAndFooterAdapter;
    @Override
    public void initPresenter()
    {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_share_get_money_list;
    }

    @Override
    public void initView()
    {
       tvTitle.setText("推荐排行榜");
       // Only starts the request; nothing is shown in the list until setranking receives the
       // response.
       mPresenter.getranking();

        addlistener();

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
    private void addlistener()
    {
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

    }



    @Override
    public void setranking(final rankingBean response)
    {
        this.response=response;
        // The entry list comes from response.getData().getRankingBeanList(), so a response whose
        // getData() is null throws here.
        DataAdapter =new CommonAdapter<rankingBean.DataBean.RankingBeanListBean>
                (mContext,R.layout.activity_share_get_money_list_item,response.getData().getRankingBeanList())
        {
            @Override
            protected void convert(ViewHolder holder, rankingBean.DataBean.RankingBeanListBean dataBean, int position)
            {
                TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                ImageView img_Num = holder.itemView.findViewById(R.id.img_Num);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_peopleNum = holder.itemView.findViewById(R.id.tv_peopleNum);
                TextView tv_money = holder.itemView.findViewById(R.id.tv_money);

                // The typeface is created from the asset file on each row bind, and once more for
                // each header field below.
                tv_money.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/avenirltstd_heavy.otf"));

                // Positions 1, 2 and 3 show a medal drawable and hide the number; every other
                // position hides the image and shows its number as text.
                if (position == 3 || position == 1 || position == 2)
                {
                    img_Num.setVisibility(View.VISIBLE);
                    tv_Num.setVisibility(View.GONE);
                    if (position == 1)
                    {
                        img_Num.setBackgroundResource(R.drawable.sharegetmoney_list_1);
                    }
                    if (position == 2)
                    {
                        img_Num.setBackgroundResource(R.drawable.sharegetmoney_list_2);
                    }
                    if (position == 3)
                    {
                        img_Num.setBackgroundResource(R.drawable.sharegetmoney_list_3);
                    }


                } else
                {
                    img_Num.setVisibility(View.GONE);
                    tv_Num.setVisibility(View.VISIBLE);
                    // Pads single digits to two characters: position 7 shows "07", position 12
                    // shows "12".
                    if (position < 10)
                    {
                        tv_Num.setText("0" + (position + 0));
                    } else
                    {
                        tv_Num.setText((position + 0) + "");
                    }
                }

                tv_name.setText(dataBean.getWxNickName());
                tv_peopleNum.setText(dataBean.getRecommendPeopleNumber() + "");
                // The bonus is formatted through CommonUtils.double_0 and prefixed with a yuan
                // sign, with no space, unlike the header's "¥ ".
                tv_money.setText("¥" + CommonUtils.double_0(dataBean.getBonus()));
            }

            // Only delegates to the base adapter, so binding behaves exactly as CommonAdapter
            // does.
            @Override
            public void onBindViewHolder(ViewHolder holder, int position)
            {
                super.onBindViewHolder(holder, position);
            }
        };
        // Both views are inflated with no parent, so they get their layout params only when the
        // wrapper places them in the list.
        View bottom = LayoutInflater.from(mContext).inflate(R.layout.activity_share_get_money_list_bottom, null, false);
        View headview=  LayoutInflater.from(mContext).inflate(R.layout.activity_share_get_money_list_head, null, false);


        LinearLayout lay_num = headview.findViewById(R.id.lay_num);
        LinearLayout layout_all = headview.findViewById(R.id.layout_all);
        TextView tv_Num = headview.findViewById(R.id.tv_Num);
        TextView tv_noBD = headview.findViewById(R.id.tv_noBD);
        ImageView img_Num = headview.findViewById(R.id.img_Num);

        ImageView img_usericon = headview.findViewById(R.id.img_usericon);
        TextView tv_name = headview. findViewById(R.id.tv_name);
        TextView tv_peopleNum = headview.findViewById(R.id.tv_peopleNum);
        TextView tv_money = headview.findViewById(R.id.tv_money);

        tv_money.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/avenirltstd_heavy.otf"));
        tv_Num.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/avenirltstd_heavy.otf"));
        // The cast needs layout_all's parent in the header layout to be a LinearLayout. Width is
        // the screen width minus 60dp; on a 1080px screen where 60dp is 180px, the row is 900px
        // wide and 48dp tall.
        LinearLayout.LayoutParams layout_all_params = (LinearLayout.LayoutParams) layout_all.getLayoutParams();
        layout_all_params.width = this.getScreenWidth()-CommonUtils.dp2px(mContext,60);
        layout_all_params.height = CommonUtils.dp2px(mContext,48);
        layout_all.setLayoutParams(layout_all_params);

        // The footer row gets the same width and height as the header row so the two line up.
        LinearLayout layout_all2 = bottom.findViewById(R.id.layout_all2);
        LinearLayout.LayoutParams layout_all_params2 = (LinearLayout.LayoutParams) layout_all2.getLayoutParams();
        layout_all_params2.width =this.getScreenWidth()-CommonUtils.dp2px(mContext,60);
        layout_all_params2.height =CommonUtils.dp2px(mContext,48);
        layout_all2.setLayoutParams(layout_all_params2);


        // The own-rank block is shown only when getMyRanking passes CommonUtils.isNotEmpty;
        // otherwise lay_num is hidden and the rest of the header is left unfilled.
        if (CommonUtils.isNotEmpty(response.getData().getMyRanking()))
        {
            lay_num.setVisibility(View.VISIBLE);

            tv_name.setText("我");
            GlideUtils.load_roundCorner(mContext,response.getData().getMyRanking().getWxHeadImg(),img_usericon,50);
            // A rank from 1 to 100 counts as on the board. Rank 0 or above 100 shows "未入榜". Rank
            // 150 shows that label while tv_Num still shows 150.
            if (response.getData().getMyRanking().getRanking() <= 100&&response.getData().getMyRanking().getRanking()!=0 )
            {
                tv_noBD.setVisibility(View.GONE);
            } else
            {
                tv_noBD.setVisibility(View.VISIBLE);
                tv_noBD.setText("未入榜");

            }
            // A rank of 0 shows "--" instead of a number; tv_Num is made visible in both branches.
            if (response.getData().getMyRanking().getRanking() == 0)
            {
                tv_Num.setVisibility(View.VISIBLE);
                tv_Num.setText("--");
            } else
            {
                tv_Num.setVisibility(View.VISIBLE);
                tv_Num.setText(response.getData().getMyRanking().getRanking() + "");
            }
            // A referral count of 0 shows "--人" rather than "0人".
            if (response.getData().getMyRanking().getRecommendPeopleNumber() == 0)
            {
                tv_peopleNum.setText("--人");
            } else
            {
                tv_peopleNum.setText(response.getData().getMyRanking().getRecommendPeopleNumber() + "人");
            }
            // Exact comparison with zero, so only a bonus of exactly 0 shows "¥ --"; any other
            // value is formatted.
            if (response.getData().getMyRanking().getBonus() == 0.00)
            {
                tv_money.setText("¥ --");
            } else
            {
                tv_money.setText("¥ " + CommonUtils.double_0(response.getData().getMyRanking().getBonus()));
            }

        }else
        {
            lay_num.setVisibility(View.GONE);
        }

        // The wrapper must get the header and footer before it is set on the RecyclerView, so they
        // are in place on the first layout.
        headerAndFooterAdapter=new HeaderAndFooterWrapper<>(DataAdapter);
        headerAndFooterAdapter.addHeaderView(headview);
        headerAndFooterAdapter.addFootView(bottom);
        LinearLayoutManager workRecyclerViewLM = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        rel_data.setLayoutManager(workRecyclerViewLM);
        rel_data.setAdapter(headerAndFooterAdapter);

    }
}
