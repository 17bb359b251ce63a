/*
 * Shows a set of images as a swipeable pager that does not loop, starting at the position given in
 * the intent. getExtra fills images before setPages is called, because the banner builds its pages
 * from that list. Tapping a page closes the screen, and the title's left button acts as back.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.widget.banner.ConvenientBanner;
import com.garsano.fangchanzhichuang.general.widget.banner.holder.CBViewHolderCreator;
import com.garsano.fangchanzhichuang.general.widget.banner.holder.PhotoViewHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 大图viewpager
 */
public class PhotoViewActivity extends BaseActivity implements View.OnClickListener{

    public static final String EXTRA_LIST = "photo_view";
    public static final String EXTRA_LIST2 = "photo_view2";
    public static final String EXTRA_POSITION = "position";
    /**
     * Cleared and refilled from the intent on each onCreate, then handed to the banner as its page
     * data.
     */
    private List<String> images = new ArrayList<>();
    private Toolbar toolbar;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        findViewById(R.id.title_left).setOnClickListener(this);
        getExtra();
        banner = (ConvenientBanner) findViewById(R.id.banner);
        // The rest of the setup runs only if the layout contains the banner view.
        if(banner!=null){
            //设置不循环滚动
            banner.setCanLoop(false);
            banner.setPageIndicator(new int[]{R.drawable.ic_indicator_default, R.drawable.ic_indicator_selected});
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            banner.setPages(new CBViewHolderCreator<PhotoViewHolderView>() {
                @Override
                public PhotoViewHolderView createHolder() {
                    PhotoViewHolderView photoViewHolderView = new PhotoViewHolderView();
                    photoViewHolderView.setOnViewClickListener(new PhotoViewHolderView.OnViewClickListener() {
                        @Override
                        public void onViewClick() {
                            finish();
                        }
                    });
                    return photoViewHolderView;
                }
            }, images);
            // Stops any automatic page turning, so pages change only when the user swipes.
            banner.stopTurning();
            // Runs after setPages, once the pages exist, so the banner can open on the requested
            // image.
            banner.setcurrentitem(pos);
        }
    }

    private ConvenientBanner<String> banner;
    private void getExtra(){
        images.clear();
       // A string-list extra takes priority over the comma-joined string extra.
       if(getIntent().getStringArrayListExtra(EXTRA_LIST)!=null)
       {
           images.addAll(getIntent().getStringArrayListExtra(EXTRA_LIST));
       }else {
           // Each comma-separated part becomes one page, so "a.jpg,b.jpg" gives two pages.
           String[] img = getIntent().getStringExtra(EXTRA_LIST2).split(",");
           for(String i:img){
               images.add(i);
           }
       }
        // With no position extra, the pager opens on the first image.
        pos = getIntent().getIntExtra(EXTRA_POSITION,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                onBackPressed();
                break;
        }

    }
}
