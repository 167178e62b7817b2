/*
 * Shows a half-width category grid anchored to the bottom-right of the screen and reports which
 * cell was tapped. The constructor stores the data and a height offset. onCreate calls init, which
 * binds a GameCategoryAdapter to the grid, forwards tapped positions to the GridViewOnItemClick
 * set through setOnClickListener, and sizes the window.
 */
package com.quasanex.app.huov9.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.adapter.GameCategoryAdapter;
import com.quasanex.app.huov9.model.GameTopPicModel;

import java.util.List;

public class GameCategoryDialog extends Dialog {
    private static final String TAG = "GameCategoryDialog";
    private Context context;
    private int width;
    private List<GameTopPicModel.DataBean> mData;
    private GridViewOnItemClick click;
    /**
     * width is subtracted from the screen height to size the window; it is not used as the
     * dialog's width.
     */
    public GameCategoryDialog(Context context, int width, List<GameTopPicModel.DataBean> mData) {
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.width = width;
        this.mData = mData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.pop_game_more, null);
        setContentView(view);
        GridView gridView = view.findViewById(R.id.grid_view);
        gridView.setAdapter(new GameCategoryAdapter(context, mData));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.w(TAG, "onItemClick: "+position +", mData:"+mData.get(position).getTitle());
                // Only the position is passed on, so the caller maps it back to its own list. A
                // listener must be set before the first tap.
                click.getItem(position);
            }
        });

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.AnimationRightFade);
        window.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: a 1920-pixel-tall screen with width 200 gives a window 1720 pixels tall and
        // half the screen wide.
        lp.height = dm.heightPixels - width;
        lp.width = (int) (dm.widthPixels*0.5);
        window.setAttributes(lp);
    }

    public void setOnClickListener(GridViewOnItemClick click){
        this.click = click;
    }

    public interface GridViewOnItemClick{
        void getItem(int position);
    }
}
