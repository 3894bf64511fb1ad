/*
 * Configures a SimpleDraweeView's hierarchy from optional attributes, then loads the url either
 * directly or through a controller that carries resize options.
 */
package com.evlaza.common.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.evlaza.common.util.ImageUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * The image binding adapter: loads a url into a SimpleDraweeView. Null drawables and radius, and
 * zero sizes, leave the view's own settings.
 */
public final class ImageBindingAdapter {
  public static void loadImage(SimpleDraweeView view, String url, @Nullable Drawable placeholder, @Nullable Drawable failure,
      @Nullable Boolean roundAsCircle, @Nullable Float cornerRadius, int resizeWidth, int resizeHeight, int fadeDuration) {
    GenericDraweeHierarchy hierarchy = view.getHierarchy();
    if (placeholder != null) {
      hierarchy.setPlaceholderImage(placeholder);
    }
    if (failure != null) {
      hierarchy.setFailureImage(failure);
    }
    // A circle wins over a corner radius; with neither set, the hierarchy keeps its current
    // rounding.
    if (roundAsCircle != null && roundAsCircle) {
      hierarchy.setRoundingParams(RoundingParams.asCircle());
    } else if (cornerRadius != null) {
      hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(cornerRadius));
    }
    // Zero or negative keeps the hierarchy's own fade duration.
    if (fadeDuration > 0) {
      hierarchy.setFadeDuration(fadeDuration);
    }
    Uri uri = ImageUtils.loadUrl(url);
    // Resizing needs both sizes positive; for example, 0x120 loads at full size. An empty url
    // becomes a null uri, which is passed straight through here.
    if (uri == null || resizeWidth <= 0 || resizeHeight <= 0) {
      view.setImageURI(uri);
    } else {
      // Passing the old controller lets Fresco reuse it for the new request instead of building a
      // fresh one.
      view.setController(Fresco.newDraweeControllerBuilder()
          .setOldController(view.getController())
          .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
              .setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight))
              .build())
          .build());
    }
  }
}
