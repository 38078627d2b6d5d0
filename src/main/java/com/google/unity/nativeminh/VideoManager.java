/*
 * Shows full-screen ads from three networks (AdMob, Unity Ads and StartApp) and falls back from
 * one to the next when the first is not ready. The constructors store the activity and optional
 * ids, then init starts each SDK, attaches AdMob listeners that reload an ad after it closes, and
 * preloads an AdMob interstitial and rewarded video plus a StartApp automatic and rewarded ad.
 * showAd is the main entry point: a static counter shared by every instance rotates through seven
 * preference orders, and each step calls one show method that returns false when its ad is not
 * ready.
 */
package com.google.unity.nativeminh;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

/**
 * Registers itself as the Unity listener in InitUnity; of the Unity callbacks, only the error one
 * does anything, printing to standard output.
 */
public class VideoManager implements IUnityAdsListener {
    private Activity activity;
    /**
     * Created once in init and reused; the close listeners load new ads into these same objects.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Being static, the rotation in showAd continues across all instances. showAd increments it
     * before choosing an order and sets it back to 0 on the seventh call.
     */
    public static int count=0;
    public VideoManager(Activity activity){
        this.activity = activity;
        init();
    }

    /**
     * These assignments overwrite the Config defaults, because field initializers run before any
     * constructor body. init runs after them, so the SDKs start with the passed ids.
     */
    public VideoManager(Activity activity,String appId,String popup,String video,String unitycode){
        this.activity = activity;
        appIdAdmob = appId;
        popupAdmob=popup;
        videoAdmob=video;
        gameUnityId=unitycode;
        init();
    }

    private void init() {
        try {
            // A different preferences file from the one Utility uses; only the "unityID" key is
            // read from it.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("out"+ activity.getPackageName(), Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                // A stored "unityID" replaces any Unity id given to the constructor; without one
                // the id already held (the constructor's, or Config.ID_APP_UNITY) stays.
                gameUnityId =sharedPreferences.getString("unityID",gameUnityId);
            }
            // An exception escaping either call is dropped by the catch below. One thrown from
            // initStartApp also means InitUnity is not reached, while the AdMob setup after the
            // block still runs.
            initStartApp();
            InitUnity();
        }catch (Exception ignored){}
        // Initialization uses appIdAdmob, which the constructor has already set.
        MobileAds.initialize(activity, appIdAdmob);
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(popupAdmob);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loads the next interstitial as soon as the shown one closes, so isReadyInter can
                // be true again for a later showAd.
                loadInter();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) { }
            @Override
            public void onRewardedVideoAdLeftApplication() { }
            @Override
            public void onRewardedVideoAdClosed() { loadRewardedVideoAd();}
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) { }
            @Override
            public void onRewardedVideoAdLoaded() { }
            @Override
            public void onRewardedVideoAdOpened() { }
            @Override
            public void onRewardedVideoStarted() { }
            @Override
            public void onRewardedVideoCompleted() { }
        });
        // Preloads both AdMob formats so the first showAd may find one of them ready.
        loadRewardedVideoAd();
        loadInter();
    }

    // For StartApp

    private StartAppAd mStartAppAdInter ;
    private StartAppAd mStartAppAdReward ;

    /**
     * Defaults taken from Config. The five-argument constructor replaces four of them, and init
     * may replace gameUnityId from preferences; gameStartApp is only ever set here.
     */
    private String gameUnityId = Config.ID_APP_UNITY;
    private String gameStartApp = Config.ID_APP_STARTAPP ;
    private String appIdAdmob= Config.ID_APP_ADMOB;
    private String videoAdmob = Config.ID_VIDEO_ADMOB;
    private String popupAdmob = Config.ID_POPUP_ADMOB;

    private void initStartApp (){
        try {
            mStartAppAdInter = new StartAppAd(activity);
            mStartAppAdReward=new StartAppAd(activity);
            StartAppSDK.init(activity, gameStartApp, false);
            StartAppAd.disableSplash();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Starts loading both StartApp ads right after the SDK setup.
        loadAdStartApp();
    }
    public void InitUnity() {
        // Passes this object as the listener, so Unity callbacks arrive in the methods below.
        UnityAds.initialize(activity, gameUnityId, this);
    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {


    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        System.out.println("onUnityAdsError: " + unityAdsError + " - " + message);
    }
    public boolean isAdReadyUnity(){
        // Checks the default Unity placement, which is the one that show(activity) plays.
        return UnityAds.isReady();
    }
    /**
     * True means a show was started, not that the video finished. Unlike the AdMob and StartApp
     * show methods, this one does not catch an exception from UnityAds.show.
     */
    public boolean playRewardedUnity() {
        boolean shown=false;
        if (isAdReadyUnity()) {
            shown=true;
            UnityAds.show(activity);
        }
       return shown;
    }
    // For Admob

    private void loadInter(){
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRewardedVideoAd() {
        // Skips the request when an ad is already loaded.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(videoAdmob,new AdRequest.Builder().build());
        }
    }

    /**
     * Any exception counts as not ready.
     */
    private boolean isReadyInter(){
        boolean isReadyInter = false;
        try {
            isReadyInter = mInterstitialAd.isLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReadyInter;
    }

    private boolean isReadyReward(){
        boolean isReadyReward = false;
        try {
            if (mRewardedVideoAd != null) {
                isReadyReward = mRewardedVideoAd.isLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReadyReward;
    }

    /**
     * True means the interstitial was asked to show; the close listener in init then loads the
     * next one.
     */
    private boolean showInter(){
        try {
            if (isReadyInter()) {
                mInterstitialAd.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean showReward(){
        try {
            if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // For StartApp

    private void loadAdStartApp (){
        // Each StartApp format loads into its own StartAppAd. The listeners are empty, so
        // readiness is learned only later through isReady.
        mStartAppAdReward.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });
        mStartAppAdInter.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });
    }

    private boolean isReadyInterStartApp (){
        boolean isReadyInterStartApp = false;
        try {
            isReadyInterStartApp = mStartAppAdInter.isReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReadyInterStartApp;
    }

    private boolean isReadyRewardStartApp (){
        boolean isReadyRewardStartApp = false;
        try {
            isReadyRewardStartApp = mStartAppAdReward.isReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReadyRewardStartApp;
    }

    public boolean showAdStartApp (){

        // A coin flip picks which StartApp format is tried first, with the other as the fallback.
        // Example: nextBoolean() gives false, the rewarded ad is not ready but the interstitial
        // is, so the interstitial is shown and its showAd result is returned.
        boolean interFirst = new Random().nextBoolean();
        boolean showAd = false;
        try {
            if (interFirst) {
                if (isReadyInterStartApp()) {
                    showAd = mStartAppAdInter.showAd(mAdDisplayListener);
                } else if (isReadyRewardStartApp()) {
                    showAd = mStartAppAdReward.showAd(mAdDisplayListener);
                }
            } else {
                if (isReadyRewardStartApp()) {
                    showAd = mStartAppAdReward.showAd(mAdDisplayListener);
                } else if (isReadyInterStartApp()) {
                    showAd = mStartAppAdInter.showAd(mAdDisplayListener);
                }
            }
            return showAd;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Shared by both StartApp ads; when either one fails to display, both are loaded again for the
     * next try.
     */
    private AdDisplayListener mAdDisplayListener = new AdDisplayListener() {

        @Override
        public void adHidden(Ad ad) {

        }

        @Override
        public void adDisplayed(Ad ad) {

        }

        @Override
        public void adClicked(Ad ad) {

        }
        @Override
        public void adNotDisplayed(Ad ad) {
            loadAdStartApp();
        }


    };

    /**
     * Increments the shared counter and picks one of seven fallback orders. Each later network is
     * tried only if the one before returned false, so the result is true when any of them showed.
     * Example: the third call after a reset tries Unity, then StartApp, then the AdMob rewarded
     * ad, then the AdMob interstitial. A count above 7 after the increment matches no branch and
     * returns false.
     */
    public boolean showAd (){
        boolean show = false;
        count++;
        // Calls 1 and 5 use this order, with the AdMob interstitial first.
        if(count==1){
            show=showInter();
            if (!show){show=showReward();}
            if (!show){show=playRewardedUnity();}
            if (!show){show=showAdStartApp();}
        }
        // Calls 2 and 6 put the AdMob rewarded ad first.
        if(count==2){
            show=showReward();
            if (!show){show=showInter();}
            if (!show){show=playRewardedUnity();}
            if (!show){show=showAdStartApp();}
        }
        if(count==3){
            show=playRewardedUnity();
            if (!show){show=showAdStartApp();}
            if (!show){show=showReward();}
            if (!show){show=showInter();}
        }
        if(count==4){
            // The only call in the cycle that puts StartApp first.
            show=showAdStartApp();
            if (!show){show=showReward();}
            if (!show){show=playRewardedUnity();}
            if (!show){show=showInter();}
        }
        if(count==5){
            show=showInter();
            if (!show){show=showReward();}
            if (!show){show=playRewardedUnity();}
            if (!show){show=showAdStartApp();}
        }
        if(count==6){
            show=showReward();
            if (!show){show=showInter();}
            if (!show){show=playRewardedUnity();}
            if (!show){show=showAdStartApp();}
        }
        if(count==7){
            // Reset before showing, so the next call starts over at 1 whatever this one returns.
            count=0;
            show=playRewardedUnity();
            if (!show){show=showReward();}
            if (!show){show=showInter();}
            if (!show){show=showAdStartApp();}
        }
        return show;
    }
}
