/*
 * Shows image files in a three-column grid, with a progress bar while loading and a placeholder
 * image when nothing is found. onCreate binds views through ButterKnife and asks for storage
 * permission, handing the activity to AlbumPermissionCallback. The static helpers scanPath,
 * sortFiles and setupViews take the activity as an argument and work on its shared files list.
 * setupViews must run after that list is filled, because it chooses the placeholder from
 * files.size(). A child screen that returns result code 5 with update set to true makes
 * onActivityResult empty the grid and request permission again.
 */
package com.brirato.easycamrera.activity;

import app.util.AppUtils;
import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brirato.easycamrera.R;

import app.ui.AlbumPermissionCallback;
import app.ui.FileNameComparator;
import app.ui.FinishOnClickListener;
import app.ui.ImageFileFilter;
import app.ui.ShareItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlbumActivity extends AppCompatActivity {

    public ImageView mPhoto;
    public ProgressBar mProgressBar;
    public RecyclerView mRv;
    /**
     * Backs the adapter directly: getItemCount and onBindViewHolder read this list, so any change
     * must be followed by a notify call on adapter.
     */
    public List<File> files = new ArrayList<>();
    public List<String> paths = new ArrayList<>();
    public AlbumAdapter adapter;
    public GridLayoutManager layoutManager;
    public String path, lastPath;
    public String regex;
    public Pattern pattern;
    public Matcher matcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);

        AppUtils.requestStoragePermission(this, new AlbumPermissionCallback(this));
        findViewById(R.id.image_back).setOnClickListener(new FinishOnClickListener(this));


    }

    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
        public AlbumActivity activity = AlbumActivity.this;


        @Override
        public void onBindViewHolder(AlbumViewHolder holder, final int position) {
            // Glide loads the file at this position asynchronously into the cell's ImageView; a
            // recycled holder gets a new request for its new position.
            Glide.with(AlbumActivity.this)
                    .load(files.get(position))
                    .into(holder.photoView);
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            AlbumViewHolder vh =
                    new AlbumViewHolder(LayoutInflater.from(AlbumActivity.this).inflate(R.layout.album_item, parent, false));
            return vh;
        }

        @Override
        public int getItemCount() {
            return files.size();
        }


        public class AlbumViewHolder extends RecyclerView.ViewHolder {
            public ImageView photoView;
            public AlbumAdapter adapter = AlbumAdapter.this;

            public AlbumViewHolder(View itemView) {
                super(itemView);
                photoView = (ImageView) itemView.findViewById(R.id.image_show);
                // Click handling goes to ShareItemClickListener, which receives both this holder
                // and its adapter.
                itemView.setOnClickListener(new ShareItemClickListener(this,AlbumAdapter.this));
            }
        }
    }

    public static void setupViews(AlbumActivity act) {
        // Hides the progress bar and shows the placeholder only when files is empty. Each call
        // then attaches a new adapter and a new three-column grid layout.
        act.mProgressBar.setVisibility(View.GONE);
        if (act.files.size() == 0) {
            act.mPhoto.setVisibility(View.VISIBLE);
        } else {
            act.mPhoto.setVisibility(View.GONE);
        }
        act. adapter = act.new AlbumAdapter();
        act.layoutManager = new GridLayoutManager(act, 3);
        act.mRv.setLayoutManager(act.layoutManager);
        act.mRv.setAdapter(act.adapter);
    }

    public static void scanPath(AlbumActivity act, String parentPath) {
        act.scanDirectory(parentPath);
    }

    /**
     * Walks the tree under parentPath depth first, recursing into each child that ImageFileFilter
     * accepts. A missing path, or a non-directory for which listFiles returns null, ends that
     * branch. This method adds nothing to files itself.
     */
    public final void scanDirectory(String parentPath) {
        File[] children;

        File parentFileS = new File(parentPath);
        if (!parentFileS.exists()) {
            return;
        }
        children = parentFileS.listFiles(new ImageFileFilter(AlbumActivity.this));
        if (children == null) {
            return;
        }
        // 递归扫描过滤后返回的子项
        for (File f : children) {
            scanDirectory(f.getPath());
        }
    }
    public static void sortFiles(AlbumActivity act) {

        // The digit-run pattern is set before sorting, so it is in place when the comparator runs;
        // the comparator receives the activity. Collections.sort reorders files in place.
        act.regex = "[0-9]+";
        act.pattern = Pattern.compile(act.regex);

        Collections.sort(act.files, new FileNameComparator(act));
    }


    /**
     * 重新设置相册是否需要更新
     * @param update
     */
    public static void sendUpdate(Activity act, boolean update) {
        // Result code 5 and the update extra are exactly what onActivityResult checks, so a child
        // that calls this with true triggers a reload of the album.
        Intent mIntent = new Intent();
        mIntent.putExtra("update", update);
        act.setResult(5, mIntent);
    }

    /**
     * 接收子页面返回的需更新相册的消息
     * @param requestCode 进入子Activity的请求号
     * @param resultCode 子Activity返回的结果号
     * @param data 子Activity返回的intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 只有 resultCode==5 且 update 为 true 时才重新加载相册
         */
        if (resultCode==5 && data.getBooleanExtra("update", false)) {
            // Clearing both lists and notifying first empties the grid, so stale entries are not
            // shown while the permission request runs again.
            files.clear();
            paths.clear();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            AppUtils.requestStoragePermission(this, new AlbumPermissionCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
