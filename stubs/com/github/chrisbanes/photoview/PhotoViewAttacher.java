// Stand-in for PhotoView 2.x's com.github.chrisbanes.photoview.PhotoViewAttacher (that version is not
// served here): hands on to the served PhotoView 1.2.4 attacher (uk.co.senab.photoview), which
// gives the members CustomPhotoViewAttacher uses (onTouch, getDisplayRect, getScale,
// setAllowParentInterceptOnEdge).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {
    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
