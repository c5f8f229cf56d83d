package app.adapters

import android.widget.ImageView

/** Sets an image view's drawable resource; a null or 0 resource leaves the view as it is. */
object ImageBindingAdapter {

    @JvmStatic
    fun setImage(imageView: ImageView, imageRes: Int?) {
        if (imageRes != null && imageRes != 0) {
            imageView.setImageResource(imageRes)
        }
    }
}
