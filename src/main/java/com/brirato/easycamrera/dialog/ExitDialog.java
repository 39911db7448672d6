/*
 * A dialog fragment whose layout has two buttons, each forwarding its click to the listener field.
 * The dialog itself does nothing else on either click, so closing it or leaving is the listener's
 * job.
 */
package com.brirato.easycamrera.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirato.easycamrera.R;

/**
 * Asks whether to leave the app; the buttons are answered by the listener.
 */
public class ExitDialog extends DialogFragment {
    /**
     * Must be set before either button is clicked; a null listener makes the click throw
     * NullPointerException.
     */
    public ExitDialogListener listener;

    public interface ExitDialogListener {
        void onExit();

        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.exit_ok).setOnClickListener(v -> listener.onExit());
        view.findViewById(R.id.exit_cancel).setOnClickListener(v -> listener.onCancel());
        return view;
    }
}
