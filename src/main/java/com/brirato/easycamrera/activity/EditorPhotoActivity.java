/*
 * Loads the image whose Uri arrives as intent data, turns it upright by its EXIF angle and shows
 * it in a PhotoEditorView wrapped by a PhotoEditor. The tool grid reports choices through
 * onToolSelected. That either switches the brush view's mode or opens a brush, sticker, shape or
 * colour dialog, and those dialogs call back into the listener methods here to change the brush or
 * add views. Undo and redo work directly on the editor's addedViews and redoViews lists, and
 * onBackPressed reads the same lists to decide whether to warn about unsaved work. saveImage
 * writes a timestamped PNG and records it in savedFile, which a later back press hands on.
 */
package com.brirato.easycamrera.activity;

import android.support.transition.ChangeBounds;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirato.easycamrera.R;

import app.camera.core.adapter.FilterAdapter;
import app.camera.core.adapter.ToolSelectListener;
import app.camera.core.adapter.ToolType;
import app.camera.core.adapter.ToolsAdapter;
import app.camera.core.fragment.BrushFragment;
import app.camera.core.fragment.ColorPickerDialog;
import app.camera.core.fragment.ShapeFragment;
import app.camera.core.fragment.StickerFragment;
import app.ui.ColorPickListener;
import app.ui.DiscardListener;
import app.ui.HintPopupListener;
import app.ui.PermissionActivity;
import app.ui.SaveCancelListener;
import app.ui.SaveConfirmListener;
import app.ui.SaveListener;
import app.image.ImageUtils;

import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.OnGestureControl;
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Photo editing screen. It opens the image passed as intent data and shows it upright. It offers
 * brush, color, eraser, filter, sticker, shape and emoji tools, plus undo, redo and save. onCreate
 * registers it on photoEditor, so it also receives the OnPhotoEditorListener callbacks.
 */
public class EditorPhotoActivity
        extends PermissionActivity
        implements OnPhotoEditorListener, BrushFragment.BrushListener, StickerFragment.StickerListener,
        ShapeFragment.ShapeListener, ToolsAdapter.ToolListener, ToolSelectListener
{
    /**
     * These view fields stay null until ButterKnife.bind in onCreate fills them through
     * EditorPhotoActivity_ViewBinding, so nothing may touch them before that call.
     */
    public PhotoEditorView mPhoto;
    public RecyclerView mRvTools;
    public RecyclerView mRvFilter;
    public TextView mTextCurrentTool;
    public ConstraintLayout mRootView;
    //PhotoEditor既代表了工具的可选选项，背后又代表了photo
    //本身即是编辑器的集中代表，又是一个针对图片显示的载体
    public PhotoEditor photoEditor;
    //底部对正照片过滤功能的选择面板
    public FilterAdapter filterAdapter = new FilterAdapter(this);
    //笔刷功能对应的fragment
    public BrushFragment brushFragment;
    /**
     * The sticker and shape fragments are created once in onCreate with this activity as listener,
     * and the same instance is shown again each time its tool is picked.
     */
    public StickerFragment stickerFragment;
    public ShapeFragment shapeFragment;
    //这个是底部主要工具选择面板的adapter
    public ToolsAdapter toolsAdapter;
    /**
     * Six-column grid for the tool panel, set on mRvTools in onCreate.
     */
    public GridLayoutManager toolsLayoutManager;
    //用于改变工具面板的可见性
    public ConstraintSet constraintSet = new ConstraintSet();
    //标识当前是否可见
    public boolean filterPanelVisible;
    /**
     * Kept after onCreate so the EXIF rotation is read from the same source the bitmap came from.
     */
    public Uri sourceUri;
    /**
     * Bitmap as read from sourceUri, before rotation; a null value here makes onCreate finish the
     * activity.
     */
    public Bitmap sourceBitmap;
    /**
     * Set by saveImage when a save starts; while it is non-null, a back press with no pending
     * edits passes its Uri to ShareActivity.
     */
    public File savedFile;

    public EditorPhotoActivity()
    {
        String[] filterNames = {
                "origin", "auto_fix", "brightness", "contrast",
                "documentary", "dual_tone", "fill_light", "fish_eye",
                "grain", "gray_scale", "lomish", "negative",
                "posterize", "saturate", "sepia", "sharpen",
                "temprature", "tint", "vignette", "cross_process",
                "b_n_w", "flip_horizental", "flip_vertical", "rotate"
        };
    }

    @Override
    public void onCreate(
            final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the binding looks the views up in
        // the inflated layout, and it must come before every use of mPhoto, mRvFilter, mRvTools
        // and the other bound fields below.
        setContentView(R.layout.activity_editor_photo);
        ButterKnife.bind(this);

        if (getIntent() != null)
        {
            sourceUri = getIntent().getData();
            // If the bitmap cannot be read, the exception is logged and the editor closes.
            try
            {
                sourceBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), sourceUri);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        if (sourceBitmap == null)
        {
            finish();
            return;
        }

        // The angle comes from the EXIF data at sourceUri, and the view is given the result of
        // rotateBitmap, not sourceBitmap.
        int angle = (int) ImageUtils.getExifRotation(this, sourceUri);
        Bitmap bitmap = ImageUtils.rotateBitmap(angle, sourceBitmap);

        mPhoto.getSource().setImageBitmap(bitmap);

        // 定义gridLayoutManager:这个类型的list适配器允许item以格子的形式排布
        toolsLayoutManager = new GridLayoutManager(this, 6);


        //初始化画刷列表以及其监听器
        brushFragment = new BrushFragment();
        // Each fragment gets this activity as listener before it is first shown, so its callbacks
        // land in the listener methods of this class.
        brushFragment.listener = this;
        // 定义线性的layoutmanager：这个类型的list适配器会让item线性的排列
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvFilter.setLayoutManager(manager);

        mRvFilter.setAdapter(filterAdapter);

        //初始化贴纸Fragment以及监听器
        stickerFragment = new StickerFragment();
        stickerFragment.listener = this;

        //初始化形状Fragment
        shapeFragment = new ShapeFragment();
        shapeFragment.listener = this;


        //初始化工具选择面板对应的adapter,并设置适配器
        toolsAdapter = new ToolsAdapter(this);
        mRvTools.setLayoutManager(toolsLayoutManager);
        mRvTools.setAdapter(toolsAdapter);

        // The editor is built only after the views are bound, since it wraps mPhoto; text views it
        // adds can be pinch-zoomed.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, mPhoto);
        builder.isTextPinchZoomable = true;
        photoEditor = builder.build();

        // Undo and redo call back through this field with the view type and the new size of addedViews. The
        // overrides below do nothing with those calls.
        photoEditor.mOnPhotoEditorListener = this;

    }

    /**
     * All four view callbacks are no-ops here.
     */
    @Override
    public void onStartViewChangeListener(
            final ViewType viewType)
    {

    }

    @Override
    public void onAddViewListener(
            final ViewType viewType,
            final int numberOfAddedViews)
    {

    }

    @Override
    public void onStopViewChangeListener(
            final ViewType viewType)
    {

    }

    @Override
    public void onRemoveViewListener(
            final ViewType viewType,
            final int numberOfAddedViews)
    {

    }

    //画刷 编辑薄的监听器，方式颜色 大小 不透明度的调整
    @Override
    public void onBrushSizeChanged(
            final int brushSize)
    {
        // brushDrawingView may be null, so each brush setting is skipped when it is absent, while
        // the label still switches to the brush.
        BrushDrawingView brushDrawingView = photoEditor.brushDrawingView;
        if (brushDrawingView != null)
        {
            brushDrawingView.setBrushSize(brushSize);
        }
        mTextCurrentTool.setText(R.string.label_brush);
    }

    @Override
    public void onBrushColorChanged(
            final int color)
    {
        BrushDrawingView brushDrawingView = photoEditor.brushDrawingView;
        if (brushDrawingView != null)
        {
            brushDrawingView.setBrushColor(color);
        }
        mTextCurrentTool.setText(R.string.label_brush);
    }

    @Override
    public void onBrushOpacityChanged(
            final int opacity)
    {
        BrushDrawingView brushDrawingView = photoEditor.brushDrawingView;
        if (brushDrawingView != null)
        {
            // Opacity arrives as a percentage and is scaled to the 0 to 255 alpha range, then
            // truncated: 50 gives 127.5, stored as 127, and 100 gives 255.
            brushDrawingView.setOpacity((int) (opacity / 100.0 * 255.0));
        }
        mTextCurrentTool.setText(R.string.label_brush);
    }

    //添加对应的表情符号
    @Override
    public void addEmojiText(
            final String text)
    {
        PhotoEditor editor = photoEditor;
        // Brush drawing is switched off first so that touches go to the new emoji view instead of
        // drawing strokes.
        editor.brushDrawingView.setBrushDrawingMode(false);
        View emojiView = editor.getLayout(ViewType.EMOJI);
        // The emoji layout comes from the photo editor library, so its ids come from that
        // library's R class, not this app's.
        TextView emojiText = (TextView) emojiView.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        FrameLayout border = (FrameLayout) emojiView.findViewById(ja.burhanrashid52.photoeditor.R.id.frmBorder);
        ImageView closeView = (ImageView) emojiView.findViewById(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorClose);
        emojiText.setTextSize(56.0F);
        emojiText.setText(text);
        MultiTouchListener touchListener = editor.getMultiTouchListener();
        // A gesture control built from this emoji's border frame and close image is set on the
        // editor's multi-touch listener before that listener is attached to the view.
        touchListener.onGestureControl = new OnGestureControl(editor, border, closeView);
        emojiView.setOnTouchListener(touchListener);
        editor.addViewToParent(emojiView, ViewType.EMOJI);
        mTextCurrentTool.setText(R.string.label_emoji);
    }

    //添加贴纸
    @Override
    public void addSticker(
            final Bitmap sticker)
    {
        // addImage puts the sticker bitmap on the photo, and the label then shows the sticker
        // tool.
        photoEditor.addImage(sticker);
        mTextCurrentTool.setText(R.string.label_sticker);
    }

    // 弹出对话框并设置其回调
    @Override
    public void onEditTextChangeListener(
            final View rootView,
            final String text,
            final int colorCode)
    {
        // The dialog starts with the touched text and its colour, and its result goes to a
        // HintPopupListener that holds the edited view, rootView.
        ColorPickerDialog.create(this, text, colorCode).listener = new HintPopupListener(this, rootView);
    }

    //应用图片过滤功能
    @Override
    public void applyFilter(
            final PhotoFilter filterType,
            final int position)
    {
        // The chosen filter goes straight to the editor's parent view; no view is added here.
        photoEditor.parentView.setFilterEffect(filterType);
    }

    /**
     * Shared click handler for the undo, redo, close and save icons, dispatched on the view id.
     */
    public void onViewClicked(
            View view)
    {
        switch (view.getId())
        {
        case R.id.imgUndo:
        {
            PhotoEditor editor = photoEditor;
            // Undo does nothing while addedViews is empty.
            if (editor.addedViews.size() > 0)
            {
                List<View> addedViews = editor.addedViews;
                // Undo always takes the newest entry, the one at the end of addedViews.
                View lastView = addedViews.get(addedViews.size() - 1);
                // 画刷的笔画由画刷视图自己撤销
                if (lastView instanceof BrushDrawingView)
                {
                    BrushDrawingView brushDrawingView = editor.brushDrawingView;
                    if (brushDrawingView != null)
                    {
                        brushDrawingView.undo();
                    }
                    // For a brush entry, nothing moves from addedViews to redoViews and no listener is
                    // called. The break leaves the switch.
                    break;
                }
                // Any other view moves from addedViews to redoViews and is removed from
                // editor.parentView. The listener then gets its type and the reduced size of
                // addedViews, so 3 views before undo report 2.
                addedViews.remove(addedViews.size() - 1);
                editor.parentView.removeView(lastView);
                editor.redoViews.add(lastView);
                if (editor.mOnPhotoEditorListener != null)
                {
                    Object tag = lastView.getTag();
                    if (tag != null && tag instanceof ViewType)
                    {
                        editor.mOnPhotoEditorListener.onRemoveViewListener((ViewType) tag, editor.addedViews.size());
                    }
                }
            }
            editor.addedViews.size();
            break;
        }

        case R.id.imgRedo:
        {
            PhotoEditor editor = photoEditor;
            // Redo does nothing while redoViews is empty.
            if (editor.redoViews.size() > 0)
            {
                List<View> redoViews = editor.redoViews;
                // Redo takes the most recently undone view, the one at the end of redoViews.
                View lastView = redoViews.get(redoViews.size() - 1);
                // 画刷的笔画由画刷视图自己重做
                if (lastView instanceof BrushDrawingView)
                {
                    BrushDrawingView brushDrawingView = editor.brushDrawingView;
                    if (brushDrawingView != null)
                    {
                        brushDrawingView.redo();
                    }
                    break;
                }
                // This mirrors undo. The last entry of redoViews goes back into editor.parentView and onto
                // addedViews, and the listener gets the grown size of addedViews.
                redoViews.remove(redoViews.size() - 1);
                editor.parentView.addView(lastView);
                editor.addedViews.add(lastView);
                Object tag = lastView.getTag();
                OnPhotoEditorListener listener = editor.mOnPhotoEditorListener;
                if (listener != null && tag != null && tag instanceof ViewType)
                {
                    listener.onAddViewListener((ViewType) tag, editor.addedViews.size());
                }
            }
            editor.redoViews.size();
            break;
        }

        case R.id.imgClose:
            // Close goes through onBackPressed, so it gets the same filter-panel and unsaved-work
            // checks as the back key.
            onBackPressed();
            break;

        case R.id.imgSave:
            saveImage();
            break;

        default:
            break;
        }
    }

    //保存对图片所作的编辑
    @SuppressLint("MissingPermission")
    public final void saveImage()
    {
        // When checkOrRequestPermission returns false, this method saves nothing.
        if (checkOrRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            // The file name is the local time as year, month, day, an underscore, then hour,
            // minute and second, plus .png. The file sits under the folder named by
            // R.string.location on external storage.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            savedFile = new File(Environment.getExternalStorageDirectory()
                                         + File.separator
                                         + getString(R.string.location)
                                         + File.separator
                                         + timeStamp
                                         + ".png");
            File parent = (new File(savedFile.getParent()));
            try
            {
                if (!parent.exists())
                {
                    // mkdirs creates every missing folder on the path, and createNewFile then
                    // creates the empty target file that saveAsFile is given.
                    parent.mkdirs();
                }
                savedFile.createNewFile();

                SaveSettings.Builder settingsBuilder = new SaveSettings.Builder();
                // Both save options are switched on in the builder before the SaveSettings object
                // is built from it.
                settingsBuilder.isClearViewsEnabled = true;
                settingsBuilder.isTransparencyEnabled = true;
                SaveSettings ts = new SaveSettings(settingsBuilder);
                // saveAsFile reports its outcome to a SaveListener that holds this activity.
                photoEditor.saveAsFile(savedFile.getAbsolutePath(), ts, new SaveListener(this));

            }
            catch (IOException e)
            {
                // A failure while creating the folder or the file prints the trace, calls
                // dismissProgress and shows the exception message.
                e.printStackTrace();
                dismissProgress();
                showMessage(e.getMessage());
            }
        }
    }

    /**
     * One branch per tool: brush, text (the colour picker dialog), eraser, filter, sticker, shape.
     */
    @Override
    public void onToolSelected(
            final ToolType toolType)
    {
        switch (toolType)
        {
        case BRUSH:
        {
            BrushDrawingView brushDrawingView = photoEditor.brushDrawingView;
            if (brushDrawingView != null)
            {
                // Choosing the brush turns drawing mode on before the brush sheet opens; later
                // size, colour and opacity changes come back through onBrushSizeChanged and the
                // two methods after it.
                brushDrawingView.setBrushDrawingMode(true);
            }
            mTextCurrentTool.setText(R.string.label_brush);
            brushFragment.show(getSupportFragmentManager(), brushFragment.getTag());
            break;
        }

        case TEXT:
            // The text tool opens the colour picker dialog with no starting text, and its result
            // goes to a ColorPickListener.
            ColorPickerDialog.create(this).listener = new ColorPickListener(this);
            break;

        case ERASER:
        {
            BrushDrawingView brushDrawingView = photoEditor.brushDrawingView;
            if (brushDrawingView != null)
            {
                // The eraser only switches the brush view to erasing; no dialog opens.
                brushDrawingView.brushEraser();
            }
            mTextCurrentTool.setText(R.string.label_eraser);
            break;
        }

        case FILTER:
            mTextCurrentTool.setText(R.string.label_filter);
            // The filter list slides in, and the next back press slides it out again.
            setFilterPanelVisible(true);
            break;

        case STICKER:
            stickerFragment.show(getSupportFragmentManager(), stickerFragment.getTag());
            break;

        case SHAPE:
            shapeFragment.show(getSupportFragmentManager(), shapeFragment.getTag());
            break;

        default:
            break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // An open filter panel takes priority: back only hides it and resets the label to the app
        // name, and the activity stays open.
        if (filterPanelVisible)
        {
            setFilterPanelVisible(false);
            mTextCurrentTool.setText(R.string.app_name);
        }
        else
        {
            PhotoEditor editor = photoEditor;
            // Any entry in either addedViews or redoViews counts as unsaved work and raises the save, cancel or
            // discard dialog.
            if (!(editor.addedViews.size() == 0 && editor.redoViews.size() == 0))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // Save, cancel and discard each get a listener that holds this activity, and the
                // dialog is built and shown in one chain.
                builder.setMessage(getString(R.string.save_tip)).
                        setPositiveButton(getString(R.string.save), new SaveConfirmListener(this)).
                        setNegativeButton(getString(R.string.cancel), new SaveCancelListener(this)).
                        setNeutralButton("Discard", new DiscardListener(this)).
                        create().show();
            }
            else
            {
                if (savedFile != null)
                {
                    // When an image was saved in this session, its file Uri is handed to
                    // ShareActivity.finishWithResult before the default back handling runs.
                    ShareActivity.finishWithResult(this, Uri.fromFile(savedFile), 3);
                }
                super.onBackPressed();
            }
        }


    }

    public void setFilterPanelVisible(boolean visible)
    {
        filterPanelVisible = visible;
        // clone copies the root layout's current constraints, so only the filter list's start and
        // end change below and the rest of the layout keeps its constraints.
        constraintSet.clone(mRootView);

        //如果filter面板可见
        if (visible)
        {
            // 则清除rvFilter的起始约束后，重新将其起止两端连接到父布局的起止两端，水平尺寸与mRootView保持一致
            constraintSet.clear(mRvFilter.getId(), ConstraintSet.START);
            constraintSet.connect(mRvFilter.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mRvFilter.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }
        //否则 就将其起始端连接到父布局的末端，并清除末端约束，使其移出屏幕
        else
        {
            // Hidden means the list's start edge is pinned to the parent's end with no end
            // constraint, so the list sits just past the right edge of the screen.
            constraintSet.connect(mRvFilter.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.clear(mRvFilter.getId(), ConstraintSet.END);
        }

        //动态变换
        android.support.transition.Transition changeBounds = new ChangeBounds();
        changeBounds.setDuration(350L);
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // beginDelayedTransition must run before applyTo so the bounds change is animated: 350 ms,
        // pulling back at the start and overshooting at the end.
        android.support.transition.TransitionManager.beginDelayedTransition(mRootView, changeBounds);

        //应用约束
        constraintSet.applyTo(mRootView);
    }

    /**
     * These static methods let code that holds an activity reference start a save or reach its
     * editor.
     */
    public static void triggerSave(EditorPhotoActivity act){
        act.saveImage();
    }

    public static PhotoEditor getPhotoEditor(
            EditorPhotoActivity act){
        return act.photoEditor;
    }

    /**
     * The image Uri goes into the intent's data, which onCreate reads back with
     * getIntent().getData().
     */
    public static void start(final Context context,
                              final Uri imageUri){
        Intent i=new Intent(context,EditorPhotoActivity.class);
        i.setData(imageUri);
        context.startActivity(i);
    }
}
