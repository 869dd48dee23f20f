package app.image;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 图片加载后台线程
 */
public final class LoadTask extends BackgroundTask {

    final ImageLoader loader;
    String url;
    private LoadCallback callback;
    private Object extra;
    private final WeakReference imageViewRef;

    public LoadTask(ImageLoader loader, ImageView imageview) {
        super();
        this.loader = loader;
        imageViewRef = new WeakReference(imageview);
    }

    @Override
    protected final Object runInBackground(Object... tags) {
        return this.loadImage(tags);
    }

    /**
     * objs layout: [0] the url String, [1] the Integer flag, [2] a LoadCallback or null, [3]
     * extra. Wrong types throw ClassCastException.
     */
    private Drawable loadImage(Object... objs) {
        Drawable drawable;
        url = (String) objs[0];
        int flag = ((Integer) objs[1]).intValue();
        callback = (LoadCallback) objs[2];
        extra = objs[3];
        // Blocks while loading is paused. cancel sets the flag before interrupting, and the loop
        // rechecks isCancelled after each wake-up, so a cancelled task stops waiting.
        synchronized(this.loader.pauseLock){
            while (this.loader.pauseWork && !isCancelled()){
				try {
                    this.loader.pauseLock.wait();
				} catch (InterruptedException ie){}
            }
        }
        // Decoding is skipped when the task was cancelled, the view was collected, or the view now
        // points at a newer task.
        if (isCancelled() || getAttachedImageView() == null){
            drawable = null;
        } else {
            if(this.loader.exitTasksEarly){
                drawable = null;
            }else {
                drawable = this.loader.decodeDrawable(url);
            }
        }
        
        // 标记为3的请求不写入内存缓存
        if (drawable != null && this.loader.memoryCache != null && flag != 3)
        {
            this.loader.memoryCache.put(url, drawable);
        }
        return drawable;
    }

    /**
     * Returns the view only while its placeholder still points at this task. A reused view that
     * started another load yields null, so a stale image is never set.
     */
    private ImageView getAttachedImageView() {
        ImageView imageview = (ImageView) imageViewRef.get();
        return this != ImageLoader.getBitmapTask(imageview) ? null : imageview;
    }

    @Override
    protected final void onResult(Object result) {
        Drawable resultDrawable = (Drawable) result;
        // A cancel or early exit that happens after decoding still discards the result.
        if (isCancelled() || this.loader.exitTasksEarly)
            resultDrawable = null;
        ImageView imageview = getAttachedImageView();
        if (imageview != null)
        {
            if (resultDrawable != null) {
                // The image fades in from transparent over 200 ms. The loading bitmap set as
                // background shows through during the fade.
                if (loader.fadeIn) {
                    Drawable layers[] = {
                            new ColorDrawable(Color.TRANSPARENT),
                            resultDrawable
                    };
                    TransitionDrawable transitiondrawable = new TransitionDrawable(layers);
                    imageview.setBackgroundDrawable(new BitmapDrawable(loader.resources, loader.loadingBitmap));
                    imageview.setImageDrawable(null);
                    imageview.setImageDrawable(transitiondrawable);

                    transitiondrawable.startTransition(200);
                } else {
                    imageview.setImageDrawable(null);
                    imageview.setImageDrawable(resultDrawable);
                }
            }
            else {
                // A null result, from a failed decode or a cancel, shows failedBitmap.
                imageview.setImageBitmap(loader.failedBitmap);
            }
        }
    }

    @Override
    protected final void onCancelled(Object result) {
        super.onCancelled(result);
        // Wakes threads waiting on pauseLock so that cancelled tasks leave the pause loop.
        synchronized (loader.pauseLock) {
            loader.pauseLock.notifyAll();
        }
    }
}
