/*
 * An edit text that links the soft keyboard to focus. Gaining focus shows the keyboard and losing
 * focus hides it, and each change is reported to an optional KeyboardInterface. The Back key is
 * intercepted before the input method sees it. It is either passed to that listener or turned into
 * a focus loss, which then closes the keyboard through onFocusChange.
 */
package com.belsavia.scanscanner.customview;

import android.content.Context;
import android.os.ResultReceiver;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText implements View.OnFocusChangeListener
{
    /**
     * This listener may stay null. Every callback site checks for null and then skips the call.
     */
    KeyboardInterface keyboardInterface;
    /**
     * Handed to showSoftInput. It is never assigned in this class, so it stays null unless code in
     * the same package sets it.
     */
    ResultReceiver resultReceiver;

    public CustomEditText(Context context)
    {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    void closeKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (keyboardInterface != null)
        {
            keyboardInterface.keyboardChangeState(false);
        }
    }

    void init()
    {
        // Every constructor registers the view as its own focus listener. Setting another focus
        // listener from outside would replace it and stop the keyboard handling.
        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            openKeyboard();
        }
        else
        {
            closeKeyboard();
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, final KeyEvent event)
    {
        // Back events are consumed here; every other key goes on to the input method.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            // Only the key release acts, so one press triggers one action. The key press itself is
            // still consumed, because the method returns true for both.
            if (event.getAction() == KeyEvent.ACTION_UP)
            {
                if (keyboardInterface!=null)
                {
                    keyboardInterface.keyboardBackPressed();
                }
                else
                {
                    // Without a listener, clearing focus leads to onFocusChange(false) and then
                    // closeKeyboard(), so Back still hides the keyboard.
                    clearFocus();
                }
            }
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    void openKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a non-explicit request.
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT, resultReceiver);
        if (keyboardInterface != null)
        {
            keyboardInterface.keyboardChangeState(true);
        }
    }

    public void setKeyboardInterface(KeyboardInterface keyboardInterface)
    {
        this.keyboardInterface = keyboardInterface;
    }

    public interface KeyboardInterface
    {
        void keyboardChangeState(boolean isOpened);

        void keyboardBackPressed();
    }
}
