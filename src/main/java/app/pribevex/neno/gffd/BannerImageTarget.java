/*
 * Static-image version of the GIF banner target. Glide delivers a decoded Bitmap, which is set on
 * the banner image view; a tap action is then bound from the banner type and URL, and the banner
 * container is made visible. A failed load hides the container. MainActivity.getBanner chooses
 * this target when the image URL's extension is not gif. Its tap branches match the GIF target's
 * five, so supporting a new banner type means editing both classes.
 */
package app.pribevex.neno.gffd;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BannerImageTarget extends SimpleTarget<Bitmap> {

    final MainActivity activity;
    final String bannerType;
    final String bannerUrl;

    BannerImageTarget(MainActivity activity, String bannerType, String bannerUrl) {
        this.activity = activity;
        this.bannerType = bannerType;
        this.bannerUrl = bannerUrl;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.binding.appBar.contentInclude.contentBannerImg.setImageBitmap(resource);
        // Unlike the GIF target, nothing needs starting here; the listener is bound only after
        // decoding succeeds.
        activity.binding.appBar.contentInclude.contentBannerImg.setOnClickListener(view -> {
            try {
                // webpopup and appurl both open the URL with ACTION_VIEW. dialnum opens the dialer
                // with the number filled in, while telnum places the call directly.
                if (bannerType.equals("webpopup")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(bannerUrl));
                    activity.startActivity(intent);
                } else if (bannerType.equals("webpage")) {
                    // The synchronous commit ensures adurl is saved before navigation to the
                    // web-ad page.
                    SharedPreferences.Editor editor = activity.sharePref.edit();
                    editor.putString("adurl", bannerUrl);
                    editor.commit();
                    activity.navController.navigate(R.id.nav_webad);
                } else if (bannerType.equals("telnum")) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(bannerUrl));
                    // If CALL_PHONE is not granted, the tap ends with no call and no permission
                    // prompt.
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    activity.startActivity(intent);


                } else if (bannerType.equals("dialnum")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(bannerUrl));
                    activity.startActivity(intent);
                } else if (bannerType.equals("appurl")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerUrl));
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // The container is revealed last, after the image and listener are in place.
        activity.binding.appBar.contentInclude.contentBanner.setVisibility(View.VISIBLE);
    }

    //로드되지 않을때 배너보이지 않게
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        activity.binding.appBar.contentInclude.contentBanner.setVisibility(View.GONE);
    }

}
