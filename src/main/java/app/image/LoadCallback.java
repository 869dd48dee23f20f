package app.image;

/**
 * 图片加载回调
 */
public interface LoadCallback {

}
