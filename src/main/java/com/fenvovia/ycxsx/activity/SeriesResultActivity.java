/*
 * Shows search results for a query passed in through the intent, spread over three fragment pages
 * behind a tab bar, with an edit box for starting a new search. initView reads the query before
 * building the fragments, so each page is created with that text as its argument. Submitting from
 * the keyboard's search action logs an analytics event, saves the query into a bounded,
 * de-duplicated search history in shared preferences, and then pushes the new text into all three
 * result fragments. Taps outside the edit box hide the soft keyboard, and an input filter rejects
 * emoji characters.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AudioBean;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.ctr.SeriesResultActivityCtr;
import com.fenvovia.ycxsx.fragment.SearchResult_Fra1;
import com.fenvovia.ycxsx.fragment.SearchResult_Fra2;
import com.fenvovia.ycxsx.fragment.SearchResult_Fra3;
import com.fenvovia.ycxsx.pre.SeriesResultActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.KeyBoardUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SeriesResultActivity extends BaseActivity<SeriesResultActivityPre> implements SeriesResultActivityCtr.View, TextView.OnEditorActionListener {

    @BindView(R.id.img_cancle)
    ImageView img_cancle;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.recy_audio)
    RecyclerView recyAudio;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.clear_search)
    ImageView clearSearch;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    /**
     * Kept as fields so newSearch can forward a new query to each page after creation.
     */
    SearchResult_Fra1 result_fra1;
    SearchResult_Fra2 result_fra2;
    SearchResult_Fra3 result_fra3;
    private ArrayList<CustomTabEntity> mTabEntities;
    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    private List<String> titles;
    /**
     * Starts as an empty string, but is replaced in initView by the intent extra, which may be
     * null if the caller sent none.
     */
    String searchSome="";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Must run before init_fragment, because that method copies this value into the fragments'
        // shared argument bundle.
        searchSome=getIntent().getStringExtra("searchSome");
        if (CommonUtils.isNotEmpty(searchSome)){
            setEmpty(false);
            searchEdt.setText(searchSome);
        }
        // With three pages, a limit of 3 keeps every page alive, so no fragment is rebuilt when
        // the user swipes between tabs.
        viewpager.setOffscreenPageLimit(3);
        init_fragment();
        searchEdt.setFilters(new InputFilter[]{new EmojiInputFilter()});
        searchEdt.setOnEditorActionListener(this);

    }

    @Override
    public void setEmpty(boolean isShow) {
        if (isShow){
            recyAudio.setVisibility(View.GONE);
            imgEmpty.setVisibility(View.VISIBLE);
        }else{
            recyAudio.setVisibility(View.VISIBLE);
            imgEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecySeries(CommonAdapter<AudioBean.DataBean> audioAdapter) {
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyAudio.setLayoutManager(manager);
        recyAudio.setAdapter(audioAdapter);
        recyAudio.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_cancle, R.id.clear_search, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cancle:
            case R.id.clear_search:
                finish();
                break;
            case R.id.search_cancel:
                finish();
                break;
        }
    }

    public void init_fragment() {
        fragments = new ArrayList<>();
        // One Bundle instance is handed to all three fragments, so each reads the same "text"
        // argument.
        Bundle bundle=new Bundle();
        bundle.putString("text",searchSome);
        result_fra1 = new SearchResult_Fra1();
        result_fra2 = new SearchResult_Fra2();
        result_fra3 = new SearchResult_Fra3();
        result_fra1.setArguments(bundle);
        result_fra2.setArguments(bundle);
        result_fra3.setArguments(bundle);
        fragments.add(0,result_fra1);
        fragments.add(1,result_fra2);
        fragments.add(2,result_fra3);
        titles = new ArrayList<>();
        titles.add(0,"课程");
        titles.add(1,"内容");
        titles.add(2,"训练营");
        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0),0,0));
        mTabEntities.add(new TabEntity(titles.get(1),0,0));
        mTabEntities.add(new TabEntity(titles.get(2),0,0));
        // The tab entries reuse the titles list by index, so tab 0 lines up with fragment 0, and
        // the same for 1 and 2.
        tablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // This listener and the page listener below keep the tab bar and pager in step in both
        // directions: a tab tap moves the pager, and a swipe moves the selected tab.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is attached last, after both listeners are registered.
        viewpager.setAdapter(adapter);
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

    /**
     * Acts only on ACTION_DOWN, and every path still passes the event on to super. If the touch
     * lands on one of the views from filterViewByIds, or there are no edit box ids, nothing more
     * happens. Otherwise, when the focused view counts as one of the listed edit boxes, the
     * keyboard is force-hidden and that focus is cleared.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchView(filterViewByIds(), ev)) return super.dispatchTouchEvent(ev);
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
     * Handles only the keyboard's search action, returning true so the default action does not
     * also run. Other actions return false. A blank or whitespace-only query just shows a hint
     * toast. Either way, focus leaves the edit box afterwards.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId==EditorInfo.IME_ACTION_SEARCH){
            if (CommonUtils.isEmpty(v.getText().toString().trim())){
                ToastUitl.showShort(getString(R.string.s_search));
            }else{
                InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                /**
                 * 搜索点击
                 */
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("HP_3_0005","3","发起搜索","2",
                        SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+""));
                // The trimmed text is what gets stored in history and sent to the fragments, so "
                // abc " is searched as "abc".
                newSearch(v.getText().toString().trim());
            }
            v.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * Also called with text that is not from the edit box, so it writes the text back into the box
     * first. It skips any fragment reference that is still null.
     */
    public void newSearch(String newText) {
        searchEdt.setText(newText);
        searchShome(newText);
        if (result_fra1!=null){
            result_fra1.newSearch(newText);
        }
        if (result_fra2!=null){
            result_fra2.newSearch(newText);
        }
        if (result_fra3!=null){
            result_fra3.newSearch(newText);
        }
    }
    /**
     * Rebuilds the saved history in a LinkedHashSet, which keeps first-seen order and drops
     * duplicates. The newest query goes to the end, and once the history holds more than nine
     * entries the oldest is dropped. For example, with ten stored entries a..j, searching "k"
     * removes a and gives b..j,k. Searching "c" instead moves c to the end, giving a,b,d..j,c.
     */
    private void searchShome(String newText) {
        Set set = new LinkedHashSet();//去除重复数据的容器
        List<String> dataList = CommonUtils.stringToList(SPOperation.getSearchHistory(this));
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                set.add(dataList.get(i));
            }
        }
        // lastList holds the non-empty entries in stored order, and lastToFirstdata holds them
        // reversed, so its final element is the oldest saved entry.
        List<String> lastList = new ArrayList<>();
        List<String> lastToFirstdata = new ArrayList<>();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String s = (String) it.next();
            if (CommonUtils.isNotEmpty(s)) {
                lastList.add(s);
            }
        }
        for (int i = lastList.size()-1; i > -1; i--) {
            lastToFirstdata.add(lastList.get(i));
        }

        if(CommonUtils.isNotEmpty(newText)){
            // An existing query is removed and re-added, because a LinkedHashSet would otherwise
            // keep its old position and not move it to the end.
            if (set.size() > 9) {
                //判断这个值是否存在
                if (set.contains(newText)) {
                    set.remove(newText);
                    set.add(newText);
                } else {
                    // The last element of the reversed list is the first non-empty stored entry,
                    // which is the one evicted.
                    set.remove(lastToFirstdata.get(lastToFirstdata.size()-1));
                    set.add(newText);
                }
            } else {
                if (set.contains(newText)) {
                    set.remove(newText);
                    set.add(newText);
                } else {
                    set.add(newText);
                }
            }
        }
        // Empty strings were filtered only out of lastList; this list is taken from the set
        // itself, so any empty entry that was in storage is written back.
        List<String> lastdata = new ArrayList<>();
        it = set.iterator();
        while (it.hasNext()) {
            String s = (String) it.next();
            lastdata.add(s);
        }
        SPOperation.setSearchHistory(this, CommonUtils.listToString(lastdata));

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the edit box after the activity's own teardown has run.
        searchEdt.setText("");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_series_result;
    }
    //设置点击空白处的时候，隐藏键盘
    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = new int[1];
        ids[0] = R.id.search_edt;
        return ids;
    }

    /**
     * 禁止输入表情符号
     */
    private class EmojiInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    ToastUitl.showShort("不支持输入表情");
                    return "";
                }
            }
            return null;
        }
    }

}
