/*
 * Connects EditorPhotoActivity to its inflated layout. The constructor finds the photo view, the
 * two tool lists, the tool label and the root layout by id and stores them in the activity's
 * public fields. It then attaches a separate click listener to each of the undo, redo, close and
 * save icons. unbind reverses this and may run only once; a second call throws.
 */
package com.brirato.easycamrera.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirato.easycamrera.R;

import app.ui.EditorPhotoClickListenerC;
import app.ui.EditorPhotoClickListenerB;
import app.ui.EditorPhotoClickListenerD;
import app.ui.EditorPhotoClickListenerA;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

// 从这个类的命名也可以看出，这个类主要是将EditorPhotoActivity所需要操作的View部件映射并绑定起来
public class EditorPhotoActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    public EditorPhotoActivity target;
    /**
     * The four icon views are kept so that unbind can detach their click listeners.
     */
    public View undoView;
    public View redoView;
    public View closeView;
    public View saveView;

    public EditorPhotoActivity_ViewBinding(EditorPhotoActivity target, View source)
    {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhoto'", PhotoEditorView.class);
        target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rvConstraintTools, "field 'mRvTools'", RecyclerView.class);
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rvFilterView, "field 'mRvFilter'", RecyclerView.class);
        target.mTextCurrentTool = Utils.findRequiredViewAsType(source, R.id.txtCurrentTool, "field 'mTextCurrentTool'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", ConstraintLayout.class);
        // Each icon gets its own listener class, built with this binding and the activity.
        view = Utils.findRequiredView(source, R.id.imgUndo, "method 'onViewClicked'");
        undoView = view;
        view.setOnClickListener(new EditorPhotoClickListenerA(this, target));
        view = Utils.findRequiredView(source, R.id.imgRedo, "method 'onViewClicked'");
        redoView = view;
        view.setOnClickListener(new EditorPhotoClickListenerB(this, target));
        view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new EditorPhotoClickListenerC(this, target));
        view = Utils.findRequiredView(source, R.id.imgSave, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new EditorPhotoClickListenerD(this, target));
    }
    @Override
    public void unbind()
    {
        EditorPhotoActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a second unbind hits the check above and
        // throws IllegalStateException.
        this.target = null;

        target.mPhoto = null;
        target.mRvTools = null;
        target.mRvFilter = null;
        target.mTextCurrentTool = null;
        target.mRootView = null;

        // Removing the listeners drops their references to this binding and to the activity.
        undoView.setOnClickListener(null);
        undoView = null;
        redoView.setOnClickListener(null);
        redoView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
