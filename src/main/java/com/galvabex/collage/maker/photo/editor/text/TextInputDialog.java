/*
 * Builds a title-less dialog with a text field, a horizontal colour list and a done button, and
 * asks for the soft keyboard when shown. The colour and done listeners are given the dialog
 * itself, so they share its fields editText, textColor, inputMethodManager and submitListener.
 * create shows the dialog before returning it, so setListener lands on an open dialog.
 */
package com.galvabex.collage.maker.photo.editor.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.adapter.HsvColorAdapter;
import com.judas.reaching.velvet.R;

/**
 * Asks for a text and its colour; the done button hands both to the listener.
 */
public class TextInputDialog extends Dialog {
    public interface TextEnteredListener {
        void onTextEntered(String text, int color);
    }

    EditText editText;
    int textColor;
    InputMethodManager inputMethodManager;
    TextEnteredListener submitListener;

    TextInputDialog(Activity activity) {
        super(activity);
        // Must precede setContentView: Android rejects a window feature requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_input);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText = findViewById(R.id.textInput);
        // textColor starts as the field's own colour, so it holds a value before any colour is
        // tapped.
        textColor = editText.getCurrentTextColor();
        HsvColorAdapter colorAdapter = new HsvColorAdapter(activity);
        colorAdapter.setListener(new TextColorChangeListener(this));
        RecyclerView colorList = findViewById(R.id.textColorList);
        colorList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        colorList.setAdapter(colorAdapter);
        findViewById(R.id.textDone).setOnClickListener(new TextSubmitClickListener(this));
    }

    /** Shows a new dialog. */
    public static TextInputDialog create(Activity activity) {
        TextInputDialog dialog = new TextInputDialog(activity);
        dialog.show();
        return dialog;
    }

    public void setListener(TextEnteredListener listener) {
        submitListener = listener;
    }
}
