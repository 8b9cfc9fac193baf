/*
 * Connects UserInfoActivity's view fields to the widgets in its layout and sends the clicks of the
 * editable profile rows to the activity's single onViewClicked handler. The constructor looks up
 * each widget by id and stores it in the matching field on the activity. For clickable widgets it
 * also keeps the view in a private field and attaches a debouncing listener. unbind must run at
 * most once, after construction. It nulls every activity field and detaches every listener so the
 * activity no longer holds or is reached from the views.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;

/**
 * Holds the activity plus one reference per clickable view, because unbind needs those views to
 * remove their listeners after the activity's own fields have been cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by the first unbind call, which is how a second call
     * is detected.
     */
    private UserInfoActivity target;
    /**
     * Each ...ClickView field keeps the exact view that received a listener, so unbind can detach
     * it whatever happened to the activity field of the same name.
     */
    private View titleReturnClickView;
    private View changeHeadPhotoClickView;
    private View llChangephotoClickView;
    private View userNicknameClickView;
    private View userIndustryClickView;
    private View userSexClickView;
    private View userJobClickView;
    private View userCompanyNameClickView;
    private View userCityClickView;
    private View userCompanyTypeClickView;
    private View userCompanyPersonClickView;
    private View userOutputvalueClickView;
    private View userAgeClickView;
    private View userEducationClickView;
    private View userLifestageClickView;
    private View tvCopyClickView;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is "required": ButterKnife's Utils throws an IllegalStateException naming the
     * quoted field or method when an id is missing or the widget has an unexpected class, so
     * layout changes fail here at bind time rather than later with a null.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable widget is found once as a plain View, then cast
        // for the field and also kept for listener attachment.
        View view;
        view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
        // castView checks the found view against the declared class; changing a widget's type in
        // the layout without changing ImageView here throws.
        target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
        titleReturnClickView = view;
        // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables
        // clicking on the next main-thread pass, and that gate is shared by all its listeners, so
        // double taps across rows open at most one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All listeners route to the same handler with the clicked view, so onViewClicked
                // must branch on view.getId() to tell the rows apart.
                target.onViewClicked(p0);
            }
        });
        // Title text is bound but gets no listener, so it has no ...ClickView field and unbind
        // only clears the activity field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_head_photo, "field 'changeHeadPhoto' and method 'onViewClicked'");
        target.changeHeadPhoto = Utils.castView(view, R.id.change_head_photo, "field 'changeHeadPhoto'", CircleImageView.class);
        changeHeadPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_changephoto, "field 'llChangephoto' and method 'onViewClicked'");
        target.llChangephoto = Utils.castView(view, R.id.ll_changephoto, "field 'llChangephoto'", LinearLayout.class);
        llChangephotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone row is display-only here: it is bound without a click listener, unlike the
        // neighbouring nickname and sex rows.
        target.userTel = Utils.findRequiredViewAsType(source, R.id.user_tel, "field 'userTel'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.user_nickname, "field 'userNickname' and method 'onViewClicked'");
        target.userNickname = Utils.castView(view, R.id.user_nickname, "field 'userNickname'", SuperTextView.class);
        userNicknameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_industry, "field 'userIndustry' and method 'onViewClicked'");
        target.userIndustry = Utils.castView(view, R.id.user_industry, "field 'userIndustry'", TextView.class);
        userIndustryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_sex, "field 'userSex' and method 'onViewClicked'");
        target.userSex = Utils.castView(view, R.id.user_sex, "field 'userSex'", SuperTextView.class);
        userSexClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_job, "field 'userJob' and method 'onViewClicked'");
        target.userJob = Utils.castView(view, R.id.user_job, "field 'userJob'", SuperTextView.class);
        userJobClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_company_name, "field 'userCompanyName' and method 'onViewClicked'");
        target.userCompanyName = Utils.castView(view, R.id.user_company_name, "field 'userCompanyName'", SuperTextView.class);
        userCompanyNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_city, "field 'userCity' and method 'onViewClicked'");
        target.userCity = Utils.castView(view, R.id.user_city, "field 'userCity'", SuperTextView.class);
        userCityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_company_type, "field 'userCompanyType' and method 'onViewClicked'");
        target.userCompanyType = Utils.castView(view, R.id.user_company_type, "field 'userCompanyType'", SuperTextView.class);
        userCompanyTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_company_person, "field 'userCompanyPerson' and method 'onViewClicked'");
        target.userCompanyPerson = Utils.castView(view, R.id.user_company_person, "field 'userCompanyPerson'", SuperTextView.class);
        userCompanyPersonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_outputvalue, "field 'userOutputvalue' and method 'onViewClicked'");
        target.userOutputvalue = Utils.castView(view, R.id.user_outputvalue, "field 'userOutputvalue'", SuperTextView.class);
        userOutputvalueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name in the message and the activity field use the underscore form user_age
        // even though the private holder is userAgeClickView; the quoted string must match the
        // activity's field name for error messages to point at it.
        view = Utils.findRequiredView(source, R.id.user_age, "field 'user_age' and method 'onViewClicked'");
        target.user_age = Utils.castView(view, R.id.user_age, "field 'user_age'", SuperTextView.class);
        userAgeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_education, "field 'user_education' and method 'onViewClicked'");
        target.user_education = Utils.castView(view, R.id.user_education, "field 'user_education'", SuperTextView.class);
        userEducationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_Lifestage, "field 'user_Lifestage' and method 'onViewClicked'");
        target.user_Lifestage = Utils.castView(view, R.id.user_Lifestage, "field 'user_Lifestage'", SuperTextView.class);
        userLifestageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The UUID row is bound for display only; copying goes through the separate tv_copy view
        // bound with a listener just below.
        target.user_UUID = Utils.findRequiredViewAsType(source, R.id.user_UUID, "field 'user_UUID'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        tvCopyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container around the UUID is bound last and without a listener, so it appears in
        // unbind's field clearing but not in its listener removal.
        target.rel_uuid = Utils.findRequiredViewAsType(source, R.id.rel_uuid, "field 'rel_uuid'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before nulling the member, so the clearing below still has
        // the activity while the binding itself already counts as released.
        UserInfoActivity target = this.target;
        // A second unbind, or one after the target was otherwise cleared, fails fast instead of
        // dereferencing null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all twenty bound activity fields, so activity code that touches a view after
        // unbind gets a NullPointerException rather than a detached widget.
        target.titleReturn = null;
        target.tvTitle = null;
        target.changeHeadPhoto = null;
        target.llChangephoto = null;
        target.userTel = null;
        target.userNickname = null;
        target.userIndustry = null;
        target.userSex = null;
        target.userJob = null;
        target.userCompanyName = null;
        target.userCity = null;
        target.userCompanyType = null;
        target.userCompanyPerson = null;
        target.userOutputvalue = null;
        target.user_age = null;
        target.user_education = null;
        target.user_Lifestage = null;
        target.user_UUID = null;
        target.tv_copy = null;
        target.rel_uuid = null;

        // Removing each listener breaks the reference from the view back to the activity held by
        // the anonymous listener; the sixteen views here are exactly those given listeners in the
        // constructor.
        titleReturnClickView.setOnClickListener(null);
        titleReturnClickView = null;
        changeHeadPhotoClickView.setOnClickListener(null);
        changeHeadPhotoClickView = null;
        llChangephotoClickView.setOnClickListener(null);
        llChangephotoClickView = null;
        userNicknameClickView.setOnClickListener(null);
        userNicknameClickView = null;
        userIndustryClickView.setOnClickListener(null);
        userIndustryClickView = null;
        userSexClickView.setOnClickListener(null);
        userSexClickView = null;
        userJobClickView.setOnClickListener(null);
        userJobClickView = null;
        userCompanyNameClickView.setOnClickListener(null);
        userCompanyNameClickView = null;
        userCityClickView.setOnClickListener(null);
        userCityClickView = null;
        userCompanyTypeClickView.setOnClickListener(null);
        userCompanyTypeClickView = null;
        userCompanyPersonClickView.setOnClickListener(null);
        userCompanyPersonClickView = null;
        userOutputvalueClickView.setOnClickListener(null);
        userOutputvalueClickView = null;
        userAgeClickView.setOnClickListener(null);
        userAgeClickView = null;
        userEducationClickView.setOnClickListener(null);
        userEducationClickView = null;
        userLifestageClickView.setOnClickListener(null);
        userLifestageClickView = null;
        tvCopyClickView.setOnClickListener(null);
        tvCopyClickView = null;
    }
}
