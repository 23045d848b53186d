/*
 * Shows a result message from the "info" extra, animates the screen in, then may show a rate
 * prompt driven by the "user_times" count in Preferences. A banner loads into flAd meanwhile and
 * stays hidden until it has loaded and the prompt question is settled. adReady and promptDismissed
 * let whichever of onAdLoaded and the prompt path happens last call revealBanner. The restored
 * button runs an ad through AdManager.showAdThenRun and then opens the restored video list.
 */
package com.velrania.videorecovery.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.c.app.listener.AdListener;
import com.c.app.model.AdModel;
import com.velrania.videorecovery.ads.ActivityResultListener;
import com.velrania.videorecovery.ads.AdManager;
import com.velrania.videorecovery.ads.Navigator;
import com.velrania.videorecovery.ads.Preferences;
import com.velrania.videorecovery.ads.ToastUtils;
import com.quavidor.recovery.databinding.ActivityRestoreResultBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

public class RestoreResultActivity extends BaseActivity<ActivityRestoreResultBinding> {

    /**
     * Read from the "info" extra in onPreInit. A null or empty value keeps the layout's own text.
     */
    private String infoText;
    /**
     * Set when the banner loads, so the prompt path can reveal it later.
     */
    private boolean adReady = false;
    /**
     * Set when the rate prompt is dismissed, after which a banner that loads is revealed at once.
     */
    private boolean promptDismissed = false;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        loadAd();
        showInfoText();
    }

    /**
     * Reveals the container the banner loads into, sliding it in from the right.
     */
    private void revealBanner() {
        binding.flAd.setVisibility(View.VISIBLE);
        Animation fromRight = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        binding.flAd.startAnimation(fromRight);
    }

    private void loadAd() {
        // Uses the placement "restore_result" and the model AD_MODEL_LIGHT_MIDDLE. On failure
        // adReady stays false, so the container is never revealed.
        AdManager.getInstance().loadBanner(this, binding.flAd, "restore_result", AdModel.AD_MODEL_LIGHT_MIDDLE, false, new AdListener() {
            @Override
            public void onAdLoaded() {
                adReady = true;
                int userTimes = Preferences.getInstance().getInt("user_times", 0);
                // Reveals the banner here only when the rate prompt will be skipped or was already
                // dismissed, and the actions view is visible. Otherwise the prompt path reveals it
                // later.
                if ((promptDismissed || userTimes == 100 || userTimes == 2 || userTimes >= 103) && binding.btnRestored.getVisibility() == View.VISIBLE) {
                    revealBanner();
                }
            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    private void showInfoText() {
        if (!TextUtils.isEmpty(infoText))
            binding.tvInfo.setText(infoText);
        // Timing: content starts after 200 ms, then title, then actions, each when the previous
        // animation ends. The rate check follows 200 ms after that, unless the screen is finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateInContent();
            }
        }, 200);
    }

    private void animateInContent() {
        // Visibility is set just before each animation, so the chain order decides when each view
        // appears.
        binding.ivContent.setVisibility(View.VISIBLE);
        Animation fromLeft = AnimationUtils.loadAnimation(this, R.anim.push_left_alpha_in);
        binding.ivContent.startAnimation(fromLeft);
        fromLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateInTitle();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void animateInTitle() {
        binding.tvInfo.setVisibility(View.VISIBLE);
        Animation fromRight = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        binding.tvInfo.startAnimation(fromRight);
        fromRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateInActions();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void animateInActions() {
        binding.btnRestored.setVisibility(View.VISIBLE);
        Animation fromLeft = AnimationUtils.loadAnimation(this, R.anim.push_left_alpha_in);
        binding.btnRestored.startAnimation(fromLeft);
        fromLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the prompt if the user left during the animations, because a
                        // dialog cannot be shown for a finishing activity.
                        if (!isFinishing())
                            showRateDialogIfNeeded();
                    }
                }, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private boolean showRateDialogIfNeeded() {
        // Captured as final so the dismiss listener adds one to the count read here, not to a
        // later value.
        final int userTimes = Preferences.getInstance().getInt("user_times", 0);
        // The rate prompt is skipped for these stored counts; 100 is stored once the user chose to rate
        if (userTimes == 100 || userTimes == 2 || userTimes >= 103) {
            if (adReady) {
                revealBanner();
            }
            return false;
        }

        // Writes back the value just read, which stores 0 the first time, when no count exists
        // yet.
        Preferences.getInstance().putInt("user_times", userTimes);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Inflated with a null parent because the dialog supplies its own container.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate_us_guide, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        TextView no = view.findViewById(R.id.tv_no);
        TextView sure = view.findViewById(R.id.tv_sure);

        // Runs for every way the dialog closes, so the count update and banner reveal do not
        // depend on which button was pressed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                promptDismissed = true;
                // Any dismissal increments the count, including back and outside taps, except
                // after the choice to rate, whose stored 100 stays. Starting from 0, the prompt
                // appears at counts 0 and 1, and the stored 2 skips it from then on.
                if (Preferences.getInstance().getInt("user_times", 0) != 100)
                    Preferences.getInstance().putInt("user_times", userTimes + 1);
                if (adReady) {
                    revealBanner();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before dismiss so the dismiss listener sees 100 and leaves it instead of
                // adding one.
                Preferences.getInstance().putInt("user_times", 100);
                dialog.dismiss();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Limits the market link to that store package. If nothing resolves, a toast is
                // shown, and any exception from starting the activity is ignored.
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    if (intent.resolveActivity(getPackageManager()) != null)
                        startActivity(intent);
                    else ToastUtils.show(R.string.google_play_not_found);
                } catch (Exception ignored) {
                }
            }
        });

        // True means the prompt was shown, and the banner will be revealed on dismissal if it has
        // loaded.
        return true;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.appBar.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restore_result;
    }

    @Override
    protected void onPreInit() {
        infoText = getIntent().getStringExtra("info");
    }

    @Override
    protected void onPostInit() {

    }

    public void onRestoredClick(View view) {
        // The restored list opens after the ad step, whatever its success flag; finish is not
        // called here.
        AdManager.getInstance().showAdThenRun(new ActivityResultListener() {
            @Override
            public void onResult(boolean success) {
                Navigator.openRestoredVideo(RestoreResultActivity.this);
            }
        });
    }
}
