/*
 * Rx helpers: four transformers that deliver results on the Android main thread and, depending on
 * the calling thread, also subscribe on the io scheduler. An Observer base registers its
 * subscription with a BaseActivity and forwards results to onSuccess or onFail.
 */
package luo.blucontral.com.util;

import android.os.Looper;
import android.widget.Toast;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import luo.blucontral.com.ui.base.BaseActivity;

public class RxUtil {


    public static <T> ObservableTransformer<T, T> IoToMainObserve(){

        return observable -> {
            //如果在子线程中
            if( Looper.myLooper() == null && Looper.myLooper() != Looper.getMainLooper() ){
                return observable.observeOn( AndroidSchedulers.mainThread() );
            }

            //如果在主线程
            else{
                // Taken on the main thread and on any other thread with a Looper: work subscribes
                // on io and results return on main.
                return observable
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() );
            }

        };
    }


    public static <T> SingleTransformer<T, T> IoToMainSingle(){

        return single -> {
            //如果在子线程中
            if( Looper.myLooper() == null && Looper.myLooper() != Looper.getMainLooper() ){
                return single.observeOn( AndroidSchedulers.mainThread() );
            }

            //如果在主线程
            else{
                return single
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() );
            }

        };
    }

    public static CompletableTransformer IoToMainComplete(){

        return completable -> {
            //如果在子线程中
            if( Looper.myLooper() == null && Looper.myLooper() != Looper.getMainLooper() ){
                return completable.observeOn( AndroidSchedulers.mainThread() );
            }

            //如果在主线程
            else{
                return completable
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() );
            }

        };
    }
    public static <T>FlowableTransformer<T, T> IoToMainFlowable(){

        return flowable -> {
            //如果在子线程中
            if( Looper.myLooper() == null && Looper.myLooper() != Looper.getMainLooper() ){
                return flowable.observeOn( AndroidSchedulers.mainThread() );
            }

            //如果在主线程
            else{
                return flowable
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() );
            }

        };
    }

    /**
     * On subscribe, the disposable is added to the activity's CompositeDisposable. The activity
     * reference is dropped after the first onNext or onError.
     */
    public static abstract class Observice<Y> implements Observer<Y> {

        private BaseActivity mBaseActivity;

        public Observice( BaseActivity baseActivity ){
            mBaseActivity = baseActivity;
        }

        @Override
        public void onSubscribe( Disposable d ){
            mBaseActivity.addDisposable( d );

        }

        @Override
        public void onNext( Y y ){
            onSuccess(y);
            mBaseActivity = null;
        }

        @Override
        public void onError( Throwable e ){
            onFail(e);
            mBaseActivity = null;
        }


        public abstract void onSuccess(Y y);

        /**
         * By default shows a short toast with the activity as context; onError calls this before
         * clearing the reference.
         */
        public void onFail(Throwable throwable){
            Toast.makeText( mBaseActivity , "连接异常" , Toast.LENGTH_SHORT ).show();
        }


        @Override
        public void onComplete(){

        }
    }
}
