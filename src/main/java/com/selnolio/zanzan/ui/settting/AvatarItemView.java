/*
 * Shows one profile photo tile: bind picks a remote or local image source from the path, shows or
 * hides a selection mark, and keeps the path so the avatar click listeners can read it back
 * through getIconPath.
 */
package com.selnolio.zanzan.ui.settting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.util.CommonUtils;

/**
 * 设置头像
 */
public class AvatarItemView extends RelativeLayout {

	private NetworkImageView image;
	private View selectedMark;
	private String iconPath = null;

	public AvatarItemView(Context context) {
		super(context);
		((LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.item_setting_edit_header, this, true);
		// Inflating with attachToRoot true makes the layout's views children of this view, so the
		// lookups in initViews find them.
		this.initViews();
	}

	private void initViews() {
		this.image = (NetworkImageView) findViewById(R.id.header_image);
		this.selectedMark = findViewById(R.id.header_select_mark);
	}

	public void setPlaceholderResId(int r) {
		// Resource id 0 or below is ignored, which keeps the current placeholder.
		if (r > 0) {
			this.image.setDefaultImageResId(r);
		}
	}

	public void bind(String path, int flag) {
		// A null path skips everything, so the tile keeps its earlier image, mark and path.
		if (path != null) {
			// Flag 0 shows the selection mark, and any other value hides it.
			if (flag == 0) {
				this.selectedMark.setVisibility(View.VISIBLE);
			} else {
				this.selectedMark.setVisibility(View.GONE);
			}

			this.iconPath = path;
			this.image.setCornerRadius(5);
			this.image.setDefaultImageResId(R.drawable.placeholder_avatar);
			// HTTP paths load through the shared image loader with a fixed query string appended;
			// other paths are decoded as local files by CommonUtils.decodeSampledBitmap with 200
			// passed.
			if (CommonUtils.isHttpUrl(path)) {
				if (path != null && path.length() > 0) {
					this.image.setImageUrl(path+"?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
				} else {
					this.image.setImageUrl(null, null);
				}
			}else {
				// 加载本地图片
				this.image.setImage(CommonUtils.decodeSampledBitmap(path, 200));
			}
		}
	}

	public String getIconPath() {
		return this.iconPath;
	}
}
