/*
 * Full-screen image gallery opened with a list of URLs and a start index. It pages through the
 * images with GalleryPagerAdapter and keeps a row of dot indicators in step through
 * GalleryPageChangeListener. Its static spacing and midpoint helpers measure two-finger gestures
 * for ImageTouchListener.
 */
package com.selnolio.zanzan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;

import java.util.ArrayList;

public class GalleryActivity extends NetworkStatusActivity {


    ArrayList<String> imageUrls;
    private int initialIndex;

    LinearLayout indicatorLayout;
    private ViewPager viewPager;
    private GalleryPagerAdapter adapter;

    /**
     * Nothing starts if context is null or the list is null or empty. FLAG_ACTIVITY_NEW_TASK lets
     * a non-Activity context launch it.
     */
    public static void start(Context context, ArrayList<String> imageUrls, int index){
        if (context != null &&
                imageUrls != null && imageUrls.size() > 0) {

            Intent intent = new Intent(context, GalleryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putStringArrayListExtra("param_urls", imageUrls);
            intent.putExtra("param_index", index);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageUrls = getIntent().getStringArrayListExtra("param_urls");
        // Defaults to -1 when the extra is missing.
        initialIndex = getIntent().getIntExtra("param_index", -1);

        setContentView(R.layout.activity_gallery);

        if (!UserHelper.isLoggedIn()){
            // finish() only schedules closing, so the rest of onCreate still runs after the login
            // prompt.
            finish();
            showLoginPrompt();
        }

        indicatorLayout=(LinearLayout)findViewById(R.id.gallery_indicator);
        viewPager = (ViewPager)findViewById(R.id.view_gallery_pager);
        adapter = new GalleryPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialIndex);

        //initialzed indicator
        if (imageUrls.size()>1){
            indicatorLayout.setVisibility(View.VISIBLE);
            // Adds one grey dot per URL, each with a 20 px left margin. Indicator child i matches
            // page i.
            for (int i = 0; i< imageUrls.size(); i++){
                final ImageView image=new ImageView(context);
                image.setImageResource(R.drawable.dot_688179);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20,0,0,0);
                image.setLayoutParams(params);
                indicatorLayout.addView(image);
            }
            ((ImageView)indicatorLayout.getChildAt(initialIndex)).setImageResource(R.drawable.dot_ffffff);//选中初始页码标示
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }

        //update indicator on page change
        viewPager.setOnPageChangeListener(new GalleryPageChangeListener(this));

    }

    /**
     * Distance between the first two pointers. For example, (0,0) and (30,40) give 50.
     */
    static float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return FloatMath.sqrt(x * x + y * y);
    }
    /**
     * Centre point between the first two pointers. For example, (0,0) and (30,40) give (15,20).
     */
    static PointF midpoint(MotionEvent event) {
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
