/*
 * SMS code entry screen that the callback drives through its show methods. They control a progress
 * bar, a countdown TimeLine with an optional hint, a no-SMS link, a try-again view, a message and
 * the code field. Typed text goes to SmsCodeTextWatcher, and the no-SMS, try-again and optional
 * terms views get click listeners. Both the back key and the up button cancel code entry through
 * the callback. A RecaptchaController is created on first request and reused after that.
 */
package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.widget.TimeLine;

import unnamed.ActivityHelper;
import unnamed.ChildManager;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds;
import unnamed.Actor;
import unnamed.CaptchaRequester;
import unnamed.RecaptchaController;
import unnamed.SmsCodeCallback;
import unnamed.SmsCodeCancelClickListener;
import unnamed.SmsCodeResendClickListener;
import unnamed.SmsCodeSendClickListener;
import unnamed.SmsCodeTextWatcher;
import unnamed.SmsCodeView;
import unnamed.ViewIds;

public class SmsCodeActivity extends ProcessorActivity<Actor, ChildManager, SmsCodeCallback>
    implements SmsCodeView
{
    private EditText codeEdit;
    private ProgressBar progressBar;
    private TextView noSmsView;
    private TextView timeLineHint;
    private RecaptchaController recaptchaController;
    private TextWatcher codeTextWatcher;
    private TextView messageView;
    private View tryAgainView;
    private TimeLine timeLine;

    @Override
    public void showProgress(boolean show)
    {
        // While busy, the code field and the no-SMS link are disabled so neither can be used until
        // progress is hidden.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        codeEdit.setEnabled(!show);
        noSmsView.setEnabled(!show);
    }

    @Override
    public void showTimeLine(boolean show, long start, long end, String hint)
    {
        timeLine.setVisibility(show ? View.VISIBLE : View.GONE);
        timeLineHint.setText(hint);
        // The hint is hidden when null, whether or not the time line itself is shown.
        timeLineHint.setVisibility(hint == null ? View.GONE : View.VISIBLE);

        // Showing starts the time line from start to end; hiding resets it.
        if (show) {
            timeLine.start(start, end, true);
        }
        else {
            timeLine.reset();
        }
    }

    @Override
    public void showNoSmsHint(boolean show, String message)
    {
        noSmsView.setVisibility(show ? View.VISIBLE : View.GONE);
        noSmsView.setText(message);
    }

    @Override
    public void setCode(String code, int length)
    {
        // The length filter is set before the text, and setText runs filters, so a longer code is
        // cut: length 4 with code 123456 shows 1234.
        codeEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
        // The watcher is detached while the code is set from outside, so it is not notified of
        // this change, and it is reattached once the cursor is at the end.
        codeEdit.removeTextChangedListener(codeTextWatcher);
        codeEdit.setText(code);
        KeyboardUtils.moveCursorToEnd(codeEdit);
        codeEdit.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void showMessage(String message)
    {
        messageView.setText(message);
    }

    @Override
    public void showTryAgain(boolean show)
    {
        tryAgainView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String message)
    {
        ActivityHelper.showMessage(this, message);
    }

    @Override
    public void onBackPressed()
    {
        // Super is not called; the back key only cancels code entry through the callback.
        getCallback().cancelCodeEntry();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            getCallback().cancelCodeEntry();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public CaptchaRequester getCaptchaRequester()
    {
        // Created lazily on first request; the same controller is returned on every later call.
        if (recaptchaController == null)
        {
            recaptchaController = new RecaptchaController(this);
        }
        return recaptchaController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sms_code);
        ActivityHelper.setupToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        codeEdit = (EditText) findViewById(ViewIds.sms_code_edit);
        // Focus starts on the code field when the screen is created.
        codeEdit.requestFocus();
        codeTextWatcher = new SmsCodeTextWatcher(this);
        codeEdit.addTextChangedListener(codeTextWatcher);

        progressBar = (ProgressBar) findViewById(ViewIds.sms_code_progress);

        noSmsView = (TextView) findViewById(ViewIds.sms_code_no_sms);
        noSmsView.setOnClickListener(new SmsCodeSendClickListener(this));

        tryAgainView = findViewById(ViewIds.sms_code_tryagain);
        tryAgainView.setOnClickListener(new SmsCodeResendClickListener(this));

        timeLine = (TimeLine) findViewById(ViewIds.sms_code_time_line);

        timeLineHint = (TextView) findViewById(ViewIds.sms_code_time_line_hint);

        messageView = (TextView) findViewById(ViewIds.sms_code_message);

        View tos = findViewById(ViewIds.sms_code_terms_and_conditions);
        // The terms view is optional in the layout; when it is absent, no listener is set.
        if (tos != null)
        {
            tos.setOnClickListener(new SmsCodeCancelClickListener(this));
        }
    }
}
