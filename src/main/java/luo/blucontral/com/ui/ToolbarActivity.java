/*
 * Abstract base for screens that use the shared container layout. setContentView loads that layout
 * and then inflates the subclass layout from getContentID() into its fragment_container.
 * showToolbar looks up and stores the title view and toolbar, so it must run before setTitle,
 * which writes into the stored title view.
 */
package luo.blucontral.com.ui;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import luo.blucontral.com.R;
import luo.blucontral.com.ui.base.BaseActivity;

public abstract class ToolbarActivity extends BaseActivity {

    protected Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void setTitle(CharSequence title) {
        // mTvTitle is only set by showToolbar, so calling this earlier has no title view to write
        // to.
        mTvTitle.setText(title);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        FrameLayout fragmentContainer = findViewById(R.id.fragment_container);
        // The subclass layout is added after the container layout is in place, because
        // fragment_container is only found once super.setContentView has run.
        View view = getLayoutInflater().inflate(getContentID(), null);
        fragmentContainer.addView(view);

    }

    /**
     * Subclasses return the layout resource that fills the container.
     */
    protected abstract int getContentID();

    TextView mTvTitle;

    /**
     * The toolbar becomes the action bar with a back arrow, and the custom title view shows the
     * text.
     */
    protected void showToolbar(String title) {
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(title);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

}
