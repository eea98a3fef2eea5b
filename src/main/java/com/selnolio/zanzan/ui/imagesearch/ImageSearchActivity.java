/*
 * Searches remote images by keyword, shows them in a pull-to-refresh grid and returns one
 * downloaded, cropped image path to the caller. The listener classes in this package share its
 * package-visible fields: submit actions reset nextOffset, clear the adapter and call
 * searchImages, a pull-up calls it with the stored nextOffset, and the response listener replaces
 * or appends items and stores the next offset. A tapped result is downloaded by
 * SearchItemClickListener and cropped, and the crop result comes back through onActivityResult.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.util.CommonUtils;

public class ImageSearchActivity extends NetworkStatusActivity {

    private final int maxCount = 100;

    EditText searchInput;
    TextView searchButton;
    PullToRefreshGridView pullRefreshGrid;
    SearchResultAdapter adapter;
    private GridView gridView;
    /**
     * Offset of the next page to request, where 0 means a fresh search; SearchResponseListener
     * sets it from each parsed reply.
     */
    long nextOffset = 0;
    private View emptyView;
    private TextView emptyText;
    ImageView progressImage;

    /**
     * Starts the search with request code 1010; on success the caller gets the cropped path as a
     * string extra under IMAGE_SEARCH_REQUEST_RESULT.
     */
    public static void launch(Fragment fragment) {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), ImageSearchActivity.class);
            fragment.startActivityForResult(intent, 1010);
        }
    }

    /**
     * Only a first-page request (start 0) shows the blocking dialog; later pages rely on the
     * pull-to-refresh footer. The listeners capture offset and keywords at call time, so each
     * reply is handled against the request that caused it rather than the current text.
     */
    void searchImages(String words, long start) {
        final LoadingDialog dialog = new LoadingDialog(context, "正在搜索中...");
        if (start == 0) {
            dialog.show();
        }
        final String keywords = words;
        final long offset = start;

        RequestApi.searchImages(keywords, offset,
                new SearchResponseListener(this, offset, keywords, dialog),
                new SearchErrorListener(this, offset, dialog, keywords));
    }

    void setEmptyText(String content) {
        emptyText.setText(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in the picker, only a successful crop that returns data ends this screen; otherwise
        // the user stays on the results.
        if (requestCode == ImageCropActivity.IMAGE_CROP
                && resultCode == Activity.RESULT_OK && data != null) {
            String resultPath = data.getStringExtra("IMAGE_CROP_REQUEST_RESULT");
            Intent intent = new Intent();
            intent.putExtra("IMAGE_SEARCH_REQUEST_RESULT", resultPath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_search);
        if (!UserHelper.isLoggedIn()) {
            // finish() only schedules the close, so the setup below still runs.
            finish();
            showLoginPrompt();
        }
        setLeftBackButton(true);
        setTitle("搜索图片");

        searchInput = (EditText) findViewById(R.id.search_text_input);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        pullRefreshGrid = (PullToRefreshGridView) findViewById(R.id.grid_view);
        gridView = pullRefreshGrid.getRefreshableView();

        searchButton = (TextView) findViewById(R.id.search_button);
        searchButton.setOnClickListener(new SearchClickListener(this));
        // Only the pull-up gesture from the bottom is enabled, which is how the next page is
        // fetched.
        pullRefreshGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullRefreshGrid.setOnRefreshListener(new SearchRefreshListener(this));
        adapter = new SearchResultAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new SearchItemClickListener(this));

        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_message);
        gridView.setEmptyView(emptyView);

        progressImage = (ImageView) findViewById(R.id.progress_bar);
        // Stays visible until the first search response or failure hides it.
        progressImage.setVisibility(View.VISIBLE);
        // Hint shown before any search; the response and error listeners replace it with their own
        // messages.
        setEmptyText("输入关键字查找图片");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops focus and hides the soft keyboard whenever the screen leaves the foreground.
        searchInput.clearFocus();
        CommonUtils.hideKeyboard(context, searchInput);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
