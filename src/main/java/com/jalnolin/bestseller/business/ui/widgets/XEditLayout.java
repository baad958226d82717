/*
 * Wraps an edit field that can switch between a locked display and a plaintext editing mode. While
 * locked (secret mode), the field shows whatever setSecretText supplied, and getPlaintext returns
 * the stored plaintext. Tapping the change-status view calls editEnable(true): this hides that
 * view, leaves secret mode, puts the stored plaintext back in the field (or just reapplies the
 * hint) and focuses it. Outside secret mode, getPlaintext reads the field's trimmed text and
 * stores it.
 */
package com.jalnolin.bestseller.business.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;

import org.apache.commons.lang3.StringUtils;

public class XEditLayout extends LinearLayout {

    private Context mContext;
    private AppCompatEditText mEditText;
    private AppCompatTextView mTvChangeStatus;
    /**
     * Starts false, so until editEnable(false) is called getPlaintext reads the field directly.
     */
    private boolean secretMode;
    private String secretText;
    private String hint;
    private String plaintext;

    public XEditLayout(Context context) {
        this(context, null);
    }

    public XEditLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_edit_layout, this);
        mEditText = findViewById(R.id.edit_text);
        mTvChangeStatus = findViewById(R.id.tv_change_status);

        addListener();
    }

    private void addListener() {
        mTvChangeStatus.setOnClickListener(view -> {
            // Only unlocks; nothing here re-locks the field.
            editEnable(true);
        });
    }

    /**
     * Keeps the hint so editEnable can reapply it when there is no plaintext to restore.
     */
    public XEditLayout hint(String hint) {
        this.hint = hint;
        mEditText.setHint(hint);

        return this;
    }

    public String getPlaintext() {
        // In secret mode the field may hold the secret text, so the stored value is returned
        // instead, which may be null if none was set.
        if (!isSecretMode()) {
            setPlaintext(mEditText.getText().toString().trim());
        }
        return plaintext;
    }

    public void setPlaintext(String plaintext) {
        this.plaintext = plaintext;
    }

    public void setSecretText(String secretText) {
        this.secretText = secretText;
        mEditText.setText(secretText);
    }

    public XEditLayout editEnable(boolean enable) {
        if (enable) {
            mTvChangeStatus.setVisibility(GONE);
            setSecretMode(false);
            // StringUtils.isEmpty treats null and "" alike, so with no stored plaintext only the
            // hint is applied and the field's current text is left unchanged.
            if (!StringUtils.isEmpty(plaintext)) {
                mEditText.setText(plaintext);
            } else {
                mEditText.setHint(hint);
            }
            mEditText.requestFocus();
        } else {
            mTvChangeStatus.setVisibility(VISIBLE);
            setSecretMode(true);
        }
        mEditText.setEnabled(enable);
        return this;
    }

    /**
     * Same as editEnable, except that when setKeyLstener is true the key listener is removed,
     * which stops keyboard input into the field while it is still enabled and focused.
     */
    public XEditLayout editEnable2(boolean enable, boolean setKeyLstener) {
        if (enable) {
            mTvChangeStatus.setVisibility(GONE);
            setSecretMode(false);
            if (!StringUtils.isEmpty(plaintext)) {
                mEditText.setText(plaintext);
            } else {
                mEditText.setHint(hint);
            }
            mEditText.requestFocus();
            if (setKeyLstener) {
                mEditText.setKeyListener(null);
            }
        } else {
            mTvChangeStatus.setVisibility(VISIBLE);
            setSecretMode(true);
        }
        mEditText.setEnabled(enable);
        return this;
    }

    public boolean isSecretMode() {
        return secretMode;
    }

    public void setSecretMode(boolean secretMode) {
        this.secretMode = secretMode;
    }
}
