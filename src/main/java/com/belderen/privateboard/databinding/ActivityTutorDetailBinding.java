/*
 * Binds the activity_tutor_detail layout to typed, final view fields, one per view that carries an
 * id, plus a nested binding for the included common top bar. It holds no data variables, so it
 * never writes to any view itself; its bind pass only flushes the top bar's own pending work. The
 * constructor walks the view tree once into a 54-slot array, with slot positions taken from
 * sIncludes and sViewsWithIds, then casts each slot into its field. mDirtyFlags is the shared
 * state: invalidateAll sets it, the top bar's change callback ORs into it, and executeBindings
 * clears it, each under synchronized(this). The bind overloads check the root's layout tag before
 * construction.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityTutorDetailBinding extends ViewDataBinding {
    
    /**
     * Describes the one include under the root; the constructor passes it to mapBindings so slot 1
     * is filled with a LayoutCommonTopBarBinding rather than a plain View.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 and 1 are taken by the root and
     * the include, so the ids here use 2 to 53.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the total slot count (0 to 53) and must equal the count passed to mapBindings in
        // the constructor; adding a bound view means raising both.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // The include sits in the root at slot 0, its binding is stored in slot 1, and it is
        // inflated from layout_common_top_bar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Field names do not always follow the id, so trace by slot: R.id.tv_collect maps to slot
        // 3, which the constructor reads into tvFollow, and tv_ask_question (slot 4) goes into
        // tvStartAnswering.
        sViewsWithIds.put(com.belderen.privateboard.R.id.ll_bottom_bar, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_collect, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_ask_question, 4);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_avatar, 5);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_name, 6);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_post, 7);
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_video, 8);
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_video_cover, 9);
        sViewsWithIds.put(com.belderen.privateboard.R.id.video_normal_container, 10);
        sViewsWithIds.put(com.belderen.privateboard.R.id.video_cover, 11);
        sViewsWithIds.put(com.belderen.privateboard.R.id.btn_video_play, 12);
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_speak, 13);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tutor_avatar, 14);
        sViewsWithIds.put(com.belderen.privateboard.R.id.ll_play_speak, 15);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_apeak_play_voice, 16);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_speak_status, 17);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_speak_play_spectrum, 18);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_speak_duration, 19);
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_introduction, 20);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_introduction, 21);
        sViewsWithIds.put(com.belderen.privateboard.R.id.flowlayout, 22);
        // The four classify ids are numbered from 0 while their fields are numbered from 1:
        // tv_classify_0 in slot 23 becomes tvClassify1, and so on up to tv_classify_3 in slot 26
        // becoming tvClassify4.
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_classify_0, 23);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_classify_1, 24);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_classify_2, 25);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_classify_3, 26);
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_speciality, 27);
        sViewsWithIds.put(com.belderen.privateboard.R.id.textView, 28);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_speciality, 29);
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_want_ask, 30);
        sViewsWithIds.put(com.belderen.privateboard.R.id.see_all_want_ask, 31);
        sViewsWithIds.put(com.belderen.privateboard.R.id.textView3, 32);
        sViewsWithIds.put(com.belderen.privateboard.R.id.describe, 33);
        sViewsWithIds.put(com.belderen.privateboard.R.id.expert_avatar, 34);
        sViewsWithIds.put(com.belderen.privateboard.R.id.ll_play_audio, 35);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_play_voice, 36);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_audio_type, 37);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_play_spectrum, 38);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_duration, 39);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_expert_intro, 40);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_play_count, 41);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_like, 42);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_like_count, 43);
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_live, 44);
        sViewsWithIds.put(com.belderen.privateboard.R.id.see_all_live, 45);
        sViewsWithIds.put(com.belderen.privateboard.R.id.live_cover, 46);
        sViewsWithIds.put(com.belderen.privateboard.R.id.live_title, 47);
        sViewsWithIds.put(com.belderen.privateboard.R.id.live_time, 48);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_add_attention, 49);
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_online_course, 50);
        sViewsWithIds.put(com.belderen.privateboard.R.id.see_all_online_course, 51);
        sViewsWithIds.put(com.belderen.privateboard.R.id.rv_online_course, 52);
        sViewsWithIds.put(com.belderen.privateboard.R.id.video_full_container, 53);
    }
    
    // views
    public final android.widget.ImageView ivVideoPlay;
    public final android.widget.TextView tvQuestion;
    public final com.facebook.drawee.view.SimpleDraweeView ivAnswerAvatar;
    public final com.belderen.privateboard.widget.FlowLayout flowLayout;
    public final android.widget.ImageView ivLiveFavor;
    public final android.widget.ImageView ivApeakPlayVoice;
    public final com.facebook.drawee.view.SimpleDraweeView ivAvatar;
    public final android.widget.ImageView ivThumbsUp;
    public final android.widget.ImageView ivPlaySpectrum;
    public final android.widget.ImageView ivPlayVoice;
    public final android.widget.ImageView ivSpeakPlaySpectrum;
    /**
     * Child binding for the included top bar. invalidateAll, hasPendingBindings and
     * executeBindings all forward to it, so its state is part of this binding's state.
     */
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding layoutCommonTopBar;
    public final android.widget.LinearLayout layoutIntroduction;
    public final android.widget.LinearLayout layoutLive;
    public final android.widget.LinearLayout llOnlineCourses;
    public final android.widget.LinearLayout layoutSpeak;
    public final android.widget.LinearLayout layoutSpeciality;
    public final android.widget.LinearLayout layoutVideo;
    public final android.widget.FrameLayout rlVideo;
    public final android.widget.LinearLayout llLatestAnswer;
    public final com.facebook.drawee.view.SimpleDraweeView ivLivePicture;
    public final android.widget.TextView tvLiveStatus;
    public final android.widget.TextView liveTitle;
    public final android.widget.LinearLayout llBottomBar;
    public final android.widget.LinearLayout llEavesdrop;
    public final android.widget.LinearLayout llPlaySpeak;
    /**
     * Root of the layout in slot 0; it is the only view that is not looked up through
     * sViewsWithIds.
     */
    public final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvOnlineCourses;
    public final android.widget.LinearLayout seeAllLive;
    public final android.widget.LinearLayout seeAllOnlineCourse;
    public final android.widget.LinearLayout seeAllWantAsk;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView3;
    public final com.facebook.drawee.view.SimpleDraweeView tutorAvatar;
    public final android.widget.TextView tvStartAnswering;
    public final android.widget.TextView tvAnswerPlayState;
    public final android.widget.TextView tvClassify1;
    public final android.widget.TextView tvClassify2;
    public final android.widget.TextView tvClassify3;
    public final android.widget.TextView tvClassify4;
    public final android.widget.TextView tvFollow;
    public final android.widget.TextView tvAnswerDuration;
    public final android.widget.TextView tvExpertIntro;
    public final android.widget.TextView tvIntroduction;
    public final android.widget.TextView tvThumbsUpCount;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPlayCount;
    public final android.widget.TextView tvPost;
    public final android.widget.TextView tvTutorVoiceDuration;
    public final android.widget.TextView tvTutorPlayState;
    public final android.widget.TextView tvSpeciality;
    public final com.facebook.drawee.view.SimpleDraweeView ivVideoThumbnail;
    public final android.widget.FrameLayout videoFullContainer;
    public final android.widget.FrameLayout videoNormalContainer;

    /**
     * Must be given the root of an inflated activity_tutor_detail. Every slot 0 to 53 is read
     * exactly once, and each cast assumes the layout's view type, so a layout whose view types
     * differ fails here with ClassCastException.
     */
    public ActivityTutorDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the top bar include is that field, with
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings fills the 54-slot array in one walk of the tree, so the field assignments
        // below are array reads, not repeated findViewById searches.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        this.ivVideoPlay = (android.widget.ImageView) bindings[12];
        this.tvQuestion = (android.widget.TextView) bindings[33];
        this.ivAnswerAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[34];
        this.flowLayout = (com.belderen.privateboard.widget.FlowLayout) bindings[22];
        this.ivLiveFavor = (android.widget.ImageView) bindings[49];
        this.ivApeakPlayVoice = (android.widget.ImageView) bindings[16];
        this.ivAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.ivThumbsUp = (android.widget.ImageView) bindings[42];
        this.ivPlaySpectrum = (android.widget.ImageView) bindings[38];
        this.ivPlayVoice = (android.widget.ImageView) bindings[36];
        this.ivSpeakPlaySpectrum = (android.widget.ImageView) bindings[18];
        this.layoutCommonTopBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.layoutIntroduction = (android.widget.LinearLayout) bindings[20];
        this.layoutLive = (android.widget.LinearLayout) bindings[44];
        this.llOnlineCourses = (android.widget.LinearLayout) bindings[50];
        this.layoutSpeak = (android.widget.LinearLayout) bindings[13];
        this.layoutSpeciality = (android.widget.LinearLayout) bindings[27];
        this.layoutVideo = (android.widget.LinearLayout) bindings[8];
        this.rlVideo = (android.widget.FrameLayout) bindings[9];
        this.llLatestAnswer = (android.widget.LinearLayout) bindings[30];
        this.ivLivePicture = (com.facebook.drawee.view.SimpleDraweeView) bindings[46];
        this.tvLiveStatus = (android.widget.TextView) bindings[48];
        this.liveTitle = (android.widget.TextView) bindings[47];
        this.llBottomBar = (android.widget.LinearLayout) bindings[2];
        this.llEavesdrop = (android.widget.LinearLayout) bindings[35];
        this.llPlaySpeak = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root's plain tag no longer carries it
        // once construction has run.
        this.mboundView0.setTag(null);
        this.rvOnlineCourses = (android.support.v7.widget.RecyclerView) bindings[52];
        this.seeAllLive = (android.widget.LinearLayout) bindings[45];
        this.seeAllOnlineCourse = (android.widget.LinearLayout) bindings[51];
        this.seeAllWantAsk = (android.widget.LinearLayout) bindings[31];
        this.textView = (android.widget.TextView) bindings[28];
        this.textView3 = (android.widget.TextView) bindings[32];
        this.tutorAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[14];
        this.tvStartAnswering = (android.widget.TextView) bindings[4];
        this.tvAnswerPlayState = (android.widget.TextView) bindings[37];
        this.tvClassify1 = (android.widget.TextView) bindings[23];
        this.tvClassify2 = (android.widget.TextView) bindings[24];
        this.tvClassify3 = (android.widget.TextView) bindings[25];
        this.tvClassify4 = (android.widget.TextView) bindings[26];
        this.tvFollow = (android.widget.TextView) bindings[3];
        this.tvAnswerDuration = (android.widget.TextView) bindings[39];
        this.tvExpertIntro = (android.widget.TextView) bindings[40];
        this.tvIntroduction = (android.widget.TextView) bindings[21];
        this.tvThumbsUpCount = (android.widget.TextView) bindings[43];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvPlayCount = (android.widget.TextView) bindings[41];
        this.tvPost = (android.widget.TextView) bindings[7];
        this.tvTutorVoiceDuration = (android.widget.TextView) bindings[19];
        this.tvTutorPlayState = (android.widget.TextView) bindings[17];
        this.tvSpeciality = (android.widget.TextView) bindings[29];
        this.ivVideoThumbnail = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.videoFullContainer = (android.widget.FrameLayout) bindings[53];
        this.videoNormalContainer = (android.widget.FrameLayout) bindings[10];
        // Stores this binding on the root view, which lets DataBindingUtil later return this same
        // instance for that view.
        setRootTag(root);
        // Runs last so the first scheduled bind pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so executeBindings, which reads and clears the same field
                // under the same lock, never sees a half-updated value.
                mDirtyFlags = 0x2L;
        }
        // The include has its own flags, so it must be invalidated separately or its views would
        // keep their old values.
        layoutCommonTopBar.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the include as a whole. It sets bit 0x1 and returns true
     * so a rebind is requested, while other field ids are ignored and return false.
     */
    private boolean onChangeLayoutCommon(com.belderen.privateboard.databinding.LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work here: the top bar applies its own pending updates now, in the same
        // pass as this binding.
        layoutCommonTopBar.executePendingBindings();
    }

    /**
     * Same as the four-argument form with the app-wide default binding component.
     */
    public static ActivityTutorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with the layout id, and the cast relies on that layout
     * producing this binding class.
     */
    public static ActivityTutorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityTutorDetailBinding) DataBindingUtil.inflate(inflater,
                com.belderen.privateboard.R.layout.activity_tutor_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default binding component.
     */
    public static ActivityTutorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is returned detached, and
        // then passes it through bind's tag check.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_tutor_detail, null, false), bindingComponent);
    }

    /**
     * Binds an existing view with the default binding component.
     */
    public static ActivityTutorDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is placed first so a null tag gives false instead of a NullPointerException.
        // Any tag other than "layout/activity_tutor_detail_0", null included, throws and names the
        // tag it found.
        if (!"layout/activity_tutor_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTutorDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCommonTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
