/*
 * Wires the views of the training-camp home screen into fields of its activity and connects twelve
 * clickable views to one shared click handler. The two-argument constructor does all lookups
 * against a root view, fills the activity's fields, and attaches a debouncing listener to each
 * clickable view that forwards to onViewClicked. The raw clickable views are also kept in this
 * object's own fields, so unbind can later detach the listeners after the activity's fields are
 * cleared. unbind must be called at most once, and only after construction has succeeded.
 */
package com.fenvovia.ycxsx.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MaskImageView;
import com.fenvovia.ycxsx.view.MyCoordinatorLayout;

/**
 * Implements Unbinder so the owner can release every view reference with one unbind call when the
 * screen is torn down.
 */
public class TrainingCampHomepageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. It is set to null by unbind, and that null is how a second
     * unbind call is detected.
     */
    private TrainingCampHomepageActivity target;

    /**
     * These twelve fields hold the same objects as the activity's clickable-view fields. They are
     * kept here because unbind clears the activity's fields before it removes the listeners, and
     * it still needs a reference to each view.
     */
    private View imgRightView;
    private View imgBackView;
    private View imgBack2View;
    private View imgHelpView;
    private View imgHelp2View;
    private View imgTopshareView;
    private View imgTopshare2View;
    private View imgPicView;
    private View imgAddteacherView;
    private View imgGiftcardView;
    private View imgGiftcard2View;
    private View tvStudyView;

    public TrainingCampHomepageActivity_ViewBinding(TrainingCampHomepageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. Otherwise every required lookup fails and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any caller can pass a different root, for example an inflated layout. The target is final so
     * that the anonymous click listeners below can capture it.
     */
    public TrainingCampHomepageActivity_ViewBinding(final TrainingCampHomepageActivity target, View source) {
        // Stored before any lookup so that unbind knows which object to clear.
        this.target = target;

        // Each required lookup throws if the id is missing from the source hierarchy or the view
        // is not of the given class. The quoted text names the field in that error message, so a
        // layout/field mismatch fails fast here rather than later as a null pointer.
        target.img_gudingBac = Utils.findRequiredViewAsType(source, R.id.img_gudingBac, "field 'img_gudingBac'", MaskImageView.class);
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
        target.noContainer = Utils.findRequiredViewAsType(source, R.id.noContainer, "field 'noContainer'", MyCoordinatorLayout.class);
        // The id and the field name differ here. The id passed in decides which view is bound.
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.shanghai_collapsingtoolbarlayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);

        target.img_ba = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'img_ba'", MaskImageView.class);
        target.layout_jindu = Utils.findRequiredViewAsType(source, R.id.layout_jindu, "field 'layout_jindu'", LinearLayout.class);

        // Clickable views are fetched as plain View first and then cast in a second step. The
        // uncast reference is what gets stored for listener removal, and the description also
        // names onViewClicked so a lookup failure points at both uses.
        View img_Right = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onViewClicked'");
        // castView only checks and narrows the type of the already-found view. It reports failure
        // with the same id and field text as a lookup would.
        target.img_right = Utils.castView(img_Right, R.id.img_right, "field 'img_right'", ImageView.class);
        // Kept outside the activity so unbind can still reach this view after target.img_right has
        // been nulled.
        imgRightView = img_Right;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap normally
        // reaches the handler once. The real work is delegated through doClick.
        img_Right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view on this screen calls this same method with itself as the
                // argument. The activity must therefore tell the clicks apart, typically by the
                // view's id. For example, tapping the second back image calls onViewClicked with
                // the view whose id is R.id.img_back2.
                target.onViewClicked(p0);
            }
        });

        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);

        // There are two back, help, share and gift-card images, each with its own id and field.
        // Both of each pair get the identical forwarding listener, so each of them is wired
        // separately.
        View img_Back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(img_Back, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = img_Back;
        img_Back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View img_Back2 = Utils.findRequiredView(source, R.id.img_back2, "field 'img_back2' and method 'onViewClicked'");
        target.img_back2 = Utils.castView(img_Back2, R.id.img_back2, "field 'img_back2'", ImageView.class);
        imgBack2View = img_Back2;
        img_Back2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        View img_Help = Utils.findRequiredView(source, R.id.img_help, "field 'img_help' and method 'onViewClicked'");
        target.img_help = Utils.castView(img_Help, R.id.img_help, "field 'img_help'", ImageView.class);
        imgHelpView = img_Help;
        img_Help.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View img_Help2 = Utils.findRequiredView(source, R.id.img_help2, "field 'img_help2' and method 'onViewClicked'");
        target.img_help2 = Utils.castView(img_Help2, R.id.img_help2, "field 'img_help2'", ImageView.class);
        imgHelp2View = img_Help2;
        img_Help2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Same pattern as the images above: find the view, cast it, retain it, then attach a
        // forwarding listener.
        View img_Topshare = Utils.findRequiredView(source, R.id.img_topshare, "field 'img_topshare' and method 'onViewClicked'");
        target.img_topshare = Utils.castView(img_Topshare, R.id.img_topshare, "field 'img_topshare'", ImageView.class);
        imgTopshareView = img_Topshare;
        img_Topshare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View img_Topshare2 = Utils.findRequiredView(source, R.id.img_topshare2, "field 'img_topshare2' and method 'onViewClicked'");
        target.img_topshare2 = Utils.castView(img_Topshare2, R.id.img_topshare2, "field 'img_topshare2'", ImageView.class);
        imgTopshare2View = img_Topshare2;
        img_Topshare2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The picture image is also clickable and shares the same handler.
        View img_Pic = Utils.findRequiredView(source, R.id.img_pic, "field 'img_pic' and method 'onViewClicked'");
        target.img_pic = Utils.castView(img_Pic, R.id.img_pic, "field 'img_pic'", ImageView.class);
        imgPicView = img_Pic;
        img_Pic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Plain text views get no listener and are not retained here, so unbind only nulls their
        // activity fields.
        target.tv_audio_title = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tv_audio_title'", TextView.class);
        target.tv_audio_des = Utils.findRequiredViewAsType(source, R.id.tv_audio_des, "field 'tv_audio_des'", TextView.class);

        View img_Addteacher = Utils.findRequiredView(source, R.id.img_addteacher, "field 'img_addteacher' and method 'onViewClicked'");
        target.img_addteacher = Utils.castView(img_Addteacher, R.id.img_addteacher, "field 'img_addteacher'", ImageView.class);
        imgAddteacherView = img_Addteacher;
        img_Addteacher.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The toolbar is only bound, and this class never configures it. Any setup such as setting
        // it as the action bar happens in the activity.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View img_Giftcard = Utils.findRequiredView(source, R.id.img_giftcard, "field 'img_giftcard' and method 'onViewClicked'");
        target.img_giftcard = Utils.castView(img_Giftcard, R.id.img_giftcard, "field 'img_giftcard'", ImageView.class);
        imgGiftcardView = img_Giftcard;
        img_Giftcard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View img_Giftcard2 = Utils.findRequiredView(source, R.id.img_giftcard2, "field 'img_giftcard2' and method 'onViewClicked'");
        target.img_giftcard2 = Utils.castView(img_Giftcard2, R.id.img_giftcard2, "field 'img_giftcard2'", ImageView.class);
        imgGiftcard2View = img_Giftcard2;
        img_Giftcard2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layout_guding = Utils.findRequiredViewAsType(source, R.id.layout_guding, "field 'layout_guding'", RelativeLayout.class);
        target.layout_mulu = Utils.findRequiredViewAsType(source, R.id.layout_mulu, "field 'layout_mulu'", LinearLayout.class);
        // The tab layout and the view pager bound earlier are separate views. Nothing here links
        // them, so any syncing between tabs and pages is the activity's job.
        target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);

        // Field tv_returnstudy2 is filled from R.id.tv_returnstudy, not from an id ending in 2.
        // Renaming either side requires keeping this pairing in mind.
        target.tv_returnstudy2 = Utils.findRequiredViewAsType(source, R.id.tv_returnstudy, "field 'tv_returnstudy2'", TextView.class);
        target.tv_lastStudyName = Utils.findRequiredViewAsType(source, R.id.tv_lastStudyName, "field 'tv_lastStudyName'", TextView.class);

        // This is the only TextView among the clickable views. It gets the same debounced
        // forwarding as the images.
        View tv_Study = Utils.findRequiredView(source, R.id.tv_study, "field 'tv_study' and method 'onViewClicked'");
        target.tv_study = Utils.castView(tv_Study, R.id.tv_study, "field 'tv_study'", TextView.class);
        tvStudyView = tv_Study;
        tv_Study.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);

        // Bound by the id exactly as written.
        target.img_ = Utils.findRequiredViewAsType(source, R.id.img_, "field 'img_'", ImageView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        // These lookups return a plain View with no cast, so the layout can use any view class for
        // these ids without breaking the binding.
        target.view_small1 = Utils.findRequiredView(source, R.id.view_small1, "field 'view_small1'");
        target.view_small2 = Utils.findRequiredView(source, R.id.view_small2, "field 'view_small2'");
        target.view_small3 = Utils.findRequiredView(source, R.id.view_small3, "field 'view_small3'");
        target.view_small4 = Utils.findRequiredView(source, R.id.view_small4, "field 'view_small4'");
        target.view_small5 = Utils.findRequiredView(source, R.id.view_small5, "field 'view_small5'");

        // These five ids all bind as LinearLayout despite the prefix in their names. Changing the
        // layout's element type for any of them makes construction throw.
        target.rel_lay1 = Utils.findRequiredViewAsType(source, R.id.rel_lay1, "field 'rel_lay1'", LinearLayout.class);
        target.rel_lay2 = Utils.findRequiredViewAsType(source, R.id.rel_lay2, "field 'rel_lay2'", LinearLayout.class);
        target.rel_lay3 = Utils.findRequiredViewAsType(source, R.id.rel_lay3, "field 'rel_lay3'", LinearLayout.class);
        target.rel_lay4 = Utils.findRequiredViewAsType(source, R.id.rel_lay4, "field 'rel_lay4'", LinearLayout.class);
        target.rel_lay5 = Utils.findRequiredViewAsType(source, R.id.rel_lay5, "field 'rel_lay5'", LinearLayout.class);

        // The small images, the big images, the text views and the layouts below come in numbered
        // groups of five. Each number is looked up independently, so a layout must contain all
        // five of each group.
        target.img_small1 = Utils.findRequiredViewAsType(source, R.id.img_small1, "field 'img_small1'", ImageView.class);
        target.img_small2 = Utils.findRequiredViewAsType(source, R.id.img_small2, "field 'img_small2'", ImageView.class);
        target.img_small3 = Utils.findRequiredViewAsType(source, R.id.img_small3, "field 'img_small3'", ImageView.class);
        target.img_small4 = Utils.findRequiredViewAsType(source, R.id.img_small4, "field 'img_small4'", ImageView.class);
        target.img_small5 = Utils.findRequiredViewAsType(source, R.id.img_small5, "field 'img_small5'", ImageView.class);

        target.img_big1 = Utils.findRequiredViewAsType(source, R.id.img_big1, "field 'img_big1'", ImageView.class);
        target.img_big2 = Utils.findRequiredViewAsType(source, R.id.img_big2, "field 'img_big2'", ImageView.class);
        target.img_big3 = Utils.findRequiredViewAsType(source, R.id.img_big3, "field 'img_big3'", ImageView.class);
        target.img_big4 = Utils.findRequiredViewAsType(source, R.id.img_big4, "field 'img_big4'", ImageView.class);
        target.img_big5 = Utils.findRequiredViewAsType(source, R.id.img_big5, "field 'img_big5'", ImageView.class);

        // Like the view_small group, these are untyped View lookups.
        target.view_text1 = Utils.findRequiredView(source, R.id.view_text1, "field 'view_text1'");
        target.view_text2 = Utils.findRequiredView(source, R.id.view_text2, "field 'view_text2'");
        target.view_text3 = Utils.findRequiredView(source, R.id.view_text3, "field 'view_text3'");
        target.view_text4 = Utils.findRequiredView(source, R.id.view_text4, "field 'view_text4'");
        target.view_text5 = Utils.findRequiredView(source, R.id.view_text5, "field 'view_text5'");

        // Five layouts, each required and each cast to LinearLayout.
        target.lay_text1 = Utils.findRequiredViewAsType(source, R.id.lay_text1, "field 'lay_text1'", LinearLayout.class);
        target.lay_text2 = Utils.findRequiredViewAsType(source, R.id.lay_text2, "field 'lay_text2'", LinearLayout.class);
        target.lay_text3 = Utils.findRequiredViewAsType(source, R.id.lay_text3, "field 'lay_text3'", LinearLayout.class);
        target.lay_text4 = Utils.findRequiredViewAsType(source, R.id.lay_text4, "field 'lay_text4'", LinearLayout.class);
        target.lay_text5 = Utils.findRequiredViewAsType(source, R.id.lay_text5, "field 'lay_text5'", LinearLayout.class);

        // The last lookups. If any earlier lookup threw, the constructor never reaches here and
        // the object is never returned, so unbind cannot be called on a half-built binding.
        target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
        target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
        target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
        target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
        target.tv_text5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'tv_text5'", TextView.class);
    }

    /**
     * Releases references so the views and the activity can be collected after the screen is
     * destroyed. All activity fields are nulled, and then all twelve listeners are detached.
     */
    @Override
    public void unbind() {
        // Copied to a local variable so the field can be cleared right away while the local is
        // still used for the nulling below.
        TrainingCampHomepageActivity target = this.target;
        // A second call finds target already null and throws. Callers must therefore call unbind
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so even if a later step threw, a repeat call would be
        // rejected rather than run again.
        this.target = null;

        // Every field assigned in the constructor is reset here, including the plain text views
        // and the numbered groups. Any newly bound field needs a matching line in this list.
        target.img_gudingBac = null;
        target.layout_top = null;
        target.noContainer = null;
        target.collapsingToolbarLayout = null;
        target.orderViewpager = null;
        target.appBarLayout = null;
        target.img_ba = null;
        target.layout_jindu = null;
        target.img_right = null;
        target.tv_title2 = null;
        target.rel_top = null;
        target.img_back = null;
        target.img_back2 = null;
        target.tv_title = null;
        target.img_help = null;
        target.img_help2 = null;
        target.img_topshare = null;
        target.img_topshare2 = null;
        target.img_pic = null;
        target.tv_audio_title = null;
        target.tv_audio_des = null;
        target.img_addteacher = null;
        target.toolbar = null;
        target.img_giftcard = null;
        target.img_giftcard2 = null;
        target.layout_guding = null;
        target.layout_mulu = null;
        target.orderTablayout = null;
        target.tv_returnstudy2 = null;
        target.tv_lastStudyName = null;
        target.tv_study = null;
        target.layout_bottom = null;
        target.img_ = null;
        target.progress_bar = null;
        // The numbered groups are cleared in the same order in which they were bound, five per
        // group.
        target.view_small1 = null;
        target.view_small2 = null;
        target.view_small3 = null;
        target.view_small4 = null;
        target.view_small5 = null;
        target.rel_lay1 = null;
        target.rel_lay2 = null;
        target.rel_lay3 = null;
        target.rel_lay4 = null;
        target.rel_lay5 = null;
        target.img_small1 = null;
        target.img_small2 = null;
        target.img_small3 = null;
        target.img_small4 = null;
        target.img_small5 = null;
        target.img_big1 = null;
        target.img_big2 = null;
        target.img_big3 = null;
        target.img_big4 = null;
        target.img_big5 = null;
        target.view_text1 = null;
        target.view_text2 = null;
        target.view_text3 = null;
        target.view_text4 = null;
        target.view_text5 = null;
        target.lay_text1 = null;
        target.lay_text2 = null;
        target.lay_text3 = null;
        target.lay_text4 = null;
        target.lay_text5 = null;
        target.tv_text1 = null;
        target.tv_text2 = null;
        target.tv_text3 = null;
        target.tv_text4 = null;
        target.tv_text5 = null;

        // Setting the listener to null drops the anonymous listener. That listener captured the
        // activity, so while it stays attached the view keeps the activity reachable.
        imgRightView.setOnClickListener(null);
        // Nulling the retained reference lets this binding object stop holding the view too.
        imgRightView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgBack2View.setOnClickListener(null);
        imgBack2View = null;
        imgHelpView.setOnClickListener(null);
        imgHelpView = null;
        imgHelp2View.setOnClickListener(null);
        imgHelp2View = null;
        imgTopshareView.setOnClickListener(null);
        imgTopshareView = null;
        imgTopshare2View.setOnClickListener(null);
        imgTopshare2View = null;
        imgPicView.setOnClickListener(null);
        imgPicView = null;
        imgAddteacherView.setOnClickListener(null);
        imgAddteacherView = null;
        imgGiftcardView.setOnClickListener(null);
        imgGiftcardView = null;
        imgGiftcard2View.setOnClickListener(null);
        imgGiftcard2View = null;
        // The last of the twelve retained views. Each retained field is used once here, so adding
        // a clickable view means adding a field, a constructor block and a pair of lines here.
        tvStudyView.setOnClickListener(null);
        tvStudyView = null;
    }
}
