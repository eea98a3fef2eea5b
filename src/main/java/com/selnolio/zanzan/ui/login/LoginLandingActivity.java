/*
 * Landing screen that loops a three-slide slideshow and offers a start button leading on to login.
 * Each resume builds fresh lists of overlays, backgrounds, titles and subtitles, plus two chained
 * ValueAnimators. The first is a 1 s fade whose listener receives the lists and the pan animator.
 * The second is a 4 s pan whose ImageSwitchListener swaps the two ImageViews and restarts the
 * fade. Listener classes work directly on frontImage, backImage, imageMatrix and the text views
 * through package-private fields.
 */
package com.selnolio.zanzan.ui.login;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginLandingActivity extends NetworkStatusActivity {
    private Button startButton;
    ImageView overlayImage;
    TextView slogan;
    TextView subtitle;

    ImageView frontImage;
    ImageView backImage;
    Matrix imageMatrix;

    /**
     * Static, so it survives across instances and resumes; it starts at -1 so the first increment
     * lands on 0.
     */
    static int currentIndex = -1;
    private static int imageCount = 3;

    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginLandingActivity.class);
        // NEW_TASK allows starting from a non-activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landing);
        startButton = (Button) findViewById(R.id.start_button);
        overlayImage = (ImageView) findViewById(R.id.overlay_img);
        slogan = (TextView) findViewById(R.id.slogan);
        subtitle = (TextView) findViewById(R.id.subtitle);
        startButton.setOnClickListener(new LandingLoginClickListener(this));
        frontImage = (ImageView) findViewById(R.id.front_img);
        backImage = (ImageView) findViewById(R.id.back_img);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The animation is rebuilt on every resume, so currentIndex advances once each time the
        // screen returns.
        startImageAnimation();
    }

    private void startImageAnimation() {
        final List<Integer> imageResIds = new ArrayList<Integer>();
        final List<String> titles = new ArrayList<String>();
        final List<String> subtitles = new ArrayList<String>();
        final List<Integer> overlayResId = new ArrayList<Integer>();

        // A fresh matrix for each run; ImageSwitchListener copies the front image's matrix into it
        // when each pan starts.
        imageMatrix = new Matrix();

        overlayResId.add(R.drawable.slogan_ask);
        overlayResId.add(R.drawable.slogan_give);
        overlayResId.add(R.drawable.slogan_ask_ps);

        imageResIds.add(R.drawable.launch_bg_01);
        imageResIds.add(R.drawable.launch_bg_02);
        imageResIds.add(R.drawable.launch_bg_03);

        titles.add("提出你的问题");
        titles.add("快速得到反馈 ");
        titles.add("结交新的朋友");

        subtitles.add("人生总有一些纠结需要帮助和建议");
        subtitles.add("几分钟即可收到回应和评论");
        subtitles.add("认识那些让你有所触动的人");

        final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(
                0.0f, 1.0f);
        final ValueAnimator rectAnimator = ValueAnimator.ofFloat(
                0.0f, 1.0f);
        alphaAnimator.addUpdateListener(new LandingFadeListener(this));
        rectAnimator.addUpdateListener(new LandingPanMatrixListener(this));

        // Example: the first resume takes currentIndex from -1 to 0 and shows slogan_ask, the
        // second shows slogan_give, and the fourth reaches 3, where 3 % 3 = 0 shows slogan_ask
        // again.
        this.currentIndex ++;
        // CENTER_CROP suits the static first frame; ImageSwitchListener switches to MATRIX once
        // panning starts.
        this.frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.frontImage.setImageResource(overlayResId.get(this.currentIndex % this.imageCount));
        alphaAnimator.addListener(new LandingSlideshowAnimatorListener(this, imageResIds, titles, subtitles, overlayResId, rectAnimator));
        // The pan's listener holds the fade animator, so each finished pan can start the fade
        // again.
        rectAnimator.addListener(new ImageSwitchListener(this, alphaAnimator));
        // If the two run back to back, one full slide takes about 5 s: a 1 s fade plus a 4 s pan.
        alphaAnimator.setDuration(1000);
        rectAnimator.setDuration(4000);
        // Only the fade is started directly; the pan animator is reached through the fade's
        // listener.
        alphaAnimator.start();
    }

    private void initViews() {}

}
