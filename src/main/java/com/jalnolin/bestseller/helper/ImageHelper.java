/*
 * Wraps image saving and base64 decoding in RxJava observables that do their work on the io
 * scheduler and deliver results on the Android main thread. A lazily created single instance hands
 * out these observables and builds save paths under Storage.APP_DIR.
 */
package com.jalnolin.bestseller.helper;

import android.graphics.Bitmap;

import com.jalnolin.bestseller.storage.Storage;
import com.jalnolin.bestseller.utils.BitmapUtil;
import com.jalnolin.bestseller.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class ImageHelper {

    private volatile static ImageHelper mInstance;

    private ImageHelper() {
    }

    /**
     * Uses double-checked locking on the class with a volatile field, so concurrent first calls
     * still create only one instance.
     */
    public static ImageHelper getInstance() {
        if (mInstance == null) {
            synchronized (ImageHelper.class) {
                if (mInstance == null) {
                    mInstance = new ImageHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Appends the name and .jpg to the app directory, so qr123 gives Storage.APP_DIR followed by
     * qr123.jpg. No separator is added, so APP_DIR has to end with one.
     */
    public String getSaveImagePath(String qr) {
        return Storage.APP_DIR + qr + ".jpg";
    }

    public Observable<Boolean> doSaveImage(Bitmap bitmap, String path) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // The bitmap is written as PNG whatever extension the path carries.
                emitter.onNext(ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        // Drops a false result, so a subscriber gets onNext only when the save
                        // succeeded; otherwise it gets just onComplete.
                        return aBoolean;
                    }
                });
    }

    public Observable<Bitmap> base64toBitmap(String base64Str) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = BitmapUtil.base64ToBitmap(base64Str);
                // If decoding yields null, RxJava 2 turns onNext(null) into an onError with a
                // NullPointerException instead of a value.
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
