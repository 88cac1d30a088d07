/*
 * Base for the app's activities. On creation it locks the screen to portrait, inflates the
 * subclass's layout through data binding and creates a container that collects Rx subscriptions.
 * Subclasses must call super.onCreate before using mDataBinding or addDisposable.
 */
package luo.blucontral.com.ui.base;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity{

    protected String TAG;
    protected T mDataBinding;
    protected CompositeDisposable mDisposable;


    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        // The tag is the simple class name of the running subclass, not of this base class.
        TAG = getClass().getSimpleName();

        //强竖屏
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout id comes from the subclass; setContentView both inflates it and returns the
        // binding.
        mDataBinding = DataBindingUtil.setContentView( this , getLayoutId() );
        mDisposable = new CompositeDisposable();
    }



    protected abstract int getLayoutId();

    public void addDisposable ( Disposable disposable ){
        mDisposable.add( disposable );
    }




    @Override
    public boolean onOptionsItemSelected( MenuItem item ){
        switch(item.getItemId()){

            // The toolbar's up arrow acts like the back button, and super is still called
            // afterwards for every item.
            case android.R.id.home :
                onBackPressed();
                break;
            default:
                Log.i(TAG, "onOptionsItemSelected: " + "do nothing");
                break;
        }
        return super.onOptionsItemSelected( item );
    }

}
