/*
 * Splash screen that animates its branding in and races an interstitial against a timer before
 * moving on to the intro. Three flags are shared by the 3 s timer, a follow-up 5 s timer and the
 * ad callbacks, so whichever event comes last decides whether an ad is shown or the intro opens.
 * The FbInterstitialDuplicateManager ad is tried first, and AdMobInterstitialManager is tried only
 * after it fails. Dismissing either ad, or pressing start, leads to openNextScreen.
 */
package com.velrania.videorecovery.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.videorecovery.RecoveryApplication;
import com.velrania.videorecovery.ads.AdMobInterstitialManager;
import com.velrania.videorecovery.ads.FbInterstitialDuplicateManager;
import com.velrania.videorecovery.ads.FbInterstitialSecondaryManager;
import com.velrania.videorecovery.ads.Navigator;
import com.quavidor.recovery.databinding.ActivitySplashBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

public class LauncherActivity extends BaseActivity<ActivitySplashBinding> implements View.OnClickListener {
    /**
     * Set once the 3 s splash delay has passed. Ad callbacks show an ad or move on only when it is
     * set. The 5 s timeout clears it again before navigating, so a late ad is not shown.
     */
    private boolean delayElapsed = false;
    /**
     * Set by the onLoaded of either ad, without recording which one.
     */
    private boolean adLoaded = false;
    /**
     * Set when the AdMobInterstitialManager ad also fails, meaning no ad will come.
     */
    private boolean secondaryAdFailed = false;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        loadPrimaryAd();
        scheduleAdOrNextScreen();
        startAnimations();
    }

    private void animateIn(View view, AnimatorEndListener listener) {
        view.setVisibility(View.VISIBLE);
        // Slides the view up from 100 px below its place while fading it from transparent to
        // opaque, both over 800 ms.
        ObjectAnimator tY = ObjectAnimator.ofFloat(view, "translationY", 100, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(tY, alpha);
        // The listener is optional; pass null for a plain animation.
        if (listener != null)
            set.addListener(listener);
        set.setDuration(800);
        set.start();
    }

    // After the splash delay, show a loaded ad, or wait up to 5 more seconds before moving on
    private void scheduleAdOrNextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                if (adLoaded) {
                    // adLoaded does not say which ad loaded, so the primary manager is asked first
                    // and the AdMob one is shown otherwise.
                    if (FbInterstitialDuplicateManager.getInstance().isLoaded()) {
                        FbInterstitialDuplicateManager.getInstance().show();
                    } else {
                        AdMobInterstitialManager.getInstance().show();
                    }
                } else {
                    if (secondaryAdFailed) {
                        openNextScreen();
                    } else {
                        // Example: the primary ad fails at 1 s and the AdMob ad loads at 4 s. At 3
                        // s this wait starts, at 4 s onLoaded sees delayElapsed and shows the ad,
                        // and at 8 s this check finds adLoaded and does nothing. If nothing
                        // arrives by 8 s, the intro opens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!adLoaded) {
                                    if (!secondaryAdFailed) {
                                        // Clearing the flag stops a late onLoaded or onFailed from
                                        // showing an ad or opening the intro a second time.
                                        delayElapsed = false;
                                        openNextScreen();
                                    }
                                }
                            }
                        }, 5000);
                    }
                }
            }
        }, 3000);
    }

    private void startAnimations() {
        // After 500 ms the logo, app name and slogan animate in one after another, each starting
        // when the previous one ends. The start button appears last.
        binding.ivLogo.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIn(binding.ivLogo, new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animateIn(binding.tvAppName, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                animateIn(binding.tvSlogan, new AnimatorEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        binding.btnStart.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });

                        // Starts loading FbInterstitialSecondaryManager's ad once the logo is in,
                        // while the text animations continue.
                        FbInterstitialSecondaryManager.getInstance().loadAd();
                    }
                });
            }
        }, 500);
    }

    private void openNextScreen() {
        RecoveryApplication.getInstance().resetLastStopTime();
        // Hidden so start cannot be tapped again while the intro opens. finish removes the splash
        // from the back stack.
        binding.btnStart.setVisibility(View.INVISIBLE);
        Navigator.openAppIntro(this, false);
        finish();
    }

    private void loadPrimaryAd() {
        FbInterstitialDuplicateManager.getInstance().load(new FbInterstitialDuplicateManager.FbDuplicateAdListener() {
            @Override
            public void onDismissed() {
                // Hides start at once, then navigates 100 ms later.
                binding.btnStart.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openNextScreen();
                    }
                }, 100);
            }

            @Override
            public void onFailed() {
                // Falls back to AdMobInterstitialManager only after this ad fails.
                loadSecondaryAd();
            }

            @Override
            public void onLoaded() {
                adLoaded = true;
                // Before the delay ends the ad just waits, and the 3 s timer shows it.
                if (delayElapsed) {
                    FbInterstitialDuplicateManager.getInstance().show();
                }
            }
        });
    }

    private void loadSecondaryAd() {
        AdMobInterstitialManager.getInstance().load(new AdMobInterstitialManager.AdMobDismissListener() {
            @Override
            public void onDismissed() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openNextScreen();
                    }
                }, 100);
            }

            @Override
            public void onFailed() {
                secondaryAdFailed = true;

                // If the delay has not yet passed, the 3 s timer sees secondaryAdFailed and moves
                // on instead.
                if (delayElapsed) {
                    openNextScreen();
                }
            }

            @Override
            public void onLoaded() {
                adLoaded = true;

                // Same rule as the primary ad: show now only if the splash delay is already over.
                if (delayElapsed) {
                    AdMobInterstitialManager.getInstance().show();
                }
            }
        });
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public void onClick(View view) {
        // Start opens the intro right away, without waiting for the timers or ads.
        openNextScreen();
    }

    /**
     * Adapter for Animator.AnimatorListener with empty start, repeat and cancel methods, so
     * callers only supply onAnimationEnd.
     */
    private abstract class AnimatorEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    }


}
