/*
 * Runs the search screen of the app. It shows the user's recent search terms as tags and a
 * server-supplied hot list and new list, and it sends a typed or tapped term to
 * SeriesResultActivity. Recent terms live in searchSet. onResume merges in the history saved in
 * SPOperation, and onPause writes it back. searchShome updates the set on every search. initView
 * wires the input box and the tag clicks and then calls searchHot, whose response goes to setData.
 * setData fills the hot tags and the new-series list and keeps the response for later hot-tag
 * clicks.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.hotSearchdBean;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.KeyBoardUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.PowerfulEditText;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Handles the keyboard's search action itself through onEditorAction, which is registered on the
 * search box in initView.
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_edt)
    PowerfulEditText searchEdt;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.clear_history)
    ImageView clearHistory;
    /**
     * Holds the history terms in display order, newest first. onResume rebuilds it from searchSet,
     * and tag positions in tagFlowLayout index into it.
     */
    List<String> stringListHistory = new ArrayList<>();
    @BindView(R.id.id_flowlayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.recy_)
    RecyclerView recy;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_new)
    TextView tv_new;
    /**
     * Holds the search history oldest first. Its insertion order is what turns remove-then-add
     * into a move-to-newest, and duplicates collapse because it is a set.
     */
    private Set<String> searchSet = new LinkedHashSet<>();
    /**
     * Holds the last hot-search response. It stays null until searchHot succeeds, and the hot-tag
     * click handler reads entries from it by tag position.
     */
    private hotSearchdBean searchdBean;


    /**
     * Sets up input filtering, analytics on typing, and both tag click handlers, then starts the
     * hot-search request.
     */
    @Override
    public void initView() {

        // Runs once for each chunk of inserted text. It drops the whole chunk if any character in
        // it falls in the pattern's ranges, so pasting "ab" followed by a matched symbol inserts
        // nothing at all.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // Returning an empty string replaces the inserted text with nothing, while
                // returning null accepts the source unchanged.
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // The filters run in array order. The 10-character length cap trims first, and the symbol
        // filter then checks what is left.
        searchEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emojiFilter});
        searchEdt.setOnEditorActionListener(this);

        // Records an analytics event with code HP_3_0004 on each text change, including the change
        // made when onResume clears the box.
        searchEdt.addTextListener(new PowerfulEditText.TextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("HP_3_0004","3","搜索内容输入","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"", "", "", "", "","", System.currentTimeMillis()+""));

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A tapped history tag runs a full search, so the term also moves to the newest end of
        // searchSet.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchShome(stringListHistory.get(position));
                return false;
            }
        });
        // Routes a tapped hot tag to a detail screen, passing the item id as "seriesId". Nothing
        // happens unless isLogin returns true. Product type 7 opens NewAudioCatalog, and type 8
        // opens NewVideoDetailActivity with fromType "3". For any other product type the series
        // type decides, and series types other than 1, 2, 5 and 6 open nothing.
        tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (isLogin()) {
                    if (searchdBean.getData().getHotList().get(position).getProductType() == 7 || searchdBean.getData().getHotList().get(position).getProductType() == 8) {
                        if (searchdBean.getData().getHotList().get(position).getProductType() == 7) {
                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromType", "3");
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        // Series type 1 always opens the audio catalog. Types 2, 5 and 6 pick a
                        // paid screen when isPay is 1 and an introduction screen otherwise.
                        if (searchdBean.getData().getHotList().get(position).getSeriesType() == 1) {
                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 2) {
                            if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                                Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 5) {
                            if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                                Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        } else if (searchdBean.getData().getHotList().get(position).getSeriesType() == 6) {
                            if (searchdBean.getData().getHotList().get(position).getIsPay() == 1) {
                                Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", searchdBean.getData().getHotList().get(position).getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                }
                // Returning false leaves TagFlowLayout's own selection handling in effect after
                // the navigation.
                return false;
            }
        });

        // The request is asynchronous, so the hot and new sections fill in later through setData.
        searchHot();

    }

    /**
     * Rebuilds the history tags each time the screen becomes visible, for example when returning
     * from the results screen after a search.
     */
    @Override
    protected void onResume() {
        // Merges the saved history into searchSet and skips blank entries. Terms already present
        // keep their current position because the set ignores duplicates.
        List<String> liststr = CommonUtils.stringToList(SPOperation.getSearchHistory(this));
        if (liststr.size() > 0) {
            for (int i = 0; i < liststr.size(); i++) {
                if (CommonUtils.isNotEmpty(liststr.get(i)))
                    searchSet.add(liststr.get(i));
            }
        }
        // Clears the box so a returning user starts with an empty query. This also fires the text
        // listener.
        searchEdt.setText("");
        List<String> liststr2 = new ArrayList<>();
        stringListHistory = new ArrayList<>();
        for (String str : searchSet) {
            if (CommonUtils.isNotEmpty(str))
                liststr2.add(str);
        }
        // Walks the oldest-first list backwards so the newest term shows first. For example, a
        // saved order of a, b, c displays as c, b, a.
        for (int i = liststr2.size() - 1; i > -1; i--) {
            stringListHistory.add(liststr2.get(i));
        }
        // With an empty history the previous adapter, if any, is left in place.
        if (stringListHistory.size() > 0) {
            tagFlowLayout.setAdapter(new TagAdapter<String>(stringListHistory) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tagflowlayout_tv,
                            tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

        }
        // The base class's onResume runs after the history has been rebuilt.
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * On each finger-down, hides the keyboard and drops focus when the search box holds focus,
     * unless the touch lands on one of the views from filterViewByIds. The event is always passed
     * on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取触摸动作，如果ACTION_DOWN，失去焦点并隐藏
            if (isTouchView(filterViewByIds(), ev)) return super.dispatchTouchEvent(ev);
            // Without any edit-view ids there is nothing to unfocus, so the touch goes straight to
            // normal dispatch.
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0)
                return super.dispatchTouchEvent(ev);
            View v = getCurrentFocus();
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(v, hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Names the search box as the only edit view whose focus is cleared on outside touches.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.search_edt};
    }

    /**
     * Acts only on the keyboard's search key. An empty or whitespace-only query shows a prompt
     * toast. Any other query hides the keyboard, logs event HP_3_0005 and runs the trimmed term
     * through searchShome.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String trim = v.getText().toString().trim();
            if (CommonUtils.isEmpty(trim))
                ToastUitl.showShort(getString(R.string.s_search));
            else {
                // Uses the focused view's window token. The search box holds focus while its own
                // editor action is being handled.
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("HP_3_0005","3","发起搜索","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"", "", "", "", "","", System.currentTimeMillis()+""));

                searchShome(trim);
            }
            // Focus is cleared on both the empty and the non-empty path.
            v.clearFocus();
            // Returning true consumes the search action so the keyboard takes no default action.
            // Every other action id falls through and returns false.
            return true;
        }
        return false;
    }

    /**
     * Records the term in searchSet and then opens SeriesResultActivity with it under the
     * "searchSome" extra. A blank term skips the history update but still opens the results
     * screen. A term already in the set is moved to the newest end. With ten or more stored terms,
     * a new term first evicts the last entry of stringListHistory, which is the oldest as of the
     * last onResume.
     */
    private void searchShome(String searchStr) {
        if (CommonUtils.isNotEmpty(searchStr))
            if (searchSet.size() > 9) {
                // Removing and re-adding moves an existing term to the end of the LinkedHashSet,
                // which makes it the newest without changing the count.
                if (searchSet.contains(searchStr)) {
                    searchSet.remove(searchStr);
                    searchSet.add(searchStr);
                } else {
                    // With ten terms stored and a new term "x", the displayed oldest entry is
                    // removed and "x" is appended, so the count stays at ten.
                    String s = stringListHistory.get(stringListHistory.size() - 1);
                    searchSet.remove(stringListHistory.get(stringListHistory.size() - 1));
                    searchSet.add(searchStr);
                }

            } else {
                if (searchSet.contains(searchStr)) {
                    searchSet.remove(searchStr);
                    searchSet.add(searchStr);
                } else {
                    searchSet.add(searchStr);
                }
            }
        // The updated set is saved to storage by onPause, which runs when this screen is covered
        // by the results screen.
        Intent intent = new Intent(this, SeriesResultActivity.class);
        intent.putExtra("searchSome", searchStr);
        startActivity(intent);
    }

    /**
     * The cancel button closes the screen. The clear-history button logs event HP_3_0007, empties
     * searchSet, saves the empty history right away and removes the history tags from view.
     */
    @OnClick({R.id.search_cancel, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.clear_history:
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("HP_3_0007","3","搜索历史删除","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"", "", "", "", "","", System.currentTimeMillis()+""));

                List<String> liststr = new ArrayList<>();
                searchSet.clear();
                for (String str : searchSet) {
                    if (CommonUtils.isNotEmpty(str))
                        liststr.add(str);
                }
                // searchSet has just been emptied, so the list is empty here and the saved history
                // becomes the string CommonUtils.listToString produces for an empty list.
                String listToString = CommonUtils.listToString(liststr);
                SPOperation.setSearchHistory(this, listToString);
                tagFlowLayout.removeAllViews();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Saves searchSet in its oldest-first order, and onResume later reverses it for display.
     * Saving on every pause keeps storage in step with any search made on this screen.
     */
    @Override
    protected void onPause() {
        List<String> list = new ArrayList<>();
        for (String str : searchSet) {
            list.add(str);
        }
        SPOperation.setSearchHistory(this, CommonUtils.listToString(list));
        super.onPause();
    }

    /**
     * Posts a JSON body holding only the user id to the hot-search endpoint. bindToLifecycle ties
     * the subscription to this activity's lifecycle.
     */
    public void searchHot() {
        JSONObject json = new JSONObject();
        json.put("userId", SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        new BaseModel().hotSearch(body).compose(bindToLifecycle()).subscribe(new DefaultObserver<hotSearchdBean>() {

            @Override
            public void onSuccess(hotSearchdBean bean) {
                setData(bean);
            }

            // A failure is ignored, which leaves searchdBean null and both sections as they were.
            @Override
            public void onFail(ExceptionReason reason) {
            }
        });
    }

    /**
     * Stores the response and shows each section only when its list is non-empty. The hot list
     * becomes title tags, and the new list becomes a vertical RecyclerView of series cards.
     */
    public void setData(hotSearchdBean searchdBean) {
        // The response can arrive after the user has left, and the views are then not updated.
        if (isFinishing()) return;
        this.searchdBean = searchdBean;
        // The same list object backs both the tags and the click handler, so tag positions match
        // hot-list indices.
        if (searchdBean.getData().getHotList().size() > 0) {
            tv_hot.setVisibility(View.VISIBLE);
            tagFlowLayout2.setVisibility(View.VISIBLE);
            tagFlowLayout2.setAdapter(new TagAdapter<hotSearchdBean.DataBean.HotListBean>(searchdBean.getData().getHotList()) {
                @Override
                public View getView(FlowLayout parent, int position, hotSearchdBean.DataBean.HotListBean s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tagflowlayout_tv,
                            tagFlowLayout2, false);
                    tv.setText(s.getSeriesTitle());
                    return tv;
                }
            });
        } else {
            tv_hot.setVisibility(View.GONE);
            tagFlowLayout2.setVisibility(View.GONE);
        }
        // The list getter is used under its name as it stands in the bean.
        if (searchdBean.getData().getNweList().size() > 0) {
            tv_new.setVisibility(View.VISIBLE);
            recy.setVisibility(View.VISIBLE);
            CommonAdapter<hotSearchdBean.DataBean.NweListBean> myAdapter = new CommonAdapter<hotSearchdBean.DataBean.NweListBean>(mContext, R.layout.item_home_audioseries, searchdBean.getData().getNweList()) {
                @Override
                protected void convert(ViewHolder holder, hotSearchdBean.DataBean.NweListBean singleSeries, int position) {
                    LinearLayout layout = holder.getView(R.id.label_layout);
                    // Cards are recycled, so the previous row's labels are removed before new ones
                    // are added.
                    layout.removeAllViews();
                    if (CommonUtils.isNotEmpty(singleSeries.getLabel())) {
                        // Labels and their colours are comma-separated and paired by index. For
                        // example, label "A,B" with colours "c1,c2" gives two labels, A in c1 and
                        // B in c2.
                        String[] strings = singleSeries.getLabel().split(",");
                        String[] colorStr = singleSeries.getLabelColor().split(",");
                        for (int i = 0; i < strings.length; i++) {
                            layout.addView(CommonUtils.newLabel(mContext, strings[i], colorStr[i]));
                        }
                    }

                    ImageView imageView = holder.itemView.findViewById(R.id.round_img);
                    GlideUtils.load_roundCorner(mContext, singleSeries.getSeriesListImg(), imageView, R.drawable.icon_default_home, 3);
                    holder.setText(R.id.tv_title, singleSeries.getSeriesTitle());
                    holder.setText(R.id.tv_des, singleSeries.getSeriesDetail());
                    // Counts above 9999 are shown in units of ten thousand with one decimal. For
                    // example, 12345 becomes 1.2345 and is formatted as "1.2", while 9999 is shown
                    // in full.
                    if (singleSeries.getSeriesViewCount() > 9999) {
                        DecimalFormat df = new DecimalFormat(".0");
                        holder.setText(R.id.tv_seeNum, df.format(singleSeries.getSeriesViewCount() / 10000f) + "万人听过");
                    } else
                        holder.setText(R.id.tv_seeNum, singleSeries.getSeriesViewCount() + "人听过");
                    // The free badge shows when the price is zero or below.
                    holder.setVisible(R.id.audio_series_free, singleSeries.getSeriesPrice() > 0 ? false : true);
                    holder.setText(R.id.tv_update_class, "共" + singleSeries.getTotalNum() + "讲");
                    // A series the user cannot play yet gets the audit badge only if it has a
                    // positive preview count. Playable series never show it.
                    if (canPlay(singleSeries.getSeriesPrice(), singleSeries.getIsPay())) {
                        holder.setVisible(R.id.audio_series_audit, false);
                    } else {//没有购买且有免费节
                        if (singleSeries.getShowLookNum() > 0) {
                            holder.setImageResource(R.id.audio_series_audit, R.drawable.icon_home_audio_audit);
                            holder.setVisible(R.id.audio_series_audit, true);
                        } else {
                            holder.setVisible(R.id.audio_series_audit, false);
                        }
                    }
                    // The play icon is limited to series types 1 and 5.
                    if (singleSeries.getSeriesType() == 1 || singleSeries.getSeriesType() == 5) {
                        holder.setVisible(R.id.audio_series_play, true);
                    } else {
                        holder.setVisible(R.id.audio_series_play, false);
                    }
                    // Uses the same login guard and the same routing by product type and series
                    // type as the hot-tag handler.
                    holder.itemView.findViewById(R.id.layout_item).setOnClickListener(view -> {
                        if (isLogin()) {
                            if (singleSeries.getProductType() == 7 || singleSeries.getProductType() == 8) {
                                if (singleSeries.getProductType() == 7) {
                                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", singleSeries.getId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromType", "3");
                                    bundle.putInt("seriesId", singleSeries.getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } else {
                                if (singleSeries.getSeriesType() == 1) {
                                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", singleSeries.getId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else if (singleSeries.getSeriesType() == 2) {
                                    if (singleSeries.getIsPay() == 1) {
                                        Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", singleSeries.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, IntroductionActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", singleSeries.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                } else if (singleSeries.getSeriesType() == 5) {
                                    if (singleSeries.getIsPay() == 1) {
                                        Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", singleSeries.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", singleSeries.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                } else if (singleSeries.getSeriesType() == 6) {
                                    if (singleSeries.getIsPay() == 1) {
                                        Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", singleSeries.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("seriesId", singleSeries.getId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        }
                    });
                }
            };
            // A fresh layout manager and adapter are set on each call, so a repeated response
            // replaces the list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recy.setLayoutManager(layoutManager);
            recy.setAdapter(myAdapter);
        } else {
            tv_new.setVisibility(View.GONE);
            recy.setVisibility(View.GONE);
        }


    }

    /**
     * Free items (price zero or below) are always playable. Priced items need isPay equal to 1.
     * For example, a price of 9.9 with isPay 0 returns false, and a price of 0 with isPay 0
     * returns true.
     */
    private boolean canPlay(double seriesPrice, int isPay) {
        if (seriesPrice > 0) {//收费
            if (isPay == 1) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }
}
